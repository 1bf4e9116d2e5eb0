package com.CyriLia.yakoub.cyrilia;

import android.content.SharedPreferences;
import android.icu.text.DecimalFormat;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the pivot point and three resistance and support levels from the High, Low and Close that
 * Tab2Fragment stores before starting this activity.
 */
public class Pivot extends AppCompatActivity {

    /**
     * android.icu.text.DecimalFormat exists only from API 24 (N), hence the annotation.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pivot);

        //Textviews/Labels Declarations//
        TextView PivotPointResult = (TextView) findViewById(R.id.txtPivot);
        TextView R3Result = (TextView) findViewById(R.id.txtR3); //R3 Label
        TextView R2Result = (TextView) findViewById(R.id.txtR2); //R2 Label
        TextView R1Result = (TextView) findViewById(R.id.txtR1); //R1 Label
        TextView S1Result = (TextView) findViewById(R.id.txtS1); //S1 Label
        TextView S2Result = (TextView) findViewById(R.id.txtS2); //S2 Label
        TextView S3Result = (TextView) findViewById(R.id.txtS3); //S3 Label

        //Shared Preference Object Declaration to get stored values for High, Low, Close//
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Key1..Key3 must match the keys written in Tab2Fragment. A missing key reads as 0, so
        // every level shows $0 if nothing was stored.
        Float High = sharedPref.getFloat("Key1",0); //High Value
        Float Low = sharedPref.getFloat("Key2",0); //Low Value
        Float Close = sharedPref.getFloat("Key3",0); //Close Value

        //Calculate Pivot Point ((High + Low + Close)/3)//
        double PivotPoint = (High+Low+Close)/3;

        //Calculate Pivot Point Resistance/Support ((2 * PP) - (High or Low))//
        double FirstResistance = (2*PivotPoint) - Low;
        // Example: High 12, Low 8, Close 10 gives PP 10, R1 12, R2 14, R3 16, S1 8, S2 6, S3 4.
        double SecondResistance = (PivotPoint) + (High - Low);
        double ThirdResistance = (High) + 2*(PivotPoint - Low);

        double FirstSupport = (2*PivotPoint) - High;
        double SecondSupport = (PivotPoint) - (High - Low);
        double ThirdSupport = (Low) - 2*(High - PivotPoint);

        //DecimalFormating to avoid scientific notation for large values//
        DecimalFormat currency = new DecimalFormat("$###,###.##");
            // Shows at most two decimals and drops trailing zeros, e.g. 1234.5 prints as $1,234.5.
            PivotPointResult.setText("Pivot Point (PP) : " + currency.format(PivotPoint));
            R3Result.setText("Resistance 3 : " + currency.format(ThirdResistance));
            R2Result.setText("Resistance 2 : " + currency.format(SecondResistance));
            R1Result.setText("Resistance 1 : " + currency.format(FirstResistance));
            S1Result.setText("Support 1: " + currency.format(FirstSupport));
            S2Result.setText("Support 2: " + currency.format(SecondSupport));
            S3Result.setText("Support 3: " + currency.format(ThirdSupport));
    }
}
