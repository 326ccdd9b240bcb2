/*
 * Reads the browsing history once from RecordAction and shows it in a BookmarkFragment, where the
 * user chooses a page to add to the private sites. Leaving by back returns to PrivateSiteActivity.
 */
package io.github.fensalio.Ninja.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.github.fensalio.Ninja.Database.Record;
import io.github.fensalio.Ninja.Database.RecordAction;
import io.github.fensalio.Ninja.Fragment.BookmarkFragment;
import io.github.fensalio.Ninja.R;

import java.util.List;

/**
 * Lists the visited pages; the one chosen is added to the private sites (BookmarkFragment).
 */
public class AddPrivateSiteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_private_site);
        // On recreation the fragment manager restores the fragment it already holds, so the
        // history is only queried and the fragment only added on first creation.
        if (savedInstanceState == null) {
            RecordAction action = new RecordAction(this);
            action.open(false);
            List<Record> history = action.listHistory();
            // The database is closed as soon as the list is read; the fragment gets the list, not
            // the open RecordAction.
            action.close();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.add_private_site_container, new BookmarkFragment(history))
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, and a new PrivateSiteActivity is then started so its list
        // is shown again with the added site.
        super.onBackPressed();
        startActivity(new Intent(this, PrivateSiteActivity.class));
    }
}
