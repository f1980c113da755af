/*
 * Records freehand strokes while drawMode is on. A one-finger ACTION_DOWN starts a new Path at the
 * touch point, and each ACTION_MOVE extends it by a line segment. ACTION_UP or ACTION_CANCEL
 * stores a copy of the path and of strokePaint in the parallel lists paths and paints, and also
 * stores the lift point when canDrawPoint is set. onDraw replays the stored strokes with their own
 * paints, then the points, then the stroke in progress. clear and undo shrink these lists and
 * report counts to OnLineChangeListener, while OnSignTouchListener hears when a stroke starts and
 * ends.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 绘图view
 * 支持绘制多笔
 * 支持绘制点
 */
public class SignView extends View {
    private Paint strokePaint;
    private Paint pointPaint;
    private Path path;
    private float lastX;
    private float lastY;
    /**
     * End positions of finished strokes, one per stroke lifted while canDrawPoint was true; all of
     * them are drawn with the single pointPaint.
     */
    private List<Point2> points = new ArrayList<>();
    /**
     * paths.get(i) is drawn with paints.get(i), so every add, remove and clear touches both lists
     * together to keep them the same length.
     */
    private List<Path> paths = new ArrayList<>();
    private List<Paint> paints = new ArrayList<>();
    /**
     * Both flags start false, so a new view ignores touches until setDrawMode(true); canDrawPoint
     * governs both recording and drawing end points.
     */
    private boolean drawMode, canDrawPoint;//绘图模式
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; only then is the live path painted,
     * so a stroke just saved into paths is not drawn twice.
     */
    private boolean drawing;
    private OnSignTouchListener touchListener;
    private OnLineChangeListener lineChangeListener;

    public SignView(Context context) {
        this(context, null);
    }

