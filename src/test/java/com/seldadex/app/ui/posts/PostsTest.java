/*
 * Robolectric tests for creating, refusing, closing, deleting and editing posts against the stub
 * server's home API. Its posts list holds each saved post as JSON. ME is signed in before each
 * test. Forms are built with setup and settled, and the row menus in my posts are driven through
 * the popup menu's listener. Checks read toasts, activity state, and the fields of the stored
 * posts.
 */
package com.seldadex.app.ui.posts;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.main.MainAreaFixture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.HomeApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostsTest extends ServerTest {

    /**
     * The signed-in user's id, which stored posts carry as fb_id.
     */
    private static final String ME = "+919876543210";

    @Before
    public void signIn() {
        MainAreaFixture.signIn(ME, "Ravi Kumar");
    }

    /**
     * Returns the server's own list, so assertions see changes the screens make.
     */
    private List<JsonObject> posts() {
        return StubServer.api(HomeApi.class).posts;
    }

    /**
     * The intent is empty for a new post, or is the one the edit menu item started.
     */
    private CreatePostActivity form(Intent intent) {
        CreatePostActivity form = Robolectric.buildActivity(CreatePostActivity.class, intent).setup().get();
        settle();
        return form;
    }

    @Test
    public void aPostIsCreated() {
        CreatePostActivity form = form(new Intent());
        // This choice is stored as post type "2".
        form.findViewById(R.id.iv_2).performClick();
        ((EditText) form.findViewById(R.id.ac_tv_location)).setText("Mumbai");
        ((EditText) form.findViewById(R.id.ac_tv_ground)).setText("Shivaji Park");
        form.findViewById(R.id.m_edt_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so 11 is December, which the stored time writes
        // as month 12.
        date.updateDate(2026, 11, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the date opens a time picker next, which becomes the latest dialog.
        settle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        ((EditText) form.findViewById(R.id.ac_tv_contact)).setText("WhatsApp");
        form.findViewById(R.id.tg_g).performClick();
        ((EditText) form.findViewById(R.id.edt_comment)).setText("T20 on Sunday");
        form.findViewById(R.id.btn_create_post).performClick();
        settle();

        assertEquals("Post created successfully!", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // Both static update flags on CreatePostActivity are set by a successful save.
        assertTrue(CreatePostActivity.isUpdateAllPosts && CreatePostActivity.isUpdateMyPosts);
        JsonObject post = posts().get(0);
        assertEquals("2", post.get("type").getAsString());
        assertEquals("20/12/2026 09:30", post.get("time").getAsString());
        assertEquals("[\"T\"]", post.get("balltype").toString());
        // The contact typed as "WhatsApp" is stored as "W".
        assertEquals("W", post.get("contacttype").getAsString());
        assertEquals(ME, post.get("fb_id").getAsString());
    }

    @Test
    public void anIncompletePostIsRefused() {
        CreatePostActivity form = form(new Intent());
        // With nothing chosen, validation fails at once, which is why no settle is needed. A
        // location missing from the suggestions ("Atlantis") is refused next, and no post reaches
        // the server.
        form.findViewById(R.id.btn_create_post).performClick();
        assertEquals("Select what you are looking for!", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.iv_1).performClick();
        ((EditText) form.findViewById(R.id.ac_tv_location)).setText("Atlantis");
        form.findViewById(R.id.btn_create_post).performClick();
        assertEquals("Please select a valid Location!", ShadowToast.getTextOfLatestToast());
        assertTrue(posts().isEmpty());
    }

    /** Opens row position's menu in my posts and picks the item. */
    private void pick(MyPostsActivity activity, int position, int item) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // position must be on screen.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's item listener directly with the item, in place of a click on the shown
        // popup.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        settle();
    }

    @Test
    public void myPostsAreClosedDeletedAndEdited() {
        // Two posts are ME's and one is Anil's, and only the user's own posts are listed.
        MainAreaFixture.post(ME, 1, "Mumbai", "C", "T");
        MainAreaFixture.post(ME, 4, "Delhi", "W", "L");
        MainAreaFixture.user("+919000000002", "Anil Shah");
        MainAreaFixture.post("+919000000002", 3, "Pune", "C", "T");
        MyPostsActivity activity = Robolectric.buildActivity(MyPostsActivity.class).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // the player post's Hindi title keeps the name and the place apart
        String hindi = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title_hindi)).getText().toString();
        assertTrue(hindi, hindi.startsWith("\"Ravi Kumar Delhi "));

        // Rows show newest first: row 0 is Delhi, so row 1 is Mumbai, the first post stored, whose
        // status becomes 0.
        pick(activity, 1, R.id.item_close);
        assertEquals(0, posts().get(0).get("status").getAsInt());
        // Deleting Delhi removes it from the server, leaving 2 of 3, and takes its row out of the
        // list.
        pick(activity, 0, R.id.item_delete);
        assertEquals(2, posts().size());
        assertEquals(1, list.getAdapter().getItemCount());

        // A new Delhi post and a new screen, whose row 0 is that post.
        MainAreaFixture.post(ME, 4, "Delhi", "W", "L");
        MyPostsActivity fresh = Robolectric.buildActivity(MyPostsActivity.class).setup().get();
        settle();
        pick(fresh, 0, R.id.item_edit);
        Intent edit = shadowOf(fresh).getNextStartedActivity();
        assertEquals(CreatePostActivity.class.getName(), edit.getComponent().getClassName());
        CreatePostActivity form = form(edit);
        assertEquals("Delhi", ((TextView) form.findViewById(R.id.ac_tv_location)).getText().toString());
        ((EditText) form.findViewById(R.id.edt_comment)).setText("Need a leg spinner");
        form.findViewById(R.id.btn_create_post).performClick();
        settle();
        assertEquals("Post updated successfully!", ShadowToast.getTextOfLatestToast());
        // The edited post is the last one stored, and the count stays at 3, so an edit changes the
        // post and adds none.
        JsonObject edited = posts().get(posts().size() - 1);
        assertEquals("Need a leg spinner", edited.get("description").getAsString());
        assertEquals(3, posts().size());
    }
}
