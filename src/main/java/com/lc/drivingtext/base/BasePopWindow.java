/*
 * Base for full-screen popups. A subclass supplies a layout id; the constructor inflates it, binds
 * ButterKnife fields, applies screen scaling and sets the window to fill its parent with focus and
 * touch enabled. A tap on the root view that no child consumes dismisses the popup.
 */
package com.lc.drivingtext.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

public abstract class BasePopWindow extends PopupWindow {

    public abstract int layoutID();
    protected Context context;

    public BasePopWindow(Context context) {
        super(context);
        this.context=context;
        // layoutID is called from this superclass constructor, before any subclass field is
        // initialized. An implementation must therefore return a constant, not a value held in one
        // of its own fields.
        View view = LayoutInflater.from(context).inflate(layoutID(), null);
        ButterKnife.bind(this,view);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setFocusable(true);

        setTouchable(true);

        // The colour has alpha 0, so the full-size window stays see-through over the screen
        // beneath it.
        setBackgroundDrawable(new ColorDrawable(0x00ffffff));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

    }
    public void show(View view){
        // Centres the popup in the window that holds the given view, shifted 5 px on each axis.
        showAtLocation(view, Gravity.CENTER,5,5);
    }
}
