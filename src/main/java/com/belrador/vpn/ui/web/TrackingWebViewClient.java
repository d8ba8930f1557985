package com.belrador.vpn.ui.web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.binding.WebBinding;

/**
 * Shows the page's progress view while a page loads and hides it once the page is finished.
 */
public final class TrackingWebViewClient extends WebViewClient {
    public final WebBinding binding;

    public TrackingWebViewClient(WebBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        binding.progress.setVisibility(View.GONE);
    }
}
