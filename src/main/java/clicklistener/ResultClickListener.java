package clicklistener;

import android.content.Intent;
import android.view.View;

import com.belrador.vpn.ui.boost.PhoneBoostResultActivity;
import com.belrador.vpn.ui.test.TestSpeedActivity;
import com.belrador.vpn.ui.wifi.WifiScanActivity;

/**
 * One class serves the boost result's three controls: 0 goes back, 1 opens Wi-Fi scan, any other
 * value opens the speed test.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final PhoneBoostResultActivity activity;
    public final int mode;

    public ResultClickListener(PhoneBoostResultActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            activity.onBackPressed();
            return;
        }
        activity.startActivity(new Intent(activity, mode == 1 ? WifiScanActivity.class : TestSpeedActivity.class));
        // Finishing after the start keeps this result screen off the back stack.
        activity.finish();
    }
}
