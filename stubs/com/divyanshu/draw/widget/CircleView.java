// Stand-in for outside code that is not served here (the com.divyanshu.draw drawing library).
package com.divyanshu.draw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Preview circle of the current colour, opacity (0..100) and radius, drawn at the view's centre. */
public class CircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.BLACK;
    private int alpha255 = 255;
    private float radius = 8f;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int newColor) { color = newColor; invalidate(); }

    /** newAlpha is 0..100. */
    public void setAlpha(int newAlpha) { alpha255 = newAlpha * 255 / 100; invalidate(); }

    public void setCircleRadius(float newRadius) { radius = newRadius; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(color);
        paint.setAlpha(alpha255);
        float r = Math.min(radius, Math.min(getWidth(), getHeight()) / 2f);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }
}
