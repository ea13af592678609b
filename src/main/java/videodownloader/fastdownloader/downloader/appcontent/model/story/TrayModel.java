package videodownloader.fastdownloader.downloader.appcontent.model.story;

import java.io.Serializable;

/**
 * An entry of a story tray, handed to StoryClickCallback.onTrayClick; none of its fields are read.
 */
public class TrayModel implements Serializable {
}
