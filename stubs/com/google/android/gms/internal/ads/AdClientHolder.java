// Stand-in for an internal of Google Mobile Ads' native ad loading: holds the ad client.
package com.google.android.gms.internal.ads;

public class AdClientHolder {
    public static final AdClientHolder INSTANCE = new AdClientHolder();
    public final AdClient client = new AdClient();
}
