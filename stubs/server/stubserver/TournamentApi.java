/*
 * Serves four tournament routes from an in-memory map keyed by id, with new ids counted up from 1.
 * Listing and deleting only touch tournaments whose creatorId equals the request's fb_id. Creating
 * or updating gives code 201 when another tournament already has the same trimmed name, ignoring
 * case. The detail reply is rebuilt on each call from two sources: TeamApi's teams whose location
 * matches, and MatchApi's matches between those teams that have a non-empty winner and a date
 * inside the dd/MM/yyyy range, where an unparsable date counts as today. The points table gives 2
 * points a win and 1 a tie and ranks by points, then by net run rate (runs per six legal balls
 * scored minus conceded, with wides and no-balls not counted). That order seeds the knockout
 * pairs, first against last.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.TeamApi.code;
import static stubserver.TeamApi.list;
import static stubserver.TeamApi.num;
import static stubserver.TeamApi.str;

/**
 * Stands in for the app's own tournament backend (indexV1.php: getTournamentList, deleteTournament,
 * getTournament, createTournament). A tournament's teams are the teams of its location; its matches
 * are their completed team matches between its dates. The points table, top players and fixtures (rounds
 * seeded by the table) are computed from those matches' balls.
 */
public class TournamentApi extends Api {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /** Tournaments by id: name, location, image, startDate, endDate (dd/MM/yyyy), creatorId. */
    public final Map<String, JsonObject> tournaments = new LinkedHashMap<>();
    private int nextId = 1;

    @Override
    protected void register(Map<String, StubServer.Handler> routes) {
        routes.put("getTournamentList", this::tournamentList);
        routes.put("deleteTournament", r -> {
            JsonObject t = tournaments.get(r.str("tournamentId", "-"));
            if (t == null || !str(t, "creatorId").equals(r.str("fb_id", ""))) return code("201");
            tournaments.remove(str(t, "id"));
            return code("200");
        });
        routes.put("getTournament", this::tournament);
        routes.put("createTournament", this::createTournament);
    }

