/*
 * Binds SurePayActivity to its layout. The constructor fills the activity's three view fields and
 * wires three clickable areas to wx, ali and pay, keeping those areas in its own fields. unbind,
 * callable once, nulls the activity's fields, removes the three listeners and clears target.
 */
package com.lc.drivingtext.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.drivingtext.R;

public class SurePayActivity_ViewBinding<T extends SurePayActivity> implements Unbinder {
    protected T target;

    private View rlWxView;
    private View rlAliView;
    private View llPayView;

    @UiThread
    public SurePayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has a different class, and the
        // quoted text names the field in the error.
        target.ivChooseWx = Utils.findRequiredViewAsType(source, R.id.iv_choose_wx, "field 'ivChooseWx'", ImageView.class);
        target.ivChooseAli = Utils.findRequiredViewAsType(source, R.id.iv_choose_ali, "field 'ivChooseAli'", ImageView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_wx, "method 'wx'");
        rlWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wx();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ali, "method 'ali'");
        rlAliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ali();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay, "method 'pay'");
        llPayView = view;
        // Debounced, so a rapid double tap on the pay area calls pay once and sends a single order
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pay();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target marks an earlier unbind, so a second call fails here before touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // From here on the activity's view fields are null, so activity code that reads them must
        // run before unbind.
        target.ivChooseWx = null;
        target.ivChooseAli = null;
        target.tvMoney = null;

        rlWxView.setOnClickListener(null);
        rlWxView = null;
        rlAliView.setOnClickListener(null);
        rlAliView = null;
        llPayView.setOnClickListener(null);
        llPayView = null;

        this.target = null;
    }
}
