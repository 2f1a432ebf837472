// Stand-in for outside code that is not served here (Google Mobile Ads SDK): plain placeholder, no network.
package com.google.android.gms.ads;

/** An ad request; carries nothing. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
