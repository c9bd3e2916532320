package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad listener, an ad service that is not rebuilt here.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
