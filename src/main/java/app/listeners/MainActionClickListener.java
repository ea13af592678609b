/*
 * Handles the main screen's paste button through the debouncing base class, built with the
 * caller's interval, and keeps only the main activity.
 */
package app.listeners;

import android.view.View;

import click.DebouncedClickListener;
import videodownloader.fastdownloader.downloader.appcontent.activity.MainActivity;

/**
 * The main screen's paste button: fills the input from the clipboard.
 */
public class MainActionClickListener extends DebouncedClickListener {
    public final MainActivity activity;

    public MainActionClickListener(MainActivity activity, long debounceInterval) {
        super(debounceInterval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // What is pasted, and where it goes, is decided by MainActivity.pasteFromClipboard;
        // nothing is read here.
        this.activity.pasteFromClipboard();
    }
}
