package com.belrador.vpn.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Plain container that ad views are added to. */
class AdContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