    public SignView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /*画笔*/
    private void initPaints() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);// 抗锯齿
        strokePaint.setStrokeWidth(4.0F);// 线宽
        strokePaint.setStyle(Paint.Style.STROKE);// 设置空心
        strokePaint.setColor(Color.BLACK);// 画笔颜色
        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);// 抗锯齿
        pointPaint.setStrokeWidth(4.0F);// 线宽
        // A round cap makes drawPoint render a round dot whose diameter is the stroke width.
        pointPaint.setStrokeCap(Paint.Cap.ROUND);//设置笔触形状
        pointPaint.setColor(Color.BLACK);// 画笔颜色
        path = new Path();
    }

    /*清空*/
    public void clear() {
        points.clear();
        // If only points exist they are cleared without notifying the listener; when strokes
        // existed the listener gets 0.
        if (paths.size() != 0) {
            path.reset();
            paths.clear();
            paints.clear();
            if (lineChangeListener != null) {
                lineChangeListener.onCountChanged(paths.size());
            }
        }
        invalidate();
    }

    /*撤销*/
    public void undo() {
        if (paths.size() != 0) {//有笔迹
            // Removes the newest point together with the newest stroke; e.g. three strokes and
            // three points leave two of each, and the listener is told 4, the sum of both lists.
            if (points.size() == 1) {
                points.clear();
            } else if (points.size() > 1) {
                points.remove(points.size() - 1);
            }
            if (paths.size() == 1) {//最后一笔,清除所有
                path.reset();
                paths.clear();
                paints.clear();
            } else {
                paths.remove(paths.size() - 1);
                paints.remove(paints.size() - 1);
                // The previous stroke's Path and a copy of its paint become current again, so its
                // color and width carry over; startStroke allocates a fresh Path, so the stored
                // one is not extended later.
                path = paths.get(paths.size() - 1);
                strokePaint = new Paint(paints.get(paints.size() - 1));//使用上一笔信息
            }
            if (lineChangeListener != null) {
                lineChangeListener.onCountChanged(points.size() + paths.size());
            }
        } else {
            // Without strokes only a point is removed, and the count sent is the number of points
            // left.
            if (points.size() == 1) {
                points.clear();
            } else if (points.size() > 1) {
                points.remove(points.size() - 1);
            }
            if (lineChangeListener != null) {
                lineChangeListener.onCountChanged(points.size());
            }
        }
        invalidate();
    }

    public boolean hasStrokes() {
        return paths.size() != 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Asks every ancestor not to intercept, on each event and even when drawMode is false, so
        // an enclosing scroll container cannot take over a drag meant as a stroke.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing order sets layering: stored strokes first, then points, then the live stroke on
        // top.
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
        if (canDrawPoint) {
            for (int i = 0; i < points.size(); i++) {
                canvas.drawPoint(points.get(i).x, points.get(i).y, pointPaint);
            }
        }
        if (drawing) {
            canvas.drawPath(path, strokePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any event carrying a second pointer is refused, so a second finger does not extend the
        // stroke.
        if (event.getPointerCount() > 1) {
            return false;
        }
        if (drawMode) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    drawing = true;
                    startStroke(event);
                    if (touchListener != null) {
                        touchListener.onStrokeStarted();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    extendStroke(event);
                    break;
                case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is saved like a normal lift rather than discarded.
                case MotionEvent.ACTION_UP:
                    drawing = false;
                    if (canDrawPoint) {
                        points.add(new Point2(lastX, lastY));//创建点
                    }
                    // Copies keep a stored stroke unchanged when the next stroke, setPaintColor or
                    // setStrokeWidth later alter path and strokePaint.
                    paths.add(new Path(path));//保存path的副本
                    paints.add(new Paint(strokePaint));
                    if (touchListener != null) {
                        touchListener.onStrokeFinished();
                    }
                    if (lineChangeListener != null) {
                        lineChangeListener.onStrokeAdded(paths.size());
                    }
                    break;
            }
            invalidate();
        }
        // Returning true for ACTION_DOWN in draw mode keeps this view as the target for the rest
        // of the gesture.
        return drawMode;
    }

    /**
     * 开始绘制
     *
     * @param event
     */
    private void startStroke(MotionEvent event) {
        path = new Path();
        float x = event.getX();
        float y = event.getY();
        lastX = x;
        lastY = y;
        path.moveTo(x, y);
    }

    /**
     * True when the end lies within 10 px of the start on both axes and the duration is at least
     * min; e.g. (0,0) to (6,9) over 300 ms with min 200 qualifies.
     */
    private boolean isTapGesture(float firstX, float firstY, float lastX, float lastY, long timeStart, long timeEnd, long min) {
        float diffX = Math.abs(lastX - firstX);
        float diffY = Math.abs(lastY - firstY);
        return diffX <= 10 && diffY <= 10 && (timeEnd - timeStart >= min);
    }


    /**
     * 滑动修改
     *
     * @param event
     */
    private void extendStroke(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float diffX = Math.abs(x - lastX);
        float diffY = Math.abs(y - lastY);
        // Moves under 2 px on both axes are skipped and lastX/lastY stay put, so slow drags add a
        // segment once they total 2 px; from (10,10), (11,11.5) is skipped and (11,12) is joined.
        if (diffX >= 2 || diffY >= 2) {
            path.lineTo(x, y);//滑动距离达到阈值时连线
            lastX = x;
            lastY = y;
        }
    }

    /**
     * 绘制点类
     */
    class Point2 {
        float x;
        float y;

        public Point2(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    public void setCanDrawPoint(boolean canDrawPoint) {
        this.canDrawPoint = canDrawPoint;
    }

    public void setDrawMode(boolean drawMode) {
        this.drawMode = drawMode;
    }

    public boolean getDrawMode() {
        return drawMode;
    }

    public void setOnTouchListener(OnSignTouchListener listener) {
        touchListener = listener;
    }

    public void setOnLineChangeListener(OnLineChangeListener listener) {
        lineChangeListener = listener;
    }

    /**
     * Affects the live and later strokes and every recorded point, because finished strokes keep
     * their own paint copies while all points share pointPaint.
     */
    public void setPaintColor(int color) {
        strokePaint.setColor(color);
        pointPaint.setColor(color);
    }

    public void setStrokeWidth(float width) {
        strokePaint.setStrokeWidth(width);
        pointPaint.setStrokeWidth(width);
    }

    public interface OnSignTouchListener {
        void onStrokeStarted();

        void onStrokeFinished();
    }

    public interface OnLineChangeListener {
        /**
         * onCountChanged gets 0 from clear, points plus strokes from undo when strokes remain to
         * remove, or just points otherwise; onStrokeAdded gets the stroke count after the add.
         */
        void onCountChanged(int count);

        void onStrokeAdded(int count);
    }
}
