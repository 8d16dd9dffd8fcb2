// Stand-in for the mbg refresh library (com.mbg.library, not served by any registry): a RelativeLayout with pull-down refresh and pull-up load-more around its scrolling child.
package com.mbg.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.mbg.library.DefaultNegativeRefreshers.NegativeRefresherWithNodata;
import com.mbg.library.DefaultPositiveRefreshers.PositiveRefresherWithText;

import java.util.ArrayList;
import java.util.List;

public class RefreshRelativeLayout extends RelativeLayout {
    private static final int NONE = 0;
    private static final int DOWN = 1; // pull down at the top: refresh
    private static final int UP = 2;   // pull up at the bottom: load more

    private final List<IRefreshListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private final int threshold;

    private PositiveRefresherWithText positiveRefresher;
    private NegativeRefresherWithNodata negativeRefresher;
    private TextView header;
    private TextView footer;
    private boolean positiveOverlay;
    private boolean negativeOverlay;
    private boolean negativeEnable = true;

    private int dragMode = NONE;
    private int refreshingMode = NONE;
    private float downY;
    private float offset; // > 0 shows the header, < 0 shows the footer
    private ValueAnimator animator;

    public RefreshRelativeLayout(Context context) {
        this(context, null);
    }

    public RefreshRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        setPositiveRefresher(new PositiveRefresherWithText(false));
        setNegativeRefresher(new NegativeRefresherWithNodata(false));
    }

    public void setPositiveRefresher(PositiveRefresherWithText refresher) {
        positiveRefresher = refresher;
        if (header != null) {
            removeView(header);
        }
        header = refresher.createView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, threshold);
        lp.addRule(ALIGN_PARENT_TOP);
        addView(header, lp);
        applyOffset();
    }

    public void setNegativeRefresher(NegativeRefresherWithNodata refresher) {
        negativeRefresher = refresher;
        if (footer != null) {
            removeView(footer);
        }
        footer = refresher.createView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, threshold);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(footer, lp);
        applyOffset();
    }

    /** true: the header draws over the content; false: the content moves down with the pull. */
    public void setPositiveOverlayUsed(boolean used) {
        positiveOverlay = used;
        applyOffset();
    }

    /** true: the footer draws over the content; false: the content moves up with the pull. */
    public void setNegativeOverlayUsed(boolean used) {
        negativeOverlay = used;
        applyOffset();
    }

    /** false means "no more data": pulling up only shows that text and loads nothing. */
    public void setNegativeEnable(boolean enable) {
        negativeEnable = enable;
        applyOffset();
    }

    public void addRefreshListener(IRefreshListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void positiveRefreshComplete() {
        finish(DOWN);
    }

    public void negativeRefreshComplete() {
        finish(UP);
    }

    private void finish(int mode) {
        if (refreshingMode == mode) {
            refreshingMode = NONE;
            animateTo(0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated children come after the header and footer; keep those on top.
        header.bringToFront();
        footer.bringToFront();
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshingMode != NONE || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfNeeded(ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshingMode != NONE || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch; follow it here.
                downY = ev.getY();
                dragMode = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfNeeded(ev.getY())) {
                    float d = (ev.getY() - downY) / 2f; // half speed feels like resistance
                    offset = dragMode == DOWN ? clamp(d, 0, 2 * threshold) : clamp(d, -2 * threshold, 0);
                    applyOffset();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragMode != NONE) {
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                dragMode = NONE;
                return true;
            default:
                return true;
        }
    }

    /** Starts a drag once the finger moved a little towards an edge the child cannot scroll past. */
    private boolean startDragIfNeeded(float y) {
        if (dragMode != NONE) {
            return true;
        }
        float dy = y - downY;
        // Half the slop, so this runs before the child claims the gesture.
        float slop = touchSlop / 2f;
        View target = findScrollTarget();
        if (dy > slop && (target == null || !target.canScrollVertically(-1))) {
            dragMode = DOWN;
        } else if (dy < -slop && (target == null || !target.canScrollVertically(1))) {
            dragMode = UP;
        } else {
            return false;
        }
        if (animator != null) {
            animator.cancel();
        }
        downY = y - offset * 2f;
        return true;
    }

    private void release(boolean fingerUp) {
        if (fingerUp && dragMode == DOWN && offset >= threshold) {
            refreshingMode = DOWN;
            animateTo(threshold);
            for (IRefreshListener l : new ArrayList<>(listeners)) {
                l.onPositiveRefresh();
            }
        } else if (fingerUp && dragMode == UP && negativeEnable && -offset >= threshold) {
            refreshingMode = UP;
            animateTo(-threshold);
            for (IRefreshListener l : new ArrayList<>(listeners)) {
                l.onNegativeRefresh();
            }
        } else {
            animateTo(0);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            offset = (Float) a.getAnimatedValue();
            applyOffset();
        });
        animator.start();
    }

    /** Moves header, footer and content for the current offset and refreshes the texts. */
    private void applyOffset() {
        if (header == null || footer == null) {
            return;
        }
        boolean overlay = offset > 0 ? positiveOverlay : negativeOverlay;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                child.setTranslationY(overlay ? 0 : offset);
            }
        }
        header.setTranslationY(offset - threshold);
        header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        footer.setTranslationY(offset + threshold);
        footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        positiveRefresher.update(header, refreshingMode == DOWN, offset >= threshold);
        negativeRefresher.update(footer, negativeEnable, refreshingMode == UP, -offset >= threshold);
    }

    /** The first scrolling view inside the content, else the first content child. */
    private View findScrollTarget() {
        View first = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer || child.getVisibility() != VISIBLE) {
                continue;
            }
            View scroller = findScroller(child);
            if (scroller != null) {
                return scroller;
            }
            if (first == null) {
                first = child;
            }
        }
        return first;
    }

    private static View findScroller(View v) {
        if (v instanceof AbsListView || v instanceof ScrollView
                || v instanceof RecyclerView || v instanceof NestedScrollView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScroller(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
