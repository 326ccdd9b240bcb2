/*
 * Pairs a code string with a plain list of strings; both stay null until filled in from outside
 * the class.
 */
package com.seldadex.app.model;

import java.util.List;

public class DataList {
    private String code;
    private List<String> msg;

    public String getCode() {
        return code;
    }

    public List<String> getMsg() {
        return msg;
    }
}
