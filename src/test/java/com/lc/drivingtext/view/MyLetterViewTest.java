/*
 * Builds MyLetterView with its one-argument and its three-argument constructor, gives each the
 * letters A and B, lays it out at 40 by 400 and draws it onto a bitmap canvas. The Robolectric
 * canvas shadow must then record exactly two text draws for either constructor.
 */
package com.lc.drivingtext.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyLetterViewTest {

    /** The index bar draws its letters however it was made: in code, or with a style. */
    @Test
    public void drawsItsLettersWhicheverConstructorMadeIt() {
        Context context = RuntimeEnvironment.getApplication();
        for (MyLetterView bar : new MyLetterView[]{new MyLetterView(context), new MyLetterView(context, null, 0)}) {
            bar.setDatas(Arrays.asList("A", "B"));
            bar.layout(0, 0, 40, 400);
            Canvas canvas = new Canvas(Bitmap.createBitmap(40, 400, Bitmap.Config.ARGB_8888));
            bar.draw(canvas);
            assertEquals(2, shadowOf(canvas).getTextHistoryCount());
        }
    }
}
