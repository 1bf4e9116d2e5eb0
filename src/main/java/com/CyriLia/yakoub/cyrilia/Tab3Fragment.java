/*
 * Fibonacci retracement and extension levels are computed from a high and a low price typed into
 * the tab3 layout. onCreateView looks up every input, radio button and result label once and
 * installs a click listener. Each click parses both prices into the shared High and Low fields,
 * computes all up-trend and down-trend levels from their difference, and then writes only the set
 * chosen by the radio buttons. If neither radio button is checked, the click computes the values
 * but changes no label, so earlier results stay on screen.
 */
package com.CyriLia.yakoub.cyrilia;

import android.icu.text.DecimalFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The labels and radio buttons are kept as fields so the anonymous click listener can reach them
 * after onCreateView has returned.
 */
public class Tab3Fragment extends Fragment
{
    private TextView Result; //Result Field
    private TextView RetracPOS1; //Field For 0% Retracement Result
    private TextView RetracPOS2; //Field For 23.6% Retracement Result
    private TextView RetracPOS3; //Field For 38.2% Retracement Result
    private TextView RetracPOS4; //Field For 50% Retracement Result
    private TextView RetracPOS5; //Field For 61.8% Retracement Result
    private TextView RetracPOS6; //Field For 76.4% Retracement Result
    private TextView RetracPOS7; //Field For 100% Retracement Result
    private TextView RetracPOS8; //Field For 138.2 Retracement Result
    private RadioButton UpTrend; //Radio Button for UpTrend
    private RadioButton DownTrend; //Radio Button for DownTrend
    private TextView RetracementsTitle; //Text For Retracements
    private TextView ExtensionsTitle; //Text for Extensions
    private Button button; //Calc Button Field

    /**
     * The extension labels run from the largest ratio at POS1 to the smallest at POS9, which is
     * the reverse of the retracement labels, where POS1 holds 0%.
     */
    private TextView ExtensPOS1; //Field for Extension 261.8
    private TextView ExtensPOS2; //Field for Extension 200
    private TextView ExtensPOS3; //Field for Extension 161.8
    private TextView ExtensPOS4; //Field for Extension 138.2
    private TextView ExtensPOS5; //Field for Extension 100
    private TextView ExtensPOS6; //Field for Extension 61.8
    private TextView ExtensPOS7; //Field for Extension 50
    private TextView ExtensPOS8; //Field for Extension 38.2
    private TextView ExtensPOS9; //Field for Extension 23.6

    private static final String TAG = "Tab3Fragment";
    /**
     * These boxed values stay null until the first click whose text parses. A later click
     * overwrites them, but if High parses and Low does not, High keeps the new value, Low keeps
     * the old one, and nothing is displayed.
     */
    Float High; //Float variable for High Price for Fibonacci
    Float Low; //Float variable for Low Price for Fibonacci

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container itself.
        View view = inflater.inflate(R.layout.tab3, container, false);

        //Field/EditText Declarations//
        final EditText HighPriceFibonacci = (EditText)view.findViewById(R.id.lblHighFib);
        // Both inputs are final locals because the anonymous listener below reads them, and they
        // are not needed outside that listener.
        final EditText LowPriceFibonacci = (EditText)view.findViewById(R.id.lblLowFib);
        UpTrend = (RadioButton)view.findViewById(R.id.radUptrend);
        DownTrend = (RadioButton)view.findViewById(R.id.radDowntrend);
        RetracementsTitle= (TextView)view.findViewById(R.id.txtRetracementsTitle);
        ExtensionsTitle = (TextView)view.findViewById(R.id.txtExtensionsTitle);
        RetracPOS1 = (TextView)view.findViewById(R.id.txtRetracPOS1);
        RetracPOS2 = (TextView)view.findViewById(R.id.txtRetracPOS2);
        RetracPOS3 = (TextView)view.findViewById(R.id.txtRetracPOS3);
        RetracPOS4 = (TextView)view.findViewById(R.id.txtRetracPOS4);
        RetracPOS5 = (TextView)view.findViewById(R.id.txtRetracPOS5);
        RetracPOS6 = (TextView)view.findViewById(R.id.txtRetracPOS6);
        RetracPOS7 = (TextView)view.findViewById(R.id.txtRetracPOS7);
        RetracPOS8 = (TextView)view.findViewById(R.id.txtRetracPOS8);

        ExtensPOS1 = (TextView)view.findViewById(R.id.txtExtensPOS1);
        ExtensPOS2 = (TextView)view.findViewById(R.id.txtExtensPOS2);
        ExtensPOS3 = (TextView)view.findViewById(R.id.txtExtensPOS3);
        ExtensPOS4 = (TextView)view.findViewById(R.id.txtExtensPOS4);
        ExtensPOS5 = (TextView)view.findViewById(R.id.txtExtensPOS5);
        ExtensPOS6 = (TextView)view.findViewById(R.id.txtExtensPOS6);
        ExtensPOS7 = (TextView)view.findViewById(R.id.txtExtensPOS7);
        ExtensPOS8 = (TextView)view.findViewById(R.id.txtExtensPOS8);
        ExtensPOS9 = (TextView)view.findViewById(R.id.txtExtensPOS9);

