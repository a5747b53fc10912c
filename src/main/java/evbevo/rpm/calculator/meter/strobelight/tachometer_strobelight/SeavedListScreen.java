/*
 * Shows saved tachometer readings in a one-column list, with a banner ad and a search box that
 * filters the list by device name. onCreate loads the banner, reads every row from DummyDatabase
 * and hands the rows to a PreviousCheckAdapter, which draws each row and handles tap, share and
 * delete. Each edit of the search box runs a new query and sets a fresh adapter, so the list shows
 * what the database holds at that moment instead of filtering rows already in memory. bannerAdInfo
 * only writes ad events to the debug log.
 */
package evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.List;

import evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.calses.DummyDatabase;
import evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.calses.ModalDummy;
import evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.calses.PreviousCheckAdapter;

public class SeavedListScreen extends AppCompatActivity {

    AdView mAdView;
    public RecyclerView recyclerView;
    EditText inputSearch;
    LinearLayout noRecordFount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seaved_list_screen);


        //////// Banner AD /////////////
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Attaches callbacks to the banner that only write to the debug log; nothing on screen
        // reacts to the ad loading, failing, opening, being clicked or closing.
        bannerAdInfo();
        ///////////////////////////////////

        inputSearch = findViewById(R.id.inputSearch);
        recyclerView = findViewById(R.id.recyclerView_preiousProduct);
        noRecordFount = findViewById(R.id.noworecod);
        // A grid with one span lays the rows out as a single vertical column; a larger span count
        // would put several readings side by side.
        GridLayoutManager grid = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(grid);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        DummyDatabase myDb = new DummyDatabase(getApplicationContext());
        List<ModalDummy> extraTitle = myDb.getExtraTitle();
        // The choice is made once, from the full table: 0 rows shows the noworecod layout and
        // hides the list, and 1 or more rows does the reverse. Later search results do not change
        // the visibility of these two views.
        if (extraTitle.size() > 0) {
            noRecordFount.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noRecordFount.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // The adapter holds this same list object and removes entries from it when a record is
        // deleted, so the shown rows follow the database.
        final PreviousCheckAdapter adapter = new PreviousCheckAdapter(this, extraTitle);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // A cleared box reloads the whole table, while any other text runs the LIKE query
                // on device_name, so typing "pu" lists a device named "Pump 2". A new adapter and
                // a new query are made on every change of the text.
                if (inputSearch.getText().toString().equals("")) {
                    List<ModalDummy> extraTitle = myDb.getExtraTitle();
                    final PreviousCheckAdapter adapter = new PreviousCheckAdapter(SeavedListScreen.this, extraTitle);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    List<ModalDummy> extraTitle = myDb.getExtraTitleSearch(editable.toString());
                    final PreviousCheckAdapter adapter = new PreviousCheckAdapter(SeavedListScreen.this, extraTitle);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Takes a View so it can serve as a click handler, and ends this activity.
     */
    public void backClick(View view) {
        finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Every callback in this listener writes one line to the debug log and does nothing else.
     */
    public void bannerAdInfo() {

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                Log.d("wwwwwwwwww ", " onAdLoaded  ");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                Log.d("wwwwwwwwww ", " onAdLoaded  " + adError);
            }

            @Override
            public void onAdOpened() {
                Log.d("wwwwwwwwww ", "  onAdOpened ");
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                Log.d("wwwwwwwwww ", "  onAdClicked ");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Log.d("wwwwwwwwww ", " onAdClosed  ");
            }
        });
    }

}
