/*
 * Opens the app through the package's launch intent, checks that the pager has the Profit, Pivot
 * and Fibonacci tabs and that the title strip switches pages, then draws the whole window into a
 * PNG file. Native graphics mode is what lets screen.draw render real pixels into the bitmap.
 */
package com.CyriLia.yakoub.cyrilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, as a launcher opens it. Also the README's start command: it leaves a picture of
 * the screen in target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void launcherOpensThreeTabs() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.CyriLia.yakoub.cyrilia");
        // The activity class is taken from the launch intent rather than named, so this fails if
        // the manifest's launcher entry points anywhere else.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        PagerAdapter tabs = pager.getAdapter();
        assertEquals(3, tabs.getCount());
        assertEquals("Profit", tabs.getPageTitle(0));
        assertEquals("Pivot", tabs.getPageTitle(1));
        assertEquals("Fibonacci", tabs.getPageTitle(2));
        assertTrue(activity.findViewById(R.id.btnCalcTab1).isShown());

        ViewGroup strip = (ViewGroup) pager.getChildAt(0); // PagerTabStrip: previous, current, next title
        // Clicking the next title, child 2, must move the pager from page 0 to page 1.
        strip.getChildAt(2).performClick();
        assertEquals(1, pager.getCurrentItem());
        // Back to the Profit tab without animation, so the picture shows the first page at rest.
        pager.setCurrentItem(0, false);

        View screen = activity.getWindow().getDecorView();
        // Ends drawable state animations so the captured frame is steady.
        screen.jumpDrawablesToCurrentState();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of MainActivity: " + png.getAbsolutePath());
    }
}
