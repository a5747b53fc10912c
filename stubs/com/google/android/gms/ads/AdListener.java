// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server is reached,
// and every load answers as a server with no fill does.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
