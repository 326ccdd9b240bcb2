/*
 * Holds the shared setup and server helpers for the team and tournament tests. Before each test,
 * signIn() puts ME on the server and marks the device signed in as ME. call() posts to the app's
 * server exactly as the app does. team(), ball() and playedMatch() build teams, balls and finished
 * matches on top of call(), and teamId() reads the server's team map by name. The two texts()
 * overloads walk a view tree so assertions can match what is on screen.
 */
package com.seldadex.app.ui.team;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldadex.app.R;
import com.seldadex.app.ServerTest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.AuthApi;

/** Base of the team and tournament tests: a signed-in user, and calls that put state on the server. */
public abstract class TeamTest extends ServerTest {

    /**
     * ME is both the user key on the server and the fb_id in preferences; the admin role and
     * member-list assertions in the subclasses compare against it.
     */
    protected static final String ME = "9876543210";

    @Before
    public void signIn() {
        JsonObject user = new JsonObject();
        user.addProperty("first_name", "Ravi");
        user.addProperty("mobile", ME);
        stubserver.StubServer.api(AuthApi.class).users.put(ME, user);
        RuntimeEnvironment.getApplication().getSharedPreferences("user_shared_preference", Context.MODE_PRIVATE)
                .edit().putString("fb_id", ME).putString("name", "Ravi").commit();
    }

    /** Posts a JSON body to the server as the app would (key, then name/value pairs). */
    public static JsonObject call(String key, Object... pairs) throws Exception {
        JsonObject body = new JsonObject();
        // Pairs are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException; a
        // JsonElement such as an array is added as it is, and any other value becomes a string
        // primitive, so the int 2 is sent as "2".
        for (int i = 0; i < pairs.length; i += 2) {
            body.add((String) pairs[i], pairs[i + 1] instanceof JsonElement ? (JsonElement) pairs[i + 1]
                    : new com.google.gson.JsonPrimitive(String.valueOf(pairs[i + 1])));
        }
        String base = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        // The key becomes the p query parameter of indexV1.php under the app's own server_url
        // string.
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "indexV1.php?p=" + key).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an error status, and getAsJsonObject throws when
        // the reply is not a JSON object, so a failed call ends the test.
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A team of mine (I am its admin) with these players, registered with the names given (phone, name, ...). */
    protected static String team(String name, String location, String... players) throws Exception {
        // add_me "1" with an empty teamId creates a new team that holds ME; the new id is then
        // found by name among the server's teams.
        call("createTeam", "fb_id", ME, "team_name", name, "team_location", location, "add_me", "1", "teamId", "");
        String id = teamId(name);
        com.google.gson.JsonArray phones = new com.google.gson.JsonArray();
        // players is read as phone, name pairs; each player is registered first, then every phone
        // goes into one addPlayer call, which is sent even when the array is empty.
        for (int i = 0; i < players.length; i += 2) {
            call("registerPlayer", "mobile", players[i], "name", players[i + 1]);
            phones.add(players[i]);
        }
        call("addPlayer", "profileId", phones, "teamId", id);
        return id;
    }

    /**
     * The name must match exactly, case included; the first match in the map's iteration order
     * wins, and null comes back when nothing matches.
     */
    public static String teamId(String name) {
        for (JsonObject team : stubserver.StubServer.api(stubserver.TeamApi.class).teams.values()) {
            if (team.get("teamName").getAsString().equals(name)) return team.get("id").getAsString();
        }
        return null;
    }

    /** A ball: striker, bowler, runs off the bat (4 and 6 are boundaries), and "B" when the striker is bowled. */
    protected static JsonObject ball(String striker, String bowler, int runs, String out) {
        JsonObject ball = new JsonObject();
        ball.addProperty("strikerId", striker);
        ball.addProperty("strikerName", striker);
        ball.addProperty("nonStrikerId", "0");
        ball.addProperty("bowlerId", bowler);
        ball.addProperty("bowlerName", bowler);
        ball.addProperty("balltype", "");
        ball.addProperty("runNormal", runs);
        ball.addProperty("runExtra", 0);
        // Only exactly 4 or exactly 6 sets a boundary flag; a 5 counts as plain runs.
        ball.addProperty("run4s", runs == 4 ? 1 : 0);
        ball.addProperty("run6s", runs == 6 ? 1 : 0);
        ball.addProperty("outType", out);
        // Dismissal ids are added only for a wicket and go through Long.valueOf, so the striker
        // and bowler must then be all digits or NumberFormatException is thrown; names are set
        // equal to the ids.
        if (!out.isEmpty()) {
            ball.addProperty("outPlayerId", Long.valueOf(striker));
            ball.addProperty("outById", Long.valueOf(bowler));
        }
        return ball;
    }

    /** A completed team match on that day (dd/MM/yyyy), scored as the app uploads it: team A bats first. */
    protected static String playedMatch(String teamA, String teamB, String day, JsonObject[] ballsA, JsonObject[] ballsB) throws Exception {
        // The match is two overs, and team A wins the toss and bats, so inning A comes first; the
        // reply's scorePad is the document that gets filled with balls and uploaded.
        JsonObject pad = call("createMatch", "fb_id", ME, "teamA", teamA, "teamB", teamB, "over", 2, "tossWon", "A",
                "tossOpted", "Bat", "inningId", "A", "matchType", "TS", "wideBallRun", "Y", "noBallRun", "Y",
                "ballType", "T", "groundName", "", "matchDate", day).getAsJsonObject("scorePad");
        com.google.gson.JsonArray a = new com.google.gson.JsonArray(), b = new com.google.gson.JsonArray();
        for (JsonObject ball : ballsA) a.add(ball);
        for (JsonObject ball : ballsB) b.add(ball);
        pad.add("ballsA", a);
        pad.add("ballsB", b);
        // matchStatus is set to 0 before upload, and the whole pad is sent as one JSON string in
        // match_data.
        pad.getAsJsonObject("matchInfo").addProperty("matchStatus", 0);
        call("addBallToBall", "fb_id", ME, "match_data", pad.toString());
        return pad.getAsJsonObject("matchInfo").get("matchId").getAsString();
    }

    /** The texts of the visible text views under a view. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Any visibility other than VISIBLE, INVISIBLE as well as GONE, drops the whole subtree,
        // children included; texts come depth first in child order, and empty texts are skipped.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    protected static List<String> texts(Activity activity) {
        // This starts from the decor view, so it covers the whole window and not just the content
        // view.
        return texts(activity.getWindow().getDecorView());
    }
}
