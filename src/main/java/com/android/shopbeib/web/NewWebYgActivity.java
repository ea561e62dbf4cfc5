package com.android.shopbeib.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.shopbeib.R;
import com.android.shopbeib.base.BaseYgActiity;

/** In-app web page: a WebView showing the String extra "url" (the user agreement asset), with a back button. */
public class NewWebYgActivity extends BaseYgActiity {

    @Override
    protected int getLayout() {
        return R.layout.activity_new_web;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        WebView web = findViewById(R.id.web);
        // links open inside the page, not in a browser
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initData() {
    }
}
