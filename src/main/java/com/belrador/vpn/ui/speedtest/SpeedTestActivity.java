/*
 * Runs a live speed display. initView creates and starts a NetTraffic monitor and gives it a
 * SpeedCallback holding the binding and this activity, and onDestroy stops that monitor.
 * formatSpeed and calcProgress turn a raw speed into a label with a unit and into a progress
 * fraction.
 */
package com.belrador.vpn.ui.speedtest;

import app.ui.BackClickListener;
import com.belrador.vpn.ui.base.AppActivity;

import app.ui.binding.SpeedTestBinding;

import java.math.BigDecimal;

import kotlin.Pair;

public final class SpeedTestActivity extends AppActivity<SpeedTestBinding> {
	public NetTraffic netTraffic;

	@Override
	public void initView(SpeedTestBinding speedTestBinding) {
		netTraffic = new NetTraffic(1);
		getNetTraffic().start();
		speedTestBinding.toolbar.setNavigationOnClickListener(new BackClickListener(this));
		getNetTraffic().setCallback(new SpeedCallback(speedTestBinding, this));
	}

	/**
	 * The thresholds are strict and decimal, and results keep one decimal rounded half up. For
	 * example, 1,500,000 gives ("1.5", "mb/s"), while exactly 1,000,000 falls through to
	 * ("1000.0", "kb/s").
	 */
	public static Pair<String, String> formatSpeed(long speed) {
		String value;
		if (speed > 1000L * 1000 * 1000) {
			value = BigDecimal.valueOf(speed).divide(new BigDecimal(1000L * 1000 * 1000), 1, BigDecimal.ROUND_HALF_UP).toString();
			return new Pair<>(value, "gb/s");
		} else if (speed > 1000L * 1000) {
			value = BigDecimal.valueOf(speed).divide(new BigDecimal(1000L * 1000), 1, BigDecimal.ROUND_HALF_UP).toString();
			return new Pair<>(value, "mb/s");
		} else {
			value = BigDecimal.valueOf(speed).divide(new BigDecimal(1000L), 1, BigDecimal.ROUND_HALF_UP).toString();
			return new Pair<>(value, "kb/s");
		}
	}

	// Maps a speed onto a 0..1 progress curve that saturates quickly
	public final float calcProgress(long speed) {
		// Example: 10,000,000 gives 1 - 0.9^20, about 0.88; 100,000,000 and above give 1.
		return (float) (1.0 - Math.pow(1.0 - (double) Math.min(speed, 100000000) / 100000000, 20));
	}

	public final NetTraffic getNetTraffic() {
		return netTraffic;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the traffic monitor started in initView, which is the only place it is created.
		getNetTraffic().stop();
	}
}
