/*
 * Draws a rounded horizontal bar of up to three stacked stages over a grey track. setProgress
 * turns three amounts into cumulative fractions of maxProgress. onDraw paints the longest stage
 * first and the shortest last, each starting at the left edge, so shorter bars cover the start of
 * longer ones. onSizeChanged supplies the width, height, corner radius and gradient that onDraw
 * uses, so before the first size change every rectangle is empty.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 多级圆角进度条
 */
public class MultistageProgress extends View {

    //圆角半径
    private int cornerRadius = 0;
    /**
     * Copied from the view in onSizeChanged; both stay 0 until then.
     */
    private int viewHeight, viewWidth;
    /**
     * progressPaint holds the gradient for the innermost stage, the two stage paints hold flat
     * greys for the outer stages, and backgroundPaint holds the track colour.
     */
    private Paint progressPaint, backgroundPaint, firstStagePaint, secondStagePaint;

    /**
     * 各阶段累计进度占最大进度的比例: ratioFirst <= ratioSecond <= ratioThird
     */
    private float ratioFirst = 0, ratioSecond = 0, ratioThird = 0, maxProgress = 100;


    public MultistageProgress(Context context) {
        this(context, null);
    }

    public MultistageProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultistageProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //设置背景
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.parseColor("#EDEDED"));
        //设置第一阶段
        firstStagePaint = new Paint();
        firstStagePaint.setAntiAlias(true);
        firstStagePaint.setColor(Color.parseColor("#B9B9B9"));
        //设置第二阶段
        secondStagePaint = new Paint();
        secondStagePaint.setAntiAlias(true);
        secondStagePaint.setColor(Color.parseColor("#D6D6D6"));
        //设置最后阶段
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), Color.parseColor("#FD3A3A"), Color.parseColor("#F9B026"), Shader.TileMode.CLAMP));
    }

    // 测量View的尺寸
    private int measureDimension(int measureSpec, int defaultSize) {
        // EXACTLY and AT_MOST both take the spec size, so a wrap_content view fills the space
        // offered. Only UNSPECIFIED falls back to the default.
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                return size;
        }
        return defaultSize;

    }

    /**
     * Order matters: first the track, then ratioThird with firstStagePaint, then ratioSecond with
     * secondStagePaint, then ratioFirst with the gradient, each drawn only when its ratio is above
     * 0. Example: max 100, progress (20, 30, 10) and width 300 give bars 180, 150 and 60 pixels
     * wide.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //创建绘制区域
        RectF backgroundRect = new RectF(0, 0, viewWidth, viewHeight);
        //绘制背景
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint);
        //绘制第一阶段
        if (ratioThird > 0) {
            //创建绘制区域
            RectF firstStageRect = new RectF(0, 0, viewWidth * ratioThird, viewHeight);
            //绘制第一阶段
            canvas.drawRoundRect(firstStageRect, cornerRadius, cornerRadius, firstStagePaint);
        }
        //绘制第二阶段
        if (ratioSecond > 0) {
            //创建绘制区域
            RectF secondStageRect = new RectF(0, 0, viewWidth * ratioSecond, viewHeight);
            //绘制第二阶段
            canvas.drawRoundRect(secondStageRect, cornerRadius, cornerRadius, secondStagePaint);
        }
        //绘制当前进度
        if (ratioFirst > 0) {
            //创建绘制区域
            RectF progressRect = new RectF(0, 0, viewWidth * ratioFirst, viewHeight);
            //绘制最终阶段
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The defaults of 100 by 10 apply only to an UNSPECIFIED spec.
        int width = measureDimension(widthMeasureSpec, 100);
        int height = measureDimension(heightMeasureSpec, 10);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        viewHeight = this.getHeight();
        viewWidth = this.getWidth();
        // Half the height gives fully rounded ends.
        cornerRadius = viewHeight / 2;
        // 渐变需按实际尺寸创建，构造时宽高尚为0
        progressPaint.setShader(new LinearGradient(0, 0, viewWidth, viewHeight, Color.parseColor("#FD3A3A"), Color.parseColor("#F9B026"), Shader.TileMode.CLAMP));
    }


    //设置最大进度
    public void setMaxProgress(float maxProgress) {
        // Zero or negative values are ignored, which also keeps the divisions in setProgress away
        // from zero.
        if (maxProgress <= 0) {
            return;
        }
        // Stored ratios are not recomputed, so setProgress must be called again for a new maximum
        // to take effect.
        this.maxProgress = maxProgress;
    }

    /**
     * @param onceProgress   一次进度
     * @param twiceProgress  二次进度(在这次进度上增加)
     * @param thirdlyProgress 三次进度(在这次进度上增加)
     */
    public void setProgress( float onceProgress, float twiceProgress, float thirdlyProgress) {
        // A total above maxProgress is rejected with no change and no redraw; a total equal to it
        // fills the bar.
        if (onceProgress + twiceProgress + thirdlyProgress > maxProgress) {
            String message = "总进度不能大于" + this.maxProgress;
            return;
        }
        // Each ratio adds the next amount to the earlier ones; for example, max 200 and (50, 50,
        // 100) give 0.25, 0.5 and 1.0.
        this.ratioFirst = (onceProgress ) / maxProgress;
        this.ratioSecond = (onceProgress + twiceProgress ) / maxProgress;
        this.ratioThird = (thirdlyProgress + onceProgress + twiceProgress) / maxProgress;
        // invalidate schedules onDraw with the new ratios.
        invalidate();
    }
}
