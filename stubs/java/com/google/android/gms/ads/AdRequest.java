// Stand-in for Google Mobile Ads' AdRequest (play-services-ads is not a dependency): ads are an outside service; no ad is ever loaded.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
