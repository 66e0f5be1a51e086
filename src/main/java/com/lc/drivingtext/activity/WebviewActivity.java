/*
 * Shows a web page in an AgentWeb view placed inside flLayout, taking the toolbar title and the
 * address from the WEB_TITLE and WEB_URL extras.
 */
package com.lc.drivingtext.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.library.AgentWeb;
import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BaseToolbarActivity;

public class WebviewActivity extends BaseToolbarActivity {
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @Override
    public void processingLogic(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        setToolBarTitle(bundle.getString(Constants.WEB_TITLE));
        // The builder attaches to flLayout at full size, uses the default indicator and progress
        // colour, and then builds the view, readies it and loads the extras' URL.
        AgentWeb.with(this)
                .setAgentWebParent(flLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .createAgentWeb()
                .ready()
                .go(bundle.getString(Constants.WEB_URL));

    }

    @Override
    public int layoutID() {
        return R.layout.activity_webview;
    }
}
