/*
 * Binds MockExamActivity's annotated view fields to views under the given root and attaches click
 * listeners that call noLogin, trueSubject and residue. The three clicked views are kept in fields
 * so unbind can detach their listeners. unbind nulls every bound field and the target, and a
 * second call throws.
 */
package com.lc.drivingtext.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.drivingtext.R;
import com.lc.drivingtext.view.LoadErrorView;

public class MockExamActivity_ViewBinding<T extends MockExamActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings were already released.
     */
    protected T target;

    /**
     * Each clickable view is held here only so unbind can remove its listener.
     */
    private View view2131689699;

    private View view2131689707;

    private View view2131689664;

    @UiThread
    public MockExamActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field if the view is missing
        // or has another type.
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error, "field 'errorView'", LoadErrorView.class);
        // ll_no_login is both a bound field and a click target, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.ll_no_login, "field 'llNoLogin' and method 'noLogin'");
        target.llNoLogin = Utils.castView(view, R.id.ll_no_login, "field 'llNoLogin'", LinearLayout.class);
        view2131689699 = view;
        // DebouncingOnClickListener ignores further clicks until the first one has been handled,
        // so a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noLogin();
            }
        });
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvSubjectNum = Utils.findRequiredViewAsType(source, R.id.tv_subject_num, "field 'tvSubjectNum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
        target.tvPassScore = Utils.findRequiredViewAsType(source, R.id.tv_pass_score, "field 'tvPassScore'", TextView.class);
        target.tvSubjectRules = Utils.findRequiredViewAsType(source, R.id.tv_subject_rules, "field 'tvSubjectRules'", TextView.class);
        target.tvBestScore = Utils.findRequiredViewAsType(source, R.id.tv_best_score, "field 'tvBestScore'", TextView.class);
        // tv_true_subject and tv_residue have no field; they are found only to attach their click
        // handlers.
        view = Utils.findRequiredView(source, R.id.tv_true_subject, "method 'trueSubject'");
        view2131689707 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.trueSubject();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_residue, "method 'residue'");
        view2131689664 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.residue();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind is rejected here instead of failing later on the nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.errorView = null;
        target.llNoLogin = null;
        target.ivHead = null;
        target.tvName = null;
        target.llLogin = null;
        target.tvType = null;
        target.tvSubjectNum = null;
        target.tvTime = null;
        target.tvTotalScore = null;
        target.tvPassScore = null;
        target.tvSubjectRules = null;
        target.tvBestScore = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous classes.
        view2131689699.setOnClickListener(null);
        view2131689699 = null;
        view2131689707.setOnClickListener(null);
        view2131689707 = null;
        view2131689664.setOnClickListener(null);
        view2131689664 = null;

        this.target = null;
    }
}
