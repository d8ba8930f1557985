// Stand-in for MagicIndicator's IPagerTitleView: a page title that shows whether its page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

interface IPagerTitleView {

    fun onSelected(index: Int, totalCount: Int)

    fun onDeselected(index: Int, totalCount: Int)
}
