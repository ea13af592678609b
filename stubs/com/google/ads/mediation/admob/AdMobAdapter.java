// Stand-in for Google Mobile Ads' AdMob mediation adapter; only its class is passed as the key of request extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
