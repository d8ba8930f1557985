package com.belrador.vpn.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import ac.TrackingWebViewClient;
import bb.BaseActivity;
import com.facebook.internal.b0_2;
import g4.ClickHandler;
import app.ui.binding.WebBinding;
import n1.LayoutBinding;

public final class WebActivity extends BaseActivity {
	@Override
	public void setupLayout(LayoutBinding layoutBinding) {
		WebBinding webBinding = (WebBinding) layoutBinding;
		webBinding.toolbar.setNavigationOnClickListener(new b0_2(this));
		webBinding.toolbar.setOnMenuItemClickListener(new ClickHandler(this));
		webBinding.webView.setWebViewClient(new TrackingWebViewClient(webBinding));
		loadUrlFromIntent();
	}

	public final void loadUrlFromIntent() {
		Intent intent = getIntent();
		// The key must match the one start() writes; with no URL extra nothing is loaded.
		String url = intent.getStringExtra("key_url");
		if (url != null) {
			WebBinding webBinding = (WebBinding) binding;
			if (webBinding != null) {
				WebView webView = webBinding.webView;
				if (webView != null) {
					webView.loadUrl(url);
				}
			}
		}
	}

	public static final void start(Activity activity, String assetPath) {
		String url = "file:///android_asset/" + assetPath;

		Intent intent = new Intent(activity, WebActivity.class);
		intent.putExtra("key_url", url);
		activity.startActivity(intent);
	}
}
