package com.seldadex.app.model;

public class WithdrawPojo {
    private String walletUrl;

    public String getWalletUrl() {
        return walletUrl;
    }
}
