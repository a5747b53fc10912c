/*
 * Loads one native ad for the app's nativeId unit and caches it in a static field, so every screen
 * can reuse it. createAd does nothing while an ad is cached. When a load succeeds, the callback
 * stores the ad and posts "nativeAdMedium" to the static liveData, which tells observers that the
 * ad can be shown. A failed load leaves the cache empty, so the next call to createAd tries again.
 */
package evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.calses;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.R;

public class NativeAdClass {

    public static MutableLiveData<String> liveData;
    private AdLoader adLoader;
    public static NativeAd nativeAdMedium;
    private Context activity;

    public NativeAdClass(Context context) {
        this.activity = context;
        // Each new instance replaces the shared liveData, so an observer has to attach after the
        // latest instance is built, or it misses the load signal.
        liveData = new MutableLiveData<String>();
    }


    public void createAd() {
        if (nativeAdMedium == null) {
            adLoader = new AdLoader.Builder(activity, activity.getResources().getString(R.string.nativeId))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                    nativeAdMedium = unifiedNativeAd;
                    liveData.setValue("nativeAdMedium");
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    nativeAdMedium = null;
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }
            }).withNativeAdOptions(new NativeAdOptions.Builder()
                    .build())
                    .build();
            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);
        }
    }


}
