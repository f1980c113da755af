/*
 * Draws an MPAndroidChart marker showing the time key and value of the highlighted point inside a
 * white, outlined box with a small arrow aimed at the point. refreshContent fills the two text
 * views from the KeyValue list, indexed by the entry's x. getOffsetForDrawingAtPoint picks where
 * the box sits relative to the point. draw builds the outline path under the same conditions,
 * offsets it by that offset and then draws the inflated layout inside. Both methods must keep
 * matching thresholds, or the outline and the text will separate.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.KeyValue;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.norvabex.baselib.utils.LogUtils;

import java.util.List;

/**
 * Custom implementation of the MarkerView.
 * <p>
 * 时间因子值显示
 */
public class DeviceKeyValueMarkerView extends MarkerView{

    TextView xTextView;
    TextView yTextView;
    /**
     * Indexed by the entry's x value, so chart x values must be 0-based positions in this list.
     */
    List<KeyValue> entries;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     */
    public DeviceKeyValueMarkerView(Context context, List<KeyValue> keyValues)
    {
        super(context, R.layout.marker_view_device_time_power);

        // strokePaint comes from its field initializer, which runs before this body; shadowPaint
        // and fillPaint are created here.
        strokePaint.setStrokeWidth(BORDER_WIDTH);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(Color.parseColor("#EEEBEE"));

        shadowPaint = new Paint();
        shadowPaint.setStrokeWidth(10);
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStrokeJoin(Paint.Join.ROUND);
        shadowPaint.setColor(Color.parseColor("#FCF9FC"));

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);

        xTextView = findViewById(R.id.tv_x);
        yTextView = findViewById(R.id.tv_y);
        entries = keyValues;
    }


    Paint shadowPaint, strokePaint = new Paint(), fillPaint;

    private static final float BORDER_WIDTH = 3.0f;
    private static final float ARROW_HALF_WIDTH = 10.0f;
    /**
     * ARROW_SIZE is both the vertical gap between point and box and the width of an arrow at a box
     * corner; ARROW_DEPTH is how far the arrow tip reaches beyond the box edge.
     */
    public static final int ARROW_SIZE = 20;
    private static final float ARROW_DEPTH = 10.0f;

    @Override
    public void draw(Canvas canvas, float posX, float posY) {

        LogUtils.log("-----draw");

        ViewGroup container = getChartView();
        float rectWidth = getWidth();
        float rectHeight = getHeight();

        MPPointF off = getOffsetForDrawingAtPoint(posX, posY);
        int restoreCount = canvas.save();
        Path path = new Path();

        // Points within box height plus 20 px of the top put the box below the point with the
        // arrow up; the path is built in box-local coordinates and then moved by the same offset
        // as the content.
        if (posY <= rectHeight + ARROW_SIZE) {
            //在上面
            path = new Path();
            path.moveTo(0, 0);
            // Example with box width 200 in a 1000 px chart: posX 900 exceeds 800, so the arrow
            // sits at the box's right corner, matching an offset of -200.
            if (posX > container.getWidth() - rectWidth) {
                //--如果超出来右边
                path.lineTo(rectWidth - ARROW_SIZE, 0);
                path.lineTo(rectWidth, -ARROW_DEPTH);
                path.lineTo(rectWidth, 0);
            } else {
                //--没有超出来右边
                if (posX > rectWidth / 2) {
                    //--如果左边截完在线右边
                    path.lineTo(rectWidth / 2 - ARROW_HALF_WIDTH, 0);
                    path.lineTo(rectWidth / 2, -ARROW_DEPTH);
                    path.lineTo(rectWidth / 2 + ARROW_HALF_WIDTH, 0);
                } else {
                    path.lineTo(0, -ARROW_DEPTH);
                    path.lineTo(ARROW_SIZE, 0);//小三角方向向上
                }
            }
            path.lineTo(0 + rectWidth, 0);
            path.lineTo(0 + rectWidth, 0 + rectHeight);
            path.lineTo(0, 0 + rectHeight);//矩形框，
            path.lineTo(0, 0);
            path.offset(off.x+posX, off.y+posY);
        } else {
            // Box above the point: its top sits height plus 23 px higher, so the arrow tip at box
            // height plus 10 ends 13 px above the point.
            path = new Path();
            path.moveTo(0, 0);
            path.lineTo(0 + rectWidth, 0);
            path.lineTo(0 + rectWidth, 0 + rectHeight);
            if (posX > container.getWidth() - rectWidth) {
                //--如果超出来右边
                path.lineTo(rectWidth, rectHeight + ARROW_SIZE - ARROW_DEPTH);
                path.lineTo(rectWidth - ARROW_SIZE, 0 + rectHeight);
                path.lineTo(0, 0 + rectHeight);
            } else {
                //--没有超出来右边
                if (posX > rectWidth / 2) {
                    //--如果左边截完在线右边
                    path.lineTo(rectWidth / 2 + ARROW_HALF_WIDTH, 0 + rectHeight);
                    path.lineTo(rectWidth / 2, rectHeight + ARROW_SIZE - ARROW_DEPTH);
                    path.lineTo(rectWidth / 2 - ARROW_HALF_WIDTH, 0 + rectHeight);
                    path.lineTo(0, 0 + rectHeight);
                } else {
                    path.lineTo(ARROW_SIZE, 0 + rectHeight);//小三角方向向下
                    path.lineTo(0, rectHeight + ARROW_SIZE - ARROW_DEPTH);
                    path.lineTo(0, 0 + rectHeight);
                }
            }
            path.lineTo(0, 0);
            path.offset(off.x + posX, off.y + posY);
        }
        // Fill first, then stroke, so the outline is not covered.
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        // Moves the origin to the box's top-left so draw(canvas) renders the inflated layout
        // inside the outline; restoreToCount undoes the translation.
        canvas.translate(off.x + posX, off.y + posY);
        draw(canvas);
        canvas.restoreToCount(restoreCount);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

        LogUtils.log("-----getOffsetForDrawingAtPoint");
        MPPointF offset = getOffset();

        ViewGroup container = getChartView();
        float rectWidth = getWidth();
        float rectHeight = getHeight();
        //画在顶部
        if (posY <= rectHeight + ARROW_SIZE) {
            offset.y = ARROW_SIZE;
        } else {
            offset.y = -rectHeight - (ARROW_SIZE) - BORDER_WIDTH;
        }

        //控制不要将指示器移出图表视图的边界
        if (posX > container.getWidth() - rectWidth) {
            offset.x = -rectWidth;
        } else {
            offset.x = 0;
            if (posX > rectWidth / 2) {
                offset.x = -rectWidth / 2;//移动在中间
            }
        }
        return offset;
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        try {
            // x is truncated to an index, so 2.7 reads element 2. An empty value shows a dash; an
            // index outside the list throws, is printed, and leaves the previous texts.
            boolean isStr = TextUtils.isEmpty(entries.get((int) e.getX()).getValue());
            xTextView.setText("时间：" + entries.get((int) e.getX()).getKey());
            if (isStr) {
                yTextView.setText("因子值：--");
            } else {
                yTextView.setText("因子值：" + e.getY());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Runs after the texts are set, so the base class works with the new content.
        super.refreshContent(e, highlight);
    }
}
