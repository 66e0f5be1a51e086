/*
 * Shows the wrong-answer summary for one exam subject: a list of error categories with a total
 * count, plus entries into the "new mistakes" and "all mistakes" books. processingLogic reads the
 * subject type and error-book string from the intent extras, sets up the RecyclerView adapter and
 * sends mineErrorTypeAsy. Its success callback pushes the list into the adapter and the count into
 * tvNum. The same request is sent again whenever a NotifyMineErrorRefreshData event arrives on
 * EventBus, which the activity joins in onStart and leaves in onDestroy. Every route into
 * MineErrorBookActivity passes a MOCK_EXAM_TYPE chosen from the subject type.
 */
package com.lc.drivingtext.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.adapter.MineMistakesAdapter;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.conn.MineErrorTypeAsy;
import com.lc.drivingtext.event.NotifyMineErrorRefreshData;
import com.lc.drivingtext.interfaces.OnErrorTypeClickListener;
import com.lc.drivingtext.utils.SPUtils;
import com.lc.drivingtext.utils.T;
import com.fenrilio.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineMistakesActivity extends BaseToolbarActivity {
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_red)
    ImageView ivRed;
    @BindView(R.id.rv_mistakes)
    RecyclerView rvMistakes;
    private MineMistakesAdapter adapter;
    /**
     * Error-book string from the extras; an empty value means this session produced no new
     * mistakes, which hides the red dot and makes newMistakes only show a toast.
     */
    private String errorBook;

    /**
     * Subject type from the extras, compared only against Constants.SUBJECT_ONE; any other value
     * is treated as subject four when choosing the exam type to pass on.
     */
    private int type;
    /**
     * One request object serves both the first load and every refresh, so its type, status and
     * udid fields are set again before each execute.
     */
    MineErrorTypeAsy mineErrorTypeAsy = new MineErrorTypeAsy(new AsyCallBack<MineErrorTypeAsy.MineErrorType>() {
        @Override
        public void onSuccess(String toast, int type, MineErrorTypeAsy.MineErrorType mineErrorType) throws Exception {
            // When the load is flagged as an error, the adapter and count keep whatever they
            // showed before.
            if (!mineErrorType.isLoadError()) {
                adapter.notifyDataChange(mineErrorType.getList());
                tvNum.setText(String.valueOf(mineErrorType.getCount()));
            }
        }
    });
    //设置半透明导航栏与状态栏颜色
    @Override
    public void processingLogic(Bundle savedInstanceState) {
        // Nothing changes below KitKat; KitKat makes both bars translucent, and Lollipop and later
        // makes only the navigation bar translucent and colours the status bar, because
        // setStatusBarColor exists only from API 21.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                window.setAttributes(params);
                getWindow().setStatusBarColor(getResources().getColor(R.color.color_1cadf9));
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.flags |= (WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setAttributes(params);
            }
        }
        setToolBarTitle(getString(R.string.mine_mistakes));
        rvMistakes.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MineMistakesAdapter();
        // The listener field is set in its initializer at construction, so it is already non-null
        // here.
        adapter.setOnErrorTypeClickListener(listener);
        rvMistakes.setAdapter(adapter);
        // Both extras are read unconditionally, so the starting intent must carry a Bundle
        // containing SUBJECT_TYPE and ERROR_BOOK.
        type = getIntent().getExtras().getInt(Constants.SUBJECT_TYPE);
        errorBook = getIntent().getExtras().getString(Constants.ERROR_BOOK);
        // The red dot is visible only when there is a non-empty error book.
        ivRed.setVisibility(errorBook.equals("") ? View.GONE : View.VISIBLE);
        mineErrorTypeAsy.type = type;
        mineErrorTypeAsy.status = 2;
        // Logged-in users send an empty udid; guests are identified by the TelephonyManager device
        // ID instead.
        mineErrorTypeAsy.udid = SPUtils.isLogin() ? "" : ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        mineErrorTypeAsy.execute(context);
    }

    @Override
    public int layoutID() {
        return R.layout.activity_mine_mistakes;
    }

    @OnClick(R.id.rl_new_mistakes)
    void newMistakes() {
        // The red dot is cleared on every tap, even when there is nothing to open.
        ivRed.setVisibility(View.GONE);
        if (errorBook.equals("")) {
            T.showShort(context,"本次没有错题");
        } else {
            Bundle bundle = new Bundle();
            // For example, a type equal to SUBJECT_ONE becomes SUBJECT_ONE_NEW_ERROR and any other
            // type becomes SUBJECT_FOUR_NEW_ERROR; the error book travels along so the next screen
            // can show just those questions.
            bundle.putInt(Constants.MOCK_EXAM_TYPE, type == Constants.SUBJECT_ONE ? Constants.SUBJECT_ONE_NEW_ERROR : Constants.SUBJECT_FOUR_NEW_ERROR);
            bundle.putString(Constants.ERROR_BOOK, errorBook);
            startActivity(MineErrorBookActivity.class, bundle);
        }
    }

    @OnClick(R.id.tv_all_mistakes)
    void allMistakes() {
        Bundle bundle = new Bundle();
        // Passes the raw subject type and no error book, so the next screen opens the whole book
        // for that subject.
        bundle.putInt(Constants.MOCK_EXAM_TYPE, type);
        startActivity(MineErrorBookActivity.class, bundle);
    }

    OnErrorTypeClickListener listener = new OnErrorTypeClickListener() {
        @Override
        public void onErrorTypeClick(String errorId) {
            Bundle bundle = new Bundle();
            bundle.putString(Constants.ERROR_TYPE_ID, errorId);
            // Uses the same two-way mapping as newMistakes, here to the per-category exam types.
            int value = type == Constants.SUBJECT_ONE ? Constants.SUBJECT_ONE_ERROR_TYPE : Constants.SUBJECT_FOUR_ERROR_TYPE;
            Log.i("value", "" + value);
            bundle.putInt(Constants.MOCK_EXAM_TYPE, value);
            startActivity(MineErrorBookActivity.class, bundle);
        }
    };

    /**
     * Runs on the main thread because it ends by refreshing the adapter and tvNum; it repeats the
     * request setup from processingLogic.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMineError(NotifyMineErrorRefreshData data) {
        mineErrorTypeAsy.type = type;
        mineErrorTypeAsy.status = 2;
        mineErrorTypeAsy.udid = SPUtils.isLogin() ? "" : ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        mineErrorTypeAsy.execute(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, but unregistering happens only in
        // onDestroy, so the guard stops a second register call, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
