package com.seldadex.app.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.seldadex.app.ui.splash.IntroActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.AuthApi;
import stubserver.HomeApi;
import stubserver.StubServer;

import static com.seldadex.app.ServerTest.settle;
import static org.robolectric.Shadows.shadowOf;

/** What the sign-in, home, ground and profile tests share: the session, the next screen, the texts shown. */
public final class MainAreaFixture {

    private static int nextPostId = 100;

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

    /** A "looking for" post the server holds: type 1..8, a place, ball types, contact type W or C. */
    public static JsonObject post(String fbId, int type, String location, String contactType, String... balls) {
        JsonObject post = new JsonObject();
        post.addProperty("id", String.valueOf(nextPostId++));
        post.addProperty("fb_id", fbId);
        post.addProperty("status", 1);
        post.addProperty("type", String.valueOf(type));
        post.addProperty("location", location);
        post.addProperty("groundName", "Shivaji Park");
        post.addProperty("time", "20/12/2026 09:00");
        post.addProperty("role", "Bowler");
        post.addProperty("description", "Match at " + location);
        post.addProperty("contacttype", contactType);
        post.addProperty("created", "2026-12-17 04:00:00");
        JsonArray array = new JsonArray();
        for (String ball : balls) array.add(ball);
        post.add("balltype", array);
        StubServer.api(HomeApi.class).posts.add(post);
        return post;
    }

    /** Opens the app from a team's invite link, as IntroActivity receives it. */
    public static void openInvite(String teamId, String teamName) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), IntroActivity.class);
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null,
                "https://score11.example/invite?teamId=" + teamId + "&teamName=" + teamName, 0, 0L, null, null),
                launcher, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        Robolectric.buildActivity(IntroActivity.class, launcher).setup();
        settle();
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
