package com.github.obsessive.library.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.obsessive.library.R;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;

/**
 * 网页页面：标题取 BUNDLE_KEY_TITLE，打开 BUNDLE_KEY_URL，BUNDLE_KEY_SHOW_BOTTOM_BAR 为 true 时显示后退/前进/刷新栏
 */
public class BaseWebActivity extends BaseAppCompatActivity {

    public static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
    public static final String BUNDLE_KEY_URL = "BUNDLE_KEY_URL";
    public static final String BUNDLE_KEY_SHOW_BOTTOM_BAR = "BUNDLE_KEY_SHOW_BOTTOM_BAR";

    private String mTitle;
    private String mUrl;
    private boolean isShowBottomBar;

    private WebView mWebView;
    private ProgressBar mProgressBar;

    @Override
    protected void getBundleExtras(Bundle extras) {
        mTitle = extras.getString(BUNDLE_KEY_TITLE);
        mUrl = extras.getString(BUNDLE_KEY_URL);
        isShowBottomBar = extras.getBoolean(BUNDLE_KEY_SHOW_BOTTOM_BAR, false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.library_activity_web;
    }

    @Override
    protected View getLoadingTargetView() {
        return mWebView;
    }

    @Override
    protected void initViewsAndEvents() {
        TextView tvTitle = (TextView) findViewById(R.id.library_web_title);
        tvTitle.setText(mTitle == null ? "" : mTitle);
        findViewById(R.id.library_web_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mProgressBar = (ProgressBar) findViewById(R.id.library_web_progress);
        mWebView = (WebView) findViewById(R.id.library_web_view);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // 没有传标题时使用网页自己的标题
                if (TextUtils.isEmpty(mTitle) && title != null) {
                    ((TextView) findViewById(R.id.library_web_title)).setText(title);
                }
            }
        });

        View bottomBar = findViewById(R.id.library_web_bottom_bar);
        bottomBar.setVisibility(isShowBottomBar ? View.VISIBLE : View.GONE);
        findViewById(R.id.library_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }
            }
        });
        findViewById(R.id.library_web_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoForward()) {
                    mWebView.goForward();
                }
            }
        });
        findViewById(R.id.library_web_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.reload();
            }
        });

        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * 返回键先在网页内后退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
