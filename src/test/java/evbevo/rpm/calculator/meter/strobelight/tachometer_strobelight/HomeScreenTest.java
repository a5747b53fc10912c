package evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /** The start: the Application from the manifest, then the launcher screen, with no ad to show. */
    @Test
    public void appStartsOnHomeScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AdUnitsSampleApplication);
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        assertEquals(Lifecycle.State.RESUMED, home.getLifecycle().getCurrentState());
        assertEquals(View.GONE, home.findViewById(R.id.nativeTemplateView).getVisibility());
    }
}
