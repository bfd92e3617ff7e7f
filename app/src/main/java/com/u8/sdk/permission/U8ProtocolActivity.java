/*
 * Shows an agreement page. The title extra fills the header, the url extra loads in a WebView, and
 * the back button finishes the activity.
 */
package com.u8.sdk.permission;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.u8.sdk.R;

/**
 * Shows one agreement page: extras "title" and "url".
 */
public class U8ProtocolActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.u8_protocol_webview);
        TextView title = findViewById(R.id.u8_p_title);
        title.setText(getIntent().getStringExtra("title"));
        WebView web = findViewById(R.id.u8_p_webprotocol);
        // JavaScript stays off here, unlike the community page; the WebViewClient keeps links
        // inside this view.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra("url"));
        findViewById(R.id.u8_p_back).setOnClickListener(v -> finish());
    }
}
