// Stand-in for outside code that is not served here (the com.divyanshu.draw drawing library).
package com.divyanshu.draw.widget;

import android.graphics.Color;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/** How one stroke is painted. lineType: 0 dashed, 1 solid. alpha: 0..255. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaintOptions implements Serializable {
    private static final long serialVersionUID = 1L;

    private int color = Color.BLACK;
    private float strokeWidth = 8f;
    private int alpha = 255;
    private int lineType = 1;
    private boolean eraserOn = false;

    public PaintOptions() {
    }

    public PaintOptions(int color, float strokeWidth, int alpha, int lineType, boolean eraserOn) {
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.alpha = alpha;
        this.lineType = lineType;
        this.eraserOn = eraserOn;
    }

    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public float getStrokeWidth() { return strokeWidth; }
    public void setStrokeWidth(float strokeWidth) { this.strokeWidth = strokeWidth; }
    public int getAlpha() { return alpha; }
    public void setAlpha(int alpha) { this.alpha = alpha; }
    public int getLineType() { return lineType; }
    public void setLineType(int lineType) { this.lineType = lineType; }
    public boolean isEraserOn() { return eraserOn; }
    public void setEraserOn(boolean eraserOn) { this.eraserOn = eraserOn; }
}
