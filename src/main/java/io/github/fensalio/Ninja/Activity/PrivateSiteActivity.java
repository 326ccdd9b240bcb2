/*
 * Lists the user's private sites behind a pattern lock and also handles setting up that pattern
 * the first time. onCreate loads the records through RecordAction and shows them with
 * PrivateSiteAdapter. A tap opens the site in BrowserActivity, a long press offers delete or edit,
 * and there are add and forgot-password actions. The lock layout stays up unless the launching
 * intent carries "check" set to true. The pattern listener compares each finished pattern with the
 * "privatesite" entry in the "setting" preferences. If a pattern is stored, a match unlocks the
 * list and the menu items. If none is stored, the user must draw the same pattern twice; it is
 * then saved and SecretQuestionActivity opens.
 */
package io.github.fensalio.Ninja.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amnix.materiallockview.MaterialLockView;

import io.github.fensalio.Ninja.Database.Record;
import io.github.fensalio.Ninja.Database.RecordAction;
import io.github.fensalio.Ninja.R;
import io.github.fensalio.Ninja.View.NinjaToast;
import io.github.fensalio.Ninja.View.PrivateSiteAdapter;

import java.util.List;

public class PrivateSiteActivity extends Activity {
    private ListView listwebpageprivate;
    private TextView tv4;
    /**
     * The adapter and every click handler share this list, and they index it by list position. Any
     * removal must be followed by adapter.notifyDataSetChanged().
     */
    private List<Record> listPrivateSite;
    PrivateSiteAdapter adapter;
    /**
     * Set in onCreateOptionsMenu so that the pattern listener can show menu items after a
     * successful unlock.
     */
    private Menu menu_2;
    private TextView warningprivatesite;
    private RelativeLayout layoutlock;
    private RelativeLayout layoutprivatesite;
    private MaterialLockView materialLockView;
    /**
     * Serves as scratch space: the listener callbacks overwrite it with cell states or partial
     * patterns. For that reason onPatternDetected re-reads the stored pattern before it compares
     * anything.
     */
    private String password;
    /**
     * Holds the first drawing during pattern setup; null means no first drawing has been accepted
     * yet.
     */
    private String passwordcheck;
    private Button addnewwebpage;
    private TextView forgorpassword;
    /**
     * The stored security answer; non-null means a security question has been set, which enables
     * forgot-password.
     */
    private String passwordsecrect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle(getString(R.string.private_site));
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#fb8c00")));
        setContentView(R.layout.activity_private_site);

        RecordAction action = new RecordAction(this);
        // Reads the records while the database is open and keeps the returned list for the life of
        // the screen.
        action.open(true);
        listPrivateSite = action.listPrivateSite();
        action.close();

