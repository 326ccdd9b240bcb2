/*
 * Lists saved favorite web items: it reads a JSON array from MySharedPreference, turns it into
 * WebItem objects with Gson and binds them to a ListView through FavoriteWebAdapter. onCreate
 * loads the list and trims its tail before it builds the adapter, so the adapter only sees the
 * trimmed list. Pressing back opens BrowserActivity again and closes this screen.
 */
package io.github.fensalio.Ninja.Activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.github.fensalio.Ninja.Common.MySharedPreference;
import io.github.fensalio.Ninja.R;
import io.github.fensalio.Ninja.View.FavoriteWebAdapter;
import io.github.fensalio.Ninja.View.WebItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ManagerFaroriteWebActivity extends Activity {

    /**
     * Static, so every instance shares it; each onCreate replaces it with a freshly parsed list.
     */
    private static ArrayList<WebItem> webItemListFavorite;
    private ListView listView;
    private FavoriteWebAdapter favoriteWebAdapter;
    private MySharedPreference sharedPreference;

    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#2196F3")));
        setContentView(R.layout.activity_manager_farorite_web);

        sharedPreference = new MySharedPreference(getApplicationContext());
        getHighScoreListFromSharedPreference();
        // The last two stored entries are left out of the displayed list. A shorter list is shown
        // as it is.
        if (webItemListFavorite.size() >= 2) {
            // For example, five stored items leave the first three on screen. Removing at the last
            // index twice takes off the two tail entries.
            webItemListFavorite.remove(webItemListFavorite.size() - 1);
            webItemListFavorite.remove(webItemListFavorite.size() - 1);
        }

        listView = (ListView) findViewById(R.id.list_favorite_web);
        favoriteWebAdapter = new FavoriteWebAdapter(ManagerFaroriteWebActivity.this, R.layout.favorite_web_item, webItemListFavorite);
        listView.setAdapter(favoriteWebAdapter);
    }

    private void getHighScoreListFromSharedPreference() {
        String json = sharedPreference.getHighScoreList();
        // The anonymous TypeToken subclass keeps the generic List<WebItem> type at runtime, so
        // Gson builds WebItem objects rather than generic maps.
        Type type = new TypeToken<List<WebItem>>(){}.getType();
        // An empty stored string means nothing has been saved yet. It yields an empty list, so the
        // size check in onCreate can still run.
        if (json.equals("")) {
            webItemListFavorite = new ArrayList<WebItem>();
        } else {
            webItemListFavorite = gson.fromJson(json, type);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back always opens a new BrowserActivity, and finish removes this screen from the back
        // stack.
        startActivity(new Intent(ManagerFaroriteWebActivity.this, BrowserActivity.class));
        finish();
    }
}
