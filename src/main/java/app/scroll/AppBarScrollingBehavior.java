/*
 * Places a CoordinatorLayout child beneath the AppBarLayout it depends on and lifts it by an
 * overlap that shrinks as the app bar scrolls. onMeasureChild sizes a match_parent or wrap_content
 * child to the room below the app bar plus its scroll range. layoutChild then positions the child
 * by gravity and subtracts getAppBarOverlap, which turns the app bar behavior's current offset
 * into 0 to maxOverlap pixels.
 */
package app.scroll;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.ChildOffsetBehavior;

import java.util.List;

/**
 * Lays out a child below the app bar it depends on and pulls it up by 0 to maxOverlap pixels.
 */
public abstract class AppBarScrollingBehavior extends ChildOffsetBehavior<View> {

    /**
     * Largest lift in pixels; at 0 getAppBarOverlap returns 0 without reading the app bar.
     */
    public int maxOverlap;

    /**
     * Scratch area for the child in layoutChild, overwritten on every pass along with outRect.
     */
    public final Rect tempRect = new Rect();
    public final Rect outRect = new Rect();
    /**
     * Gap between the app bar's bottom and the child's gravity-placed top, measured before the
     * overlap is subtracted; set to 0 when there is no app bar.
     */
    public int childOffset = 0;

    public AppBarScrollingBehavior() {
        super();
    }

    public AppBarScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // A true result makes the CoordinatorLayout lay the child out after the app bar, so the
        // app bar's bottom is final when layoutChild reads it.
        return dependency instanceof AppBarLayout;
    }

    /** Only app bars are dependencies, so the first one is the app bar. */
    private static AppBarLayout findFirstDependency(List<View> dependencies) {
        // Returns null for an empty list, which both callers treat as having no app bar.
        return dependencies.isEmpty() ? null : (AppBarLayout) dependencies.get(0);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed,
                                  int parentHeightMeasureSpec, int heightUsed) {
        // Only match_parent and wrap_content heights are resized here; a fixed height reaches
        // return false and gets the CoordinatorLayout's default measuring.
        final int childLpHeight = child.getLayoutParams().height;

        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
                || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {

            // A match_parent/wrap_content child is measured against the app bar's scroll range
            final List<View> dependencies = parent.getDependencies(child);
            final AppBarLayout appBarLayout = findFirstDependency(dependencies);

            if (appBarLayout != null) {
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);

                if (availableHeight > 0) {
                    // An app bar that fits system windows gets the top and bottom insets added to
                    // the available height; with no insets recorded yet, the height stays as
                    // given.
                    if (ViewCompat.getFitsSystemWindows(appBarLayout)) {
                        final WindowInsetsCompat insets = parent.getLastWindowInsets();
                        if (insets != null) {
                            availableHeight += insets.getSystemWindowInsetTop() + insets.getSystemWindowInsetBottom();
                        }
                    }
                } else {
                    // No height was given, so fall back to the parent's height.
                    availableHeight = parent.getHeight();
                }

                // The child gets the room below the app bar plus what the app bar can scroll away,
                // e.g. 1000 available, scroll range 200 and app bar height 300 give 1000 + 200 -
                // 300 = 900.
                final int height = availableHeight + appBarLayout.getTotalScrollRange() - appBarLayout.getMeasuredHeight();
                // match_parent must take exactly that height, while wrap_content may take up to
                // it.
                final int heightSpec = (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT)
                        ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;

                parent.onMeasureChild(
                        child,
                        parentWidthMeasureSpec,
                        widthUsed,
                        View.MeasureSpec.makeMeasureSpec(height, heightSpec),
                        heightUsed);

                return true;
            }
        }

        return false;
    }

    @Override
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        final List<View> dependencies = parent.getDependencies(child);
        final View view = findFirstDependency(dependencies);

        if (view != null) {
            final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            final Rect available = tempRect;

            // The area starts at the app bar's bottom and is one parent height tall, so with
            // parent height 1000, no padding or margins and the app bar bottom at 300 it spans 300
            // to 1300.
            available.set(
                    parent.getPaddingLeft() + lp.leftMargin,
                    view.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    parent.getHeight() + view.getBottom() - parent.getPaddingBottom() - lp.bottomMargin);

            final WindowInsetsCompat insets = parent.getLastWindowInsets();
            if (insets != null) {
                if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
                    // If we're set to handle insets but this child isn't, then it has been measured as if
                    // there are no insets. We need to lay it out to match horizontally.
                    // Top and bottom are already handled in the logic above
                    available.left += insets.getSystemWindowInsetLeft();
                    available.right -= insets.getSystemWindowInsetRight();
                }
            }

            final Rect out = outRect;
            int gravity = lp.gravity;
            if(gravity == Gravity.NO_GRAVITY)
                gravity = Gravity.START | Gravity.TOP;
            Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), available, out, layoutDirection);

            final int overlap = getAppBarOverlap(view);
            child.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);
            // With top gravity this equals the top margin, e.g. 16 for a 16-pixel margin.
            childOffset = out.top - view.getBottom();
        } else {
            parent.onLayoutChild(child, layoutDirection);
            childOffset = 0;
        }
    }

    public final int getAppBarOverlap(View dependency) {
        if (this.maxOverlap != 0) {
            float overlapRatio = 0F;
            if (dependency instanceof AppBarLayout) {
                final AppBarLayout abl = (AppBarLayout) dependency;
                final int totalScrollRange = abl.getTotalScrollRange();
                final int preScrollDown = getDownNestedPreScrollRange(abl);
                int offsetY = 0;
                // The offset is read only from a standard AppBarLayout.Behavior; any other
                // behavior leaves offsetY at 0, which gives a ratio of 1.
                if (((CoordinatorLayout.LayoutParams)abl.getLayoutParams()).getBehavior() instanceof AppBarLayout.Behavior){
                    offsetY = ((AppBarLayout.Behavior)((CoordinatorLayout.LayoutParams)abl.getLayoutParams()).getBehavior()).getTopAndBottomOffset();
                }
                // Once the remaining scroll, totalScrollRange + offsetY, falls to the pre-scroll
                // range or below, the ratio stays 0: range 200, pre-scroll 50 and offset -160
                // leave 40, so no overlap.
                if (preScrollDown == 0 || (totalScrollRange + offsetY) > preScrollDown) {
                    // Range 200, pre-scroll 50 and offset -100 give 1 + (-100 / 150), about 0.33;
                    // offset 0 gives 1, the full overlap.
                    final int availScrollRange = totalScrollRange - preScrollDown;
                    if (availScrollRange != 0) {
                        // If there is any scroll range then we can use the overlap ratio
                        overlapRatio = 1F + ((float)offsetY) / availScrollRange;
                    }
                }
            }
            // The product is truncated and clamped to 0..maxOverlap, so maxOverlap 40 and a ratio
            // of 0.33 give 13 pixels.
            return MathUtils.clamp(
                    (int) (overlapRatio * this.maxOverlap),
                    0,
                    this.maxOverlap
            );
        } else {
            return 0;
        }
    }

}
