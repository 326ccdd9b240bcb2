/*
 * Exercises the file screens on Robolectric's simulated external storage. The file helper writes
 * zero-filled files of a chosen size, and each test then builds a screen and calls settle before
 * reading what the screen shows. The tests cover how the junk size is formatted, listing
 * documents, deleting and moving them after select-all, and DocsFragment's filtering by document
 * type.
 */
package io.github.fensalio.Ninja;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.seldadex.app.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.github.fensalio.Ninja.Activity.MyFilesExplorer;
import io.github.fensalio.Ninja.FileManager.FileActivity;
import io.github.fensalio.Ninja.Fragment.DocsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilesTest extends ServerTest {

    /**
     * Creates the missing parent folders, then writes size zero bytes, so a size of 0 gives an
     * empty file. The returned File lets callers check later whether it still exists. WhatsAppTest
     * reuses this helper.
     */
    static File file(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void junkSizeIsShownWithItsDecimals() throws IOException {
        // 1536 * 1024 = 1,572,864 bytes, which is exactly 1.5 × 1,048,576. The screen is therefore
        // expected to show "1.5" with the unit "MB" in a separate view.
        file("Android/data/com.example.app/cache/big", 1536 * 1024);
        MyFilesExplorer explorer = Robolectric.buildActivity(MyFilesExplorer.class).setup().get();
        settle();
        assertEquals("1.5", ((TextView) explorer.findViewById(R.id.tv_junk_size)).getText().toString());
        assertEquals("MB", ((TextView) explorer.findViewById(R.id.tv_junk_file)).getText().toString());
    }

    @Test
    public void smallCacheFilesAddUpInTheJunkSize() throws IOException {
        // Two 600-byte files, 1200 bytes together. The test name expects the sizes to be added up.
        // Only the number "1.0" is asserted, not the unit.
        file("Android/data/com.example.app/cache/a", 600);
        file("Android/data/com.example.app/cache/b", 600);
        MyFilesExplorer explorer = Robolectric.buildActivity(MyFilesExplorer.class).setup().get();
        settle();
        assertEquals("1.0", ((TextView) explorer.findViewById(R.id.tv_junk_size)).getText().toString());
    }

    @Test
    public void documentsAreListedSelectedAndDeleted() throws IOException {
        // The PDF sits in a subfolder and the MP3 at the root. The count of 2 below expects the
        // scan to go into folders and to leave out non-documents.
        File pdf = file("Docs/report.pdf", 10);
        File txt = file("notes.txt", 10);
        file("song.mp3", 10);
        // The "keyFile" extra, set to FileActivity.DOCUMENTS, picks which category the screen
        // lists.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileActivity.class).putExtra("keyFile", FileActivity.DOCUMENTS);
        FileActivity activity = Robolectric.buildActivity(FileActivity.class, intent).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.rvFile);
        assertEquals(2, list.getAdapter().getItemCount());

        // tvEdit switches the screen into selection mode. cbAll then checks every row, after which
        // tvDelete is expected to be enabled.
        activity.findViewById(R.id.tvEdit).performClick();
        activity.findViewById(R.id.cbAll).performClick();
        assertTrue(activity.findViewById(R.id.tvDelete).isEnabled());
        // Delete asks for confirmation in a MaterialDialog. Pressing its positive button carries
        // out the deletion.
        activity.findViewById(R.id.tvDelete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        settle();
        // Both documents must be gone from disk and from the list.
        assertFalse(pdf.exists() || txt.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void checkedFilesAreMovedToTheChosenFolder() throws IOException {
        File pdf = file("report.pdf", 10);
        // The destination folder must exist before the picker is told to select it.
        File archive = new File(Environment.getExternalStorageDirectory(), "Archive");
        archive.mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileActivity.class).putExtra("keyFile", FileActivity.DOCUMENTS);
        FileActivity activity = Robolectric.buildActivity(FileActivity.class, intent).setup().get();
        settle();
        activity.findViewById(R.id.tvEdit).performClick();
        activity.findViewById(R.id.cbAll).performClick();
        // The read permission is granted just before tvMove, so the move step can go on to show
        // the folder picker as a FilePickerDialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.tvMove).performClick();
        FilePickerDialog picker = (FilePickerDialog) ShadowDialog.getLatestDialog();
        // markFiles selects the Archive path as if a user had ticked it. The library's select
        // button then confirms the choice.
        picker.markFiles(Collections.singletonList(archive.getPath()));
        picker.findViewById(com.github.angads25.filepicker.R.id.select).performClick();
        settle();
        assertFalse(pdf.exists());
        // A move means the file is gone from its old place and present under Archive with the same
        // name.
        assertTrue(new File(archive, "report.pdf").exists());
    }

    @Test
    public void documentsByType() throws IOException {
        file("Download/a.pdf", 10);
        file("Download/b.docx", 10);
        // DocsFragment is hosted in a plain FragmentActivity. Its "DocType" argument of "PDF"
        // should keep b.docx out of the list.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DocsFragment fragment = new DocsFragment();
        Bundle args = new Bundle();
        args.putString("DocType", "PDF");
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously, so getView returns a view once the commit
        // is done.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
