/*
 * Draws one circle per page of a bound ViewPager and a filled circle over the current page, and
 * turns touches on itself into paging. setViewPager registers this view as the pager's listener.
 * onPageScrolled and onPageSelected then update currentPage, pageOffset and selectedPage, and
 * onDraw reads them. snap chooses whether the filled circle slides with the scroll or jumps on
 * selection. Each callback is then forwarded to the optional pageListener. Drawing and touch
 * handling need a pager with an adapter, and setCurrentItem throws until one is bound.
 */
package com.braravia.asiamalls.widget;

import a.b.j.j.q;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.dialog2.ParcelMarker;
import app.dialog2.SavedStateCreator;
import app.pager.PageChangeListener;

import sg.com.asiamalls.android.R;

public class CirclePageIndicator extends View implements PageChangeListener {
    /**
     * Marks lastMotionX and activePointerId as tracking no pointer yet.
     */
    private static final int INVALID_POINTER = -1;
    public boolean centered;
    public final Paint fillPaint;
    public float lastMotionX;
    public int activePointerId;
    /**
     * Set once a move exceeds touchSlop; until then an up or cancel counts as a tap.
     */
    public boolean isDragging;
    public int orientation;
    public final Paint pagePaint;
    public float radius;
    /**
     * Receives every pager callback after this view updates itself, because setViewPager takes the
     * pager's only listener slot.
     */
    public ViewPager.OnPageChangeListener pageListener;
    /**
     * Page at the leading edge of the current scroll; together with pageOffset it places the
     * filled circle when snap is false.
     */
    public int currentPage;
    public float pageOffset;
    /**
     * Last pager scroll state; onPageSelected moves the circle at once only when this is 0, idle.
     */
    public int scrollState;
    public boolean snap;
    public final Paint strokePaint;
    public int touchSlop;
    public ViewPager viewPager;
    /**
     * Page last accepted by onPageSelected; it places the filled circle when snap is true.
     */
    public int selectedPage;

