/*
 * Shows the signed-in user's profile page and its menu of entry points to other screens. MineAsy
 * fetches the profile, using the user id stored in SPUtils, at creation, on a retry from the
 * load-error view, and whenever a NotifyMineRefreshData event is posted. A successful reply fills
 * in the avatar, nickname and registration time and caches the avatar address and nickname in
 * SPUtils. A non-200 code or a network failure shows the error view instead. The wrong-question
 * item opens a popup whose two choices each pass a stored error-book string to
 * MineErrorBookActivity.
 */
package com.lc.drivingtext.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.activity.BuyHistoryActivity;
import com.lc.drivingtext.activity.CustomerServiceActivity;
import com.lc.drivingtext.activity.MineErrorBookActivity;
import com.lc.drivingtext.activity.MineQRCodeActivity;
import com.lc.drivingtext.activity.PersonalInfoActivity;
import com.lc.drivingtext.activity.SettingActivity;
import com.lc.drivingtext.activity.TestRecordActivity;
import com.lc.drivingtext.base.BaseFragment;
import com.lc.drivingtext.conn.MineAsy;
import com.lc.drivingtext.event.NotifyMineRefreshData;
import com.lc.drivingtext.interfaces.OnLoadErrorListener;
import com.lc.drivingtext.utils.SPUtils;
import com.lc.drivingtext.utils.T;
import com.lc.drivingtext.view.ChoseErrPopView;
import com.lc.drivingtext.view.LoadErrorView;
import com.fenrilio.helper.glide.transformations.CropCircleTransformation;
import com.fenrilio.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements OnLoadErrorListener {


    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_register_time)
    TextView tvRegisterTime;
    @BindView(R.id.tl_base)
    Toolbar tlBase;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.fl_commission)
    FrameLayout flCommission;
    @BindView(R.id.fl_customer_service)
    FrameLayout flCustomerService;
    @BindView(R.id.error)
    LoadErrorView errorView;
    @BindView(R.id.fl_setting)
    FrameLayout flSetting;
    @BindView(R.id.fl_mine_qr)
    FrameLayout flMineQr;
    @BindView(R.id.fl_buy_record)
    FrameLayout flBuyRecord;
    @BindView(R.id.fl_mine_vip)
    FrameLayout flMineVip;

    @Override
    protected int layoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        // Registers this fragment so that the error view's retry calls onReloadData.
        errorView.setOnLoadErrorListener(this);
        // The uid is read just before each request, here and in the two reload paths, so a login
        // since the last load is picked up.
        mineAsy.user_id = SPUtils.getUid();
        mineAsy.execute(context);
    }

    @OnClick(R.id.tv_personal) void personal(){
        startActivity(PersonalInfoActivity.class);
    }
    @OnClick(R.id.fl_buy_record) void buyRecord(){
        startActivity(BuyHistoryActivity.class);
    }
    @OnClick(R.id.fl_customer_service) void customerService(){
        startActivity(CustomerServiceActivity.class);
    }
    @OnClick(R.id.fl_setting) void setting(){
        startActivity(SettingActivity.class);
    }
    @OnClick(R.id.fl_commission) void commission(){
        new ChoseErrPopView(context) {
            @Override
            public void order() {
                // An empty stored string means no recorded mistakes, so only a toast saying so is
                // shown and no screen opens.
                if(SPUtils.getOrderErrBook().equals("")) {
                    T.showShort(context,"暂无错题记录");
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString(Constants.ERROR_BOOK, SPUtils.getOrderErrBook());
                    // Both popup choices send this same exam type and differ only in which stored
                    // error-book string they pass.
                    bundle.putInt(Constants.MOCK_EXAM_TYPE, Constants.SUBJECT_ONE_NEW_ERROR);
                    startActivity(MineErrorBookActivity.class,bundle);
                }
            }

            @Override
            public void moni() {
                if(SPUtils.getTestErrBook().equals("")) {
                    T.showShort(context,"暂无错题记录");
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString(Constants.ERROR_BOOK, SPUtils.getTestErrBook());
                    bundle.putInt(Constants.MOCK_EXAM_TYPE, Constants.SUBJECT_ONE_NEW_ERROR);
                    startActivity(MineErrorBookActivity.class,bundle);
                }
            }
        }.show(ivHead);
    }

    @OnClick(R.id.fl_mine_vip) void member(){
        startActivity(TestRecordActivity.class);
    }

    @OnClick(R.id.fl_mine_qr) void qrCode(){
        startActivity(MineQRCodeActivity.class);
    }

    MineAsy mineAsy = new MineAsy(new AsyCallBack<MineAsy.MineData>() {
        @Override
        public void onSuccess(String toast, int type, MineAsy.MineData mineData) throws Exception {
            // Only code 200 counts as success; any other code shows the error view without
            // touching the profile fields.
            if (mineData.getCode() == 200) {
                errorView.hideErrorView();
                MineAsy.MineData.DataBean data = mineData.getData();
                // An image value starting with http is used as-is, while any other value, such as
                // upload/a.jpg, gets the server base address in front. Glide crops the picture to
                // a circle and shows common_login_n if loading fails.
                Glide.with(context).load(data.getImage().startsWith("http") ? data.getImage() : "http://app-server.example/" + data.getImage()).error(R.mipmap.common_login_n)
                        .bitmapTransform(new CropCircleTransformation(context)).into(ivHead);
                tvName.setText(data.getNickname());
                tvRegisterTime.setText(data.getCreate_time());
                // The same address rule is applied again, so the cached avatar matches the one
                // displayed.
                SPUtils.saveAVATAR(data.getImage().startsWith("http") ? data.getImage() : "http://app-server.example/" + data.getImage());
                SPUtils.saveNickname(data.getNickname());
            } else {
                errorView.showErrorView();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            errorView.showErrorView();
        }
    });

    @Override
    public void onReloadData() {
        mineAsy.user_id = SPUtils.getUid();
        mineAsy.execute(context);
    }

    /**
     * Runs on the main thread whichever thread posted the event, then reloads the profile the same
     * way onReloadData does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMine(NotifyMineRefreshData data) {
        mineAsy.user_id = SPUtils.getUid();
        mineAsy.execute(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the fragment becomes visible again, and EventBus throws when an
        // already registered subscriber registers again, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps refresh events arriving while the fragment is stopped but
        // not yet destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
