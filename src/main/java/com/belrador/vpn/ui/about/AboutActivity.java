/*
 * Shows the installed app version on the about screen. initView wires the toolbar back button,
 * reads versionName from the package manager and formats it into two labels through two string
 * resources.
 */
package com.belrador.vpn.ui.about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.ui.BackClickListener;
import com.belrador.vpn.ui.base.AppActivity;
import com.vpnproxy.flyvpn.R;
import app.ui.binding.AboutBinding;

public final class AboutActivity extends AppActivity<AboutBinding> {
	@Override
	public void initView(AboutBinding aboutBinding) {
		aboutBinding.toolbar.setNavigationOnClickListener(new BackClickListener(this));
		PackageInfo packageInfo;
		try {
			packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// The name looked up is this app's own package, so a NameNotFoundException is rethrown
			// unchecked instead of being handled.
			throw new IllegalStateException(e);
		}
		String versionName = packageInfo.versionName;
		aboutBinding.version.setText(getString(R.string.version_s, versionName));
		aboutBinding.currentVersion.setText(getString(R.string.current_version_s, versionName));
	}
}
