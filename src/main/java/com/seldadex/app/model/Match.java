/*
 * Pairs a text code with a ScorePad, both read-only through getters.
 */
package com.seldadex.app.model;

public class Match {
    private String code;
    private ScorePad scorePad;

    public String getCode() {
        return code;
    }

    public ScorePad getScorePad() {
        return scorePad;
    }
}
