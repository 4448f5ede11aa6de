package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import c.a.a.a.StoreService;
import c.a.a.a.s;

/**
 * Stand-in for the billing activity that runs a buy intent: it takes the store stand-in's outcome
 * for the buy, broadcasts it to the purchase receiver and closes.
 */
public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent outcome = new Intent(s.ACTION);
        outcome.setPackage(getPackageName());
        outcome.putExtras(StoreService.takeOutcome());
        sendBroadcast(outcome);
        finish();
    }
}
