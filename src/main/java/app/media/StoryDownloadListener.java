/*
 * Starts a download of a story's first attachment when its download button is tapped. StoryAdapter
 * builds one per row with the bound node. Videos are fetched from the HD playable URL and saved as
 * .mp4, and other media from the preview image URI as .png. Both go into
 * Utils.RootDirectoryFacebook through Utils.startDownload, using the adapter's context.
 */
package app.media;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.model.FBStoryModel.MediaDataModel;
import videodownloader.fastdownloader.downloader.appcontent.model.FBStoryModel.NodeModel;
import videodownloader.fastdownloader.downloader.download_util.Utils;

public class StoryDownloadListener implements android.view.View.OnClickListener {
    /**
     * Only its context is used.
     */
    public final StoryAdapter holder;
    public final NodeModel node;

    @Override
    public final void onClick(View view) {
        // Only a __typename equal to "Video", in any case, counts as video. Anything else is saved
        // from the preview image. A story whose first attachment cannot be read downloads nothing.
        try {
            boolean isVideo = node.getNodeDataModel().getAttachmentsList().get(0).getMediaDataModel().get__typename().equalsIgnoreCase("Video");
            String prefix = "fbstory_";
            MediaDataModel mediaDataModel;
            String directory = Utils.RootDirectoryFacebook;
            if (isVideo) {
                mediaDataModel = node.getNodeDataModel().getAttachmentsList().get(0).getMediaDataModel();
                // Name example: "fbstory_" plus 12345 millis plus ".mp4" gives
                // "fbstory_12345.mp4", so taps at different milliseconds get different names.
                Utils.startDownload(mediaDataModel.getPlayable_url_quality_hd(), directory, holder.context, prefix + System.currentTimeMillis() + ".mp4");
                // Returning here skips the image download below.
                return;
            }
            mediaDataModel = node.getNodeDataModel().getAttachmentsList().get(0).getMediaDataModel();
            Utils.startDownload(mediaDataModel.getPreviewImage().get("uri").getAsString(), directory, holder.context, prefix + System.currentTimeMillis() + ".png");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public StoryDownloadListener(StoryAdapter holder, NodeModel node) {
        this.holder = holder;
        this.node = node;
    }
}
