/*
 * Inflates the success layout through its view binding. The close button dismisses first and then
 * calls onClose.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.SubscribeSuccessDialogBinding

/** Shown after a purchase; onClose runs when the user closes it. */
class SubscribeSuccessDialog : DialogFragment() {

    /**
     * Null unless the caller sets it; while null, closing only dismisses.
     */
    var onClose: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SubscribeSuccessDialogBinding.inflate(inflater, container, false)
        binding.closeButton.setOnClickListener {
            dismiss()
            onClose?.invoke()
        }
        return binding.root
    }
}
