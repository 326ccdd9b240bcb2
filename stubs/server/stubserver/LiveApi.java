/*
 * Reads the series, teams and fixtures from live.json once, at construction, and answers each
 * registered route with JSON built from them; most answers are wrapped as
 * {"status":true,"data":…}, and a match id that matches no fixture gets a 404 reply. On every
 * request each fixture is rebuilt as a Game, which replays its innings' ball tokens through
 * Innings to get scores, overs, player figures, fall of wickets and partnerships, then settles a
 * result from the team totals. List routes pick games by state or series, and per-match routes
 * hand one Game to a builder for the scorecard, live view, squads or info. Unlike a real live
 * feed, no route here changes the loaded data, so the same request gives the same answer every
 * time and a "Live" match stays on the same ball.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Stands in for the live-cricket data feed (…/API_KEY_PLACEHOLDER: seriesList, matchesBySeriesId,
 * recentMatches, scorecardByMatchId, pointsTable, liveMatch, squadByMatchId, matchInfo) and for the
 * app backend's two relays of it (liveMachesData, rapidapiMatches). What the feed's provider
 * supplies comes from data/live.json: series, teams with their squads, fixtures, odds, and each
 * innings ball by ball. Every answer is computed from those balls: scores, overs, run rates,
 * batting and bowling figures, fall of wickets, partnerships, results and points tables.
 * <p>
 * Balls are tokens: "0".."6" runs off the bat; "wd", "wdN" a wide (N more runs); "nb", "nbN" a
 * no-ball (N off the bat); "lbN", "bN" leg byes and byes; "W:b", "W:lbw", "W:cF", "W:stF", "W:roF"
 * a wicket (F = the fielder's place in the fielding squad). An innings' "bowlers" gives, over by
 * over, the bowler's place in the fielding squad. Batters go in in squad order.
 */
public class LiveApi extends Api {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
    private static final DateTimeFormatter DATE_WISE = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", Locale.US);

    public final List<JsonObject> series = new ArrayList<>();
    public final Map<Integer, JsonObject> teams = new LinkedHashMap<>();
    /** Fixtures with their innings (balls), in date order. */
    public final List<JsonObject> matches = new ArrayList<>();

    public LiveApi() {
        JsonObject data = JsonParser.parseString(StubServer.data("live.json")).getAsJsonObject();
        data.getAsJsonArray("series").forEach(s -> series.add(s.getAsJsonObject()));
        data.getAsJsonArray("teams").forEach(t -> teams.put(t.getAsJsonObject().get("id").getAsInt(), t.getAsJsonObject()));
        data.getAsJsonArray("matches").forEach(m -> matches.add(m.getAsJsonObject()));
    }

    @Override
    protected void register(Map<String, StubServer.Handler> routes) {
        routes.put("liveMachesData", request -> data(liveList()));
        routes.put("rapidapiMatches", request -> homeCards());
        routes.put("seriesList/API_KEY_PLACEHOLDER", request -> data(seriesList()));
        routes.put("matchesBySeriesId/API_KEY_PLACEHOLDER",
                request -> data(results(game -> game.series == request.num("series_id", 0), false)));
        routes.put("recentMatches/API_KEY_PLACEHOLDER", request -> data(results(game -> !game.result.isEmpty(), true)));
        routes.put("pointsTable/API_KEY_PLACEHOLDER", request -> data(pointsTable(request.num("series_id", 0))));
        routes.put("scorecardByMatchId/API_KEY_PLACEHOLDER", request -> answer(request, this::scorecard));
        routes.put("liveMatch/API_KEY_PLACEHOLDER", request -> answer(request, this::live));
        routes.put("squadByMatchId/API_KEY_PLACEHOLDER", request -> answer(request, this::squads));
        routes.put("matchInfo/API_KEY_PLACEHOLDER", request -> answer(request, this::info));
    }

    private static String data(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.add("data", data);
        return answer.toString();
    }

    private Object answer(Request request, Function<Game, JsonObject> part) {
        for (JsonObject match : matches) {
            if (match.get("id").getAsString().equals(request.str("match_id"))) return data(part.apply(new Game(match)));
        }
        return new StubServer.Reply(404, "{\"status\":false,\"msg\":\"no such match\"}");
    }

