/*
 * Shows a floating tooltip for a tapped horizontal bar chart entry. The tooltip gives the device
 * name and, when a status flag is recorded for that bar and stack segment, a coloured dot and a
 * status label. The chart calls refreshContent to fill the inflated layout, then draw, which asks
 * getOffsetForDrawingAtPoint where the box goes and paints a white bordered box with a small arrow
 * before drawing the layout on top. draw and getOffsetForDrawingAtPoint pick the same case from
 * the touch point, the box size and the chart width, so they must be changed together.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 条形图点击事件弹窗工具类
 */
public class HBarClickMarkerView extends MarkerView {

    /**
     * Gap in pixels between the touched point and the box edge. It is also the base length of a
     * corner arrow and part of the threshold that decides whether the box goes above or below the
     * point.
     */
    public static final int markerSize = 20;

    /**
     * Looked up by the entry's x value to get the device name, so it needs an element for every
     * bar position.
     */
    List<GetLineDeviceStatusData.DeviceStatus> deviceStatuses;

    TextView nameView;
    LinearLayout statusLayout;
    TextView statusView;
    View pointView;

    /**
     * statusMap maps a bar index to a map from stack index to status flag. It may be null, and
     * then the status row stays hidden.
     */
    public HBarClickMarkerView(Context context,List<GetLineDeviceStatusData.DeviceStatus> deviceStatuses,Map<Integer, Map<Integer, Integer>> statusMap) {
        super(context, R.layout.marker_view_hbar_device_name_status);
        this.deviceStatuses = deviceStatuses;
        this.statusMap = statusMap;
        // These child views come from the layout inflated by the super constructor, so the lookups
        // must come after it.
        statusLayout = (LinearLayout) findViewById(R.id.ll_status);
        nameView = (TextView) findViewById(R.id.tv_name);
        pointView = (View) findViewById(R.id.view_point);
        statusView = (TextView) findViewById(R.id.tv_status);
    }

    private static final float arrowSize = 10;
    //边框线宽
    private static final float strokeWidth = 3;

    // 内部箭头部分
    private static final float arrowHalfWidth = 10; //内部箭头底边的一半

