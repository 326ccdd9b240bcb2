package com.seldadex.app.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.AuthApi;
import stubserver.StubServer;

import static com.seldadex.app.ServerTest.settle;
import static org.robolectric.Shadows.shadowOf;

/** What the sign-in, home, ground and profile tests share: the session, the next screen, the texts shown. */
public final class MainAreaFixture {

    private MainAreaFixture() {
    }

    /** The app's user preferences (SharedPrefesHelper's file). */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_shared_preference", Context.MODE_PRIVATE);
    }

    /** A user the server knows, signed in on this device. */
    public static JsonObject signIn(String fbId, String name) {
        JsonObject user = user(fbId, name);
        prefs().edit().putString("fb_id", fbId).putString("name", name).commit();
        return user;
    }

    /** A user the server knows. */
    public static JsonObject user(String fbId, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("fb_id", fbId);
        user.addProperty("mobile", fbId);
        user.addProperty("first_name", name);
        user.addProperty("profile_pic", "");
        StubServer.api(AuthApi.class).users.put(fbId, user);
        return user;
    }

    /** The next activity the given one starts, once its timers and calls have run. */
    public static Intent next(Activity activity) {
        for (int i = 0; i < 10; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) return intent;
            settle();
        }
        return null;
    }

    /** The texts shown under view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
