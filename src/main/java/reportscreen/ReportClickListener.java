/*
 * Each instance serves one control, chosen by its mode. onClick either goes back through the
 * activity or starts a screen on top of the report.
 */
package reportscreen;

import android.content.Intent;
import android.view.View;

import com.belrador.vpn.ui.boost.PhoneBoostActivity;
import com.belrador.vpn.ui.report.ReportActivity;
import com.belrador.vpn.ui.test.TestSpeedActivity;
import com.belrador.vpn.ui.wifi.WifiScanActivity;

/** The report screen's controls: 0 goes back, 1 opens Wi-Fi security, 2 phone boost, 3 the speed test. */
public final class ReportClickListener implements View.OnClickListener {
	private final ReportActivity activity;

	private final int mode;

	public ReportClickListener(ReportActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public void onClick(View view) {
		if (mode == 0) {
			activity.onBackPressed();
			return;
		}
		// Any mode other than 1 or 2 lands here as the speed test; for example, mode 5 starts
		// TestSpeedActivity.
		Class<?> target = mode == 1 ? WifiScanActivity.class : mode == 2 ? PhoneBoostActivity.class : TestSpeedActivity.class;
		activity.startActivity(new Intent(activity, target));
	}
}
