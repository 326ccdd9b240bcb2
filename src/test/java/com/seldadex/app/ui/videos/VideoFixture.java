package com.seldadex.app.ui.videos;

import android.Manifest;
import android.content.Context;
import android.provider.Settings;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import stubserver.AuthApi;
import stubserver.StubServer;
import stubserver.VideoApi;

import static org.robolectric.Shadows.shadowOf;

/** Server state the video tests start from: two users, me signed in, the uploader's videos. */
public final class VideoFixture {

    public static final String ME = "9000000001";
    public static final String UPLOADER = "9000000002";

    private VideoFixture() {
    }

    /** Me (signed in, storage and camera granted) and the uploader with clips 1…count, newest last. */
    public static VideoApi videos(int count) {
        user(ME, "Ravi Kumar");
        user(UPLOADER, "Anil Shah");
        RuntimeEnvironment.getApplication().getSharedPreferences("user_shared_preference", Context.MODE_PRIVATE)
                .edit().putString("fb_id", ME).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // a device always has one; uploads send it
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        VideoApi videos = StubServer.api(VideoApi.class);
        for (int i = 1; i <= count; i++) videos.add(UPLOADER, "", "clip " + i, ("video " + i).getBytes());
        return videos;
    }

    private static void user(String fbId, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("fb_id", fbId);
        user.addProperty("first_name", name);
        user.addProperty("profile_pic", "");
        StubServer.api(AuthApi.class).users.put(fbId, user);
    }
}
