/*
 * Starts the backend replacement before MainActivity is built, so the proxy and trust settings are
 * in place when the activity's first requests go out. It then waits for the subject progress to
 * show, prints every visible text, and draws the decor view into an ARGB bitmap. Native graphics
 * mode makes the PNG hold real pixels.
 */
package com.lc.drivingtext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the backend replacement up, MainActivity launched through the real
 * BaseApplication, the first screen's texts printed and target/screens/main.png written.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestBackend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the separator that the subject progress rows show beside their counts, so what
        // gets printed and drawn is the loaded screen.
        Ui.waitForText(main, " / ");

        View screen = main.getWindow().getDecorView();
        System.out.println("== main screen\n" + Ui.texts(screen));

        // Measures and lays out at the window's present size with EXACTLY specs so every view has
        // bounds before draw. A window still at zero size would make createBitmap throw.
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screens/main.png");
        // Creates target/screens on a first run; if the folder already exists, mkdirs returns
        // false and nothing changes.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== written " + file.getAbsolutePath());
    }
}
