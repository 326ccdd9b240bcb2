package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.seldadex.app.model.TotalQuestionQuestionsAttempted;
import com.seldadex.app.model.WithdrawPojo;
import com.seldadex.app.ui.quiz.model.Answer;
import com.seldadex.app.ui.quiz.model.Coins;
import com.seldadex.app.ui.quiz.model.Leaderboard;
import com.seldadex.app.ui.quiz.model.LiveScore;
import com.seldadex.app.ui.quiz.model.SignUpSignIn;
import com.seldadex.app.ui.quiz.model.Winnings;
import com.seldadex.app.ui.quiz.model.Withdraw;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stands in for the quiz backend: players, contests (from stubs/server/data/quiz.json, dated
 * around the moment the state is made), questions, submissions scored against the stored answers,
 * coins, rankings, time-slot rewards and the wallet (prizes of ended contests, less transfers).
 * No payment service: a transfer is recorded here once its OTP matches.
 */
public class QuizApi extends Api {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int PAGE = 10;

    /** A quiz player. */
    public static class User {
        public String userId, mobile, name, email = "", image = "", customerCode;
    }

    /** A contest, as the data file describes it, dated from now. */
    public static class Contest {
        public int id;
        public String title, description, entryFee, quizCoin;
        public int spots;
        public List<Integer> prizes = new ArrayList<>();
        public LocalDateTime start, end;
        public final Set<String> registered = new HashSet<>();
    }

    /** Coins a player got: from a quiz (quizId set), a reward slot or a referral. */
    public static class CoinEvent {
        public String userId;
        public Integer quizId;
        public int coins, right, answered;
        public LocalDateTime time = LocalDateTime.now();
    }

    public final JsonObject data = JsonParser.parseString(StubServer.data("quiz.json")).getAsJsonObject();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<Contest> contests = new ArrayList<>();
    public final List<CoinEvent> coinEvents = new ArrayList<>();
    /** Reward slots claimed, as "userId/date/slotId". */
    public final Set<String> claims = new HashSet<>();
    /** Withdrawals asked for, by orderId: phone, amount, otp. */
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** Transfers made, by mobile: the amounts. */
    public final Map<String, List<Double>> transfers = new HashMap<>();
    private final Random random = new Random();

    public QuizApi() {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        for (JsonElement e : data.getAsJsonArray("contests")) {
            JsonObject c = e.getAsJsonObject();
            Contest contest = new Contest();
            contest.id = contests.size() + 1;
            contest.title = c.get("title").getAsString();
            contest.description = c.get("description").getAsString();
            contest.entryFee = c.get("entry_fee").getAsString();
            contest.quizCoin = c.get("quiz_coin").getAsString();
            contest.spots = c.get("spots").getAsInt();
            for (JsonElement p : c.getAsJsonArray("prizes")) contest.prizes.add(p.getAsInt());
            contest.start = now.plusMinutes(c.get("start_minutes").getAsLong());
            contest.end = contest.start.plusMinutes(c.get("length_minutes").getAsLong());
            contests.add(contest);
        }
    }

    @Override
    protected void register(Map<String, StubServer.Handler> routes) {
        routes.put("users_register", this::usersRegister);
        routes.put("quizContest_new", this::quizList);
        routes.put("live_contest_questions_list", this::questions);
        routes.put("quiz_marks", r -> marks());
        routes.put("quiz_submit", this::submit);
        routes.put("mega_quiz_register", this::megaRegister);
        routes.put("leaderboard", this::leaderboard);
        routes.put("winnings", this::winnings);
        routes.put("live_score", r -> ranking(r, false));
        routes.put("past_score", r -> ranking(r, true));
        routes.put("totalAttemptQuestion", r -> totalQuestions());
        routes.put("add_coins", this::addCoins);
        routes.put("getactiveUserdays", r -> rewards(r.str("userId"), 1));
        routes.put("addactiveUserdays", this::claimReward);
        routes.put("getUserWalletAmount", this::walletPage);
        routes.put("paymentOtp", this::paymentOtp);
        routes.put("WalletTransfer.php", this::walletTransfer);
    }

    // --- players ---

