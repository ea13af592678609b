/*
 * StoryAdapter builds one per bound row, with that row's node and the delay for
 * DebouncedClickListener. On a debounced tap it reads the first attachment's HD playable URL and
 * puts it in the "PathVideo" extra. It then starts VideoPlayerActivity from the adapter's context
 * rather than its host. An empty attachments list throws at click time.
 */
package app.media;

import android.content.Intent;
import android.view.View;

import click.DebouncedClickListener;

import videodownloader.fastdownloader.downloader.appcontent.activity.VideoPlayerActivity;
import videodownloader.fastdownloader.downloader.appcontent.model.FBStoryModel.MediaModel;
import videodownloader.fastdownloader.downloader.appcontent.model.FBStoryModel.NodeModel;

/** Opens the story's HD video in the player. */
public class StoryVideoClickListener extends DebouncedClickListener {
    public final StoryAdapter holder;
    public final NodeModel node;

    public StoryVideoClickListener(StoryAdapter holder, long delay, NodeModel node) {
        super(delay);
        this.holder = holder;
        this.node = node;
    }

    @Override
    public void onDebouncedClick(View view) {
        Intent intent = new Intent(holder.context, VideoPlayerActivity.class);
        intent.putExtra("PathVideo", ((MediaModel) node.getNodeDataModel().getAttachmentsList().get(0)).getMediaDataModel().getPlayable_url_quality_hd());
        holder.context.startActivity(intent);
    }
}
