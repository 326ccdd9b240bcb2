/*
 * Wraps one private SharedPreferences file so screens can read and write session values, one-time
 * flags, ad unit ids, counters and per-id image history through typed getters and setters. Every
 * value is stored as a string, flags included, and each setter writes synchronously with commit(),
 * so a read right after a set sees the new value. Flags use two encodings: some treat an empty or
 * missing string as true, others treat any non-empty string as true. Static fields hold in-memory
 * lists and positions shared across the process, and Utilities.getVideosApiCall fills videosList
 * before starting the next screen.
 */
package com.pelmezo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelmezo.model.ImagesData;
import com.pelmezo.model.VideosData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SharedPrefsHelper {
    /**
     * Static, so the value is shared by every instance and lasts only as long as the process;
     * nothing in this class writes it to the preferences file.
     */
    public static int itemPosition=0;
    public static int pageNumber=0;
    /**
     * Replaced as a whole by Utilities.getVideosApiCall with the mapped response list, and null
     * until something assigns it.
     */
    public static List<VideosData> videosList;
    public static List<ImagesData> imagesList;
    public static String categoryId;
    private SharedPreferences sharedPreferences;

    public SharedPrefsHelper(Context context) {
        // Every getter and setter uses this one file name, and MODE_PRIVATE limits access to this
        // app.
        sharedPreferences = context.getSharedPreferences("user_shared_preference", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored id, or the empty string when the key is missing or empty; the second read
     * returns the same value the check saw.
     */
    public String getUserID() {
        String userId = "";
        if (!TextUtils.isEmpty(sharedPreferences.getString("user_id", ""))) {
            userId = sharedPreferences.getString("user_id", "");
        }
        return userId;
    }

    public void setUserID(String userId) {
        // commit() writes to disk on the calling thread before returning, and its boolean success
        // result is ignored.
        sharedPreferences.edit().putString("user_id", userId).commit();
    }

    public String getUserToken() {
        return sharedPreferences.getString("user_token", "");
    }

    public void setUserToken(String userToken) {
        sharedPreferences.edit().putString("user_token", userToken).commit();
    }

    public String getAccessToken() {
        return sharedPreferences.getString("access_token", "");
    }

    public void setAccessToken(String accessToken) {
        sharedPreferences.edit().putString("access_token", accessToken).commit();
    }

    /**
     * Inverted encoding: a missing or empty value means active, so a fresh install reports true
     * until setDeepLinkState(false) stores "false".
     */
    public boolean isDeepLinkActive() {
        return TextUtils.isEmpty(sharedPreferences.getString("is_deep_link_active", ""));
    }

    public void setDeepLinkState(boolean state) {
        if (state) {
            sharedPreferences.edit().putString("is_deep_link_active", "").commit();
        } else {
            sharedPreferences.edit().putString("is_deep_link_active", "false").commit();
        }
    }

    /**
     * Any non-empty value counts as accepted; setTncAccepted stores "true" and no method here
     * clears it.
     */
    public boolean isTncAccepted() {
        return !TextUtils.isEmpty(sharedPreferences.getString("is_terms_and_conditions_accepted", ""));
    }

    public void setTncAccepted() {
        sharedPreferences.edit().putString("is_terms_and_conditions_accepted", "true").commit();
    }

    /**
     * The counter is kept as text, and a missing key yields the empty string, so callers must
     * parse it and handle that case.
     */
    public String getUpdateCounter() {
        return sharedPreferences.getString("show_update_app_popup_counter", "");
    }

    public void setUpdateCounter(String counter) {
        sharedPreferences.edit().putString("show_update_app_popup_counter", counter).commit();
    }

    /**
     * Returns true until the matching setter stores a non-empty value; the combined, pager and
     * video flags below follow the same pattern.
     */
    public boolean isHalfNewsFistTimeOpen() {
        return TextUtils.isEmpty(sharedPreferences.getString("is_half_news_first_time", ""));
    }

    public void setHalfNewsFistTimeOpen() {
        sharedPreferences.edit().putString("is_half_news_first_time", "true").commit();
    }

    public boolean isCombinedNewsFistTimeOpen() {
        return TextUtils.isEmpty(sharedPreferences.getString("is_combined_news_first_time", ""));
    }

    public void setCombinedNewsFistTimeOpen() {
        sharedPreferences.edit().putString("is_combined_news_first_time", "true").commit();
    }

    public boolean isPagerNewsFistTimeOpen() {
        return TextUtils.isEmpty(sharedPreferences.getString("is_page_news_first_time", ""));
    }

    public void setPagerNewsFistTimeOpen() {
        sharedPreferences.edit().putString("is_page_news_first_time", "true").commit();
    }

    public boolean isVideoFirstTimeOpen() {
        return TextUtils.isEmpty(sharedPreferences.getString("is_video_first_time_open", ""));
    }

    /**
     * true restores the first-time state by writing an empty string, and false marks it as seen.
     */
    public void setVideoFirstTimeOpen(boolean state) {
        if (state) {
            sharedPreferences.edit().putString("is_video_first_time_open", "").commit();
        } else {
            sharedPreferences.edit().putString("is_video_first_time_open", "false").commit();
        }
    }

    public String getAajTakYoutubeId() {
        return sharedPreferences.getString("aajtak_youtube_id", "");
    }

    public void setAajTakYoutubeId(String id) {
        sharedPreferences.edit().putString("aajtak_youtube_id", id).commit();
    }

    public String getDoodleUrl() {
        // An empty or missing value falls back to the literal "xxxx"; the ad unit getters below
        // use the same fallback, so they never return an empty string.
        return TextUtils.isEmpty(sharedPreferences.getString("browser_doodle_url", "")) ? "xxxx" : sharedPreferences.getString("browser_doodle_url", "");
    }

    public void setDoodleUrl(String id) {
        sharedPreferences.edit().putString("browser_doodle_url", id).commit();
    }

    public String getNativeAd() {
        return TextUtils.isEmpty(sharedPreferences.getString("Native_Id", "")) ? "xxxx" : sharedPreferences.getString("Native_Id", "");
    }

    public void setNativeAd(String id) {
        sharedPreferences.edit().putString("Native_Id", id).commit();
    }

    public String getBannerAd() {
        return TextUtils.isEmpty(sharedPreferences.getString("Banner_Id", "")) ? "xxxx" : sharedPreferences.getString("Banner_Id", "");
    }

    public void setBannerAd(String id) {
        sharedPreferences.edit().putString("Banner_Id", id).commit();
    }

    public String getInterstitialAd() {
        return TextUtils.isEmpty(sharedPreferences.getString("Interstitial_Id", "")) ? "xxxx" : sharedPreferences.getString("Interstitial_Id", "");
    }

    public void setInterstitialAd(String id) {
        sharedPreferences.edit().putString("Interstitial_Id", id).commit();
    }

    public String getAppOpenAd() {
        return TextUtils.isEmpty(sharedPreferences.getString("App_Open_Id", "")) ? "xxxx" : sharedPreferences.getString("App_Open_Id", "");
    }

    public void setAppOpenAd(String id) {
        sharedPreferences.edit().putString("App_Open_Id", id).commit();
    }

    public String getIsAppRated() {
        // Returns the stored text unchanged, or empty when missing; setIsAppRated is the only
        // writer here and stores "true".
        return TextUtils.isEmpty(sharedPreferences.getString("is_app_rated_by_user", "")) ? "" : sharedPreferences.getString("is_app_rated_by_user", "");
    }

    public void setIsAppRated() {
        sharedPreferences.edit().putString("is_app_rated_by_user", "true").commit();
    }

    public String getShowRateAppCount() {
        return sharedPreferences.getString("rate_app_dialog_counter", "");
    }

    public void setShowRateAppCount(String id) {
        sharedPreferences.edit().putString("rate_app_dialog_counter", id).commit();
    }

    public String getIsNotification() {
        return sharedPreferences.getString("is_notification", "");
    }

    public void setIsNotification(String id) {
        sharedPreferences.edit().putString("is_notification", id).commit();
    }

    /**
     * Reads the JSON array stored under the prefix joined directly to id, with no separator, and
     * converts each element to its text. A missing key gives an empty string, which org.json
     * rejects with JSONException, so the catch returns an empty list, as it does for any malformed
     * value.
     */
    public List<String> getImagesHistoryList(String id) {
        List<String> listdata = new ArrayList<String>();
        try {
            JSONArray jArray = new JSONArray(sharedPreferences.getString("image_history_list" + id, ""));
            for (int i = 0;i < jArray.length();i++) {
                listdata.add(jArray.get(i).toString());
            }
            return listdata;
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }

    /**
     * Serialises with Gson into a JSON array that getImagesHistoryList parses back with org.json;
     * each call replaces the whole stored list for that id.
     */
    public void setImagesHistoryList(List<String> list, String id) {
        sharedPreferences.edit().putString("image_history_list" + id, new Gson().toJson(list)).commit();
    }

}
