/*
 * Circular gauge view that shows a value as a gradient arc over a full-circle track, with two tick
 * rings and centred value, unit and label text. XML attributes are read once in init and the
 * paints are built from them. onSizeChanged then derives the radii, bounds and text baselines from
 * the view size. setValue clamps the value to maxValue, picks a five-stop gradient by band, and
 * animates progressFraction from its current level to value/maxValue; each frame also rewrites
 * value, so the centred number counts along with the arc. onDraw draws the texts, then rotates the
 * canvas by startAngle to draw the track, the progress arc and the ticks.
 */
package com.lordevo.environment.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.lordevo.environment.R;

public class CircularScaleView extends View {

    private static final String TAG = CircularScaleView.class.getSimpleName();

    // 存放最外层圆线的位置
    private RectF arcBounds;
    /**
     * Same rectangle as arcBounds; the track is drawn here, under the progress arc.
     */
    private RectF trackBounds;
    // 控件中心位置
    private Point center;
    // 最外层圆弧的宽度
    private float arcWidth;
    private TextPaint valuePaint, unitPaint, labelPaint;
    private Paint progressPaint, trackPaint, dottedPaint;
    private Paint tickPaint;
    // 刻度的个数
    private int minorTickCount = 34;

    private CharSequence label, unit;
    /**
     * value is the number drawn in the centre; while animating, it is rewritten each frame as
     * progressFraction * maxValue.
     */
    private float value, maxValue;

    // 离点距离
    private int lineDistance = 16;
    // 虚线宽度
    private float dottedLineWidth = 20;
    // 虚线内部半径
    private float dottedInnerRadius;
    //虚线外部半径
    private float dottedOuterRadius;
    // 大刻度的内外半径
    private float majorTickInnerRadius, majorTickOuterRadius;

    // 设置初始刻度位置
    private float startAngle;
    // 刻度跨度
    private float sweepAngle;
    /**
     * Text baselines, recomputed in onSizeChanged from the radius and lineRatio.
     */
    private float valueY;
    private float unitY;
    private float labelY;
    // 动画时间
    private long animTime;
    // 该速度盘宽
    private int defaultSize;
    protected boolean drawEnabled = true;

    /**
     * A String.format pattern built by formatPattern from precision.
     */
    private String valueFormat;

    private int valueColor;
    private float valueTextSize;
    private int precision;
    private int labelColor;
    private float labelTextSize;
    private int unitColor;
    private float unitTextSize;
    private boolean antiAlias;
    /**
     * Current arc progress from 0 to 1, written only by the animator; it is also the starting
     * point of the next animation.
     */
    private float progressFraction;
    // 文字位置相对半径的比例
    private float lineRatio;
    /**
     * Half the new width, used as the x centre of both tick rings, while the canvas rotation
     * pivots on center.
     */
    private int centerOffset;
    /**
     * Replaced on every animateValue call, so the field holds the latest animator.
     */
    private ValueAnimator animator;
    private int gradientStartColor;
    private int gradientEndColor;
    private int gradientMidColor;
    private int strokeColor;
    private Context context;
    private int scaleColor;

    /**
     * Passes a null attribute set, so every attribute falls back to its loadAttributes default.
     */
    public CircularScaleView(Context drawerView) {
        this(drawerView, null);
    }


    /**
     * @return animation time
     */
    public long getAnimTime() {
        return animTime;
    }

    /**
     * @param animTime animation time
     */
    public void setAnimTime(long animTime) {
        // Read by later setValue calls; animateReset uses its own 1000 ms.
        this.animTime = animTime;
    }


    /**
     * @return max value
     */
    public float getMaxValue() {
        return maxValue;
    }

    /**
     * 设置动画最大值
     *
     * @param maxValue max value
     */
    public void setMaxValue(float maxValue) {
        // Affects later setValue calls and each animation frame, which computes value as fraction
        // * maxValue.
        this.maxValue = maxValue;
    }

    /**
     * Get precision, Checkout this {@link #setPrecision(int)}.
     *
     * @return Precision
     */
    public int getPrecision() {
        return precision;
    }

