/*
 * Pairs an AdActivity with a list of items as an ItemsLoader.ItemsReadyListener. Only the two
 * references are stored.
 */
package app.ads;

import java.util.List;

public final class ItemsReadyCallback implements ItemsLoader.ItemsReadyListener {
    public final AdActivity activity;
    public final List items;

    public ItemsReadyCallback(AdActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }
}
