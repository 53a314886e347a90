/*
 * Zooms and pans by transforming the whole view with setScaleX/Y and translation, not by changing
 * the drawable's matrix. The scale detector sees every touch event first. One-finger moves only
 * pan outside a pinch and above 1x, and every pan step is clamped. Returning true for each event
 * keeps the whole gesture coming to this view.
 */
package com.jalbeno.drivesNautomation.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An ImageView that zooms with a pinch (1x to 4x) and, while zoomed, pans with one finger as far
 * as the zoomed edges allow.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float lastX, lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The running scale is multiplied by this step's factor and then clamped. For
                // example, 3.5 × 1.5 = 5.25 becomes 4, and 1.2 × 0.5 = 0.6 becomes 1.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                // Re-clamps the current translation against the new, possibly smaller limits, so
                // zooming out pulls a panned view back in. At 1x both limits are 0.
                panBy(0, 0);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Raw coordinates: the view's own coordinates move as it is scaled and panned.
        float x = event.getRawX();
        float y = event.getRawY();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
                && !scaleDetector.isInProgress() && scale > 1f) {
            panBy(x - lastX, y - lastY);
        }
        // These are stored on every event, including down and pinch events, so the first pan step
        // after a finger lands or a pinch ends measures from where the finger is now.
        lastX = x;
        lastY = y;
        return true;
    }

    private void panBy(float dx, float dy) {
        // Scaling about the centre grows each side by size × (scale − 1) / 2. For example, a 200
        // px wide view at 2x can shift up to ±100 px and still cover its original bounds.
        float maxX = getWidth() * (scale - 1f) / 2f;
        float maxY = getHeight() * (scale - 1f) / 2f;
        setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() + dx)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() + dy)));
    }
}
