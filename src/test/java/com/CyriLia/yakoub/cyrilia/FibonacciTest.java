/*
 * Robolectric tests of the Fibonacci tab: each starts the real MainActivity, types a high of 110
 * and a low of 100, clicks a trend radio button and the calculate button, then reads back the 19
 * result text views by index. They pin the exact text of every level for both trends, the
 * all-empty state when no trend is checked, and the toast for an empty field.
 */
package com.CyriLia.yakoub.cyrilia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Fibonacci tab (Tab3Fragment), the third page of the app's start screen. */
@RunWith(RobolectricTestRunner.class)
public class FibonacciTest {

    /**
     * Order matters: assertLines pairs expected[i] with LINES[i], so this runs title, eight
     * retracement lines, title, nine extension lines.
     */
    private static final int[] LINES = {R.id.txtRetracementsTitle, R.id.txtRetracPOS1,
            R.id.txtRetracPOS2, R.id.txtRetracPOS3, R.id.txtRetracPOS4, R.id.txtRetracPOS5,
            R.id.txtRetracPOS6, R.id.txtRetracPOS7, R.id.txtRetracPOS8, R.id.txtExtensionsTitle,
            R.id.txtExtensPOS1, R.id.txtExtensPOS2, R.id.txtExtensPOS3, R.id.txtExtensPOS4,
            R.id.txtExtensPOS5, R.id.txtExtensPOS6, R.id.txtExtensPOS7, R.id.txtExtensPOS8,
            R.id.txtExtensPOS9};

    private Activity app;

    @Before
    public void typeHighAndLow() {
        // Page 2 is made current so the Fibonacci fragment's views are built and attached; only
        // then can the activity find the high and low fields.
        app = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) app.findViewById(R.id.pager)).setCurrentItem(2);
        ((TextView) app.findViewById(R.id.lblHighFib)).setText("110");
        ((TextView) app.findViewById(R.id.lblLowFib)).setText("100");
    }

    @Test
    public void checkedTrendGivesEveryLevel() {
        app.findViewById(R.id.radUptrend).performClick();
        app.findViewById(R.id.btnCalcTab3).performClick();
        // With a range of 10, an uptrend counts retracements down from the high (23.6% gives 110 -
        // 2.36 = 107.64) and extensions up from it (261.8% gives 110 + 26.18 = 136.18).
        assertLines("Retracements", "0% (b) : 110", "23.6% : 107.64", "38.2% : 106.18", "50% : 105",
                "61.8% : 103.82", "76.4% : 102.36", "100% (a) : 100", "138.2% : 96.18",
                "Extensions", "261.8% : 136.18", "200% : 130", "161.8% : 126.18", "138.2% : 123.82",
                "100% : 120", "61.8% : 116.18", "50% : 115", "38.2% : 113.82", "23.6% : 112.36");

        app.findViewById(R.id.radDowntrend).performClick();
        app.findViewById(R.id.btnCalcTab3).performClick();
        // A downtrend mirrors this from the low: 23.6% gives 100 + 2.36 = 102.36 and 261.8% gives
        // 100 - 26.18 = 73.82.
        assertLines("Retracements", "0% (b) : 100", "23.6% : 102.36", "38.2% : 103.82", "50% : 105",
                "61.8% : 106.18", "76.4% : 107.64", "100% (a) : 110", "138.2% : 113.82",
                "Extensions", "261.8% : 73.82", "200% : 80", "161.8% : 83.82", "138.2% : 86.18",
                "100% : 90", "61.8% : 93.82", "50% : 95", "38.2% : 96.18", "23.6% : 97.64");
    }

    @Test
    public void neitherCheckedChangesNothing() {
        app.findViewById(R.id.btnCalcTab3).performClick();
        // All 19 lines, titles included, must stay empty, so even the titles are written only by a
        // calculation.
        String[] empty = new String[LINES.length];
        java.util.Arrays.fill(empty, "");
        assertLines(empty);
    }

    @Test
    public void emptyFieldShowsAnErrorAndNoLevels() {
        ((TextView) app.findViewById(R.id.lblLowFib)).setText("");
        app.findViewById(R.id.radUptrend).performClick();
        app.findViewById(R.id.btnCalcTab3).performClick();
        assertEquals(app.getString(R.string.enter_numbers), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) app.findViewById(R.id.txtRetracPOS1)).getText().toString());
    }

    private void assertLines(String... expected) {
        for (int i = 0; i < LINES.length; i++) {
            assertEquals(expected[i], ((TextView) app.findViewById(LINES[i])).getText().toString());
        }
    }
}
