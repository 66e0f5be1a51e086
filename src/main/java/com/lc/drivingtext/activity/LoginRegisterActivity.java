/*
 * Hosts a login tab and a register tab and drives WeChat sign-in, routing the user onward by the
 * login source read from the starting intent. processingLogic stores that source in where, hands
 * it to both fragments, and wires the tab strip to a pager whose swiping is turned off, so only
 * tab taps switch pages. A WeChat tap sends an auth request. The result arrives as an EventBus
 * event, which chains an access-token request, a server login by openid and, when the server
 * returns a non-empty usid, a user-info request that opens WxLoginActivity. The success route, the
 * back button, the back key and the user-info callback all read the shared where field.
 */
package com.lc.drivingtext.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lc.drivingtext.MainActivity;
import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.adapter.LoginRegisterFragmentPageAdapter;
import com.lc.drivingtext.base.BaseActivity;
import com.lc.drivingtext.conn.GetWxAccessTokenAsy;
import com.lc.drivingtext.conn.GetWxUserMsgAsy;
import com.lc.drivingtext.conn.WxLoginAsy;
import com.lc.drivingtext.event.WxLoginCancelData;
import com.lc.drivingtext.event.WxLoginSuccessData;
import com.lc.drivingtext.fragment.LoginFragment;
import com.lc.drivingtext.fragment.RegisterFragment;
import com.lc.drivingtext.utils.SPUtils;
import com.lc.drivingtext.utils.T;
import com.lc.drivingtext.view.CustomViewPager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.Http;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 登录、注册Activity
public class LoginRegisterActivity extends BaseActivity implements OnTabSelectListener {

    @BindView(R.id.stl_tab)
    SlidingTabLayout stlTab;
    @BindView(R.id.vp_login_register)
    CustomViewPager vpLoginRegister;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    // 登录来源，决定登录成功和返回时的跳转
    private int where;

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        // On KitKat and later the bars go translucent. Lollipop and later also set the status bar
        // color to transparent, while KitKat uses the translucent-status flag instead.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明导航栏
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                //透明状态栏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }

        where = getIntent().getExtras().getInt(Constants.WHERE_TO_LOGIN);

        Glide.with(context).load(R.mipmap.logo).into(ivLogo);

        // Order matters: page 0 is login and page 1 is register, the positions that onTabSelect
        // checks.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(LoginFragment.newInstance(where));
        fragments.add(RegisterFragment.newInstance(where));

