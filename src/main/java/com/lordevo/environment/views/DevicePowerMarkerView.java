/*
 * A chart marker that shows the time label and power value of a highlighted entry in a white
 * bubble with a light grey border. getOffsetForDrawingAtPoint places the box above the point, or
 * below it when the point is within box height plus arrow size of the top, and moves it left near
 * the right edge or centres it once posX passes half the box width. draw rebuilds that same
 * placement as a path with a pointer, fills and strokes it, then paints the inflated layout
 * inside. refreshContent looks up the time text in powerList by the entry's x and formats the
 * entry's y as kilowatts.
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
import com.lordevo.environment.bean.DeviceRunTimePowerList;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/***
 * 自定义MarkerView
 */
public class DevicePowerMarkerView extends MarkerView {

    TextView xView;
    TextView yView;
    List<DeviceRunTimePowerList.DeviceRunTimePower> powerList;

    /**
     * Public, so code outside the marker can read the arrow length; 20 px.
     */
    public static final int arrowSize = 20; //三角形边长
    /**
     * int division 20 / 2 gives 10, which is the distance of the tip beyond the box edge.
     */
    private static final float arrowHalfWidth = arrowSize / 2; //三角形高
    private static final float strokeWidth = 3; //边框宽度
    private static final float cornerSize = 10; //光晕宽度

    /**
     * powerList is read by entry x in refreshContent, so its order must match the chart's x
     * values.
     */
    public DevicePowerMarkerView(Context context, List<DeviceRunTimePowerList.DeviceRunTimePower> powerList) {
        super(context, R.layout.marker_view_device_time_power);

        xView = findViewById(R.id.tv_x);
        yView = findViewById(R.id.tv_y);

        this.powerList = powerList;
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
        // The same offset drives both the path shift and the canvas translation; if the two
        // differed, the bubble and the text would drift apart.
        MPPointF mOffset = getOffsetForDrawingAtPoint(posX, posY);  // 偏移量 定位框左上角, 留出尖角
        int startState = canvas.save();
        Path path = new Path();
        // 绘制
        // 检测到点位太靠近上方了，让标签移到下面
        if (posY <= mMarkerHeight + arrowSize) {
            // 起点
            path.moveTo(0, 0);
            // Box below the point, arrow on the top edge; the corner or middle chosen for the tip
            // matches the x offset, so the tip sits directly under posX.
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
                    // Near the left edge the offset is 0, so the tip at local x 0 is exactly posX.
                    path.lineTo(0, -arrowHalfWidth);
                    path.lineTo(arrowSize, 0);
                }
            }
            path.lineTo(mMarkerWidth + 0, 0);
            path.lineTo(mMarkerWidth + 0, mMarkerHeight + 0);
            path.lineTo(0, mMarkerHeight);
            path.lineTo(0, 0);
            // Moves the locally built outline to the screen; for example, at offset (-100, 20) a
            // local point (100, -10) lands at (posX, posY+10).
            path.offset(mOffset.x + posX, mOffset.y + posY); // 画布坐标变换
        } else {
            path.moveTo(0, 0);
            path.lineTo(mMarkerWidth + 0, 0);
            path.lineTo(mMarkerWidth + 0, mMarkerHeight + 0);
            if (posX > (mChartView.getWidth() - getWidth())) {
                // Box above the point, arrow on the bottom edge with its tip at local y height+10;
                // combined with offset.y = -height-23, it ends 13 px above the point.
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
            path.offset(mOffset.x + posX, mOffset.y + posY); // 画布坐标变换
        }
        // The stroke is drawn after the fill so the grey border stays visible.
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);

        // Translate, draw the layout, then restore to the saved count so the chart's own drawing
        // is not left offset.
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
        // Mutates the point from getOffset(); the chart view must be attached, because its width
        // decides the horizontal case.
        MPPointF offset = getOffset();
        ViewGroup mChartView = getChartView();
        float mMarkerWidth = getWidth();
        float mMarkerHeight = getHeight();

        if (posY <= mMarkerHeight + arrowSize) {
            // Example with a box height of 60: posY 70 ≤ 80 gives +20 (box below); posY 200 gives
            // -60-20-3 = -83.
            offset.y = arrowSize;
        } else {
            offset.y = -mMarkerHeight - arrowSize - strokeWidth;
        }

        // 太靠近右边界检测
        if(posX > (mChartView.getWidth() - mMarkerWidth)) {
            // Example with a chart width of 800 and a box width of 160: posX 700 > 640 gives -160,
            // posX 300 gives -80, and posX 40 gives 0.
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
        // An x that is out of range for powerList, or any other failure, is caught and printed;
        // the views keep their previous text and layout still runs.
        try {
            xView.setText("时间：" + powerList.get((int) e.getX()).getMD_HM());
            // The float y is concatenated as is, so 12.5 shows as 功率：12.5kw.
            yView.setText("功率：" + e.getY() + "kw");
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // The super call measures and lays out the view, so the new text has to be set before it
        // for the box size to fit.
        super.refreshContent(e, highlight);
    }
}
