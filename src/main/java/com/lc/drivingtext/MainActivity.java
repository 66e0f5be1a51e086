/*
 * Hosts the app's two tabs, driving test and "mine", and swaps fragments in a shared container
 * when the bottom bar reports a tab click. The "mine" tab is only opened for a logged-in user;
 * otherwise the login screen is started and the bar goes back to the driving tab. On start it
 * restores the saved tab and any fragments found by tag, then checks for an app update and shows
 * either a blocking download dialog or a dismissible popup. onNewIntent lets other screens switch
 * the tab and ask the "mine" content to refresh through EventBus, and the back key exits only when
 * pressed twice within two seconds.
 */
package com.lc.drivingtext;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lc.drivingtext.activity.LoginRegisterActivity;
import com.lc.drivingtext.base.BaseActivity;
import com.lc.drivingtext.conn.CheckUpDateAsy;
import com.lc.drivingtext.event.NotifyMineRefreshData;
import com.lc.drivingtext.fragment.DrivingTextFragment;
import com.lc.drivingtext.fragment.MineFragment;
import com.lc.drivingtext.interfaces.OnBottomClickListener;
import com.lc.drivingtext.utils.SPUtils;
import com.lc.drivingtext.utils.T;
import com.lc.drivingtext.utils.VersionUtils;
import com.lc.drivingtext.view.BottomNavigationView;
import com.lc.drivingtext.view.UpdatePopView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with the bottom bar as its click listener; the bar reports tab clicks and repeat
 * clicks on the "mine" tab.
 */
public class MainActivity extends BaseActivity implements OnBottomClickListener {

    @BindView(R.id.bnb_main)
    BottomNavigationView bar;

    /**
     * Created lazily on first selection, or recovered by tag after recreation, so each tab has at
     * most one fragment instance.
     */
    private DrivingTextFragment drivingTextFragment;
    private MineFragment mineFragment;

    /**
     * Tab to show at startup; replaced by the saved value when the activity is recreated.
     */
    private int position = Constants.DRIVING;

    /**
     * Time of the last back press that showed the exit hint; 0 at start, so the first press always
     * shows the hint.
     */
    private long exitTime;

