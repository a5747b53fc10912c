package evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

/** Finds a control that has no id by the word on it, as a user does. */
final class ViewFinder {
    static View withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
