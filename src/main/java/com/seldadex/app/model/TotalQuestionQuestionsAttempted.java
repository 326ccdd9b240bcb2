package com.seldadex.app.model;

public class TotalQuestionQuestionsAttempted {
    private Data data;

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
