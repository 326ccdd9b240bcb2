/*
 * Keeps the home grid's tiles in one SQLite table and mirrors the whole table into a LiveData list
 * after every change. The constructor builds an open helper whose onCreate creates the table and
 * seeds four tiles, then publishes the rows at once. Each public write opens the writable
 * database, changes the matching rows, and then calls publish. Publish re-reads every row ordered
 * by ID and replaces the LiveData value with a new list, so observers always get the full current
 * set.
 */
package io.github.fensalio.Ninja.HomePageDatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * The home grid's tiles in SQLite (ninja_home.db, table BOOKMARK). Every change is published to
 * getBookmarks(), which the browser observes. Call it on the main thread.
 */
public class NoteRepository {
    private final SQLiteOpenHelper helper;
    private final MutableLiveData<List<BookmarkItem>> bookmarks = new MutableLiveData<>();

    public NoteRepository(Context context) {
        // SQLiteOpenHelper runs onCreate only when the database file does not exist yet, so the
        // seed tiles are added once per install and not on each construction.
        helper = new SQLiteOpenHelper(context, "ninja_home.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE BOOKMARK (ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, VALUE TEXT)");
                // the tiles a new install starts with (the grid has icons for them)
                insert(db, "Google", "www.google.com");
                insert(db, "IRCTC", "www.irctc.co.in");
                insert(db, "Covid19", "www.covid19india.org");
                insert(db, "SarkariExam", "www.sarkariexam.com");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Publishing here opens the database, creating and seeding it on first use, so observers
        // get the stored tiles before any write; because it uses setValue, the constructor also
        // has to run on the main thread.
        publish();
    }

    public LiveData<List<BookmarkItem>> getBookmarks() {
        return bookmarks;
    }

    public void insertRFI(String name, String url) {
        insert(helper.getWritableDatabase(), name, url);
        publish();
    }

    public void deleteTask(int id) {
        // Deleting an id that has no row changes nothing, yet publish still runs and observers
        // receive a new, equal list.
        helper.getWritableDatabase().delete("BOOKMARK", "ID = ?", new String[]{String.valueOf(id)});
        publish();
    }

    public void updateBookmark(BookmarkItem bookmarkItem) {
        ContentValues values = new ContentValues();
        values.put("NAME", bookmarkItem.getName());
        values.put("VALUE", bookmarkItem.getValue());
        // Matches on the item's id and overwrites both NAME and VALUE, so a null name or value is
        // stored as NULL.
        helper.getWritableDatabase().update("BOOKMARK", values, "ID = ?", new String[]{String.valueOf(bookmarkItem.getId())});
        publish();
    }

    /**
     * Static and given the database as a parameter so onCreate can seed through the db it receives
     * while the helper is still opening it.
     */
    private static void insert(SQLiteDatabase db, String name, String url) {
        ContentValues values = new ContentValues();
        values.put("NAME", name);
        values.put("VALUE", url);
        db.insert("BOOKMARK", null, values);
    }

    private void publish() {
        List<BookmarkItem> list = new ArrayList<>();
        // Ascending ID order with AUTOINCREMENT lists tiles in the order they were added; the
        // column indexes 0, 1 and 2 below follow this projection, and try-with-resources closes
        // the cursor.
        try (Cursor cursor = helper.getReadableDatabase().query("BOOKMARK", new String[]{"ID", "NAME", "VALUE"}, null, null, null, null, "ID")) {
            while (cursor.moveToNext()) {
                BookmarkItem item = new BookmarkItem();
                item.setId(cursor.getInt(0));
                item.setName(cursor.getString(1));
                item.setValue(cursor.getString(2));
                list.add(item);
            }
        }
        bookmarks.setValue(list);
    }
}
