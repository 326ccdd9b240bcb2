// Stand-in for the Truecaller SDK's TrueProfile: the profile fields the app reads.
package com.truecaller.android.sdk;

public class TrueProfile {
    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String avatarUrl;
    public String countryCode;
}
