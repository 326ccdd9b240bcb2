package com.seldadex.app.model;

/** Reply of totalAttemptQuestion: how many quiz questions have been answered in all. */
public class TotalQuestionQuestionsAttempted {

    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

        public static class Data {

        private String totalQuestion;

        public String getTotalQuestion() {
            return totalQuestion;
        }
    }
}
