/*
 * Opens ImageViewActivity for a story's preview picture. It passes the first attachment's preview
 * image URI under the "PathVideo" extra key, the same key StoryVideoClickListener uses. The start
 * goes through the adapter's host after the debounce with the given delay. The node is read at
 * click time, with no catch.
 */
package app.media;

import android.content.Intent;
import android.view.View;

import click.DebouncedClickListener;

import videodownloader.fastdownloader.downloader.appcontent.activity.ImageViewActivity;
import videodownloader.fastdownloader.downloader.appcontent.model.FBStoryModel.MediaModel;
import videodownloader.fastdownloader.downloader.appcontent.model.FBStoryModel.NodeModel;

public class StoryImageClickListener extends DebouncedClickListener {
    public final StoryAdapter holder;
    public final NodeModel node;

    public StoryImageClickListener(StoryAdapter holder, long delay, NodeModel node) {
        super(delay);
        this.holder = holder;
        this.node = node;
    }

    @Override
    public void onDebouncedClick(View view) {
        Intent intent = new Intent(holder.context, ImageViewActivity.class);
        intent.putExtra("PathVideo", ((MediaModel) node.getNodeDataModel().getAttachmentsList().get(0)).getMediaDataModel().getPreviewImage().get("uri").getAsString());
        holder.host.startActivity(intent);
    }
}
