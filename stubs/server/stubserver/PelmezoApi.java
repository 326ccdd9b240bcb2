package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for pelmezo's video backend: categories, videos by category (pages of 20 that leave
 * out the ids the app has already seen this session), the related reels feed (most viewed first),
 * views, comments on videos and on news items, Google sign-up and access tokens. Categories and
 * the number of videos in each come from data/pelmezo.json; everything else is kept here.
 */
public class PelmezoApi extends Api {

    static final int PAGE_SIZE = 20;
    static final int COMMENTS_PAGE_SIZE = 10;

    public long lastUpdate;
    public final List<JsonObject> categories = new ArrayList<>();
    /** Videos in upload order; each: referenceId, categoryId, title, uploader. */
    public final List<JsonObject> videos = new ArrayList<>();
    public final Map<Long, Integer> views = new LinkedHashMap<>();
    /** Comments by "video:ID" or "news:ID", newest last; each: userId, comment, createdAt. */
    public final Map<String, List<JsonObject>> comments = new LinkedHashMap<>();
    /** Signed-up users by id; each: id, name, email, googleId, apiToken, accessToken. */
    public final Map<Integer, JsonObject> users = new LinkedHashMap<>();

    public PelmezoApi() {
        JsonObject data = JsonParser.parseString(StubServer.data("pelmezo.json")).getAsJsonObject();
        lastUpdate = data.get("lastUpdate").getAsLong();
        JsonArray uploaders = data.getAsJsonArray("uploaders");
        for (int c = 0; c < data.getAsJsonArray("categories").size(); c++) {
            JsonObject category = data.getAsJsonArray("categories").get(c).getAsJsonObject();
            JsonObject tab = new JsonObject();
            tab.addProperty("id", category.get("id").getAsInt());
            tab.addProperty("title", category.get("title").getAsString());
            categories.add(tab);
            for (int i = 1; i <= category.get("videos").getAsInt(); i++) {
                JsonObject video = new JsonObject();
                video.addProperty("referenceId", (long) videos.size() + 1);
                video.addProperty("categoryId", category.get("id").getAsInt());
                video.addProperty("title", category.get("title").getAsString() + " video " + i);
                video.addProperty("uploader", uploaders.get(videos.size() % uploaders.size()).getAsString());
                videos.add(video);
            }
        }
    }

    @Override
    protected void register(Map<String, StubServer.Handler> routes) {
        routes.put("pelmezo_video_categories", this::categories);
        routes.put("pelmezo_videos", this::videos);
        routes.put("pelmezo_related_videos", request -> related());
        routes.put("pelmezo_view_video", this::view);
        routes.put("pelmezo_video_comments", request -> comments("video:", request));
        routes.put("pelmezo_news_comments", request -> comments("news:", request));
        routes.put("pelmezo_comment_video", request -> comment("video:", request));
        routes.put("pelmezo_comment_news", request -> comment("news:", request));
        routes.put("pelmezo_google_sign_up", this::googleSignUp);
        routes.put("pelmezo_access_token", this::accessToken);
    }

    /** A new category (as an editor adds one): the list's lastUpdate moves on. */
    public synchronized void addCategory(int id, String title) {
        JsonObject tab = new JsonObject();
        tab.addProperty("id", id);
        tab.addProperty("title", title);
        categories.add(tab);
        lastUpdate++;
    }

    private synchronized Object categories(Request request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("lastUpdate", lastUpdate);
        JsonArray list = new JsonArray();
        categories.forEach(list::add);
        answer.add("response", list);
        return answer;
    }

    private synchronized Object videos(Request request) {
        String categoryId = request.str("category_id", "");
        String itemId = request.str("item_id", "");
        List<String> seen = new ArrayList<>();
        for (String key : request.form.keySet()) {
            if (key.startsWith("reference_id[")) seen.add(request.str(key));
        }
        List<JsonObject> left = new ArrayList<>();
        for (JsonObject video : videos) {
            String id = video.get("referenceId").getAsString();
            if (!categoryId.isEmpty() && !video.get("categoryId").getAsString().equals(categoryId)) continue;
            if (seen.contains(id)) continue;
            if (id.equals(itemId)) left.add(0, video);
            else left.add(video);
        }
        JsonArray data = new JsonArray();
        for (JsonObject video : left.subList(0, Math.min(PAGE_SIZE, left.size()))) data.add(video(video));
        JsonObject response = new JsonObject();
        response.addProperty("currentPage", request.num("page", 1));
        response.add("data", data);
        JsonObject answer = new JsonObject();
        answer.add("response", response);
        return answer;
    }

    private synchronized Object related() {
        List<JsonObject> byViews = new ArrayList<>(videos);
        byViews.sort((a, b) -> views.getOrDefault(b.get("referenceId").getAsLong(), 0)
                - views.getOrDefault(a.get("referenceId").getAsLong(), 0));
        JsonArray msg = new JsonArray();
        for (JsonObject video : byViews.subList(0, Math.min(10, byViews.size()))) {
            JsonObject reel = new JsonObject();
            reel.addProperty("description", video.get("title").getAsString());
            reel.addProperty("thum", StubServer.url("media/pelmezo_thumb.png"));
            reel.addProperty("video", StubServer.url("media/pelmezo_video.mp4"));
            JsonObject userInfo = new JsonObject();
            userInfo.addProperty("username", video.get("uploader").getAsString());
            userInfo.addProperty("profilePic", StubServer.url("media/pelmezo_thumb.png"));
            reel.add("userInfo", userInfo);
            msg.add(reel);
        }
        JsonObject answer = new JsonObject();
        answer.add("msg", msg);
        return answer;
    }

