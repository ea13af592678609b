// Stand-in for Google Mobile Ads' adapter status.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    // In milliseconds.
    int getLatency();
}
