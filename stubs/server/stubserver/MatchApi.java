/*
 * Answers named requests from an in-memory match store: register maps each route name to a
 * handler, which reads the Request and returns a JSON object carrying a code, or a
 * StubServer.Reply 404 when a scorecard or summary names no stored match. Matches and series sit
 * in insertion-ordered maps whose ids come from one counter, so a series and its matches take
 * consecutive ids. The lists keep matches that pass a route predicate and a team-name filter, put
 * the newest first and return pages of ten. Scorecards, summaries, results and series wins are
 * rebuilt on each call by running each side's stored balls through Innings.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stands in for the app's own match backend (indexV1.php: addMatch, createMatch, addBallToBall,
 * listBallToBall, matchList, userMatchList, teamMatchList, seriesList, seriesMatchs, deleteSeries,
 * scorePad, summery, and userGround: the grounds matches were played on). Each match keeps the
 * ScorePad the scorer last uploaded; lists, scorecards and summaries are computed from its balls,
 * reading the ball codes as the app writes them: balltype "" legal, LB, BYE, WB, NBS (no-ball, runs
 * off the bat), NBB/NBL/NBN; runExtra holds the penalty for WB and NB*; outType B, C, H, S or R.
 */
public class MatchApi extends Api {

    private static final int PAGE = 10;

    /** Matches by id: owner fbId, date, time, matchType, seriesId, ground, team ids, status, scorePad. */
    public final Map<String, JsonObject> matches = new LinkedHashMap<>();
    /** Series by id: owner fbId, date, matchType, numOfMatches, team names and ids. */
    public final Map<String, JsonObject> series = new LinkedHashMap<>();
    private int nextId = 101;

    @Override
    protected void register(Map<String, StubServer.Handler> routes) {
        routes.put("addMatch", r -> created(create(r, r.str("teamA", ""), r.str("teamB", ""), null, null)));
        routes.put("createMatch", this::createMatch);
        routes.put("addBallToBall", this::addBallToBall);
        routes.put("listBallToBall", this::listBallToBall);
        routes.put("matchList", r -> list(r, m -> !"my".equals(r.str("type")) || m.get("fbId").getAsString().equals(r.str("fb_id", ""))));
        routes.put("userMatchList", r -> list(r, m -> m.get("fbId").getAsString().equals(r.str("fb_id", "")) || plays(m, r.str("fb_id", ""))));
        routes.put("teamMatchList", r -> list(r, m -> r.str("teamId", "-").equals(str(m, "teamAId")) || r.str("teamId", "-").equals(str(m, "teamBId"))));
        routes.put("seriesMatchs", r -> list(r, m -> r.str("seriesId", "-").equals(str(m, "seriesId"))));
        routes.put("seriesList", this::seriesList);
        routes.put("deleteSeries", this::deleteSeries);
        routes.put("scorePad", this::scoreCard);
        routes.put("summery", this::summary);
        routes.put("userGround", r -> {
            JsonArray grounds = new JsonArray();
            for (JsonObject m : matches.values()) {
                if (!str(m, "ground").isEmpty() && !grounds.contains(m.get("ground"))) grounds.add(m.get("ground"));
            }
            JsonObject reply = code("200");
            reply.add("msg", grounds);
            return reply;
        });
    }

    // ---- creating and scoring ----

    /** A team match: the names and squads come from the teams. */
    private Object createMatch(Request r) {
        String teamA = teamName(r.str("teamA")), teamB = teamName(r.str("teamB"));
        if (teamA == null || teamB == null) return code("201");
        return created(create(r, teamA, teamB, r.str("teamA"), r.str("teamB")));
    }

    private String teamName(String teamId) {
        return StubServer.api(TeamApi.class).teamName(teamId);
    }

    private JsonArray squad(String teamId) {
        return StubServer.api(TeamApi.class).squad(teamId);
    }

    private JsonObject created(JsonObject match) {
        JsonObject reply = code("200");
        reply.add("scorePad", match.get("scorePad"));
        return reply;
    }