        tv4 = findViewById(R.id.tv4);
        listwebpageprivate = findViewById(R.id.list_webpage_private);
        adapter = new PrivateSiteAdapter(this, R.layout.private_site_item, listPrivateSite);
        listwebpageprivate.setAdapter(adapter);
        listwebpageprivate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Finishes before launching, so this screen is not left on the back stack behind
                // the browser.
                finish();
                Intent intent = new Intent(PrivateSiteActivity.this, BrowserActivity.class);
                // Position i indexes listPrivateSite directly, so the list must stay in the same
                // order as the adapter's rows.
                intent.putExtra("url", listPrivateSite.get(i).getURL());
                intent.putExtra("nohistory", true);
                startActivity(intent);
            }
        });
        listwebpageprivate.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // Positive is Delete, negative is Edit and neutral is Cancel; Cancel has no custom
                // listener and simply closes the dialog.
                final MaterialDialog dialogdownload = new MaterialDialog.Builder(PrivateSiteActivity.this)
                        .title(listPrivateSite.get(i).getTitle())
                        .content(listPrivateSite.get(i).getURL())
                        .positiveText(getString(R.string.delete))
                        .negativeText(getString(R.string.edit))
                        .neutralText(getString(R.string.cancel))
                        .show();
                dialogdownload.getActionButton(DialogAction.POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RecordAction action = new RecordAction(PrivateSiteActivity.this);
                        action.open(true);
                        // The record at i is deleted from the database first, and only then
                        // removed from the in-memory list. If the order were reversed, get(i)
                        // would return the next record.
                        action.deletePriveSite(listPrivateSite.get(i));
                        action.close();
                        listPrivateSite.remove(i);
                        dialogdownload.cancel();
                        // Refreshes the rows after the removal, so positions seen by later clicks
                        // match the list again.
                        adapter.notifyDataSetChanged();
                    }
                });
                dialogdownload.getActionButton(DialogAction.NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the record's title, URL and time so NewPrivateSiteActivity can
                        // open already filled in for editing.
                        Intent intent = new Intent(PrivateSiteActivity.this, NewPrivateSiteActivity.class);
                        intent.putExtra("title", listPrivateSite.get(i).getTitle());
                        intent.putExtra("url", listPrivateSite.get(i).getURL());
                        intent.putExtra("time", listPrivateSite.get(i).getTime());
                        finish();
                        startActivity(intent);
                    }
                });
                // Returning true consumes the long press, so the item click that opens the browser
                // does not fire as well.
                return true;
            }
        });
        // The list is shown and tv4 hidden only when records exist; with an empty list both keep
        // their layout visibility.
        if (listPrivateSite.size() != 0) {
            tv4.setVisibility(View.GONE);
            listwebpageprivate.setVisibility(View.VISIBLE);
        }

        layoutlock = findViewById(R.id.layout_lock);
        layoutprivatesite = findViewById(R.id.lay_out_private_site);
        warningprivatesite = findViewById(R.id.warning_private_site);
        // SecretQuestionActivity sends "check" true after a security answer is saved, so that path
        // arrives already unlocked.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("check") == true) {
            layoutlock.setVisibility(View.GONE);
            layoutprivatesite.setVisibility(View.VISIBLE);
        }
        addnewwebpage = findViewById(R.id.add_new_webpage);
        addnewwebpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PrivateSiteActivity.this, AddPrivateSiteActivity.class));
                finish();
            }
        });
        forgorpassword = findViewById(R.id.forgot_password);
        forgorpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forgot-password goes through the security question, so it needs a stored answer;
                // otherwise the user is told to set one.
                if (PrivateSiteActivity.this.passwordsecrect != null) {
                    finish();
                    PrivateSiteActivity.this.startActivity(new Intent(PrivateSiteActivity.this, SecretQuestionActivity.class));
                } else {
                    NinjaToast.show(PrivateSiteActivity.this, getString(R.string.set_security_question));
                }
            }
        });

        SharedPreferences sharedPreferences = getSharedPreferences("setting", Context.MODE_PRIVATE);
        // A non-null value means a pattern already exists, so the prompt changes from "create" to
        // "unlock".
        password = sharedPreferences.getString("privatesite", null);
        passwordsecrect = sharedPreferences.getString("passwordsecrect", null);
        if (password != null) {
            warningprivatesite.setText(R.string.warning_unlock_private_site);
        }

        materialLockView = findViewById(R.id.pattern);
        materialLockView.setOnPatternListener(new MaterialLockView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                // These start, cell-added and cleared callbacks all overwrite password. None of
                // them affects the check, because onPatternDetected reloads the value from
                // preferences.
                password = materialLockView.getCellStates().toString();
                super.onPatternStart();
            }

            @Override
            public void onPatternDetected(List<MaterialLockView.Cell> cells, String pattern) {
                SharedPreferences sharedPreferences = getSharedPreferences("setting", Context.MODE_PRIVATE);
                // Reloads the saved pattern so the comparison uses the stored value, not whatever
                // the other callbacks left in the field.
                password = sharedPreferences.getString("privatesite", null);
                if (password != null) {
                    // A mismatch shows the wrong state and clears the grid so the user can retry;
                    // there is no attempt limit.
                    if (!pattern.equals(password)) {
                        materialLockView.setDisplayMode(MaterialLockView.DisplayMode.Wrong);
                        materialLockView.clearPattern();
                    } else {
                        materialLockView.setDisplayMode(MaterialLockView.DisplayMode.Correct);
                        layoutlock.setVisibility(View.GONE);
                        layoutprivatesite.setVisibility(View.VISIBLE);
                        // Unlocking shows menu item 0, and shows item 1 only when no security
                        // answer exists yet.
                        menu_2.getItem(0).setVisible(true);
                        if (passwordsecrect != null) {
                            menu_2.getItem(1).setVisible(false);
                        } else {
                            menu_2.getItem(1).setVisible(true);
                        }
                    }
                } else if (password == null && passwordcheck == null && pattern.length() < 4) {
                    new MaterialDialog.Builder(PrivateSiteActivity.this)
                            .title(R.string.warning_lock_private_site)
                            .positiveText(getString(R.string.ok))
                            .show();
                } else if (password == null && passwordcheck == null) {
                    // A long-enough first drawing is kept in passwordcheck, and the user is asked
                    // to draw it again.
                    passwordcheck = pattern;
                    warningprivatesite.setText(R.string.warning_lock_private_site_again);
                    materialLockView.clearPattern();
                } else if (password == null && passwordcheck != null) {
                    // Step two: for example, first "0124" then "0124" is saved, while "0124" then
                    // "0125" resets passwordcheck and the user starts over.
                    if (passwordcheck.equals(pattern)) {
                        SharedPreferences sharedPreferences1 = getSharedPreferences("setting", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences1.edit();
                        editor.putString("privatesite", pattern);
                        // commit writes synchronously, so the new pattern is stored before
                        // SecretQuestionActivity starts and reads preferences.
                        editor.commit();
                        new MaterialDialog.Builder(PrivateSiteActivity.this)
                                .title(R.string.save_pattern_lock_success)
                                .positiveText(getString(R.string.ok))
                                .show();
                        startActivity(new Intent(PrivateSiteActivity.this, SecretQuestionActivity.class));
                        finish();
                    } else {
                        passwordcheck = null;
                        new MaterialDialog.Builder(PrivateSiteActivity.this)
                                .title(R.string.save_pattern_lock_falied)
                                .positiveText(getString(R.string.ok))
                                .show();
                        warningprivatesite.setText(R.string.warning_lock_private_site);
                        materialLockView.clearPattern();
                    }
                }
                // Calls super last, after all state changes for this drawing are done.
                super.onPatternDetected(cells, pattern);
            }

            @Override
            public void onPatternCellAdded(List<MaterialLockView.Cell> cells, String pattern) {
                password = pattern;
                super.onPatternCellAdded(cells, pattern);
            }

            @Override
            public void onPatternCleared() {
                password = materialLockView.getCellStates().toString();
                super.onPatternCleared();
            }
        });

    }

    /**
     * Keeps the menu in menu_2 for the listener. With "check" true, item 0 is shown and item 1 is
     * hidden when a security answer exists. With no extras, both items are hidden. With extras but
     * no true "check", both keep their inflated visibility.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        menu_2 = menu;

        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean("check")) {
                menu.getItem(0).setVisible(true);
                SharedPreferences sharedPreferences = getSharedPreferences("setting", Context.MODE_PRIVATE);
                if (sharedPreferences.getString("passwordsecrect", null) != null) {
                    menu.getItem(1).setVisible(false);
                }
            }
        } else {
            menu.getItem(0).setVisible(false);
            menu.getItem(1).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the screen; the other two items open their activities and leave this one
        // running. It always returns true.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.change_password) {
            startActivity(new Intent(this, ChangePassWordPrivateSiteActivity.class));
        } else if (item.getItemId() == R.id.secret_question) {
            startActivity(new Intent(this, SecretQuestionActivity.class));
        }

        return true;
    }
}
