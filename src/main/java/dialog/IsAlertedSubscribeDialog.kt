package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.vpnproxy.flyvpn.R

/** Tells the user a subscription is already active, instead of opening the subscribe screen again. */
class IsAlertedSubscribeDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.is_alerted_subscribe_title)
            .setMessage(R.string.is_alerted_subscribe_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
