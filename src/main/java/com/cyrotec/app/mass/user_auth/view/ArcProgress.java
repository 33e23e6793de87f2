/*
 * A ProgressBar drawn as a circle with a gap of `angle` degrees centred at the bottom. The
 * constructor reads stroke width, colours, radius (`size`), gap angle and round caps from styled
 * attributes, using dp defaults when they are missing. onMeasure sizes the view from the radius
 * and gap. onSizeChanged builds the arc rectangle that onDraw needs. onDraw splits the open circle
 * into a filled part and a remaining part by getProgress()/getMax().
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.cyrotec.app.mass.user_auth.R;

/**
 * 圆弧进度条
 *
 */
public class ArcProgress extends ProgressBar {
    /**
     * Field initializers run after the ProgressBar constructor, so getResources() inside toPx is
     * already usable here.
     */
    private final int defaultStrokeWidth = toPx(15);
    private final int defaultSize = toPx(72);
    private final int defaultFrontColor = 0xffeaeaea;
    private final int defaultBackColor = 0xffffff00;
    private final int defaultAngle = 60;
    private int strokeWidth;
    /**
     * Radius in pixels; the measured width is twice this value.
     */
    private float size;
    private int angle = 60;
    private int frontColor;
    private int backColor;
    private Paint paint;
    private int paintColor;
    private Bitmap bitmap;
    private RectF arcBounds;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //如果没有设置进度条宽度和开启角度，那么采用默认值
        final TypedArray ta = getContext().obtainStyledAttributes(
                attrs, R.styleable.ArcProgress);
        strokeWidth = ta.getDimensionPixelOffset(
                2, defaultStrokeWidth);
        frontColor = ta
                .getColor(6,
                        defaultFrontColor);
        backColor = ta
                .getColor(4,
                        defaultBackColor);
        size = ta.getDimensionPixelOffset(5,
                defaultSize);
        //画笔颜色
        paintColor = ta.getColor(0, defaultFrontColor);
        //未到达角度
        angle = ta.getInt(3, defaultAngle);

        //是否圆头画笔
        boolean rounded = ta.getBoolean(1, false);
        ta.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(paintColor);
        if (rounded) {
            paint.setStrokeCap(Paint.Cap.ROUND);

        }
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

    }

    /**
     * Only dimensions that are not EXACTLY are replaced. Width becomes 2*size. Height becomes size
     * + size*cos(angle/2) + 6, which covers the circle down to the ends of the gap. For example,
     * size 100 and angle 60 give 100 + 86.6 + 6 = 192.
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        //如果不是MeasureSpec不是MeasureSpec.EXACTLY，那么就为设置的宽度
        if (widthMode != MeasureSpec.EXACTLY) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (int) (size * 2), MeasureSpec.EXACTLY);
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            double h_cos = Math.cos((double) angle * Math.PI / 180.0 / 2.0);
            int h_size = (int) (size + size * h_cos + 3 * 2);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    h_size, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Canvas angles grow clockwise from 3 o'clock. With angle 60 and progress 0.5, arc is 30 and
     * arcAngle is 150. The backColor arc runs from 120° to 270°, and the frontColor arc runs from
     * 270° for a further 150°. This leaves the 60° gap around 90°, the bottom of the view.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.save();
        float progress = (1.0f * getProgress() / getMax());
        int arc = angle / 2;
        float arcAngle = (360 - angle) * progress;
        paint.setColor(frontColor);
        canvas.drawArc(arcBounds, arc + 90 + arcAngle, (360 - angle) - arcAngle, false, paint);
        paint.setColor(backColor);
        canvas.drawArc(arcBounds, arc + 90, arcAngle, false, paint);


        canvas.restore();
    }

    public interface OnCenterDraw {

        void drawCenter(Canvas canvas, RectF bounds, float centerX,
                        float centerY, float radius, int arcAngle);

    }

    /**
     * The rectangle is inset by the stroke width on every side so the thick stroke is not clipped.
     * onDraw depends on it being set here first.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //设置弧形的大小
        arcBounds = new RectF(strokeWidth, strokeWidth, size * 2 - strokeWidth,
                size * 2 - strokeWidth);
    }

    /**
     * Converts dp to pixels with the current display metrics, truncating any fraction.
     */
    protected int toPx(int value) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, value, getResources()
                        .getDisplayMetrics());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
