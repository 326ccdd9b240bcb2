// Stand-in for the Truecaller SDK's TruecallerSdkScope: holds the options the app sets; the stand-in SDK uses none.
package com.truecaller.android.sdk;

import android.content.Context;

public class TruecallerSdkScope {
    private TruecallerSdkScope() {
    }

    public static class Builder {
        /**
         * Each setting and the callback are discarded, so build gives an empty scope; the SDK's
         * scope carries them into TruecallerSDK.init.
         */
        public Builder(Context context, ITrueCallback callback) {
        }

        public Builder consentMode(int consentMode) {
            return this;
        }

        public Builder buttonColor(int color) {
            return this;
        }

        public Builder buttonTextColor(int color) {
            return this;
        }

        public Builder loginTextPrefix(int prefix) {
            return this;
        }

        public Builder loginTextSuffix(int suffix) {
            return this;
        }

        public Builder ctaTextPrefix(int prefix) {
            return this;
        }

        public Builder buttonShapeOptions(int shape) {
            return this;
        }

        public Builder privacyPolicyUrl(String url) {
            return this;
        }

        public Builder termsOfServiceUrl(String url) {
            return this;
        }

        public Builder footerType(int footerType) {
            return this;
        }

        public Builder consentTitleOption(int option) {
            return this;
        }

        public Builder sdkOptions(int options) {
            return this;
        }

        public TruecallerSdkScope build() {
            return new TruecallerSdkScope();
        }
    }
}
