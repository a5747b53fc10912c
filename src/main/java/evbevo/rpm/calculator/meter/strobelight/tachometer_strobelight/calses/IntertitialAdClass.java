/*
 * Loads a full-screen Google Mobile Ads interstitial for a given ad unit and shows it when asked.
 * createAd starts an asynchronous load, and its callback stores the ad in a static field, so every
 * instance shares the loaded ad. getAd shows the ad only once that field has been set, so createAd
 * has to run first and the load has to finish before getAd can show anything.
 */
package evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.calses;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class IntertitialAdClass {

    private Context activity;
    private String AD_UNIT_ID;

    public IntertitialAdClass (Context context, String id){
        this.activity= context;
        this.AD_UNIT_ID=id;
    }

    private static InterstitialAd minterstitialAd;
    public void createAd(){

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity,AD_UNIT_ID , adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The minterstitialAd reference will be null until
                        // an ad is loaded.
                       minterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        minterstitialAd = null;
                     }
                });
    }

    public void getAd(){

        if (minterstitialAd != null) {
            // The stored Context is cast to Activity here, so the instance must be built with an
            // Activity or this cast throws.
            minterstitialAd.show((Activity) activity);
        }

    }
}
