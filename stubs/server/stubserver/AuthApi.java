package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stands in for the app's own sign-in and profile backend: OTPs (kept here per number, no SMS),
 * sign-up, profiles and their multipart edit, follows, blocks and reports. Other areas read users
 * through StubServer.api(AuthApi.class).
 */
public class AuthApi extends Api {

    /** Users by fb_id; each record holds the fields the app sends and reads (first_name, mobile, …). */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** The OTP last sent to each mobile number (no SMS: a test or a run reads it here). */
    public final Map<String, String> otps = new LinkedHashMap<>();
    /** Who each user follows (fb_id → followed fb_ids). */
    public final Map<String, Set<String>> follows = new LinkedHashMap<>();
    /** Who each user has blocked. */
    public final Map<String, Set<String>> blocks = new LinkedHashMap<>();
    /** Reports as sent: fb_id, type (user/video), report_id, reason, comment. */
    public final List<JsonObject> reports = new ArrayList<>();
    private final Random random = new Random();

    @Override
    protected void register(Map<String, StubServer.Handler> routes) {
        routes.put("sendOtp", this::sendOtp);
        routes.put("getverifyOtp", this::verifyOtp);
        routes.put("signup", this::signup);
        routes.put("get_user_data", this::profile);
        routes.put("edit_profile", this::editProfile);
        routes.put("follow_users", this::follow);
        routes.put("blockUserProfile", this::block);
        routes.put("report", this::report);
    }

    /** The user with this fb_id, or null. */
    public JsonObject user(String fbId) {
        return fbId == null ? null : users.get(fbId);
    }

    /** The fb_ids following this user. */
    public Set<String> fans(String fbId) {
        Set<String> fans = new LinkedHashSet<>();
        follows.forEach((who, followed) -> {
            if (followed.contains(fbId)) fans.add(who);
        });
        return fans;
    }

    /** The fb_ids this user follows. */
    public Set<String> following(String fbId) {
        return follows.getOrDefault(fbId, new LinkedHashSet<>());
    }

    private static String code(String code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        return answer.toString();
    }

    private Object sendOtp(Request request) {
        String mobile = request.str("mobile", "");
        if (mobile.isEmpty()) return code("201");
        // The four-digit code, 1000 to 9999, waits in otps; a new request for the same number
        // replaces it, so only the latest code verifies.
        otps.put(mobile, String.valueOf(1000 + random.nextInt(9000)));
        return code("200");
    }

    private Object verifyOtp(Request request) {
        String mobile = request.str("mobile", "");
        String otp = request.str("otp", "");
        if (otp.isEmpty() || !otp.equals(otps.get(mobile))) return code("201");
        otps.remove(mobile);
        JsonObject user = users.get(mobile);
        JsonObject answer = user == null ? new JsonObject() : signUpAnswer(user);
        answer.addProperty("code", "200");
        answer.addProperty("isUser", user == null ? 0 : 1);
        return answer.toString();
    }

