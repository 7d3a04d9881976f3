// Stand-in for timqi's SectorProgressView library's ColorfulRingProgressView (not served by any
// registry): a View drawing a grey ring with an arc from the top, clockwise, over the percent set
// with setPercent, shaded from yellow to orange.
package com.timqi.sectorprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring is as large as the view's smaller side allows, inside its padding.
 */

public class ColorfulRingProgressView extends View {
    private static final int BG_COLOR = Color.rgb(225, 225, 225);
    private static final int FG_COLOR_START = Color.rgb(255, 228, 0);
    private static final int FG_COLOR_END = Color.rgb(255, 72, 0);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float strokeWidth;
    private float percent;

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        // Attributes given in XML are not read, so colours, stroke width and start angle are
        // fixed, unlike the library view, which takes them from its styled attributes.
        super(context, attrs);
        strokeWidth = 10 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * percent runs from 0 to 100.
     */
    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    public float getPercent() {
        return percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height) - strokeWidth;
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (width - size) / 2f;
        float top = getPaddingTop() + (height - size) / 2f;
        oval.set(left, top, left + size, top + size);

        paint.setShader(null);
        paint.setColor(BG_COLOR);
        canvas.drawArc(oval, 0f, 360f, false, paint);

        paint.setShader(new LinearGradient(oval.left, oval.top, oval.right, oval.bottom,
                FG_COLOR_START, FG_COLOR_END, Shader.TileMode.CLAMP));
        canvas.drawArc(oval, -90f, 360f * percent / 100f, false, paint);
    }
}
