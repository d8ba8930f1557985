/*
 * A Robolectric test that builds a real CoordinatorLayout with a scrollable 100 px app bar and a
 * child using the behavior under test. It lays them out at 400×800 and checks where the child's
 * top lands.
 */
package app.scroll

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.vpnproxy.flyvpn.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppBarScrollingBehaviorTest {

    /**
     * An empty subclass through which the behavior is created and given its maxOverlap.
     */
    class UnderAppBar : AppBarScrollingBehavior()

    /** Lays a child out under a 100 px app bar that can scroll away completely. */
    private fun layOut(maxOverlap: Int): Pair<AppBarLayout, View> {
        /**
         * Material's AppBarLayout checks for a compatible theme, so the views are built on the app
         * theme.
         */
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val parent = CoordinatorLayout(context)
        val appBar = AppBarLayout(context)
        appBar.addView(View(context), AppBarLayout.LayoutParams(MATCH_PARENT, 100).apply {
            scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        })
        parent.addView(appBar, CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        val child = View(context)
        parent.addView(child, CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
            behavior = UnderAppBar().also { it.maxOverlap = maxOverlap }
        })
        /**
         * Exact 400×800 specs fix the parent's size, so the expected positions are absolute
         * pixels.
         */
        parent.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
        parent.layout(0, 0, 400, 800)
        return appBar to child
    }

    @Test
    fun childSitsUnderAppBarPulledUpByOverlap() {
        val (appBar, child) = layOut(0)
        // With no overlap, the child starts exactly at the bar's bottom, 100.
        assertEquals(100, appBar.bottom)
        assertEquals(appBar.bottom, child.top)

        // Unscrolled, the whole maxOverlap applies.
        val (overlappedBar, overlapped) = layOut(30)
        // With maxOverlap 30, the child starts 30 px higher, at 70.
        assertEquals(overlappedBar.bottom - 30, overlapped.top)
    }
}
