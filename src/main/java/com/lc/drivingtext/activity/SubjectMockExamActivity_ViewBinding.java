/*
 * Connects a SubjectMockExamActivity to the views of its inflated layout. The constructor finds
 * five required views and stores them straight into the activity's fields. It then finds five
 * clickable views and routes their clicks to preSubject, nextSubject, subjectCard, handIn and
 * refresh. Those clickable views are also kept in this object's own fields, so that unbind can
 * later detach their listeners and drop every reference the constructor set. unbind may be called
 * only once after construction.
 */
package com.lc.drivingtext.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.drivingtext.R;
import com.lc.drivingtext.view.LoadErrorView;

/**
 * The type parameter lets one binding serve subclasses of the activity. target stays non-null from
 * construction until unbind, and it also serves as the already-unbound flag.
 */
public class SubjectMockExamActivity_ViewBinding<T extends SubjectMockExamActivity> implements Unbinder {
    protected T target;

    private View llPreView;
    private View llNextView;
    private View rlSubjectCardView;
    private View llHandInView;
    private View llRefreshView;

    @UiThread
    public SubjectMockExamActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or if the view has the
        // wrong class; the quoted string names the field in that error message.
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error, "field 'errorView'", LoadErrorView.class);
        target.tvTotalSubject = Utils.findRequiredViewAsType(source, R.id.tv_total_subject, "field 'tvTotalSubject'", TextView.class);
        target.tvCurrentSubject = Utils.findRequiredViewAsType(source, R.id.tv_current_subject, "field 'tvCurrentSubject'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
        // One local is reused for each clickable view. Each view is copied to a field right after
        // lookup because unbind needs it later.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_pre, "method 'preSubject'");
        llPreView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap calls preSubject only once; the same holds for the four
        // listeners below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.preSubject();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_next, "method 'nextSubject'");
        llNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextSubject();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_subject_card, "method 'subjectCard'");
        rlSubjectCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.subjectCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hand_in, "method 'handIn'");
        llHandInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handIn();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_refresh, "method 'refresh'");
        llRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refresh();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of dereferencing the views that the first call
        // already set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.errorView = null;
        target.tvTotalSubject = null;
        target.tvCurrentSubject = null;
        target.tvTime = null;
        target.rvAnswer = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold the anonymous listeners, which capture the activity.
        llPreView.setOnClickListener(null);
        llPreView = null;
        llNextView.setOnClickListener(null);
        llNextView = null;
        rlSubjectCardView.setOnClickListener(null);
        rlSubjectCardView = null;
        llHandInView.setOnClickListener(null);
        llHandInView = null;
        llRefreshView.setOnClickListener(null);
        llRefreshView = null;

        this.target = null;
    }
}
