/*
 * Draws the MPAndroidChart popup for a highlighted point on the inspection trend chart. The popup
 * is a white bubble with a grey outline, holding the entry's date and count, and its arrow points
 * toward the point. getOffsetForDrawingAtPoint chooses where the bubble goes relative to the
 * point. draw reuses that offset to build the outline path, then draws the inflated layout inside
 * it. refreshContent fills both labels from trendData before the marker is drawn.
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
import com.lordevo.environment.bean.in_bean.InspectionTrendList;
import com.lordevo.environment.util.UIUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class INHomeTrendMarkerView extends MarkerView {
    public static final int ARROW_SIZE = 20;
    private static final float GAP = 3f;
    /**
     * Integer division, so 10; this is also how far the arrow tip sticks out past the bubble's
     * edge.
     */
    private static final float ARROW_HALF_BASE = ARROW_SIZE / 2;
    TextView xLabel;
    TextView yLabel;

    List<InspectionTrendList.InspectionTrend> trendData;

    public INHomeTrendMarkerView(Context context, List<InspectionTrendList.InspectionTrend> data) {
        super(context, R.layout.marker_view_in_home_trend);
        xLabel = (TextView) findViewById(R.id.tv_x);
        yLabel = (TextView) findViewById(R.id.tv_y);
        trendData = data;
    }

    @Override
    public void draw(android.graphics.Canvas canvas, float posx, float posy) {
        Paint p = new Paint();
        p.setStrokeWidth(GAP);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setColor(UIUtils.getColor(R.color.shadow_25));
        p.setStrokeWidth(1.5f);
        Paint p2 = new Paint();
        p2.setStyle(Paint.Style.FILL);
        p2.setColor(Color.WHITE);

        ViewGroup chartView = getChartView();
        float w = getWidth();
        float h = getHeight();
        MPPointF pos = getOffsetForDrawingAtPoint(posx, posy);
        final int saveId = canvas.save();
        Path path = new Path();
        // Same test as getOffsetForDrawingAtPoint: a point within h + 20 px of the top gets the
        // bubble below it, with the arrow on the top edge.
        if (posy <= (h + ARROW_SIZE)) {
            //起点左上角
            path = new Path();
            path.moveTo(0f, 0f);
            // The arrow follows the horizontal offset: it sits at the right end when the bubble is
            // shifted fully left, in the middle when the bubble is centred, and at the left end
            // otherwise.
            if (posx > chartView.getWidth() - w) {
                //向上箭头
                path.lineTo(w - ARROW_SIZE, 0f);
                path.lineTo(w, -ARROW_HALF_BASE);
                path.lineTo(w, 0f);
            } else {
                if (posx > w / 2) {
                    //向上箭头
                    path.lineTo(w / 2 - ARROW_HALF_BASE, 0f);
                    path.lineTo(w / 2, -ARROW_HALF_BASE);
                    path.lineTo(w / 2 + ARROW_HALF_BASE, 0f);
                } else {
                    //向上箭头
                    path.lineTo(0f, -ARROW_HALF_BASE);
                    path.lineTo(ARROW_SIZE, 0f);
                }
            }
            path.lineTo(w + 0f, 0f);
            path.lineTo(w + 0f, h + 0f);
            path.lineTo(0f, h + 0f);
            path.lineTo(0f, 0f);
            path.offset(pos.x + posx, pos.y + posy);
        } else {
            path = new Path();
            path.moveTo(0f, 0f);
            path.lineTo(w + 0f, 0f);
            path.lineTo(w + 0f, h + 0f);
            if (posx > chartView.getWidth() - w) {
                path.lineTo(w, h + ARROW_SIZE - ARROW_HALF_BASE);
                path.lineTo(w - ARROW_SIZE, h + 0f);
                path.lineTo(0f, h + 0f);
            } else {
                if (posx > w / 2) {
                    //向下箭头
                    path.lineTo(w / 2 + ARROW_HALF_BASE, h + 0f);
                    path.lineTo(w / 2, h + ARROW_SIZE - ARROW_HALF_BASE);
                    path.lineTo(w / 2 - ARROW_HALF_BASE, h + 0f);
                    path.lineTo(0f, h + 0f);
                } else {
                    path.lineTo(ARROW_SIZE, h + 0f);
                    path.lineTo(0f, h + ARROW_SIZE - ARROW_HALF_BASE);
                    path.lineTo(0f, h + 0f);
                }
            }
            path.lineTo(0f, 0f);
            path.offset(pos.x + posx, pos.y + posy);
        }
        // Fill first, then stroke, so the outline is drawn over the white body.
        canvas.drawPath(path, p2);
        canvas.drawPath(path, p);

        canvas.translate(posx + pos.x, posy + pos.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posx, float posy) {
        MPPointF offset = getOffset();
        ViewGroup chartView = getChartView();

        float w = getWidth();
        float h = getHeight();
        if (posy <= h + ARROW_SIZE) {
            offset.y = ARROW_SIZE;
        } else {
            offset.y = -h - ARROW_SIZE - GAP;
        }
        if (posx > chartView.getWidth() - w) {
            offset.x = -w;
        } else {
            offset.x = 0f;
            if (posx > w / 2) {
                offset.x = -w / 2;
            }
        }
        return offset;
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's x value is cast and used as an index into trendData, so it must be a valid
        // position in that list. y is cut to an int and followed by 个.
        xLabel.setText(trendData.get((int) e.getX()).getDateMD());
        String str = (int) e.getY() + "个";
        yLabel.setText(str);
        super.refreshContent(e, highlight);
    }
}
