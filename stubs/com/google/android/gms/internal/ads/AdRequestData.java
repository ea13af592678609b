// Stand-in for an internal of Google Mobile Ads' native ad loading: the request.
package com.google.android.gms.internal.ads;

public class AdRequestData {
    public AdRequestData(AdRequestDataBuilder builder) {
    }
}
