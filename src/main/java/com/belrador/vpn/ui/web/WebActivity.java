/*
 * Shows a page in a WebView. start builds a file URL under the app's asset folder and passes it in
 * the intent under key_url. initView then wires the toolbar, attaches a TrackingWebViewClient and
 * loads that URL.
 */
package com.belrador.vpn.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.belrador.vpn.ui.base.AppActivity;
import app.ui.BackClickListener;
import app.ui.binding.WebBinding;

public final class WebActivity extends AppActivity<WebBinding> {
	@Override
	public void initView(WebBinding webBinding) {
		webBinding.toolbar.setNavigationOnClickListener(new BackClickListener(this));
		// Any toolbar menu item finishes the activity.
		webBinding.toolbar.setOnMenuItemClickListener(item -> {
			finish();
			return true;
		});
		webBinding.webView.setWebViewClient(new TrackingWebViewClient(webBinding));
		loadUrlFromIntent();
	}

	public final void loadUrlFromIntent() {
		Intent intent = getIntent();
		String url = intent.getStringExtra("key_url");
		// Without a key_url extra, nothing is loaded into the WebView.
		if (url != null) {
			WebBinding webBinding = binding;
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
