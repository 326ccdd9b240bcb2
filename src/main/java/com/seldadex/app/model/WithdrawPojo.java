package com.seldadex.app.model;

/** Reply of getUserWalletAmount: the page of the player's wallet. */
public class WithdrawPojo {

    private int status;
    private String walletUrl;

    public int getStatus() {
        return status;
    }

    public String getWalletUrl() {
        return walletUrl;
    }
}
