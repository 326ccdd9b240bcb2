/*
 * Keeps the quiz player's profile, scores, wallet figures and settings as string values in one
 * private SharedPreferences file, opened once in the constructor. Each field is a getter and
 * setter pair over one literal key: the getter reads with an empty-string default, and the setter
 * opens a fresh editor, puts the one value and commits it at once. Numbers such as scores, coins
 * and the wallet balance are kept as text, so any parsing is left to the caller.
 */
package com.seldadex.app.ui.quiz;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The quiz player's profile and choices, in the private preference file "quiz_shared_preference".
 * Every getter returns "" while nothing is stored.
 */
public class QuizPrefs {

    /**
     * Android hands back the same SharedPreferences object for a given file name within a process,
     * so several instances of this class see the same stored values.
     */
    private final SharedPreferences sharedPreferences;

    public QuizPrefs(final Context context) {
        // Changing this file name starts with an empty store, so every getter returns "" until its
        // value is set again.
        sharedPreferences = context.getSharedPreferences("quiz_shared_preference", Context.MODE_PRIVATE);
    }

    public String getUserName() {
        // The key literal here must match the one in setUserName; if they differ, the getter
        // returns "" whatever was saved.
        return sharedPreferences.getString("userName", "");
    }

    public void setUserName(String value) {
        // commit() writes to disk synchronously on the calling thread, and its boolean result is
        // dropped. Each setter call is a separate write, so saving a whole profile means one write
        // per field. Passing null removes the key, after which the getter returns "" again.
        sharedPreferences.edit().putString("userName", value).commit();
    }

    public String getPhoneNumber() {
        return sharedPreferences.getString("phoneNumber", "");
    }

    public void setPhoneNumber(String value) {
        sharedPreferences.edit().putString("phoneNumber", value).commit();
    }

    public String getUserId() {
        return sharedPreferences.getString("userId", "");
    }

    public void setUserId(String value) {
        sharedPreferences.edit().putString("userId", value).commit();
    }

    public String getReferralCode() {
        return sharedPreferences.getString("referralCode", "");
    }

    public void setReferralCode(String value) {
        sharedPreferences.edit().putString("referralCode", value).commit();
    }

    public String getReferralId() {
        return sharedPreferences.getString("referralId", "");
    }

    public void setReferralId(String value) {
        sharedPreferences.edit().putString("referralId", value).commit();
    }

    public String getDailyScore() {
        return sharedPreferences.getString("dailyScore", "");
    }

    public void setDailyScore(String value) {
        sharedPreferences.edit().putString("dailyScore", value).commit();
    }

    public String getWeeklyScore() {
        return sharedPreferences.getString("weeklyScore", "");
    }

    public void setWeeklyScore(String value) {
        sharedPreferences.edit().putString("weeklyScore", value).commit();
    }

    public String getCoins() {
        return sharedPreferences.getString("coins", "");
    }

    public void setCoins(String value) {
        sharedPreferences.edit().putString("coins", value).commit();
    }

    public String getLastDayScore() {
        return sharedPreferences.getString("lastDayScore", "");
    }

    public void setLastDayScore(String value) {
        sharedPreferences.edit().putString("lastDayScore", value).commit();
    }

    public String getLastWeekScore() {
        return sharedPreferences.getString("lastWeekScore", "");
    }

    public void setLastWeekScore(String value) {
        sharedPreferences.edit().putString("lastWeekScore", value).commit();
    }

    public String getImage() {
        return sharedPreferences.getString("image", "");
    }

    public void setImage(String value) {
        sharedPreferences.edit().putString("image", value).commit();
    }

    public String getWalletBalance() {
        // The balance is stored exactly as given; no format or sign is checked.
        return sharedPreferences.getString("walletBalance", "");
    }

    public void setWalletBalance(String value) {
        sharedPreferences.edit().putString("walletBalance", value).commit();
    }

    public String getGmailId() {
        return sharedPreferences.getString("gmailId", "");
    }

    public void setGmailId(String value) {
        sharedPreferences.edit().putString("gmailId", value).commit();
    }

    public String getQuizLanguage() {
        return sharedPreferences.getString("quizLanguage", "");
    }

    public void setQuizLanguage(String value) {
        sharedPreferences.edit().putString("quizLanguage", value).commit();
    }

    public String getPlayers() {
        return sharedPreferences.getString("players", "");
    }

    public void setPlayers(String value) {
        sharedPreferences.edit().putString("players", value).commit();
    }

    public String getLastPlayed() {
        return sharedPreferences.getString("lastPlayed", "");
    }

    public void setLastPlayed(String value) {
        sharedPreferences.edit().putString("lastPlayed", value).commit();
    }

    public void setVideoAdTime(String value) {
        sharedPreferences.edit().putString("videoAdTime", value).commit();
    }
}
