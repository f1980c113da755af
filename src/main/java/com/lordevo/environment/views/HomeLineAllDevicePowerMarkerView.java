/*
 * Shows a tooltip for a power line chart. In the default mode it gives the device name, chosen by
 * the highlighted data set, and the power in kW; in value mode it gives only the raw y value.
 * refreshContent fills the two text views, then draw places a white bordered box with an arrow
 * using getOffsetForDrawingAtPoint and draws the layout inside it. The cases in draw and
 * getOffsetForDrawingAtPoint must stay in step so the arrow tip lands on the point.
 */
package com.lordevo.environment.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * 总电表功率点击事件弹窗
 */
@SuppressLint("ViewConstructor")
public class HomeLineAllDevicePowerMarkerView extends MarkerView {

    public static final int markerSize = 20;

    /**
     * Field initializers run right after the super constructor has inflated the layout, so these
     * lookups find the child views.
     */
    TextView xView = (TextView) findViewById(R.id.tv_x);
    TextView yView = (TextView) findViewById(R.id.tv_y);

    /**
     * Looked up by the highlight's data set index, which assumes one element per plotted line in
     * the same order.
     */
    List<GetLineDeviceStatusData.DeviceStatus> deviceStatuses;


    /**
     * Set only by the three-argument constructor; false keeps the name-and-power mode.
     */
    boolean showValue = false;

    public HomeLineAllDevicePowerMarkerView(Context context, List<GetLineDeviceStatusData.DeviceStatus> deviceStatuses) {
        super(context, R.layout.marker_view_all_device_power);
        this.deviceStatuses = deviceStatuses;
    }

    public HomeLineAllDevicePowerMarkerView(Context context, List<GetLineDeviceStatusData.DeviceStatus> deviceStatuses,boolean showValue) {
        super(context, R.layout.marker_view_all_device_power);
        this.deviceStatuses = deviceStatuses;
        this.showValue = showValue;
    }

    private static final float arrowSize = 10;
    //边框线宽
    private static final float strokeWidth = 3;

    // 内部箭头部分
    private static final float arrowHalfWidth = 10; //内部箭头底边的一半

