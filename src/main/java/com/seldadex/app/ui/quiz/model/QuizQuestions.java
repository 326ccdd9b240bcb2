/*
 * Holds a question-list reply: a status, a Data wrapper with the contest title, and beside it a
 * list of QuestionData. Each QuestionData has an id, a number, the question text, two options and
 * the right answer, all as strings. DataCommuter.quizQuestions keeps one instance for the quiz
 * screens.
 */
package com.seldadex.app.ui.quiz.model;

import java.util.List;

/** Reply of live_contest_questions_list: a contest's title and its two-option questions (answer "1" or "2"). */
public class QuizQuestions {

    private int status;
    private Data data;
    private List<QuestionData> questionData;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public List<QuestionData> getQuestionData() {
        return questionData;
    }

        public static class Data {

        private String title;

        public String getTitle() {
            return title;
        }
    }

        public static class QuestionData {

        private String id;
        /**
         * questionNo is text, so sorting by it as a string puts "10" before "2".
         */
        private String questionNo;
        private String question;
        private String option1;
        private String option2;
        private String answer;

        public String getId() {
            return id;
        }

        public String getQuestionNo() {
            return questionNo;
        }

        public String getQuestion() {
            return question;
        }

        public String getOption1() {
            return option1;
        }

        public String getOption2() {
            return option2;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