    private List<Game> games() {
        List<Game> games = new ArrayList<>();
        for (JsonObject match : matches) games.add(new Game(match));
        return games;
    }

    private String seriesName(int id) {
        for (JsonObject s : series) if (s.get("id").getAsInt() == id) return s.get("name").getAsString();
        return "";
    }

    // ---- lists

    private JsonArray liveList() {
        JsonArray list = new JsonArray();
        for (String state : new String[]{"Live", "Upcoming"}) {
            for (Game game : games()) {
                if (!game.state().equals(state)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("matchId", game.id);
                row.addProperty("matchTime", game.time);
                row.addProperty("matchDate", game.date.format(DAY));
                row.addProperty("series", seriesName(game.series));
                row.addProperty("matchStatus", state);
                row.addProperty("teamA", game.a.get("name").getAsString());
                row.addProperty("teamB", game.b.get("name").getAsString());
                row.addProperty("teamAImg", StubServer.url(game.a.get("logo").getAsString()));
                row.addProperty("teamBImg", StubServer.url(game.b.get("logo").getAsString()));
                row.addProperty("minRate", game.odds("minRate"));
                row.addProperty("maxRate", game.odds("maxRate"));
                list.add(row);
            }
        }
        return list;
    }

    /** Home cards: live matches, then those to come, then results, newest first. */
    private String homeCards() {
        JsonArray list = new JsonArray();
        List<Game> finished = new ArrayList<>();
        for (String state : new String[]{"Live", "Upcoming", "Result"}) {
            for (Game game : games()) {
                if (!game.state().equals(state)) continue;
                if (state.equals("Result")) {
                    finished.add(0, game);
                    continue;
                }
                list.add(card(game));
            }
        }
        finished.forEach(game -> list.add(card(game)));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "200");
        answer.add("msg", list);
        return answer.toString();
    }

    private JsonObject card(Game game) {
        JsonObject card = new JsonObject();
        for (String side : new String[]{"teamA", "teamB"}) {
            JsonObject team = side.equals("teamA") ? game.a : game.b;
            JsonObject t = new JsonObject();
            t.addProperty("logo", StubServer.url(team.get("logo").getAsString()));
            t.addProperty("name", team.get("name").getAsString());
            card.add(side, t);
        }
        card.addProperty("series", seriesName(game.series));
        card.addProperty("matchDate", game.date.format(DAY) + ", " + game.time);
        card.addProperty("shortText", game.line());
        card.addProperty("stadium", game.venue);
        card.addProperty("status", game.state());
        return card;
    }

    private JsonArray seriesList() {
        JsonArray list = new JsonArray();
        for (JsonObject s : series) {
            JsonObject row = new JsonObject();
            row.addProperty("series", s.get("name").getAsString());
            row.addProperty("seriesId", s.get("id").getAsInt());
            row.addProperty("seriesDate", s.get("date").getAsString());
            list.add(row);
        }
        return list;
    }

    private JsonArray results(Predicate<Game> which, boolean newestFirst) {
        List<Game> chosen = new ArrayList<>();
        for (Game game : games()) if (which.test(game)) chosen.add(newestFirst ? 0 : chosen.size(), game);
        JsonArray list = new JsonArray();
        for (Game game : chosen) {
            JsonObject row = new JsonObject();
            row.addProperty("matchId", game.id);
            row.addProperty("dateWise", game.date.format(DATE_WISE));
            row.addProperty("matchTime", game.time);
            row.addProperty("matchs", game.title);
            row.addProperty("series", seriesName(game.series));
            row.addProperty("result", game.line());
            row.addProperty("matchType", game.type);
            row.addProperty("teamA", game.a.get("name").getAsString());
            row.addProperty("teamB", game.b.get("name").getAsString());
            row.addProperty("teamAImg", StubServer.url(game.a.get("logo").getAsString()));
            row.addProperty("teamBImg", StubServer.url(game.b.get("logo").getAsString()));
            list.add(row);
        }
        return list;
    }