    private Object tournamentList(Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : tournaments.values()) {
            if (!str(t, "creatorId").equals(r.str("fb_id", ""))) continue;
            JsonObject msg = new JsonObject();
            for (String k : new String[]{"id", "name", "location", "image", "startDate", "endDate"}) msg.add(k, t.get(k));
            JsonArray team = new JsonArray();
            for (JsonObject each : teams(t)) team.add(each.get("id"));
            msg.add("team", team);
            LocalDate today = LocalDate.now();
            msg.addProperty("status", date(t, "endDate").isBefore(today) ? 0 : date(t, "startDate").isAfter(today) ? 1 : 2);
            found.add(0, msg);
        }
        return list("200", TeamApi.page(found, r.num("page", 1)));
    }

    /** Creates a tournament (no tournamentId) or updates one; a name another tournament has gives 201. */
    private Object createTournament(Request r) {
        String id = r.str("tournamentId", "");
        String name = r.str("name", "").trim();
        for (JsonObject other : tournaments.values()) {
            if (!str(other, "id").equals(id) && str(other, "name").equalsIgnoreCase(name)) return code("201");
        }
        JsonObject t = tournaments.get(id);
        if (t == null) {
            t = new JsonObject();
            t.addProperty("id", String.valueOf(nextId++));
            t.addProperty("creatorId", r.str("fb_id", ""));
            t.addProperty("image", "");
            tournaments.put(str(t, "id"), t);
        }
        t.addProperty("name", name);
        t.addProperty("location", r.str("location", ""));
        t.addProperty("startDate", r.str("startDate", ""));
        t.addProperty("endDate", r.str("endDate", ""));
        if (r.files.containsKey("image")) t.addProperty("image", StubServer.keepUpload(r.files.get("image")));
        return code("200");
    }

    private Object tournament(Request r) {
        JsonObject t = tournaments.get(r.str("id", "-"));
        if (t == null) return code("201");
        JsonObject tournament = new JsonObject();
        for (String k : new String[]{"id", "name", "location", "image", "startDate", "endDate"}) tournament.add(k, t.get(k));
        JsonObject msg = new JsonObject();
        msg.add("tournament", tournament);
        JsonArray teamsList = new JsonArray();
        for (JsonObject team : teams(t)) teamsList.add(team);
        msg.add("teamsList", teamsList);
        List<JsonObject> table = pointsTable(t);
        JsonArray points = new JsonArray();
        table.forEach(points::add);
        msg.add("pointsTable", points);
        msg.add("topPlayers", topPlayers(t));
        msg.add("tournamentQualifier", fixtures(table));
        JsonObject reply = code("200");
        reply.add("msg", msg);
        return reply;
    }

    /** The teams of the tournament's location, as the lists read them (Teams.Msg). */
    private List<JsonObject> teams(JsonObject t) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject team : StubServer.api(TeamApi.class).teams.values()) {
            if (str(team, "teamLocation").equalsIgnoreCase(str(t, "location"))) {
                JsonObject msg = new JsonObject();
                for (String k : new String[]{"id", "teamName", "teamLocation", "teamLogo", "creatorId"}) msg.add(k, team.get(k));
                msg.add("players", team.get("members").deepCopy());
                found.add(msg);
            }
        }
        return found;
    }

    /** Completed team matches between two of its teams, dated within the tournament. */
    private List<JsonObject> matches(JsonObject t) {
        List<String> ids = new ArrayList<>();
        for (JsonObject team : teams(t)) ids.add(str(team, "id"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : StubServer.api(MatchApi.class).matches.values()) {
            if (!ids.contains(str(m, "teamAId")) || !ids.contains(str(m, "teamBId")) || TeamApi.winner(m).isEmpty()) continue;
            LocalDate day = date(m, "date");
            if (!day.isBefore(date(t, "startDate")) && !day.isAfter(date(t, "endDate"))) found.add(m);
        }
        return found;
    }

    /** Played, won, lost, tied, 2 points a win and 1 a tie, net run rate; best first. */
    private List<JsonObject> pointsTable(JsonObject t) {
        Map<String, double[]> rows = new LinkedHashMap<>();
        for (JsonObject team : teams(t)) rows.put(str(team, "id"), new double[8]);
        for (JsonObject m : matches(t)) {
            String winner = TeamApi.winner(m);
            for (String side : new String[]{"A", "B"}) {
                String other = side.equals("A") ? "B" : "A";
                double[] row = rows.get(str(m, "team" + side + "Id"));
                row[0]++;
                row[winner.equals("T") ? 3 : winner.equals(side) ? 1 : 2]++;
                row[4] += TeamApi.runs(m, side);
                row[5] += legal(m, side);
                row[6] += TeamApi.runs(m, other);
                row[7] += legal(m, other);
            }
        }
        List<JsonObject> table = new ArrayList<>();
        for (Map.Entry<String, double[]> e : rows.entrySet()) {
            double[] row = e.getValue();
            double nrr = (row[5] == 0 ? 0 : row[4] * 6 / row[5]) - (row[7] == 0 ? 0 : row[6] * 6 / row[7]);
            JsonObject line = new JsonObject();
            line.addProperty("team", StubServer.api(TeamApi.class).teamName(e.getKey()));
            line.addProperty("m", String.valueOf((int) row[0]));
            line.addProperty("w", String.valueOf((int) row[1]));
            line.addProperty("l", String.valueOf((int) row[2]));
            line.addProperty("t", String.valueOf((int) row[3]));
            line.addProperty("pt", String.valueOf((int) (row[1] * 2 + row[3])));
            line.addProperty("nrr", String.format(java.util.Locale.US, "%+.3f", nrr));
            table.add(line);
        }
        table.sort((a, b) -> {
            int points = Integer.compare(num(b, "pt"), num(a, "pt"));
            return points != 0 ? points : Double.compare(Double.parseDouble(str(b, "nrr")), Double.parseDouble(str(a, "nrr")));
        });
        return table;
    }

    private static int legal(JsonObject m, String side) {
        int legal = 0;
        for (JsonElement b : m.getAsJsonObject("scorePad").getAsJsonArray("balls" + side)) {
            String type = str(b.getAsJsonObject(), "balltype").toUpperCase(java.util.Locale.US);
            legal += type.equals("WB") || type.contains("NB") ? 0 : 1;
        }
        return legal;
    }

    /** Most runs, wickets, fours and sixes over the tournament's matches (name, image, runCount). */
    private JsonObject topPlayers(JsonObject t) {
        Map<String, int[]> figures = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        for (JsonObject m : matches(t)) {
            for (String side : new String[]{"A", "B"}) {
                for (JsonElement e : m.getAsJsonObject("scorePad").getAsJsonArray("balls" + side)) {
                    JsonObject b = e.getAsJsonObject();
                    String type = str(b, "balltype").toUpperCase(java.util.Locale.US);
                    int[] batsman = figures.computeIfAbsent(str(b, "strikerId"), k -> new int[4]);
                    names.put(str(b, "strikerId"), str(b, "strikerName"));
                    batsman[0] += num(b, "runNormal");
                    if (type.isEmpty() || type.equals("NBS")) {
                        batsman[2] += num(b, "run4s");
                        batsman[3] += num(b, "run6s");
                    }
                    if (!str(b, "outType").isEmpty() && MatchApi.bowlersWicket(b)) {
                        figures.computeIfAbsent(str(b, "bowlerId"), k -> new int[4])[1]++;
                        names.put(str(b, "bowlerId"), str(b, "bowlerName"));
                    }
                }
            }
        }
        JsonObject top = new JsonObject();
        String[] keys = {"mostRun", "mostWickets", "mostFours", "mostSixes"};
        for (int i = 0; i < keys.length; i++) {
            String best = null;
            for (Map.Entry<String, int[]> e : figures.entrySet()) {
                if (e.getValue()[i] > 0 && (best == null || e.getValue()[i] > figures.get(best)[i])) best = e.getKey();
            }
            JsonObject player = new JsonObject();
            JsonObject known = best == null ? null : StubServer.api(TeamApi.class).player(best);
            player.addProperty("name", best == null ? "-" : known == null ? names.get(best) : str(known, "name"));
            player.addProperty("image", known == null ? "" : str(known, "playerImage"));
            player.addProperty("runCount", best == null ? "0" : String.valueOf(figures.get(best)[i]));
            top.add(keys[i], player);
        }
        return top;
    }

    /**
     * Knockout rounds seeded by the table: the final (1 v 2), semi-finals (1 v 4, 2 v 3) once there
     * are 4 teams, quarter-finals (1 v 8, 2 v 7, ...) once there are 8, and a qualifier round
     * pairing the teams below the eighth.
     */
    private static JsonObject fixtures(List<JsonObject> table) {
        JsonObject rounds = new JsonObject();
        rounds.add("qualifierRound", pairs(table.size() > 8 ? table.subList(8, table.size()) : new ArrayList<>()));
        rounds.add("quarterFinal", pairs(table.size() >= 8 ? table.subList(0, 8) : new ArrayList<>()));
        rounds.add("semifinals", pairs(table.size() >= 4 ? table.subList(0, 4) : new ArrayList<>()));
        rounds.add("final", pairs(table.size() >= 2 ? table.subList(0, 2) : new ArrayList<>()));
        return rounds;
    }

    /** First against last, second against second last, and so on. */
    private static JsonArray pairs(List<JsonObject> seeds) {
        JsonArray round = new JsonArray();
        for (int i = 0; i < seeds.size() / 2; i++) {
            JsonObject match = new JsonObject();
            match.add("teamA", seeds.get(i).get("team"));
            match.add("teamB", seeds.get(seeds.size() - 1 - i).get("team"));
            round.add(match);
        }
        return round;
    }

    private static LocalDate date(JsonObject o, String name) {
        try {
            return LocalDate.parse(str(o, name), DATE);
        } catch (RuntimeException e) {
            return LocalDate.now();
        }
    }
}
