/*
 * Edits one private site in place. The form starts with the title and address from the intent. OK
 * replaces the stored row for the old address with one that carries the new title and address but
 * the original time, so the site keeps its place in the newest-first list. Both OK and cancel end
 * by reopening the private site list.
 */
package io.github.fensalio.Ninja.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import io.github.fensalio.Ninja.Database.Record;
import io.github.fensalio.Ninja.Database.RecordAction;
import io.github.fensalio.Ninja.R;
import io.github.fensalio.Ninja.View.NinjaToast;

/**
 * Edits one private site (extras "title", "url", "time"): the site is saved under its new title
 * and address, then the private sites open again.
 */
public class NewPrivateSiteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_home_page);
        final String oldUrl = getIntent().getStringExtra("url");
        // Without a "time" extra the record gets the current time, so it sorts first.
        final long time = getIntent().getLongExtra("time", System.currentTimeMillis());
        final EditText edtTitle = findViewById(R.id.edtTitle);
        final EditText edtURL = findViewById(R.id.edtURL);
        edtTitle.setText(getIntent().getStringExtra("title"));
        edtURL.setText(oldUrl);

        findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = edtTitle.getText().toString().trim();
                String url = edtURL.getText().toString().trim();
                // Empty or whitespace-only fields save nothing and leave the form open.
                if (title.isEmpty() || url.isEmpty()) {
                    NinjaToast.show(NewPrivateSiteActivity.this, R.string.you_not_enter_title_or_url);
                    return;
                }
                RecordAction action = new RecordAction(NewPrivateSiteActivity.this);
                // A writable database is needed for the delete and the insert.
                action.open(true);
                // The delete matches on address only, so the title passed here does not matter,
                // and every row with the old address is removed.
                action.deletePriveSite(new Record(title, oldUrl, time));
                action.addPrivateSite(new Record(title, url, time));
                action.close();
                // finish() runs first, then the list is started as a new screen.
                finish();
                startActivity(new Intent(NewPrivateSiteActivity.this, PrivateSiteActivity.class));
            }
        });
        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed so that cancel also reopens the list.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, PrivateSiteActivity.class));
    }
}