    /**
     * Two points a win, one for a tie or no result. Net run rate: runs scored per over less runs
     * conceded per over, an innings all out counting its full quota of overs.
     */
    private JsonArray pointsTable(int seriesId) {
        Map<Integer, int[]> rows = new LinkedHashMap<>(); // played, won, lost, no result, runs for, balls faced, runs against, balls bowled
        for (Game game : games()) {
            if (game.series != seriesId) continue;
            rows.putIfAbsent(game.a.get("id").getAsInt(), new int[8]);
            rows.putIfAbsent(game.b.get("id").getAsInt(), new int[8]);
            if (game.result.isEmpty()) continue;
            for (JsonObject team : new JsonObject[]{game.a, game.b}) {
                int[] row = rows.get(team.get("id").getAsInt());
                row[0]++;
                if (game.winner == null) row[3]++;
                else if (game.winner == team) row[1]++;
                else row[2]++;
            }
            for (Innings innings : game.innings) {
                int balls = innings.wickets >= 10 && innings.overs != null ? innings.overs * 6 : innings.legal;
                int[] batting = rows.get(innings.batting.get("id").getAsInt());
                int[] bowling = rows.get(innings.bowling.get("id").getAsInt());
                batting[4] += innings.runs;
                batting[5] += balls;
                bowling[6] += innings.runs;
                bowling[7] += balls;
            }
        }
        List<JsonObject> table = new ArrayList<>();
        rows.forEach((id, row) -> {
            double nrr = (row[5] == 0 ? 0 : row[4] * 6.0 / row[5]) - (row[7] == 0 ? 0 : row[6] * 6.0 / row[7]);
            JsonObject line = new JsonObject();
            line.addProperty("teams", teams.get(id).get("name").getAsString());
            line.addProperty("p", String.valueOf(row[0]));
            line.addProperty("w", String.valueOf(row[1]));
            line.addProperty("l", String.valueOf(row[2]));
            line.addProperty("nr", String.valueOf(row[3]));
            line.addProperty("pts", String.valueOf(2 * row[1] + row[3]));
            line.addProperty("nrr", String.format(Locale.US, "%+.3f", nrr));
            table.add(line);
        });
        table.sort(Comparator.comparingInt((JsonObject line) -> -line.get("pts").getAsInt())
                .thenComparingDouble(line -> -Double.parseDouble(line.get("nrr").getAsString())));
        JsonArray list = new JsonArray();
        table.forEach(list::add);
        return list;
    }

    // ---- one match

    private JsonObject scorecard(Game game) {
        JsonObject cards = new JsonObject();
        for (int i = 0; i < game.innings.size(); i++) {
            Innings innings = game.innings.get(i);
            JsonObject one = new JsonObject();
            JsonObject team = new JsonObject();
            team.addProperty("name", innings.batting.get("name").getAsString());
            team.addProperty("score", String.valueOf(innings.runs));
            team.addProperty("wicket", String.valueOf(innings.wickets));
            team.addProperty("over", innings.over());
            team.addProperty("extras", innings.extras());
            one.add("team", team);
            JsonArray batsmen = new JsonArray();
            for (Batter batter : innings.batters) batsmen.add(batter.json(batter.out.isEmpty() ? "not out" : batter.out));
            one.add("batsman", batsmen);
            JsonArray bowlers = new JsonArray();
            innings.bowlers.forEach(bowler -> bowlers.add(bowler.json()));
            one.add("bolwer", bowlers);
            JsonArray fall = new JsonArray();
            innings.fall.forEach(fall::add);
            one.add("fallwicket", fall);
            JsonArray partnerships = new JsonArray();
            innings.partnerships().forEach(partnerships::add);
            one.add("partnership", partnerships);
            cards.add(String.valueOf(i + 1), one);
        }
        JsonObject data = new JsonObject();
        data.addProperty("result", game.result);
        data.add("scorecard", cards);
        return data;
    }

