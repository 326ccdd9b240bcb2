package com.seldadex.app.ui.quiz;

import org.robolectric.RuntimeEnvironment;

import stubserver.QuizApi;
import stubserver.StubServer;

/** What the quiz tests share: the server's quiz state, players, and a signed-in device. */
final class QuizFixture {

    private QuizFixture() {
    }

    static QuizApi server() {
        return StubServer.api(QuizApi.class);
    }

    /** A player the quiz server knows. */
    static QuizApi.User player(String mobile, String name) {
        QuizApi.User user = new QuizApi.User();
        user.userId = String.valueOf(server().users.size() + 1);
        user.mobile = mobile;
        user.name = name;
        user.customerCode = "QZ" + (1000 + server().users.size() + 1);
        server().users.put(user.userId, user);
        return user;
    }

    /** The player signed in on this device, playing in English. */
    static QuizApi.User signIn(String mobile, String name) {
        QuizApi.User user = player(mobile, name);
        QuizPrefs prefs = new QuizPrefs(RuntimeEnvironment.getApplication());
        prefs.setUserId(user.userId);
        prefs.setPhoneNumber(mobile);
        prefs.setUserName(name);
        prefs.setQuizLanguage("english");
        return user;
    }

    /** The contest of the data file with this title. */
    static QuizApi.Contest contest(String title) {
        for (QuizApi.Contest c : server().contests) if (c.title.equals(title)) return c;
        throw new IllegalArgumentException(title);
    }
}
