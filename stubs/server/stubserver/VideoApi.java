/*
 * Keeps videos, likes and comments in memory, and at construction loads the sounds from
 * sounds.json, turning their thumbnail and file paths into URLs. Each route reads request fields
 * and answers a JSON string holding a code (200, or 201 on a missing user, video or file) and an
 * optional msg, while users, follows, fans and blocks come from AuthApi. A new video goes to the
 * front with an id one above the current count. This keeps the feed newest first; it is paged by
 * 10 with page 1 as the default and leaves out users the viewer has blocked. Each listed video is
 * a copy with its like and comment counts and its sound, or an "Original sound" built from the
 * video itself when no sound has its sound_id. Comments are stored oldest first and listed newest
 * first, numbered by position.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Stands in for the app's own short-video backend: the feed (paged, newest first), one user's
 * videos, likes, comments, the sounds (data/sounds.json, their files in media/) and video uploads
 * (kept by StubServer.keepUpload). Users, follows and blocks are AuthApi's.
 */
public class VideoApi extends Api {

    static final int PAGE = 10;

    /** Videos, newest first: id, fb_id, video, thum, description, sound_id, verified. */
    public final List<JsonObject> videos = new ArrayList<>();
    /** Who likes each video (video id → fb_ids). */
    public final Map<String, Set<String>> likes = new LinkedHashMap<>();
    /** Each video's comments, oldest first: fb_id, comment, created. */
    public final Map<String, List<JsonObject>> comments = new LinkedHashMap<>();
    /** The sounds a user can put under a video (Sounds.Msg.SectionsSound names). */
    public final List<JsonObject> sounds = new ArrayList<>();

    public VideoApi() {
        for (JsonElement item : JsonParser.parseString(StubServer.data("sounds.json")).getAsJsonArray()) {
            JsonObject sound = item.getAsJsonObject().deepCopy();
            sound.addProperty("thum", StubServer.url(sound.get("thum").getAsString()));
            JsonObject path = new JsonObject();
            path.addProperty("acc", StubServer.url(sound.remove("file").getAsString()));
            sound.add("audioPath", path);
            sounds.add(sound);
        }
    }

    @Override
    protected void register(Map<String, StubServer.Handler> routes) {
        routes.put("showAllVideosSection", this::feed);
        routes.put("showMyAllVideos", this::userVideos);
        routes.put("likeDislikeVideo", this::like);
        routes.put("showVideoComments", this::commentList);
        routes.put("postComment", this::postComment);
        routes.put("allSounds", this::allSounds);
        routes.put("search", this::searchSounds);
        routes.put("uploadVideo", this::upload);
    }

    /** Adds a video of this user with the given file; gives its record. */
    public JsonObject add(String fbId, String soundId, String description, byte[] file) {
        JsonObject video = new JsonObject();
        video.addProperty("id", String.valueOf(videos.size() + 1));
        video.addProperty("fb_id", fbId);
        video.addProperty("video", StubServer.keepUpload(file));
        video.addProperty("thum", StubServer.url("media/thumb.png"));
        video.addProperty("description", description);
        video.addProperty("sound_id", soundId);
        video.addProperty("verified", "1");
        videos.add(0, video);
        return video;
    }

    private Object upload(Request request) {
        String fbId = request.str("fb_id", "");
        byte[] file = request.files.get("uploaded_file");
        if (auth().user(fbId) == null || file == null || file.length == 0) return code("201", null);
        return code("200", add(fbId, request.str("sound_id", ""), request.str("description", ""), file));
    }

