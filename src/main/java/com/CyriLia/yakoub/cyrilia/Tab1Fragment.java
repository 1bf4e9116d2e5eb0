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
 * Profit calculator tab. It charges one flat commission to either the buy side or the sell side,
 * chosen by the two radio buttons.
 */
public class Tab1Fragment extends Fragment
{
    private EditText BuyPrice; //Buy Price Field
    private EditText Sell; //Sell Price Field
    private EditText NoSharesBuy; //No. Shares Field
    private EditText Commission; //Commission Field
    private RadioButton ComBuy; //Radio Button for Buy Commission
    private RadioButton ComSell; //Radio Button for Sell Commission
    private Button button; //Calc Button

    //// Variables used to preform calculations ////
    int PurchasePriceQty; //Variable for keeping track of # of Shares
    /**
     * These fields are overwritten on every click and hold only the last calculation.
     */
    double TotalCommission; //Stores Commission Amount
    double PurchasePrice; //Variable for keeping track of BuyPriceAmount
    double SellPrice; //Variable for keeping track of SellPrice
    double PurchaseAmount; //Variable for keeping track of PurchaseAmount
    double SellAmount; //Variable for keeping track of SellAmount
    double profitBuyCom; //Variable for keeping track of Profit
    double profitSellCom; //Variable for keeping track of Profit
    double Profit; //Variables for keeping track of Profit

    private static final String TAG = "Tab1Fragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.tab1, container, false);

        //Field/EditText Declarations//
        NoSharesBuy = (EditText)view.findViewById(R.id.lblNoShares);
        BuyPrice = (EditText)view.findViewById(R.id.lblBuyPrice);
        Sell = (EditText)view.findViewById(R.id.lblSellPrice);
        Commission = (EditText)view.findViewById(R.id.lblCommission);
        ComBuy = (RadioButton)view.findViewById(R.id.radBuyCom);
        ComSell = (RadioButton)view.findViewById(R.id.radSellCom);
        final TextView ResultPurchase = (TextView)view.findViewById(R.id.lblResultPurchase);
        final TextView Resultsell = (TextView)view.findViewById(R.id.lblResultSell);
        final TextView ResultProfit = (TextView)view.findViewById(R.id.lblResultProfit);
        button = (Button)view.findViewById(R.id.btnCalcTab1);


        //Click Listener for "Calculate" Button in the Profit Calculator//
        button.setOnClickListener(new View.OnClickListener()
        {
            // Needed because android.icu.text.DecimalFormat is API 24 (N) and above.
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onClick(View v) {
                // An empty or non-numeric field shows a message, and no result is written.
                try {
                    PurchasePriceQty = Integer.parseInt(NoSharesBuy.getText().toString()); //Gets string input Save it to Int Variable
                    PurchasePrice = Double.parseDouble(BuyPrice.getText().toString()); //Gets string input Save it to Double Variable
                    SellPrice = Double.parseDouble(Sell.getText().toString()); //Gets string input Save it to Double Variable
                    TotalCommission = Double.parseDouble(Commission.getText().toString()); //Gets string input Save it to Double Variable
                } catch (NumberFormatException e) {
                    Toast.makeText(getContext(), R.string.enter_numbers, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The int share count is widened to double. Example: 100 shares, buy 10, sell 12
                // gives PurchaseAmount 1000 and SellAmount 1200.
                PurchaseAmount = PurchasePrice * PurchasePriceQty; //Calculation Purchase Price Amount
                SellAmount = SellPrice * PurchasePriceQty; //Calculation for Sell Price Amount

                // Both totals are computed whichever button is checked. With commission 5:
                // TotalPurchase 1005, TotalSell 1195.
                double TotalPurchase = PurchaseAmount + TotalCommission; //Calculation for Total Purchase Amount
                double TotalSell = SellAmount - TotalCommission; //Calculation for Total Sell Amount

                // Both profits equal SellAmount - PurchaseAmount - commission (195 in the
                // example). The radio choice only changes which amount line includes the
                // commission.
                profitBuyCom = SellAmount - (TotalPurchase); //Calculation for Profit Buy and Commission
                profitSellCom = (TotalSell) - PurchaseAmount; //Calculation for Profit Sell Commission

                //Decimal format used for help with large number values displaying scientific notation//
                DecimalFormat currency = new DecimalFormat("$###,###.##");

                //Check if either RadioButton is checked//
                if (ComBuy.isChecked())
                {
                    ResultPurchase.setText("Purchased For: " + currency.format(TotalPurchase));
                    Resultsell.setText("Sold For: " + currency.format(SellAmount));
                    ResultProfit.setText("Profit: " + currency.format(profitBuyCom));
                }
                else if (ComSell.isChecked())
                {
                    ResultPurchase.setText("Purchased For: " + currency.format(PurchaseAmount));
                    Resultsell.setText("Sold For: " + currency.format(TotalSell));
                    ResultProfit.setText("Profit: " + currency.format(profitSellCom));
                }
            }
        });
        return view;
    }
}
