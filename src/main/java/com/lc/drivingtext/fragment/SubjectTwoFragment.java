/*
 * Shows the subject-two instruction page from the server in a WebView. processingLogic builds the
 * address with type=2 and hands it to initWebView, which disables JavaScript and both scrollbars,
 * loads the page, and routes clicked links back into the same view. If any resource fails, the
 * WebView is hidden.
 */
package com.lc.drivingtext.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BaseFragment;

public class SubjectTwoFragment extends BaseFragment {
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int layoutId() {
        return R.layout.fragment_subject_two;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        // Apart from type=2, the address and setup are the same as in SubjectThreeFragment.
        String url= "http://api.example/index.php/interfaces/test/instruction?type=2";
        initWebView(webView, url);
    }

    public void initWebView(final WebView webView, String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);
        //滚动条覆盖在内容外侧
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        //禁用水平滚动条
        webView.setHorizontalScrollBarEnabled(false);
        //禁用垂直滚动条
        webView.setVerticalScrollBarEnabled(false);
        // With a null or empty url nothing is loaded and no client is set, though the
        // single-column layout and non-focusable setting still apply.
        if (url != null && !url.equals("")) {
            webView.loadUrl(url);
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view,
                                                        String url) {
                    // The WebView keeps the link inside itself; true stops it loading the link a
                    // second time after the manual load.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onReceivedError(WebView view,
                                            WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Because this overload also fires for failed sub-resources, a single broken
                    // image can hide the page, and it stays hidden afterwards.
                    if (error != null) {
                        view.setVisibility(View.GONE);
                    }
                }
            });
        }
        // SINGLE_COLUMN asks the WebView to fit the page content to the view's width.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setFocusable(false);
    }

}