        // The listener is attached right after this lookup, so the button only works once every
        // label above has been found.
        button = (Button)view.findViewById(R.id.btnCalcTab3);

        //Click Listener for "Calculate" Button to calculate the Fibonacci Retracements/Extensions//
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onClick(View v) {

                // Empty or non-numeric input shows a message here, before any label changes.
                try {
                    // Float.parseFloat ignores surrounding whitespace but throws
                    // NumberFormatException on empty text, which the catch turns into the toast
                    // and an early return.
                    High = Float.parseFloat(HighPriceFibonacci.getText().toString()); //Gets string input Save it to Float Variable
                    Low = Float.parseFloat(LowPriceFibonacci.getText().toString()); //Gets string input Save it to Float Variable
                } catch (NumberFormatException e) {
                    Toast.makeText(getContext(), R.string.enter_numbers, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Unlike the other tabs, this pattern has no currency sign. It groups thousands
                // and keeps at most two fraction digits, so 107.64 prints as "107.64" and 1234.5
                // prints as "1,234.5".
                DecimalFormat currency = new DecimalFormat("###,###.##");

                //// Calculate Fibonacci Retractments/Extenstions ////
                double Difference = (High - Low);

                //// Up Trend Fibonacci Results ////
                double UptrendRetracement00 = High.floatValue() - (0 * Difference);
                // An up-trend retracement is High minus ratio times Difference. With High 110 and
                // Low 100, Difference is 10, so 23.6% gives 110 - 2.36 = 107.64, 100% gives 100
                // and 138.2% gives 96.18, below the low. Nothing checks that High exceeds Low: a
                // negative Difference flips every level to the other side.
                double UptrendRetracement23 = High.floatValue() - (0.236 * Difference);
                double UptrendRetracement38 = High.floatValue() - (0.382 * Difference);
                double UptrendRetracement50 = High.floatValue() - (0.500 * Difference);
                double UptrendRetracement61 = High.floatValue() - (0.618 * Difference);
                double UptrendRetracement76 = High.floatValue() - (0.764 * Difference);
                double UptrendRetracement100 = High.floatValue() - (1.000 * Difference);
                double UptrendRetracement138 = High.floatValue() - (1.382 * Difference);

                //// Down Trend Fibonacci Results Retracements ////
                double DowntrendRetracement00 = Low.floatValue() + (0 * Difference);
                // A down-trend retracement climbs from Low by the same ratios, so the 0% level
                // equals Low and the 100% level equals High. With the same inputs, 23.6% gives 100
                // + 2.36 = 102.36 and 138.2% gives 113.82.
                double DowntrendRetracement23 = Low.floatValue() + (0.236 * Difference);
                double DowntrendRetracement38 = Low.floatValue() + (0.382 * Difference);
                double DowntrendRetracement50 = Low.floatValue() + (0.500 * Difference);
                double DowntrendRetracement61 = Low.floatValue() + (0.618 * Difference);
                double DowntrendRetracement76 = Low.floatValue() + (0.764 * Difference);
                double DowntrendRetracement100 = Low.floatValue() + (1.000 * Difference);
                double DowntrendRetracement138 = Low.floatValue() + (1.382 * Difference);

                //// Up Trend Fibonacci Results Extensions ////
                double UptrendExtension261 = (High.floatValue()) + (2.618 * Difference);
                // An up-trend extension projects above High by ratio times Difference. With High
                // 110 and Low 100, 261.8% gives 110 + 26.18 = 136.18, 100% gives 120 and 23.6%
                // gives 112.36.
                double UptrendExtension200 = (High.floatValue()) + (2.000 * Difference);
                double UptrendExtension161 = (High.floatValue()) + (1.618 * Difference);
                double UptrendExtension138 = (High.floatValue()) + (1.382 * Difference);
                double UptrendExtension100 = (High.floatValue()) + (1.000 * Difference);
                double UptrendExtension61 = (High.floatValue()) + (0.618 * Difference);
                double UptrendExtension50 = (High.floatValue()) + (0.500 * Difference);
                double UptrendExtension38 = (High.floatValue()) + (0.382 * Difference);
                double UptrendExtension23 = (High.floatValue()) + (0.236 * Difference);

                //// Down Trend Fibonacci Results Extensions ////
                double DowntrendExtension261 = (Low.floatValue()) - (2.618 * Difference);
                // A down-trend extension projects below Low, mirroring the up-trend set. With the
                // same inputs, 261.8% gives 100 - 26.18 = 73.82 and 23.6% gives 97.64.
                double DowntrendExtension200 = (Low.floatValue()) - (2.000 * Difference);
                double DowntrendExtension161 = (Low.floatValue()) - (1.618 * Difference);
                double DowntrendExtension138 = (Low.floatValue()) - (1.382 * Difference);
                double DowntrendExtension100 = (Low.floatValue()) - (1.000 * Difference);
                double DowntrendExtension61 = (Low.floatValue()) - (0.618 * Difference);
                double DowntrendExtension50 = (Low.floatValue()) - (0.500 * Difference);
                double DowntrendExtension38 = (Low.floatValue()) - (0.382 * Difference);
                double DowntrendExtension23 = (Low.floatValue()) - (0.236 * Difference);


                // All four sets are computed before this choice, whichever trend is picked. If
                // both radio buttons were somehow checked, the up-trend branch wins because it is
                // tested first.
                if (UpTrend.isChecked())
                {
                    // The titles are written together with the numbers, so they read correctly on
                    // every shown result.
                    RetracementsTitle.setText("Retracements");
                    ExtensionsTitle.setText("Extensions");
                    RetracPOS1.setText("0% (b) : " + currency.format(UptrendRetracement00));
                    RetracPOS2.setText("23.6% : " + currency.format(UptrendRetracement23));
                    RetracPOS3.setText("38.2% : " + currency.format(UptrendRetracement38));
                    RetracPOS4.setText("50% : " + currency.format(UptrendRetracement50));
                    RetracPOS5.setText("61.8% : " + currency.format(UptrendRetracement61));
                    RetracPOS6.setText("76.4% : " + currency.format(UptrendRetracement76));
                    RetracPOS7.setText("100% (a) : " + currency.format(UptrendRetracement100));
                    RetracPOS8.setText("138.2% : " + currency.format(UptrendRetracement138));

                    // The extension labels are filled from 261.8% at POS1 down to 23.6% at POS9,
                    // matching the order of the field declarations.
                    ExtensPOS1.setText("261.8% : " + currency.format(UptrendExtension261));
                    ExtensPOS2.setText("200% : " + currency.format(UptrendExtension200));
                    ExtensPOS3.setText("161.8% : " + currency.format(UptrendExtension161));
                    ExtensPOS4.setText("138.2% : " + currency.format(UptrendExtension138));
                    ExtensPOS5.setText("100% : " + currency.format(UptrendExtension100));
                    ExtensPOS6.setText("61.8% : " + currency.format(UptrendExtension61));
                    ExtensPOS7.setText("50% : " + currency.format(UptrendExtension50));
                    ExtensPOS8.setText("38.2% : " + currency.format(UptrendExtension38));
                    ExtensPOS9.setText("23.6% : " + currency.format(UptrendExtension23));
                }
                else if (DownTrend.isChecked())
                {
                    // The down-trend branch writes the same titles and label prefixes and swaps in
                    // only the down-trend values.
                    RetracementsTitle.setText("Retracements");
                    ExtensionsTitle.setText("Extensions");
                    RetracPOS1.setText("0% (b) : " + currency.format(DowntrendRetracement00));
                    RetracPOS2.setText("23.6% : " + currency.format(DowntrendRetracement23));
                    RetracPOS3.setText("38.2% : " + currency.format(DowntrendRetracement38));
                    RetracPOS4.setText("50% : " + currency.format(DowntrendRetracement50));
                    RetracPOS5.setText("61.8% : " + currency.format(DowntrendRetracement61));
                    RetracPOS6.setText("76.4% : " + currency.format(DowntrendRetracement76));
                    RetracPOS7.setText("100% (a) : " + currency.format(DowntrendRetracement100));
                    RetracPOS8.setText("138.2% : " + currency.format(DowntrendRetracement138));

                    // These labels are written from POS9 back to POS1. Each call is independent,
                    // so the final text matches the up-trend layout position for position.
                    ExtensPOS9.setText("23.6% : " + currency.format(DowntrendExtension23));
                    ExtensPOS8.setText("38.2% : " + currency.format(DowntrendExtension38));
                    ExtensPOS7.setText("50% : " + currency.format(DowntrendExtension50));
                    ExtensPOS6.setText("61.8% : " + currency.format(DowntrendExtension61));
                    ExtensPOS5.setText("100% : " + currency.format(DowntrendExtension100));
                    ExtensPOS4.setText("138.2% : " + currency.format(DowntrendExtension138));
                    ExtensPOS3.setText("161.8% : " + currency.format(DowntrendExtension161));
                    ExtensPOS2.setText("200% : " + currency.format(DowntrendExtension200));
                    ExtensPOS1.setText("261.8% : " + currency.format(DowntrendExtension261));
                }
            }
        });
        // The listener keeps references to the labels found in this view, so each call to
        // onCreateView inflates a new view and rebinds all the fields to it.
        return view;
    }
}
