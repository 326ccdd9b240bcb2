/*
 * Stores and reads four string values in the private preferences file "pref", with one key for
 * each save/get pair. Each save commits at once, and each getter returns an empty string when its
 * key was never saved.
 */
package io.github.fensalio.Ninja.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreference {
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private Context _context;

    // shared pref mode
    int PRIVATE_MODE = 0;

    private static final String WEBPAGE = "webpage";
    private static final String YO_PAGE = "homePageYo";
    private static final String YO_PAGE_DELETE = "pageYoDeleted";
    private static final String YO_PAGE_LAST_SESSION = "pageYoSession";
    // Shared preferences file name
    private static final String PREF_NAME = "pref";

    // Constructor
    public MySharedPreference(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is created here and reused by every save method; commit() writes
        // synchronously and its boolean result is ignored.
        editor = pref.edit();
    }
    public  void saveHighScoreList(String value)
    {
        editor.putString(WEBPAGE, value);
        editor.commit(); // commit changes
    }
    public  void saveHighList(String value)
    {
        editor.putString(YO_PAGE, value);
        editor.commit(); // commit changes
    }

    public  void saveSession(String value)
    {
        editor.putString(YO_PAGE_LAST_SESSION, value);
        editor.commit(); // commit changes
    }

    public  String getHighScoreList()
    {
        return pref.getString(WEBPAGE,"");
    }
    public  String getHighList()
    {
        return pref.getString(YO_PAGE,"");
    }
    public  String getSession()
    {
        return pref.getString(YO_PAGE_LAST_SESSION,"");
    }

    public void saveHomePageDelete(String value){
        editor.putString(YO_PAGE_DELETE, value);
        editor.commit();
    }
    public String getHomePageDelete(){
        return pref.getString(YO_PAGE_DELETE,"");
    }
}
