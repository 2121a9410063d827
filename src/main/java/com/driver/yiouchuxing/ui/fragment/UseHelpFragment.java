package com.driver.yiouchuxing.ui.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.BaseFragment;
import com.driver.yiouchuxing.R;
import com.github.obsessive.library.eventbus.EventCenter;

/**
 * 使用帮助（key 36）：在页内打开司机使用指南（与客服中心的“使用指南”同一网页）。
 */
public class UseHelpFragment extends BaseFragment {

    WebView webView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_use_help;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "使用帮助", -1, "", "");
        registerBack();
        webView.getSettings().setJavaScriptEnabled(true);
        // 页内链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(MyCustomerServiceFragment.HELP_URL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
    }
}
