/*
 * Tests the browser activity in Robolectric, where WebViews fetch nothing, so a test reads the
 * loaded URL from the WebView's shadow and calls onPageFinished itself. shownPage finds the one
 * WebView in the frame that is visible, and history is counted by reading the database through
 * RecordAction. The scenarios cover history recording and the nohistory extra, opening, switching
 * and closing tabs, home tiles that are still there in a new activity, and a scanned QR result
 * that is picked up when the activity resumes.
 */
package io.github.fensalio.Ninja;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;


import com.seldadex.app.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.github.fensalio.Ninja.Activity.BrowserActivity;
import io.github.fensalio.Ninja.Activity.QrScannerActivity;
import io.github.fensalio.Ninja.Database.RecordAction;
import io.github.fensalio.Ninja.Unit.IntentUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest extends ServerTest {

    /**
     * Returns null when no WebView in the frame is visible, so a caller that dereferences the
     * result fails when no page is showing.
     */
    private static WebView shownPage(BrowserActivity activity) {
        FrameLayout frame = activity.findViewById(R.id.browser_frame);
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            // Other tabs' WebViews may share the frame, and visibility is how the shown tab is
            // picked out.
            if (child instanceof WebView && child.getVisibility() == View.VISIBLE) return (WebView) child;
        }
        return null;
    }

    private static int historySize() {
        // Opens its own database handle and closes it after counting, so it can be called between
        // steps without leaving the handle open.
        RecordAction action = new RecordAction(RuntimeEnvironment.getApplication());
        action.open(false);
        int size = action.listHistory().size();
        action.close();
        return size;
    }

    private static void finishPage(WebView page) {
        // Calling the installed client directly stands in for the page load finishing, and the
        // history checks depend on that step.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void opensTheGivenPageAndKeepsItInHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("url", "http://example.org/");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView page = shownPage(browser);
        assertEquals("http://example.org/", shadowOf(page).getLastLoadedUrl());
        finishPage(page);
        // One finished page should give one history row.
        assertEquals(1, historySize());
    }

    @Test
    public void noHistoryKeepsThePageOutOfHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("url", "http://example.org/").putExtra("nohistory", true);
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        finishPage(shownPage(browser));
        assertEquals(0, historySize());
    }

    @Test
    public void tabsOpenSwitchAndClose() {
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        // The address has no scheme, so the assertion further on only checks that the loaded URL
        // starts with the http form.
        browser.sendUrl("www.google.com");
        browser.findViewById(R.id.tv_new_tab).performClick();
        assertEquals(View.VISIBLE, browser.findViewById(R.id.layout_home).getVisibility());
        browser.findViewById(R.id.tv_tabs).performClick();
        ListView tabs = browser.findViewById(R.id.list_tabs);
        // The ListView must be measured and laid out before it has any rows for performItemClick
        // to reach.
        tabs.measure(0, 0);
        tabs.layout(0, 0, 480, 800);
        assertEquals(2, tabs.getAdapter().getCount());
        // Tapping the first tab has to switch back to the page loaded before the new tab opened.
        shadowOf(tabs).performItemClick(0);
        assertTrue(shadowOf(shownPage(browser)).getLastLoadedUrl().startsWith("http://www.google.com"));
        // The delete button is taken from a view the adapter builds on request, so it needs no
        // on-screen row.
        tabs.getAdapter().getView(1, null, tabs).findViewById(R.id.delete_tab).performClick();
        assertEquals(1, tabs.getAdapter().getCount());
        // The tab counter label should follow the list after the delete.
        assertEquals("1", ((android.widget.TextView) browser.findViewById(R.id.tv_tabs)).getText().toString());
    }

    @Test
    public void homeTileIsAddedKeptAndOpened() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        RecyclerView grid = controller.get().findViewById(R.id.rv_home);
        // The last tile is the one that opens the add-site dialog.
        int tiles = grid.getAdapter().getItemCount();
        grid.measure(0, 0);
        // Without layout no view holders exist, and findViewHolderForAdapterPosition would return
        // null.
        grid.layout(0, 0, 480, 1600);
        grid.findViewHolderForAdapterPosition(tiles - 1).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.website_name)).setText("Example");
        ((EditText) dialog.findViewById(R.id.website_url)).setText(" example.org ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(tiles + 1, grid.getAdapter().getItemCount());

        // A second activity instance has to show the new tile too, which proves the tile was
        // stored and not only added to the first adapter.
        BrowserActivity again = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        RecyclerView grid2 = again.findViewById(R.id.rv_home);
        grid2.measure(0, 0);
        grid2.layout(0, 0, 480, 1600);
        // The new tile sits at the index where the add tile used to be.
        grid2.findViewHolderForAdapterPosition(tiles - 1).itemView.performClick();
        assertEquals("http://example.org/", shadowOf(shownPage(again)).getLastLoadedUrl());
    }

    @Test
    public void scannedTextOpensOnResume() {
        QrScannerActivity scanner = Robolectric.buildActivity(QrScannerActivity.class).setup().get();
        assertTrue(!scanner.isFinishing());
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        // The scanner result goes through these static fields, and the browser only reads them on
        // resume, so they are set before pause and resume.
        IntentUnit.scannedText = "http://scanned.example/";
        IntentUnit.isFromQrActivity = true;
        controller.pause().resume();
        assertEquals("http://scanned.example/", shadowOf(shownPage(controller.get())).getLastLoadedUrl());
    }
}
