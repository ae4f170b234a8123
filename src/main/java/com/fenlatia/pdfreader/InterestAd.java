/*
 * Keeps one interstitial ad in static fields, built from the application context. After each ad is
 * closed a fresh one is loaded, so one is ready for the next show.
 */
package com.fenlatia.pdfreader;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterestAd {
    public static InterstitialAd mInterstitialAd;
    /**
     * Set once the ad has been created; callers check it to avoid building a second instance.
     */
    public static boolean Instance = false;
    public static void getInstance(Context ctx)
    {
        mInterstitialAd = new InterstitialAd(ctx.getApplicationContext());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // tải lên quảng cáo và nhận sự kiện cho mInterstitialAd
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // khi đóng mở lại quảng cáo
                InterestAd.requestNewInterstitial();
            }
        });
        requestNewInterstitial();
        Instance = true;
    }

    /**
     * request load quảng cáo
     */
    public static void requestNewInterstitial() {
        // mInterstitialAd must already be set by getInstance, or this call fails on null.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
