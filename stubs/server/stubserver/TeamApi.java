package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the app's own team and player backend (indexV1.php: teamList, createTeam,
 * getTeamProfile, removeTeamPlayer, myNetwork, findPlayer, searchPlayer, addPlayer, registerPlayer,
 * updateUserProfile, getPlayerProfile, challengeTeams). A player is known by the phone number (a
 * signed-in user's fb_id is the phone). Statistics are computed from the balls of the matches
 * MatchApi holds; in team matches the squads' ids are the players' phones. A member is verified once
 * getverifyOtp (AuthApi) accepts an OTP for the number.
 */
public class TeamApi extends Api {

    private static final int PAGE = 10;

    /** Teams by id: teamName, teamLocation, teamLogo, creatorId, members (phones), roles (phone: [role]). */
    public final Map<String, JsonObject> teams = new LinkedHashMap<>();
    /** Players registered by phone (Players.Msg: id, name, mobile, verified, playerImage, location). */
    public final Map<String, JsonObject> players = new LinkedHashMap<>();
    private int nextId = 1;

    @Override
    protected void register(Map<String, StubServer.Handler> routes) {
        routes.put("teamList", this::teamList);
        routes.put("createTeam", this::createTeam);
        routes.put("getTeamProfile", this::teamProfile);
        routes.put("removeTeamPlayer", r -> {
            JsonObject team = teams.get(r.str("teamId", "-"));
            if (team == null) return code("201");
            remove(team.getAsJsonArray("members"), r.str("playerId", ""));
            team.getAsJsonObject("roles").remove(r.str("playerId", ""));
            return list("200", new JsonArray());
        });
        routes.put("myNetwork", this::myNetwork);
        routes.put("findPlayer", r -> {
            JsonArray found = new JsonArray();
            JsonObject player = player(r.str("filter", ""));
            if (player != null) found.add(player);
            return list("200", found);
        });
        routes.put("searchPlayer", r -> list("200", page(matching(allPlayers(), r.str("filter", "")), r.num("page", 1))));
        routes.put("addPlayer", this::addPlayer);
        routes.put("registerPlayer", this::registerPlayer);
        routes.put("updateUserProfile", this::updateUserProfile);
        routes.put("getPlayerProfile", r -> {
            JsonObject msg = new JsonObject();
            msg.add("playerStats", playerStats(phone(r.str("profileId", ""))));
            JsonObject reply = code("200");
            reply.add("msg", msg);
            return reply;
        });
        routes.put("challengeTeams", this::challengeTeams);
        StubServer.Handler verify = routes.get("getverifyOtp");
        if (verify != null) {
            routes.put("getverifyOtp", r -> {
                Object answer = verify.handle(r);
                String json = answer instanceof String ? (String) answer : StubServer.GSON.toJson(answer);
                if (json.contains("\"code\":\"200\"") || json.contains("\"code\":200")) {
                    JsonObject player = player(r.str("mobile", ""));
                    if (player != null) {
                        player.addProperty("verified", "1");
                        players.put(phone(r.str("mobile", "")), player);
                    }
                }
                return answer;
            });
        }
    }

    // ---- teams ----

    private Object teamList(Request r) {
        String fbId = r.str("fb_id", "");
        String type = r.str("type", "all");
        String filter = r.str("filter", "").toLowerCase(Locale.US);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject team : teams.values()) {
            boolean mine = isMember(team, fbId);
            if (("my".equals(type) && !mine) || ("opponent".equals(type) && mine)) continue;
            if (str(team, "teamName").toLowerCase(Locale.US).contains(filter)) found.add(0, teamMsg(team));
        }
        return list("200", page(found, r.num("page", 1)));
    }

    /** The team as the lists read it (Teams.Msg). */
    private JsonObject teamMsg(JsonObject team) {
        JsonObject msg = new JsonObject();
        for (String k : new String[]{"id", "teamName", "teamLocation", "teamLogo", "creatorId"}) msg.add(k, team.get(k));
        String captain = holder(team, "Captain");
        msg.addProperty("captainId", captain);
        msg.addProperty("captainName", captain.isEmpty() ? "" : name(captain));
        msg.addProperty("creatorName", name(str(team, "creatorId")));
        msg.add("players", team.get("members").deepCopy());
        return msg;
    }

    /** Creates a team (teamId "") or updates one; a name another team has gives 201. */
    private Object createTeam(Request r) {
        String id = r.str("teamId", "");
        String name = r.str("team_name", "").trim();
        for (JsonObject other : teams.values()) {
            if (!str(other, "id").equals(id) && str(other, "teamName").equalsIgnoreCase(name)) return code("201");
        }
        JsonObject team = teams.get(id);
        if (team == null) {
            team = new JsonObject();
            team.addProperty("id", String.valueOf(nextId++));
            team.addProperty("creatorId", r.str("fb_id", ""));
            team.addProperty("teamLogo", "");
            team.add("members", new JsonArray());
            team.add("roles", new JsonObject());
            teams.put(str(team, "id"), team);
        }
        team.addProperty("teamName", name);
        team.addProperty("teamLocation", r.str("team_location", ""));
        if (r.files.containsKey("team_logo")) team.addProperty("teamLogo", StubServer.keepUpload(r.files.get("team_logo")));
        String me = phone(r.str("fb_id", ""));
        if ("1".equals(r.str("add_me")) && !contains(team.getAsJsonArray("members"), me)) {
            team.getAsJsonArray("members").add(me);
            team.getAsJsonObject("roles").add(me, roles("Admin"));
        }
        JsonObject msg = new JsonObject();
        for (String k : new String[]{"teamName", "teamLocation", "teamLogo"}) msg.add(k, team.get(k));
        JsonArray array = new JsonArray();
        array.add(msg);
        return list("200", array);
    }

    private Object teamProfile(Request r) {
        JsonObject team = teams.get(r.str("teamId", "-"));
        if (team == null) return list("201", new JsonArray());
        JsonObject msg = new JsonObject();
        msg.add("teamName", team.get("teamName"));
        JsonArray playerList = new JsonArray();
        for (JsonElement phone : team.getAsJsonArray("members")) {
            JsonObject p = member(phone.getAsString());
            JsonObject member = new JsonObject();
            member.addProperty("id", phone.getAsString());
            member.addProperty("phone", phone.getAsString());
            member.add("firstName", p.get("name"));
            member.add("location", p.get("location"));
            member.add("profilePic", p.get("playerImage"));
            member.add("verified", p.get("verified"));
            JsonElement roles = team.getAsJsonObject("roles").get(phone.getAsString());
            member.add("playingRole", roles == null ? new JsonArray() : roles.deepCopy());
            playerList.add(member);
        }
        msg.add("playerList", playerList);
        msg.add("teamStats", teamStats(str(team, "id")));
        JsonArray array = new JsonArray();
        array.add(msg);
        return list("200", array);
    }

    /** The team's roles are replaced; Captain and Admin stay with one member each, as the app keeps them. */
    private Object updateUserProfile(Request r) {
        String phone = phone(r.str("mobile", ""));
        JsonObject team = teams.get(r.str("teamId", "-"));
        if (team == null || !contains(team.getAsJsonArray("members"), phone)) return code("201");
        JsonArray roles = new JsonArray();
        for (String role : r.str("playingRole", "").split(",")) {
            if (role.trim().isEmpty()) continue;
            roles.add(role.trim());
            if (role.trim().equals("Captain") || role.trim().equals("Admin")) {
                for (Map.Entry<String, JsonElement> other : team.getAsJsonObject("roles").entrySet()) {
                    if (!other.getKey().equals(phone)) remove(other.getValue().getAsJsonArray(), role.trim());
                }
            }
        }
        team.getAsJsonObject("roles").add(phone, roles);
        JsonObject player = member(phone);
        if (!r.str("name", "").isEmpty() && players.containsKey(phone)) player.addProperty("name", r.str("name"));
        JsonArray array = new JsonArray();
        array.add(player);
        return list("200", array);
    }

    private Object challengeTeams(Request r) {
        String fbId = phone(r.str("fb_id", ""));
        List<String> places = r.all("location");
        String filter = r.str("filter", "").toLowerCase(Locale.US);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject team : teams.values()) {
            if (isMember(team, fbId) || !str(team, "teamName").toLowerCase(Locale.US).contains(filter)) continue;
            if (!places.isEmpty() && !places.contains(str(team, "teamLocation"))) continue;
            int[] record = record(str(team, "id"));
            JsonObject msg = new JsonObject();
            msg.add("id", team.get("id"));
            msg.add("teamName", team.get("teamName"));
            msg.add("teamLogo", team.get("teamLogo"));
            msg.add("location", team.get("teamLocation"));
            String captain = holder(team, "Captain");
            msg.addProperty("contact", captain.isEmpty() ? str(team, "creatorId") : captain);
            msg.addProperty("played", record[0]);
            msg.addProperty("won", String.valueOf(record[0] == 0 ? 0 : record[1] * 100 / record[0]));
            msg.addProperty("lastPlayed", lastPlayed(str(team, "id")));
            found.add(msg);
        }
        return list("200", page(found, r.num("page", 1)));
    }

    /** The team's name, or null when there is no such team (MatchApi names a team match's sides). */
    public String teamName(String teamId) {
        JsonObject team = teamId == null ? null : teams.get(teamId);
        return team == null ? null : str(team, "teamName");
    }

    /** The team's players as the team scorer reads them (Player: id, name, image; the id is the phone). */
    public JsonArray squad(String teamId) {
        JsonArray squad = new JsonArray();
        JsonObject team = teamId == null ? null : teams.get(teamId);
        if (team == null) return squad;
        for (JsonElement phone : team.getAsJsonArray("members")) {
            JsonObject p = member(phone.getAsString());
            JsonObject member = new JsonObject();
            member.addProperty("id", Long.valueOf(phone.getAsString().replaceAll("\\D", "")));
            member.add("name", p.get("name"));
            member.add("image", p.get("playerImage"));
            squad.add(member);
        }
        return squad;
    }

    // ---- players ----

    private Object myNetwork(Request r) {
        String me = phone(r.str("fb_id", ""));
        List<JsonObject> network = new ArrayList<>();
        List<String> seen = new ArrayList<>(Arrays.asList(me));
        for (JsonObject team : teams.values()) {
            if (!isMember(team, me)) continue;
            for (JsonElement phone : team.getAsJsonArray("members")) {
                if (seen.contains(phone.getAsString())) continue;
                seen.add(phone.getAsString());
                network.add(member(phone.getAsString()));
            }
        }
        return list("200", page(matching(network, r.str("filter", "")), r.num("page", 1)));
    }

    private Object addPlayer(Request r) {
        JsonObject team = teams.get(r.str("teamId", "-"));
        if (team == null) return code("201");
        for (String id : r.all("profileId")) {
            String phone = phone(id);
            if (player(phone) != null && !contains(team.getAsJsonArray("members"), phone)) {
                team.getAsJsonArray("members").add(phone);
            }
        }
        return list("200", new JsonArray());
    }

    /** A new player, unverified until an OTP is accepted; a known number answers its player. */
    private Object registerPlayer(Request r) {
        String phone = phone(r.str("mobile", ""));
        if (phone.length() < 10 || r.str("name", "").trim().isEmpty()) return code("201");
        JsonObject player = player(phone);
        if (player == null) {
            player = new JsonObject();
            player.addProperty("id", phone);
            player.addProperty("name", r.str("name").trim());
            player.addProperty("mobile", phone);
            player.addProperty("verified", "0");
            player.addProperty("playerImage", r.files.containsKey("player_image") ? StubServer.keepUpload(r.files.get("player_image")) : "");
            player.addProperty("location", "");
            players.put(phone, player);
        }
        JsonArray array = new JsonArray();
        array.add(player);
        return list("200", array);
    }

    /** The player with this phone: registered here, else a signed-in user (verified); null if none. */
    public JsonObject player(String number) {
        String phone = phone(number);
        if (players.containsKey(phone)) return players.get(phone);
        JsonObject user = StubServer.api(AuthApi.class).user(phone);
        if (user == null) return null;
        JsonObject player = new JsonObject();
        player.addProperty("id", phone);
        player.addProperty("name", str(user, "first_name"));
        player.addProperty("mobile", phone);
        player.addProperty("verified", "1");
        player.addProperty("playerImage", str(user, "profile_pic"));
        player.addProperty("location", str(user, "location"));
        return player;
    }

    /** A team member as a player; a number known nowhere else gets a bare player. */
    private JsonObject member(String phone) {
        JsonObject player = player(phone);
        if (player != null) return player;
        player = new JsonObject();
        player.addProperty("id", phone);
        player.addProperty("name", "");
        player.addProperty("mobile", phone);
        player.addProperty("verified", "0");
        player.addProperty("playerImage", "");
        player.addProperty("location", "");
        return player;
    }

    private List<JsonObject> allPlayers() {
        List<JsonObject> all = new ArrayList<>();
        for (String fbId : StubServer.api(AuthApi.class).users.keySet()) {
            if (!players.containsKey(phone(fbId)) && player(fbId) != null) all.add(player(fbId));
        }
        all.addAll(players.values());
        return all;
    }

    private static List<JsonObject> matching(List<JsonObject> list, String filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : list) {
            if (p != null && (str(p, "name").toLowerCase(Locale.US).contains(filter.toLowerCase(Locale.US)) || str(p, "mobile").contains(filter))) {
                found.add(p);
            }
        }
        return found;
    }

    private String name(String phone) {
        return str(member(phone), "name");
    }

    /** A number as the players are keyed: its last 10 digits (the whole text when shorter). */
    static String phone(String number) {
        String digits = number.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits.isEmpty() ? number : digits;
    }

    private boolean isMember(JsonObject team, String fbId) {
        return str(team, "creatorId").equals(fbId) || contains(team.getAsJsonArray("members"), phone(fbId));
    }

    /** The member holding this role, or "". */
    private static String holder(JsonObject team, String role) {
        for (Map.Entry<String, JsonElement> e : team.getAsJsonObject("roles").entrySet()) {
            if (contains(e.getValue().getAsJsonArray(), role)) return e.getKey();
        }
        return "";
    }

    // ---- statistics, from the balls of the stored matches ----

    private List<JsonObject> matchesOf(String teamId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : StubServer.api(MatchApi.class).matches.values()) {
            if (teamId.equals(str(m, "teamAId")) || teamId.equals(str(m, "teamBId"))) found.add(m);
        }
        return found;
    }

    /** Runs of one side of a match. */
    static int runs(JsonObject m, String side) {
        int runs = 0;
        for (JsonElement b : m.getAsJsonObject("scorePad").getAsJsonArray("balls" + side)) {
            runs += num(b.getAsJsonObject(), "runNormal") + num(b.getAsJsonObject(), "runExtra");
        }
        return runs;
    }

    /** "A" or "B" for the side that won a completed match, "T" for a tie, "" while not completed. */
    static String winner(JsonObject m) {
        if (m.get("status").getAsInt() != 0) return "";
        int a = runs(m, "A"), b = runs(m, "B");
        return a == b ? "T" : a > b ? "A" : "B";
    }

    /** Completed matches of the team: played, won, lost, tied. */
    private int[] record(String teamId) {
        int[] record = new int[4];
        for (JsonObject m : matchesOf(teamId)) {
            String winner = winner(m);
            if (winner.isEmpty()) continue;
            record[0]++;
            String side = teamId.equals(str(m, "teamAId")) ? "A" : "B";
            record[winner.equals("T") ? 3 : winner.equals(side) ? 1 : 2]++;
        }
        return record;
    }

    private String lastPlayed(String teamId) {
        String last = "";
        for (JsonObject m : matchesOf(teamId)) {
            if (!winner(m).isEmpty()) last = str(m, "date");
        }
        return last;
    }

    private JsonArray teamStats(String teamId) {
        int[] record = record(teamId);
        return stats("Matches", record[0], "Won", record[1], "Lost", record[2], "Tied", record[3],
                "Win %", record[0] == 0 ? 0 : record[1] * 100 / record[0]);
    }

    /** Batting, bowling, fielding and captain figures of one player (PlayerProfile.Msg.PlayerStats). */
    private JsonObject playerStats(String id) {
        int matches = 0, innings = 0, runs = 0, balls = 0, fours = 0, sixes = 0, highest = 0, outs = 0, fifties = 0;
        int bowled = 0, legal = 0, conceded = 0, wickets = 0, catches = 0, stumpings = 0, runOuts = 0;
        int led = 0, ledWon = 0, ledLost = 0;
        for (JsonObject m : StubServer.api(MatchApi.class).matches.values()) {
            boolean played = false;
            for (String side : new String[]{"A", "B"}) {
                int inningsRuns = -1;
                boolean bowledHere = false;
                for (JsonElement e : m.getAsJsonObject("scorePad").getAsJsonArray("balls" + side)) {
                    JsonObject b = e.getAsJsonObject();
                    String type = str(b, "balltype").toUpperCase(Locale.US);
                    boolean isLegal = !type.equals("WB") && !type.contains("NB");
                    if (id.equals(str(b, "strikerId")) || id.equals(str(b, "nonStrikerId"))) inningsRuns = Math.max(inningsRuns, 0);
                    if (id.equals(str(b, "strikerId"))) {
                        inningsRuns += num(b, "runNormal");
                        balls += type.equals("WB") ? 0 : 1;
                        if (type.isEmpty() || type.equals("NBS")) {
                            fours += num(b, "run4s");
                            sixes += num(b, "run6s");
                        }
                    }
                    if (!str(b, "outType").isEmpty() && (id.equals(str(b, "outPlayerId"))
                            || (str(b, "outPlayerId").isEmpty() && id.equals(str(b, "strikerId"))))) outs++;
                    if (id.equals(str(b, "bowlerId"))) {
                        bowledHere = true;
                        legal += isLegal ? 1 : 0;
                        conceded += num(b, "runNormal") + num(b, "runExtra");
                        if (!str(b, "outType").isEmpty() && id.equals(str(b, "outById"))) wickets++;
                    }
                    if (id.equals(str(b, "outById"))) {
                        String out = str(b, "outType").toUpperCase(Locale.US);
                        catches += out.equals("C") ? 1 : 0;
                        stumpings += out.equals("S") ? 1 : 0;
                        runOuts += out.equals("R") ? 1 : 0;
                    }
                }
                if (inningsRuns >= 0) {
                    innings++;
                    runs += inningsRuns;
                    highest = Math.max(highest, inningsRuns);
                    fifties += inningsRuns >= 50 ? 1 : 0;
                }
                bowled += bowledHere ? 1 : 0;
                played |= inningsRuns >= 0 || bowledHere || inSquad(m, side, id);
            }
            matches += played ? 1 : 0;
            for (String side : new String[]{"A", "B"}) {
                JsonObject team = teams.get(str(m, "team" + side + "Id"));
                if (team == null || !holder(team, "Captain").equals(id) || winner(m).isEmpty()) continue;
                led++;
                ledWon += winner(m).equals(side) ? 1 : 0;
                ledLost += !winner(m).equals(side) && !winner(m).equals("T") ? 1 : 0;
            }
        }
        JsonObject stats = new JsonObject();
        stats.add("batting", stats("Matches", matches, "Innings", innings, "Runs", runs, "Balls", balls,
                "Highest", highest, "Average", ratio(runs, outs, 1), "Strike Rate", ratio(runs * 100, balls, 1),
                "Fours", fours, "Sixes", sixes, "Fifties", fifties));
        stats.add("bowling", stats("Innings", bowled, "Overs", legal / 6 + "." + legal % 6, "Runs", conceded,
                "Wickets", wickets, "Economy", ratio(conceded * 6, legal, 1), "Average", ratio(conceded, wickets, 1)));
        stats.add("fielding", stats("Catches", catches, "Stumpings", stumpings, "Run Outs", runOuts));
        stats.add("captain", stats("Matches", led, "Won", ledWon, "Lost", ledLost));
        return stats;
    }

    private static boolean inSquad(JsonObject m, String side, String id) {
        JsonArray squad = m.getAsJsonObject("scorePad").getAsJsonArray("team" + side + "player");
        for (JsonElement p : squad == null ? new JsonArray() : squad) {
            if (id.equals(str(p.getAsJsonObject(), "id"))) return true;
        }
        return false;
    }

    private static String ratio(int a, int b, int scale) {
        return b == 0 ? "-" : String.format(Locale.US, "%." + scale + "f", (double) a / b);
    }

    /** Key/value rows from alternating keys and values. */
    static JsonArray stats(Object... pairs) {
        JsonArray rows = new JsonArray();
        for (int i = 0; i < pairs.length; i += 2) {
            JsonObject row = new JsonObject();
            row.addProperty("key", String.valueOf(pairs[i]));
            row.addProperty("value", String.valueOf(pairs[i + 1]));
            rows.add(row);
        }
        return rows;
    }

    // ---- helpers ----

    private static JsonArray roles(String... roles) {
        JsonArray array = new JsonArray();
        for (String role : roles) array.add(role);
        return array;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static void remove(JsonArray array, String value) {
        for (int i = array.size() - 1; i >= 0; i--) if (array.get(i).getAsString().equals(value)) array.remove(i);
    }

    static JsonArray page(List<JsonObject> all, int page) {
        JsonArray array = new JsonArray();
        for (int i = Math.max(0, (page - 1) * PAGE); i < Math.min(all.size(), page * PAGE); i++) array.add(all.get(i));
        return array;
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    static int num(JsonObject o, String name) {
        try {
            return o.get(name).getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static JsonObject code(String code) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        return reply;
    }

    static JsonObject list(String code, JsonArray msg) {
        JsonObject reply = code(code);
        reply.add("msg", msg);
        return reply;
    }
}
