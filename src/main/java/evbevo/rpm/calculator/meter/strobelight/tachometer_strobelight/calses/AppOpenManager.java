package evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.calses;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.R;

/**
 * Loads one app-open ad and shows it when the app comes to the front, then loads the next.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    private Application myApplication;
    /**
     * Null until a load has succeeded, and again after a failed load or once shown.
     */
    private AppOpenAd appOpenAd;
    private int startedActivities = 0;

    public AppOpenManager(Application application) {
        this.myApplication = application;
        myApplication.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    private void fetchAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AppOpenAd.load(myApplication, myApplication.getResources().getString(R.string.appOpenId), adRequest,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        appOpenAd = null;
                    }
                });
    }

    /**
     * The app comes to the front when an activity starts while none was started.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (startedActivities++ == 0 && appOpenAd != null) {
            appOpenAd.show(activity);
            appOpenAd = null;
            fetchAd();
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
