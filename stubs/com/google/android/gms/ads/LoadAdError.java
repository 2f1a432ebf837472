// Stand-in for outside code that is not served here (Google Mobile Ads SDK): plain placeholder, no network.
package com.google.android.gms.ads;

/**
 * Empty, unlike the SDK's error, which carries a code and message.
 */
public class LoadAdError {
}