    public CirclePageIndicator(Context context) {
        this(context, null, R.attr.vpiCirclePageIndicatorStyle);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.vpiCirclePageIndicatorStyle);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so all three paints draw smoothed edges.
        this.pagePaint = new Paint(1);
        this.strokePaint = new Paint(1);
        this.fillPaint = new Paint(1);
        this.lastMotionX = INVALID_POINTER;
        this.activePointerId = INVALID_POINTER;
        // In the layout editor, resources and attributes are skipped, so radius stays 0 and the
        // paints keep their defaults.
        if (isInEditMode()) {
            return;
        }
        Resources resources = getResources();
        int defaultPageColor = resources.getColor(R.color.default_circle_indicator_page_color);
        int defaultFillColor = resources.getColor(R.color.default_circle_indicator_fill_color);
        int defaultOrientation = resources.getInteger(R.integer.default_circle_indicator_orientation);
        int defaultStrokeColor = resources.getColor(R.color.default_circle_indicator_stroke_color);
        float defaultStrokeWidth = resources.getDimension(R.dimen.default_circle_indicator_stroke_width);
        float defaultRadius = resources.getDimension(R.dimen.default_circle_indicator_radius);
        boolean defaultCentered = resources.getBoolean(R.bool.default_circle_indicator_centered);
        boolean defaultSnap = resources.getBoolean(R.bool.default_circle_indicator_snap);
        // The numeric indices below are positions in R.styleable.CirclePageIndicator and must follow
        // that array's order.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator, defStyle, 0);
        this.centered = array.getBoolean(2, defaultCentered);
        this.orientation = array.getInt(0, defaultOrientation);
        this.pagePaint.setStyle(Paint.Style.FILL);
        this.pagePaint.setColor(array.getColor(4, defaultPageColor));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(array.getColor(7, defaultStrokeColor));
        this.strokePaint.setStrokeWidth(array.getDimension(8, defaultStrokeWidth));
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(array.getColor(3, defaultFillColor));
        this.radius = array.getDimension(5, defaultRadius);
        this.snap = array.getBoolean(6, defaultSnap);
        Drawable background = array.getDrawable(1);
        if (background != null) {
            setBackgroundDrawable(background);
        }
        array.recycle();
        // touchSlop is the distance a move must exceed before onTouchEvent starts dragging the
        // pager.
        this.touchSlop = q.b(ViewConfiguration.get(context));
    }

    /**
     * Short-axis size is one circle diameter plus padding and 1 px. Example: radius 6 with no
     * padding gives 13, and an at-most limit of 10 cuts it to 10.
     */
    public final int measureHeight(int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        // 1073741824 is MeasureSpec.EXACTLY, so an exact size passes through unchanged;
        // -2147483648 below is AT_MOST.
        if (mode == 1073741824) {
            return size;
        }
        int result = (int)(1.0F + (getPaddingTop() + this.radius * 2.0F + getPaddingBottom()));
        if (mode == -2147483648) {
            return Math.min(result, size);
        }
        return result;
    }

    public final int measureWidth(int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        // With no bound pager, the spec size is returned as given, whatever the mode.
        if (mode == 1073741824 || this.viewPager == null) {
            return size;
        }
        int count = this.viewPager.getAdapter().getCount();
        // Example: 3 pages, radius 6, no padding gives 3 * 12 + 2 * 6 + 1 = 49: one diameter per
        // circle plus one radius between neighbors.
        int result = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * this.radius + (count - 1) * this.radius + 1.0F);
        if (mode == -2147483648) {
            return Math.min(result, size);
        }
        return result;
    }

    public int getFillColor() {
        return this.fillPaint.getColor();
    }

    public int getOrientation() {
        return orientation;
    }

    public int getPageColor() {
        return this.pagePaint.getColor();
    }

    public float getRadius() {
        return radius;
    }

    public int getStrokeColor() {
        return this.strokePaint.getColor();
    }

    public float getStrokeWidth() {
        return this.strokePaint.getStrokeWidth();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.viewPager == null) {
            return;
        }
        int count = this.viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        // A currentPage beyond the adapter size is pulled back through the pager. This frame is
        // skipped, and the invalidate in setCurrentItem brings the next one.
        if (this.currentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }
        int longSize;
        int longPaddingBefore;
        int shortPaddingBefore;
        // Orientation 0 lays the circles along the width, with top padding on the short axis;
        // otherwise they run along the height, with left padding on the short axis.
        if (orientation == 0) {
            longSize = getWidth();
            longPaddingBefore = getPaddingLeft();
            getPaddingRight();
            shortPaddingBefore = getPaddingTop();
        } else {
            longSize = getHeight();
            longPaddingBefore = getPaddingTop();
            getPaddingBottom();
            shortPaddingBefore = getPaddingLeft();
        }
        // Circle centers are 5 radii apart, which leaves 3 radii between edges.
        float spacing = radius * 5.0F;
        float shortOffset = shortPaddingBefore + radius;
        float longOffset = longPaddingBefore + radius;
        if (centered) {
            // Example: width 400, 3 pages, radius 6, spacing 30. Half the row is (2 * 30 + 36) / 2
            // = 48, so the first center is 200 - 48 + 1.2 + 40 = 193.2, followed by 223.2 and
            // 253.2. Leading padding plays no part here.
            longOffset = radius / 5.0F * 1.0F + (longSize / 2.0F - ((count - 1) * spacing + count * 2 * radius) / 2.0F) + 40.0F;
        }
        float pageFillRadius = radius;
        // With a stroke, the fill shrinks by half the stroke width so the ring at full radius
        // covers its edge; stroke 2 and radius 6 give a fill of 5.
        if (strokePaint.getStrokeWidth() > 0.0F) {
            pageFillRadius -= strokePaint.getStrokeWidth() / 2.0F;
        }
        for (int page = 0; page < count; page++) {
            float drawLong = longOffset + page * spacing;
            float drawX;
            float drawY;
            if (orientation == 0) {
                drawX = drawLong;
                drawY = shortOffset;
            } else {
                drawX = shortOffset;
                drawY = drawLong;
            }
            // A fully transparent page color skips the fill. The ring is drawn only when a stroke
            // has shrunk the fill.
            if (pagePaint.getAlpha() > 0) {
                canvas.drawCircle(drawX, drawY, pageFillRadius, pagePaint);
            }
            if (pageFillRadius != radius) {
                canvas.drawCircle(drawX, drawY, radius, strokePaint);
            }
        }
        // Example without snap: currentPage 1, pageOffset 0.5 and spacing 30 put the filled circle
        // 45 past the first center, halfway between pages 1 and 2. With snap, it stays on
        // selectedPage until the next selection.
        float selectedOffset = (this.snap ? this.selectedPage : this.currentPage) * spacing;
        if (!this.snap) {
            selectedOffset += this.pageOffset * spacing;
        }
        float drawX;
        float drawY;
        if (orientation == 0) {
            drawX = selectedOffset + longOffset;
            drawY = shortOffset;
        } else {
            drawX = shortOffset;
            drawY = selectedOffset + longOffset;
        }
        // Drawn last, so it covers the page circle beneath it.
        canvas.drawCircle(drawX, drawY, this.radius, this.fillPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When vertical, the width spec gets the short-axis size and the height spec the long-axis
        // size.
        if (orientation == 0) {
            setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        } else {
            setMeasuredDimension(measureHeight(widthMeasureSpec), measureWidth(heightMeasureSpec));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        this.scrollState = state;
        if (this.pageListener != null) {
            this.pageListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Fires repeatedly during a scroll, and each call redraws so an unsnapped circle follows
        // the motion.
        this.currentPage = position;
        this.pageOffset = positionOffset;
        invalidate();
        if (this.pageListener != null) {
            this.pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // While a scroll runs with snap off, onPageScrolled already moves the circle, so the
        // selection is left to it.
        if ((this.snap) || (this.scrollState == 0)) {
            this.currentPage = position;
            this.selectedPage = position;
            invalidate();
        }
        if (this.pageListener != null) {
            this.pageListener.onPageSelected(position);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast relies on onSaveInstanceState having produced a SavedState. Both page fields
        // take the saved page.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.selectedPage = savedState.currentPage;
        this.currentPage = savedState.currentPage;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        // Only currentPage is saved; selectedPage is rebuilt from it on restore.
        savedState.currentPage = this.currentPage;
        return savedState;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Handling in View comes first; the paging logic runs only when super leaves the event
        // unconsumed.
        if (super.onTouchEvent(ev)) {
            return true;
        }
        if ((this.viewPager == null) || (this.viewPager.getAdapter().getCount() == 0)) {
            return false;
        }
        // Masking with 0xFF strips the pointer index bits, so the pointer actions match their
        // plain constants.
        int action = ev.getAction() & 0xFF;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.activePointerId = ev.getPointerId(0);
                this.lastMotionX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE: {
                // Reads the tracked pointer, so a finger that took over tracking continues the
                // drag.
                float x = ev.getX(ev.findPointerIndex(this.activePointerId));
                float deltaX = x - this.lastMotionX;

                if ((!this.isDragging) && (Math.abs(deltaX) > this.touchSlop)) {
                    this.isDragging = true;
                }
                if (this.isDragging) {
                    // lastMotionX advances only while dragging, so the first drag step includes
                    // the slop distance.
                    this.lastMotionX = x;
                    // A fake drag is begun on demand; if the pager refuses it, the move is
                    // ignored.
                    if ((this.viewPager.isFakeDragging()) || (this.viewPager.beginFakeDrag()))
                        this.viewPager.fakeDragBy(deltaX);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (!this.isDragging) {
                    int count = this.viewPager.getAdapter().getCount();
                    // Example: width 300 gives bounds 150 - 50 = 100 and 150 + 50 = 200. A tap
                    // left of 100 goes back, a tap right of 200 goes forward, and the middle third
                    // does nothing.
                    float width = getWidth();
                    float halfWidth = width / 2.0F;
                    float sixthWidth = width / 6.0F;
                    // A tap on either side of the indicator moves one page.
                    if ((this.currentPage > 0) && (ev.getX() < halfWidth - sixthWidth)) {
                        // A cancel inside a side zone is consumed without changing the page.
                        if (action != MotionEvent.ACTION_CANCEL)
                            this.viewPager.setCurrentItem(this.currentPage - 1);
                        return true;
                    }
                    if ((this.currentPage < count - 1) && (ev.getX() > halfWidth + sixthWidth)) {
                        if (action != MotionEvent.ACTION_CANCEL)
                            this.viewPager.setCurrentItem(this.currentPage + 1);
                        return true;
                    }
                }
                // Reached after a drag, or after a tap in the middle third or beyond the first or
                // last page. It clears the drag state and ends any fake drag so the pager settles.
                this.isDragging = false;
                this.activePointerId = -1;
                if (this.viewPager.isFakeDragging())
                    this.viewPager.endFakeDrag();
                break;
            // A new finger takes over tracking, and its position becomes the new reference.
            case MotionEvent.ACTION_POINTER_DOWN: {
                int index = ev.getActionIndex();
                this.lastMotionX = ev.getX(index);
                this.activePointerId = ev.getPointerId(index);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int pointerIndex = ev.getActionIndex();
                if (ev.getPointerId(pointerIndex) == this.activePointerId) {
                    // When the tracked finger lifts, tracking moves to pointer index 0 or 1,
                    // whichever is not lifting.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    this.activePointerId = ev.getPointerId(newPointerIndex);
                }
                this.lastMotionX = ev.getX(ev.findPointerIndex(this.activePointerId));
                break;
            }
            default:
                break;
        }
        // Every handled action reports consumed, so the rest of the gesture keeps arriving here.
        return true;
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }

    /**
     * Moves the pager and sets currentPage at once, before any scroll callback arrives.
     */
    public void setCurrentItem(int item) {
        if (this.viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        this.viewPager.setCurrentItem(item);
        this.currentPage = item;
        invalidate();
    }

    public void setFillColor(int fillColor) {
        this.fillPaint.setColor(fillColor);
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageListener = listener;
    }

    public void setOrientation(int orientation) {
        // Only 0 and 1 reach the assignment; any other value throws before the field changes.
        switch (orientation) {
            default:
                throw new IllegalArgumentException("Orientation must be either HORIZONTAL or VERTICAL.");
            case 0:
            case 1:
        }
        this.orientation = orientation;
        // Requests layout, not just a redraw, because measuring swaps axes with orientation.
        requestLayout();
    }

    public void setPageColor(int pageColor) {
        this.pagePaint.setColor(pageColor);
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokePaint.setColor(strokeColor);
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public void setViewPager(ViewPager view) {
        // Binding the same pager again does nothing.
        if (this.viewPager == view) {
            return;
        }
        if (this.viewPager != null) {
            this.viewPager.setOnPageChangeListener(null);
        }
        // The adapter is required because drawing, measuring and touch handling read its count.
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        this.viewPager = view;
        // This replaces any listener set earlier on the pager this way. Code that needs the
        // callbacks should use this view's setOnPageChangeListener instead.
        this.viewPager.setOnPageChangeListener(this);
        invalidate();
    }

    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        public int currentPage;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            // Written after the parent state; the parcel constructor reads it back from that same
            // position.
            parcel.writeInt(this.currentPage);
        }

        public SavedState(Parcel parcel, ParcelMarker marker) {
            super(parcel);
            this.currentPage = parcel.readInt();
        }
    }
}
