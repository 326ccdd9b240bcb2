/*
 * Records one delivery of a cricket innings as plain mutable fields with accessors. It covers the
 * batters at each end and the bowler (by ID and name), the runs scored, the dismissal, and where
 * the ball falls in the over. The class holds no logic, and nothing here checks that the fields
 * agree with one another.
 */
package com.seldadex.app.model;

public class Ball {
    /**
     * The player IDs here are Strings, but outPlayerId and outById are Long. Comparing them needs
     * a conversion: "12".equals(12L) is false, while Long.valueOf("12").equals(12L) is true.
     */
    private String strikerId;
    private String nonStrikerId;
    private String bowlerId;
    private String strikerName;
    private String nonStrikerName;
    private String bowlerName;
    private String balltype;
    /**
     * The run fields are boxed Integers, so an unset value stays null. Unboxing it, as in
     * getRunNormal() + 1, throws NullPointerException.
     */
    private Integer runNormal;
    private Integer runExtra;
    /**
     * The boundary counts are primitives, so a count that is never set reads as 0 rather than
     * null.
     */
    private int run4s;
    private int run6s;
    private String outType;
    private Long outPlayerId;
    private Long outById;
    private String outByName;
    /**
     * No-ball and wide runs are kept as text, unlike the other run counts. Arithmetic on them
     * needs parsing first, which throws NumberFormatException on a null or non-numeric value.
     */
    private String noBallRun;
    private String wideBallRun;
    /**
     * The over is kept as text and is never parsed or checked in this class.
     */
    private String over;
    private String ballCount;

    public String getStrikerId() {
        return strikerId;
    }

    public void setStrikerId(String strikerId) {
        this.strikerId = strikerId;
    }

    public String getNonStrikerId() {
        return nonStrikerId;
    }

    public void setNonStrikerId(String nonStrikerId) {
        this.nonStrikerId = nonStrikerId;
    }

    public String getBowlerId() {
        return bowlerId;
    }

    public void setBowlerId(String bowlerId) {
        this.bowlerId = bowlerId;
    }

    public String getStrikerName() {
        return strikerName;
    }

    public void setStrikerName(String strikerName) {
        this.strikerName = strikerName;
    }

    public String getNonStrikerName() {
        return nonStrikerName;
    }

    public void setNonStrikerName(String nonStrikerName) {
        this.nonStrikerName = nonStrikerName;
    }

    public String getBowlerName() {
        return bowlerName;
    }

    public void setBowlerName(String bowlerName) {
        this.bowlerName = bowlerName;
    }

    public String getBalltype() {
        return balltype;
    }

    public void setBalltype(String balltype) {
        this.balltype = balltype;
    }

    public Integer getRunNormal() {
        return runNormal;
    }

    public void setRunNormal(Integer runNormal) {
        this.runNormal = runNormal;
    }

    public Integer getRunExtra() {
        return runExtra;
    }

    public void setRunExtra(Integer runExtra) {
        this.runExtra = runExtra;
    }

    public void setRun4s(int run4s) {
        this.run4s = run4s;
    }

    public void setRun6s(int run6s) {
        this.run6s = run6s;
    }

    public String getOutType() {
        return outType;
    }

    public void setOutType(String outType) {
        this.outType = outType;
    }

    public Long getOutPlayerId() {
        return outPlayerId;
    }

    public void setOutPlayerId(Long outPlayerId) {
        this.outPlayerId = outPlayerId;
    }

    public Long getOutById() {
        return outById;
    }

    public void setOutById(Long outById) {
        this.outById = outById;
    }

    public String getOutByName() {
        return outByName;
    }

    public void setOutByName(String outByName) {
        this.outByName = outByName;
    }

    public String getNoBallRun() {
        return noBallRun;
    }

    public void setNoBallRun(String noBallRun) {
        this.noBallRun = noBallRun;
    }

    public String getWideBallRun() {
        return wideBallRun;
    }

    public void setWideBallRun(String wideBallRun) {
        this.wideBallRun = wideBallRun;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public void setBallCount(String ballCount) {
        this.ballCount = ballCount;
    }
}
