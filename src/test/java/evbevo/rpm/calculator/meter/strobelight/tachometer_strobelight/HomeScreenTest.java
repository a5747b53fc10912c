/*
 * Drives HomeScreen under Robolectric and checks where each of its buttons leads: the strobe
 * screen, the saved-readings screen, the store listing and a share intent. Buttons are found by
 * their visible label through ViewFinder, and each started intent is read back from the activity
 * shadow's queue. Every ad load in this build answers with no fill, so the tests also expect the
 * native ad area to stay hidden.
 */
package evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Package name the two store links are built from; if the application id changes, the asserted
     * links change with it.
     */
    private static final String PACKAGE = "evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight";

    /** The start: the Application from the manifest, then the launcher screen, with no ad to show. */
    @Test
    public void appStartsOnHomeScreen() {
        // Robolectric creates the manifest's Application before any activity, so this checks that
        // the manifest names AdUnitsSampleApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AdUnitsSampleApplication);
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        assertEquals(Lifecycle.State.RESUMED, home.getLifecycle().getCurrentState());
        // Every ad load answers with no fill here, so the native ad view is expected to be hidden
        // rather than left as an empty gap.
        assertEquals(View.GONE, home.findViewById(R.id.nativeTemplateView).getVisibility());
    }

    @Test
    public void buttonsOpenStrobeAndSavedScreens() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        ShadowActivity shadow = shadowOf(home);

        ViewFinder.withText(home, "Strobe Light").performClick();
        // getNextStartedActivity takes the intent off the queue, so the second click is checked
        // against its own intent and not the first one again.
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        ViewFinder.withText(home, "Saved Readings").performClick();
        assertEquals(SeavedListScreen.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOpensMarketAndFallsBackToWebPage() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        ShadowActivity shadow = shadowOf(home);

        ViewFinder.withText(home, "Rate App").performClick();
        // Robolectric records a started intent without checking that anything handles it, so the
        // market link is expected first.
        assertEquals("market://details?id=" + PACKAGE, shadow.getNextStartedActivity().getDataString());

        String web = "https://play.google.com/store/apps/details?id=" + PACKAGE;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // A browser is registered only for the web link, and activity checking is turned on next,
        // so the market intent no longer resolves and the screen is expected to fall back to the
        // web page.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ViewFinder.withText(home, "Rate App").performClick();
        assertEquals(web, shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void shareSendsTheAppLink() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();

        ViewFinder.withText(home, "Share App").performClick();
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // Only checks that the text contains the link, so the wording around it may change freely.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + PACKAGE));
    }
}
