/*
 * Stores user profile values, filter choices, ad unit ids, deep-link fields and banner settings in
 * one private preferences file, with each value reached through a getter and setter pair on its
 * own key. Each setter writes a single key with commit(), which writes on the calling thread
 * before returning, so a getter called afterwards sees the new value. String getters fall back to
 * an empty string and the one boolean getter falls back to false when a key was never written. The
 * three list getters parse JSON array text that the matching setters store unchanged, so callers
 * must pass JSON array text to those setters.
 */
package com.seldadex.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SharedPrefesHelper {

    /**
     * Stays null when the constructor gets a null activity; no method checks for that, so any call
     * on such an instance throws NullPointerException.
     */
    private SharedPreferences sharedPreferences;

    /**
     * The file is opened by name, so instances built from different activities read and write the
     * same data, and a value set through one is seen through any other.
     */
    public SharedPrefesHelper(final Activity activity) {
        if (activity != null) {
            sharedPreferences = activity.getSharedPreferences(
                    "user_shared_preference", Context.MODE_PRIVATE);
        }
    }

    /**
     * Kept as text rather than a number, so callers parse and format it themselves.
     */
    public String getOpenCount() {
        return sharedPreferences.getString("opne", "");
    }

    public void setOpenCount(String code) {
        // commit() returns whether the write succeeded, and its result is not checked here or in
        // any other setter in this class.
        sharedPreferences.edit().putString("opne", code).commit();
    }

    public String getFbId() {
        return sharedPreferences.getString("fb_id", "");
    }

    public void setFbId(String code) {
        sharedPreferences.edit().putString("fb_id", code).commit();
    }

    public String getImage() {
        return sharedPreferences.getString("image", "");
    }

    public void setImage(String code) {
        sharedPreferences.edit().putString("image", code).commit();
    }

    public String getName() {
        return sharedPreferences.getString("name", "");
    }

    public void setName(String code) {
        sharedPreferences.edit().putString("name", code).commit();
    }

    public String getCountryCode() {
        return sharedPreferences.getString("country_code", "");
    }

    public void setCountryCode(String code) {
        sharedPreferences.edit().putString("country_code", code).commit();
    }

    public String getLocation() {
        return sharedPreferences.getString("location", "");
    }

    public void setLocation(String code) {
        sharedPreferences.edit().putString("location", code).commit();
    }

    /**
     * Kept as a string rather than a boolean, so a caller must compare against the same text it
     * stored.
     */
    public String getIsLocationReset() {
        return sharedPreferences.getString("location_reset", "");
    }

    public void setIsLocationReset(String code) {
        sharedPreferences.edit().putString("location_reset", code).commit();
    }


    /**
     * The only value ever written to this key is "false", through setVideoFirstTimeOpen; any other
     * result means that method has not yet run.
     */
    public String isVideoFirstTimeOpen() {
        return sharedPreferences.getString("is_video_first_time_open", "");
    }

    /**
     * Takes no argument, so it can only mark the flag; nothing in this class clears it again.
     */
    public void setVideoFirstTimeOpen() {
        sharedPreferences.edit().putString("is_video_first_time_open", "false").commit();
    }

    /**
     * An unset key yields text that JSONArray rejects, and that exception, like one from malformed
     * text, returns an empty list. Each element becomes text through toString, so stored
     * ["North",7] gives "North" and "7". Each call builds a fresh list, so changing it stores
     * nothing.
     */
    public List<String> getTeamFilterPlaces() {
        try {
            JSONArray array = new JSONArray(sharedPreferences.getString("team_filter_places", ""));
            List<String> temp = new ArrayList<>();

            for (int i = 0; i < array.length(); i++) {
                temp.add(array.get(i).toString());
            }
            return temp;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * The text is stored without checking; it must be a JSON array such as ["A","B"] or
     * getTeamFilterPlaces will return an empty list.
     */
    public void setTeamFilterPlaces(String code) {
        sharedPreferences.edit().putString("team_filter_places", code).commit();
    }


    /**
     * Same parsing as the team places, but on its own key, so the two place lists are kept and
     * changed independently.
     */
    public List<String> getGroundFilterPlaces() {
        try {
            JSONArray array = new JSONArray(sharedPreferences.getString("ground_filter_places", ""));
            List<String> temp = new ArrayList<>();

            for (int i = 0; i < array.length(); i++) {
                temp.add(array.get(i).toString());
            }
            return temp;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public void setGroundFilterPlaces(String code) {
        sharedPreferences.edit().putString("ground_filter_places", code).commit();
    }

    public String getGroundFilterType() {
        return sharedPreferences.getString("ground_filter_type", "");
    }

    public void setGroundFilterType(String code) {
        sharedPreferences.edit().putString("ground_filter_type", code).commit();
    }

    /**
     * Stored numbers come back as text, so [4,6] gives "4" and "6"; any failure again gives an
     * empty list.
     */
    public List<String> getGroundFilterBalls() {
        try {
            JSONArray array = new JSONArray(sharedPreferences.getString("ground_filter_balls", ""));
            List<String> temp = new ArrayList<>();

            for (int i = 0; i < array.length(); i++) {
                temp.add(array.get(i).toString());
            }
            return temp;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Like the other list setters, this stores raw text that must be a JSON array for the getter
     * to read it back.
     */
    public void setGroundFilterBalls(String code) {
        sharedPreferences.edit().putString("ground_filter_balls", code).commit();
    }

    public String getTrueCallerEnabled() {
        return sharedPreferences.getString("true_caller_enable", "");
    }

    public void setTrueCallerEnabled(String code) {
        sharedPreferences.edit().putString("true_caller_enable", code).commit();
    }

    /**
     * Each ad unit id sits under its own key and is empty until its setter runs.
     */
    public String getBannerAdId() {
        return sharedPreferences.getString("Banner_Id", "");
    }

    public void setBannerAdId(String code) {
        sharedPreferences.edit().putString("Banner_Id", code).commit();
    }

    public String getNativeAdId() {
        return sharedPreferences.getString("Native_Id", "");
    }

    public void setNativeAdId(String code) {
        sharedPreferences.edit().putString("Native_Id", code).commit();
    }

    public String getInterstitialAdId() {
        return sharedPreferences.getString("Interstitial_Id", "");
    }

    public void setInterstitialAdId(String code) {
        sharedPreferences.edit().putString("Interstitial_Id", code).commit();
    }

    public String getAppOpenAdId() {
        return sharedPreferences.getString("App_Open_Id", "");
    }

    public void setAppOpenAdId(String code) {
        sharedPreferences.edit().putString("App_Open_Id", code).commit();
    }

    /**
     * The four deep-link fields use separate keys, so setting one leaves the others as they were.
     */
    public String getDeeplinkTitle() {
        return sharedPreferences.getString("deeplink_title", "");
    }

    public void setDeeplinkTitle(String code) {
        sharedPreferences.edit().putString("deeplink_title", code).commit();
    }

    public String getDeeplinkDescription() {
        return sharedPreferences.getString("deeplink_description", "");
    }

    public void setDeeplinkDescription(String code) {
        sharedPreferences.edit().putString("deeplink_description", code).commit();
    }

    public String getDeeplinkImage() {
        return sharedPreferences.getString("deeplink_image", "");
    }

    public void setDeeplinkImage(String code) {
        sharedPreferences.edit().putString("deeplink_image", code).commit();
    }

    public String getDeeplinkUrl() {
        return sharedPreferences.getString("deeplink_url", "");
    }

    public void setDeeplinkUrl(String code) {
        sharedPreferences.edit().putString("deeplink_url", code).commit();
    }

    public String getGameRulesVideo() {
        return sharedPreferences.getString("Game_Rule_Yt_Id", "");
    }

    public void setGameRulesVideo(String code) {
        sharedPreferences.edit().putString("Game_Rule_Yt_Id", code).commit();
    }

    /**
     * The home and live banner getters come before their setters, and each pair shares one key;
     * for example, getHomePageThirdImageUrl and setHomePageThirdImageUrl both use
     * "home_banner_third_url".
     */
    public String getHomeImage() {
        return sharedPreferences.getString("home_image", "");
    }

    public String getHomePageThirdImageUrl() {
        return sharedPreferences.getString("home_banner_third_url", "");
    }

    public String getHomePageThirdImage() {
        return sharedPreferences.getString("home_banner_third", "");
    }

    public String getLiveBannerImage() {
        return sharedPreferences.getString("live_banner_third", "");
    }

    public String getLiveBannerImageLink() {
        return sharedPreferences.getString("live_banner_third_url", "");
    }
    /**
     * The only value stored as a boolean; terms count as not accepted until setAcceptedTerms(true)
     * runs.
     */
    public Boolean getAcceptedTerms() {
        return sharedPreferences.getBoolean("ACCEPTED_TERMS", false);
    }

    public void setLiveBannerImageLink(String code) {
        sharedPreferences.edit().putString("live_banner_third_url", code).commit();
    }
    /**
     * A null argument throws NullPointerException when it is unboxed for putBoolean's primitive
     * parameter.
     */
    public void setAcceptedTerms(Boolean code) {
        sharedPreferences.edit().putBoolean("ACCEPTED_TERMS", code).commit();
    }

    public void setLiveBannerImage(String code) {
        sharedPreferences.edit().putString("live_banner_third", code).commit();
    }

    public void setHomeImage(String code) {
        sharedPreferences.edit().putString("home_image", code).commit();
    }

    public void setHomePageThirdImage(String code) {
        sharedPreferences.edit().putString("home_banner_third", code).commit();
    }

    public void setHomePageThirdImageUrl(String code) {
        sharedPreferences.edit().putString("home_banner_third_url", code).commit();
    }

    /**
     * Team id and name are separate keys, so a caller that changes the team must set both.
     */
    public String getTeamId() {
        return sharedPreferences.getString("team_id", "");
    }

    public void setTeamId(String code) {
        sharedPreferences.edit().putString("team_id", code).commit();
    }

    public String getTeamName() {
        return sharedPreferences.getString("team_name", "");
    }

    public void setTeamName(String code) {
        sharedPreferences.edit().putString("team_name", code).commit();
    }
}
