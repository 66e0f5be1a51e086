package com.lc.drivingtext.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout from layoutID(), binds its views, lets a subclass set up its
 * header, then runs processingLogic. The views are unbound when the screen is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected Activity activity;

    private Unbinder unbinder;
    /**
     * When false the back key no longer finishes the screen by default; the screen handles back
     * itself (onKeyDown, its own back button) or not at all, e.g. during a timed exam.
     */
    private boolean backEnable = true;

    public abstract int layoutID();

    public abstract void processingLogic(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same object, kept under both types for subclasses.
        context = this;
        activity = this;
        // Order matters: the layout must be set before binding, and views must be bound before
        // initHeader and processingLogic use them.
        setContentView(layoutID());
        unbinder = ButterKnife.bind(this);
        initHeader();
        processingLogic(savedInstanceState);
    }

    public void initHeader() {
    }

    protected void setBackEnable(boolean backEnable) {
        this.backEnable = backEnable;
    }

    @Override
    public void onBackPressed() {
        // With back disabled the key press is swallowed here and the screen stays open.
        if (backEnable) {
            super.onBackPressed();
        }
    }

    protected void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * extras are copied into the intent; null means none.
     */
    protected void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * Hides the soft keyboard shown for the window v belongs to.
     */
    protected void hideEdit(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when v is null.
        if (imm != null && v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if onCreate stopped before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