    /**
     * Paints the background path in chart coordinates, then translates the canvas so the inflated
     * layout is drawn inside that path. The save and restoreToCount pair keeps the translation out
     * of later chart drawing.
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {

        // A 3 px border stroked over the white fill.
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

        // These are the sizes from the last layout pass, which super.refreshContent runs, so the
        // box matches the current text.
        int drawWidth = this.getWidth();
        int drawHeight = this.getHeight();
        // This is the box's top-left corner relative to the point. The path below relies on the
        // same three horizontal cases, so the arrow tip lands on posX.
        MPPointF mOffset = this.getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        Path bgPath = new Path();

        // draw the arrow and bg
        if (posY <= drawHeight + markerSize) { // 箭头朝上
            // Arrow points up because there is no room above the point for the box height plus the
            // gap. The path is built around a box whose top-left corner is (0,0), with the tip at
            // local y -10.
            bgPath = new Path();
            bgPath.moveTo(0, 0); // 左边的点

            // Right edge case: the box lies wholly left of the point, so the tip at x = drawWidth
            // sits on posX. Example: width 200, chart width 1000, posX 950 > 800 gives an x offset
            // of -200, so the tip is at 950.
            if (posX > chartView.getWidth() - drawWidth) { // 箭头在右边
                bgPath.lineTo(drawWidth - markerSize,
                        0); // 顶点位置点
                bgPath.lineTo(drawWidth,
                        -arrowSize);
                bgPath.lineTo(drawWidth, 0);
            } else if (posX > (float) drawWidth / 2) { // 箭头在中间
                // Middle case: the x offset is -drawWidth/2, so the tip at drawWidth/2 sits on
                // posX. The arrow base reaches arrowHalfWidth to each side.
                bgPath.lineTo((float) drawWidth / 2 - arrowHalfWidth, 0);
                bgPath.lineTo((float) drawWidth / 2, -arrowSize);
                bgPath.lineTo(
                        (float) drawWidth / 2 + arrowHalfWidth,
                        0);
            } else { // 箭头在左边
                // Left case: the x offset is 0, so the tip at local x 0 sits on posX.
                bgPath.lineTo(0,
                        -arrowSize);
                bgPath.lineTo(markerSize, 0);
            }
            bgPath.lineTo(drawWidth, 0); // 上方的点
            bgPath.lineTo(drawWidth, drawHeight); // 右下的点
            bgPath.lineTo(0, drawHeight); // 左下的点
            bgPath.lineTo(0, 0); // 结束回到起点

        } else {
            // Arrow points down under the box. The tip is at local y drawHeight + markerSize -
            // arrowSize, which is drawHeight + 10. Example: height 80, posY 300 gives a y offset
            // of -103, so the box spans 197 to 277 and the tip is at 287, 13 px above the point.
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

        // Moves the path from box-local coordinates to chart coordinates.
        bgPath.offset(posX + mOffset.x, posY + mOffset.y);
        // The fill is drawn before the border on the same path, so the stroke stays visible on
        // top.
        canvas.drawPath(bgPath, bgPaint);

        canvas.drawPath(bgPath, bgInPaint);

        canvas.translate(posX + mOffset.x, posY
                + mOffset.y);
        // Draws the marker's own view tree (name and status row) at the translated origin.
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    /**
     * Works out where the box's top-left corner sits relative to the touched point. Vertically,
     * the box goes below the point when posY <= height + 20; otherwise it goes above, with extra
     * room for the border width. Horizontally, it is right-aligned near the chart's right edge,
     * centred once posX passes half the box width, and left-aligned otherwise.
     */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // The new values are written into the point returned by getOffset, and that same point is
        // returned.
        MPPointF offsetX = this.getOffset();
        ViewGroup chartView = (ViewGroup) getChartView();
        int drawWidth = this.getWidth();
        int drawHeight = this.getHeight();
        if (posY <= drawHeight + markerSize) {
            // Example: height 80, posY 50 ≤ 100 gives a y offset of 20. The box top is then at 70
            // and the arrow tip at 60.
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

    /**
     * Field initializers run before the constructor body, so this empty map is replaced by the
     * constructor argument, which may be null.
     */
    Map<Integer, Map<Integer, Integer>> statusMap = new HashMap<>();

    /**
     * Any exception is printed and swallowed, so a bad index leaves the marker showing its earlier
     * text. super.refreshContent still runs afterwards to measure the layout.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        try {
            // Throws IndexOutOfBoundsException, caught by the outer handler, when the x value has
            // no device entry.
            nameView.setText(deviceStatuses.get((int) e.getX()).getEquipName());
            int index = (int) highlight.getX();
            // A non-stacked bar reports a negative stack index, so it is clamped to 0 to read the
            // first segment's flag.
            int st = highlight.getStackIndex();
            if (st < 0) {
                st = 0;
            }
            // The status row is hidden by default and shown only when a flag is found.
            statusLayout.setVisibility(View.GONE);
            if (statusMap != null) {
                Map<Integer, Integer> map = statusMap.get(index);
                if (map != null) {
                    int statausFlag = -1;
                    try {
                        // A missing key returns null, and unboxing it throws NullPointerException.
                        // That is caught and turned into -1, so the row stays hidden.
                        statausFlag = map.get(st);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        statausFlag = -1;
                    }

                    if (statausFlag != -1) {
                        statusLayout.setVisibility(View.VISIBLE);
                        // Flags 0 to 8 each pick a label and a dot drawable: 0 shut down, 1
                        // normal, 2 abnormal, 3 invalid power use, 4 offline, 5 low power, 6
                        // fault, 7 damaged, 8 off-peak production.
                        if (statausFlag == 2) {
                            statusView.setText("异常");
                            pointView.setBackgroundResource(R.drawable.shape_yc_point);
                        } else if (statausFlag == 0) {
                            statusView.setText("关机");
                            pointView.setBackgroundResource(R.drawable.shape_gj_point);
                        } else if (statausFlag == 1) {
                            statusView.setText("正常");
                            pointView.setBackgroundResource(R.drawable.shape_kj_point);
                        } else if (statausFlag == 4) {
                            statusView.setText("离线");
                            pointView.setBackgroundResource(R.drawable.shape_wsj_point);
                        } else if (statausFlag == 3) {//无效用电
                            statusView.setText("无效用电");
                            pointView.setBackgroundResource(R.drawable.shape_wxyd_point);
                        } else if (statausFlag == 5) {//低功率
                            statusView.setText("低功率");
                            pointView.setBackgroundResource(R.drawable.shape_dgl_point);
                        } else if (statausFlag == 6) {//故障
                            statusView.setText("故障");
                            pointView.setBackgroundResource(R.drawable.shape_gz_point);
                        } else if (statausFlag == 7) {//破坏
                            statusView.setText("破坏");
                            pointView.setBackgroundResource(R.drawable.shape_ph_point);
                        } else if (statausFlag == 8) {//错峰生产
                            statusView.setText("错峰生产");
                            pointView.setBackgroundResource(R.drawable.shape_cfsc_point);
                        }
                    } else {
                        statusLayout.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Measures and lays out the view, so getWidth and getHeight in draw reflect the new text.
        super.refreshContent(e, highlight);
    }


}
