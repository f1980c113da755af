/*
 * A chart marker for MPAndroidChart that shows the name and facility type of the device under a
 * highlighted entry, inside a white speech bubble with a blue border. getOffsetForDrawingAtPoint
 * decides where the box sits: below the point when the point is near the top, otherwise above it,
 * and shifted left near the right edge or centred past half a box width. draw builds the matching
 * bubble outline from that same offset, paints it, and then draws the inflated layout on top.
 * refreshContent fills the two text views from the devices list, using the entry's x value as the
 * index.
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
import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.lordevo.environment.util.UIUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.norvabex.baselib.utils.LogUtils;

import java.util.List;
import java.util.Map;

/***
 * 自定义MarkerView
 */
public class DeviceNameMarkerView extends MarkerView {

    TextView nameView;
    TextView typeView;
    List<GetLineDeviceStatusData.DeviceStatus> devices;
    Map<Integer, Integer> statusByIndex;
    public static final int arrowSize = 20; //三角形边长
    /**
     * Computed in int arithmetic, so 20 / 2 = 10 before widening to 10.0f; this is how far the
     * arrow tip sticks out past the box edge.
     */
    private static final float arrowHalfWidth = arrowSize / 2; //三角形高
    /**
     * Also subtracted in the upward offset, so a box drawn above the point clears its own border
     * width.
     */
    private static final float strokeWidth = 3; //边框宽度

    /**
     * The super constructor inflates the layout, so findViewById only works after it; devices must
     * be ordered so that entry x values index into it.
     */
    public DeviceNameMarkerView(Context context , List<GetLineDeviceStatusData.DeviceStatus> devices , Map<Integer, Integer> statusByIndex) {
        super(context, R.layout.marker_view_device_name);
        this.devices = devices;
        this.statusByIndex = statusByIndex;
        nameView = findViewById(R.id.tv_name);
        typeView = findViewById(R.id.tv_type);
    }

    /***
     * 画布
     * @param canvas 视图
     * @param posX 坐标
     * @param posY 坐标
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        LogUtils.log("----draw-posX=" + posX + ",posY=" + posY);

        Paint strokePaint = new Paint();
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(UIUtils.getColor(R.color.main_blue));

        Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);

        // 预备数据
        ViewGroup mChartView = getChartView();
        float mMarkerWidth = getWidth();    // 内容宽度
        float mMarkerHeight = getHeight();   // 内容高度
        // Computed once and used both to shift the path and to translate the canvas, so the bubble
        // and the text inside it line up.
        MPPointF mOffset = getOffsetForDrawingAtPoint(posX, posY);  // 偏移量 定位框左上角, 留出尖角
        int startState = canvas.save();
        Path path = new Path();
        // 绘制
        // 检测到点位太靠近上方了，让标签移到下面
        if (posY <= mMarkerHeight + arrowSize) {
            // 起点
            path.moveTo(0, 0);
            // Box below the point, with the arrow on the top edge pointing up; the three cases
            // mirror the x offsets so the tip lands on posX: the right corner when offset.x is
            // -width, the middle when it is -width/2, the left corner when it is 0.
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
                    // Left case: the tip is at (0, -10), so the arrow leans over the left corner
                    // instead of being centred.
                    path.lineTo(0, -arrowHalfWidth);
                    path.lineTo(arrowSize, 0);
                }
            }
            path.lineTo(mMarkerWidth + 0, 0);
            path.lineTo(mMarkerWidth + 0, mMarkerHeight + 0);
            path.lineTo(0, mMarkerHeight);
            path.lineTo(0, 0);
            // The path is built with the box's top-left at (0,0) and moved here; with offset.y =
            // 20 the tip at local y -10 ends 10 px below the touched point.
            path.offset(mOffset.x + posX, mOffset.y + posY); // 画布坐标变换
        } else {
            // Box above the point, with the arrow on the bottom edge: the tip is at local y
            // height+10 and offset.y is -height-23, so the tip ends 13 px above the point.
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
            path.offset(mOffset.x + posX, mOffset.y + posY); // 画布坐标变换
        }

        // Fill first and stroke second, so the white fill does not paint over the border.
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);

        // View.draw(canvas) renders the layout at the canvas origin, so the canvas is moved to the
        // box's top-left first; restoreToCount then undoes the move so later chart drawing is not
        // shifted.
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
        // Writes into the point returned by getOffset() rather than a new one; the chart view must
        // already be set, because its width is read.
        MPPointF offset = getOffset();
        ViewGroup mChartView = getChartView();
        float mMarkerWidth = getWidth();
        float mMarkerHeight = getHeight();

        // Example with a box height of 80: posY 90 ≤ 100 puts the box 20 px below the point; posY
        // 300 gives offset.y = -80-20-3 = -103.
        if (posY <= mMarkerHeight + arrowSize) {
            offset.y = arrowSize;
        } else {
            offset.y = -mMarkerHeight - arrowSize - strokeWidth;
        }

        // 太靠近右边界检测
        if(posX > (mChartView.getWidth() - mMarkerWidth)) {
            // Example with a chart width of 1000 and a box width of 200: posX 900 > 800 gives -200
            // (right edge at the point), posX 500 gives -100 (centred), and posX 50 gives 0.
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
        // The entry x is truncated to int and used directly as the list index, so x values must
        // run from 0 to size-1; effect 0 shows the polluting-facility label, and any other value
        // shows the treatment-facility label.
        nameView.setText(devices.get((int)e.getX()).getEquipName());
        typeView.setText(devices.get((int)e.getX()).getEffect()==0 ? "产污设施" : "治污设施");

        // The super call measures and lays out the marker, so the text must be set before it for
        // getWidth/getHeight to match the new content.
        super.refreshContent(e, highlight);
    }
}