        vpLoginRegister.setAdapter(new LoginRegisterFragmentPageAdapter(getSupportFragmentManager(), fragments));
        // The adapter is set before linking the tab strip, which builds its tabs from the pager's
        // pages.
        stlTab.setViewPager(vpLoginRegister);
        // 禁止viewpager滑动
        vpLoginRegister.setScanScroll(false);
        // Tab taps are the only way to change pages, so this listener is what keeps the login and
        // register panels in step with the pager.
        stlTab.setOnTabSelectListener(this);
    }

    @Override
    public int layoutID() {
        return R.layout.activity_login_register;
    }

    // 登录成功
    private void loginSuccess() {
        // Java tries the named cases before default even though default is written first, so an
        // unlisted source just closes this screen. NO_TIMES opens BuyCourseActivity and finishes;
        // the MainActivity and MockExamActivity cases start the next screen without calling finish
        // here.
        switch (where) {
            default: {
                finish();
                break;
            }
            case Constants.DRIVING_TEST_FRAGMENT: {
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.MAIN_SHOW_WHERE, Constants.MINE);
                startActivity(MainActivity.class, bundle);
                break;
            }
            case Constants.MOCK_EXAM_ACTIVITY: {
                startActivity(MockExamActivity.class);
                break;
            }
            case Constants.SETTING_ACTIVITY: {
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.MAIN_SHOW_WHERE, Constants.MINE);
                startActivity(MainActivity.class, bundle);
                break;
            }
            case Constants.NO_TIMES: {
                startActivity(BuyCourseActivity.class);
                finish();
                break;
            }
        }
    }

    @OnClick(R.id.fl_back)
    void back() {
        // Coming from settings reopens MainActivity on its DRIVING page instead of merely closing.
        // Every other source finishes, the same rule onKeyDown applies to the back key.
        switch (where) {
            case Constants.SETTING_ACTIVITY: {
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.MAIN_SHOW_WHERE, Constants.DRIVING);
                startActivity(MainActivity.class, bundle);
                break;
            }
            default: {
                finish();
                break;
            }
        }
    }

    @OnClick(R.id.iv_wx)
    void wx() {
        // A new API handle is created and registered on each tap, with signature checking turned
        // on by the third argument.
        final IWXAPI mApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        mApi.registerApp("YOUR_WX_APP_ID");

        if (mApi.isWXAppInstalled()) {
            // The progress dialog opened here is closed later, either by wxLoginCancel or by the
            // request chain that wxLoginSuccess starts.
            Http.getInstance().show(context);
            // 发送授权登录信息
            final SendAuth.Req req = new SendAuth.Req();
            // The userinfo scope lets the later user-info request return the nickname and avatar
            // passed on to WxLoginActivity.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test_neng";
            mApi.sendReq(req);
        } else {
            T.showShort(this, "用户未安装微信");
        }
    }

    @OnClick(R.id.tv_service_agreement)
    void agreement() {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.WEB_TITLE, getString(R.string.service_agreement));
        bundle.putString(Constants.WEB_URL, "http://service.example/index.php/shop/User/user_registration");
        startActivity(WebviewActivity.class, bundle);
    }

    @Override
    public void onTabSelect(int position) {
        hideEdit(stlTab);
        // Position 0 shows the login panel and 1 the register panel. Any other position would hide
        // both.
        llLogin.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        llRegister.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration happens in onStart but removal only in onDestroy. The isRegistered check
        // stops a second register call, which EventBus rejects with an exception, when onStart
        // runs again after the screen returns to the foreground.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginCancel(WxLoginCancelData data) {
        // A cancelled WeChat auth only closes the progress dialog; the user stays on this screen.
        Http.getInstance().dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginSuccess(WxLoginSuccessData data) {
        // Step one trades the auth code for an access token and openid. Each later step starts
        // only inside the previous step's onSuccess, so the requests run strictly in order and any
        // failure ends the chain with an error toast.
        new GetWxAccessTokenAsy(data.getCode(), new AsyCallBack<GetWxAccessTokenAsy.AccessTokenData>() {

            @Override
            public void onStart(int what) throws Exception {
                Http.getInstance().show(context);
            }

            @Override
            public void onSuccess(String toast, int what, final GetWxAccessTokenAsy.AccessTokenData accessTokenData) throws Exception {
                // Step two logs in to the app server with the openid from step one.
                new WxLoginAsy(accessTokenData.getOpenid(), new AsyCallBack<WxLoginAsy.WxLoginData>() {
                    @Override
                    public void onSuccess(String toast, int what, WxLoginAsy.WxLoginData wxLoginData) throws Exception {
                        // Codes 200, 201 and 202 all count as success. For example, 202 with a
                        // non-empty usid goes on to fetch WeChat user info, while 500 closes the
                        // dialog and shows the load error.
                        switch (wxLoginData.getCode()) {
                            case 200:
                            case 201:
                            case 202: {
                                // usid不为空时先获取微信用户信息
                                if (!wxLoginData.getUsid().equals("")) {
                                    // The shared userMsgAsy field gets the openid and token just
                                    // before execute. The dialog is not dismissed here because
                                    // that request's onEnd closes it.
                                    userMsgAsy.openid = accessTokenData.getOpenid();
                                    userMsgAsy.access_token = accessTokenData.getAccess_token();
                                    userMsgAsy.execute(context, false);
                                } else {
                                    Http.getInstance().dismiss();
                                    // The uid is stored before loginSuccess routes away from this
                                    // screen.
                                    SPUtils.saveUid(wxLoginData.getUid());
                                    loginSuccess();
                                }
                                break;
                            }
                            default:
                                Http.getInstance().dismiss();
                                T.showShort(context, R.string.load_error);
                                break;
                        }
                    }

                    @Override
                    public void onFail(String toast, int what) throws Exception {
                        Http.getInstance().dismiss();
                        T.showShort(context, R.string.load_error);
                    }
                }).execute(context, false);
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                Http.getInstance().dismiss();
                T.showShort(context, R.string.load_error);
            }
        }).execute(context, false);
    }

    /**
     * One request object is kept as a field and reused; wxLoginSuccess fills in openid and
     * access_token before each execute. On success it passes the login source and the WeChat
     * openid, nickname and avatar URL on to WxLoginActivity.
     */
    GetWxUserMsgAsy userMsgAsy = new GetWxUserMsgAsy(new AsyCallBack<GetWxUserMsgAsy.WxUserMsgData>() {
        @Override
        public void onSuccess(String toast, int what, GetWxUserMsgAsy.WxUserMsgData wxUserMsgData) throws Exception {
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.WHERE_TO_LOGIN, where);
            bundle.putString(Constants.WX_OPEN_ID, wxUserMsgData.getOpenid());
            bundle.putString(Constants.WX_NAME, wxUserMsgData.getNickname());
            bundle.putString(Constants.WX_IMG, wxUserMsgData.getHeadimgurl());
            startActivity(WxLoginActivity.class, bundle);
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            T.showShort(context, R.string.load_error);
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            Http.getInstance().dismiss();
        }
    });

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted, with the same routing as back(). Returning true
        // consumes the key, so the default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            switch (where) {
                case Constants.SETTING_ACTIVITY: {
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constants.MAIN_SHOW_WHERE, Constants.DRIVING);
                    startActivity(MainActivity.class, bundle);
                    break;
                }
                default: {
                    finish();
                    break;
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
