package com.sydevex.cricdemo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.firebase.database.FirebaseDatabase;
import com.sydevex.cricdemo.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: launches MainActivity on the tree of -Dfirebase.database.file (without it, an
 * empty live list: the app needs a "live" object), prints the texts on the screen once the
 * loading banner has gone and saves it as screen.png in the build directory (target/).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Listeners left by earlier tests in this JVM would otherwise still be called on this
        // run's writes.
        ScreensTest.forgetListeners();
        if (System.getProperty("firebase.database.file") == null) {
            FirebaseDatabase.getInstance().a("live").setValue(new HashMap<>());
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three seconds of looper time let the loading banner go before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        View decor = activity.getWindow().getDecorView();
        System.out.print(ScreensTest.texts(decor));
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File screen = new File(System.getProperty("build.dir", "target"), "screen.png");
        // The build directory may not exist yet.
        screen.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(screen)) {
            // PNG is lossless, so quality 100 is ignored; the assert fails if encoding fails.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screenshot: " + screen);
        ScreensTest.forgetListeners();
    }
}
