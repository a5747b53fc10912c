/*
 * Checks under Robolectric, with a real application context, that deleteItem removes every stored
 * row whose fourth ModalDummy value matches and returns whether any row was removed.
 */
package evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.calses.DummyDatabase;
import evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.calses.ModalDummy;

@RunWith(RobolectricTestRunner.class)
public class DummyDatabaseTest {
    @Test
    public void deleteRemovesEveryRowAtThatTimeAndTellsWhetherAnyWent() {
        DummyDatabase db = new DummyDatabase(RuntimeEnvironment.getApplication());
        // Two rows share "1000", so one delete has to remove both, while the row at "2000" has to
        // survive.
        db.storeDeviceInfoo(new ModalDummy("Fan", "a", "600", "1000"));
        db.storeDeviceInfoo(new ModalDummy("Drill", "b", "900", "1000"));
        db.storeDeviceInfoo(new ModalDummy("Lathe", "c", "300", "2000"));

        assertTrue(db.deleteItem("1000"));
        assertEquals(1, db.getExtraTitle().size());
        assertEquals("Lathe", db.getExtraTitle().get(0).getDevice_name());
        // A second delete for the same value finds nothing, so it returns false and leaves the one
        // surviving row as it was.
        assertFalse(db.deleteItem("1000"));
        assertEquals(1, db.getExtraTitle().size());
    }
}
