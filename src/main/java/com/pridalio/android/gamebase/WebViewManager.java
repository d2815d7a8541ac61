/*
 * Web view: a Dialog with a WebView; permitted schemes go to the callback.
 */
package com.pridalio.android.gamebase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

/**
 * Shows one URL in a WebView inside a Dialog. The static field keeps the latest dialog so that
 * closeWebView can dismiss it.
 */
public final class WebViewManager {
    private static Dialog dialog;

    private WebViewManager() {
    }

    public static void openWebBrowser(Activity activity, String url) {
        // Hands the URL to whichever app handles ACTION_VIEW, outside this SDK.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void showWebView(Activity activity, String url, GamebaseWebViewConfiguration configuration, GamebaseCallback closeCallback, List<String> permission, GamebaseDataCallback<String> callback) {
        WebView webView = new WebView(activity);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Returning false lets the WebView load the link itself. Only a listed scheme,
                // such as ImageNoticeManager's "gamebase", is intercepted.
                if (permission == null || !permission.contains(Uri.parse(link).getScheme())) return false;
                if (callback != null) callback.onCallback(link, null);
                // true stops the load, so the current page stays on screen.
                return true;
            }
        });
        webView.loadUrl(url);
        // Each call overwrites the field, so closeWebView reaches only the latest dialog.
        dialog = new Dialog(activity);
        if (configuration != null) dialog.setTitle(configuration.getTitle());
        dialog.setContentView(webView);
        // Any dismissal, whether by back or by closeWebView, reports null to closeCallback.
        // ImageNoticeManager opens its next notice from here.
        dialog.setOnDismissListener(d -> {
            if (closeCallback != null) closeCallback.onCallback(null);
        });
        dialog.show();
    }

    public static void closeWebView(Activity activity) {
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }
}
