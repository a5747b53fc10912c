/*
 * Hosts the home screen and keeps its native ad view in step with NativeAdClass. If a medium
 * native ad is already stored it is shown, otherwise the view is hidden, and every change to
 * NativeAdClass.liveData repeats that check. An interstitial helper is built in onCreate with the
 * interstitial id, is asked to create an ad on each resume, and is asked for the ad after each of
 * the two navigation clicks. Other buttons open the store page to rate the app or share a store
 * link as plain text.
 */
package evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Observer;

import com.google.android.ads.nativetemplates.TemplateView;

import evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.calses.IntertitialAdClass;
import evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.calses.NativeAdClass;

public class HomeScreen extends AppCompatActivity {
    IntertitialAdClass adManager;
    TemplateView template;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        adManager = new IntertitialAdClass(HomeScreen.this, getResources().getString(R.string.interstitialID));


        template = findViewById(R.id.nativeTemplateView);

        if (NativeAdClass.nativeAdMedium != null) {
            template.setNativeAd(NativeAdClass.nativeAdMedium);
            template.setVisibility(View.VISIBLE);
        }else{
            template.setVisibility(View.GONE);
        }

        // The observer is bound to this activity's lifecycle. The String it receives is ignored,
        // and only the static nativeAdMedium field decides whether the view is shown.
        NativeAdClass.liveData.observe(HomeScreen.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (NativeAdClass.nativeAdMedium != null) {
                    template.setNativeAd(NativeAdClass.nativeAdMedium);
                    template.setVisibility(View.VISIBLE);
                }else{
                    template.setVisibility(View.GONE);
                }
            }
        });


    }

    public void rateApp(View view) {
        rateApp();
    }

    private void rateApp() {
        try {
            // Tries the store app's market URI first. If no activity can handle it, the web store
            // page for the same package id is opened instead.
            startActivity(rateIntentForUrl("market://details"));
        } catch (ActivityNotFoundException e) {
            startActivity(rateIntentForUrl("https://play.google.com/store/apps/details"));
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground, before the superclass call, so createAd is
        // repeated each time the screen resumes.
        adManager.createAd();
        super.onResume();
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        intent.addFlags(flags);
        return intent;
    }

    public void saveClick(View view) {
        startActivity(new Intent(HomeScreen.this, SeavedListScreen.class));
        adManager.getAd();
    }

    public void shareApp(View view) {
        shareApps();
    }

    private void shareApps() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", "Hey! check out this simple amazing app for finding RPM of your device at: https://play.google.com/store/apps/details?id=evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight");
        intent.setType("text/plain");
        startActivity(intent);

    }


    public void gotoMainScreen(View view) {
        startActivity(new Intent(HomeScreen.this, MainActivity.class));
        adManager.getAd();
    }
}
