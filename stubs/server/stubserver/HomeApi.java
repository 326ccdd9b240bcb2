package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the app's own home backend: the home feed (posts and polls its editors publish,
 * from data/home.json, with likes and votes kept here), poll voting, the "looking for" ground
 * posts (created, edited, closed and deleted here, listed with the app's filters), and the list
 * of places (data/home.json). The home feed's match cards are LiveApi's, grounds MatchApi's.
 */
public class HomeApi extends Api {

    static final int PAGE = 10;

    /** Feed items (Feeds.Msg names): id, flag (image/video/poll), title, description, image, … */
    public final List<JsonObject> feed = new ArrayList<>();
    /** Each poll's voters: poll id → (fb_id → option index). */
    public final Map<String, Map<String, Integer>> votes = new LinkedHashMap<>();
    /** "Looking for" posts (Posts.Msg names plus fb_id of the creator), newest last. */
    public final List<JsonObject> posts = new ArrayList<>();
    public final List<String> locations = new ArrayList<>();
    private int nextPostId = 1;

    public HomeApi() {
        // Feed items and places are read once, when this area is built, and no route adds to them,
        // so the feed changes while running only through the votes kept here.
        JsonObject data = JsonParser.parseString(StubServer.data("home.json")).getAsJsonObject();
        for (JsonElement item : data.getAsJsonArray("feed")) {
            JsonObject copy = item.getAsJsonObject().deepCopy();
            if (copy.has("image")) copy.addProperty("image", StubServer.url(copy.get("image").getAsString()));
            feed.add(copy);
        }
        for (JsonElement place : data.getAsJsonArray("locations")) locations.add(place.getAsString());
    }

    @Override
    protected void register(Map<String, StubServer.Handler> routes) {
        routes.put("homeFeed", this::homeFeed);
        routes.put("submit_polls", this::submitPoll);
        routes.put("userLocation", request -> strings(locations));
        routes.put("update_location", this::updateLocation);
        routes.put("lookingList", this::lookingList);
        routes.put("addLooking", this::addLooking);
        routes.put("statusLooking", this::statusLooking);
    }

    private static String code(String code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        return answer.toString();
    }

    private static String list(String name, List<JsonObject> items, String code) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.add(name, array);
        return answer.toString();
    }

    private static String strings(List<String> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "200");
        answer.add("msg", array);
        return answer.toString();
    }

    /** One page of the feed; page 1 starts with the "top" row (menu tiles, match cards) when there is any. */
    private Object homeFeed(Request request) {
        String fbId = request.str("fb_id", "0");
        int page = Math.max(1, request.num("page", 1));
        List<JsonObject> items = new ArrayList<>();
        if (page == 1 && !feed.isEmpty()) {
            JsonObject top = new JsonObject();
            top.addProperty("id", "top");
            top.addProperty("flag", "top");
            top.addProperty("isYoutube", "N");
            items.add(top);
        }
        for (int i = (page - 1) * PAGE; i < Math.min(feed.size(), page * PAGE); i++) {
            JsonObject item = feed.get(i).deepCopy();
            if ("poll".equals(item.get("flag").getAsString())) {
                Map<String, Integer> voters = votes.getOrDefault(item.get("id").getAsString(), new LinkedHashMap<>());
                JsonArray counts = new JsonArray();
                for (int option = 0; option < item.getAsJsonArray("option").size(); option++) {
                    final int o = option;
                    counts.add(voters.values().stream().filter(v -> v == o).count());
                }
                item.add("votes", counts);
                Integer mine = voters.get(fbId);
                item.addProperty("selectedPoll", mine == null ? "" : String.valueOf(mine));
            } else {
                item.addProperty("selectedPoll", "");
            }
            items.add(item);
        }
        return list("msg", items, "200");
    }

    /** A signed-in user's vote; voting again moves it. */
    private Object submitPoll(Request request) {
        String fbId = request.str("fb_id", "0");
        String pollId = request.str("pollsId", "");
        int option = request.num("selectPolls", -1);
        JsonObject poll = feed.stream().filter(i -> i.get("id").getAsString().equals(pollId)
                && "poll".equals(i.get("flag").getAsString())).findFirst().orElse(null);
        if (fbId.equals("0") || poll == null || option < 0 || option >= poll.getAsJsonArray("option").size()) {
            return code("201");
        }
        votes.computeIfAbsent(pollId, k -> new LinkedHashMap<>()).put(fbId, option);
        return code("200");
    }

    private Object updateLocation(Request request) {
        JsonObject user = StubServer.api(AuthApi.class).user(request.str("fb_id"));
        String location = request.str("location", "");
        if (user == null || !locations.contains(location)) return code("202");
        user.addProperty("location", location);
        return code("200");
    }

    /** "all": everyone's posts through the filter (type, ball types, places); "my": the caller's. */
    private Object lookingList(Request request) {
        String fbId = request.str("fb_id", "0");
        boolean mine = "my".equals(request.str("listType"));
        JsonObject filter = request.json().has("filter") ? request.json().getAsJsonObject("filter") : new JsonObject();
        String type = filter.has("type") ? filter.get("type").getAsString() : "";
        List<String> balls = strings(filter, "balltype");
        List<String> places = strings(filter, "location");
        List<JsonObject> found = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            JsonObject post = posts.get(i);
            if (mine ? !fbId.equals(post.get("fb_id").getAsString()) : !matches(post, type, balls, places)) continue;
            found.add(post);
        }
        int page = Math.max(1, request.num("page", 1));
        List<JsonObject> items = new ArrayList<>();
        for (int i = (page - 1) * PAGE; i < Math.min(found.size(), page * PAGE); i++) items.add(withCreator(found.get(i)));
        return list("msg", items, "200");
    }

    static boolean matches(JsonObject post, String type, List<String> balls, List<String> places) {
        if (!type.isEmpty() && !type.equals(post.get("type").getAsString())) return false;
        if (!places.isEmpty() && !places.contains(post.get("location").getAsString())) return false;
        if (balls.isEmpty()) return true;
        for (JsonElement ball : post.getAsJsonArray("balltype")) {
            if (balls.contains(ball.getAsString())) return true;
        }
        return false;
    }

    private static List<String> strings(JsonObject object, String name) {
        List<String> values = new ArrayList<>();
        if (object.has(name) && object.get(name).isJsonArray()) {
            for (JsonElement e : object.getAsJsonArray(name)) values.add(e.getAsString());
        }
        return values;
    }

    /** The post with creatorInfo (name, image, contact from the creator's user record). */
    private JsonObject withCreator(JsonObject post) {
        JsonObject copy = post.deepCopy();
        JsonObject user = StubServer.api(AuthApi.class).user(post.get("fb_id").getAsString());
        JsonObject creator = new JsonObject();
        creator.addProperty("name", field(user, "first_name", ""));
        creator.addProperty("image", field(user, "profile_pic", ""));
        creator.addProperty("contact", field(user, "mobile", post.get("fb_id").getAsString()));
        JsonArray contactType = new JsonArray();
        contactType.add(post.get("contacttype").getAsString());
        creator.add("contacttype", contactType);
        copy.add("creatorInfo", creator);
        copy.remove("contacttype");
        return copy;
    }

    private static String field(JsonObject user, String name, String otherwise) {
        return user != null && user.has(name) && !user.get(name).isJsonNull() ? user.get(name).getAsString() : otherwise;
    }

    /** Creates a post, or edits the caller's post with the given id; type and location must be valid. */
    private Object addLooking(Request request) {
        String fbId = request.str("fb_id", "0");
        if (StubServer.api(AuthApi.class).user(fbId) == null) return code("201");
        int type = request.num("type", 0);
        String location = request.str("location", "");
        if (type < 1 || type > 8 || !locations.contains(location)) return code("202");
        String id = request.str("id", "");
        JsonObject post = posts.stream().filter(p -> p.get("id").getAsString().equals(id)
                && p.get("fb_id").getAsString().equals(fbId)).findFirst().orElse(null);
        if (post == null) {
            if (!id.isEmpty()) return code("201");
            post = new JsonObject();
            post.addProperty("id", String.valueOf(nextPostId++));
            post.addProperty("fb_id", fbId);
            post.addProperty("status", 1);
            post.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
            posts.add(post);
        }
        post.addProperty("type", String.valueOf(type));
        post.addProperty("location", location);
        for (String field : new String[]{"groundName", "time", "role", "description"}) {
            post.addProperty(field, request.str(field, ""));
        }
        post.addProperty("contacttype", request.str("contacttype", "C"));
        JsonArray balls = new JsonArray();
        request.all("balltype").forEach(balls::add);
        post.add("balltype", balls);
        return code("200");
    }

    /** status 0 deletes the caller's post, 1 closes it (the app then shows it with status 0). */
    private Object statusLooking(Request request) {
        String fbId = request.str("fb_id", "0");
        String id = request.str("id", "");
        JsonObject post = posts.stream().filter(p -> p.get("id").getAsString().equals(id)
                && p.get("fb_id").getAsString().equals(fbId)).findFirst().orElse(null);
        if (post == null) return code("201");
        if (request.num("status", -1) == 0) posts.remove(post);
        else post.addProperty("status", 0);
        return code("200");
    }
}
