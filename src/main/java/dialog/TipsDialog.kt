/*
 * Builds a plain AlertDialog from resources. The OK button has no listener, so pressing it just
 * closes the dialog.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.vpnproxy.flyvpn.R

/** A tip with an OK button. */
class TipsDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.tips_dialog_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
