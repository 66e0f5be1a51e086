/*
 * Binds SubjectSkillTrainingActivity to its layout by finding two required clickable views and
 * sending their clicks to skillTraining and skillSimTraining. unbind, valid once, removes both
 * listeners and drops the references.
 */
package com.lc.drivingtext.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.drivingtext.R;

public class SubjectSkillTrainingActivity_ViewBinding<T extends SubjectSkillTrainingActivity> implements Unbinder {
    protected T target;

    private View rlSkillTrainingView;
    private View rlSkillSimTrainingView;

    @UiThread
    public SubjectSkillTrainingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // This throws if the layout lacks the id; the quoted string names the target method in the
        // error.
        view = Utils.findRequiredView(source, R.id.rl_skill_training, "method 'skillTraining'");
        rlSkillTrainingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skillTraining();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_skill_sim_training, "method 'skillSimTraining'");
        rlSkillSimTrainingView = view;
        // Debounced, so a quick double tap starts the mock info request only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skillSimTraining();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a repeated call stops here before
        // touching the released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        rlSkillTrainingView.setOnClickListener(null);
        rlSkillTrainingView = null;
        rlSkillSimTrainingView.setOnClickListener(null);
        rlSkillSimTrainingView = null;

        this.target = null;
    }
}
