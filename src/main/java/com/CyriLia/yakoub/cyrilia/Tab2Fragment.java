package com.CyriLia.yakoub.cyrilia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Pivot input tab. It saves High, Low and Close to the default shared preferences, then opens
 * Pivot, which reads them back.
 */
public class Tab2Fragment extends Fragment
{
    private EditText Highlbl; //High Field
    private EditText Lowlbl; //Low Field
    private EditText Closelbl; //Close Field
    private TextView Result; //Result Message Label
    private Button button; //Calc Button Field

    Float High; //Variable for High
    Float Low; //Variables for Low
    Float Close; //Variables for Close

    private static final String TAG = "Tab2Fragment";

    @Override
    @Nullable
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.tab2, container, false);

        //Field/EditText Declarations//
        Highlbl = (EditText)view.findViewById(R.id.lblHighPivot);
        Lowlbl = (EditText)view.findViewById(R.id.lblLowPivot);
        Closelbl = (EditText)view.findViewById(R.id.lblClosePivot);
        button = (Button)view.findViewById(R.id.btnCalcTab2);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext()); //used to store values of whatever is put in input fields

        //Click Listener for "Calculate" Button to open up the pivot point class to calculate Pivot Point//
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Empty or non-numeric text shows a message, so nothing is stored and Pivot is
                // not started.
                try {
                    High = Float.parseFloat(Highlbl.getText().toString()); //Gets string input Save it to Float Variable
                    Low = Float.parseFloat(Lowlbl.getText().toString()); //Gets string input Save it to Float Variable
                    Close = Float.parseFloat(Closelbl.getText().toString()); //Gets string input Save it to Float Variable
                } catch (NumberFormatException e) {
                    Toast.makeText(getContext(), R.string.enter_numbers, Toast.LENGTH_SHORT).show();
                    return;
                }

                SharedPreferences.Editor editor = sharedPref.edit(); //Storing the High, Low, Close
                // Key names must stay identical to the ones read in Pivot.onCreate. The Float
                // fields are unboxed here.
                editor.putFloat("Key1", High); //Key1 stores High
                editor.putFloat("Key2", Low); //Key2 stores Low
                editor.putFloat("Key3", Close); //Key3 stores Close
                // commit() writes synchronously, so the values are stored before Pivot is launched
                // below.
                editor.commit();

                Intent intent = new Intent(getActivity(), Pivot.class); //Intent to Open up Pivot
                startActivity(intent); //Start up Intent
            }
        });
        return view;
    }
}
