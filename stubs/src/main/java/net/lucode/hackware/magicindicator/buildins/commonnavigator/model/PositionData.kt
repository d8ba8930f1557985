// Stand-in for MagicIndicator's PositionData: the bounds of one title view in the navigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model

class PositionData(
    @JvmField var mLeft: Int,
    @JvmField var mTop: Int,
    @JvmField var mRight: Int,
    @JvmField var mBottom: Int,
)
