/*
 * Update prompt that opens the given url with an ACTION_VIEW intent when confirmed.
 */
package com.lc.drivingtext.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import butterknife.OnClick;

import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BasePopWindow;
import com.lc.drivingtext.utils.T;

public class UpdatePopView extends BasePopWindow {

    private final String url;

    public UpdatePopView(Context context, String url) {
        super(context);
        this.url = url;
    }

    @OnClick({R.id.ll_center})
    void center() {
    }

    @OnClick(R.id.bnt_sure)
    void sure() {
        // The pop-up stays open after the intent starts. When no app can handle the url, the
        // caught exception leads to a T.showShort message instead.
        try {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
        } catch (ActivityNotFoundException e) {
            T.showShort(context, "请到应用市场下载");
        }

    }

    @Override
    public int layoutID() {
        return R.layout.pop_update;
    }
}
