/*
 * Acts as an invisible marker whose only job is to report the x index of each highlighted entry to
 * a registered listener. draw only writes a log line, so nothing is painted, and the offset is the
 * default one from getOffset.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.norvabex.baselib.utils.LogUtils;

import java.util.List;

/**
 * 条形图弹窗工具类
 */
public class HBarMarkerView extends MarkerView {

    public static final int markerSize = 20;

    List<GetLineDeviceStatusData.DeviceStatus> deviceStatuses;

    TextView nameView, valueView;

    public HBarMarkerView(Context context,List<GetLineDeviceStatusData.DeviceStatus> deviceStatuses) {
        super(context, R.layout.marker_view_hbar_touch);
        this.deviceStatuses = deviceStatuses;
    }

    private static final float arrowSize = 10;
    //边框线宽
    private static final float strokeWidth = 3;

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // Replaces the default marker drawing with a log call, so no box or layout appears on the
        // chart.
        LogUtils.log("----draw");
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

        LogUtils.log("----getOffsetForDrawingAtPoint");
        MPPointF offsetX = this.getOffset();

        return offsetX;
    }

    /**
     * Called for each highlight. The entry's x value is truncated to an int and passed on as the
     * index; with no listener set, only the log line runs.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        LogUtils.log("refreshContent------highlight=" + highlight.toString() + ",e" + e.toString());
        if (touchListener != null) {
            touchListener.onPointTouch((int) e.getX());
        }
        super.refreshContent(e, highlight);
    }

    OnPointTouchListener touchListener;

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnTouchChartListener(OnPointTouchListener listener) {
        this.touchListener = listener;
    }

    public interface OnPointTouchListener {
        void onPointTouch(int index);
    }

}
