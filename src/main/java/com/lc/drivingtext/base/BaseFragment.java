/*
 * The context saved in onAttach is ready before onCreateView runs. onCreateView inflates and binds
 * the page, then calls processingLogic, so a subclass's setup already sees its bound views.
 * onDestroyView releases those bindings.
 */
package com.lc.drivingtext.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every page: inflates layoutId(), binds its views, then runs processingLogic. The views are
 * unbound with the page's view.
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;

    private Unbinder unbinder;

    protected abstract int layoutId();

    protected abstract void processingLogic(Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved here because onAttach comes before onCreateView, so processingLogic and
        // startActivity can use it.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false leaves attaching the view to the fragment manager. Attaching it to container here
        // as well would add it twice.
        View view = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        processingLogic(savedInstanceState);
        return view;
    }

    protected void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    protected void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check skips unbinding when nothing was bound. Unbinding drops the references to
        // the destroyed view, so a later onCreateView binds fresh ones.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