    private JsonObject live(Game game) {
        JsonObject data = new JsonObject();
        data.addProperty("teamAId", game.a.get("id").getAsInt());
        data.addProperty("teamBId", game.b.get("id").getAsInt());
        data.addProperty("teamAImg", StubServer.url(game.a.get("logo").getAsString()));
        data.addProperty("teamBImg", StubServer.url(game.b.get("logo").getAsString()));
        data.addProperty("teamAShort", game.a.get("short").getAsString());
        data.addProperty("teamBShort", game.b.get("short").getAsString());
        data.addProperty("teamAScores", game.scores(game.a, false));
        data.addProperty("teamBScores", game.scores(game.b, false));
        data.addProperty("teamAOver", game.scores(game.a, true));
        data.addProperty("teamBOver", game.scores(game.b, true));
        data.addProperty("currentInning", game.innings.size());
        data.addProperty("result", game.result);
        data.addProperty("toss", game.toss());
        for (String odds : new String[]{"favTeam", "minRate", "maxRate", "sOvr", "sMin", "sMax", "lambi_ovr", "lambi_min", "lambi_max"}) {
            data.addProperty(odds, game.result.isEmpty() ? game.odds(odds) : "");
        }
        data.add("last36ball", new JsonArray());
        if (game.innings.isEmpty()) {
            data.addProperty("firstCircle", "Starts at " + game.time);
            data.addProperty("secondCircle", "");
            return data;
        }
        Innings innings = game.innings.get(game.innings.size() - 1);
        data.addProperty("battingTeam", innings.batting.get("id").getAsInt());
        data.addProperty("ballingTeam", innings.bowling.get("id").getAsInt());
        data.addProperty("firstCircle", innings.firstCircle());
        data.addProperty("currRate", rate(innings.runs, innings.legal));
        Integer target = game.target();
        if (target != null && innings.overs != null) {
            int need = Math.max(0, target - innings.runs);
            int left = innings.overs * 6 - innings.legal;
            data.addProperty("target", target);
            data.addProperty("runNeed", need);
            data.addProperty("ballRem", left);
            data.addProperty("rrRate", rate(need, left));
            data.addProperty("secondCircle", game.result.isEmpty()
                    ? innings.batting.get("short").getAsString() + " need " + need + " runs in " + left + " balls" : "");
        } else {
            data.addProperty("secondCircle", "");
        }
        List<String> last = innings.lastBalls;
        last.subList(Math.max(0, last.size() - 36), last.size()).forEach(data.getAsJsonArray("last36ball")::add);
        JsonObject partnership = new JsonObject();
        partnership.addProperty("run", innings.partnershipRuns);
        partnership.addProperty("ball", innings.partnershipBalls);
        data.add("partnership", partnership);
        data.addProperty("nextBatsman", innings.next < 11 ? innings.squad(innings.batting, innings.next) : "");
        if (innings.lastOut != null) {
            JsonObject wicket = new JsonObject();
            wicket.addProperty("player", innings.lastOut.name);
            wicket.addProperty("run", innings.lastOut.runs);
            wicket.addProperty("ball", innings.lastOut.balls);
            data.add("lastwicket", wicket);
        }
        JsonArray batsmen = new JsonArray();
        for (Batter batter : new Batter[]{innings.striker, innings.other}) if (batter != null) batsmen.add(batter.json(""));
        data.add("batsman", batsmen);
        if (innings.current != null) data.add("bolwer", innings.current.json());
        return data;
    }

    private JsonObject squads(Game game) {
        JsonObject data = new JsonObject();
        for (String side : new String[]{"teamA", "teamB"}) {
            JsonArray players = new JsonArray();
            for (JsonElement member : (side.equals("teamA") ? game.a : game.b).getAsJsonArray("squad")) {
                JsonObject player = new JsonObject();
                player.addProperty("name", member.getAsJsonArray().get(0).getAsString());
                player.addProperty("playRole", member.getAsJsonArray().get(1).getAsString());
                players.add(player);
            }
            JsonObject team = new JsonObject();
            team.add("player", players);
            data.add(side, team);
        }
        return data;
    }

    private JsonObject info(Game game) {
        JsonObject data = new JsonObject();
        data.addProperty("teamAImg", StubServer.url(game.a.get("logo").getAsString()));
        data.addProperty("teamBImg", StubServer.url(game.b.get("logo").getAsString()));
        data.addProperty("teamA", game.a.get("name").getAsString());
        data.addProperty("teamB", game.b.get("name").getAsString());
        data.addProperty("teamAShort", game.a.get("short").getAsString());
        data.addProperty("teamBShort", game.b.get("short").getAsString());
        data.addProperty("series", seriesName(game.series));
        data.addProperty("matchs", game.title);
        data.addProperty("matchTime", game.time);
        data.addProperty("matchDate", game.date.format(DAY));
        data.addProperty("venue", game.venue);
        data.addProperty("toss", game.toss());
        return data;
    }

