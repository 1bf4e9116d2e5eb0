/*
 * Tests the Pivot tab's calculate button and the Pivot screen it opens. The tab stores high, low
 * and close as floats under Key1, Key2 and Key3 in the default shared preferences and starts
 * Pivot; the screen is then built from that very intent and its seven level views are read back in
 * LEVELS order.
 */
package com.CyriLia.yakoub.cyrilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Pivot tab (Tab2Fragment) and the Pivot screen that it opens. */
@RunWith(RobolectricTestRunner.class)
public class PivotTest {

    private static final int[] LEVELS = {R.id.txtPivot, R.id.txtR1, R.id.txtR2, R.id.txtR3,
            R.id.txtS1, R.id.txtS2, R.id.txtS3};

    @Test
    public void calculateStoresInputAndOpensTheLevels() {
        Activity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TextView) app.findViewById(R.id.lblHighPivot)).setText("12");
        ((TextView) app.findViewById(R.id.lblLowPivot)).setText("8");
        ((TextView) app.findViewById(R.id.lblClosePivot)).setText("10");
        // With high 12, low 8 and close 10 the pivot is (12 + 8 + 10) / 3 = 10, giving R1 = 2*10 -
        // 8 = 12, S1 = 2*10 - 12 = 8, R2 = 10 + 4 = 14, S2 = 10 - 4 = 6, R3 = 12 + 2*2 = 16 and S3
        // = 8 - 2*2 = 4.
        app.findViewById(R.id.btnCalcTab2).performClick();

        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals(12f, stored.getFloat("Key1", -1), 0);
        assertEquals(8f, stored.getFloat("Key2", -1), 0);
        assertEquals(10f, stored.getFloat("Key3", -1), 0);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Pivot.class.getName(), opened.getComponent().getClassName());

        assertLevels(Robolectric.buildActivity(Pivot.class, opened).setup().get(),
                "Pivot Point (PP) : $10", "Resistance 1 : $12", "Resistance 2 : $14", "Resistance 3 : $16",
                "Support 1: $8", "Support 2: $6", "Support 3: $4");
    }

    @Test
    public void emptyFieldShowsAnErrorAndStaysOnTheTab() {
        Activity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TextView) app.findViewById(R.id.lblLowPivot)).setText("8");
        ((TextView) app.findViewById(R.id.lblClosePivot)).setText("10");
        app.findViewById(R.id.btnCalcTab2).performClick();

        assertEquals(app.getString(R.string.enter_numbers), ShadowToast.getTextOfLatestToast());
        // The default -1 coming back shows the low was not stored, even though it was typed.
        assertEquals(-1f, PreferenceManager.getDefaultSharedPreferences(app).getFloat("Key2", -1), 0);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void nothingStoredShowsZero() {
        // Built with no intent and empty preferences, every level reads $0.
        assertLevels(Robolectric.buildActivity(Pivot.class).setup().get(),
                "Pivot Point (PP) : $0", "Resistance 1 : $0", "Resistance 2 : $0", "Resistance 3 : $0",
                "Support 1: $0", "Support 2: $0", "Support 3: $0");
    }

    private static void assertLevels(Activity pivot, String... expected) {
        for (int i = 0; i < LEVELS.length; i++) {
            // Strings must match exactly, including the Support lines having no space before the
            // colon.
            assertEquals(expected[i], ((TextView) pivot.findViewById(LEVELS[i])).getText().toString());
        }
    }
}
