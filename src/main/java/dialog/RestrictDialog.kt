/*
 * Inflates the restriction layout through its view binding. The OK button only dismisses, and
 * nothing is reported back to the caller.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.RestrictDialogBinding

/** Tells the user the VPN is not available in their region. */
class RestrictDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RestrictDialogBinding.inflate(inflater, container, false)
        binding.okButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
