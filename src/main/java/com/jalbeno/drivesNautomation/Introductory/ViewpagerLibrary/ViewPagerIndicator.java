/*
 * Draws a row of page dots for a ViewPager. setViewPager subscribes this view to the pager's page
 * changes and records the current page, and onPageSelected updates that index and redraws.
 * onMeasure sizes the height from the radius and the stroke width. onDraw asks the pager's adapter
 * for the page count on each draw and centres the row both ways. The setters change a paint or the
 * radius and trigger a redraw.
 */
package com.jalbeno.drivesNautomation.Introductory.ViewpagerLibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Banner dots: one circle per page of the bound ViewPager, the current page's circle filled.
 */
public class ViewPagerIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;
    /**
     * Circle radius in pixels; it sets both the height and the spacing.
     */
    private float radius = 3f;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            // Unhooks the previous pager, so its page changes stop moving these dots.
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // Taken from the pager, so the filled dot is right before the first page change.
        currentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // requestLayout is needed because the measured height depends on the radius.
        requestLayout();
        invalidate();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    private int pageCount() {
        // No pager or no adapter counts as zero pages, and then onDraw draws nothing.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With radius 3, stroke width 2 and padding 4 above and below, the height is ceil(6 + 2) +
        // 8 = 16 pixels.
        int height = (int) Math.ceil(2 * radius + strokePaint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        // Circles are one diameter apart (3 radii centre to centre), centred in the view.
        float spacing = 3 * radius;
        // With width 100, radius 3 and 4 pages, spacing is 9 and startX is (100 - 27) / 2 = 36.5,
        // which gives centres at 36.5, 45.5, 54.5 and 63.5.
        float startX = (getWidth() - spacing * (count - 1)) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float cx = startX + i * spacing;
            canvas.drawCircle(cx, cy, radius, i == currentPage ? fillPaint : pagePaint);
            // Skipping a zero width avoids an outline, because Android draws a zero-width stroke
            // as a one-pixel hairline.
            if (strokePaint.getStrokeWidth() > 0) {
                canvas.drawCircle(cx, cy, radius, strokePaint);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only the selected page index matters; scroll offsets are ignored, so the filled dot
        // jumps rather than slides.
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
