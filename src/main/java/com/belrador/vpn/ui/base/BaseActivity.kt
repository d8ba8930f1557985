/*
 * Base screen that builds its view binding by reflection and tracks whether it is in front.
 * onCreate inflates the binding, stores it and calls initView on it. onResume raises
 * foregroundFlow before calling onForeground, and onPause lowers it.
 */
package com.belrador.vpn.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Inflates the screen's binding T (found from the subclass's type argument) and hands it to
 * [initView]. foregroundFlow is true between onResume and onPause.
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    @JvmField
    var binding: T? = null

    val foregroundFlow = MutableStateFlow(false)

    abstract fun T.initView()

    open fun onForeground() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = inflateBinding()
        this.binding = binding
        setContentView(binding.root)
        binding.initView()
    }

    override fun onResume() {
        super.onResume()
        foregroundFlow.value = true
        onForeground()
    }

    override fun onPause() {
        foregroundFlow.value = false
        super.onPause()
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(): T {
        var type: Class<*>? = javaClass
        // Walks up from the runtime class. For B extending A, which extends
        // BaseActivity<XBinding>, B's plain superclass is skipped and A yields XBinding.
        while (type != null) {
            val arg = (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
            if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                // Calls the binding class's generated static inflate(LayoutInflater), hence the
                // null receiver.
                return arg.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
            }
            type = type.superclass
        }
        // Reached when no class along the chain has a ViewBinding as its first type argument.
        throw IllegalStateException("No ViewBinding type argument on $javaClass")
    }
}
