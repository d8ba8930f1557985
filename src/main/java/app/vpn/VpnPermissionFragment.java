/*
 * Asks for VPN consent as soon as it is created, reports the outcome to its listener, then removes
 * itself. When prepare returns an intent, the system consent screen is launched with request code
 * 1198, and onActivityResult turns RESULT_OK into true. Otherwise true is delivered at once. The
 * listener must be set before onCreate runs, or the result is dropped.
 */
package app.vpn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class VpnPermissionFragment extends Fragment {
    public Listener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null intent means the VPN permission is already granted.
        Intent intent = VpnService.prepare(requireContext());
        if (intent != null) startActivityForResult(intent, 1198, null);
        else deliverResult(true);
    }

    public final void deliverResult(boolean result) {
        var listener = this.listener;
        if (listener != null) listener.onResult(result);

        // commitAllowingStateLoss lets the removal go through without an exception even if the
        // host's state has already been saved.
        var fm = getFragmentManager();
        if (fm != null) {
            var tx = fm.beginTransaction();
            tx.remove(this);
            tx.commitAllowingStateLoss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results carrying any other request code are ignored here.
        if (requestCode == 1198) {
            deliverResult(resultCode == Activity.RESULT_OK);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Retaining the instance keeps this fragment and its listener across activity recreation
        // while consent is pending.
        setRetainInstance(true);
    }

    public interface Listener {
        void onResult(boolean result);
    }
}
