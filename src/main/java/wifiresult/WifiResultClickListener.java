package wifiresult;

import android.content.Intent;
import android.view.View;

import com.belrador.vpn.ui.boost.PhoneBoostActivity;
import com.belrador.vpn.ui.test.TestSpeedActivity;
import com.belrador.vpn.ui.wifi.WifiResultActivity;

/**
 * One class serves the Wi-Fi result's three controls: 0 goes back, 1 opens the speed test, any
 * other value opens phone boost.
 */
public final class WifiResultClickListener implements View.OnClickListener {
    public final WifiResultActivity activity;
    public final int mode;

    public WifiResultClickListener(WifiResultActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            activity.onBackPressed();
            return;
        }
        activity.startActivity(new Intent(activity, mode == 1 ? TestSpeedActivity.class : PhoneBoostActivity.class));
        // Finishing after the start keeps this result screen off the back stack.
        activity.finish();
    }
}
