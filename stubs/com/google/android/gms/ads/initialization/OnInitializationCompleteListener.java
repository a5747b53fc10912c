// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server is reached,
// and every load answers as a server with no fill does.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
