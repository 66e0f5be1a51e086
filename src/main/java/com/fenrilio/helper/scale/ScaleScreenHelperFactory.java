/*
 * A singleton that scales view trees to the screen width. init sets factor to the screen width in
 * dp ÷ 360 × scale, and loadViewGroup walks a view and all of its descendants, multiplying
 * positive sizes, margins, paddings and text sizes, which are already in pixels, by that factor.
 * The factor is 1 until init runs, and calling loadViewGroup twice on the same tree scales it
 * twice.
 */
package com.fenrilio.helper.scale;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * package: com.fenrilio.helper.scale
 * description:
 * 按屏幕宽度缩放布局：布局按360dp宽的设计稿编写，尺寸、边距、内边距和字号乘以
 * (屏幕宽度 / 设计宽度) × @AppInit.scale
 **/
public class ScaleScreenHelperFactory {

    private static final float DESIGN_WIDTH_DP = 360F;

    /**
     * Created lazily without synchronization; AppApplication creates it in onCreate.
     */
    private static ScaleScreenHelperFactory INSTANCE;

    private float factor = 1F;

    private ScaleScreenHelperFactory() {
    }

    public static ScaleScreenHelperFactory getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ScaleScreenHelperFactory();
        }
        return INSTANCE;
    }

    public void init(Context context, float scale) {
        float widthDp = context.getResources().getDisplayMetrics().widthPixels
                / context.getResources().getDisplayMetrics().density;
        // For example, 1080 px at density 3 is 360 dp, giving factor 1 with scale 1; 1440 px at
        // density 3 is 480 dp, giving about 1.333.
        factor = widthDp / DESIGN_WIDTH_DP * scale;
    }

    public <T extends ViewGroup> T loadViewGroup(T viewGroup) {
        scale(viewGroup);
        return viewGroup;
    }

    private void scale(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // Only positive sizes are scaled, so MATCH_PARENT (−1), WRAP_CONTENT (−2) and 0 keep
            // their meaning.
            if (params.width > 0) params.width = px(params.width);
            if (params.height > 0) params.height = px(params.height);
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                // Unlike sizes, every margin is scaled, negative ones included.
                margins.setMargins(px(margins.leftMargin), px(margins.topMargin),
                        px(margins.rightMargin), px(margins.bottomMargin));
            }
        }
        view.setPadding(px(view.getPaddingLeft()), px(view.getPaddingTop()),
                px(view.getPaddingRight()), px(view.getPaddingBottom()));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // getTextSize is in pixels, so the result is set in PX units to avoid a second density
            // conversion.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * factor);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scale(group.getChildAt(i));
            }
        }
    }

    private int px(int size) {
        // For example, 48 px × 1.333 rounds to 64 px.
        return Math.round(size * factor);
    }
}
