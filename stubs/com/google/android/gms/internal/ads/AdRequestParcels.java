// Stand-in for an internal of Google Mobile Ads' native ad loading: turns a request into what the loader sends.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdRequestParcels {
    public static final AdRequestParcels INSTANCE = new AdRequestParcels();

    public AdRequestData toParcel(Context context, AdRequestData request) {
        return request;
    }
}
