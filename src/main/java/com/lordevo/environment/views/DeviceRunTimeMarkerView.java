/*
 * A chart marker for daily running-time charts that shows a date and an hour count in a bubble
 * with a light grey border. getOffsetForDrawingAtPoint chooses whether the box sits above or below
 * the point and how far left it shifts; draw reproduces that placement as an outline with an
 * arrow, paints it, and renders the layout inside it. refreshContent records the highlighted data
 * set index, takes the date from times using the entry's x as the index, and formats y as hours.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.DeviceTime;
import com.lordevo.environment.util.KeyboardUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.norvabex.baselib.utils.DateUtils;

import java.util.List;

public class DeviceRunTimeMarkerView extends MarkerView {

    TextView xView;
    TextView yView;
    /**
     * Set from the highlight on every refreshContent call, before the text lookups, so it is
     * updated even if those lookups throw.
     */
    private int dataSetIndex;
    List<DeviceTime> times;
    private int selectedIndex = -1;

    public static final int arrowSize = 20; //三角形边长
    private static final float arrowHalfWidth = arrowSize / 2; //三角形高
    private static final float strokeWidth = 3; //边框宽度
    private static final float cornerSize = 10; //光晕宽度

    /**
     * The layout is inflated by the super constructor, which is why the text views can be found
     * right after it; times must follow the chart's x order.
     */
    public DeviceRunTimeMarkerView(Context context, List<DeviceTime> times) {
        super(context, R.layout.marker_view_device_runtime);

        xView = findViewById(R.id.tv_x);
        yView = findViewById(R.id.tv_y);

        this.times = times;
    }

    /***
     * 画布
     * @param canvas 视图
     * @param posX 坐标
     * @param posY 坐标
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {

        // 配置画笔颜色等参数
        // 浅色灰边框
        Paint strokePaint = new Paint();
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(Color.parseColor("#EEEBEE"));

        // 浅色光晕画笔（未用于绘制）
        Paint haloPaint = new Paint();
        haloPaint.setStrokeWidth(cornerSize);
        haloPaint.setStyle(Paint.Style.STROKE);
        haloPaint.setStrokeJoin(Paint.Join.ROUND);
        haloPaint.setColor(Color.parseColor("#FCF9FC"));

        Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);

        // 预备数据
        ViewGroup mChartView = getChartView();
        float mMarkerWidth = getWidth();    // 内容宽度
        float mMarkerHeight = getHeight();   // 内容高度
        // A single offset feeds both the path and the translation; changing one without the other
        // would separate the box from its text.
        MPPointF mOffset = getOffsetForDrawingAtPoint(posX, posY);  // 偏移量 定位框左上角, 留出尖角
        int startState = canvas.save();
        Path path = new Path();
        // 绘制
        // 检测到点位太靠近上方了，让标签移到下面
        if (posY <= mMarkerHeight + arrowSize) {
            // 起点
            path.moveTo(0, 0);
            // The arrow is on the top edge because the box hangs below a point near the top; the
            // right corner, middle or left corner is picked so that after the x offset the tip is
            // at posX.
            if (posX > (mChartView.getWidth() - getWidth())) {
                path.lineTo(mMarkerWidth - arrowSize, 0);
                path.lineTo(mMarkerWidth, -arrowHalfWidth);
                path.lineTo(mMarkerWidth, 0);
            } else {
                // 太靠近边界检测
                float halfWidth = mMarkerWidth / 2;
                if (posX > halfWidth) {
                    path.lineTo(halfWidth - arrowHalfWidth, 0);
                    path.lineTo(halfWidth, -arrowHalfWidth);
                    path.lineTo(halfWidth + arrowHalfWidth, 0);
                } else {
                    // At offset.x 0 the tip sits at local x 0, leaning over the left corner.
                    path.lineTo(0, -arrowHalfWidth);
                    path.lineTo(arrowSize, 0);
                }
            }
            path.lineTo(mMarkerWidth + 0, 0);
            path.lineTo(mMarkerWidth + 0, mMarkerHeight + 0);
            path.lineTo(0, mMarkerHeight);
            path.lineTo(0, 0);
            // The outline is built from (0,0) and shifted; with offset.y = 20 the tip at local y
            // -10 falls 10 px below the point.
            path.offset(mOffset.x + posX, mOffset.y + posY); // 画布坐标变换
        } else {
            // Box above the point: the top and right edges come first, then the bottom edge with
            // the arrow whose tip is at local y height+10.
            path.moveTo(0, 0);
            path.lineTo(mMarkerWidth + 0, 0);
            path.lineTo(mMarkerWidth + 0, mMarkerHeight + 0);
            if (posX > (mChartView.getWidth() - getWidth())) {
                path.lineTo(mMarkerWidth, mMarkerHeight + arrowSize - arrowHalfWidth);
                path.lineTo(mMarkerWidth - arrowSize, mMarkerHeight);
                path.lineTo(0, mMarkerHeight);
            } else {
                float halfWidth = mMarkerWidth / 2;
                if (posX > halfWidth) {
                    path.lineTo(halfWidth + arrowHalfWidth, mMarkerHeight);
                    path.lineTo(halfWidth, mMarkerHeight + arrowSize - arrowHalfWidth);
                    path.lineTo(halfWidth - arrowHalfWidth, mMarkerHeight);
                    path.lineTo(0, mMarkerHeight);
                } else {
                    path.lineTo(arrowSize, mMarkerHeight);
                    path.lineTo(0, mMarkerHeight + arrowSize - arrowHalfWidth);
                    path.lineTo(0, mMarkerHeight);
                }
            }
            path.lineTo(0, 0);
            // With offset.y = -height-23, the bottom arrow tip ends 13 px above the point.
            path.offset(mOffset.x + posX, mOffset.y + posY); // 画布坐标变换
        }
        // The fill goes under the stroke so the border is not covered.
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);

        // The layout draws at the canvas origin, so the canvas moves to the box corner; restoring
        // the saved count keeps the chart's later drawing in place.
        canvas.translate(posX + mOffset.x, posY + mOffset.y);  // 画布移动到弹框位置
        draw(canvas); // 画
        canvas.restoreToCount(startState); // 恢复原有状态
    }

    /***
     * 重新计算偏移量，让marker显示在点位的上方或下方，并避开右边界
     * @param posX 坐标
     * @param posY 坐标
     */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // Changes the existing point from getOffset() in place and reads the chart view's width,
        // so setChartView must have been called.
        MPPointF offset = getOffset();
        ViewGroup mChartView = getChartView();
        float mMarkerWidth = getWidth();
        float mMarkerHeight = getHeight();

        // Example with a box height of 70: posY 50 ≤ 90 gives +20, placing the box under the
        // point; posY 150 gives -70-20-3 = -93.
        if (posY <= mMarkerHeight + arrowSize) {
            offset.y = arrowSize;
        } else {
            offset.y = -mMarkerHeight - arrowSize - strokeWidth;
        }

        // 太靠近右边界检测
        if(posX > (mChartView.getWidth() - mMarkerWidth)) {
            // Example with a chart width of 1080 and a box width of 240: posX 900 > 840 gives
            // -240, posX 400 gives -120, and posX 100 gives 0.
            offset.x = -mMarkerWidth;
        } else {
            offset.x = 0;

            // 太靠近左边界检测
            float halfWidth = mMarkerWidth / 2;
            if (posX > halfWidth) {
                offset.x = -halfWidth;
            }
        }
        return offset;
    }

    /***
     * 每次更新内容
     * @param e 数据点
     * @param highlight 高亮
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        try {
            dataSetIndex = highlight.getDataSetIndex();
            // The x value is truncated to an index into times; an index that is out of range, a
            // null highlight or a failed date conversion lands in the catch, and the old text
            // stays.
            xView.setText("日期：" + DateUtils.toDateOnly(times.get((int) e.getX()).getDate()));
            // y is boxed as a Double only to pass it to formatNumber; the result gets an "h"
            // suffix.
            yView.setText("时间：" + KeyboardUtils.formatNumber(Double.valueOf(e.getY())) + "h");
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // Runs even after a caught failure, so the marker is always measured and laid out with
        // whatever text it holds.
        super.refreshContent(e, highlight);
    }

}
