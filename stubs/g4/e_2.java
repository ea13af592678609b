// Stand-in for Fast Android Networking (not served by any registry): the request priority.
package g4;

public enum e_2 {
    MEDIUM
}
