/*
 * Caches video rows for one category in the private SQLite file videos_db, with one table per
 * category id, and keeps a page number per category in shared preferences. Each row flattens a
 * VideosData and its uploader's UserData into 19 TEXT columns, including the HLS URL and three
 * thumbnail variants. updateTable writes these columns and getVideos rebuilds objects from them.
 * updateTable only appends, so deleteTable must run first to replace a category's rows. Every
 * database exception is caught and ignored, so callers see errors only as short or empty lists.
 */
package com.pelmezo.sqlite;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmezo.model.UserData;
import com.pelmezo.model.VideosData;

import java.util.ArrayList;
import java.util.List;

public class VideosDBHelper {
    private Activity activity;
    private SQLiteDatabase videosDB;
    /**
     * Appended to the table name after an underscore and to the preference key without one, so
     * category 7 uses the table videos_list_7 and the key videos_list7.
     */
    private String categoryId;
    private static final String DB_NAME = "videos_db";
    private static final String TABLE_NAME = "videos_list";

    public static final String VIDEO_ID = "video_id";
    public static final String VIDEO_TITLE = "video_title";
    public static final String VIDEO_URL = "video_url";
    public static final String HLS_URL = "hls_url";
    public static final String VIDEO_THUMBNAIL = "video_thumbnail";
    public static final String VIDEO_THUMBNAIL_LCF = "video_thumbnail_lcf";
    public static final String VIDEO_THUMBNAIL_LCF_STR = "video_thumbnail_lcf_str";
    public static final String VIDEO_THUMBNAIL_LCF_GIF = "video_thumbnail_gif";
    public static final String IS_VIDEO_LIKED = "is_user_liked";
    public static final String LIKES_COUNT = "likes_count";
    public static final String COMMENTS_COUNT = "comments_count";
    public static final String SHARES_COUNT = "shares_count";
    public static final String UPLOADER_ID = "uploader_id";
    public static final String UPLOADER_NAME = "uploader_name";
    public static final String UPLOADER_EMAIL = "uploader_email";
    public static final String UPLOADER_IMAGE = "uploader_image";
    public static final String VIDEO_URL_PATH = "video_url_path";
    public static final String VIDEO_THUMBNAIL_PATH = "video_thumbnail_path";
    public static final String UPLOADER_IMAGE_PATH = "uploader_image_path";

