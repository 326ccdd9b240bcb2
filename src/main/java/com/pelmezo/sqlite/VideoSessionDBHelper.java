/*
 * Keeps a list of video reference ids for each category in the private SQLite file
 * video_session_db, plus a session timestamp in shared preferences. Each instance works on the
 * table videos_id_list_ followed by its category id. updateTable appends ids, deleteTable empties
 * the table, and getVideosIds returns the ids wrapped in VideosData objects. All database
 * exceptions are caught and ignored.
 */
package com.pelmezo.sqlite;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmezo.model.VideosData;

import java.util.ArrayList;
import java.util.List;

public class VideoSessionDBHelper {

    private Activity activity;
    private SQLiteDatabase sessionDB;
    private String categoryId;
    private static final String DB_NAME = "video_session_db";
    private static final String TABLE_NAME = "videos_id_list";

    public static final String VIDEO_ID = "video_id";

    public VideoSessionDBHelper(Activity activity, String categoryId) {
        this.activity = activity;
        this.categoryId = categoryId;
        try {
            sessionDB = activity.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            sessionDB.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "_" + categoryId + " (" + VIDEO_ID + " TEXT)");
        } catch (Exception e) {
        }
    }

    public void deleteTable() {
        try {
            sessionDB.execSQL("delete from " + TABLE_NAME + "_" + categoryId);
        } catch (Exception e) {
        }
    }

    public void updateTable(List<VideosData> videos) {
        try {
            for (int i = 0; i < videos.size(); i++) {
                // The id is written inline through toString. A null reference id throws and ends
                // the loop, and earlier inserts are kept.
                sessionDB.execSQL("INSERT INTO " + TABLE_NAME + "_" + categoryId + " (" + VIDEO_ID + ") VALUES ('" + videos.get(i).getReferenceId().toString() + "')");
            }
        } catch (Exception e) {
        }
    }

    public List<VideosData> getVideosIds() {
        List<VideosData> videos = new ArrayList<>();
        try {
            Cursor c = sessionDB.rawQuery("SELECT * FROM " + TABLE_NAME + "_" + categoryId, null);
            int videoId = c.getColumnIndex(VIDEO_ID);
            videos = new ArrayList<>();
            c.moveToFirst();
            while (!c.isAfterLast()) {
                VideosData video = new VideosData();
                // Only the reference id is set on each returned object, and no other field is
                // filled in.
                video.setReferenceId(Long.valueOf(c.getString(videoId)));
                videos.add(video);
                c.moveToNext();
            }
            c.close();
        } catch (Exception e) {
        }
        return videos;
    }

    public String getLastSession() {
        String currentSession = activity.getSharedPreferences("user_shared_preference", Context.MODE_PRIVATE).getString(TABLE_NAME + categoryId, "");
        return currentSession;
    }

    public void setLastSession() {
        // Keeps the first 10 digits of the millisecond clock. While that count has 13 digits, this
        // equals whole seconds, e.g. 1700000000123 becomes 1700000000. The key prefix
        // videos_id_list differs from VideosDBHelper's videos_list at the eighth character, so the
        // two keys never meet.
        activity.getSharedPreferences("user_shared_preference", Context.MODE_PRIVATE).edit().putString(TABLE_NAME + categoryId, String.valueOf(System.currentTimeMillis()).substring(0, 10)).commit();
    }
}
