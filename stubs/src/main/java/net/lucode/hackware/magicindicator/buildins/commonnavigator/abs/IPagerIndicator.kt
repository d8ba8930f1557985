// Stand-in for MagicIndicator's IPagerIndicator: marks the selected title, given every title's position.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

interface IPagerIndicator {

    fun onPageSelected(position: Int)

    fun onPositionDataProvide(dataList: List<PositionData>)
}