    /**
     * Update check: version codes are parsed as ints and compared, and type 1 means a forced
     * update.
     */
    CheckUpDateAsy checkUpDateAsy = new CheckUpDateAsy(new AsyCallBack<CheckUpDateAsy.CheckUpdateData>() {
        @Override
        public void onSuccess(String toast, int what, final CheckUpDateAsy.CheckUpdateData checkUpdateData) throws Exception {
            // Any response code other than 200 is ignored, so no dialog and no stored subject
            // version change.
            if (checkUpdateData.getCode() == 200) {
                final CheckUpDateAsy.CheckUpdateData.DataBean data = checkUpdateData.getData();

                //  第一次安装APP 修改 科目一和科目四的版本
                if (SPUtils.getSubjectVersion().equals("-1")) {
                    // Stores the server's subject version only while the stored value is still
                    // "-1", the value checked for a first install.
                    SPUtils.saveSubjectVersion(data.getReplace());
                }

                // Both version strings must parse as integers, or parseInt throws a
                // NumberFormatException. For example, server "12" against installed "11" triggers
                // an update prompt, but equal versions do not.
                if (Integer.parseInt(data.getVersion_number()) > Integer.parseInt(VersionUtils.getAppVersionCode(context))) {
                    if (data.getType() == 1) {
                        View view = LayoutInflater.from(context).inflate(R.layout.pop_force_update, null);
                        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
                        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // Opens the download address in whatever app handles
                                    // ACTION_VIEW; if none exists, the catch shows a hint to use
                                    // an app market instead.
                                    Uri uri = Uri.parse(data.getUrl());
                                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(it);
                                } catch (ActivityNotFoundException e) {
                                    T.showShort(context, "请到应用市场下载");
                                }
                            }
                        });
                        // Not cancelable and the button does not dismiss it, so the dialog stays
                        // over the app.
                        new AlertDialog.Builder(context).setView(view).setCancelable(false).show();
                    } else {
                        // Optional update: the popup is anchored to the bottom bar and can be
                        // dismissed.
                        new UpdatePopView(context, data.getUrl()).show(bar);
                    }
                }
            }
        }
    });

    /**
     * Called when this activity is brought to the front again with a new Intent instead of being
     * created again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored Intent so later getIntent() calls see the new extras rather than the
        // first launch ones.
        setIntent(intent);
        if (intent != null && intent.getExtras() != null) {
            // Missing extra falls back to the driving tab.
            int position = intent.getExtras().getInt(Constants.MAIN_SHOW_WHERE, Constants.DRIVING);
            bar.setTabSelect(position);
            if (position == Constants.MINE) {
                // Asks whichever subscriber handles NotifyMineRefreshData to reload the "mine"
                // data.
                EventBus.getDefault().post(new NotifyMineRefreshData());
            }
        }
    }

    /**
     * Runs the activity's setup: restore state, attach the bar listener, select a tab and start
     * the update check.
     */
    @Override
    public void processingLogic(Bundle savedInstanceState) {
        // Back navigation is disabled here because onKeyDown handles the back key as a two-press
        // exit.
        setBackEnable(false);
        FragmentManager manager = getSupportFragmentManager();
        // After recreation the FragmentManager still holds the old fragments; finding them by tag
        // keeps initFragment from adding a second copy on top.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt(Constants.TAB_POSITION, Constants.DRIVING);
            drivingTextFragment = (DrivingTextFragment) manager.findFragmentByTag(Constants.DRIVING_FRAGMENT);
            mineFragment = (MineFragment) manager.findFragmentByTag(Constants.MINE_FRAGMENT);
        }
        // The listener is set before the tab is selected so that, if the bar reports the
        // selection, it reaches onTabClick.
        bar.setOnBottomClickListener(this);
        bar.setTabSelect(position);
        checkUpDateAsy.execute(context, false);
    }

    @Override
    public int layoutID() {
        return R.layout.activity_main;
    }

    /**
     * Hides every existing tab fragment, then shows the requested one or adds it under its tag the
     * first time, all in one transaction.
     */
    private void initFragment(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        hideFragment(ft);
        switch (position) {
            case Constants.DRIVING:
                if (drivingTextFragment != null) {
                    ft.show(drivingTextFragment);
                } else {
                    drivingTextFragment = new DrivingTextFragment();
                    ft.add(R.id.fl_layout, drivingTextFragment, Constants.DRIVING_FRAGMENT);
                }
                break;
            case Constants.MINE:
                if (mineFragment != null) {
                    ft.show(mineFragment);
                } else {
                    mineFragment = new MineFragment();
                    ft.add(R.id.fl_layout, mineFragment, Constants.MINE_FRAGMENT);
                }
                break;
            default:
                break;
        }
        // An unknown position still commits, which leaves both fragments hidden.
        ft.commit();
    }

    private void hideFragment(FragmentTransaction ft) {
        if (drivingTextFragment != null) {
            ft.hide(drivingTextFragment);
        }
        if (mineFragment != null) {
            ft.hide(mineFragment);
        }
    }

    /**
     * Saves the bar's current tab rather than the field, since clicks change the bar and not the
     * position field.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(Constants.TAB_POSITION, bar.getTabPosition());
    }

    /**
     * Login is checked on every click, so logging out and tapping "mine" again leads back to the
     * login screen.
     */
    @Override
    public void onTabClick(int position) {
        switch (position) {
            case Constants.DRIVING:
                initFragment(position);
                break;
            case Constants.MINE:
                if (SPUtils.isLogin()) {
                    initFragment(position);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constants.WHERE_TO_LOGIN, Constants.DRIVING_TEST_FRAGMENT);
                    startActivity(LoginRegisterActivity.class, bundle);
                    // Moves the bar back to the driving tab so it does not highlight a tab whose
                    // fragment was never shown.
                    bar.setTabSelect(Constants.DRIVING);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A second click on the already selected "mine" tab only asks its content to refresh.
     */
    @Override
    public void onTabMineAgain() {
        EventBus.getDefault().post(new NotifyMineRefreshData());
    }

    /**
     * Back key needs two presses within 2000 ms to finish. For example, pressing at t shows the
     * hint and stores t; pressing again at t+1500 finishes the activity, while pressing at t+2500
     * only shows the hint again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyDown;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                T.showShort(this, getString(R.string.out_app));
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            isKeyDown = true;
        } else {
            isKeyDown = super.onKeyDown(keyCode, event);
        }
        return isKeyDown;
    }

}
