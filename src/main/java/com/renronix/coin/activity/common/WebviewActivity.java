/*
 * Shows one full-screen WebView with JavaScript enabled. The page loads the URL stored under
 * "web_url" in the inherited aCache, and the title is set to the app name.
 */
package com.renronix.coin.activity.common;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalnolia.uilibrary.base.BaseActivity;
import com.renronix.coin.R;

public class WebviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setTitle(getString(R.string.app_name));
        WebView webView = findViewById(R.id.web_view);
        // JavaScript stays on for every page reached from here, not only the first.
        webView.getSettings().setJavaScriptEnabled(true);
        // 链接在本页内打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(aCache.getAsString("web_url"));
    }
}
