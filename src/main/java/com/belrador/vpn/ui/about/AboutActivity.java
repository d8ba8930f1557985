package com.belrador.vpn.ui.about;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.facebook.internal.b0_2;
import com.belrador.vpn.ui.base.AppActivity;
import com.vpnproxy.flyvpn.R;
import app.ui.binding.AboutBinding;
import n1.LayoutBinding;

public final class AboutActivity extends AppActivity {
	@Override
	public void setupLayout(LayoutBinding layoutBinding) throws PackageManager.NameNotFoundException {
		AboutBinding aboutBinding = (AboutBinding) layoutBinding;
		aboutBinding.toolbar.setNavigationOnClickListener(new b0_2(this));
		Context context = this;
		// Looks up this app's own package; the same versionName fills both the version and the
		// current-version labels.
		PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		String versionName = packageInfo.versionName;
		aboutBinding.version.setText(context.getString(R.string.version_s, versionName));
		aboutBinding.currentVersion.setText(context.getString(R.string.current_version_s, versionName));
	}
}
