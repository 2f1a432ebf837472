// Stand-in for outside code that is not served here (Google Mobile Ads SDK): plain placeholder, no network.
package com.google.android.gms.ads;

import android.content.Context;

/** Banner height in dp. */
public final class AdSize {
    /**
     * Only a 50 dp height is kept here; the SDK's BANNER is 320x50 dp.
     */
    public static final AdSize BANNER = new AdSize(50);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
