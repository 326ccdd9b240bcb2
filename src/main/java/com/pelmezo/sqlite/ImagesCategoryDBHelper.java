/*
 * Caches category rows (an id and a title) in a private SQLite file named images_category_db, and
 * keeps a last-updated timestamp for that cache in shared preferences. The constructor opens the
 * file and creates the single table. deleteTable empties it, updateTable appends rows, and
 * getCategories parses them back. Inserts never overwrite, so replacing the cache means calling
 * deleteTable before updateTable. Every database method catches and drops its exceptions, so a
 * failure only shows up as missing rows.
 */
package com.pelmezo.sqlite;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmezo.model.CategoryData;

import java.util.ArrayList;
import java.util.List;

public class ImagesCategoryDBHelper {

    private Activity activity;
    private SQLiteDatabase categoryDB;
    private static final String DB_NAME = "images_category_db";
    private static final String TABLE_NAME = "category_list";

    public static final String CATEGORY_ID = "video_id";
    public static final String CATEGORY_NAME = "video_title";

    public ImagesCategoryDBHelper(Activity activity) {
        this.activity = activity;
        try {
            categoryDB = activity.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            // IF NOT EXISTS lets any number of instances open the same table. Both columns are
            // TEXT, so ids are stored as strings and parsed again in getCategories.
            categoryDB.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + CATEGORY_ID + " TEXT," + CATEGORY_NAME + " TEXT)");
        } catch (Exception e) {
        }
    }

    public void deleteTable() {
        try {
            categoryDB.execSQL("delete from " + TABLE_NAME);
        } catch (Exception e) {
        }
    }

    public void updateTable(List<CategoryData> categories) {
        try {
            for (int i = 0; i < categories.size(); i++) {
                String title = categories.get(i).getTitle();
                if (title == null) {
                    title = "Untitled";
                }
                // Single quotes are doubled so the title stays one SQL string literal, e.g. Kid's
                // is written as 'Kid''s'. A null id throws here and ends the loop, and rows
                // inserted before it stay in the table.
                categoryDB.execSQL("INSERT INTO " + TABLE_NAME + " (" + CATEGORY_ID + " , " + CATEGORY_NAME + ") VALUES ('" + categories.get(i).getId().toString() + "' , '" + title.replace("'", "''") + "')");
            }
        } catch (Exception e) {
        }
    }

    public List<CategoryData> getCategories() {
        List<CategoryData> categories = new ArrayList<>();
        try {
            Cursor c = categoryDB.rawQuery("SELECT * FROM " + TABLE_NAME, null);
            int id = c.getColumnIndex(CATEGORY_ID);
            int title = c.getColumnIndex(CATEGORY_NAME);
            c.moveToFirst();
            while (!c.isAfterLast()) {
                CategoryData category = new CategoryData();
                // A stored id that is not an integer throws here, and the method returns only the
                // rows read before it.
                category.setId(Integer.valueOf(c.getString(id)));
                category.setTitle(c.getString(title));
                categories.add(category);
                c.moveToNext();
            }
            c.close();
        } catch (Exception e) {
        }
        return categories;
    }

    /**
     * The key joins the database and table names into images_category_dbcategory_list, so it never
     * equals VideosCategoryDBHelper's bare category_list key. Before the first setDBLastUpdated it
     * returns an empty string.
     */
    public String getDBLastUpdated() {
        String currentPageNumber = activity.getSharedPreferences("user_shared_preference", Context.MODE_PRIVATE).getString(DB_NAME + TABLE_NAME, "");
        return currentPageNumber;
    }

    public void setDBLastUpdated(long currentTimeStamp) {
        activity.getSharedPreferences("user_shared_preference", Context.MODE_PRIVATE).edit().putString(DB_NAME + TABLE_NAME, String.valueOf(currentTimeStamp)).commit();
    }
}
