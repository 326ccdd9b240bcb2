package com.seldadex.app.ui.quiz.model;

import java.util.Locale;

/**
 * What the quiz screens hand on to each other: the chosen contest, its questions and where the
 * LoaderActivity router goes next.
 */
public class DataCommuter {

    /** 1: the sign-up was started from PrizeActivityA and returns to the quiz home. */
    public static int entryType;
    /** LoaderActivity's route: 1 PrizeActivityA, 3 ShareActivity, 4 ScoreBoardsActivity, 5 StartQuizNewActivity. */
    public static int activity;
    /** 1: the live ranking, else the past one. */
    public static int ScoreType;
    /** The divisor of quizWinningCoins that gives the coins of one right answer. */
    public static int dynamicWinningCoins;
    public static QuizQuestions quizQuestions;

    public static String quizId;
    public static String quizImage;
    public static String quizTitle;
    public static String quizDescription;
    public static String quizEntryCoins;
    public static String quizPrizePool;
    public static String quizWinningCoins;
    public static String spots;
    public static String spotsLeft;
    public static String percent;
    public static String upTo;
    public static String prize1;
    public static String startDate;
    public static String endDate;
    public static String date;

    /** The time from now to target, both in epoch seconds, as "1d 02:03:04" or "02:03:04". */
    public static String getTimeDifference(long target, long now) {
        long seconds = Math.max(0, target - now);
        long days = seconds / 86400;
        String clock = String.format(Locale.US, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "d " + clock : clock;
    }
}
