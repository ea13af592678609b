/*
 * Forwards a debounced row tap to the adapter's StoryClickCallback. It passes the bound position
 * and the NodeModel that sits at that position in users when the tap happens.
 */
package app.media;

import android.view.View;

import click.DebouncedClickListener;

public class UserClickListener extends DebouncedClickListener {
    public final UserListAdapter adapter;
    public final int position;

    public UserClickListener(UserListAdapter adapter, long delay, int position) {
        super(delay);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View view) {
        adapter.itemListener.onUserClick(position, adapter.users.get(position));
    }
}
