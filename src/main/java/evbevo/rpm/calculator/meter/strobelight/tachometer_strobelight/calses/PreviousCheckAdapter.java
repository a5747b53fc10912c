/*
 * Binds saved readings to the rows of a RecyclerView and handles what the user does with a row.
 * Each row shows the device name, the rpm and the datetime millis formatted as a date and a clock
 * time. A tap opens a full-screen dialog with the details and a share button that hands plain text
 * to the system chooser. A long press asks for confirmation, then deletes the record through
 * DummyDatabase by its datetime and removes it from the list. The list passed in is kept by
 * reference, so these removals also change the caller's list.
 */
package evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.calses;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.R;

public class PreviousCheckAdapter extends RecyclerView.Adapter<PreviousCheckAdapter.ViewHolder1> implements Filterable {
    Context context;
    /**
     * Every count and bind reads this list, and a confirmed delete removes an entry from it in
     * place.
     */
    List<ModalDummy> array_list;
    private List<String> originalData = null;
    private List<String> filteredData = null;
    private List<String> filteredData1 = null;
    private ItemFilter mFilter = new ItemFilter();
    /**
     * A separate helper on the same database file, used here only for deletes.
     */
    private DummyDatabase myDb;
    AlertDialog alertDialog;

    public PreviousCheckAdapter(Context context, List<ModalDummy> array_listt) {
        this.context = context;
        this.array_list = array_listt;
        myDb = new DummyDatabase(context);

    }


    @NonNull
    @Override
    public ViewHolder1 onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view1 = inflater.inflate(R.layout.row_previosrecord, viewGroup, false);
        ViewHolder1 viewHolder = new ViewHolder1(view1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder1 holder, final int position) {

        holder.Row_itemTitle.setText(array_list.get(position).getDevice_name());
        holder.Row_val.setText(array_list.get(position).getDevice_rpm());
        // The datetime text must be a whole number of milliseconds; any other text makes
        // Long.parseLong throw NumberFormatException while the row is bound.
        time(Long.parseLong(array_list.get(position).getDevice_datetime()), holder.product_datem, holder.product_timem);


        // The position captured at bind time selects which reading the dialog shows.
        holder.row_layout.setOnClickListener(v -> {
            saveDialogueOpen(array_list.get(position).getDevice_rpm(),
                    array_list.get(position).getDevice_name(), array_list.get(position).getDevice_desc());
        });


        // Delete code
        holder.row_layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // Stored in a field so both button handlers can dismiss it; each long press
                // replaces it with the newest dialog.
                alertDialog = new AlertDialog.Builder(context)
                        //set icon
                        .setIcon(R.drawable.ic_launcher_background)
                        //set title
                        .setTitle("Confirmation")
                        //set message
                        .setMessage("Are you sure to delete this record?")
                        //set positive button
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The entry leaves the list only when the database reports a
                                // deleted row. notifyDataSetChanged then rebinds every row, which
                                // sets new listeners, so their captured positions match the
                                // shorter list.
                                if (myDb.deleteItem(array_list.get(position).getDevice_datetime())) {
                                    array_list.remove(position);
                                    notifyDataSetChanged();
                                    alertDialog.dismiss();
                                }
                            }
                        })
                        //set negative button
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                alertDialog.dismiss();
                            }
                        })
                        .show();
                // The long press is consumed, so releasing it does not also fire the tap listener.
                return true;
            }
        });
    }

    /**
     * Formats the date and the clock time apart, so a space inside the month or the AM/PM marker
     * cannot shift them. For example, "05-Mar-2024" and "9:05 PM".
     */
    public void time(long milli, TextView dateNmonth, TextView yearWithTime) {
        // Month names and the AM/PM marker follow the device locale, and Calendar uses the device
        // time zone, so the same millis can read differently on another phone.
        DateFormat simple = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        DateFormat clock = new SimpleDateFormat("h:mm a", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(milli);
        dateNmonth.setText(simple.format(cal.getTime()));
        yearWithTime.setText(clock.format(cal.getTime()));
    }

    @Override
    public int getItemCount() {
        return array_list.size();
    }


    /**
     * Looks up the row's views once for each inflated row, so binding only has to set text and
     * listeners.
     */
    class ViewHolder1 extends RecyclerView.ViewHolder {
        TextView Row_itemTitle, Row_val, product_timem, product_datem;

        LinearLayout row_layout;

        ViewHolder1(View itemView) {
            super(itemView);
            row_layout = itemView.findViewById(R.id.row_layout);
            Row_itemTitle = itemView.findViewById(R.id.Row_itemTitle);
            Row_val = itemView.findViewById(R.id.Row_val);
            product_timem = itemView.findViewById(R.id.product_timem);
            product_datem = itemView.findViewById(R.id.product_datem);
        }
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // The constraint and each entry are both lower-cased, so the match ignores case. An
            // empty constraint is contained in every string and keeps all entries.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final List<String> list = originalData;

            int count = list.size();
            final ArrayList<String> nlist = new ArrayList<String>(count);

            String filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = String.valueOf(list.get(i));
                // Keeps an entry whose text contains the constraint anywhere; for example, "pum"
                // keeps "Water Pump".
                if (filterableString.toLowerCase().contains(filterString)) {
                    nlist.add(filterableString);
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls this on the main thread after performFiltering; it stores the kept
            // entries in filteredData and asks the list to redraw.
            filteredData = (ArrayList<String>) results.values;
            notifyDataSetChanged();
        }

    }


    public void saveDialogueOpen(final String rpmval, final String name, final String description) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and touches outside the dialog do not close it; only the close or share
        // button does.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.shoarecorddialog);
        // The window fills the screen and its background is transparent, so only the
        // shoarecorddialog layout itself is drawn.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView rpm = dialog.findViewById(R.id.et_rpm_val);
        TextView ename = dialog.findViewById(R.id.et_entername);
        TextView Description = dialog.findViewById(R.id.et_description);

        rpm.setText(rpmval);
        ename.setText(name);
        Description.setText(description);

        Button dialogButton = dialog.findViewById(R.id.close);
        Button shere = dialog.findViewById(R.id.share);


        dialogButton.setOnClickListener(view -> dialog.dismiss());

        shere.setOnClickListener(view -> {

            // For example, the name "Fan", the description "Belt" and the rpm "1200" give three
            // lines: "Device Name: Fan", "Description: : Belt" and "Device RPM VAL: 1200". The
            // name and description are read back from the dialog's views, and the rpm comes from
            // the argument.
            String ShareThis = "Device Name: "+ename.getText().toString() + "\n"+ "Description: " +": "+ Description.getText().toString() + "\n"+ "Device RPM VAL: "+ rpmval;


            ShareText(ShareThis);

            dialog.dismiss();
        });

        dialog.show();
    }


    public   void ShareText(String text) {
        Intent shereIntent = new Intent(android.content.Intent.ACTION_SEND);
        shereIntent.setType("text/plain");
        shereIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        // createChooser shows the app picker every time, even if the user has picked a default
        // sharing app before.
        context.startActivity(Intent.createChooser(shereIntent, "Share via"));
    }


}
