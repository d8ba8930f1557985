/*
 * Handles clicks on the speed test result screen. The action is picked by the mode given at
 * construction, so one class can serve several buttons on that screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.belrador.vpn.ui.test.TestSpeedActivity;
import com.belrador.vpn.ui.test.TestSpeedResultActivity;

public final class TestSpeedClickListener implements View.OnClickListener {
    public final int mode;
    public final TestSpeedResultActivity activity;
    @Override
    public final void onClick(View view) {
        // Mode 0 goes back, mode 1 runs the test again (retest), and any other value closes the result (done).
        switch (mode) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // Opening a fresh test screen and then finishing this one puts the new test in
                // place of the result screen.
                activity.startActivity(new Intent(activity, TestSpeedActivity.class));
                activity.finish();
                return;
            default:
                activity.finish();
                return;
        }
    }

    public TestSpeedClickListener(TestSpeedResultActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
