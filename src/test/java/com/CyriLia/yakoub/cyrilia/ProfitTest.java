/*
 * Tests the Profit tab with an order of 100 shares bought at 10 and sold at 12 with a commission
 * of 5: the checked radio button decides whether the commission is added to the purchase or taken
 * off the sale, and the three result labels are compared as formatted text.
 */
package com.CyriLia.yakoub.cyrilia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Profit tab (Tab1Fragment) on the app's start screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfitTest {

    private Activity app;

    @Before
    public void typeOrder() {
        app = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(R.id.lblNoShares, "100");
        type(R.id.lblBuyPrice, "10");
        type(R.id.lblSellPrice, "12");
        type(R.id.lblCommission, "5");
    }

    @Test
    public void commissionGoesToTheCheckedSide() {
        app.findViewById(R.id.radBuyCom).performClick();
        app.findViewById(R.id.btnCalcTab1).performClick();
        // Commission on the buy side: 100 * 10 + 5 = 1005 paid, 1200 received, 1200 - 1005 = 195
        // profit, shown with a thousands separator.
        assertResults("Purchased For: $1,005", "Sold For: $1,200", "Profit: $195");

        app.findViewById(R.id.radSellCom).performClick();
        app.findViewById(R.id.btnCalcTab1).performClick();
        // On the sell side the 5 comes off the 1200 instead, so profit is again 1195 - 1000 = 195.
        assertResults("Purchased For: $1,000", "Sold For: $1,195", "Profit: $195");
    }

    @Test
    public void neitherCheckedLeavesTheResults() {
        app.findViewById(R.id.btnCalcTab1).performClick();
        // With no side checked nothing is written, so the labels keep their empty start.
        assertResults("", "", "");
    }

    @Test
    public void emptyFieldShowsAnErrorAndNoResult() {
        type(R.id.lblNoShares, "");
        app.findViewById(R.id.radBuyCom).performClick();
        app.findViewById(R.id.btnCalcTab1).performClick();
        assertEquals(app.getString(R.string.enter_numbers), ShadowToast.getTextOfLatestToast());
        assertResults("", "", "");
    }

    private void type(int id, String text) {
        ((TextView) app.findViewById(id)).setText(text);
    }

    private void assertResults(String purchase, String sell, String profit) {
        assertEquals(purchase, ((TextView) app.findViewById(R.id.lblResultPurchase)).getText().toString());
        assertEquals(sell, ((TextView) app.findViewById(R.id.lblResultSell)).getText().toString());
        assertEquals(profit, ((TextView) app.findViewById(R.id.lblResultProfit)).getText().toString());
    }
}
