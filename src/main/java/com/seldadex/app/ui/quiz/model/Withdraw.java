package com.seldadex.app.ui.quiz.model;

/** Reply of WalletTransfer: the state of a withdrawal. */
public class Withdraw {

    private String status;
    private String statusMessage;

    public String getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
