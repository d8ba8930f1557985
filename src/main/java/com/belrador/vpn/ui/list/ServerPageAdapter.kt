package com.belrador.vpn.ui.list

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Holds the server pages of the ViewPager; each page is titled by its server type.
 */
class ServerPageAdapter(vararg val pages: ServerPage) : PagerAdapter() {

    override fun getCount() = pages.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        pages[position].binding.root.also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

    override fun getPageTitle(position: Int): CharSequence = pages[position].type.name
}