    private Object usersRegister(Request r) {
        String mobile = r.str("mobile", "");
        SignUpSignIn reply = new SignUpSignIn();
        if (mobile.isEmpty()) return StubServer.GSON.toJsonTree(reply);
        User user = byMobile(mobile);
        if (user == null) {
            user = new User();
            user.userId = String.valueOf(users.size() + 1);
            user.mobile = mobile;
            user.customerCode = "QZ" + (1000 + users.size() + 1);
            users.put(user.userId, user);
            User referrer = byCode(r.str("referral_code", ""));
            if (referrer != null) addCoins(referrer.userId, data.get("referral_coins").getAsInt(), null);
        }
        if (!r.str("name", "").isEmpty()) user.name = r.str("name");
        if (!r.str("email", "").isEmpty()) user.email = r.str("email");
        if (!r.str("image", "").isEmpty()) user.image = r.str("image");
        return profile(user);
    }

    /** The player's profile with scores and wallet, as users_register and quiz_submit answer. */
    JsonObject profile(User user) {
        LocalDate today = LocalDate.now();
        JsonObject d = new JsonObject();
        d.addProperty("userId", user.userId);
        d.addProperty("name", user.name);
        d.addProperty("customerCode", user.customerCode);
        d.addProperty("image", user.image);
        d.addProperty("dailyScore", String.valueOf(coinsIn(user.userId, today, today)));
        d.addProperty("weeklyScore", String.valueOf(coinsIn(user.userId, weekStart(today), today)));
        d.addProperty("lastDayScore", String.valueOf(coinsIn(user.userId, today.minusDays(1), today.minusDays(1))));
        d.addProperty("lastWeekScore", String.valueOf(coinsIn(user.userId, weekStart(today).minusWeeks(1), weekStart(today).minusDays(1))));
        d.addProperty("coins", String.valueOf(coinsIn(user.userId, LocalDate.MIN, LocalDate.MAX)));
        d.addProperty("walletBalance", String.format(Locale.US, "%.2f", wallet(user)));
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        reply.add("data", d);
        return reply;
    }

    public User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    private User byCode(String code) {
        for (User u : users.values()) if (u.customerCode.equalsIgnoreCase(code)) return u;
        return null;
    }

    // --- contests and play ---

    private Object quizList(Request r) {
        LocalDateTime now = LocalDateTime.now();
        String userId = r.str("user_id", "");
        JsonArray love = new JsonArray();
        int live = 0;
        for (Contest c : contests) {
            Set<String> players = players(c);
            JsonObject q = new JsonObject();
            q.addProperty("id", c.id);
            q.addProperty("title", c.title);
            q.addProperty("image", StubServer.url("media/quiz.png"));
            q.addProperty("description", c.description);
            q.addProperty("entryFee", c.entryFee);
            q.addProperty("winningPrice", String.valueOf(c.prizes.stream().mapToInt(Integer::intValue).sum()));
            q.addProperty("prize1", String.valueOf(c.prizes.get(0)));
            q.addProperty("date", c.start.toLocalDate().toString());
            q.addProperty("quizCoin", c.quizCoin);
            q.addProperty("spots", String.valueOf(c.spots));
            q.addProperty("spotsLeft", String.valueOf(Math.max(0, c.spots - players.size())));
            q.addProperty("winingPercent", c.prizes.size() * 100 / c.spots);
            q.addProperty("upto", c.prizes.size());
            q.addProperty("totalCountQuiz", plays(c).size());
            q.addProperty("startDate", TIME.format(c.start));
            q.addProperty("endDate", TIME.format(c.end));
            boolean started = !now.isBefore(c.start), ended = now.isAfter(c.end);
            q.addProperty("contestStatus", ended ? "3" : started ? "1" : "2");
            q.addProperty("isRegister", c.registered.contains(userId));
            if (started && !ended) live += players.size();
            love.add(q);
        }
        JsonObject d = new JsonObject();
        d.add("love", love);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        reply.addProperty("totalLiveUsers", String.valueOf(live));
        reply.add("data", d);
        return reply;
    }

    private Object questions(Request r) {
        Contest contest = contest(r.str("quiz_id"));
        JsonArray list = new JsonArray();
        for (JsonObject q : questionsOf(r.str("category_id", "0"), r.str("language", "en"))) {
            JsonObject item = q.deepCopy();
            item.addProperty("questionNo", String.valueOf(list.size() + 1));
            list.add(item);
        }
        JsonObject json = new JsonObject();
        json.addProperty("status", contest == null || list.size() == 0 ? 0 : 1);
        JsonObject title = new JsonObject();
        title.addProperty("title", contest == null ? "" : contest.title);
        json.add("data", title);
        json.add("questionData", list);
        return json;
    }

