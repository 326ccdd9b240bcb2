/*
 * Carries only a text code, read through its getter, and nothing more.
 */
package com.seldadex.app.model;

public class ReportResponse {
    private String code;

    public String getCode() {
        return code;
    }
}
