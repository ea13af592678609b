/*
 * Gson binding for one Instagram media item, holding its type code and its image and video
 * rendition lists.
 */
package videodownloader.fastdownloader.downloader.appcontent.model.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One Instagram media item. media_type 1 is an image; other values carry video_versions.
 */
public class ItemModel implements Serializable {

    /**
     * An absent media_type stays 0, which is not the image code 1.
     */
    @SerializedName("media_type")
    private int media_type;

    @SerializedName("image_versions2")
    private ImageVersionModel image_versions2;

    /**
     * Gson leaves this null when the key is absent.
     */
    @SerializedName("video_versions")
    private List<VideoVersionModel> video_versions;

    public int getMedia_type() {
        return media_type;
    }

    public ImageVersionModel getImage_versions2() {
        return image_versions2;
    }

    public List<VideoVersionModel> getVideo_versions() {
        return video_versions;
    }
}
