package videodownloader.fastdownloader.downloader.appcontent.model.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One video rendition: its address and its id (used in the file name).
 */
public class VideoVersionModel implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("url")
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