    private Object signup(Request request) {
        String fbId = request.str("fb_id", "");
        String name = request.str("first_name", "").trim();
        if (fbId.isEmpty() || fbId.equals("0") || name.isEmpty()) return code("201");
        JsonObject user = users.get(fbId);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("fb_id", fbId);
            user.addProperty("mobile", fbId);
            user.addProperty("first_name", name);
            user.addProperty("profile_pic", request.str("profile_pic", ""));
            user.addProperty("countryCode", request.str("countryCode", ""));
            for (String unset : new String[]{"gender", "dob", "location", "playingRole", "battingStyle", "bowlingStyle"}) {
                user.addProperty(unset, "");
            }
            user.addProperty("signup_type", request.str("signup_type", ""));
            user.addProperty("referral_code", request.str("referral_code", ""));
            user.addProperty("customerCode", "SC" + (1000 + users.size()));
            users.put(fbId, user);
        }
        JsonObject answer = signUpAnswer(user);
        answer.addProperty("code", "200");
        answer.addProperty("isUser", 1);
        return answer.toString();
    }

    /** The SignUp body for a user: msg[0] (fbId, profilePic, firstName, walletBalance) and data. */
    private JsonObject signUpAnswer(JsonObject user) {
        JsonObject msg = new JsonObject();
        msg.addProperty("fbId", str(user, "fb_id"));
        msg.addProperty("profilePic", str(user, "profile_pic"));
        msg.addProperty("firstName", str(user, "first_name"));
        msg.addProperty("walletBalance", "0");
        JsonArray list = new JsonArray();
        list.add(msg);
        JsonObject data = new JsonObject();
        data.addProperty("name", str(user, "first_name"));
        data.addProperty("mobile", str(user, "mobile"));
        data.addProperty("customerCode", str(user, "customerCode"));
        data.addProperty("image", str(user, "profile_pic"));
        data.addProperty("userId", str(user, "fb_id"));
        for (String score : new String[]{"dailyScore", "weeklyScore", "coins", "lastDayScore", "lastWeekScore"}) {
            data.addProperty(score, "0");
        }
        JsonObject answer = new JsonObject();
        answer.add("msg", list);
        answer.add("data", data);
        return answer;
    }

    /** The Profile body for a user, or code 201 when there is none. */
    private String profileAnswer(JsonObject user, String code) {
        if (user == null) return code("201");
        JsonObject msg = new JsonObject();
        msg.addProperty("profilePic", str(user, "profile_pic"));
        msg.addProperty("firstName", str(user, "first_name"));
        msg.addProperty("location", str(user, "location"));
        msg.addProperty("dob", str(user, "dob"));
        msg.addProperty("gender", str(user, "gender"));
        msg.addProperty("playingRole", str(user, "playingRole"));
        msg.addProperty("battingStyle", str(user, "battingStyle"));
        msg.addProperty("bowlingStyle", str(user, "bowlingStyle"));
        JsonArray list = new JsonArray();
        list.add(msg);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.add("msg", list);
        return answer.toString();
    }

    private Object profile(Request request) {
        return profileAnswer(user(request.str("fb_id")), "200");
    }

    private Object editProfile(Request request) {
        JsonObject user = user(request.str("fb_id"));
        if (user == null) return code("201");
        String location = request.str("location", "");
        if (!StubServer.api(HomeApi.class).locations.contains(location)) return profileAnswer(user, "202");
        for (String field : new String[]{"first_name", "dob", "gender", "playingRole", "battingStyle", "bowlingStyle"}) {
            if (request.str(field) != null) user.addProperty(field, request.str(field));
        }
        user.addProperty("location", location);
        if (request.files.containsKey("profile_pic")) {
            user.addProperty("profile_pic", StubServer.keepUpload(request.files.get("profile_pic")));
        }
        return profileAnswer(user, "200");
    }

    private Object follow(Request request) {
        String fbId = request.str("fb_id", "");
        String followed = request.str("followed_fb_id", "");
        if (user(fbId) == null || followed.isEmpty()) return code("201");
        Set<String> mine = follows.computeIfAbsent(fbId, k -> new LinkedHashSet<>());
        if ("1".equals(request.str("status"))) mine.add(followed);
        else mine.remove(followed);
        return code("200");
    }

    private Object block(Request request) {
        String fbId = request.str("user_id", "");
        String blocked = request.str("block_id", "");
        if (user(fbId) == null || blocked.isEmpty()) return new StubServer.Reply(400, code("201"));
        blocks.computeIfAbsent(fbId, k -> new LinkedHashSet<>()).add(blocked);
        following(fbId).remove(blocked);
        return code("200");
    }

    private Object report(Request request) {
        JsonObject report = request.json().deepCopy();
        if (report.has("report_id") && !report.get("report_id").isJsonNull() && !report.get("report_id").getAsString().isEmpty()) {
            reports.add(report);
            return code("200");
        }
        return code("201");
    }

    private static String str(JsonObject user, String name) {
        return user.has(name) && !user.get(name).isJsonNull() ? user.get(name).getAsString() : "";
    }
}
