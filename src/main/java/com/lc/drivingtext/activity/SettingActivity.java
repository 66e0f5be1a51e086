/*
 * Settings screen that shows the app version name and cache size when set up. Its rows clear
 * caches, open the account and about screens, check for updates, or log out and reopen
 * MainActivity on the driving tab. The update check compares the server's version number with the
 * app version code. A newer version gets either a non-cancelable forced-update dialog or an
 * UpdatePopView.
 */
package com.lc.drivingtext.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lc.drivingtext.Constants;
import com.lc.drivingtext.MainActivity;
import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BaseApplication;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.conn.CheckUpDateAsy;
import com.lc.drivingtext.utils.SPUtils;
import com.lc.drivingtext.utils.T;
import com.lc.drivingtext.utils.VersionUtils;
import com.lc.drivingtext.view.UpdatePopView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilData;

public class SettingActivity extends BaseToolbarActivity {
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_cache)
    TextView tvCache;

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.setting));
        tvVersion.setText(VersionUtils.getAppVersionName(context));
        // getTotalCacheSize can throw; in that case the label keeps its layout text.
        try {
            tvCache.setText(UtilData.getTotalCacheSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int layoutID() {
        return R.layout.activity_setting;
    }

    @OnClick(R.id.rl_cache)
    void clearCache() {
        // App caches are cleared first, so the size read next shows the figure after clearing.
        UtilData.clearAllCache();
        try {
            tvCache.setText(UtilData.getTotalCacheSize());
            Glide.get(BaseApplication.INSTANCE).clearMemory();
            // Glide requires clearMemory on the main thread and clearDiskCache off it, hence the
            // separate thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(BaseApplication.INSTANCE).clearDiskCache();
                }
            }).start();
            // The success toast appears only if nothing above threw; the disk clear may still be
            // running.
            T.showShort(context, R.string.clear_cache_success);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rl_account)
    void accountSecurity() {
        startActivity(AccountSafetyActivity.class);
    }

    @OnClick(R.id.rl_about)
    void aboutUs() {
        startActivity(AboutUsActivity.class);
    }

    @OnClick(R.id.rl_update)
    void checkUpData() {
        checkUpDateAsy.execute(context);
    }

    @OnClick(R.id.bt_activity_setting)
    void exit() {
        // Login state is cleared before MainActivity opens on the DRIVING tab.
        SPUtils.exitLogin();
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.MAIN_SHOW_WHERE, Constants.DRIVING);
        startActivity(MainActivity.class, bundle);
    }

    CheckUpDateAsy checkUpDateAsy = new CheckUpDateAsy(new AsyCallBack<CheckUpDateAsy.CheckUpdateData>() {
        @Override
        public void onSuccess(String toast, int type, CheckUpDateAsy.CheckUpdateData checkUpdateData) throws Exception {
            if (checkUpdateData.getCode() == 200) {
                CheckUpDateAsy.CheckUpdateData.DataBean data = checkUpdateData.getData();
                // The server value is parsed as a float and the local code as an int; e.g. "12"
                // against "11" gives 12.0 > 11, so an update is offered.
                if (Float.parseFloat(data.getVersion_number()) > Integer.parseInt(VersionUtils.getAppVersionCode(context))) {
                    // type 1 means a forced update: a dialog that cannot be dismissed
                    if (data.getType() == 1) {
                        View view = LayoutInflater.from(context).inflate(R.layout.pop_force_update, null);
                        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
                        // Opens the download URL in any app that handles ACTION_VIEW; if none
                        // exists, a toast tells the user to download from an app market.
                        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Uri uri = Uri.parse(data.getUrl());
                                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(it);
                                } catch (ActivityNotFoundException e) {
                                    T.showShort(context, "请到应用市场下载");
                                }

                            }
                        });
                        // Nothing in the code dismisses this dialog, so it stays on screen even
                        // after the link has been opened.
                        new AlertDialog.Builder(context)
                                .setView(view)
                                .setCancelable(false)
                                .show();
                    } else {
                        // Optional update: the popup is anchored to tvCache only as a view to show
                        // from.
                        new UpdatePopView(context, data.getUrl()).show(tvCache);
                    }
                } else {
                    // When the server version is not newer, only a toast saying the app is up to
                    // date is shown; a code other than 200 shows nothing at all.
                    T.showShort(context, "当前版本为最新版");
                }
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            T.showShort(context, R.string.load_error);
        }
    });
}
