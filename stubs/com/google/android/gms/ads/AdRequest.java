/*
 * Stand-in for the Google Mobile Ads request (see AdView): it is built and handed to loadAd, and
 * carries nothing, since the stand-in shows no ads.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";

    private AdRequest() {
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
