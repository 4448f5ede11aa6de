package com.android.billingclient.api;

/** Stand-in for a purchase: a is its JSON text, b its signature. */
public class Purchase {
    public final String a;
    public final String b;

    public Purchase(String json, String signature) {
        a = json;
        b = signature;
    }
}
