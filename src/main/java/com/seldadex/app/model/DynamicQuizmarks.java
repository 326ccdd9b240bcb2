package com.seldadex.app.model;

/** Reply of quiz_marks: the divisor of a contest's winning coins per right answer. */
public class DynamicQuizmarks {

    private int status;
    private int marks;

    public int getStatus() {
        return status;
    }

    public int getMarks() {
        return marks;
    }
}
