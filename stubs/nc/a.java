// Stand-in for GreedyGame's ad error code (obfuscated name nc.a).
package nc;

public enum a {
    NO_NETWORK
}
