/*
 * Callback that AdUtils invokes on every registered listener each time an interstitial ad is
 * closed.
 */
package com.welravel.periodictable.utils;

public interface IInterstitialAdClosedListener {
    void OnInterstitialAdClosed();
}
