/*
 * Checks that the download service saves complete files, both for a fresh download started from
 * the online video player and for a download that resumes from a partial file. The service copies
 * from a stub-server URL on a worker thread, so awaitEnd polls the task's state before the test
 * compares the saved bytes with the served ones. The first test also binds the download screen to
 * the same service instance and checks how it lists the finished task.
 */
package io.github.fensalio.Ninja;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seldadex.app.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.github.fensalio.Ninja.Activity.DownloadActivity;
import io.github.fensalio.Ninja.Activity.PlayVideoOnlineActivity;
import io.github.fensalio.Ninja.Download.DownloadState;
import io.github.fensalio.Ninja.Download.DownloadTask;
import io.github.fensalio.Ninja.Service.ServiceDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends ServerTest {

    /**
     * The fixed seed gives the same 307200 bytes on every run, and the size is large enough that
     * the copy does not finish in one tiny read.
     */
    private static byte[] video() {
        byte[] bytes = new byte[300 * 1024];
        new Random(7).nextBytes(bytes);
        return bytes;
    }

    /** The download runs on a worker thread after the server has sent its last byte. */
    private static void awaitEnd(DownloadTask task) {
        // Polling stops as soon as the task finishes or fails, and after 100 rounds at most, so a
        // task that hangs ends with a failed assertion rather than a test that never returns.
        for (int i = 0; i < 100 && task.getDownloadState() != DownloadState.FINISHED && task.getDownloadState() != DownloadState.FAILED; i++) {
            settle();
        }
        // One more settle lets the main thread handle any completion callbacks posted by the
        // worker.
        settle();
    }

    @Test
    public void onlineVideoIsDownloadedAndListed() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        byte[] video = video();
        // keepUpload serves the bytes from the stub server and returns their URL, which the player
        // passes on to the service.
        Intent play = new Intent(app, PlayVideoOnlineActivity.class).putExtra("url", StubServer.keepUpload(video)).putExtra("name_file", "clip.mp4");
        PlayVideoOnlineActivity player = Robolectric.buildActivity(PlayVideoOnlineActivity.class, play).setup().get();
        player.findViewById(R.id.btnDownload).performClick();
        // The player only starts the service, and nothing runs until the test builds that service
        // from the captured intent.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(ServiceDownloader.class.getName(), start.getComponent().getClassName());

        // startCommand with flags 0 and start id 1 hands the captured intent to the service, and
        // that call creates task 0.
        ServiceDownloader service = Robolectric.buildService(ServiceDownloader.class, start).create().startCommand(0, 1).get();
        awaitEnd(service.getTasks().get(0));
        // The file is expected in the public directory named by the app_name string, under the
        // name passed in the player intent.
        File saved = new File(Environment.getExternalStoragePublicDirectory(app.getString(R.string.app_name)), "clip.mp4");
        assertArrayEquals(video, Files.readAllBytes(saved.toPath()));
        assertEquals(DownloadState.FINISHED, service.getTasks().get(0).getDownloadState());

        // Binding is routed to this service instance, so the download screen lists its finished
        // task and does not start an empty one.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ServiceDownloader.class), service.onBind(start));
        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        settle();
        LinearLayout running = downloads.findViewById(R.id.layout_tasks);
        assertEquals(app.getString(R.string.download_finished), ((TextView) running.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        ListView finished = downloads.findViewById(R.id.lv_downloaded);
        assertEquals(1, finished.getAdapter().getCount());
        GridView categories = downloads.findViewById(R.id.gvCatalogue);
        // The count of six is the number of category tiles the download screen shows.
        assertEquals(6, categories.getAdapter().getCount());
    }

    @Test
    public void resumeAsksForTheRestAndCompletesTheFile() throws IOException {
        byte[] video = video();
        String url = StubServer.keepUpload(video);
        File dir = new File(Environment.getExternalStorageDirectory(), "partial");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "clip.mp4"))) {
            // Writes the first 102400 bytes to stand for an interrupted download, which leaves
            // 204800 bytes still to fetch.
            out.write(Arrays.copyOf(video, 100 * 1024));
        }
        ServiceDownloader service = Robolectric.buildService(ServiceDownloader.class).create().get();
        DownloadTask task = new DownloadTask(url, dir.getPath(), "clip.mp4");
        // The finished size has to match the length of the partial file, so that continuing
        // appends the remaining bytes in place.
        task.setFinishedSize(100 * 1024);
        task.setDownloadState(DownloadState.PAUSE);
        service.continueDownload(task);
        awaitEnd(task);
        assertEquals(DownloadState.FINISHED, task.getDownloadState());
        // Comparing the whole file proves the appended part lines up with the first 100 KiB, with
        // no gap and no repeated bytes.
        assertArrayEquals(video, Files.readAllBytes(new File(dir, "clip.mp4").toPath()));
    }
}
