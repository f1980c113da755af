/*
 * A chart highlight marker. refreshContent fills three labels from the highlighted entry and data
 * set, and getOffsetForDrawingAtPoint decides where the box sits relative to the touched point.
 * draw paints a white box with a blue outline and a small arrow toward the point, then renders the
 * inflated layout inside it. Both methods choose placement with the same tests, posy against
 * height plus ARROW_WIDTH and posx against chart width minus marker width and half the marker
 * width, so the arrow only lines up while the two stay in agreement.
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
import com.lordevo.environment.util.UIUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * 自定义标记
 */
public class XYMarkerView extends MarkerView {
    /**
     * Used both as the gap between point and box and in the threshold that decides above or below.
     */
    public static final int ARROW_WIDTH = 20;
    TextView dayText;
    TextView xValueText;
    TextView yValueText;
    String[] xLabels;
    /**
     * Data set 0 is labelled as today and any other index as yesterday.
     */
    private int dataSetIndex;
    private int lastIndex = -1;
    private static final float BORDER_WIDTH = 3f;//border width
    private static final float ARROW_HEIGHT = 10f;//箭头高度

    public XYMarkerView(Context context, String[] xLabels) {
        super(context, R.layout.custom_marker_view);
        xValueText = findViewById(R.id.tv_x);
        yValueText = findViewById(R.id.tv_y);
        dayText = findViewById(R.id.tv_day);
        this.xLabels = xLabels;
    }

    @Override
    public void draw(Canvas canvas, float posx, float posy) {
        // 绘制边框和箭头
        Paint borderPaint = new Paint();
        borderPaint.setStrokeWidth(BORDER_WIDTH);
        borderPaint.setStyle(Paint.Style.STROKE);//空心
        borderPaint.setStrokeJoin(Paint.Join.ROUND);//圆角

        borderPaint.setColor(UIUtils.getColor(R.color.main_blue));
        Paint borderFillPaint = new Paint();
        borderFillPaint.setStyle(Paint.Style.FILL);
        borderFillPaint.setColor(Color.WHITE);
        ViewGroup chartView = ((ViewGroup) getChartView());
        float width = getWidth();
        float height = getHeight();
        MPPointF offset = getOffsetForDrawingAtPoint(posx, posy);
        // The matching restoreToCount undoes the translate below, so later chart drawing is not
        // shifted.
        int saveCount = canvas.save();
        Path border = new Path();
        // Near the top edge the box goes below the point, with the arrow on its top edge pointing
        // up; otherwise it goes above with the arrow on its bottom edge.
        if (posy <= height + ARROW_WIDTH) {//绘制在上方
            border = new Path();
            border.moveTo(0, 0);
            // Horizontal cases mirror the offset: right-aligned with a corner arrow near the right
            // edge, centered with a middle arrow, or left-aligned with a corner arrow near the
            // left edge.
            if (posx > chartView.getWidth() - width) {
                border.lineTo(width - ARROW_WIDTH, 0);
                border.lineTo(width, -ARROW_HEIGHT);
                border.lineTo(width, 0);
            } else if (posx > width / 2) {
                border.lineTo(width / 2 - ARROW_HEIGHT, 0);
                border.lineTo(width / 2, -ARROW_HEIGHT);
                border.lineTo(width / 2 + ARROW_HEIGHT, 0);
            } else {
                border.lineTo(0, -ARROW_HEIGHT);
                border.lineTo(ARROW_WIDTH, 0);
            }
            border.lineTo(width + 0, 0);
            border.lineTo(width + 0, height + 0);
            border.lineTo(0, height + 0);
            border.lineTo(0, 0);
            border.offset(offset.x + posx, offset.y + posy);
        } else {//绘制在下方
            border = new Path();
            border.moveTo(0, 0);
            border.lineTo(width + 0, 0);
            border.lineTo(width + 0, height + 0);
            if (posx > chartView.getWidth() - width) {
                border.lineTo(width, height + ARROW_WIDTH - ARROW_HEIGHT);
                border.lineTo(width - ARROW_WIDTH, height + 0);
                border.lineTo(0, height + 0);
            } else if (posx > width / 2) {
                border.lineTo(width / 2 + ARROW_HEIGHT, height + 0);
                border.lineTo(width / 2, height + ARROW_WIDTH - ARROW_HEIGHT);
                border.lineTo(width / 2 - ARROW_HEIGHT, height + 0);
                border.lineTo(0, height + 0);
            } else {//左侧为箭头
                border.lineTo(ARROW_WIDTH, height + 0);
                border.lineTo(0, height + ARROW_WIDTH - ARROW_HEIGHT);
                border.lineTo(0, height + 0);
            }
            border.lineTo(0, 0);
            border.offset(offset.x + posx, offset.y + posy);
        }
        // Fill first and outline second, so the border stays visible on top of the white
        // background.
        canvas.drawPath(border, borderFillPaint);
        canvas.drawPath(border, borderPaint);
        canvas.translate(posx + offset.x, posy + offset.y);
        // View.draw renders the inflated layout at the translated origin, inside the border just
        // drawn.
        draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posx, float posy) {
        // 这里向xy方向设置偏移
        MPPointF offset = getOffset();
        ViewGroup chartView = ((ViewGroup) getChartView());
        float width = getWidth();
        float height = getHeight();
        // When the box goes below the point, y is ARROW_WIDTH. When it goes above, y is minus
        // height, ARROW_WIDTH and BORDER_WIDTH, which leaves room for the arrow and the outline.
        if (posy <= height + ARROW_WIDTH) {
            offset.y = ARROW_WIDTH;
        } else {
            offset.y = -height - ARROW_WIDTH - BORDER_WIDTH;
        }
        // With chart width 1000 and marker width 200: posx 950 gives -200 (box 750 to 950), posx
        // 500 gives -100 (box 400 to 600), and posx 80 gives 0 (box 80 to 280).
        if (posx > chartView.getWidth() - width) {
            offset.x = -width;
        } else {
            offset.x = 0;
            if (posx > width / 2) {
                offset.x = -width / 2;
            }
        }
        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        dataSetIndex = highlight.getDataSetIndex();
        dayText.setText(dataSetIndex == 0 ? "今日" : "昨日");
        // The value is truncated toward zero, so 12.9 shows as 12.
        yValueText.setText("功率："+(int) e.getY()+"kw");
        // xLabels is indexed by the integer part of x, so x must lie in 0 to length minus 1; e.g.
        // x 3.7 reads xLabels[3].
        xValueText.setText("时间："+ xLabels[(int) e.getX()]);
        // Called after setting the texts, so the marker's re-measure uses the new text sizes.
        super.refreshContent(e, highlight);
    }
}
