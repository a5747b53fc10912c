/*
 * Stores saved readings in one SQLite table, device_table in product_db.db, with a device name, a
 * description, an rpm and a datetime text that also serves as the key for exact lookups and
 * deletes. storeDeviceInfoo writes one ModalDummy as a row. The three getExtraTitle methods each
 * run a query and copy every cursor row into a new ModalDummy by column name, and deleteItem
 * removes rows by their datetime. Each method opens the database through the helper when it runs,
 * so a caller only needs a Context to build one.
 */
package evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.calses;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DummyDatabase extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "product_db.db";
    public static final String TABLE_NAME = "device_table";
    /**
     * These names are used by the insert and by the readers; they must match the column names that
     * onCreate writes out literally in its CREATE TABLE text.
     */
    public static final String Device_name = "device_name";
    public static final String device_desc = "device_desc";
    public static final String device_rpm = "device_rpm";
    public static final String device_datetime = "device_datetime";


    public DummyDatabase(Context context) {
        // Schema version 1; raising this number makes the helper call onUpgrade on a phone that
        // already has the database.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite fills id as the integer primary key; the readers do not copy it into ModalDummy.
        db.execSQL("create table " + TABLE_NAME + " (id INTEGER PRIMARY KEY, device_name TEXT, " +
                "device_desc TEXT, device_rpm TEXT, device_datetime TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table with all saved readings and creates it empty again, so no
        // rows are carried over.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public boolean storeDeviceInfoo(ModalDummy device_info) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(Device_name, device_info.getDevice_name());
        values.put(device_desc, device_info.getDevice_desc());
        values.put(device_rpm, device_info.getDevice_rpm());
        values.put(device_datetime, device_info.getDevice_datetime());

        // Returns true in every case; the row id that insert returns is not read.
        db.insert(TABLE_NAME, null, values);
        return true;
    }


    public ArrayList<ModalDummy> getExtraTitleUnique(String datetime) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The datetime is passed as a bound argument and must match the stored text exactly; with
        // no match the result is an empty list.
        Cursor cres = db.rawQuery("SELECT * FROM " + TABLE_NAME + " where " + device_datetime + " = ?",
                new String[]{String.valueOf(datetime)});
        ArrayList<ModalDummy> extraTitle = new ArrayList<ModalDummy>();
        // The cursor starts before the first row, so this loop visits each row once, and an empty
        // result gives an empty list.
        while (cres.moveToNext()) {
            ModalDummy spe = new ModalDummy();
            spe.setDevice_name(cres.getString(cres.getColumnIndex(Device_name)));
            spe.setDevice_desc(cres.getString(cres.getColumnIndex(device_desc)));
            spe.setDevice_rpm(cres.getString(cres.getColumnIndex(device_rpm)));
            spe.setDevice_datetime(cres.getString(cres.getColumnIndex(device_datetime)));
            extraTitle.add(spe);
        }
        cres.close();
        return extraTitle;
    }

    public List<ModalDummy> getExtraTitle() {
        SQLiteDatabase db = this.getReadableDatabase();
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
        Cursor cres = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);
        List<ModalDummy> extraTitle = new ArrayList<>();
        while (cres.moveToNext()) {
            ModalDummy spe = new ModalDummy();
            spe.setDevice_name(cres.getString(cres.getColumnIndex(Device_name)));
            spe.setDevice_desc(cres.getString(cres.getColumnIndex(device_desc)));
            spe.setDevice_rpm(cres.getString(cres.getColumnIndex(device_rpm)));
            spe.setDevice_datetime(cres.getString(cres.getColumnIndex(device_datetime)));
            extraTitle.add(spe);
        }
        cres.close();
        return extraTitle;
    }

    public List<ModalDummy> getExtraTitleSearch(String name) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The name is wrapped in % on both sides, so "fan" matches "Ceiling Fan", and SQLite's
        // LIKE ignores case for ASCII letters. A % or _ typed by the user also acts as a wildcard.
        // Because the text is a bound argument, quotes in it are not read as SQL.
        Cursor cres = db.rawQuery("SELECT * FROM " + TABLE_NAME + " where " + Device_name + " like ?",
                new String[]{"%" + name + "%"});
        List<ModalDummy> extraTitle = new ArrayList<>();
        while (cres.moveToNext()) {
            ModalDummy spe = new ModalDummy();
            spe.setDevice_name(cres.getString(cres.getColumnIndex(Device_name)));
            spe.setDevice_desc(cres.getString(cres.getColumnIndex(device_desc)));
            spe.setDevice_rpm(cres.getString(cres.getColumnIndex(device_rpm)));
            spe.setDevice_datetime(cres.getString(cres.getColumnIndex(device_datetime)));
            extraTitle.add(spe);
        }
        cres.close();
        return extraTitle;
    }


    public Boolean deleteItem(String prodoctId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row whose datetime equals the argument, so two readings saved with the
        // same datetime text are removed together. The method returns true when at least one row
        // was removed and false when none matched.
        int result = db.delete(TABLE_NAME,
                device_datetime + "=?",
                new String[]{prodoctId});
        if (result > 0) {
            return true;
        } else {
            return false;
        }
    }


}