    /** Runs per over of balls, two decimals. */
    static String rate(int runs, int balls) {
        return String.format(Locale.US, "%.2f", balls == 0 ? 0.0 : runs * 6.0 / balls);
    }

    // ---- replaying the balls

    /** A fixture and its innings replayed; result is "" while it is on or to come. */
    final class Game {
        final int id, series;
        final String title, type, time, venue;
        final LocalDate date;
        final JsonObject match, a, b;
        final List<Innings> innings = new ArrayList<>();
        final boolean abandoned;
        String result = "";
        JsonObject winner;

        Game(JsonObject match) {
            this.match = match;
            id = match.get("id").getAsInt();
            series = match.get("series").getAsInt();
            title = match.get("title").getAsString();
            type = match.get("type").getAsString();
            time = match.get("time").getAsString();
            venue = match.get("venue").getAsString();
            date = LocalDate.parse(match.get("date").getAsString());
            a = teams.get(match.get("teamA").getAsInt());
            b = teams.get(match.get("teamB").getAsInt());
            abandoned = match.has("abandoned") && match.get("abandoned").getAsBoolean();
            Integer overs = type.equals("T10") ? Integer.valueOf(10) : type.equals("T20") ? Integer.valueOf(20)
                    : type.equals("ODI") ? Integer.valueOf(50) : null;
            if (match.has("innings")) {
                JsonObject tossWinner = teams.get(match.get("toss").getAsInt());
                JsonObject other = tossWinner == a ? b : a;
                boolean bats = match.get("elected").getAsString().equals("bat");
                JsonObject first = bats ? tossWinner : other;
                JsonObject second = bats ? other : tossWinner;
                JsonArray list = match.getAsJsonArray("innings");
                for (int i = 0; i < list.size(); i++) {
                    JsonObject balls = list.get(i).getAsJsonObject();
                    innings.add(new Innings(i % 2 == 0 ? first : second, i % 2 == 0 ? second : first, overs,
                            balls.get("balls").getAsString(), balls.get("bowlers").getAsString()));
                }
            }
            decide(overs == null ? 4 : 2);
        }

        private void decide(int count) {
            if (abandoned) {
                result = "Match abandoned";
                return;
            }
            if (innings.size() < count) return;
            Innings last = innings.get(count - 1);
            int chasing = total(last.batting), setting = total(last.bowling);
            if (chasing > setting) {
                winner = last.batting;
                int wickets = 10 - last.wickets;
                result = last.batting.get("name").getAsString() + " won by " + wickets + (wickets == 1 ? " wicket" : " wickets");
            } else if (last.complete(target())) {
                if (chasing == setting) {
                    result = "Match tied";
                } else {
                    winner = last.bowling;
                    int runs = setting - chasing;
                    result = last.bowling.get("name").getAsString() + " won by " + runs + (runs == 1 ? " run" : " runs");
                }
            }
        }

        /** What the side batting in the last innings must reach, or null before that innings. */
        Integer target() {
            int count = type.equals("TEST") ? 4 : 2;
            if (innings.size() != count) return null;
            Innings last = innings.get(count - 1);
            return total(last.bowling) - (total(last.batting) - last.runs) + 1;
        }

        int total(JsonObject team) {
            int runs = 0;
            for (Innings i : innings) if (i.batting == team) runs += i.runs;
            return runs;
        }

        /** "runs-wickets" of the team's innings (joined by " & "), or their overs. */
        String scores(JsonObject team, boolean overs) {
            List<String> parts = new ArrayList<>();
            for (Innings i : innings) if (i.batting == team) parts.add(overs ? i.over() : i.runs + "-" + i.wickets);
            return parts.isEmpty() ? (overs ? "0.0" : "0-0") : String.join(" & ", parts);
        }

        String state() {
            return !result.isEmpty() ? "Result" : innings.isEmpty() ? "Upcoming" : "Live";
        }

        /** One line on the match: its result, the batting side's score, or when it starts. */
        String line() {
            if (!result.isEmpty()) return result;
            if (innings.isEmpty()) return "Starts at " + time;
            Innings now = innings.get(innings.size() - 1);
            return now.batting.get("short").getAsString() + " " + now.runs + "/" + now.wickets + " (" + now.over() + " ov)";
        }