    /** The questions of a category and language, at most questions_per_quiz, with their ids. */
    List<JsonObject> questionsOf(String category, String language) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = data.getAsJsonArray("questions");
        for (int i = 0; i < all.size() && out.size() < marksValue(); i++) {
            JsonObject q = all.get(i).getAsJsonObject();
            if (q.get("category").getAsString().equals(category) && q.get("language").getAsString().equals(language)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", String.valueOf(i + 1));
                for (String k : new String[]{"question", "option1", "option2", "answer"}) item.add(k, q.get(k));
                out.add(item);
            }
        }
        return out;
    }

    private int marksValue() {
        return data.get("questions_per_quiz").getAsInt();
    }

    private Object marks() {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        reply.addProperty("marks", marksValue());
        return reply;
    }

    /** Scores the answers against the stored ones and adds the coins: right * quiz coins / marks. */
    private Object submit(Request r) {
        User user = users.get(r.str("user_id", ""));
        Contest contest = contest(r.str("quiz_id"));
        if (user == null || contest == null
                || ("mega".equalsIgnoreCase(r.str("quiz_type")) && !contest.registered.contains(user.userId))) {
            return StubServer.GSON.toJsonTree(new SignUpSignIn());
        }
        List<Answer> answers = StubServer.GSON.fromJson(r.str("answer_list", "[]"), new TypeToken<List<Answer>>() { }.getType());
        JsonArray all = data.getAsJsonArray("questions");
        int right = 0;
        for (Answer a : answers) {
            int index = Integer.parseInt(a.getQuestionId()) - 1;
            if (index >= 0 && index < all.size()
                    && all.get(index).getAsJsonObject().get("answer").getAsString().equals(a.getSelectedAns())) {
                right++;
            }
        }
        CoinEvent play = addCoins(user.userId, right * Integer.parseInt(contest.quizCoin) / marksValue(), contest.id);
        play.right = right;
        play.answered = answers.size();
        return profile(user);
    }

    private Object megaRegister(Request r) {
        User user = users.get(r.str("user_id", ""));
        Contest contest = contest(r.str("quiz_id"));
        JsonObject reply = new JsonObject();
        boolean ok = user != null && contest != null && LocalDateTime.now().isBefore(contest.end)
                && (contest.registered.contains(user.userId) || players(contest).size() < contest.spots);
        if (ok) contest.registered.add(user.userId);
        reply.addProperty("status", ok ? 1 : 0);
        return ok ? reply : new StubServer.Reply(400, reply);
    }

    private Contest contest(String id) {
        for (Contest c : contests) if (String.valueOf(c.id).equals(id)) return c;
        return null;
    }

    private List<CoinEvent> plays(Contest c) {
        List<CoinEvent> out = new ArrayList<>();
        for (CoinEvent e : coinEvents) if (e.quizId != null && e.quizId == c.id) out.add(e);
        return out;
    }

    private Set<String> players(Contest c) {
        Set<String> out = new HashSet<>(c.registered);
        for (CoinEvent e : plays(c)) out.add(e.userId);
        return out;
    }

    /** A contest's standing: each player's best play, most coins first, then the earliest. */
    List<CoinEvent> standing(Contest c) {
        Map<String, CoinEvent> best = new LinkedHashMap<>();
        for (CoinEvent e : plays(c)) {
            CoinEvent b = best.get(e.userId);
            if (b == null || e.coins > b.coins) best.put(e.userId, e);
        }
        List<CoinEvent> out = new ArrayList<>(best.values());
        out.sort(Comparator.comparingInt((CoinEvent e) -> -e.coins).thenComparing(e -> e.time));
        return out;
    }

    private Object leaderboard(Request r) {
        Leaderboard reply = new Leaderboard();
        Contest contest = contest(r.str("quiz_id"));
        List<Leaderboard.Datum> page = new ArrayList<>();
        if (contest != null) {
            List<CoinEvent> standing = standing(contest);
            int p = Math.max(1, r.num("page", 1));
            String userId = r.str("user_id", "");
            for (int i = 0; i < standing.size(); i++) {
                if (p == 1 && standing.get(i).userId.equals(userId)) page.add(0, leader(contest, standing.get(i), i + 1));
            }
            for (int i = (p - 1) * PAGE; i < Math.min(standing.size(), p * PAGE); i++) {
                page.add(leader(contest, standing.get(i), i + 1));
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("status", 1);
        json.add("data", StubServer.GSON.toJsonTree(page));
        return json;
    }

    private Leaderboard.Datum leader(Contest c, CoinEvent e, int rank) {
        JsonObject d = new JsonObject();
        User u = users.get(e.userId);
        d.addProperty("name", u.name);
        d.addProperty("image", u.image);
        d.addProperty("rank", String.valueOf(rank));
        d.addProperty("won", String.valueOf(rank <= c.prizes.size() ? c.prizes.get(rank - 1) : 0));
        d.addProperty("points", e.coins);
        return StubServer.GSON.fromJson(d, Leaderboard.Datum.class);
    }

    private Object winnings(Request r) {
        Contest contest = contest(r.str("quiz_id"));
        List<Winnings.Datum> list = new ArrayList<>();
        for (int i = 0; contest != null && i < contest.prizes.size(); i++) {
            Winnings.Datum d = new Winnings.Datum();
            d.setRank(String.valueOf(i + 1));
            d.setAmount(String.valueOf(contest.prizes.get(i)));
            list.add(d);
        }
        JsonObject json = new JsonObject();
        json.addProperty("status", 1);
        json.add("data", StubServer.GSON.toJsonTree(list));
        return json;
    }

    private Object totalQuestions() {
        int answered = 0;
        for (CoinEvent e : coinEvents) answered += e.answered;
        JsonObject d = new JsonObject();
        d.addProperty("totalQuestion", String.valueOf(answered));
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        reply.add("data", d);
        return StubServer.GSON.fromJson(reply, TotalQuestionQuestionsAttempted.class);
    }

    // --- coins and rankings ---

    public CoinEvent addCoins(String userId, int coins, Integer quizId) {
        CoinEvent e = new CoinEvent();
        e.userId = userId;
        e.coins = coins;
        e.quizId = quizId;
        coinEvents.add(e);
        return e;
    }

    private Object addCoins(Request r) {
        User user = users.get(r.str("user_id", ""));
        if (user == null) return StubServer.GSON.toJsonTree(new SignUpSignIn());
        addCoins(user.userId, r.num("coin", 0), null);
        return profile(user);
    }

    public int coinsIn(String userId, LocalDate from, LocalDate to) {
        int sum = 0;
        for (CoinEvent e : coinEvents) {
            LocalDate day = e.time.toLocalDate();
            if (e.userId.equals(userId) && !day.isBefore(from) && !day.isAfter(to)) sum += e.coins;
        }
        return sum;
    }

    static LocalDate weekStart(LocalDate day) {
        return day.with(WeekFields.ISO.dayOfWeek(), 1);
    }

    /** live_score: today / this week; past_score: yesterday / last week. Pages of 10, best first. */
    private Object ranking(Request r, boolean past) {
        boolean daily = !"weekly".equalsIgnoreCase(r.str("score_type"));
        LocalDate today = LocalDate.now();
        LocalDate from = daily ? (past ? today.minusDays(1) : today) : (past ? weekStart(today).minusWeeks(1) : weekStart(today));
        LocalDate to = daily ? from : from.plusDays(6);
        List<User> ranked = new ArrayList<>();
        for (User u : users.values()) if (coinsIn(u.userId, from, to) > 0) ranked.add(u);
        ranked.sort(Comparator.comparingInt(u -> -coinsIn(u.userId, from, to)));
        JsonArray page = new JsonArray();
        int p = Math.max(1, r.num("page", 1));
        JsonArray prizes = data.getAsJsonArray("ranking_prizes");
        for (int i = (p - 1) * PAGE; i < Math.min(ranked.size(), p * PAGE); i++) {
            User u = ranked.get(i);
            JsonObject d = new JsonObject();
            d.addProperty("name", u.name);
            d.addProperty("mobile", u.mobile);
            d.addProperty("image", u.image);
            d.addProperty("dailyScore", String.valueOf(coinsIn(u.userId, daily ? from : today, daily ? to : today)));
            d.addProperty("weeklyScore", String.valueOf(coinsIn(u.userId, daily ? weekStart(from) : from, daily ? weekStart(from).plusDays(6) : to)));
            d.addProperty("won", i < prizes.size() ? prizes.get(i).getAsString() : "0");
            page.add(d);
        }
        JsonObject json = new JsonObject();
        json.addProperty("status", 1);
        User me = users.get(r.str("user_id", ""));
        if (me != null && ranked.contains(me)) json.addProperty("rank", ranked.indexOf(me) + 1);
        json.addProperty("totalDailyUsers", daily ? ranked.size() : 0);
        json.addProperty("totalWeeklyUsers", daily ? 0 : ranked.size());
        json.add(daily ? "dailyUsersData" : "weeklyUsersData", page);
        json.add(daily ? "weeklyUsersData" : "dailyUsersData", new JsonArray());
        return StubServer.GSON.fromJson(json, LiveScore.class);
    }

    // --- time-slot rewards ---

    private Object rewards(String userId, int status) {
        LocalDateTime now = LocalDateTime.now();
        JsonArray slots = data.getAsJsonArray("reward_slots");
        JsonArray list = new JsonArray();
        for (int i = 0; i < slots.size(); i++) {
            JsonObject s = slots.get(i).getAsJsonObject();
            boolean earned = claims.contains(userId + "/" + now.toLocalDate() + "/" + i);
            int from = s.get("from_hour").getAsInt(), to = s.get("to_hour").getAsInt();
            JsonObject reward = new JsonObject();
            reward.addProperty("slot", s.get("slot").getAsString());
            reward.addProperty("slotId", String.valueOf(i));
            reward.addProperty("coins", s.get("coins").getAsString());
            reward.addProperty("earned", earned);
            reward.addProperty("active", !earned && now.getHour() >= from && now.getHour() < to);
            reward.addProperty("expired", !earned && now.getHour() >= to);
            list.add(reward);
        }
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json.add("rewards", list);
        return StubServer.GSON.fromJson(json, Coins.class);
    }

    private Object claimReward(Request r) {
        String userId = r.str("userId", "");
        Coins now = (Coins) rewards(userId, 1);
        for (Coins.Reward reward : now.getRewards()) {
            if (users.containsKey(userId) && reward.getSlotId().equals(r.str("slot")) && reward.getActive()) {
                claims.add(userId + "/" + LocalDate.now() + "/" + reward.getSlotId());
                addCoins(userId, Integer.parseInt(reward.getCoins()), null);
                return rewards(userId, 1);
            }
        }
        return rewards(userId, 0);
    }

    // --- wallet ---

    /** Prizes of the ended contests by the player's rank, less the transfers made. */
    public double wallet(User user) {
        double balance = 0;
        for (Contest c : contests) {
            if (!LocalDateTime.now().isAfter(c.end)) continue;
            List<CoinEvent> standing = standing(c);
            for (int i = 0; i < standing.size() && i < c.prizes.size(); i++) {
                if (standing.get(i).userId.equals(user.userId)) balance += c.prizes.get(i);
            }
        }
        for (double amount : transfers.getOrDefault(user.mobile, new ArrayList<>())) balance -= amount;
        return balance;
    }

    private Object walletPage(Request r) {
        User user = byMobile(r.str("mobile", ""));
        if (user == null) return new StubServer.Reply(404, "{\"status\":0}");
        return StubServer.GSON.fromJson("{\"status\":1,\"walletUrl\":\"" + StubServer.url("media/wallet.html") + "\"}", WithdrawPojo.class);
    }

    /** Asks for a withdrawal: at least 100 and at most the balance; an OTP is made for it. */
    private Object paymentOtp(Request r) {
        User user = byMobile(r.str("beneficiaryPhoneNo", ""));
        double amount = amount(r.str("amount"));
        JsonObject reply = new JsonObject();
        if (user == null || amount < 100 || amount > wallet(user)) {
            reply.addProperty("code", "201");
            reply.addProperty("msg", user == null ? "Unknown number" : "Amount must be between 100 and the balance");
            return reply;
        }
        JsonObject order = new JsonObject();
        order.addProperty("phone", user.mobile);
        order.addProperty("amount", amount);
        order.addProperty("otp", String.valueOf(1000 + random.nextInt(9000)));
        orders.put(r.str("orderId", ""), order);
        reply.addProperty("code", "200");
        return reply;
    }

    /** Makes the transfer of an order once its OTP matches and the balance still covers it. */
    private Object walletTransfer(Request r) {
        JsonObject order = orders.get(r.str("orderId", ""));
        User user = byMobile(r.str("beneficiaryPhoneNo", ""));
        String problem = null;
        if (order == null || user == null || !order.get("phone").getAsString().equals(user.mobile)
                || order.get("amount").getAsDouble() != amount(r.str("amount"))) {
            problem = "Unknown withdrawal";
        } else if (!order.get("otp").getAsString().equals(r.str("otp"))) {
            problem = "Invalid OTP!";
        } else if (order.get("amount").getAsDouble() > wallet(user)) {
            problem = "Insufficient balance";
        }
        JsonObject reply = new JsonObject();
        if (problem == null) {
            orders.remove(r.str("orderId"));
            transfers.computeIfAbsent(user.mobile, k -> new ArrayList<>()).add(order.get("amount").getAsDouble());
        }
        reply.addProperty("status", problem == null ? "ACCEPTED" : "FAILED");
        reply.addProperty("statusMessage", problem == null ? "Transferred" : problem);
        return StubServer.GSON.fromJson(reply, Withdraw.class);
    }

    private static double amount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
