/*
 * Draws a circular progress indicator: a light grey full ring with a dark blue arc laid over it,
 * starting at the top. setProgress may be called from a download thread; it stores the sweep and
 * posts a redraw. onDraw sizes the stroke from the view's current size on every draw.
 */
package zad.arabiait.com.zad.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The download circle: a grey rim with an arc over it, progress degrees long (360 is complete).
 */
public class ProgressWheel extends View {
    int progress = 0;
    int barLength = 0;
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(Color.LTGRAY);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setColor(Color.rgb(0x09, 0x39, 0x63));
    }

    public void setBarLength(int barLength) {
        this.barLength = barLength;
    }

    /**
     * May be called from any thread.
     */
    public void setProgress(int degrees) {
        progress = degrees;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the shorter side, and at least 2 px. A 100×80 view gets an 8 px
        // stroke and bounds of (8, 8, 92, 72), inset so the stroke stays inside the view.
        float width = Math.max(2, Math.min(getWidth(), getHeight()) / 10f);
        rimPaint.setStrokeWidth(width);
        barPaint.setStrokeWidth(width);
        bounds.set(width, width, getWidth() - width, getHeight() - width);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        // Angle -90 is twelve o'clock and the sweep runs clockwise, so a progress of 180 fills the
        // right half.
        canvas.drawArc(bounds, -90, progress, false, barPaint);
    }
}