    /**
     * Set the precision of value.
     *
     * @param precision precision
     */
    public void setPrecision(int precision) {
        // The new pattern is used from the next draw; this setter does not request one.
        this.precision = precision;
        this.valueFormat = CircularScaleView.formatPattern(this.precision);
    }


    /**
     * @return unit
     */
    public CharSequence getUnit() {
        return unit;
    }

    /**
     * 设置单位
     *
     * @param unit unit
     */
    public void setUnit(CharSequence unit) {
        // Shown on the next draw; nothing here requests a redraw.
        this.unit = unit;
    }

    public float getValue() {
        return value;
    }

    /**
     * 设置动画执行过程中的值
     *
     * @param value target value
     */
    public void setValue(float value) {

        // Values above maxValue are clamped to it: 120 with a max of 100 becomes 100.
        if (value > maxValue) {
            value = maxValue;
        }
        //设置颜色渐变
        float fraction = progressFraction;
        LinearGradient linearGradient;
        int[] colors = new int[5];
        int start = 0;
        // Stop positions for colors[0] through colors[4]; colors[0] holds the start color and
        // colors[4] the end color.
        float[] position = {0, 0.3f, 0.5f, 0.7f, 1};

        // Bands are chosen on the clamped raw value, not on its share of maxValue. With maxValue
        // 200, a value of 100 still takes the last branch.
        if (value < 60) {
            //如果当值小于60，则为红色进度条
            start = Color.parseColor("#F92525");
            int first = Color.parseColor("#FA2C28");
            int second = Color.parseColor("#FB6338");
            int third = Color.parseColor("#FD9045");
            gradientMidColor = Color.parseColor("#FB6338");
            int fourth = Color.parseColor("#FEAA4D");

            gradientEndColor = start;
            gradientStartColor = fourth;
            colors[4] = gradientEndColor;//红色
            colors[3] = first;
            colors[2] = second;
            colors[1] = third;
            colors[0] = gradientStartColor;//橘黄色
        } else if (value >= 60 && value < 80) {
            //如果当值大于60小于80，则为橘黄色进度条

            start = Color.parseColor("#FAB127");
            int first = Color.parseColor("#FAB429");
            int second = Color.parseColor("#FBC235");
            int third = Color.parseColor("#FDD141");
            gradientMidColor = Color.parseColor("#FBC235");
            int fourth = Color.parseColor("#FEDD4B");

            gradientEndColor = start;
            gradientStartColor = fourth;
            colors[4] = gradientEndColor;//橘黄色
            colors[3] = first;
            colors[2] = second;
            colors[1] = third;
            colors[0] = gradientStartColor;//黄色
        } else {
            //如果当值大于80，则为蓝色进度条

            start = Color.parseColor("#26BAFA");
            int first = Color.parseColor("#28C0F2");
            int second = Color.parseColor("#2BCEDE");
            int third = Color.parseColor("#2BCEDE");
            gradientMidColor = Color.parseColor("#2BCEDE");
            int fourth = Color.parseColor("#30DFC9");

            gradientEndColor = start;
            gradientStartColor = fourth;
            colors[4] = gradientEndColor;//蓝色
            colors[3] = first;
            colors[2] = second;
            colors[1] = third;
            colors[0] = gradientStartColor;//绿色
        }

        // The gradient spans the current view size, which is 0 by 0 before layout. onSizeChanged
        // later replaces this shader with a two-color gradient between the start and end colors
        // set here.
        linearGradient = new LinearGradient(0, 0, getWidth(), getHeight(),
                colors, position, Shader.TileMode.CLAMP);
        progressPaint.setShader(linearGradient);
        // The centred number takes the end color of the chosen band.
        valuePaint.setColor(gradientEndColor);

        //得到百分比
        value /= this.maxValue;
        this.animateValue(fraction, value, this.animTime);
    }

    public boolean isAntiAlias() {
        return this.antiAlias;
    }

