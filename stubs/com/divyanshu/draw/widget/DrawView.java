// Stand-in for outside code that is not served here (the com.divyanshu.draw drawing library).
package com.divyanshu.draw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A view that draws touch strokes. Each finished stroke becomes a MyPath key in {@link #getPaths()}
 * with its PaintOptions. The one-letter members keep the names the app calls:
 * g() clear (undoable), h() eraser on?, i() redo, j() reset all maps, l(...) replace the maps, m() toggle eraser, n() undo.
 * Paths are stored in the coordinates of the first sized DrawView; sizeWidthRate/sizeHeightRate scale them to this view.
 * Starts locked (touches pass through to the views below) until setLock(false).
 */
public class DrawView extends View {
    private static int baseWidth = 0;
    private static int baseHeight = 0;
    private static final PorterDuffXfermode CLEAR = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    private LinkedHashMap<MyPath, PaintOptions> paths = new LinkedHashMap<>();
    private LinkedHashMap<MyPath, PaintOptions> lastPaths = new LinkedHashMap<>();
    private LinkedHashMap<MyPath, PaintOptions> undonePaths = new LinkedHashMap<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MyPath path = new MyPath();
    private PaintOptions paintOptions = new PaintOptions();
    private boolean eraserOn = false;
    private boolean lock = true;
    private int bgColor = Color.TRANSPARENT;
    private float sizeWidthRate = 1f;
    private float sizeHeightRate = 1f;
    private float curX, curY, startX, startY;
    private Function1<Map<String, Object>, Unit> dataCallback;

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public LinkedHashMap<MyPath, PaintOptions> getPaths() { return paths; }
    public LinkedHashMap<MyPath, PaintOptions> getLastPaths() { return lastPaths; }
    public LinkedHashMap<MyPath, PaintOptions> getUndonePaths() { return undonePaths; }

    public boolean getLock() { return lock; }
    public void setLock(boolean lock) { this.lock = lock; }

    public float getSizeWidthRate() { return sizeWidthRate; }
    public void setSizeWidthRate(float rate) { sizeWidthRate = rate; invalidate(); }
    public float getSizeHeightRate() { return sizeHeightRate; }
    public void setSizeHeightRate(float rate) { sizeHeightRate = rate; invalidate(); }

    /** Called after each change with the keys "paths", "lastPaths" and "undonePaths". */
    public void setDataCallbackEvent(Function1<Map<String, Object>, Unit> callback) { dataCallback = callback; }

    public void setColor(int color) { paintOptions.setColor(color); invalidate(); }

    /** newAlpha is 0..100. */
    public void setAlpha(int newAlpha) { paintOptions.setAlpha(newAlpha * 255 / 100); invalidate(); }

    public void setStrokeWidth(float width) { paintOptions.setStrokeWidth(width); invalidate(); }

    public void setBgColor(int color) { bgColor = color; invalidate(); }

    /** 0 dashed, 1 solid. */
    public void setLineType(int lineType) { paintOptions.setLineType(lineType); invalidate(); }

    /** Clears the canvas; undo brings the strokes back. */
    public void g() {
        lastPaths = new LinkedHashMap<>(paths);
        path.reset();
        paths.clear();
        changed();
    }

    /** Whether the eraser is on. */
    public boolean h() { return eraserOn; }

    /** Redo. */
    public void i() {
        if (undonePaths.isEmpty()) return;
        MyPath key = new ArrayList<>(undonePaths.keySet()).get(undonePaths.size() - 1);
        paths.put(key, undonePaths.remove(key));
        changed();
    }

    /** Resets all three maps (no undo). */
    public void j() {
        path.reset();
        paths = new LinkedHashMap<>();
        lastPaths = new LinkedHashMap<>();
        undonePaths = new LinkedHashMap<>();
        changed();
    }

    /** Replaces the three maps (copied) and redraws. */
    public void l(Map<MyPath, PaintOptions> newPaths, Map<MyPath, PaintOptions> newLastPaths, Map<MyPath, PaintOptions> newUndonePaths) {
        path.reset();
        paths = newPaths == null ? new LinkedHashMap<>() : new LinkedHashMap<>(newPaths);
        lastPaths = newLastPaths == null ? new LinkedHashMap<>() : new LinkedHashMap<>(newLastPaths);
        undonePaths = newUndonePaths == null ? new LinkedHashMap<>() : new LinkedHashMap<>(newUndonePaths);
        changed();
    }

    /** Toggles the eraser. */
    public void m() {
        eraserOn = !eraserOn;
        paintOptions.setEraserOn(eraserOn);
        invalidate();
    }

    /** Undo: brings back a cleared canvas, else moves the last stroke to undonePaths. */
    public void n() {
        if (paths.isEmpty() && !lastPaths.isEmpty()) {
            paths = new LinkedHashMap<>(lastPaths);
            lastPaths.clear();
            changed();
            return;
        }
        if (paths.isEmpty()) return;
        MyPath key = new ArrayList<>(paths.keySet()).get(paths.size() - 1);
        undonePaths.put(key, paths.remove(key));
        changed();
    }

    private void changed() {
        invalidate();
        if (dataCallback != null) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("paths", paths);
            map.put("lastPaths", lastPaths);
            map.put("undonePaths", undonePaths);
            dataCallback.invoke(map);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (baseWidth == 0 && w > 0 && h > 0) {
            baseWidth = w;
            baseHeight = h;
        }
        if (baseWidth > 0 && w > 0 && h > 0) {
            sizeWidthRate = w / (float) baseWidth;
            sizeHeightRate = h / (float) baseHeight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(bgColor);
        int layer = canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null);
        canvas.scale(sizeWidthRate, sizeHeightRate);
        for (Map.Entry<MyPath, PaintOptions> e : paths.entrySet()) {
            applyPaint(e.getValue());
            canvas.drawPath(e.getKey(), paint);
        }
        applyPaint(paintOptions);
        canvas.drawPath(path, paint);
        canvas.restoreToCount(layer);
    }

    private void applyPaint(PaintOptions o) {
        paint.setColor(o.getColor());
        paint.setAlpha(o.getAlpha());
        paint.setStrokeWidth(o.getStrokeWidth());
        paint.setXfermode(o.isEraserOn() ? CLEAR : null);
        float dash = Math.max(o.getStrokeWidth(), 1f) * 2f;
        paint.setPathEffect(o.getLineType() == 0 && !o.isEraserOn() ? new DashPathEffect(new float[]{dash, dash}, 0f) : null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lock) return false;
        float x = event.getX() / (sizeWidthRate == 0f ? 1f : sizeWidthRate);
        float y = event.getY() / (sizeHeightRate == 0f ? 1f : sizeHeightRate);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = x;
                startY = y;
                path.reset();
                path.moveTo(x, y);
                curX = x;
                curY = y;
                undonePaths.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                path.quadTo(curX, curY, (x + curX) / 2, (y + curY) / 2);
                curX = x;
                curY = y;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(curX, curY);
                if (startX == curX && startY == curY) {
                    // a tap leaves a dot
                    path.lineTo(curX, curY + 2);
                    path.lineTo(curX + 1, curY + 2);
                    path.lineTo(curX + 1, curY);
                }
                paths.put(path, paintOptions);
                path = new MyPath();
                paintOptions = new PaintOptions(paintOptions.getColor(), paintOptions.getStrokeWidth(),
                        paintOptions.getAlpha(), paintOptions.getLineType(), paintOptions.isEraserOn());
                changed();
                return true;
            default:
                return true;
        }
        invalidate();
        return true;
    }
}
