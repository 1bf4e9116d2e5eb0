/*
 * Sets the activity_main layout and gives its pager an adapter that builds the three tab
 * fragments, taking the page count and every tab title from the tab_titles string array.
 */
package com.CyriLia.yakoub.cyrilia;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * The app's start: one ViewPager holding the Profit, Pivot and Fibonacci tabs.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Final so the anonymous adapter can read it; getCount and getPageTitle both index this
        // one array.
        final String[] titles = getResources().getStringArray(R.array.tab_titles); //Profit, Pivot, Fibonacci
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0: return new Tab1Fragment();
                    case 1: return new Tab2Fragment();
                    // Any position from 2 up gets a Tab3Fragment, so the array's length alone sets
                    // how many pages exist.
                    default: return new Tab3Fragment();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }
}