        String toss() {
            if (!match.has("toss")) return "";
            return teams.get(match.get("toss").getAsInt()).get("name").getAsString() + " won the toss and chose to "
                    + match.get("elected").getAsString();
        }

        String odds(String name) {
            JsonObject odds = match.getAsJsonObject("odds");
            return odds != null && odds.has(name) ? odds.get(name).getAsString() : "";
        }
    }

    static final class Batter {
        final String name;
        int runs, balls, fours, sixes;
        String out = "";

        Batter(String name) {
            this.name = name;
        }

        JsonObject json(String outBy) {
            JsonObject json = new JsonObject();
            json.addProperty("name", name);
            json.addProperty("run", runs);
            json.addProperty("ball", balls);
            json.addProperty("fours", fours);
            json.addProperty("sixes", sixes);
            json.addProperty("strikeRate", String.format(Locale.US, "%.2f", balls == 0 ? 0.0 : runs * 100.0 / balls));
            json.addProperty("outBy", outBy);
            return json;
        }
    }

    static final class Bowler {
        final String name;
        int balls, runs, wickets, maidens, runsAtOverStart;

        Bowler(String name) {
            this.name = name;
        }

        JsonObject json() {
            JsonObject json = new JsonObject();
            json.addProperty("name", name);
            json.addProperty("over", balls / 6 + "." + balls % 6);
            json.addProperty("maiden", maidens);
            json.addProperty("run", runs);
            json.addProperty("wicket", wickets);
            json.addProperty("economy", rate(runs, balls));
            return json;
        }
    }

    /** One innings replayed from its ball tokens. */
    static final class Innings {
        final JsonObject batting, bowling;
        final Integer overs;
        int runs, wickets, legal, byes, legByes, wides, noBalls;
        final List<Batter> batters = new ArrayList<>();
        final List<Bowler> bowlers = new ArrayList<>();
        final List<JsonObject> fall = new ArrayList<>();
        private final List<JsonObject> partnerships = new ArrayList<>();
        final List<String> lastBalls = new ArrayList<>();
        Batter striker, other, lastOut;
        Bowler current;
        int next = 2, partnershipRuns, partnershipBalls;
        boolean overEnded;
        String lastToken = "";

        Innings(JsonObject batting, JsonObject bowling, Integer overs, String balls, String bowlerOrder) {
            this.batting = batting;
            this.bowling = bowling;
            this.overs = overs;
            striker = batter(squad(batting, 0));
            other = batter(squad(batting, 1));
            String[] order = bowlerOrder.trim().split("\\s+");
            for (String token : balls.trim().split("\\s+")) {
                if (!token.isEmpty()) ball(token, bowler(squad(bowling, Integer.parseInt(order[legal / 6]))));
            }
        }

        String squad(JsonObject team, int place) {
            return team.getAsJsonArray("squad").get(place).getAsJsonArray().get(0).getAsString();
        }

        private Batter batter(String name) {
            Batter batter = new Batter(name);
            batters.add(batter);
            return batter;
        }

        private Bowler bowler(String name) {
            for (Bowler bowler : bowlers) if (bowler.name.equals(name)) return bowler;
            Bowler bowler = new Bowler(name);
            bowlers.add(bowler);
            return bowler;
        }

        private void ball(String token, Bowler bowler) {
            current = bowler;
            if (legal % 6 == 0 && (overEnded || lastToken.isEmpty())) bowler.runsAtOverStart = bowler.runs;
            overEnded = false;
            boolean isLegal = true;
            int run = 0, ran = 0;
            if (token.startsWith("wd")) {
                int extra = 1 + number(token, 2);
                wides += extra;
                bowler.runs += extra;
                run = extra;
                ran = extra - 1;
                isLegal = false;
            } else if (token.startsWith("nb")) {
                int bat = number(token, 2);
                noBalls++;
                hit(bat);
                bowler.runs += 1 + bat;
                run = 1 + bat;
                ran = bat;
                isLegal = false;
            } else if (token.startsWith("lb") || token.startsWith("b")) {
                int extra = number(token, token.startsWith("lb") ? 2 : 1);
                if (token.startsWith("lb")) legByes += extra;
                else byes += extra;
                striker.balls++;
                run = extra;
                ran = extra;
            } else if (!token.startsWith("W")) {
                int bat = Integer.parseInt(token);
                hit(bat);
                striker.balls++;
                bowler.runs += bat;
                run = bat;
                ran = bat;
            }
            runs += run;
            partnershipRuns += run;
            if (isLegal) {
                legal++;
                bowler.balls++;
                partnershipBalls++;
            }
            if (token.startsWith("W")) wicket(token.substring(2), bowler);
            else if (ran % 2 == 1) swap();
            if (isLegal && legal % 6 == 0) {
                if (bowler.runs == bowler.runsAtOverStart) bowler.maidens++;
                overEnded = true;
                swap();
            }
            lastBalls.add(show(token));
            lastToken = token;
        }

