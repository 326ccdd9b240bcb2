/*
 * Every page load goes through sendUrl: the URL bar's Go key, the "url" extra, the QR scan result
 * and the home tiles through the SendUrl callback. sendUrl loads into currentTab and then calls
 * showTab. showTab is the only place that switches WebView and home-page visibility and the URL
 * bar. Each Tab owns a WebView added to browserFrame, and the tabs list is shared with
 * TabStyleAdapter, which calls back into removeAlbum and updateTab. openTab must run before any
 * load, because sendUrl uses currentTab.
 */
package io.github.fensalio.Ninja.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.github.fensalio.Ninja.Adapter.Adapter;
import io.github.fensalio.Ninja.Adapter.TabStyleAdapter;
import io.github.fensalio.Ninja.Browser.AlbumController;
import io.github.fensalio.Ninja.Browser.BrowserController;
import io.github.fensalio.Ninja.Database.Record;
import io.github.fensalio.Ninja.Database.RecordAction;
import io.github.fensalio.Ninja.HomePageDatabase.NoteRepository;
import io.github.fensalio.Ninja.R;
import io.github.fensalio.Ninja.Unit.IntentUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * The browser: tabs of web pages, and a home page with the doodle (extra "doodleUrl", "xxxx" when
 * there is none) over the grid of home tiles. The extra "url" opens a page at once; "nohistory"
 * keeps the pages of that visit out of the history. Single task: a later intent comes to
 * onNewIntent. A text the QR scanner left is opened on resume.
 */
public class BrowserActivity extends AppCompatActivity implements SendUrl, BrowserController, TabStyleAdapter.DeleteTab {

    /**
     * The same list object is handed to TabStyleAdapter, so changes here show in the tab list
     * after notifyDataSetChanged.
     */
    private final List<AlbumController> tabs = new ArrayList<>();
    /**
     * Never null after onCreate: removeAlbum opens a fresh tab when the last one is closed.
     */
    private Tab currentTab;
    /**
     * Set anew by each intent, so an intent without "nohistory" turns history recording back on.
     */
    private boolean noHistory;

    private FrameLayout browserFrame;
    private View layoutHome;
    private EditText edtUrl;
    private TextView tvTabs;
    private ListView listTabs;
    private TabStyleAdapter tabStyleAdapter;

    /** One tab: its page, or the home page while it has loaded nothing. */
    private class Tab implements AlbumController {
        final WebView webView;
        /**
         * False until the first sendUrl into this tab; while false the tab shows the home page and
         * is titled "new tab".
         */
        boolean loaded;

