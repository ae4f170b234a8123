// Stand-in for the ad service (not served): no ad is fetched; show prints a line and closes it.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) { }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    /**
     * isLoaded turns true at once, unlike the ad service, which loads asynchronously.
     */
    public void loadAd(AdRequest adRequest) { loaded = true; }
    public boolean isLoaded() { return loaded; }

    public void show() {
        if (!loaded) return;
        System.out.println("Interstitial ad " + adUnitId + " shown");
        loaded = false;
        adListener.onAdClosed();
    }
}
