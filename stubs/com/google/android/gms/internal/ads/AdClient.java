// Stand-in for an internal of Google Mobile Ads' native ad loading: the ad client.
package com.google.android.gms.internal.ads;

public class AdClient {
}
