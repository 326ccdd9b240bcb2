// Stand-in for the Truecaller SDK's ITrueCallback (Truecaller is a sign-in service that can't be had here).
package com.truecaller.android.sdk;

public interface ITrueCallback {
    void onSuccessProfileShared(TrueProfile trueProfile);

    void onFailureProfileShared(TrueError trueError);

    void onVerificationRequired(TrueError trueError);
}
