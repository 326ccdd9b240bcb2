/*
 * Keeps a SQLite table of downloaded files, one row per file name with its date and size text, and
 * reconciles it with the app's public download folder. Rows are added, renamed and deleted by
 * name. getListProduct reads every row, drops rows whose file is gone from that folder, and
 * returns the rest with sizes recomputed from disk, last-read row first. Each method opens and
 * closes the database itself.
 */
package io.github.fensalio.Ninja.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import io.github.fensalio.Ninja.R;
import io.github.fensalio.Ninja.View.DownloadItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Database Helper for Downloads screen
 * Saves items in Database
 */

public class DownloadHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "download.db";
    private static final String TABLE_DOWNLOAD = "DOWNLOAD";

    private static final String COLUMN_NAME = "NAME";
    private static final String COLUMN_DATE = "DATE";
    private static final String COLUMN_SIZE = "SIZE";

    public DownloadHelper(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_PRODUCT_TABLE = "CREATE TABLE " + TABLE_DOWNLOAD + "(" +
                COLUMN_NAME + " TEXT PRIMARY KEY," +
                COLUMN_DATE + " TEXT," +
                COLUMN_SIZE + " TEXT" + ")";
        db.execSQL(CREATE_PRODUCT_TABLE);
    }

    private boolean isTableExist(String table_name) {
        return false;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards every stored download row rather than migrating it.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DOWNLOAD);
        onCreate(db);
    }

    public void addDownloadItem(DownloadItem item){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, item.getFilename());
        values.put(COLUMN_DATE, item.getDateDownload());
        values.put(COLUMN_SIZE, item.getFilesize());

        // A name already in the table violates the primary key; insert then returns -1, which is
        // ignored, and the stored row keeps its old date and size.
        db.insert(TABLE_DOWNLOAD, null, values);
        db.close();
    }


    public void deleteDownloadItem(DownloadItem item){
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(TABLE_DOWNLOAD, COLUMN_NAME + " = ?",
                new String[] {String.valueOf(item.getFilename())});
        db.close();
    }

    public ArrayList<DownloadItem> getListProduct(final Context context) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor mcursor = null;
        boolean flag = false;
        ArrayList<DownloadItem> listItem = new ArrayList<DownloadItem>();
        String query = "SELECT  * FROM " + TABLE_DOWNLOAD;
        mcursor = db.rawQuery(query, null);

        // On an empty table moveToFirst leaves the cursor after the last row, so the loop below
        // does not run and an empty list is returned.
        mcursor.moveToFirst();

        File f = Environment.getExternalStoragePublicDirectory(context.getString(R.string.app_name));
        File file[] = f.listFiles();
        // A missing download folder counts as an empty one
        if (file == null) {
            file = new File[0];
        }


        while (!mcursor.isAfterLast()) {

            String value = mcursor.getString(0);

            File item = new File(Environment.getExternalStoragePublicDirectory(context.getString(R.string.app_name)), value);

            // Items whose file is no longer on disk are removed from the table
            for(int i=0; i < file.length; i++){
                if(mcursor.getString(0).equals(file[i].getName())){
                    item = new File(Environment.getExternalStoragePublicDirectory(context.getString(R.string.app_name)), file[i].getName());
                    flag = true;
                    break;
                }
                else{
                    item = new File(Environment.getExternalStoragePublicDirectory(context.getString(R.string.app_name)), file[i].getName());
                    flag = false;

                }
            }

            // Size comes from the file on disk, not the stored column: 1,572,864 bytes divided by
            // 1,048,576 gives "1.50MB", and String.format uses the default locale, so the
            // separator may be a comma. When no file matched, item points at the last file listed,
            // but that row is deleted rather than shown.
            DownloadItem downloadItem = new DownloadItem(mcursor.getString(0),
                    mcursor.getString(1),
                    String.format("%.2f", (item.length()/(1024 * 1024.0))) +
                            "MB");

            if(flag){
                listItem.add(downloadItem);
            }
            else{
                deleteDownloadItem(downloadItem);
            }
            mcursor.moveToNext();
        }
        mcursor.close();
        // SQLiteOpenHelper caches its open database, so this call returns the same instance used
        // for the query, and closing it releases that instance.
        SQLiteDatabase mDatabase = this.getReadableDatabase();
        mDatabase.close();

        // The query has no ORDER BY; reversing puts the last-read row first.
        Collections.reverse(listItem);
        return listItem;
    }

    public void updateDownloadItem(String oldName,String newName){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Only NAME changes, so the row keeps its original date and size.
        values.put(COLUMN_NAME, newName);
        db.update(TABLE_DOWNLOAD, values,COLUMN_NAME + " = ?",
                new String[] {oldName});
        db.close();
    }
}
