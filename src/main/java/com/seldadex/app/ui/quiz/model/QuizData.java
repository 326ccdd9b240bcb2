/*
 * Holds a contest-list reply: a status, the live player count as text, and a Data wrapper whose
 * love list holds one Love per contest. CustomAdapter binds each Love to a row and copies it into
 * DataCommuter when the row is tapped.
 */
package com.seldadex.app.ui.quiz.model;

import java.util.List;

/** Reply of quizContest_new: the contests, with the number of players now live. */
public class QuizData {

    private int status;
    private String totalLiveUsers;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getTotalLiveUsers() {
        return totalLiveUsers;
    }

    public Data getData() {
        return data;
    }

        public static class Data {

        private List<Love> love;

        /**
         * Null until set, so callers check it before handing it to an adapter.
         */
        public List<Love> getLove() {
            return love;
        }

                public static class Love {

            private Integer id;
            private String title;
            private String image;
            private String description;
            private String entryFee;
            private String winningPrice;
            private String prize1;
            private String date;
            /**
             * quizCoin, not winningPrice, is what CustomAdapter puts into
             * DataCommuter.quizWinningCoins; winningPrice goes to quizPrizePool.
             */
            private String quizCoin;
            /**
             * spots and spotsLeft must be whole numbers as text for the spot bar, such as "120"
             * and "30". A spotsLeft of "0" blocks the tap in CustomAdapter.
             */
            private String spots;
            private String spotsLeft;
            private Integer winingPercent;
            private Integer upto;
            private Integer totalCountQuiz;
            /**
             * Both dates must parse with java.sql.Timestamp.valueOf in the form "yyyy-mm-dd
             * hh:mm:ss". Otherwise CustomAdapter treats the contest as live with a zero clock.
             */
            private String startDate;
            private String endDate;
            private String contestStatus;
            /**
             * This is a primitive, so it reads false when never set. CustomAdapter copies it to
             * StartQuizNewActivity.isRegistered.
             */
            private boolean isRegister;

            public Integer getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getDescription() {
                return description;
            }

            public String getEntryFee() {
                return entryFee;
            }

            public String getWinningPrice() {
                return winningPrice;
            }

            public String getPrize1() {
                return prize1;
            }

            public String getDate() {
                return date;
            }

            public String getQuizCoin() {
                return quizCoin;
            }

            public String getSpots() {
                return spots;
            }

            public String getSpotsLeft() {
                return spotsLeft;
            }

            public Integer getWiningPercent() {
                return winingPercent;
            }

            public Integer getUpto() {
                return upto;
            }

            public Integer getTotalCountQuiz() {
                return totalCountQuiz;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getContestStatus() {
                return contestStatus;
            }

            public boolean getIsRegister() {
                return isRegister;
            }
        }
    }
}
