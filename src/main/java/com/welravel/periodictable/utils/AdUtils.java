/*
 * Keeps one app-wide interstitial ad in static state. prepareAds initialises the ads SDK, creates
 * the ad, attaches a listener and starts the first load. showAd displays the ad only when it is
 * loaded and the configured period has passed since the last display. When an ad is closed, a new
 * one is requested and every registered IInterstitialAdClosedListener is notified, and a failed
 * load is retried a limited number of times. Until prepareAds runs, showAd returns false because
 * the ad is null.
 */
package com.welravel.periodictable.utils;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class AdUtils {

    private static InterstitialAd interstitialAd;
    private static long adShowTime;
    /**
     * Counts retries after failed loads, and only onAdClosed resets it.
     */
    private static int adRequestRetryCount;
    private static int currentAdShowCount;
    private static ArrayList<IInterstitialAdClosedListener> listenerList;

    static {
        // The list is created in the static initialiser, so listeners can register before
        // prepareAds is called.
        listenerList = new ArrayList<>();
    }

    public static void prepareAds(Context context) {
        MobileAds.initialize(context, Configuration.ADMOB_APP_ID);

        currentAdShowCount = 0;
        // A show time of zero lets the first showAd pass the time check at once.
        adShowTime = 0;

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(Configuration.ADMOB_INTERSTITIAL_AD_ID);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                requestAd();
                // The counter is reset so the next load gets the full retry budget again.
                adRequestRetryCount = 0;

                for (int i = 0; i < listenerList.size(); i++) {
                    listenerList.get(i).OnInterstitialAdClosed();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

                // With MAX_AD_REQUEST_RETRY_COUNT at 3, one failing round makes at most four load
                // attempts: the first load and three retries.
                if (adRequestRetryCount < Configuration.MAX_AD_REQUEST_RETRY_COUNT) {
                    adRequestRetryCount++;
                    requestAd();
                }
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

        requestAd();
    }

    private static void requestAd() {
        // Exceptions from building or loading the request are printed and swallowed, and no retry
        // follows them.
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean showAd() {
        // The period is 5 * 60 * 1000 = 300000 ms, so after a display at time t the next one can
        // happen only after t + 300000.
        if (System.currentTimeMillis() > adShowTime + Configuration.ADMOB_INTERSTITIAL_PERIOD_IN_MILIS) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
                adShowTime = System.currentTimeMillis();
                currentAdShowCount++;
                return true;
            }
        }
        return false;
    }

    public static void registerInterstitialAdClosedListener(IInterstitialAdClosedListener listener) {
        listenerList.add(listener);
    }

    public static void unregisterInterstitialAdClosedListener(IInterstitialAdClosedListener listener) {
        // Removal uses equals, and a listener that was never registered leaves the list unchanged.
        listenerList.remove(listener);
    }
}
