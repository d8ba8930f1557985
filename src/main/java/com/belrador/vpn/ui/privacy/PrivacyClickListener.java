package com.belrador.vpn.ui.privacy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrador.vpn.common.Preferences;
import com.belrador.vpn.common.PreferencesKt;
import com.belrador.vpn.ui.start.StartActivity;

/** The privacy screen's buttons: 0 closes it, 1 stores the consent and goes on through the start screen. */
public final class PrivacyClickListener implements View.OnClickListener {
	private final Activity activity;

	private final int action;

	public PrivacyClickListener(Activity activity, int action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public void onClick(View view) {
		if (action == 1) {
			PreferencesKt.setPrivacyAccepted(Preferences.INSTANCE, true);
			activity.startActivity(new Intent(activity, StartActivity.class));
		}
		activity.finish();
	}
}