    public VideosDBHelper(Activity activity, String categoryId) {
        this.activity = activity;
        this.categoryId = categoryId;
        try {
            videosDB = activity.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            // Creating the table only when absent lets several instances for the same category
            // share it. Every value is TEXT, so counts, flags and ids round-trip as strings.
            videosDB.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "_" + categoryId + " (" + VIDEO_ID + " TEXT," + VIDEO_TITLE + " TEXT," + VIDEO_URL + " TEXT," + HLS_URL + " TEXT," + VIDEO_THUMBNAIL + " TEXT," + VIDEO_THUMBNAIL_LCF + " TEXT," + VIDEO_THUMBNAIL_LCF_STR + " TEXT," + VIDEO_THUMBNAIL_LCF_GIF + " TEXT," + IS_VIDEO_LIKED + " TEXT," + LIKES_COUNT + " TEXT," + COMMENTS_COUNT + " TEXT," + SHARES_COUNT + " TEXT," + UPLOADER_ID + " TEXT," + UPLOADER_NAME + " TEXT," + UPLOADER_EMAIL + " TEXT," + UPLOADER_IMAGE + " TEXT," + VIDEO_URL_PATH + " TEXT," + VIDEO_THUMBNAIL_PATH + " TEXT," + UPLOADER_IMAGE_PATH + " TEXT" + ")");
        } catch (Exception e) {
        }
    }

    public void deleteTable() {
        try {
            videosDB.execSQL("delete from " + TABLE_NAME + "_" + categoryId);
        } catch (Exception e) {
        }
    }

    /**
     * Appends one row per list element with no duplicate check. A null user or reference id throws
     * and stops the loop, and rows inserted before it stay because nothing wraps them in a
     * transaction.
     */
    public void updateTable(List<VideosData> videos) {
        try {
            for (int i = 0; i < videos.size(); i++) {
                String title = videos.get(i).getTitle();
                String uploaderName = videos.get(i).getUser().getFirstName();
                if (title == null) {
                    title = "Untitled";
                }
                if (uploaderName == null) {
                    uploaderName = "Unknown";
                }
                // The 16 placeholders bind in order to the 16 array entries, and the last three
                // columns get empty strings. A new column therefore needs its name, a placeholder
                // and an array entry all at the same position. String.valueOf writes a null
                // reference as the text null.
                videosDB.execSQL("INSERT INTO " + TABLE_NAME + "_" + categoryId + " (" + VIDEO_ID + " , " + VIDEO_TITLE + " , " + VIDEO_URL + " , " + HLS_URL + " , " + VIDEO_THUMBNAIL + " , " + VIDEO_THUMBNAIL_LCF + " , " + VIDEO_THUMBNAIL_LCF_STR + " , " + VIDEO_THUMBNAIL_LCF_GIF + " , " + IS_VIDEO_LIKED + " , " + LIKES_COUNT + " , " + COMMENTS_COUNT + " , " + SHARES_COUNT + " , " + UPLOADER_ID + " , " + UPLOADER_NAME + " , " + UPLOADER_EMAIL + " , " + UPLOADER_IMAGE + " , " + VIDEO_URL_PATH + " , " + VIDEO_THUMBNAIL_PATH + " , " + UPLOADER_IMAGE_PATH + ") VALUES (? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , '' , '' , '')", new Object[]{videos.get(i).getReferenceId().toString(), title, String.valueOf(videos.get(i).getVideoUrl()), String.valueOf(videos.get(i).getHlsUrl()), String.valueOf(videos.get(i).getImageUrl()), String.valueOf(videos.get(i).getImageLcf()), String.valueOf(videos.get(i).getImageLcfStr()), String.valueOf(videos.get(i).getImageLcfGif()), String.valueOf(videos.get(i).isLikeUser()), String.valueOf(videos.get(i).getLikesCount()), String.valueOf(videos.get(i).getCommentCount()), String.valueOf(videos.get(i).getShareCount()), videos.get(i).getUser().getId().toString(), uploaderName, String.valueOf(videos.get(i).getUser().getEmailId()), String.valueOf(videos.get(i).getUser().getImage())});
            }
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds a VideosData and its UserData from each row. The list is replaced after the column
     * lookups, so a failure before the loop returns an empty list, and one inside it returns the
     * rows parsed so far.
     */
    public List<VideosData> getVideos() {
        List<VideosData> videos = new ArrayList<>();
        Cursor c = null;
        try {
            c = videosDB.rawQuery("SELECT * FROM " + TABLE_NAME + "_" + categoryId, null);
            int videoId = c.getColumnIndex(VIDEO_ID);
            int videoTitle = c.getColumnIndex(VIDEO_TITLE);
            int videoUrl = c.getColumnIndex(VIDEO_URL);
            int videoHls = c.getColumnIndex(HLS_URL);
            int videoThumbnail = c.getColumnIndex(VIDEO_THUMBNAIL);
            int videoThumbnailLcf = c.getColumnIndex(VIDEO_THUMBNAIL_LCF);
            int videoThumbnailLcfStr = c.getColumnIndex(VIDEO_THUMBNAIL_LCF_STR);
            int videoThumbnailLcfGif = c.getColumnIndex(VIDEO_THUMBNAIL_LCF_GIF);
            int isVideoLiked = c.getColumnIndex(IS_VIDEO_LIKED);
            int likesCount = c.getColumnIndex(LIKES_COUNT);
            int commentsCount = c.getColumnIndex(COMMENTS_COUNT);
            int sharesCount = c.getColumnIndex(SHARES_COUNT);
            int uploaderId = c.getColumnIndex(UPLOADER_ID);
            int uploaderName = c.getColumnIndex(UPLOADER_NAME);
            int uploaderEmail = c.getColumnIndex(UPLOADER_EMAIL);
            int uploaderImage = c.getColumnIndex(UPLOADER_IMAGE);
            videos = new ArrayList<>();
            c.moveToFirst();
            while (!c.isAfterLast()) {
                VideosData video = new VideosData();
                // Ids and counts are parsed with Long.valueOf and throw on non-numeric text such
                // as null. Boolean.valueOf below gives true only for true in any letter case, and
                // false otherwise.
                video.setReferenceId(Long.valueOf(c.getString(videoId)));
                video.setTitle(c.getString(videoTitle));
                video.setVideoUrl(c.getString(videoUrl));
                video.setHlsUrl(c.getString(videoHls));
                video.setImageUrl(c.getString(videoThumbnail));
                video.setImageLcf(c.getString(videoThumbnailLcf));
                video.setImageLcfStr(c.getString(videoThumbnailLcfStr));
                video.setImageLcfGif(c.getString(videoThumbnailLcfGif));
                video.setLikeUser(Boolean.valueOf(c.getString(isVideoLiked)));
                video.setLikesCount(Long.valueOf(c.getString(likesCount)));
                video.setCommentCount(Long.valueOf(c.getString(commentsCount)));
                video.setShareCount(Long.valueOf(c.getString(sharesCount)));
                UserData user = new UserData();
                // The uploader id goes through Integer.valueOf, so a value beyond the int range
                // throws and ends the read.
                user.setId(Integer.valueOf(c.getString(uploaderId)));
                user.setFirstName(c.getString(uploaderName));
                user.setEmailId(c.getString(uploaderEmail));
                user.setImage(c.getString(uploaderImage));
                video.setUser(user);
                videos.add(video);
                c.moveToNext();
            }
        } catch (Exception e) {
        } finally {
            // The finally block closes the cursor whether the loop finished or threw.
            if (c != null) {
                c.close();
            }
        }
        return videos;
    }

    /**
     * Returns an empty string until setPageNumber has stored a value for this category.
     */
    public String getPageNumber() {
        String currentPageNumber = activity.getSharedPreferences("user_shared_preference", Context.MODE_PRIVATE).getString(TABLE_NAME + categoryId, "");
        return currentPageNumber;
    }

    /**
     * The number is stored as decimal text, and getPageNumber returns it unparsed.
     */
    public void setPageNumber(int currentPageNumber) {
        activity.getSharedPreferences("user_shared_preference", Context.MODE_PRIVATE).edit().putString(TABLE_NAME + categoryId, String.valueOf(currentPageNumber)).commit();
    }
}
