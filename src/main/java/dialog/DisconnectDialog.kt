/*
 * A dialog fragment with two buttons: cancel only dismisses, while disconnect dismisses first and
 * then calls the callback.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.DisconnectDialogBinding

/** Asks before the VPN is disconnected; onClickContinue runs when the user goes on. */
class DisconnectDialog : DialogFragment() {

    /**
     * Not saved with the fragment's state; while it is null, the disconnect button only dismisses.
     */
    var onClickContinue: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DisconnectDialogBinding.inflate(inflater, container, false)
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.disconnectButton.setOnClickListener {
            dismiss()
            onClickContinue?.invoke()
        }
        return binding.root
    }
}
