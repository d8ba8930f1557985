/*
 * Sets up the privacy screen. Three message views get bullet-prefixed text, and the first
 * occurrence of the privacy policy phrase in the policy text becomes a clickable PrivacyLinkSpan.
 * The close and agree buttons each get a PrivacyClickListener built with a different integer.
 */
package com.belrador.vpn.ui.privacy;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import com.belrador.vpn.ui.base.AppActivity;
import com.vpnproxy.flyvpn.R;
import app.ui.binding.PrivacyBinding;
import kotlin.text.StringsKt;

public final class PrivacyActivity extends AppActivity<PrivacyBinding> {
	@Override
	public void initView(PrivacyBinding privacyBinding) {
		privacyBinding.privacyMessage3.setText(createBulletText(R.string.privacy_message_3));
		privacyBinding.privacyMessage4.setText(createBulletText(R.string.privacy_message_4));
		privacyBinding.privacyMessage5.setText(createBulletText(R.string.privacy_message_5));
		SpannableStringBuilder textWithLink = new SpannableStringBuilder(privacyBinding.privacyPolicyText.getText());
		String linkText = getString(R.string.privacy_policy);
		// This is a case-sensitive search for the first match from index 0. If the phrase is
		// absent the result is negative, and the text is set back unchanged with no link.
		int startIndex = StringsKt.indexOf(textWithLink, linkText, 0, false);
		if (startIndex >= 0) {
			int endIndex = startIndex + linkText.length();
			PrivacyLinkSpan span = new PrivacyLinkSpan(this);
			// Text inserted at either edge would not extend the link.
			textWithLink.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		privacyBinding.privacyPolicyText.setText(textWithLink);
		// Without LinkMovementMethod the TextView would not pass taps on to the span.
		privacyBinding.privacyPolicyText.setMovementMethod(LinkMovementMethod.getInstance());
		privacyBinding.closeButton.setOnClickListener(new PrivacyClickListener(this, 0));
		privacyBinding.agreeButton.setOnClickListener(new PrivacyClickListener(this, 1));
	}

	// Prefixes the string resource with a bullet tinted in the primary color
	public final CharSequence createBulletText(int stringId) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		int color = ContextCompat.getColor(this, R.color.colorPrimary);
		// The range 0 to 1 covers only the bullet glyph, so the space after it and the message
		// keep the default color.
		builder.append("● ").setSpan(new ForegroundColorSpan(color), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.append(getString(stringId));
		return builder;
	}
}
