// Stand-in for GreedyGame's ad error code.
package com.greedygame.core.models.general;

public enum AdErrors {
    NO_NETWORK
}
