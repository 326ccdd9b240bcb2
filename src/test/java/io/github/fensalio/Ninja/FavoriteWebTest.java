/*
 * Checks the favourite-sites manager screen against favourites saved beforehand as JSON through
 * MySharedPreference. store writes the list, then each test builds the activity, which reads the
 * list during setup. Clicks are verified through the intent Robolectric records, so no browser is
 * actually started.
 */
package io.github.fensalio.Ninja;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.Gson;
import com.seldadex.app.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.github.fensalio.Ninja.Activity.BrowserActivity;
import io.github.fensalio.Ninja.Activity.ManagerFaroriteWebActivity;
import io.github.fensalio.Ninja.Common.MySharedPreference;
import io.github.fensalio.Ninja.View.WebItem;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavoriteWebTest extends ServerTest {

    /**
     * Serializes the items with Gson as one JSON array and hands the string to saveHighScoreList;
     * it has to run before the activity is built for the screen to see the list.
     */
    private static void store(WebItem... items) {
        new MySharedPreference(RuntimeEnvironment.getApplication()).saveHighScoreList(new Gson().toJson(Arrays.asList(items)));
    }

    @Test
    public void favouriteOpensInTheBrowserAndBackReturnsThere() {
        // Three favourites go in, yet the assertions below expect a single row, and clicking it
        // opens the first item's URL.
        store(new WebItem("News", "http://news.example/", ""), new WebItem("a", "http://a.example/", ""), new WebItem("b", "http://b.example/", ""));
        Activity activity = Robolectric.buildActivity(ManagerFaroriteWebActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_favorite_web);
        assertEquals(1, list.getAdapter().getCount());
        // Builds row 0's view straight from the adapter and clicks it, so this exercises a click
        // listener on the row view rather than the ListView's item-click listener.
        list.getAdapter().getView(0, null, list).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://news.example/", opened.getStringExtra("url"));

        // A fresh instance tests back handling on its own: onBackPressed is expected to start
        // BrowserActivity, not just finish.
        Activity again = Robolectric.buildActivity(ManagerFaroriteWebActivity.class).setup().get();
        again.onBackPressed();
        assertEquals(BrowserActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneStoredFavouriteDoesNotCrash() {
        // A single stored item is the edge case here: setup must succeed and show one row.
        store(new WebItem("News", "http://news.example/", ""));
        Activity activity = Robolectric.buildActivity(ManagerFaroriteWebActivity.class).setup().get();
        assertEquals(1, ((ListView) activity.findViewById(R.id.list_favorite_web)).getAdapter().getCount());
    }
}
