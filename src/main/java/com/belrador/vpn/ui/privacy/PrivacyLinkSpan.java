package com.belrador.vpn.ui.privacy;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belrador.vpn.ui.web.WebActivity;

/** The policy link in the privacy text: opens the policy page in WebActivity. */
public final class PrivacyLinkSpan extends ClickableSpan {
	private final Activity activity;

	public PrivacyLinkSpan(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View widget) {
		WebActivity.start(activity, "privacy_policy.html");
	}
}
