package com.dravadex.norbedex.view.activity.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.R;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.widget.qbsdk.X5WebView;

import java.util.HashMap;
import java.util.Map;

public class WXH5PayActivity extends BaseActivity {

    static String YDHXSTRING = "Example Ltd";

    @BindView(R.id.common_fragment_titlebar_back_ibtn)
    Button mBackAction;

    @BindView(R.id.toolbar_right_ib)
    Button mRightAction;

    @BindView(R.id.webView)
    X5WebView mWebView;


    @BindView(R.id.title)
    TextView mTitle;

    private void initTitleLayout() {
        mTitle.setText("H5微信支付");
    }

    @OnClick(R.id.common_fragment_titlebar_back_ibtn)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_wxh5pay);
        // The unbinder is kept in the inherited butterKnifeUnBinder field.
        butterKnifeUnBinder = ButterKnife.bind(this);
        initTitleLayout();
        // The client is installed in webViewSetting before loadUrl, so the first page's links are
        // already intercepted.
        initX5WebView();
    }

    private void initX5WebView() {
        webViewSetting();
        mWebView.loadUrl(cn.hungbot.mingdegk.edu.net.UrlList.getApiUrl("pay/wxh5"));
    }

    private void webViewSetting() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Gateway pages get a Referer header; returning true keeps the view from also
                // loading the URL without it.
                if (url.contains("wx.tenpay.com/cgi-bin")) {
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", "https://wxpay.wxutil.com");
                    view.loadUrl(url, extraHeaders);
                    return true;
                }

                // A web view cannot open this app scheme, so the link goes to the system as an
                // ACTION_VIEW intent.
                if (url.startsWith("weixin://wap/pay?")) {
                    // 微信支付的实现
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                    return true;
                }

                // Any other URL loads in this same view, and true is returned, so navigation stays
                // inside the activity.
                view.loadUrl(url);
                return true;

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check skips destroy when no web view is bound.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
