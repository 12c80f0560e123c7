/*
 * Starts the app through the base class and calls waitForHome, then runs fifty idle rounds with
 * short sleeps so that thumbnail loads on other threads can post their results. Only after that
 * are the texts printed and the decor view measured, laid out and drawn into a bitmap.
 */
package com.belvarel.addons.mods.minecraftpe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: the app as a user starts it, with the API replacement running.
 * Prints what the home screen shows and writes target/screenshot-home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp-mdpi")
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        startApp();
        waitForHome();
        View root = activity.getWindow().getDecorView();
        // Thumbnails come from the replacement on Glide's threads: let them arrive.
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
        System.out.println("The home screen shows:");
        for (String text : screenTexts())
            System.out.println("  " + text);
        // Measuring at exactly the current size and then laying out again gives every child its
        // size before it is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and a missing target folder makes
        // FileOutputStream throw.
        File file = new File("target/screenshot-home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
