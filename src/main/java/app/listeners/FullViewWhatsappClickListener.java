/*
 * Sends the file shown in the full view to WhatsApp by reusing WhatsappClickListener.shareTo with
 * a target package.
 */
package app.listeners;

import android.view.View;

import actions.WhatsappClickListener;
import click.DebouncedClickListener;
import videodownloader.fastdownloader.downloader.appcontent.activity.FullViewActivity;

public class FullViewWhatsappClickListener extends DebouncedClickListener {
    public final FullViewActivity activity;

    public FullViewWhatsappClickListener(FullViewActivity activity, long interval) {
        super(interval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The file is picked by currentPosition, the page FullViewPageChangeListener last
        // recorded; "com.whatsapp" names the app that receives it.
        WhatsappClickListener.shareTo(this.activity, this.activity.imageFiles.get(this.activity.currentPosition), "com.whatsapp");
    }
}
