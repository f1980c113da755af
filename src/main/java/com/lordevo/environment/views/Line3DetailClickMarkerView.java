/*
 * Draws a chart marker as a white speech bubble whose arrow points at the highlighted point, and
 * fills it with the values of the TrendData item whose index is the entry's x value.
 * getOffsetForDrawingAtPoint chooses where the box sits relative to the point. draw repeats the
 * same tests to put the arrow on the matching edge, so the two methods must change together. draw
 * paints the bubble path first and then renders the inflated layout on top, inside a saved canvas
 * state. refreshContent is the only method that reads the list given to the constructor.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.TrendData;
import com.lordevo.environment.util.KeyboardUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class Line3DetailClickMarkerView extends MarkerView {

    private static final float STROKE_WIDTH = 3f;
    private static final float BORDER_STROKE_WIDTH = 10f;

    /**
     * Vertical gap in pixels between the point and the bubble box. It is also the arrow's base
     * width in the left and right placements, and both draw and getOffsetForDrawingAtPoint use it
     * in their placement tests.
     */
    public static final int ARROW_LENGTH = 20;
    /**
     * Half the base of the centred arrow, so that arrow spans 20 pixels around the box midpoint.
     * On the lower edge it also shortens the tip, which ends ARROW_LENGTH - ARROW_HALF_WIDTH = 10
     * pixels below the box.
     */
    private static final float ARROW_HALF_WIDTH = 10;
    private final TextView riskValueView;
    private final TextView reportRateView;
    private final TextView feedbackRateView;
    private final LinearLayout contentLayout;
    private final TextView contentView;
    private final LinearLayout reportLayout;
    private final LinearLayout feedbackLayout;

    private List<TrendData> trendData;
    private boolean showRisk;
    private boolean showReport;

    /**
     * 构造函数
     *
     * @param context
     * @param data
     * @param showRisk
     * @param showReport
     */
    public Line3DetailClickMarkerView(Context context, List<TrendData> data, boolean showRisk, boolean showReport) {
        super(context, R.layout.marker_view_home_3_line_click);
        this.trendData = data;
        this.showRisk = showRisk;
        this.showReport = showReport;
        riskValueView = findViewById(R.id.tv_zs);
        reportRateView = findViewById(R.id.tv_sbl);
        feedbackRateView = findViewById(R.id.tv_fkl);
        contentLayout = findViewById(R.id.ll_content);
        reportLayout = findViewById(R.id.ll_sbl);
        feedbackLayout = findViewById(R.id.ll_fkl);
        contentView = findViewById(R.id.tv_content);
        // Both rows get their visibility once, here: showReport drives the report row and showRisk
        // drives the feedback row. refreshContent still fills both text views either way.
        reportLayout.setVisibility(showReport ? View.VISIBLE : View.GONE);
        feedbackLayout.setVisibility(showRisk ? View.VISIBLE : View.GONE);
    }


    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        //1,画出描边
        Paint paintWhite = new Paint();
        paintWhite.setStrokeWidth(STROKE_WIDTH);
        paintWhite.setStyle(Paint.Style.STROKE);
        paintWhite.setStrokeJoin(Paint.Join.ROUND);
        paintWhite.setColor(Color.parseColor("#EEEBEE"));

        Paint paintBorder = new Paint();
        paintBorder.setStrokeWidth(BORDER_STROKE_WIDTH);
        paintBorder.setStyle(Paint.Style.STROKE);
        paintBorder.setStrokeJoin(Paint.Join.ROUND);
        paintBorder.setColor(Color.parseColor("#FCF9FC"));

        //2,填充背景
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);

        //3,填充路径
        ViewGroup chartView = getChartView();
        // The measured size of the marker layout sets the box that the path outlines.
        float markerWidth = getWidth();
        float markerHeight = getHeight();

        MPPointF offsetForDrawingAtPoint = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        Path path = new Path();

        // right holds the marker height and top holds 0, which serves as both the x and the y
        // origin of the unshifted path.
        float right = markerHeight;
        float top = 0;
        // Same test as getOffsetForDrawingAtPoint: a point within markerHeight + ARROW_LENGTH of
        // the chart top gets the box below it. The arrow then sits on the box's top edge, with its
        // tip BORDER_STROKE_WIDTH pixels above it, pointing up.
        if (posY <= right + ARROW_LENGTH) {//在上方
            path.moveTo(top, top);
            // The arrow column follows the horizontal offset: at the right edge when the box ends
            // at the point, at the midpoint when the box is centred, otherwise at the left edge.
            if ((posX) > (chartView.getWidth() - markerWidth)) {//靠右
                path.lineTo(markerWidth - ARROW_LENGTH, top);
                path.lineTo(markerWidth, top - BORDER_STROKE_WIDTH);
                path.lineTo(markerWidth, top);
            } else {
                float v = markerWidth / 2;
                if ((posX) > v) {//靠中间
                    path.lineTo(v - ARROW_HALF_WIDTH, top);
                    path.lineTo(v, top - BORDER_STROKE_WIDTH);
                    path.lineTo(v + ARROW_HALF_WIDTH, top);

                } else {//靠左边
                    path.lineTo(top, top - BORDER_STROKE_WIDTH);
                    path.lineTo(top + ARROW_LENGTH, top);
                }
            }


            path.lineTo(top + markerWidth, top);
            path.lineTo(top + markerWidth, top + markerHeight);
            path.lineTo(top, top + markerHeight);
            path.lineTo(top, top);
            // Shifts the path from box coordinates to chart coordinates, so the box's top-left
            // corner lands at the point plus the offset.
            path.offset(offsetForDrawingAtPoint.x + posX, offsetForDrawingAtPoint.y + posY);
        } else {//在下方
            // Box above the point: the outline runs clockwise and breaks its bottom edge for an
            // arrow whose tip is 10 pixels below the box. Example: height 100 and width 200, with
            // the point at (500, 300) in a 1000-wide chart, give offset (-100, -123). The box then
            // spans y 177 to 277 and the tip is at y 287, 13 pixels above the point.
            path = new Path();
            path.moveTo(top, top);
            path.lineTo(top + markerWidth, top);
            path.lineTo(top + markerWidth, top + markerHeight);
            if ((posX) > (chartView.getWidth() - markerWidth)) {//靠右
                path.lineTo(markerWidth, right + ARROW_LENGTH - ARROW_HALF_WIDTH);
                path.lineTo(markerWidth - ARROW_LENGTH, top + markerHeight);
                path.lineTo(top, top + markerHeight);
            } else {
                float v = markerWidth / 2;
                if ((posX) > v) {//靠中间
                    path.lineTo(v + ARROW_HALF_WIDTH, top + markerHeight);
                    path.lineTo(v, right + ARROW_LENGTH - ARROW_HALF_WIDTH);
                    path.lineTo(v - ARROW_HALF_WIDTH, top + markerHeight);
                    path.lineTo(top, top + markerHeight);
                } else {//靠左边
                    path.lineTo(top + ARROW_LENGTH, top + markerHeight);
                    path.lineTo(top, right + ARROW_LENGTH - ARROW_HALF_WIDTH);
                    path.lineTo(top, top + markerHeight);
                }
            }
            path.lineTo(top, top);

            path.offset(offsetForDrawingAtPoint.x + posX, offsetForDrawingAtPoint.y + posY);
        }

        //绘制气泡
        canvas.drawPath(path, paint);
        //绘制气泡边框
        canvas.drawPath(path, paintWhite);

        // Filling before stroking keeps the border visible. The translate moves the origin to the
        // box's top-left so View.draw renders the layout inside the bubble, and restoreToCount
        // undoes the translate for the rest of the chart.
        canvas.translate(posX + offsetForDrawingAtPoint.x,
                posY + offsetForDrawingAtPoint.y);
        draw(canvas);

        canvas.restoreToCount(saveId);

    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

        // The object returned by getOffset() is changed in place and returned, not copied.
        MPPointF offset = getOffset();

        // getChartView() must return the chart here, since its width is read with no null check.
        ViewGroup chartView = getChartView();
        float chartWidth = chartView.getWidth();
        float markerWidth = getWidth();
        float markerHeight = getHeight();


        if (posY <= markerHeight + ARROW_LENGTH) {//展示在上方
            offset.y = ARROW_LENGTH;
        } else {//展示在下方,需要展示在上面
            // Lifts the box by its own height plus the arrow and the stroke width, so the arrow
            // tip ends just above the point.
            offset.y = -markerHeight - ARROW_LENGTH - STROKE_WIDTH;
        }

        // Example with marker width 200 in a 1000-wide chart: posX 900 is past 800, so the box
        // ends at the point (-200). posX 500 centres it (-100). posX 60 is not past 100, so the
        // box starts at the point (0).
        if ((posX) > (chartWidth - markerWidth)) {//在右边
            offset.x = -markerWidth;
        } else {//在左边
            offset.x = 0;
            float v = markerWidth / 2;
            if ((posX) > v) {
                offset.x = -v;
            }
        }
        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // A null or empty list, or an index past the end, returns before super.refreshContent, so
        // the texts of the previously shown entry stay.
        if (trendData == null) {
            return;
        }
        if(trendData.size() == 0){
            return;
        }
        // The entry's x value, truncated, is the index into trendData; for example, x 3.0 reads
        // the fourth item.
        int x = (int) e.getX();
        if(x > trendData.size() - 1){
            return;
        }
        riskValueView.setText(KeyboardUtils.formatNumber(trendData.get(x).getExptRisk()));
        reportRateView.setText(KeyboardUtils.formatNumber(trendData.get(x).getExptReport()) + "%");
        feedbackRateView.setText(KeyboardUtils.formatNumber(trendData.get(x).getExptFeedBack()) + "%");
        //设置附加信息
        if (!TextUtils.isEmpty(trendData.get(x).getExtraContent())) {
            // The content row shows only for non-empty extra content; otherwise the row is hidden
            // so no blank line remains.
            contentLayout.setVisibility(View.VISIBLE);
            contentView.setText(trendData.get(x).getExtraContent());
        } else {
            contentLayout.setVisibility(View.GONE);
        }

        // Called after the views are filled, so the base class measures and lays out the marker
        // with the new texts.
        super.refreshContent(e, highlight);
    }
}