        @SuppressLint("SetJavaScriptEnabled")
        Tab() {
            webView = new WebView(BrowserActivity.this);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Background tabs also finish loading, but only the current tab may overwrite
                    // the URL bar.
                    if (Tab.this == currentTab) edtUrl.setText(url);
                    // One history record is added per finished page; when the page has no title,
                    // the URL is used as its title.
                    if (!noHistory) {
                        RecordAction action = new RecordAction(BrowserActivity.this);
                        action.open(true);
                        action.addHistory(new Record(view.getTitle() != null ? view.getTitle() : url, url, System.currentTimeMillis()));
                        action.close();
                    }
                }
            });
        }

        @Override
        public String getAlbumTitle() {
            if (!loaded) return getString(R.string.new_tab);
            return webView.getTitle() != null ? webView.getTitle() : webView.getUrl();
        }

        @Override
        public Bitmap getAlbumCover() {
            return webView.getFavicon();
        }

        @Override
        public boolean isActive() {
            return this == currentTab;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        browserFrame = findViewById(R.id.browser_frame);
        layoutHome = findViewById(R.id.layout_home);
        edtUrl = findViewById(R.id.edt_url);
        tvTabs = findViewById(R.id.tv_tabs);
        listTabs = findViewById(R.id.list_tabs);

        String doodleUrl = getIntent().getStringExtra("doodleUrl");
        ImageView ivDoodle = findViewById(R.id.iv_doodle);
        // "xxxx" is treated like a missing extra: the doodle view is hidden rather than loading
        // that text.
        if (doodleUrl != null && !doodleUrl.equals("xxxx")) {
            Glide.with(this).load(doodleUrl).into(ivDoodle);
        } else {
            ivDoodle.setVisibility(View.GONE);
        }

        NoteRepository noteRepository = new NoteRepository(this);
        final Adapter homeAdapter = new Adapter(noteRepository, this, this);
        RecyclerView rvHome = findViewById(R.id.rv_home);
        rvHome.setLayoutManager(new GridLayoutManager(this, 4));
        rvHome.setAdapter(homeAdapter);
        // Each change of the bookmark data replaces the whole tile list, so the grid always
        // mirrors the repository.
        noteRepository.getBookmarks().observe(this, bookmarks -> {
            homeAdapter.clear();
            homeAdapter.addAll(bookmarks);
        });

        tabStyleAdapter = new TabStyleAdapter(this, tabs, this, this);
        listTabs.setAdapter(tabStyleAdapter);
        listTabs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showTab((Tab) tabs.get(position));
                listTabs.setVisibility(View.GONE);
            }
        });
        tvTabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tab count label toggles the tab list; back also closes it, and choosing a
                // tab hides it.
                listTabs.setVisibility(listTabs.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        findViewById(R.id.tv_new_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTab();
            }
        });
        edtUrl.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Other editor actions return false so the keyboard handles them as usual.
                if (actionId != EditorInfo.IME_ACTION_GO) return false;
                sendUrl(textView.getText().toString().trim());
                return true;
            }
        });

        // The tab must exist before handleIntent, since a "url" extra is loaded into currentTab.
        openTab();
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this latest intent from now on, not the one that
        // created the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        noHistory = intent.getBooleanExtra("nohistory", false);
        String url = intent.getStringExtra("url");
        if (url != null) sendUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before loading, so one scan is opened only once even if the activity
        // resumes again.
        if (IntentUnit.isFromQrActivity) {
            IntentUnit.isFromQrActivity = false;
            sendUrl(IntentUnit.scannedText);
        }
    }

    /** Opens the address (or what was typed, made into one) in the current tab. */
    @Override
    public void sendUrl(String url) {
        // A null or empty address is ignored and leaves the tab on the home page.
        if (url == null || url.isEmpty()) return;
        currentTab.loaded = true;
        // Network URLs load as given; other text such as "example.com" is made into an address by
        // URLUtil.guessUrl.
        currentTab.webView.loadUrl(URLUtil.isNetworkUrl(url) ? url : URLUtil.guessUrl(url));
        showTab(currentTab);
    }

    private void openTab() {
        Tab tab = new Tab();
        tabs.add(tab);
        // Every tab's WebView stays in the frame and is only hidden, so switching tabs keeps each
        // page loaded.
        browserFrame.addView(tab.webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        showTab(tab);
    }

    private void showTab(Tab tab) {
        currentTab = tab;
        // Only the current tab's WebView can be visible, and only once it has loaded; an unloaded
        // tab shows layoutHome instead.
        for (AlbumController album : tabs) {
            ((Tab) album).webView.setVisibility(album == tab && tab.loaded ? View.VISIBLE : View.GONE);
        }
        layoutHome.setVisibility(tab.loaded ? View.GONE : View.VISIBLE);
        edtUrl.setText(tab.loaded ? tab.webView.getUrl() : "");
        updateTab();
    }

    @Override
    public void removeAlbum(AlbumController albumController) {
        // A WebView is removed from the frame before it is destroyed, and is not used afterwards.
        Tab tab = (Tab) albumController;
        tabs.remove(tab);
        browserFrame.removeView(tab.webView);
        tab.webView.destroy();
        // Closing the last tab opens a blank one; closing the current tab shows the last tab in
        // the list. Closing any other tab leaves the current one shown.
        if (tabs.isEmpty()) {
            openTab();
        } else if (tab == currentTab) {
            showTab((Tab) tabs.get(tabs.size() - 1));
        }
    }

    @Override
    public void updateTab() {
        // The tab button shows the number of open tabs, for example "3".
        tvTabs.setText(String.valueOf(tabs.size()));
        tabStyleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the tab list, then steps back in the current page's history, and only
        // then leaves the activity.
        if (listTabs.getVisibility() == View.VISIBLE) {
            listTabs.setVisibility(View.GONE);
        } else if (currentTab.loaded && currentTab.webView.canGoBack()) {
            currentTab.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Each tab's WebView is destroyed before the activity goes away.
        for (AlbumController album : tabs) {
            ((Tab) album).webView.destroy();
        }
        super.onDestroy();
    }
}
