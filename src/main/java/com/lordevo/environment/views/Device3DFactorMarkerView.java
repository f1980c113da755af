/*
 * Shows a chart marker from MPAndroidChart for a highlighted entry: the time from dataTimes and
 * the entry's value, inside a white bordered box with a small arrow. refreshContent fills the two
 * text views. getOffsetForDrawingAtPoint places the box below the point when the point is near the
 * top, and above it otherwise. It also shifts the box left by its full width near the right edge,
 * or by half its width past half a box width. draw repeats those same tests to build the outline
 * path, so the arrow matches where the box lands. The thresholds in the two methods must change
 * together.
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
import com.lordevo.environment.bean.GetDeviceHealthy;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/***
 * 自定义MarkView
 *
 */
public class Device3DFactorMarkerView extends MarkerView {

    TextView timeTextView;

    TextView valueTextView;

    /**
     * Indexed by the entry's x value truncated to an int, so entry x positions must line up with
     * this list's order.
     */
    List<GetDeviceHealthy.DataTime> dataTimes;

    public Device3DFactorMarkerView(Context context, List<GetDeviceHealthy.DataTime> dataTimes) {
        super(context, R.layout.marker_view_device_time_power);

        timeTextView = (TextView) findViewById(R.id.tv_x);
        valueTextView = (TextView) findViewById(R.id.tv_y);

        this.dataTimes = dataTimes;

    }

    /**
     * Given in raw canvas pixels, not dp, so the arrow keeps the same pixel size on every screen
     * density.
     */
    public static final int arrowWidth = 20; // 消息框小箭头宽度

    /**
     * The integer division gives 10, which is then stored as 10.0f.
     */
    private static final float arrowHalfWidth = arrowWidth / 2;

    /**
     * Applied only when the box is placed above the point. It leaves an extra 3px between the
     * arrow tip and the point.
     */
    private static final float markerGap = 3;
    private static final float arrowDepth = arrowHalfWidth;

