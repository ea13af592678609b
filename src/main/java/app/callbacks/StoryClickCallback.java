package app.callbacks;

import videodownloader.fastdownloader.downloader.appcontent.model.FBStoryModel.NodeModel;
import videodownloader.fastdownloader.downloader.appcontent.model.story.TrayModel;

/** Told when a user in the story list, or an entry of a story tray, is tapped. */
public interface StoryClickCallback {

    void onUserClick(int position, NodeModel user);

    void onTrayClick(int position, TrayModel tray);
}
