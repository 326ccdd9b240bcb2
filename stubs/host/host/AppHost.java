/*
 * Visits at most 12 screens. Each next screen is the newest activity's started intent, or else the
 * first one still pending on an earlier activity. A started intent with no component is printed as
 * leaving the app and ends the run. If the launcher query finds nothing, IntroActivity is used.
 * Extras pairs without an "=" after the key are skipped.
 */
package host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubServer;

import static com.seldadex.app.ServerTest.settle;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host (README): Robolectric stands in for the device. It starts the
 * stand-in server, launches the manifest's launcher activity (or -Dactivity=CLASS with
 * -Dextras=key=value,…), follows each activity that is started, and prints every screen once it
 * settles: the activity and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        StubServer.start(app.getString(com.seldadex.app.R.string.server_url));
        Intent intent = first(app);
        Set<String> seen = new LinkedHashSet<>();
        List<ActivityController<?>> running = new ArrayList<>();
        for (int screens = 0; intent != null && screens < 12; screens++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            running.add(controller);
            Activity activity = controller.get();
            settle();
            print(activity);
            seen.add(type.getName());
            intent = shadowOf(activity).getNextStartedActivity();
            for (ActivityController<?> c : running) {
                Intent next = shadowOf(c.get()).getNextStartedActivity();
                if (intent == null) intent = next;
            }
            if (intent != null && intent.getComponent() == null) {
                System.out.println("-> outside the app: " + intent);
                intent = null;
            }
        }
    }

    private static Intent first(android.app.Application app) {
        String name = System.getProperty("activity", "");
        Intent intent;
        if (!name.isEmpty()) {
            intent = new Intent().setComponent(new ComponentName(app, name));
            for (String pair : System.getProperty("extras", "").split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
            return intent;
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        String launcherName = found.isEmpty() ? "com.seldadex.app.ui.splash.IntroActivity" : found.get(0).activityInfo.name;
        return launcher.setComponent(new ComponentName(app, launcherName));
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        texts(activity.getWindow().getDecorView(), "   ");
    }

    private static void texts(View view, String indent) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println(indent + text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), indent);
        }
    }
}