    /**
     * Draws the MarkerView on the given touch position of the chart,
     * together with a bordered frame and an arrow pointing at the value.
     *
     * @param canvas
     * @param posX
     * @param posY
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {

        Paint debugPaint = new Paint();
        debugPaint.setStrokeWidth(3);
        debugPaint.setStyle(Paint.Style.STROKE);
        debugPaint.setStrokeJoin(Paint.Join.ROUND);
        debugPaint.setColor(Color.parseColor("#EEEBEE"));

        Paint frameShadowDebugPaint = new Paint();
        frameShadowDebugPaint.setStrokeWidth(10);
        frameShadowDebugPaint.setStyle(Paint.Style.STROKE);
        frameShadowDebugPaint.setStrokeJoin(Paint.Join.ROUND);
        frameShadowDebugPaint.setColor(Color.parseColor("#FCF9FC"));

        Paint debugPaint2 = new Paint();
        debugPaint2.setStyle(Paint.Style.FILL);
        debugPaint2.setColor(Color.WHITE);

        // getChartView() is dereferenced without a check, so the marker must be attached to a
        // chart before it is drawn.
        ViewGroup parent = getChartView();
        float actualWidth = (float) getWidth();
        float actualHeight = (float) getHeight();

        MPPointF nativeOffset = getOffsetForDrawingAtPoint(posX, posY);

        Path arrowBorderPath = new Path();

        // Equals the offset.y threshold in getOffsetForDrawingAtPoint. A point closer to the top
        // than the box height plus 20px gets the box below it, with an upward arrow.
        float standoutArrowTargetPostionY = actualHeight + arrowWidth; //箭头位置判断的分界
        if (posY <= standoutArrowTargetPostionY) {
            //标记画在点下方，箭头朝上
            arrowBorderPath.moveTo(0, 0);
            // Here the box is moved left by its full width, so the touched point lines up with the
            // right edge and the arrow goes at the top-right corner.
            if (posX > parent.getWidth() - actualWidth) {
                //靠右，箭头在右侧
                arrowBorderPath.lineTo(actualWidth - arrowWidth, 0);
                arrowBorderPath.lineTo(actualWidth, -arrowHalfWidth);
                arrowBorderPath.lineTo(actualWidth, 0);
            } else if (posX > actualWidth / 2) {
                arrowBorderPath.lineTo(actualWidth / 2.0f - arrowHalfWidth, 0);
                arrowBorderPath.lineTo(actualWidth / 2.0f, -arrowHalfWidth);
                arrowBorderPath.lineTo(actualWidth / 2.0f + arrowHalfWidth, 0);
            } else {
                //默认
                arrowBorderPath.lineTo(0, -arrowHalfWidth);
                arrowBorderPath.lineTo(arrowWidth, 0);
            }
            arrowBorderPath.lineTo(actualWidth + 0, 0);
            arrowBorderPath.lineTo(actualWidth + 0, actualHeight + 0);
            arrowBorderPath.lineTo(0, actualHeight + 0);
            arrowBorderPath.lineTo(0, 0);

            // Applies the same offset used for the layout translation below, so the outline and
            // the text land in the same place.
            arrowBorderPath.offset(nativeOffset.x + posX, nativeOffset.y + posY);
        } else {
            //标记画在点上方，箭头朝下
            arrowBorderPath.moveTo(0, 0);
            arrowBorderPath.lineTo(actualWidth + 0, 0);
            arrowBorderPath.lineTo(actualWidth + 0, actualHeight + 0);
            if (posX > parent.getWidth() - actualWidth) {
                //靠右，箭头在右侧
                arrowBorderPath.lineTo(actualWidth, standoutArrowTargetPostionY - arrowHalfWidth);
                arrowBorderPath.lineTo(actualWidth - arrowWidth, actualHeight + 0);
                arrowBorderPath.lineTo(0, actualHeight + 0);
            } else if (posX > actualWidth / 2) {
                arrowBorderPath.lineTo(actualWidth / 2.0f + arrowHalfWidth, actualHeight + 0);
                arrowBorderPath.lineTo(actualWidth / 2.0f, standoutArrowTargetPostionY - arrowHalfWidth);
                arrowBorderPath.lineTo(actualWidth / 2.0f - arrowHalfWidth, actualHeight + 0);
                arrowBorderPath.lineTo(0, actualHeight + 0);
            } else {
                //默认
                arrowBorderPath.lineTo(arrowWidth, actualHeight + 0);
                arrowBorderPath.lineTo(0, standoutArrowTargetPostionY - arrowHalfWidth);
                arrowBorderPath.lineTo(0, actualHeight + 0);
            }
            arrowBorderPath.lineTo(0, 0);

            arrowBorderPath.offset(nativeOffset.x + posX, nativeOffset.y + posY);
        }

        // The white fill is drawn first and the 3px border stroke after it, so the fill does not
        // cover the border.
        canvas.drawPath(arrowBorderPath, debugPaint2);

        canvas.drawPath(arrowBorderPath, debugPaint);

        // Saving and restoring the canvas keeps the translate from shifting anything the chart
        // draws afterwards.
        int saveId = canvas.save();

        // translate to the correct position and draw
        canvas.translate(posX + nativeOffset.x, posY + nativeOffset.y);
        // Calls the View draw of the inflated layout, which renders the two text views at the
        // translated origin.
        draw(canvas);

        canvas.restoreToCount(saveId);

    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

        // The fields of the object returned by getOffset are overwritten on each call and then
        // returned.
        MPPointF offset = getOffset();
        ViewGroup parent = getChartView();
        float actualWidth = (float) getWidth();
        float actualHeight = (float) getHeight();

        if (posY <= actualHeight + arrowWidth) {
            offset.y = arrowWidth;
        } else {
            // For example, a box 60px tall gets offset.y = -60 - 20 - 3 = -83, so its bottom edge
            // sits 23px above the point.
            offset.y = -actualHeight - arrowWidth - markerGap;
        }

        if (posX > parent.getWidth() - actualWidth) {
            //靠右，整体左移
            offset.x = -actualWidth;
        } else {
            offset.x = 0;
            if (posX > actualWidth / 2) {
                offset.x = -actualWidth / 2;
            }
        }

        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        try {
            // If the entry's x falls outside dataTimes or dataTimes is null, the exception is
            // printed and the texts keep their previous values. super.refreshContent still runs in
            // every case.
            timeTextView.setText("时间：" + dataTimes.get((int) e.getX()).getHM());
            valueTextView.setText("因子值：" + e.getY());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.refreshContent(e, highlight);
    }
}
