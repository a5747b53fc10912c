/*
 * Starts ad services once for the whole process. It initializes the Mobile Ads SDK with a
 * completion listener that ignores the status, then creates the app-open manager and the native ad
 * loader without waiting for initialization to finish.
 */
package evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.calses.AppOpenManager;
import evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.calses.NativeAdClass;

public class AdUnitsSampleApplication extends Application {

    /**
     * Kept in a static field so the manager stays referenced for the life of the process. This
     * class only assigns it and never reads it.
     */
    private static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();

        callAddOpen();


    }

    public void callAddOpen() {
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        appOpenManager = new AppOpenManager(this);
        // Sets NativeAdClass.liveData before any screen observes it, and asks for the native ad.
        new NativeAdClass(this).createAd();
    }

}
