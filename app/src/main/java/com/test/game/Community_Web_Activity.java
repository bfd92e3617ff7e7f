/*
 * Shows the community page in a WebView with JavaScript on, and a finish button that takes its
 * colour from Constants.
 */
package com.test.game;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.test.game.util.Constants;

/**
 * The community page: XFUtil.customer sets its URL and button colour in Constants before starting
 * it.
 */
public class Community_Web_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_web_layout);
        WebView web = findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(Constants.webView_URL);
        // btnColor must be a form parseColor accepts, such as "#FF8800"; any other text throws
        // IllegalArgumentException and onCreate fails.
        findViewById(R.id.finish_bt).setBackgroundColor(Color.parseColor(Constants.btnColor));
        findViewById(R.id.finish_bt).setOnClickListener(v -> finish());
    }
}