    private synchronized Object view(Request request) {
        views.merge(Long.valueOf(request.str("reference_id", "0")), 1, Integer::sum);
        return message("viewed");
    }

    private synchronized Object comments(String kind, Request request) {
        List<JsonObject> all = comments.getOrDefault(kind + request.str("reference_id", ""), new ArrayList<>());
        int from = (request.num("page", 1) - 1) * COMMENTS_PAGE_SIZE;
        JsonArray data = new JsonArray();
        for (int i = all.size() - 1 - from; i >= 0 && i > all.size() - 1 - from - COMMENTS_PAGE_SIZE; i--) {
            JsonObject stored = all.get(i);
            JsonObject datum = new JsonObject();
            JsonObject user = users.get(stored.get("userId").getAsInt());
            JsonObject author = new JsonObject();
            author.addProperty("id", stored.get("userId").getAsInt());
            author.addProperty("firstName", user == null ? "" : user.get("name").getAsString());
            datum.add("user", author);
            datum.addProperty("comment", stored.get("comment").getAsString());
            datum.addProperty("createdAt", stored.get("createdAt").getAsString());
            data.add(datum);
        }
        JsonObject response = new JsonObject();
        response.add("data", data);
        JsonObject answer = new JsonObject();
        answer.add("response", response);
        return answer;
    }

    private synchronized Object comment(String kind, Request request) {
        JsonObject user = signedIn(request);
        if (user == null) return new StubServer.Reply(401, message("sign in first"));
        String text = request.str("comment", "").trim();
        if (text.isEmpty()) return new StubServer.Reply(422, message("empty comment"));
        JsonObject stored = new JsonObject();
        stored.addProperty("userId", user.get("id").getAsInt());
        stored.addProperty("comment", text);
        stored.addProperty("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        comments.computeIfAbsent(kind + request.str("reference_id", ""), k -> new ArrayList<>()).add(stored);
        return message("commented");
    }

    private synchronized Object googleSignUp(Request request) {
        String googleId = request.str("google_id", "");
        String email = request.str("email", "");
        if (googleId.isEmpty() || email.isEmpty()) return new StubServer.Reply(422, message("google_id and email needed"));
        JsonObject user = null;
        for (JsonObject known : users.values()) {
            if (known.get("googleId").getAsString().equals(googleId)) user = known;
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", users.size() + 1);
            user.addProperty("googleId", googleId);
            user.addProperty("apiToken", UUID.randomUUID().toString());
            users.put(user.get("id").getAsInt(), user);
        }
        user.addProperty("name", request.str("name", "").trim());
        user.addProperty("email", email);
        JsonObject data = new JsonObject();
        data.addProperty("id", user.get("id").getAsInt());
        data.addProperty("apiToken", user.get("apiToken").getAsString());
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private synchronized Object accessToken(Request request) {
        JsonObject user = users.get(request.num("user_id", 0));
        if (user == null || !("Bearer " + user.get("apiToken").getAsString()).equals(request.header("Authorization"))) {
            return new StubServer.Reply(401, message("bad token"));
        }
        user.addProperty("accessToken", UUID.randomUUID().toString());
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", user.get("accessToken").getAsString());
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /** The user whose access token and id the request carries, or null. */
    private JsonObject signedIn(Request request) {
        JsonObject user = users.get(request.num("user_id", 0));
        String token = request.header("access-token");
        return user != null && user.has("accessToken") && user.get("accessToken").getAsString().equals(token) ? user : null;
    }

    private JsonObject video(JsonObject stored) {
        JsonObject video = new JsonObject();
        video.addProperty("referenceId", stored.get("referenceId").getAsLong());
        video.addProperty("title", stored.get("title").getAsString());
        video.addProperty("videoUrl", StubServer.url("media/pelmezo_video.mp4"));
        video.addProperty("hlsUrl", StubServer.url("media/pelmezo_video.mp4"));
        video.addProperty("imageUrl", StubServer.url("media/pelmezo_thumb.png"));
        video.addProperty("imageLcf", StubServer.url("media/pelmezo_thumb.png"));
        video.addProperty("imageLcfStr", StubServer.url("media/pelmezo_thumb.png"));
        video.addProperty("imageLcfGif", StubServer.url("media/pelmezo_thumb.png"));
        video.addProperty("likeUser", false);
        video.addProperty("likesCount", 0);
        video.addProperty("commentCount", comments.getOrDefault("video:" + stored.get("referenceId").getAsString(), new ArrayList<>()).size());
        video.addProperty("shareCount", 0);
        JsonObject user = new JsonObject();
        user.addProperty("id", 1000 + Math.abs(stored.get("uploader").getAsString().hashCode() % 1000));
        user.addProperty("firstName", stored.get("uploader").getAsString());
        video.add("user", user);
        return video;
    }

    private static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", text);
        return answer;
    }
}
