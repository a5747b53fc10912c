/*
 * Tests the saved-readings list under Robolectric: row contents and formatting, the empty state,
 * search, the detail dialog with sharing, long-press deletion and back. Each test seeds rows
 * through its own DummyDatabase before open builds the screen, so the screen reads them when it is
 * created. open then idles the main looper so the rows are laid out. row and text fetch a bound
 * row and read one of its labels.
 */
package evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.calses.DummyDatabase;
import evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.calses.ModalDummy;

@RunWith(RobolectricTestRunner.class)
public class SeavedListScreenTest {
    /**
     * Made with each test instance; every test seeds only its own rows, and
     * noReadingsShowsNoRecord expects to start with none.
     */
    private final DummyDatabase db = new DummyDatabase(RuntimeEnvironment.getApplication());

    private void store(String name, String description, String rpm, long millis) {
        // The time is stored as its millisecond count in text, the same fourth value
        // DummyDatabaseTest deletes by.
        db.storeDeviceInfoo(new ModalDummy(name, description, rpm, String.valueOf(millis)));
    }

    private static SeavedListScreen open() {
        SeavedListScreen list = Robolectric.buildActivity(SeavedListScreen.class).setup().get();
        // Idling runs pending main-looper work such as layout, so row view holders exist before
        // row() asks for them.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static View row(SeavedListScreen list, int position) {
        // Only laid-out positions have a holder; any other position gives null here and the
        // itemView access throws.
        return list.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowNameRpmDateAndTime() {
        Calendar at = Calendar.getInstance();
        // set replaces only year through minute, so seconds and milliseconds keep their current
        // values, which neither expected string shows.
        at.set(2024, Calendar.MARCH, 5, 21, 7);
        store("Ceiling Fan", "Bedroom", "640", at.getTimeInMillis());
        SeavedListScreen list = open();

        assertEquals(View.GONE, list.findViewById(R.id.noworecod).getVisibility());
        View row = row(list, 0);
        assertEquals("Ceiling Fan", text(row, R.id.Row_itemTitle));
        assertEquals("640", text(row, R.id.Row_val));
        // The date is expected as two-digit day, short month name and four-digit year, and the
        // time on a 12-hour clock with no leading zero, so 21:07 shows as 9:07 PM.
        assertEquals("05-Mar-2024", text(row, R.id.product_datem));
        assertEquals("9:07 PM", text(row, R.id.product_timem));
    }

    @Test
    public void noReadingsShowsNoRecord() {
        SeavedListScreen list = open();

        // With no rows the placeholder shows and the list itself is hidden.
        assertEquals(View.VISIBLE, list.findViewById(R.id.noworecod).getVisibility());
        assertEquals(View.GONE, list.recyclerView.getVisibility());
    }

    @Test
    public void searchNarrowsByNameAndClearingBringsAllBack() {
        store("Ceiling Fan", "Bedroom", "640", 1000L);
        store("Drill", "Garage", "3000", 2000L);
        SeavedListScreen list = open();
        EditText search = list.findViewById(R.id.inputSearch);

        // An upper-case query still matches "Ceiling Fan" and drops "Drill", so the filter is
        // expected to ignore case and match within the name.
        search.setText("FAN");
        // The filtered result arrives through the main looper, so it is idled before the count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        assertEquals("Ceiling Fan", text(row(list, 0), R.id.Row_itemTitle));

        search.setText("");
        // Clearing the query brings both rows back without idling, so an empty query is expected
        // to restore the full list at once.
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void tapShowsDetailsAndShareSendsThem() {
        store("Ceiling Fan", "Bedroom", "640", 1000L);
        SeavedListScreen list = open();

        // A tap on a row opens a dialog with that reading's rpm, name and description.
        row(list, 0).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("640", ((TextView) details.findViewById(R.id.et_rpm_val)).getText().toString());
        assertEquals("Ceiling Fan", ((TextView) details.findViewById(R.id.et_entername)).getText().toString());
        assertEquals("Bedroom", ((TextView) details.findViewById(R.id.et_description)).getText().toString());

        details.findViewById(R.id.share).performClick();
        // Share wraps the send intent in a chooser, so the text is read from the chooser's inner
        // intent.
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("Ceiling Fan") && shared.contains("Bedroom") && shared.contains("640"));
    }

    @Test
    public void longPressAsksThenYesDeletesAndCancelKeeps() {
        store("Ceiling Fan", "Bedroom", "640", 1000L);
        SeavedListScreen list = open();
        RecyclerView.Adapter<?> adapter = list.recyclerView.getAdapter();

        // performLongClick returns true only when the listener consumes the press.
        assertTrue("the long press is consumed, so no tap follows it", row(list, 0).performLongClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel has to keep both the stored row and the adapter's row.
        assertEquals(1, db.getExtraTitle().size());
        assertEquals(1, adapter.getItemCount());

        row(list, 0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Yes removes the row from the database and from the adapter, so the count drops to 0
        // without reopening the screen.
        assertTrue(db.getExtraTitle().isEmpty());
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void backFinishesTheScreen() {
        SeavedListScreen list = open();

        // Back is found by its label, as a user would find it.
        ViewFinder.withText(list, "Back").performClick();
        assertTrue(list.isFinishing());
    }
}
