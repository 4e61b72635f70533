// Stand-in for the Google Play in-app billing v3 helper (TrivialDrive "util" Inventory): what the user owns.
package com.google.pay.utils.google;

import java.util.ArrayList;
import java.util.List;

public class Inventory {

    private final List<Purchase> purchases = new ArrayList<>();

    public void addPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    public List<Purchase> getAllPurchases() {
        return new ArrayList<>(purchases);
    }
}
