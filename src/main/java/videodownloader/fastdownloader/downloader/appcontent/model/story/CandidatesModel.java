package videodownloader.fastdownloader.downloader.appcontent.model.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One image rendition; only its address is read.
 */
public class CandidatesModel implements Serializable {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
