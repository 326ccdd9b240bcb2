/*
 * Keeps only a reply's code; it has no other field.
 */
package com.seldadex.app.model;

public class Tournamnet {
    private String code;

    public String getCode() {
        return code;
    }
}
