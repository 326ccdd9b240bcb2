/*
 * Stores history entries and private sites as title, address and time rows in two tables of one
 * SQLite database, which the nested helper creates. open must run before any read or write,
 * because every query goes through the database it sets. close shuts the helper and, with it, that
 * database. Lists come back newest first by time.
 */
package io.github.fensalio.Ninja.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The browser's records in SQLite (ninja_records.db): the history of visited pages and the private
 * sites. Open before use and close after, like a cursor.
 */
public class RecordAction {
    private static final String TABLE_HISTORY = "HISTORY";
    private static final String TABLE_PRIVATE_SITE = "PRIVATE_SITE";

    private final RecordHelper helper;
    private SQLiteDatabase database;

    public RecordAction(Context context) {
        helper = new RecordHelper(context);
    }

    public void open(boolean writable) {
        // Either call creates the tables on first use through RecordHelper.onCreate.
        database = writable ? helper.getWritableDatabase() : helper.getReadableDatabase();
    }

    public void close() {
        helper.close();
    }

    public void addHistory(Record record) {
        add(TABLE_HISTORY, record);
    }

    /** Newest first. */
    public List<Record> listHistory() {
        return list(TABLE_HISTORY);
    }

    public void addPrivateSite(Record record) {
        add(TABLE_PRIVATE_SITE, record);
    }

    public List<Record> listPrivateSite() {
        return list(TABLE_PRIVATE_SITE);
    }

    /** True when a private site with this record's address is kept. */
    public boolean checkPrivateSite(Record record) {
        // Only the address is matched; the record's title and time are ignored.
        try (Cursor cursor = database.query(TABLE_PRIVATE_SITE, new String[]{"URL"}, "URL = ?",
                new String[]{record.getURL()}, null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    public void deletePriveSite(Record record) {
        // Removes every row with this address, so duplicate rows are removed together.
        database.delete(TABLE_PRIVATE_SITE, "URL = ?", new String[]{record.getURL()});
    }

    private void add(String table, Record record) {
        ContentValues values = new ContentValues();
        values.put("TITLE", record.getTitle());
        values.put("URL", record.getURL());
        values.put("TIME", record.getTime());
        // There is no uniqueness check, so adding the same address twice keeps two rows.
        database.insert(table, null, values);
    }

    private List<Record> list(String table) {
        List<Record> records = new ArrayList<>();
        // The column order here fixes the indexes 0, 1 and 2 read below, and try-with-resources
        // closes the cursor even if reading fails.
        try (Cursor cursor = database.query(table, new String[]{"TITLE", "URL", "TIME"}, null, null, null, null, "TIME DESC")) {
            while (cursor.moveToNext()) {
                records.add(new Record(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
            }
        }
        return records;
    }

    private static class RecordHelper extends SQLiteOpenHelper {
        RecordHelper(Context context) {
            // Version 1; onUpgrade does nothing, so raising the version would leave the old tables
            // as they are.
            super(context, "ninja_records.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (String table : new String[]{TABLE_HISTORY, TABLE_PRIVATE_SITE}) {
                db.execSQL("CREATE TABLE " + table + " (TITLE TEXT, URL TEXT, TIME INTEGER)");
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