    /** Makes the match (and, for a series, the series with its other matches, scheduled). */
    private JsonObject create(Request r, String teamA, String teamB, String teamAId, String teamBId) {
        String matchType = r.str("matchType", "QS");
        String seriesId = null;
        int count = matchType.endsWith("C") ? Math.max(1, r.num("numOfMatches", 2)) : 1;
        if (count > 1 || matchType.endsWith("C")) {
            seriesId = String.valueOf(nextId++);
            JsonObject s = new JsonObject();
            s.addProperty("id", seriesId);
            s.addProperty("fbId", r.str("fb_id", ""));
            s.addProperty("date", r.str("matchDate", today()));
            s.addProperty("matchType", matchType);
            s.addProperty("numOfMatches", String.valueOf(count));
            s.addProperty("teamA", teamA);
            s.addProperty("teamB", teamB);
            series.put(seriesId, s);
        }
        JsonObject first = null;
        for (int i = 0; i < count; i++) {
            JsonObject m = new JsonObject();
            String id = String.valueOf(nextId++);
            m.addProperty("id", id);
            m.addProperty("fbId", r.str("fb_id", ""));
            m.addProperty("date", r.str("matchDate", today()));
            m.addProperty("time", r.str("matchTime", LocalTime.now().format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US))));
            m.addProperty("matchType", matchType);
            m.addProperty("ground", r.str("groundName", ""));
            if (seriesId != null) m.addProperty("seriesId", seriesId);
            if (teamAId != null) {
                m.addProperty("teamAId", teamAId);
                m.addProperty("teamBId", teamBId);
            }
            JsonObject info = new JsonObject();
            info.addProperty("matchId", id);
            info.addProperty("teamA", teamA);
            info.addProperty("teamB", teamB);
            info.addProperty("matchDate", str(m, "date"));
            info.addProperty("matchType", matchType);
            info.addProperty("inningId", i == 0 ? r.str("inningId", "A") : "A");
            info.addProperty("tossWon", i == 0 ? r.str("tossWon", "") : "");
            info.addProperty("tossOpted", i == 0 ? r.str("tossOpted", "") : "");
            info.addProperty("over", String.valueOf(r.num("over", 0)));
            info.addProperty("noBallRun", r.str("noBallRun", "Y"));
            info.addProperty("wideBallRun", r.str("wideBallRun", "Y"));
            info.addProperty("ballType", r.str("ballType", "T"));
            info.addProperty("matchStatus", info.get("tossWon").getAsString().isEmpty() ? 2 : 1);
            JsonObject pad = new JsonObject();
            pad.add("matchInfo", info);
            pad.add("ballsA", new JsonArray());
            pad.add("ballsB", new JsonArray());
            pad.add("teamAplayer", teamAId == null ? new JsonArray() : squad(teamAId));
            pad.add("teamBplayer", teamAId == null ? new JsonArray() : squad(teamBId));
            m.add("scorePad", pad);
            m.addProperty("status", info.get("matchStatus").getAsInt());
            matches.put(id, m);
            if (first == null) first = m;
        }
        return first;
    }

    /** Keeps the uploaded ScorePad; its matchStatus (1 live, 0 completed) becomes the match's. */
    private Object addBallToBall(Request r) {
        JsonObject pad = JsonParser.parseString(r.str("match_data", "{}")).getAsJsonObject();
        JsonObject m = matches.get(str(pad.getAsJsonObject("matchInfo"), "matchId"));
        if (m == null) return code("201");
        JsonObject old = m.getAsJsonObject("scorePad");
        for (String squad : new String[]{"teamAplayer", "teamBplayer"}) {
            if (!pad.has(squad) || pad.get(squad).isJsonNull()) pad.add(squad, old.get(squad));
        }
        m.add("scorePad", pad);
        m.addProperty("status", pad.getAsJsonObject("matchInfo").has("matchStatus") ? pad.getAsJsonObject("matchInfo").get("matchStatus").getAsInt() : 1);
        return created(m);
    }

    /** status 0 deletes the match, 1 hands its ScorePad back to resume scoring. */
    private Object listBallToBall(Request r) {
        JsonObject m = matches.get(r.str("matchId", ""));
        if (m == null) return code("201");
        if (r.num("status", 1) == 0) {
            if (m.get("fbId").getAsString().equals(r.str("fb_id", ""))) matches.remove(str(m, "id"));
            return code("202");
        }
        return created(m);
    }

    // ---- lists ----

    private Object list(Request r, Predicate<JsonObject> which) {
        List<JsonObject> found = new ArrayList<>();
        String filter = r.str("filter", "").toLowerCase(Locale.US);
        for (JsonObject m : matches.values()) {
            JsonObject info = m.getAsJsonObject("scorePad").getAsJsonObject("matchInfo");
            if (which.test(m) && (str(info, "teamA") + " " + str(info, "teamB")).toLowerCase(Locale.US).contains(filter)) {
                found.add(0, m);
            }
        }
        JsonArray msg = new JsonArray();
        for (JsonObject m : page(found, r.num("page", 1))) msg.add(details(m, r.str("fb_id")));
        JsonObject reply = code("200");
        reply.add("msg", msg);
        return reply;
    }

    private boolean plays(JsonObject m, String playerId) {
        JsonObject pad = m.getAsJsonObject("scorePad");
        for (String squad : new String[]{"teamAplayer", "teamBplayer"}) {
            for (JsonElement p : array(pad, squad)) {
                if (playerId.equals(str(p.getAsJsonObject(), "id"))) return true;
            }
        }
        return false;
    }

    private Object seriesList(Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : series.values()) {
            if (s.get("fbId").getAsString().equals(r.str("fb_id", ""))) found.add(0, s);
        }
        JsonArray msg = new JsonArray();
        for (JsonObject s : page(found, r.num("page", 1))) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"id", "date", "matchType", "numOfMatches"}) row.add(k, s.get(k));
            row.addProperty("isAdmin", 1);
            int[] wins = new int[2];
            for (JsonObject m : matches.values()) {
                if (!str(s, "id").equals(str(m, "seriesId")) || m.get("status").getAsInt() != 0) continue;
                Innings a = innings(m, "A"), b = innings(m, "B");
                if (a.runs != b.runs) wins[a.runs > b.runs ? 0 : 1]++;
            }
            for (int i = 0; i < 2; i++) {
                JsonObject team = new JsonObject();
                team.addProperty("name", str(s, i == 0 ? "teamA" : "teamB"));
                team.addProperty("win", wins[i]);
                team.addProperty("logo", "");
                row.add(i == 0 ? "teamA" : "teamB", team);
            }
            msg.add(row);
        }
        JsonObject reply = code("200");
        reply.add("msg", msg);
        return reply;
    }

    private Object deleteSeries(Request r) {
        JsonObject s = series.get(r.str("seriesId", ""));
        if (s == null || !s.get("fbId").getAsString().equals(r.str("fb_id", ""))) return code("201");
        series.remove(str(s, "id"));
        matches.values().removeIf(m -> str(s, "id").equals(str(m, "seriesId")));
        return code("200");
    }

    /** The match as the lists, headers and info tab read it (Matches.Msg). */
    public JsonObject details(JsonObject m, String fbId) {
        JsonObject info = m.getAsJsonObject("scorePad").getAsJsonObject("matchInfo");
        JsonObject d = new JsonObject();
        d.add("id", m.get("id"));
        d.add("date", m.get("date"));
        d.add("time", m.get("time"));
        d.add("matchType", m.get("matchType"));
        if (fbId != null) d.addProperty("admin", m.get("fbId").getAsString().equals(fbId) ? 1 : 0);
        d.add("status", m.get("status"));
        d.addProperty("tossWonBy", str(info, "tossWon"));
        d.addProperty("tossOpted", str(info, "tossOpted"));
        d.addProperty("wideBallRun", str(info, "wideBallRun"));
        d.addProperty("noBallRun", str(info, "noBallRun"));
        d.addProperty("ballType", str(info, "ballType"));
        d.add("location", m.get("ground"));
        JsonObject pad = m.getAsJsonObject("scorePad");
        // Wickets that end an innings: the smaller squad less one (no squads in a quick match).
        int outs = Math.max(0, Math.min(array(pad, "teamAplayer").size(), array(pad, "teamBplayer").size()) - 1);
        for (String side : new String[]{"A", "B"}) {
            Innings in = innings(m, side);
            JsonObject team = new JsonObject();
            team.addProperty("name", str(info, "team" + side));
            team.addProperty("run", String.valueOf(in.runs));
            team.addProperty("wicket", String.valueOf(in.wickets));
            team.addProperty("over", in.overs());
            team.addProperty("totalPlayers", outs);
            team.addProperty("ballCount", String.valueOf(in.balls.size()));
            JsonArray names = new JsonArray();
            for (JsonElement p : array(pad, "team" + side + "player")) names.add(str(p.getAsJsonObject(), "name"));
            team.add("players", names);
            d.add("team" + side, team);
        }
        return d;
    }

    // ---- scorecard and summary ----

    private Object scoreCard(Request r) {
        JsonObject m = matches.get(r.str("matchId", ""));
        if (m == null) return new StubServer.Reply(404, "no such match");
        JsonObject msg = new JsonObject();
        msg.add("matchInfo", details(m, null));
        for (String side : new String[]{"A", "B"}) {
            Innings in = innings(m, side);
            JsonObject team = new JsonObject();
            team.add("inining", in.batting());
            team.add("bowling", in.bowling());
            team.add("fallOfWickets", in.fallOfWickets);
            JsonObject extra = new JsonObject();
            extra.addProperty("penalty", String.valueOf(in.extras));
            extra.addProperty("nb", String.valueOf(in.nb));
            extra.addProperty("wb", String.valueOf(in.wb));
            extra.addProperty("lb", String.valueOf(in.lb));
            team.add("extra", extra);
            JsonObject total = new JsonObject();
            total.addProperty("run", String.valueOf(in.runs));
            total.addProperty("wkts", String.valueOf(in.wickets));
            total.addProperty("over", in.overs());
            total.addProperty("runRate", String.format(Locale.US, "%.2f", in.legal == 0 ? 0.0 : in.runs * 6.0 / in.legal));
            team.add("total", total);
            msg.add("team" + side, team);
        }
        JsonObject reply = code("200");
        reply.add("msg", msg);
        return reply;
    }

    private Object summary(Request r) {
        JsonObject m = matches.get(r.str("matchId", ""));
        if (m == null) return new StubServer.Reply(404, "no such match");
        JsonObject info = m.getAsJsonObject("scorePad").getAsJsonObject("matchInfo");
        Innings a = innings(m, "A"), b = innings(m, "B");
        JsonObject msg = new JsonObject();
        msg.addProperty("status", String.valueOf(m.get("status").getAsInt()));
        msg.addProperty("result", result(m, a, b));
        List<JsonObject> batting = new ArrayList<>(), bowling = new ArrayList<>();
        for (Innings in : new Innings[]{a, b}) {
            for (JsonElement e : in.batting()) batting.add(e.getAsJsonObject());
            for (JsonElement e : in.bowling()) bowling.add(e.getAsJsonObject());
            JsonObject team = new JsonObject();
            team.addProperty("name", str(info, "team" + in.side));
            team.addProperty("run", String.valueOf(in.runs));
            team.addProperty("wkts", String.valueOf(in.wickets));
            team.addProperty("over", in.overs());
            msg.add("team" + in.side, team);
        }
        batting.sort(Comparator.comparingInt((JsonObject o) -> -o.get("r").getAsInt()));
        bowling.sort(Comparator.comparingInt((JsonObject o) -> -o.get("w").getAsInt()).thenComparingInt(o -> o.get("r").getAsInt()));
        msg.add("inining", toArray(batting));
        msg.add("bowling", toArray(bowling));
        // Man of the match: most runs plus 20 a wicket, over both sides.
        Map<String, int[]> impact = new LinkedHashMap<>();
        Map<String, String> teamOf = new LinkedHashMap<>();
        for (JsonObject o : batting) {
            impact.computeIfAbsent(str(o, "player"), k -> new int[1])[0] += o.get("r").getAsInt();
            teamOf.put(str(o, "player"), str(o, "teamName"));
        }
        for (JsonObject o : bowling) {
            impact.computeIfAbsent(str(o, "name"), k -> new int[1])[0] += 20 * o.get("w").getAsInt();
            teamOf.putIfAbsent(str(o, "name"), str(o, "teamName"));
        }
        String best = null;
        for (Map.Entry<String, int[]> e : impact.entrySet()) {
            if (best == null || e.getValue()[0] > impact.get(best)[0]) best = e.getKey();
        }
        if (best != null) {
            JsonObject mom = new JsonObject();
            mom.addProperty("playerName", best);
            mom.addProperty("playerOfTeam", teamOf.get(best));
            mom.addProperty("playerImage", image(m, best));
            msg.add("mofmatch", mom);
        }
        JsonObject reply = code("200");
        reply.add("msg", msg);
        return reply;
    }

    /** The result as the scorers word it; the side batting first comes from the toss. */
    private String result(JsonObject m, Innings a, Innings b) {
        JsonObject info = m.getAsJsonObject("scorePad").getAsJsonObject("matchInfo");
        if (m.get("status").getAsInt() != 0) return "";
        if (a.runs == b.runs) return "Match tie with " + a.runs + " runs";
        boolean aFirst = str(info, "tossWon").equalsIgnoreCase("A") == str(info, "tossOpted").equalsIgnoreCase("Bat");
        Innings first = aFirst ? a : b, second = aFirst ? b : a;
        if (first.runs > second.runs) {
            return str(info, "team" + first.side) + " won the match by " + (first.runs - second.runs) + " runs";
        }
        int outs = details(m, null).getAsJsonObject("teamA").get("totalPlayers").getAsInt() - second.wickets;
        return str(info, "team" + second.side) + (outs > 0 ? " won the match by " + outs + " wickets" : " has won the match");
    }

    private String image(JsonObject m, String name) {
        JsonObject pad = m.getAsJsonObject("scorePad");
        for (String squad : new String[]{"teamAplayer", "teamBplayer"}) {
            for (JsonElement p : array(pad, squad)) {
                if (name.equals(str(p.getAsJsonObject(), "name"))) return str(p.getAsJsonObject(), "image");
            }
        }
        return "";
    }

    /** One side's batting, read from its balls. */
    public Innings innings(JsonObject m, String side) {
        JsonObject pad = m.getAsJsonObject("scorePad");
        JsonObject info = pad.getAsJsonObject("matchInfo");
        return new Innings(side, array(pad, "balls" + side), str(info, side.equals("A") ? "teamA" : "teamB"), str(info, side.equals("A") ? "teamB" : "teamA"));
    }

    /** Totals and figures of one innings. */
    public static class Innings {
        final String side, batting, fielding;
        final List<JsonObject> balls = new ArrayList<>();
        public int runs, wickets, legal, extras, nb, wb, lb;
        final JsonArray fallOfWickets = new JsonArray();
        /** Batsmen and bowlers by id, in order of appearance: name, figures. */
        final Map<String, JsonObject> batsmen = new LinkedHashMap<>(), bowlers = new LinkedHashMap<>();

        Innings(String side, JsonArray list, String batting, String fielding) {
            this.side = side;
            this.batting = batting;
            this.fielding = fielding;
            Map<String, Map<Integer, int[]>> overs = new LinkedHashMap<>();
            for (JsonElement e : list) {
                JsonObject ball = e.getAsJsonObject();
                balls.add(ball);
                String type = str(ball, "balltype");
                boolean isLegal = !type.equalsIgnoreCase("WB") && !type.toUpperCase(Locale.US).contains("NB");
                int normal = num(ball, "runNormal"), extra = num(ball, "runExtra");
                int over = legal / 6;
                runs += normal + extra;
                extras += extra;
                if (type.equalsIgnoreCase("WB")) wb += extra;
                else if (type.toUpperCase(Locale.US).contains("NB")) nb += extra;
                else if (type.equalsIgnoreCase("LB")) lb += extra;
                JsonObject striker = batsman(str(ball, "strikerId"), str(ball, "strikerName"));
                batsman(str(ball, "nonStrikerId"), str(ball, "nonStrikerName"));
                striker.addProperty("r", striker.get("r").getAsInt() + normal);
                if (!type.equalsIgnoreCase("WB")) striker.addProperty("b", striker.get("b").getAsInt() + 1);
                if (type.isEmpty() || type.equalsIgnoreCase("NBS")) {
                    striker.addProperty("4s", striker.get("4s").getAsInt() + num(ball, "run4s"));
                    striker.addProperty("6s", striker.get("6s").getAsInt() + num(ball, "run6s"));
                }
                JsonObject bowler = bowlers.computeIfAbsent(str(ball, "bowlerId"), id -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", str(ball, "bowlerName"));
                    o.addProperty("balls", 0);
                    o.addProperty("r", 0);
                    o.addProperty("w", 0);
                    return o;
                });
                bowler.addProperty("r", bowler.get("r").getAsInt() + normal + extra);
                if (isLegal) bowler.addProperty("balls", bowler.get("balls").getAsInt() + 1);
                // Bowler's figures count the out-by player, as the scorers do.
                if (bowlersWicket(ball)) {
                    bowler.addProperty("w", bowler.get("w").getAsInt() + 1);
                }
                int[] thisOver = overs.computeIfAbsent(str(ball, "bowlerId"), k -> new LinkedHashMap<>()).computeIfAbsent(over, k -> new int[2]);
                thisOver[0] += isLegal ? 1 : 0;
                thisOver[1] += normal + extra;
                if (isLegal) legal++;
                if (!str(ball, "outType").isEmpty()) {
                    wickets++;
                    String outId = str(ball, "outPlayerId");
                    JsonObject out = batsmen.containsKey(outId) ? batsmen.get(outId) : striker;
                    out.addProperty("description", dismissal(ball));
                    out.addProperty("out", true);
                    JsonObject fall = new JsonObject();
                    fall.addProperty("player", str(out, "player"));
                    fall.addProperty("runs", runs + "-" + wickets);
                    fall.addProperty("ovs", overs());
                    fallOfWickets.add(fall);
                }
            }
            for (Map.Entry<String, Map<Integer, int[]>> e : overs.entrySet()) {
                int maidens = 0;
                for (int[] o : e.getValue().values()) maidens += o[0] == 6 && o[1] == 0 ? 1 : 0;
                bowlers.get(e.getKey()).addProperty("m", maidens);
            }
        }

        private JsonObject batsman(String id, String name) {
            return batsmen.computeIfAbsent(id, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("player", name);
                o.addProperty("r", 0);
                o.addProperty("b", 0);
                o.addProperty("4s", 0);
                o.addProperty("6s", 0);
                o.addProperty("description", "not out");
                return o;
            });
        }

        private static String dismissal(JsonObject ball) {
            String by = str(ball, "outByName");
            switch (str(ball, "outType").toUpperCase(Locale.US)) {
                case "B": return "b " + by;
                case "C": return "caught b " + by;
                case "H": return "hit wicket b " + by;
                case "S": return "st b " + by;
                case "R": return by.isEmpty() ? "run out" : "run out (" + by + ")";
                default: return "out";
            }
        }

        public String overs() {
            return legal / 6 + "." + legal % 6;
        }

        /** Batting rows: the pair at the crease on the last ball are S (striker) and NS. */
        public JsonArray batting() {
            JsonObject last = balls.isEmpty() ? null : balls.get(balls.size() - 1);
            JsonArray rows = new JsonArray();
            for (Map.Entry<String, JsonObject> e : batsmen.entrySet()) {
                JsonObject o = e.getValue();
                JsonObject row = new JsonObject();
                String status = "";
                if (!o.has("out") && last != null) {
                    status = e.getKey().equals(str(last, "strikerId")) ? "S" : e.getKey().equals(str(last, "nonStrikerId")) ? "NS" : "";
                }
                row.addProperty("status", status);
                for (String k : new String[]{"player", "r", "b", "4s", "6s", "description"}) row.add(k, o.get(k));
                int r = o.get("r").getAsInt(), b = o.get("b").getAsInt();
                row.addProperty("sr", String.format(Locale.US, "%.2f", b == 0 ? 0.0 : r * 100.0 / b));
                row.addProperty("teamName", batting);
                rows.add(row);
            }
            return rows;
        }

        public JsonArray bowling() {
            JsonArray rows = new JsonArray();
            for (JsonObject o : bowlers.values()) {
                int b = o.get("balls").getAsInt();
                JsonObject row = new JsonObject();
                row.add("name", o.get("name"));
                row.addProperty("o", b / 6 + "." + b % 6);
                row.add("m", o.get("m"));
                row.add("r", o.get("r"));
                row.add("w", o.get("w"));
                row.addProperty("e", String.format(Locale.US, "%.2f", b == 0 ? 0.0 : o.get("r").getAsInt() * 6.0 / b));
                row.addProperty("teamName", fielding);
                rows.add(row);
            }
            return rows;
        }
    }

    // ---- helpers ----

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE));
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private static JsonArray array(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    /** Whether the ball's out-by id is its bowler's, compared as numbers (the app sends 146 for "0146"). */
    static boolean bowlersWicket(JsonObject ball) {
        try {
            return Long.parseLong(str(ball, "outById")) == Long.parseLong(str(ball, "bowlerId"));
        } catch (NumberFormatException e) {
            return !str(ball, "outById").isEmpty() && str(ball, "outById").equals(str(ball, "bowlerId"));
        }
    }

    static String str(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static int num(JsonObject o, String name) {
        try {
            return Integer.parseInt(str(o, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject code(String code) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        return reply;
    }

    private static String today() {
        return LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }
}
