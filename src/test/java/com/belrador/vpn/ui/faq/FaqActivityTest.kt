/*
 * Launches FaqActivity, checks that its list holds three entries, and checks that tapping the
 * first row toggles its answer between gone and visible.
 */
package com.belrador.vpn.ui.faq

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FaqActivityTest {

    @Test
    fun tapExpandsThenCollapsesTheAnswer() {
        val list = Robolectric.buildActivity(FaqActivity::class.java).setup().get().binding!!.list
        // Idled so the RecyclerView lays out its rows before the adapter and view holders are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, list.adapter!!.itemCount)
        // Kept as a lambda so the holder is looked up again after each tap, in case the row is
        // rebound.
        val answer = { (list.findViewHolderForAdapterPosition(0) as FaqAdapter.FaqViewHolder).binding.answer }
        assertEquals(View.GONE, answer().visibility)

        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, answer().visibility)

        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, answer().visibility)
    }
}
