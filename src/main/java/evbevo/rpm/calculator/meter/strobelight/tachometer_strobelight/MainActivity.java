/*
 * Drives a phone-torch strobe tachometer: the user sets a rate in flashes per minute, and a
 * one-minute CountDownTimer pulses the first camera's torch once per tick until stopped or
 * finished. The Plus, Minus and Edit paths change the rate, kept between 1 and 10000 and mirrored
 * in layout_value and freq; a running strobe is restarted at the new rate. The save dialog stores
 * the displayed rate with a name and description through DummyDatabase. Every stop path cancels
 * the shared countDownTimer, and flachOn tracks whether the Start/Stop button shows Stop. A native
 * ad view is shown or hidden whenever NativeAdClass reports a change.
 */
package evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.android.ads.nativetemplates.TemplateView;

import evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.calses.DummyDatabase;
import evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.calses.ModalDummy;
import evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.calses.NativeAdClass;

public class MainActivity extends AppCompatActivity {
    /**
     * Request code sent with the camera permission request made in onCreate.
     */
    private static final int CAMERA_REQUEST = 123;

    LinearLayout layout_edit, layout_save, layout_minus, layout_plus, layout_start_stop;
    /**
     * The six step buttons; after any click_* call exactly one of them carries the main_corve_blur
     * background and the rest main_corveborder.
     */
    LinearLayout layout_one, layout_5, layout_10, layout_25, layout_50, layout_100;
    TextView layout_value;
    TextView tv_start_stop;
    /**
     * Amount Plus and Minus add or subtract; it stays 10 until a step button is clicked.
     */
    int step = 10;
    /**
     * True while the button shows Stop; cleared by Stop, onFinish, onResume and both dialogs, and
     * read by Plus and Minus to decide whether to restart the strobe.
     */
    boolean flachOn = false;
    /**
     * Set once in onCreate; when false the Start/Stop button only shows a toast and the timer is
     * never started.
     */
    boolean hasCameraFlash = false;
    /**
     * Strobe rate in flashes per minute passed to blinkFlash; Plus, Minus and Edit only ever store
     * values from 1 to 10000, which also keeps the division in blinkFlash away from zero.
     */
    int freq = 600;
    TemplateView template;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initialize template view
        template = findViewById(R.id.nativeTemplateView);
        // The ad may already be loaded before this screen opens, so its state is checked once here
        // as well as in the observer below.
        if (NativeAdClass.nativeAdMedium != null) {
            template.setNativeAd(NativeAdClass.nativeAdMedium);
            template.setVisibility(View.VISIBLE);
        } else {
            template.setVisibility(View.GONE);
        }
        // Runs again on each new value posted to liveData; the string itself is ignored and only
        // nativeAdMedium is checked. Observing with this activity as owner stops the callbacks
        // once the activity is destroyed.
        NativeAdClass.liveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (NativeAdClass.nativeAdMedium != null) {
                    template.setNativeAd(NativeAdClass.nativeAdMedium);
                    template.setVisibility(View.VISIBLE);
                } else {
                    template.setVisibility(View.GONE);
                }

            }
        });

        layout_value = findViewById(R.id.layout_value);
        tv_start_stop = findViewById(R.id.tv_start_stop);
        layout_edit = findViewById(R.id.layout_edit);
        layout_save = findViewById(R.id.layout_save);
        layout_minus = findViewById(R.id.layout_minus);
        layout_plus = findViewById(R.id.layout_plus);
        layout_start_stop = findViewById(R.id.layout_start_stop);

        layout_one = findViewById(R.id.layout_one);
        layout_5 = findViewById(R.id.layout_5);
        layout_10 = findViewById(R.id.layout_10);
        layout_25 = findViewById(R.id.layout_25);
        layout_50 = findViewById(R.id.layout_50);
        layout_100 = findViewById(R.id.layout_100);

        // request camera permission
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);

        // Checked once per creation; the click listener below relies on this cached value instead
        // of asking the package manager again.
        hasCameraFlash = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

        // Toggles the strobe: in the Stop state it cancels the timer and restores the circle
        // drawable, otherwise it shows circle_blur and starts blinkFlash at the current freq.
        layout_start_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasCameraFlash) {
                    if (flachOn) {
                        // setBackground exists only from API 16; older devices take the
                        // setBackgroundDrawable branch, which sets the same drawable.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            layout_start_stop.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.circle));
                        } else {
                            layout_start_stop.setBackgroundDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.circle));
                        }
                        tv_start_stop.setText("Start");

                        flachOn = false;
                        // cancel if already running
                        if (countDownTimer != null) {
                            // Without this cancel the timer would keep pulsing the torch for the
                            // rest of its minute after the button already reads Start.
                            countDownTimer.cancel();
                        }

                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            layout_start_stop.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.circle_blur));
                        } else {
                            layout_start_stop.setBackgroundDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.circle_blur));
                        }

                        tv_start_stop.setText("Stop");
                        flachOn = true;
                        // freq is passed rather than re-read from layout_value, so the rate is
                        // whatever Plus, Minus or Edit last stored.
                        blinkFlash(freq);
                    }
                } else {
                    // No state changes here, so flachOn stays false and later Plus or Minus clicks
                    // never restart a strobe.
                    Toast.makeText(MainActivity.this, "No flash available on your device", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The one strobe timer shared by the toggle, Plus, Minus, the dialogs and the lifecycle
     * methods; each new run replaces the reference, so only the latest timer can be cancelled.
     */
    CountDownTimer countDownTimer;

    // blinks the torch rpm times per minute for one minute
    private void blinkFlash(int rpm) {
        // cancel the previous timer if it is still running
        if (countDownTimer != null) {
            // Ensures only one timer pulses the torch at a time, since Plus and Minus call this
            // while a run may be active.
            countDownTimer.cancel();
        }

        final CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        // Integer division gives the tick interval in milliseconds: 600 rpm gives 100 ms, 7 rpm
        // gives 8571 ms, and 10000 rpm gives 6 ms.
        final long period = (60000 / rpm);
        // The timer always lasts 60000 ms whatever the rate, so a run ends by itself after one
        // minute, at about rpm ticks.
        countDownTimer = new CountDownTimer(60000, period) {

            @Override
            public void onTick(long l) {
                try {
                    // Only the first camera id in the list is used, on the assumption that it is
                    // the one with the flash.
                    String cameraId = cameraManager.getCameraIdList()[0];
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Switching the torch on and straight off within one tick makes a single
                        // short pulse; between ticks it stays off. setTorchMode needs API 23, so
                        // on older devices ticks do nothing.
                        cameraManager.setTorchMode(cameraId, true);
                        cameraManager.setTorchMode(cameraId, false);
                    }
                } catch (CameraAccessException e) {
                }
            }

            @Override
            public void onFinish() {
                // Clears the running flag and shows Start again when the minute is up, so the next
                // Start click begins a new run instead of stopping.
                flachOn = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    layout_start_stop.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.circle));
                } else {
                    layout_start_stop.setBackgroundDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.circle));
                }
                tv_start_stop.setText("Start");
                try {
                    // Turns the torch off once more at the end so the run cannot finish with it
                    // lit.
                    String cameraId = cameraManager.getCameraIdList()[0];
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        cameraManager.setTorchMode(cameraId, false);
                    }
                } catch (CameraAccessException e) {
                }
            }
        };
        countDownTimer.start();
    }


    @Override
    protected void onResume() {
        // onPause has already cancelled the timer, so the button is reset to Start to match a
        // strobe that is no longer running.
        flachOn = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            layout_start_stop.setBackground(ContextCompat.getDrawable(this, R.drawable.circle));
        } else {
            layout_start_stop.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.circle));
        }
        tv_start_stop.setText("Start");
        // The UI reset above runs before the superclass call; the order has no effect on the views
        // touched here.
        super.onResume();
    }


    /**
     * Leaving the screen stops the strobe, so the torch is not pulsed while the activity is in the
     * background.
     */
    @Override
    protected void onPause() {

        // cancel countdown timer
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A timer still referenced after destruction would keep touching this activity's views
        // from onFinish, so it is cancelled here as well.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The superclass call finishes the activity first; the timer is then cancelled, as onPause
     * would also do.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }


    /**
     * Each click_* handler highlights its own step button, resets the other five to the border
     * drawable and sets step to its value.
     */
    public void click_one(View view) {
        // Both branches set the same drawables and step; they differ only in which background
        // setter the API level supports.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            layout_one.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corve_blur));
            layout_5.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_10.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_25.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_50.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_100.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            step = 1;
        } else {
            layout_one.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corve_blur));
            layout_5.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_10.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_25.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_50.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_100.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            step = 1;
        }
    }

    public void click_five(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            layout_one.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_5.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corve_blur));
            layout_10.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_25.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_50.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_100.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            step = 5;
        } else {
            layout_one.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_5.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corve_blur));
            layout_10.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_25.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_50.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_100.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            step = 5;
        }

    }

    public void click_ten(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            layout_one.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_5.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_10.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corve_blur));
            layout_25.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_50.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_100.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            step = 10;
        } else {
            layout_one.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_5.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_10.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corve_blur));
            layout_25.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_50.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_100.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            step = 10;
        }

    }

    public void click_twoFive(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            layout_one.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_5.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_10.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_25.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corve_blur));
            layout_50.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_100.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            step = 25;
        } else {
            layout_one.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_5.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_10.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_25.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corve_blur));
            layout_50.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_100.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            step = 25;
        }

    }

    public void click_fifty(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            layout_one.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_5.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_10.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_25.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_50.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corve_blur));
            layout_100.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            step = 50;
        } else {
            layout_one.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_5.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_10.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_25.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_50.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corve_blur));
            layout_100.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            step = 50;
        }

    }

    /**
     * Largest step: from 600 one click gives 700 with Plus or 500 with Minus.
     */
    public void click_hundred(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            layout_one.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_5.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_10.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_25.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_50.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_100.setBackground(ContextCompat.getDrawable(this, R.drawable.main_corve_blur));
            step = 100;
        } else {
            layout_one.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_5.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_10.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_25.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_50.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corveborder));
            layout_100.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_corve_blur));
            step = 100;
        }

    }

    /**
     * Cancels first so a running strobe stops whether or not the new value is accepted; each
     * branch below restarts it if flachOn is set.
     */
    public void MinusClick(View view) {

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Applies the step chosen by the click_* buttons, for example 600 - 10 = 590. A result
        // below 1 is refused, the display keeps its old value and a running strobe goes on at it.
        int newValue = Integer.parseInt(layout_value.getText().toString()) - step;
        if (newValue < 1) {
            Toast.makeText(this, "Value should be greater then 1", Toast.LENGTH_SHORT).show();
            // Restarts at the unchanged freq because the timer was already cancelled above.
            if (flachOn) {
                blinkFlash(freq);
            }
        } else {
            layout_value.setText(String.valueOf(newValue));
            // freq is read back from the display just written, so the two always agree after a
            // successful step.
            freq = Integer.parseInt(layout_value.getText().toString());
            if (flachOn) {
                blinkFlash(freq);
            }
        }
    }

    /**
     * Mirrors MinusClick with an upper bound: the displayed value plus step is accepted up to
     * 10000.
     */
    public void PlusClick(View view) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        int newValue = Integer.parseInt(layout_value.getText().toString()) + step;
        // With step 10, 9995 + 10 = 10005 is refused and the display stays at 9995, while 9990 +
        // 10 = 10000 is accepted.
        if (newValue > 10000) {
            Toast.makeText(this, "Value should not be greater then 10000", Toast.LENGTH_SHORT).show();
            if (flachOn) {
                // Restarts at the old freq because the timer was cancelled at the top of this
                // method.
                blinkFlash(freq);
            }
        } else {
            layout_value.setText(String.valueOf(newValue));
            freq = Integer.parseInt(layout_value.getText().toString());
            if (flachOn) {
                blinkFlash(freq);
            }
        }
    }

    /**
     * Click handler for the save button; all the work happens in saveDialogueOpen.
     */
    public void saveClick(View view) {
        saveDialogueOpen();
    }

    /**
     * Stops any strobe, then shows a full-screen dialog that saves the current rate with a name
     * and description as a record through DummyDatabase.
     */
    public void saveDialogueOpen() {
        // The button is reset only when a timer exists; flachOn is cleared either way so that Plus
        // and Minus won't restart a strobe while the dialog is open.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                layout_start_stop.setBackground(ContextCompat.getDrawable(this, R.drawable.circle));
            } else {
                layout_start_stop.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.circle));
            }
            tv_start_stop.setText("Start");
        }
        flachOn = false;
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside touches don't close it; only the cancel and
        // save buttons dismiss the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.savedialogue);
        // Fills the screen with a transparent window background so only the drawn content of
        // savedialogue shows.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView et_rpm_val = dialog.findViewById(R.id.et_rpm_val);
        EditText et_entername = dialog.findViewById(R.id.et_entername);
        EditText et_description = dialog.findViewById(R.id.et_description);
        Button cancel = dialog.findViewById(R.id.cancel);
        Button save = dialog.findViewById(R.id.save);

        // The rate is copied from the display when the dialog opens and saved from this view, not
        // from freq.
        et_rpm_val.setText(layout_value.getText().toString());

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both name and description must be non-empty; otherwise a toast is shown and the
                // dialog stays open for correction.
                if (!et_entername.getText().toString().equals("") && !et_description.getText().toString().equals("")) {
                    // The save time is stored as the epoch milliseconds in decimal text, for
                    // example "1700000000000".
                    long date = System.currentTimeMillis();

                    ModalDummy modalDummy = new ModalDummy();
                    modalDummy.setDevice_name(et_entername.getText().toString());
                    modalDummy.setDevice_desc(et_description.getText().toString());
                    modalDummy.setDevice_rpm(et_rpm_val.getText().toString());
                    modalDummy.setDevice_datetime(String.valueOf(date));

                    DummyDatabase dbHandler = new DummyDatabase(getApplicationContext());
                    // A new DummyDatabase is built from the application context on each save, so
                    // it does not hold a reference to this activity.
                    dbHandler.storeDeviceInfoo(modalDummy);

                    dialog.dismiss();
                } else {
                    Toast.makeText(MainActivity.this, "provide values", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Nothing is saved until the user presses save; cancel discards the form.
        dialog.show();
    }

    /**
     * Stops any strobe like saveDialogueOpen, then shows a full-screen dialog in which the user
     * types a rate to replace the displayed one.
     */
    public void editDialogueOpen() {

        if (countDownTimer != null) {
            countDownTimer.cancel();
            tv_start_stop.setText("Start");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                layout_start_stop.setBackground(ContextCompat.getDrawable(this, R.drawable.circle));
            } else {
                layout_start_stop.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.circle));
            }
        }
        flachOn = false;
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.edit_dialogue);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        EditText et_enterval = dialog.findViewById(R.id.et_enterval);
        Button cancel = dialog.findViewById(R.id.cancel);
        Button save = dialog.findViewById(R.id.save);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input is refused with a toast and the dialog stays open.
                if (et_enterval.getText().toString().equals("")) {
                    Toast.makeText(MainActivity.this, "provide value", Toast.LENGTH_SHORT).show();
                } else {
                    int enteredValue;
                    try {
                        enteredValue = Integer.parseInt(et_enterval.getText().toString());
                    } catch (NumberFormatException e) {
                        // Too long for an int, so out of range as well.
                        enteredValue = 0;
                    }
                    // Accepts 1 to 10000: "600" is taken, while "0" and "10001" are refused, as
                    // are values too long to parse once they become 0.
                    if (enteredValue > 10000 || enteredValue < 1) {
                        Toast.makeText(MainActivity.this, "value between 1-10000", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only freq and the display change here; a strobe isn't restarted because
                        // this dialog already stopped it.
                        freq = enteredValue;
                        // The text is shown as typed, so "0050" displays as 0050 while freq
                        // becomes 50; a later Plus or Minus parses it back to 50.
                        layout_value.setText(et_enterval.getText().toString());
                        dialog.dismiss();
                    }

                }
            }
        });
        dialog.show();
    }

    /**
     * Click handler for the edit button; it only opens the edit dialog.
     */
    public void EditClick(View view) {
        editDialogueOpen();
    }


    /**
     * Calls the superclass back handling directly, bypassing this class's onBackPressed, then
     * cancels the timer itself so the result is the same.
     */
    public void backClick(View view) {
        super.onBackPressed();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
