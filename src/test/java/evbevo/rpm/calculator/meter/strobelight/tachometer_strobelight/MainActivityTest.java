/*
 * Exercises the strobe screen under Robolectric: flashing the torch at the set rate, stepping and
 * typing the rpm, saving a reading to DummyDatabase, and going back. strobeWithFlash reports a
 * flash feature and one camera, and counts torch-on events in the flashes field. The strobe tests
 * read that count after advancing the main looper. shown and enterRpm read and set the rpm through
 * the same views and dialog a user would use.
 */
package evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.calses.DummyDatabase;
import evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.calses.ModalDummy;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Counts only switches to on; JUnit makes a new test instance per method, so each test starts
     * at zero.
     */
    private int flashes;

    private ActivityController<MainActivity> strobeWithFlash() {
        Context app = RuntimeEnvironment.getApplication();
        // The flash feature together with camera "0" makes a device the strobe can use;
        // withoutFlashStartOnlyTellsSo covers the case with neither.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // The callback is posted to the main looper, so the count only moves while a test idles
        // that looper.
        cameraManager.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String cameraId, boolean enabled) {
                if (enabled) {
                    flashes++;
                }
            }
        }, new Handler(Looper.getMainLooper()));
        // setup() takes the activity through create, start and resume, so its click listeners are
        // in place before any test clicks.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static String shown(MainActivity main) {
        return ((TextView) main.findViewById(R.id.layout_value)).getText().toString();
    }

    private static void enterRpm(MainActivity main, String rpm) {
        main.findViewById(R.id.layout_edit).performClick();
        // Takes the most recently shown dialog, so it has to be read right after the edit click,
        // with no other dialog opened in between.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_enterval)).setText(rpm);
        dialog.findViewById(R.id.save).performClick();
    }

    @Test
    public void startFlashesTheTorchAtTheSetRateAndStopEndsIt() {
        MainActivity main = strobeWithFlash().get();
        TextView label = main.findViewById(R.id.tv_start_stop);

        main.findViewById(R.id.layout_start_stop).performClick();
        assertEquals("Stop", label.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 600 rpm is 600 / 60 = 10 flashes a second, so one simulated second should give about 10
        // torch-on events; the range of 9 to 12 allows for where the first flash lands.
        assertTrue("flashes in one second at 600 rpm: " + flashes, flashes >= 9 && flashes <= 12);

        main.findViewById(R.id.layout_start_stop).performClick();
        assertEquals("Start", label.getText().toString());
        int stoppedAt = flashes;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // An unchanged count shows that stop ends the scheduled flashing itself, not just the
        // label.
        assertEquals(stoppedAt, flashes);

        main.findViewById(R.id.layout_start_stop).performClick();
        // After 61 seconds with no click the label is back at Start, so a running strobe is
        // expected to end on its own within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Start", label.getText().toString());
    }

    @Test
    public void aReturnDuringAStrobeShowsStart() {
        ActivityController<MainActivity> controller = strobeWithFlash();
        MainActivity main = controller.get();
        main.findViewById(R.id.layout_start_stop).performClick();

        // A pause and resume during a running strobe has to leave the label at Start.
        controller.pause().resume();
        assertEquals("Start", ((TextView) main.findViewById(R.id.tv_start_stop)).getText().toString());
    }

    @Test
    public void withoutFlashStartOnlyTellsSo() {
        // Built without strobeWithFlash, so the device reports no flash feature.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.layout_start_stop).performClick();
        assertEquals("No flash available on your device", ShadowToast.getTextOfLatestToast());
        assertEquals("Start", ((TextView) main.findViewById(R.id.tv_start_stop)).getText().toString());
    }

    @Test
    public void stepSetsPlusAndMinusAndBoundsAreRefused() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Picks a step of 50, which plus and minus then apply to the starting 600: 600 + 50 = 650,
        // then back to 600.
        main.findViewById(R.id.layout_50).performClick();
        main.findViewById(R.id.layout_plus).performClick();
        assertEquals("650", shown(main));
        main.findViewById(R.id.layout_minus).performClick();
        assertEquals("600", shown(main));

        // With 10 shown and a step of 50, minus would give -40, which is below 1, so it is refused
        // with a toast and 10 stays.
        enterRpm(main, "10");
        main.findViewById(R.id.layout_minus).performClick();
        assertEquals("Value should be greater then 1", ShadowToast.getTextOfLatestToast());
        assertEquals("10", shown(main));

        // 9990 + 50 = 10040, which is above 10000, so plus is refused and the value is kept.
        enterRpm(main, "9990");
        main.findViewById(R.id.layout_plus).performClick();
        assertEquals("Value should not be greater then 10000", ShadowToast.getTextOfLatestToast());
        assertEquals("9990", shown(main));
    }

    @Test
    public void editRefusesEmptyAndOutOfRangeAndSetsTheRate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        enterRpm(main, "");
        assertEquals("provide value", ShadowToast.getTextOfLatestToast());
        enterRpm(main, "20000");
        assertEquals("value between 1-10000", ShadowToast.getTextOfLatestToast());
        // Eleven digits exceed the int range, and the test expects such an entry to get the same
        // range message.
        enterRpm(main, "99999999999");
        assertEquals("value between 1-10000", ShadowToast.getTextOfLatestToast());
        // None of the three refused entries moved the value from its starting 600.
        assertEquals("600", shown(main));

        enterRpm(main, "1200");
        assertEquals("1200", shown(main));
        // 1200 becoming 1210 shows the step is 10 when no step button was picked.
        main.findViewById(R.id.layout_plus).performClick();
        assertEquals("1210", shown(main));
    }

    @Test
    public void saveNeedsNameAndDescriptionThenStoresTheReading() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second DummyDatabase on the activity's context reads back what the screen stores.
        DummyDatabase db = new DummyDatabase(main);

        main.findViewById(R.id.layout_save).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Saving with both fields empty has to store nothing and show a toast.
        dialog.findViewById(R.id.save).performClick();
        assertEquals("provide values", ShadowToast.getTextOfLatestToast());
        assertTrue(db.getExtraTitle().isEmpty());

        ((EditText) dialog.findViewById(R.id.et_entername)).setText("Ceiling Fan");
        ((EditText) dialog.findViewById(R.id.et_description)).setText("Bedroom");
        dialog.findViewById(R.id.save).performClick();
        List<ModalDummy> rows = db.getExtraTitle();
        assertEquals(1, rows.size());
        assertEquals("Ceiling Fan", rows.get(0).getDevice_name());
        assertEquals("Bedroom", rows.get(0).getDevice_desc());
        // The stored rpm is the value on screen at save time, here the untouched 600, kept as a
        // string.
        assertEquals("600", rows.get(0).getDevice_rpm());
        // A valid save is expected to dismiss the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backFinishesTheScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Back is found by its label, as a user would find it.
        ViewFinder.withText(main, "Back").performClick();
        assertTrue(main.isFinishing());
    }
}