        private void hit(int bat) {
            striker.runs += bat;
            if (bat == 4) striker.fours++;
            if (bat == 6) striker.sixes++;
        }

        private void wicket(String how, Bowler bowler) {
            striker.balls++;
            wickets++;
            String place = how.replaceAll("\\D", "");
            String fielder = place.isEmpty() ? "" : squad(bowling, Integer.parseInt(place));
            if (how.startsWith("ro")) {
                striker.out = "run out (" + fielder + ")";
            } else {
                bowler.wickets++;
                if (how.equals("b")) striker.out = "b " + bowler.name;
                else if (how.equals("lbw")) striker.out = "lbw b " + bowler.name;
                else if (how.startsWith("st")) striker.out = "st " + fielder + " b " + bowler.name;
                else striker.out = fielder.equals(bowler.name) ? "c & b " + bowler.name : "c " + fielder + " b " + bowler.name;
            }
            JsonObject fell = new JsonObject();
            fell.addProperty("player", striker.name);
            fell.addProperty("score", String.valueOf(runs));
            fell.addProperty("wicket", String.valueOf(wickets));
            fell.addProperty("over", over());
            fall.add(fell);
            partnerships.add(partnership());
            partnershipRuns = 0;
            partnershipBalls = 0;
            lastOut = striker;
            striker = next < 11 && wickets < 10 ? batter(squad(batting, next++)) : null;
        }

        private JsonObject partnership() {
            JsonObject pair = new JsonObject();
            pair.addProperty("playerA", striker == null ? "" : striker.name);
            pair.addProperty("playerB", other == null ? "" : other.name);
            pair.addProperty("run", String.valueOf(partnershipRuns));
            pair.addProperty("ball", String.valueOf(partnershipBalls));
            return pair;
        }

        /** The partnerships, the unbroken one last. */
        List<JsonObject> partnerships() {
            List<JsonObject> all = new ArrayList<>(partnerships);
            if (striker != null && other != null) all.add(partnership());
            return all;
        }

        private void swap() {
            Batter batter = striker;
            striker = other;
            other = batter;
        }

        private static int number(String token, int from) {
            return token.length() > from ? Integer.parseInt(token.substring(from)) : 0;
        }

        private static String show(String token) {
            if (token.startsWith("W")) return "W";
            if (token.startsWith("wd")) return (1 + number(token, 2)) + "wd";
            if (token.startsWith("nb")) return (1 + number(token, 2)) + "nb";
            if (token.startsWith("lb")) return number(token, 2) + "lb";
            if (token.startsWith("b")) return number(token, 1) + "b";
            return token;
        }

        /** The last ball in a word: "Over" when it ended one, else its runs or what it was. */
        String firstCircle() {
            if (overEnded) return "Over";
            if (lastToken.startsWith("W")) return "Wicket";
            if (lastToken.startsWith("wd")) return "Wide";
            if (lastToken.startsWith("nb")) return "No Ball";
            return lastToken.isEmpty() ? "0" : lastBalls.get(lastBalls.size() - 1).replaceAll("\\D", "");
        }

        boolean complete(Integer target) {
            return wickets >= 10 || overs != null && legal >= overs * 6 || target != null && runs >= target;
        }

        String over() {
            return legal / 6 + "." + legal % 6;
        }

        String extras() {
            return (byes + legByes + wides + noBalls) + " (b " + byes + ", lb " + legByes + ", w " + wides + ", nb " + noBalls + ")";
        }
    }
}
