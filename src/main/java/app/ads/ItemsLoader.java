package app.ads;

/**
 * Holds the listener type of a list whose items are ready to show.
 */
public class ItemsLoader {
    public interface ItemsReadyListener {
    }
}
