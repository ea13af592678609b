/*
 * Holds one media entry parsed by Gson, combining image fields (a list of DisplayResource
 * renditions and a display URL) with a video URL and a flag marking the entry as video. Keys
 * missing from the JSON leave the strings and the list null and is_video false, so callers must
 * handle null before using them.
 */
package videodownloader.fastdownloader.downloader.appcontent.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Node implements Serializable {
    @SerializedName("display_resources")
    private List<DisplayResource> display_resources;
    @SerializedName("display_url")
    private String display_url;
    @SerializedName("is_video")
    private boolean is_video;
    @SerializedName("video_url")
    private String video_url;

    public List<DisplayResource> getDisplay_resources() {
        return display_resources;
    }
    public String getDisplay_url() {
        return display_url;
    }
    public String getVideo_url() {
        return video_url;
    }
    public boolean isIs_video() {
        return is_video;
    }
    public void setDisplay_resources(List<DisplayResource> display_resources) {
        this.display_resources = display_resources;
    }
    public void setDisplay_url(String display_url) {
        this.display_url = display_url;
    }
    public void setIs_video(boolean is_video) {
        this.is_video = is_video;
    }
    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