    public CircularScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // A 150 dp size, used by measureSize when the parent does not fix one.
        defaultSize = dpToPx(context, 150);
        animator = new ValueAnimator();
        arcBounds = new RectF();
        trackBounds = new RectF();
        center = new Point();

        // Attributes must load before initPaints, which reads the colors, sizes and arc width;
        // setValue then needs progressPaint and valuePaint to exist.
        this.loadAttributes(attrs);
        this.initPaints();
        // Starts the first animation, from progressFraction 0 to the attribute value.
        setValue(this.value);
    }

    /**
     * Builds every paint from the attribute fields. The tick stroke width is set later, in
     * onSizeChanged, because it depends on the radius.
     */
    private void initPaints() {
        //设置值得颜色
        this.valuePaint = new TextPaint();
        this.valuePaint.setAntiAlias(this.antiAlias);
        this.valuePaint.setTextSize(this.valueTextSize);
        this.valuePaint.setColor(this.valueColor);
        this.valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.valuePaint.setTextAlign(Paint.Align.CENTER);

        this.unitPaint = new TextPaint();
        this.unitPaint.setAntiAlias(this.antiAlias);
        this.unitPaint.setTextSize(this.unitTextSize);
        this.unitPaint.setColor(this.unitColor);
        this.unitPaint.setTextAlign(Paint.Align.CENTER);

        this.labelPaint = new TextPaint();
        this.labelPaint.setAntiAlias(this.antiAlias);
        this.labelPaint.setTextSize(this.labelTextSize);
        this.labelPaint.setColor(this.labelColor);
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        //最外圈的画笔
        this.progressPaint = new Paint();
        this.progressPaint.setAntiAlias(this.antiAlias);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        // Both arcs take arcWidth as stroke width, the same thickness onSizeChanged reserves when
        // fitting the circle.
        this.progressPaint.setStrokeWidth(this.arcWidth);
        this.progressPaint.setStrokeCap(Paint.Cap.SQUARE);
        //最外圈的跟踪画笔
        this.trackPaint = new Paint();
        this.trackPaint.setAntiAlias(this.antiAlias);
        this.trackPaint.setStyle(Paint.Style.STROKE);
        this.trackPaint.setColor(this.scaleColor);
        this.trackPaint.setStrokeWidth(this.arcWidth);
        this.trackPaint.setStrokeCap(Paint.Cap.SQUARE);
        //画笔属性
        this.tickPaint = new Paint();
        this.tickPaint.setAntiAlias(this.antiAlias);
        this.tickPaint.setColor(Color.WHITE);
        this.tickPaint.setStyle(Paint.Style.STROKE);
        this.tickPaint.setStrokeCap(Paint.Cap.SQUARE);

        this.dottedPaint = new Paint();
        this.dottedPaint.setAntiAlias(antiAlias);
        this.dottedPaint.setColor(this.scaleColor);
        this.dottedPaint.setStyle(Paint.Style.STROKE);
        // A fixed 4 px stroke for the major ticks, not scaled by density.
        this.dottedPaint.setStrokeWidth(4);
        this.dottedPaint.setStrokeCap(Paint.Cap.SQUARE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ending the animation when the view leaves the window stops any further frame updates.
        animator.end();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制中心的文字值和单位和显示文字(根据标准可配置)
        super.onDraw(canvas);
        // Texts are drawn first, so the arc and ticks paint over them where they overlap.
        this.drawTexts(canvas);
        //绘制刻度的指针动画和刻度值
        this.drawScale(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //初始化控件宽高
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The result of the super call is replaced. Each side uses measureSize with the 150 dp
        // default, so the view need not be square.
        this.setMeasuredDimension(measureSize(widthMeasureSpec, this.defaultSize), measureSize(heightMeasureSpec, this.defaultSize));
    }

    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        //获取宽高，直径、半径、中心的xy点
        this.centerOffset = (int) ((float) newWidth / 2.0F);
        String log = "onSizeChanged: " + "w = " + newWidth + "; h = " + newHeight + "; oldw = " + oldWidth + "; oldh = " + oldHeight;
        float space = this.arcWidth;
        int w = newWidth - this.getPaddingLeft() - this.getPaddingRight();
        int h = newHeight - this.getPaddingTop() - this.getPaddingBottom();
        // The subtraction and halving use integer math, so the radius is truncated. A view 300
        // wide with no padding and an arc width of 15 gives min(270, 270) / 2 = 135.
        float newRadius = (float) (Math.min(w - (int) space * 2, h - (int) space * 2) / 2);

        this.center.x = newWidth / 2;
        this.center.y = newHeight / 2;
        //画圆弧的区域信息
        this.arcBounds.left = (float) this.center.x - newRadius - space / 2.0F;
        this.arcBounds.top = (float) this.center.y - newRadius - space / 2.0F;
        this.arcBounds.right = (float) this.center.x + newRadius + space / 2.0F;
        this.arcBounds.bottom = (float) this.center.y + newRadius + space / 2.0F;

        log += "------mRectF: left = " + this.arcBounds.left + "; top = " + this.arcBounds.top + ";  mRectF.right = " + this.arcBounds.right + "; mRectF.bottom = " + this.arcBounds.bottom;
        //最外层跟踪的区域信息
        this.trackBounds.left = (float) this.center.x - newRadius - space / 2.0F;
        this.trackBounds.top = (float) this.center.y - newRadius - space / 2.0F;
        this.trackBounds.right = (float) this.center.x + newRadius + space / 2.0F;
        this.trackBounds.bottom = (float) this.center.y + newRadius + space / 2.0F;

        // 小刻度宽度为圆周长的 1/54
        this.tickPaint.setStrokeWidth((float) (2 * Math.PI * newRadius / (0.5 * 108)));

        // Each baseline adds getTextCenterOffset so the text centres on its target y. The value
        // sits lineRatio/2 of the radius below the centre, the unit a full lineRatio above it, and
        // the label half that above it.
        this.valueY = (float) this.center.y + this.getTextCenterOffset(this.valuePaint) + newRadius * this.lineRatio / 2.0F;
        this.unitY = (float) this.center.y - newRadius * this.lineRatio + this.getTextCenterOffset(this.unitPaint);
        this.labelY = (float) this.center.y - newRadius * this.lineRatio / 2.0F + this.getTextCenterOffset(this.unitPaint);
        //设置颜色渐变
        LinearGradient linearGradient = new LinearGradient(0, 0, newWidth, newHeight,
                gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
        // This two-color shader stays until the next setValue installs the five-stop gradient.
        progressPaint.setShader(linearGradient);
        // Half the bounds width is truncated before lineDistance is added: 285 / 2 = 142.5 becomes
        // 142, plus 16 gives 158, so the inner radius is 158 - 20 = 138.
        dottedOuterRadius = (int) (this.arcBounds.width() / 2.0F) + lineDistance;
        dottedInnerRadius = dottedOuterRadius - dottedLineWidth;
        String info = "onSizeChanged: 控件大小 = (" + newWidth + ", " + newHeight + ")" + "圆心坐标 = " + center.toString() + ";" + "圆半径 = " + newRadius + ";" + "mArcWidth = " + arcWidth
                + ";" + "mLineDistance = " + lineDistance + ";" + "mDottedLineWidth = " + dottedLineWidth+";"
                +"mInsideDottedLineRadius = "+dottedInnerRadius+";"+"mExternalDottedLineRadius = "+dottedOuterRadius+";"
                +"圆的外接矩形 = "+ arcBounds.toString();

        // The major ring sits inside the minor ring: its outer radius is 4 dp in from the minor
        // ring's inner edge, and its ticks are 3 dp long.
        majorTickOuterRadius = dottedInnerRadius - dpToPx(context,4);
        majorTickInnerRadius = majorTickOuterRadius - dpToPx(context,3);


    }

    /**
     * Draws at positions fixed in onSizeChanged; the value uses valueFormat, so 42.6 shows as 42.6
     * with precision 1 and as 43 with precision 0.
     */
    private void drawTexts(Canvas canvas) {
        float valueY = this.valueY;
        canvas.drawText(String.format(this.valueFormat, this.value), (float) this.center.x, valueY, this.valuePaint);
        // Unit and label are optional; if the attribute string is null, that text is skipped.
        if (this.unit != null) {
            canvas.drawText(this.unit.toString(), (float) this.center.x, this.unitY, this.unitPaint);
        }

        if (this.label != null) {
            canvas.drawText(this.label.toString(), (float) this.center.x, this.labelY, this.labelPaint);
        }

    }

    //中间显示的数值重置
    public void animateReset() {
        // Animates from the current fraction to 0 over a fixed 1000 ms, not animTime, and the
        // centred number falls to 0 with it.
        this.animateValue(this.progressFraction, 0.0F, 1000L);
    }

    private void loadAttributes(AttributeSet attributeSet) {
        //获取属性
        TypedArray typedArray = this.context.obtainStyledAttributes(attributeSet, R.styleable.CircleProgressBar);
        //是否画笔抗锯齿
        this.antiAlias = typedArray.getBoolean(1, true);
        //当前值
        this.value = typedArray.getFloat(22, 50);
        //最大值
        this.maxValue = typedArray.getFloat(14, 50.0F);
        //精确数值（几位小数）
        this.precision = typedArray.getInt(15, 0);
        this.valueFormat = CircularScaleView.formatPattern(this.precision);
        //值得颜色
        this.valueColor = typedArray.getColor(23, -16777216);
        //显示的值的文字大小
        this.valueTextSize = typedArray.getDimension(24, 15.0F);
        //显示的单位
        this.unit = typedArray.getString(19);
        //刻度条的颜色
        this.scaleColor = typedArray.getColor(4, Color.parseColor("#999999"));
        //单位的颜色
        this.unitColor = typedArray.getColor(20, -16777216);
        //单位的文字大小
        this.unitTextSize = typedArray.getDimension(21, 30.0F);
        //显示的标签数值
        this.label = typedArray.getString(10);
        //标签的颜色
        this.labelColor = typedArray.getColor(11, -16777216);
        //显示的标签的大小
        this.labelTextSize = typedArray.getDimension(12, 30.0F);
        //显示的进度条的宽度
        this.arcWidth = typedArray.getDimension(3, 15.0F);
        //进度条扫过的起始位置
        this.startAngle = typedArray.getFloat(16, 270.0F);
        //扫过的角度
        this.sweepAngle = typedArray.getFloat(17, 360.0F);
        this.strokeColor = typedArray.getColor(2, -65536);
        //线的比例大小
        this.lineRatio = typedArray.getFloat(18, 0.33F);
        //动画的时间
        this.animTime = (long) typedArray.getInt(0, 1000);
        //小刻度的个数
        this.minorTickCount = typedArray.getInteger(6, this.minorTickCount);
        // Read as a plain integer rather than a dimension, so the value is used as pixels with no
        // density scaling.
        this.lineDistance = typedArray.getInteger(13, this.lineDistance);
        // Each default is the field's current value, so a missing attribute keeps the initializer.
        this.dottedLineWidth = typedArray.getDimension(7, this.dottedLineWidth);
        this.gradientEndColor = typedArray.getColor(9, -16776961);
        this.gradientStartColor = typedArray.getColor(8, -16776961);
        // Recycle only after every value has been read.
        typedArray.recycle();
    }

    //相关效果的计算
    private float getTextCenterOffset(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Half the gap between ascent and descent shifts a baseline so the glyphs centre on y: an
        // ascent of -28 and a descent of 7 give (28 - 7) / 2 = 10.5.
        return (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2.0F;
    }

    private void drawScale(Canvas canvas) {
        //保存当前画布状态
        canvas.save();
        //每个小刻度对应的弧度
        float oneDegree = (float) (Math.PI * 2.0 / this.minorTickCount);
        //默认是12点钟方向，现在设置起始位置
        float endAngle = this.startAngle;
        // drawArc measures angles clockwise from 3 o'clock, so rotating by the default 270 degrees
        // moves the arc start to 12 o'clock. The restore at the end undoes this for later draws.
        canvas.rotate(endAngle, (float) this.center.x, (float) this.center.y);
        // Degrees of progress: a fraction of 0.5 with a sweep of 360 gives 180.
        float progressSweep = this.progressFraction * this.sweepAngle;
        // The track is always a full circle; both arcs begin 2 degrees past the rotated start.
        canvas.drawArc(this.trackBounds, 2,360, false, this.trackPaint);
        canvas.drawArc(this.arcBounds, 2, progressSweep, false, this.progressPaint);
        int i;
        //绘制小圆点形式的刻度
        for (i = 0; i < minorTickCount; ++i) {
            // Tick i points at angle i * 2π / minorTickCount from 12 o'clock in the rotated frame.
            // x uses sin and y subtracts cos because screen y grows downward. With 34 ticks, each
            // step is about 10.6 degrees.
            canvas.drawLine((float) this.centerOffset + (float) Math.sin(i * oneDegree) * dottedInnerRadius,
                    (float) this.center.y - (float) Math.cos(i * oneDegree) * dottedInnerRadius,
                    (float) this.centerOffset + (float) Math.sin(i * oneDegree) * dottedOuterRadius,
                    (float) this.center.y - (float) Math.cos(i * oneDegree) * dottedOuterRadius, this.tickPaint);
        }
        //绘制把大刻度的直线形式的刻度
        float majorDegree = (float) (Math.PI * 2.0 / 22);
        // Each step is about 16.4 degrees, and these ticks use dottedPaint with its 4 px stroke.
        for (i = 0; i < 22; ++i) {
            // The count is fixed at 22 whatever minorTickCount is, spaced evenly around the circle.
            canvas.drawLine((float) this.centerOffset + (float) Math.sin(i * majorDegree) * majorTickInnerRadius,
                    (float) this.center.y - (float) Math.cos(i * majorDegree) * majorTickInnerRadius,
                    (float) this.centerOffset + (float) Math.sin(i * majorDegree) * majorTickOuterRadius,
                    (float) this.center.y - (float) Math.cos(i * majorDegree) * majorTickOuterRadius, this.dottedPaint);
        }
        //恢复画布为保存的画布
        canvas.restore();
    }

    //生成相应的动画
    private void animateValue(float start, float end, long duration) {
        //设置动画值
        animator.cancel();
        // Cancelling first stops the old listener, so only one animator writes progressFraction;
        // the new one replaces the field that onDetachedFromWindow ends.
        animator = ValueAnimator.ofFloat(new float[]{start, end});
        //持续时间
        animator.setDuration(duration);
        //动画监听
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator value) {
                //返回值
                CircularScaleView.this.progressFraction = (Float) value.getAnimatedValue();
                //当前刻度可以获取的相应的数值
                CircularScaleView.this.value = CircularScaleView.this.progressFraction * CircularScaleView.this.maxValue;
                //逐帧刷新视图
                CircularScaleView.this.invalidate();
            }
        });
        //启动动画
        animator.start();
    }

    private static int measureSize(int measureSpec, int defaultSize) {
        //返回测量值
        int size = 0;
        // EXACTLY uses the parent's size, AT_MOST caps the default at it, and any other mode uses
        // the default. A 450 px default in a 400 px AT_MOST spec gives 400.
        int mode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            size = specSize;
        } else {
            if (mode == MeasureSpec.AT_MOST) {
                size = Math.min(defaultSize, specSize);
            } else {
                size = defaultSize;
            }
        }
        return size;
    }

    public static int dpToPx(Context context, float value) {
        //dp--px
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds or subtracts 0.5 before truncating, which rounds half away from zero. 150 dp at
        // density 3 gives 450.5, truncated to 450; -2 dp at density 1.25 gives -3.0, which becomes
        // -3.
        return (int) (value * scale + (float) ((double) value >= 0.0 ? 1 : -1) * 0.5f);
    }

    public static String formatPattern(int precision) {
        // Precision 2 gives %.2f, which prints two decimal places.
        return "%." + precision + "f";
    }

}
