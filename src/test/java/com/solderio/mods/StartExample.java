/*
 * Finds the launcher activity through the package manager's launch intent instead of naming it,
 * then starts that activity with the intent. It idles the main looper so loading ends, prints what
 * the screen shows and the repository's names, and draws the decor view into a PNG file. Native
 * graphics mode gives the drawing real pixels.
 */
package com.solderio.mods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import app.mods.main.data.model.ModItem;

import com.solderio.mods.core_9.App9;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android's launcher would, prints what the start screen shows and saves it as
 * target/start-screen.png. Run it with the README's start command; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws ClassNotFoundException, IOException {
        App9 app = (App9) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity, and the cast
        // to Boner below fails if the launcher is some other activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Boner boner = (Boner) Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ProgressBar progressBar = boner.binding.mermaldProgressbar;
        System.out.println("Launcher activity: " + launcher.getName());
        System.out.println("Loading text: " + boner.binding.loadingText9.getText());
        // After a normal load this prints, for example, progress 16 of 16, hidden.
        System.out.println("Progress bar: progress " + progressBar.getProgress() + " of " + progressBar.getMax()
                + ", " + (progressBar.getVisibility() == View.VISIBLE ? "visible" : "hidden"));
        System.out.println("Mods in the repository:");
        for (ModItem mod : app.getModRepository().getMods()) {
            System.out.println("  " + mod.getName());
        }

        View screen = boner.getWindow().getDecorView();
        // Sized to the decor view's laid-out size; createBitmap throws if either side is zero, so
        // this relies on setup having laid the window out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so target must already exist
        // or FileOutputStream throws; PNG is lossless, so the quality value of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/start-screen.png");
    }
}
