package videodownloader.fastdownloader.downloader.appcontent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Tweet media answer: the media entries under "videos", each with its url and type ("image" or
 * a video type).
 */
public class TwitterResponse implements Serializable {

    @SerializedName("videos")
    private List<VideoModel> videos;

    public List<VideoModel> getVideos() {
        return videos;
    }

    public static class VideoModel implements Serializable {

        @SerializedName("type")
        private String type;

        @SerializedName("url")
        private String url;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
