/*
 * Shows the subject-three instruction page from the server in a WebView. processingLogic builds
 * the page address with type=3 and passes it to initWebView, which turns off JavaScript and the
 * scrollbars, loads the page, and keeps link navigation inside the same view. Any load error hides
 * the WebView.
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

public class SubjectThreeFragment extends BaseFragment {
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int layoutId() {
        return R.layout.fragment_subject_three;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        // Only the type parameter differs from the address used in SubjectTwoFragment.
        String url= "http://api.example/index.php/interfaces/test/instruction?type=3";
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
        // A null or empty url skips both the load and the client, but the layout and focus
        // settings below are still applied.
        if (url != null && !url.equals("")) {
            webView.loadUrl(url);
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view,
                                                        String url) {
                    // The new URL is loaded by hand, so true tells the WebView not to load it again.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onReceivedError(WebView view,
                                            WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // This overload also reports errors on sub-resources, so one failed resource
                    // hides the whole page, and nothing here makes it visible again.
                    if (error != null) {
                        view.setVisibility(View.GONE);
                    }
                }
            });
        }
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Turning off focus keeps the WebView from taking focus away from the rest of the screen.
        webView.setFocusable(false);
    }
}
