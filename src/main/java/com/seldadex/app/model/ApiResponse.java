/*
 * Carries only a code string, which stays null if nothing fills it in.
 */
package com.seldadex.app.model;

public class ApiResponse {
    private String code;

    public String getCode() {
        return code;
    }
}
