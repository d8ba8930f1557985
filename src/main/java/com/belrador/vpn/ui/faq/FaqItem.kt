package com.belrador.vpn.ui.faq

/** One FAQ entry: question and answer string ids, and whether the answer is shown. */
class FaqItem(
    @JvmField val questionId: Int,
    @JvmField val answerId: Int,
    @JvmField var expanded: Boolean = false,
)
