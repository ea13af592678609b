/*
 * Uses StoryVideoAdapter's context to build the intent and its host to start VideoPlayerActivity.
 * On a debounced tap it passes the URL of the item's first VideoVersionModel in the "PathVideo"
 * extra. The item needs at least one video version, since an empty list throws on click.
 */
package app.media;

import android.content.Intent;
import android.view.View;

import click.DebouncedClickListener;

import videodownloader.fastdownloader.downloader.appcontent.activity.VideoPlayerActivity;
import videodownloader.fastdownloader.downloader.appcontent.model.story.ItemModel;
import videodownloader.fastdownloader.downloader.appcontent.model.story.VideoVersionModel;

/** Plays the first video version of a story item. */
public class StoryVideoPlayListener extends DebouncedClickListener {
    public final StoryVideoAdapter adapter;
    public final ItemModel item;

    @Override
    public void onDebouncedClick(View view) {
        Intent intent = new Intent(adapter.context, VideoPlayerActivity.class);
        intent.putExtra("PathVideo", ((VideoVersionModel) item.getVideo_versions().get(0)).getUrl());
        adapter.host.startActivity(intent);
    }

    public StoryVideoPlayListener(StoryVideoAdapter adapter, long delay, ItemModel item) {
        super(delay);
        this.adapter = adapter;
        this.item = item;
    }
}