    /** One page (the page field, 1 when absent) of the videos of users the viewer has not blocked. */
    private Object feed(Request request) {
        String me = request.str("fb_id", "0");
        Set<String> blocked = auth().blocks.getOrDefault(me, new LinkedHashSet<>());
        List<JsonObject> shown = videos.stream()
                .filter(v -> !blocked.contains(str(v, "fb_id"))).collect(Collectors.toList());
        int from = (request.num("page", 1) - 1) * PAGE;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + PAGE, shown.size()); i++) {
            JsonObject item = describe(shown.get(i), me);
            JsonObject user = auth().user(str(item, "fb_id"));
            JsonObject info = new JsonObject();
            info.addProperty("profilePic", user == null ? "" : str(user, "profile_pic"));
            info.addProperty("username", user == null ? "" : "@" + str(user, "first_name").replace(" ", "").toLowerCase(Locale.ROOT));
            info.addProperty("firstName", user == null ? "" : str(user, "first_name"));
            item.add("userInfo", info);
            item.addProperty("fbId", str(item, "fb_id"));
            item.addProperty("followed", auth().following(me).contains(str(item, "fb_id")) ? "1" : "0");
            page.add(item);
        }
        return code("200", page);
    }

    /** The profile owner's videos with totals, as seen by my_fb_id. */
    private Object userVideos(Request request) {
        String owner = request.str("fb_id", "");
        String me = request.str("my_fb_id", "0");
        JsonObject user = auth().user(owner);
        if (user == null) return code("201", null);
        JsonArray list = new JsonArray();
        long totalLikes = 0;
        for (JsonObject video : videos) {
            if (!owner.equals(str(video, "fb_id"))) continue;
            list.add(describe(video, me));
            totalLikes += likes.getOrDefault(str(video, "id"), new LinkedHashSet<>()).size();
        }
        JsonObject info = new JsonObject();
        info.addProperty("profilePic", str(user, "profile_pic"));
        info.addProperty("firstName", str(user, "first_name"));
        info.addProperty("fbId", owner);
        JsonObject followStatus = new JsonObject();
        followStatus.addProperty("follow", auth().following(me).contains(owner) ? "1" : "0");
        JsonObject msg = new JsonObject();
        msg.addProperty("totalLikes", String.valueOf(totalLikes));
        msg.addProperty("totalFans", String.valueOf(auth().fans(owner).size()));
        msg.addProperty("totalFollowing", String.valueOf(auth().following(owner).size()));
        msg.add("userVideos", list);
        msg.add("userInfo", info);
        msg.add("followStatus", followStatus);
        JsonArray answer = new JsonArray();
        answer.add(msg);
        return code("200", answer);
    }

    /** A video as the lists show it to me: liked, counts and its sound. */
    private JsonObject describe(JsonObject video, String me) {
        JsonObject item = video.deepCopy();
        String id = str(video, "id");
        Set<String> fans = likes.getOrDefault(id, new LinkedHashSet<>());
        item.addProperty("liked", fans.contains(me) ? "1" : "0");
        JsonObject count = new JsonObject();
        count.addProperty("likeCount", String.valueOf(fans.size()));
        count.addProperty("videoCommentCount", String.valueOf(comments.getOrDefault(id, new ArrayList<>()).size()));
        item.add("count", count);
        JsonObject sound = sound(str(video, "sound_id"));
        if (sound == null) {
            // no sound was put under it: its own audio, as "original sound"
            JsonObject user = auth().user(str(video, "fb_id"));
            sound = new JsonObject();
            sound.addProperty("id", "0");
            sound.addProperty("soundName", "Original sound");
            sound.addProperty("description", user == null ? "" : str(user, "first_name"));
            sound.addProperty("thum", str(video, "thum"));
            JsonObject path = new JsonObject();
            path.addProperty("acc", str(video, "video"));
            sound.add("audioPath", path);
        }
        item.add("sound", sound);
        return item;
    }

    private Object like(Request request) {
        String fbId = request.str("fb_id", "");
        String videoId = request.str("video_id", "");
        if (auth().user(fbId) == null || video(videoId) == null) return code("201", null);
        Set<String> fans = likes.computeIfAbsent(videoId, k -> new LinkedHashSet<>());
        if ("1".equals(request.str("action"))) fans.add(fbId);
        else fans.remove(fbId);
        return code("200", null);
    }

    /** A video's comments, newest first. */
    private Object commentList(Request request) {
        String videoId = request.str("video_id", "");
        if (video(videoId) == null) return code("201", null);
        JsonArray list = new JsonArray();
        List<JsonObject> all = comments.getOrDefault(videoId, new ArrayList<>());
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject comment = all.get(i);
            JsonObject user = auth().user(str(comment, "fb_id"));
            JsonObject info = new JsonObject();
            info.addProperty("firstName", user == null ? "" : str(user, "first_name"));
            info.addProperty("profilePic", user == null ? "" : str(user, "profile_pic"));
            JsonObject item = new JsonObject();
            item.addProperty("commentId", String.valueOf(i + 1));
            item.addProperty("comments", str(comment, "comment"));
            item.addProperty("created", str(comment, "created"));
            item.add("userInfo", info);
            list.add(item);
        }
        return code("200", list);
    }

    private Object postComment(Request request) {
        String fbId = request.str("fb_id", "");
        String videoId = request.str("video_id", "");
        String text = request.str("comment", "").trim();
        if (auth().user(fbId) == null || video(videoId) == null || text.isEmpty()) return code("201", null);
        JsonObject comment = new JsonObject();
        comment.addProperty("fb_id", fbId);
        comment.addProperty("comment", text);
        comment.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        comments.computeIfAbsent(videoId, k -> new ArrayList<>()).add(comment);
        return code("200", null);
    }

    /** One page (page field) of the sounds, in one section. */
    private Object allSounds(Request request) {
        int from = (request.num("page", 1) - 1) * PAGE;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + PAGE, sounds.size()); i++) page.add(sounds.get(i));
        JsonObject section = new JsonObject();
        section.add("sectionsSounds", page);
        JsonArray msg = new JsonArray();
        msg.add(section);
        return code("200", msg);
    }

    /** The sounds whose name or description holds the keyword (any case). */
    private Object searchSounds(Request request) {
        String keyword = request.str("keyword", "").toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonObject sound : sounds) {
            if ((str(sound, "soundName") + " " + str(sound, "description")).toLowerCase(Locale.ROOT).contains(keyword))
                found.add(sound);
        }
        return code("200", found);
    }

    private JsonObject sound(String id) {
        return sounds.stream().filter(s -> str(s, "id").equals(id)).findFirst().orElse(null);
    }

    private JsonObject video(String id) {
        return videos.stream().filter(v -> str(v, "id").equals(id)).findFirst().orElse(null);
    }

    private static AuthApi auth() {
        return StubServer.api(AuthApi.class);
    }

    private static String code(String code, JsonElement msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        if (msg != null) answer.add("msg", msg);
        return answer.toString();
    }

    private static String str(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }
}
