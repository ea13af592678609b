// Stand-in for GreedyGame's SDK initialisation (not rebuilt); the stand-in needs no set-up.
package com.greedygame.core;

import android.content.Context;

public final class GreedyGameAds {
    private GreedyGameAds() {
    }

    public static void initialize(Context context) {
    }
}
