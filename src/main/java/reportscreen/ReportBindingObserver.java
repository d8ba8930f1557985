package reportscreen;

import androidx.lifecycle.Observer;

import com.module.vpncore.base.VPN;
import com.vpnproxy.flyvpn.R;

import app.ui.binding.ReportBinding;

/**
 * One observer class for the report's two values: 0 receives the VPN state and shows it in the
 * status image, 1 receives whether the report follows a connect and shows it in the title.
 */
public final class ReportBindingObserver implements Observer<Object> {
	private final ReportBinding binding;

	private final int mode;

	public ReportBindingObserver(ReportBinding binding, int mode) {
		this.binding = binding;
		this.mode = mode;
	}

	@Override
	public void onChanged(Object value) {
		if (mode == 0) {
			binding.isConnected.setImageResource(value == VPN.VPNState.CONNECTED
					? R.drawable.ic_report_connected : R.drawable.ic_report_disconnected);
		} else {
			binding.toolbar.setTitle(Boolean.TRUE.equals(value) ? R.string.vpn_connected : R.string.vpn_not_connected);
		}
	}
}