    @SuppressLint("ResourceAsColor")
    @Override
    public void draw(Canvas canvas, float posX, float posY) {

        Paint bgInPaint = new Paint();
        bgInPaint.setStrokeWidth(strokeWidth);
        bgInPaint.setStyle(Paint.Style.STROKE);
        bgInPaint.setStrokeJoin(Paint.Join.ROUND);
        bgInPaint.setColor(Color.parseColor("#EEEBEE"));//边框色

        Paint bgInStrokePaint = new Paint();
        bgInStrokePaint.setStrokeWidth(arrowSize);
        bgInStrokePaint.setStyle(Paint.Style.STROKE);
        bgInStrokePaint.setStrokeJoin(Paint.Join.ROUND);
        bgInStrokePaint.setColor(Color.parseColor("#FCF9FC"));

        // 设置五点内部可填充
        Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(Color.WHITE);

        ViewGroup chartView = (ViewGroup) getChartView();

        int drawWidth = this.getWidth();
        int drawHeight = this.getHeight();
        MPPointF mOffset = this.getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        Path bgPath = new Path();

        // draw the arrow and bg
        if (posY <= drawHeight + markerSize) { // 箭头朝上
            // Example: height 80, posY 50 gives a y offset of 20, so the box top is at 70 and the
            // tip at local y -10 ends at 60.
            bgPath = new Path();
            bgPath.moveTo(0, 0); // 左边的点

            // Near the right edge the x offset is -drawWidth, so the tip at the box's right corner
            // sits on posX. Example: chart width 1000, width 200, posX 950 gives a box from 750 to
            // 950.
            if (posX > chartView.getWidth() - drawWidth) { // 箭头在右边
                bgPath.lineTo(drawWidth - markerSize,
                        0); // 顶点位置点
                bgPath.lineTo(drawWidth,
                        -arrowSize);
                bgPath.lineTo(drawWidth, 0);
            } else if (posX > (float) drawWidth / 2) { // 箭头在中间
                bgPath.lineTo((float) drawWidth / 2 - arrowHalfWidth, 0);
                bgPath.lineTo((float) drawWidth / 2, -arrowSize);
                bgPath.lineTo(
                        (float) drawWidth / 2 + arrowHalfWidth,
                        0);
            } else { // 箭头在左边
                bgPath.lineTo(0,
                        -arrowSize);
                bgPath.lineTo(markerSize, 0);
            }
            bgPath.lineTo(drawWidth, 0); // 上方的点
            bgPath.lineTo(drawWidth, drawHeight); // 右下的点
            bgPath.lineTo(0, drawHeight); // 左下的点
            bgPath.lineTo(0, 0); // 结束回到起点

        } else { // 箭头朝下
            // The tip is at local y drawHeight + 10. With a y offset of -drawHeight - 23, it ends
            // 13 px above the point.
            bgPath = new Path();
            bgPath.moveTo(0, 0); // 左边的点
            bgPath.lineTo(drawWidth, 0); // 上方的点
            bgPath.lineTo(drawWidth, drawHeight); // 右下的点

            if (posX > chartView.getWidth() - drawWidth) { // 箭头在右边
                bgPath.lineTo(drawWidth,
                        drawHeight + markerSize - arrowSize);
                bgPath.lineTo(drawWidth - markerSize,
                        drawHeight);
                bgPath.lineTo(0, drawHeight);
            } else if (posX > (float) drawWidth / 2) { // 箭头在中间
                bgPath.lineTo((float) drawWidth / 2 + arrowHalfWidth,
                        drawHeight);
                bgPath.lineTo((float) drawWidth / 2,
                        drawHeight + markerSize - arrowSize);
                bgPath.lineTo((float) drawWidth / 2 - arrowHalfWidth,
                        drawHeight);
                bgPath.lineTo(0, drawHeight);
            } else { // 箭头在左边
                bgPath.lineTo(markerSize,
                        drawHeight);
                bgPath.lineTo(0,
                        drawHeight + markerSize - arrowSize);
                bgPath.lineTo(0, drawHeight);
            }
            bgPath.lineTo(0, 0);
        }

        // The path moves by the same offset the canvas translation uses below, so the layout sits
        // inside the painted box.
        bgPath.offset(posX + mOffset.x, posY + mOffset.y);
        canvas.drawPath(bgPath, bgPaint);

        canvas.drawPath(bgPath, bgInPaint);

        canvas.translate(posX + mOffset.x, posY
                + mOffset.y);
        draw(canvas);
        // Undoes the translation so later chart drawing is unaffected.
        canvas.restoreToCount(saveId);
    }

    /**
     * Returns the box's top-left corner relative to the point. The y offset is 20 below or
     * -(height + 23) above; the x offset is -width near the right edge, -width/2 past half the
     * width, and 0 otherwise.
     */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offsetX = this.getOffset();
        ViewGroup chartView = (ViewGroup) getChartView();
        int drawWidth = this.getWidth();
        int drawHeight = this.getHeight();
        if (posY <= drawHeight + markerSize) {
            offsetX.y = markerSize;
        } else {
            offsetX.y = -drawHeight - markerSize - strokeWidth;
        }

        if (posX > chartView.getWidth() - drawWidth) {
            offsetX.x = -drawWidth;
        } else {
            offsetX.x = 0;
            if (posX > (float) drawWidth / 2) {
                offsetX.x = -(float) drawWidth / 2;
            }
        }

        return offsetX;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Value mode hides the name line and prefixes the y value with a label.
        if (showValue) {
            xView.setVisibility(View.GONE);
            yView.setText("数值:" + e.getY());
        } else {
            xView.setVisibility(View.VISIBLE);
            // Throws IndexOutOfBoundsException when the data set index has no matching device,
            // since this path is not guarded.
            xView.setText(deviceStatuses.get(highlight.getDataSetIndex()).getEquipName());
            yView.setText("功率:" + e.getY()+"kw");
        }
        // Measures and lays out the view, so draw gets the new width and height.
        super.refreshContent(e, highlight);
    }
}
