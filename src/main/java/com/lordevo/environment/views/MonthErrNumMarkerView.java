/*
 * Draws a chart marker as a white bubble with a blue border and an arrow pointing at the
 * highlighted point. The bubble shows the entry's value with a unit and a date taken from one of
 * two DateNum lists. Placement works as in Line3DetailClickMarkerView: getOffsetForDrawingAtPoint
 * chooses above or below and left, centre or right, and draw repeats the same tests to put the
 * arrow on the matching edge, so both must change together. refreshContent picks which list
 * supplies the date by comparing both lists at the entry's index and, when they differ, by the
 * highlighted data set.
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
import com.lordevo.environment.bean.GetCompanyErrTrendInfo;
import com.lordevo.environment.util.UIUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class MonthErrNumMarkerView extends MarkerView {


    public static final int ARROW_LENGTH = 20;
    private static final float ARROW_HALF_WIDTH = 10;
    private static final float STROKE_WIDTH = 3f;
    /**
     * Date and value labels of the inflated layout.
     */
    TextView xLabelView, yLabelView;

    /**
     * Two date series indexed by the entry's x value; either list may be shorter than the other.
     */
    List<GetCompanyErrTrendInfo.DateNum> firstDateNums;
    List<GetCompanyErrTrendInfo.DateNum> secondDateNums;

    /**
     * 构造函数
     *
     * @param c
     * @param firstDateNums
     * @param secondDateNums
     */
    public MonthErrNumMarkerView(Context c, List<GetCompanyErrTrendInfo.DateNum> firstDateNums, List<GetCompanyErrTrendInfo.DateNum> secondDateNums) {
        super(c, R.layout.marker_view_month_err_num);
        this.firstDateNums = firstDateNums;
        this.secondDateNums = secondDateNums;
        xLabelView = findViewById(R.id.tv_x);
        yLabelView = findViewById(R.id.tv_y);
    }

    /**
     * Default unit appended to the value; the four-argument constructor replaces it.
     */
    String unitSuffix = "次";

    public MonthErrNumMarkerView(Context c, List<GetCompanyErrTrendInfo.DateNum> firstDateNums, List<GetCompanyErrTrendInfo.DateNum> secondDateNums, String unit) {
        super(c, R.layout.marker_view_month_err_num);
        this.firstDateNums = firstDateNums;
        this.secondDateNums = secondDateNums;
        unitSuffix = unit;
        xLabelView = findViewById(R.id.tv_x);
        yLabelView = findViewById(R.id.tv_y);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        //1,画出描边
        Paint paintWhite = new Paint();
        paintWhite.setStrokeWidth(STROKE_WIDTH);
        paintWhite.setStyle(Paint.Style.STROKE);
        paintWhite.setStrokeJoin(Paint.Join.ROUND);
        // The border colour comes from the app's main_blue resource.
        paintWhite.setColor(UIUtils.getColor(R.color.main_blue));

        //2,填充背景
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);

        //3,填充路径
        ViewGroup chartView = getChartView();
        float markerWidth = getWidth();
        float markerHeight = getHeight();

        MPPointF offsetForDrawingAtPoint = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        Path path = new Path();

        float right = markerHeight;
        float top = 0;
        // A point within markerHeight + ARROW_LENGTH of the chart top gets the box below it, with
        // the arrow on the box's top edge. The tip sits STROKE_WIDTH + 7 = 10 pixels above the
        // box.
        if (posY <= right + ARROW_LENGTH) {//在上方
            path.moveTo(top, top);
            // The arrow column follows the horizontal offset: right edge when the box ends at the
            // point, midpoint when the box is centred, left edge otherwise.
            if ((posX) > (chartView.getWidth() - markerWidth)) {//靠右
                path.lineTo(markerWidth - ARROW_LENGTH, top);
                path.lineTo(markerWidth, top - STROKE_WIDTH - 7);
                path.lineTo(markerWidth, top);
            } else {
                float v = markerWidth / 2;
                if ((posX) > v) {//靠中间
                    path.lineTo(v - ARROW_HALF_WIDTH, top);
                    path.lineTo(v, top - STROKE_WIDTH - 7);
                    path.lineTo(v + ARROW_HALF_WIDTH, top);

                } else {//靠左边
                    path.lineTo(top, top - STROKE_WIDTH - 7);
                    path.lineTo(top + ARROW_LENGTH, top);
                }
            }


            path.lineTo(top + markerWidth, top);
            path.lineTo(top + markerWidth, top + markerHeight);
            path.lineTo(top, top + markerHeight);
            path.lineTo(top, top);
            // Moves the path from box coordinates to the box's place on the chart.
            path.offset(offsetForDrawingAtPoint.x + posX, offsetForDrawingAtPoint.y + posY);
        } else {//在下方
            // Box above the point: the bottom edge breaks for an arrow whose tip is ARROW_LENGTH -
            // ARROW_HALF_WIDTH = 10 pixels below the box. Because the offset lifts the box by its
            // height plus 23, the tip stops 13 pixels above the point.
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

        // The bubble is filled and then stroked before the layout is drawn on top. The translate
        // puts the layout's origin at the box's top-left, and restoreToCount removes it
        // afterwards.
        canvas.translate(posX + offsetForDrawingAtPoint.x,
                posY + offsetForDrawingAtPoint.y);
        draw(canvas);

        canvas.restoreToCount(saveId);

    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // The object from getOffset() is changed in place and returned.
        MPPointF offset = getOffset();

        ViewGroup chartView = getChartView();
        // getChartView() must not be null here, since its width is read directly.
        float chartWidth = chartView.getWidth();
        float markerWidth = getWidth();
        float markerHeight = getHeight();


        // Example with a 100-high marker: posY 80 is within 120, so offset.y is 20 and the box
        // starts below the point. posY 300 gives -123.
        if (posY <= markerHeight + ARROW_LENGTH) {//展示在上方
            offset.y = ARROW_LENGTH;
        } else {//展示在下方,需要展示在上面
            offset.y = -markerHeight - ARROW_LENGTH - STROKE_WIDTH;
        }

        // With width 200 in a 1000-wide chart: posX 900 gives -200, posX 500 gives -100, and posX
        // 60 gives 0.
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

    /**
     * 根据选中的点更新日期和数量
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        try {
            // Index of the highlighted data set. It is used only when both lists have an item at
            // this x with different counts.
            int dataSetIndex = highlight.getDataSetIndex();

            // The value is truncated to an int before the unit is appended; for example, 12.7
            // shows as 12 plus the unit.
            yLabelView.setText(((int) e.getY()) + unitSuffix);

            // When x is past the end of the first list, the date comes from the second list; when
            // x is past the end of the second, it comes from the first. For example, with sizes 3
            // and 5, x = 4 reads the second list.
            if ((int) e.getX() > firstDateNums.size() - 1) {
                xLabelView.setText(secondDateNums.get((int) e.getX()).getDate());
            } else if ((int) e.getX() > secondDateNums.size() - 1) {
                xLabelView.setText(firstDateNums.get((int) e.getX()).getDate());
            } else {
                // Equal counts give the first list's date. Otherwise, data set 0 reads the second
                // list and any other index reads the first.
                if (secondDateNums.get((int) e.getX()).getCountNum() == firstDateNums.get((int) e.getX()).getCountNum()) {//一样
                    xLabelView.setText(firstDateNums.get((int) e.getX()).getDate());
                } else {//不一样
                    //显示那个的
                    GetCompanyErrTrendInfo.DateNum dataNum;
                    if (dataSetIndex == 0) {
                        dataNum = secondDateNums.get((int) e.getX());
                    } else {
                        dataNum = firstDateNums.get((int) e.getX());
                    }
                    xLabelView.setText(dataNum.getDate());
                }
            }

        } catch (Exception ex) {
            // An exception in the lookup, such as from an index past both lists or a null list, is
            // printed and the date label keeps its old text. The value label was already set
            // before the lookup.
            ex.printStackTrace();
        }
        // Runs even after an exception, so the marker is still measured and laid out.
        super.refreshContent(e, highlight);
    }
}
