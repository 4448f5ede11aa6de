/*
 * Builds the two-page screen: a ViewPager holding Home and History, with one plain button per page
 * that turns the pager and is recoloured on each page change. Both the search key and the hand-off
 * from a tapped history row work by clicking the Home fragment's static retry button, so that
 * button must exist before either fires. The activity also opens the billing connection used by
 * the remove-ads button, shows that button only while the kept "remove_ad" flag is true, and
 * passes resume, pause and state saving on to fragmentManager.
 */
package com.brotherapps.inprofilepicturesaver.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.data.ProfileData;
import app.list.ProfilePagerAdapter;
import app.purchase.BillingFlow;
import app.purchase.PurchaseResultHandler;
import app.tabs.HistoryFragment;
import app.tabs.HomeFragment;

import b.g.b.c_2;
import b.j.a.i;

import c.a.a.a.b_2;
import c.a.a.a.t;

import com.brotherapps.inprofilepicturesaver.R;

import java.util.Collections;

public class MainActivity extends Activity {

    public EditText searchInput;
    public ViewPager viewPager;
    /** The remove-ads button. */
    public Button s;
    /** The billing client. */
    public b_2 t;
    /** The store's public key for purchase signatures; none ships. */
    public String u = "";
    public i fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        searchInput = findViewById(R.id.search_input);
        viewPager = findViewById(R.id.view_pager);
        s = findViewById(R.id.remove_ads);

        // Built with the saved state; resume, pause and save are passed on to it in the lifecycle
        // methods below.
        fragmentManager = new i(this, savedInstanceState);
        ProfilePagerAdapter adapter = new ProfilePagerAdapter(fragmentManager);
        // fragments and titles are parallel lists: index 0 is Home and index 1 is History. The tab
        // buttons and onPageSelected rely on this order.
        adapter.fragments.add(new HomeFragment());
        adapter.titles.add("Home");
        adapter.fragments.add(new HistoryFragment());
        adapter.titles.add("History");

        final Button[] tabs = {findViewById(R.id.tab_home), findViewById(R.id.tab_history)};
        for (int page = 0; page < tabs.length; page++) {
            // A final copy of the loop index, for the click listener to capture.
            final int position = page;
            tabs[page].setText(adapter.titles.get(page));
            tabs[page].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewPager.setCurrentItem(position);
                }
            });
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int page = 0; page < tabs.length; page++) {
                    tabs[page].setTextColor(getResources().getColor(page == position ? R.color.tabOn : R.color.tabOff));
                }
                // A history row was tapped: Home shows that profile.
                if (position == 0 && ProfileData.instance.fromList) {
                    // Cleared first, so a later return to Home does not repeat the search.
                    ProfileData.instance.fromList = false;
                    searchInput.setText(ProfileData.instance.username);
                    HomeFragment.tryAgainButton.performClick();
                }
            }
        });
        viewPager.setAdapter(adapter);

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the search action is consumed; any other editor action returns false and
                // falls through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    HomeFragment.tryAgainButton.performClick();
                    return true;
                }
                return false;
            }
        });

        // The connection opened here is ended in onDestroy, and BillingTest ends it early to make
        // the query fail.
        t = new b_2(this, new t(this, new PurchaseResultHandler(this)));
        t.startConnection();
        // The default is true, so the button shows until a purchase or an owned item writes the
        // flag as false.
        s.setVisibility(c_2.K("remove_ad", true) ? View.VISIBLE : View.GONE);
        s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Queries the in-app item "remove_ads"; BillingFlow receives the answer.
                t.querySkuDetails("inapp", Collections.singletonList("remove_ads"), new BillingFlow(MainActivity.this));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.resume();
    }

    @Override
    protected void onPause() {
        // fragmentManager is paused before the activity's own pause.
        fragmentManager.pause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        fragmentManager.save(outState);
    }

    @Override
    protected void onDestroy() {
        // The billing connection is ended before the activity is torn down.
        t.endConnection();
        super.onDestroy();
    }
}
