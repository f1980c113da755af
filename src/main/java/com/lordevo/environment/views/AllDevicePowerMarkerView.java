/*
 * Draws a chart tooltip that shows the highlighted device's name and power inside a white speech
 * bubble with a blue border. When a point is highlighted, refreshContent fills the two text views
 * and picks the device by the highlight's data set index. The chart then calls draw, which asks
 * getOffsetForDrawingAtPoint where the box goes and builds a bubble outline whose arrow branch
 * matches that offset. Both methods make the same vertical and horizontal tests, so a change to
 * one must be mirrored in the other or the arrow tip will stop landing on the touched value.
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
import com.lordevo.environment.bean.AllDevicePowerTime;
import com.lordevo.environment.util.UIUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class AllDevicePowerMarkerView extends MarkerView {

    /**
     * Filled by refreshContent: the first with the device name, the second with the power reading.
     */
    TextView xValueView, yValueView;

    /**
     * Sets the vertical gap between the point and the box, the horizontal run of a corner arrow,
     * and part of the near-top threshold.
     */
    public static final int ARROW_SIZE = 20;
    private static final float STROKE_WIDTH = 3.0f;
    /**
     * How far the arrow tip sticks out past the box edge; it is also half the base width of a
     * centred arrow.
     */
    private static final float ARROW_TIP = 10;

    /**
     * Indexed by the highlight's data set index, so its order must follow the chart's data sets.
     */
    List<AllDevicePowerTime.DevicePowerTime> devicePowers;

    public AllDevicePowerMarkerView(Context context, List<AllDevicePowerTime.DevicePowerTime> devicePowers) {
        super(context, R.layout.marker_view_all_device_power);

        this.devicePowers = devicePowers;

        xValueView = findViewById(R.id.tv_x);
        yValueView = findViewById(R.id.tv_y);
    }

    /*
     *  设定标注框拐点并处理标注框颜色，根据点击位置确定箭头尖角所在的边和位置，
     *  进而根据注释框宽高绘制具有尖角的注释框
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {

        Paint strokePaint = new Paint();
        strokePaint.setStrokeWidth(STROKE_WIDTH);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(UIUtils.getColor(R.color.main_blue));
        //整体内部填充色
        Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        //图表视图
        ViewGroup chartView = getChartView();
        float textWidth = getWidth();
        float textHeight = getHeight();
        //获取注释框偏移量
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);

        // The save id lets restoreToCount undo the translate below.
        int saveId = canvas.save();
        Path dst = new Path();
        //整体路径标注框路径
        Path path;

        // Same test as in getOffsetForDrawingAtPoint. With a box 80 high, a point at y 90 (at most
        // 100) gets the box below it and an upward arrow; at y 150 the box goes above it.
        if (posY <= (textHeight + ARROW_SIZE)) {
            //自定义气泡框，箭头朝上
            path = new Path();
            path.moveTo(0, 0);       //标注框内部左上角为原点（0,0）
            // Right-edge case: the offset moves the box left by its full width, so a tip at local
            // x textWidth lands on posX. In a chart 1000 wide with a box 200 wide, posX 900 gives
            // a box spanning 700 to 900.
            if (posX > chartView.getWidth() - textWidth) {
                path.lineTo(textWidth - ARROW_SIZE, 0);
                path.lineTo(textWidth, 0 - ARROW_TIP);
                path.lineTo(textWidth, 0);
            } else {
                // Middle case: the offset is -textWidth/2, so the centred tip lands on posX; posX
                // 500 gives a box from 400 to 600. Otherwise the offset is 0, and the tip at local
                // x 0 marks the point.
                if (posX > textWidth / 2) {
                    path.lineTo(textWidth / 2 - ARROW_TIP, 0);
                    path.lineTo(textWidth / 2, 0 - ARROW_TIP);
                    path.lineTo(textWidth / 2 + ARROW_TIP, 0);
                } else {
                    path.lineTo(0, 0 - ARROW_TIP);
                    path.lineTo(ARROW_SIZE, 0);
                }
            }
            path.lineTo(textWidth + 0, 0 + 0);
            path.lineTo(textWidth + 0, textHeight + 0);
            path.lineTo(0 + 0, textHeight + 0);
            path.lineTo(0 + 0, 0 + 0);
            // The outline is built with the box's top-left corner at (0,0) and only then moved
            // into chart coordinates, using the same offset the text is drawn with.
            path.offset(posX + offset.x, posY + offset.y);
        } else {
            //自定义气泡框，箭头朝下
            path = new Path();
            path.moveTo(0, 0);                        //标注框内部左上角为原点（0,0）
            path.lineTo(textWidth + 0, 0 + 0);
            path.lineTo(textWidth + 0, textHeight + 0);
            if (posX > chartView.getWidth() - textWidth) {
                // A downward tip reaches textHeight + 10. With offset.y = -textHeight - 23, that
                // puts the tip 13 px above the touched point.
                path.lineTo(textWidth, textHeight + ARROW_SIZE - ARROW_TIP);
                path.lineTo(textWidth - ARROW_SIZE, textHeight + 0);
                path.lineTo(0 + 0, textHeight + 0);
            } else {
                if (posX > textWidth / 2) {
                    path.lineTo(textWidth / 2 + ARROW_TIP, textHeight + 0);
                    path.lineTo(textWidth / 2, textHeight + ARROW_SIZE - ARROW_TIP);
                    path.lineTo(textWidth / 2 - ARROW_TIP, textHeight + 0);
                } else {
                    path.lineTo(ARROW_SIZE, textHeight + 0);
                    path.lineTo(0 + 0, textHeight + ARROW_SIZE - ARROW_TIP);
                }
                path.lineTo(0 + 0, textHeight);
            }
            path.lineTo(0 + 0, 0 + 0);
            path.offset(posX + offset.x, posY + offset.y);
        }
        dst = path;

        //先内部填充色再绘制内部曲线
        canvas.drawPath(dst, fillPaint);
        // Fill goes first and stroke second, so the white fill cannot cover the border.
        canvas.drawPath(dst, strokePaint);

        //填充后再绘制文本，避免背景色充满文本
        canvas.translate(posX + offset.x, posY + offset.y);
        // View.draw renders the inflated layout at the translated origin, on top of the bubble.
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    /*
     *  标注框偏移量设定逻辑，根据横纵坐标判断偏移类型
     */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // Both fields of the point from getOffset are overwritten here, and that point is
        // returned.
        MPPointF offset = getOffset();
        //图表视图
        ViewGroup chartView = getChartView();
        float textWidth = getWidth();
        float textHeight = getHeight();

        //根据点击位置在图表的位置判断标注框偏移量大小
        if (posY <= textHeight + ARROW_SIZE) {
            //点击位置靠近图表顶部，标注框向下偏移 ARROW_SIZE(20)px，显示在点的下方
            offset.y = ARROW_SIZE;
        } else {
            //否则标注框显示在点的上方
            offset.y = -textHeight - ARROW_SIZE - STROKE_WIDTH;//偏移
        }
        //根据点击位置在图表的位置判断标注框偏移量大小
        if (posX > chartView.getWidth() - textWidth) {
            //点击位置在图表的最右侧，标注框向左偏移，箭头偏向右
            offset.x = -textWidth;
        } else {
            // An offset of zero keeps the box's left edge, and the arrow at its left corner, on
            // the touched x.
            offset.x = 0;
            if (posX > textWidth / 2) {
                //标注框向左偏移自身宽度的一半
                offset.x = -textWidth / 2;
            }
        }
        // Example: a box 200 wide and 80 high at (500, 300) in a chart 1000 wide gives an offset
        // of (-100, -103).
        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        try {
            // If the index is out of range or the list is null, the stack trace is printed and the
            // earlier texts stay.
            xValueView.setText(devicePowers.get(highlight.getDataSetIndex()).getEquipmentName());
            yValueView.setText("功率:" + e.getY() + "kw");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs even when setting the text failed, so the base class still updates the marker for
        // the current content.
        super.refreshContent(e, highlight);
    }
}
