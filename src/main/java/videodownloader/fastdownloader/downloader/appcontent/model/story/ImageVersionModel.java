/*
 * Gson fills the private list by reflection; a missing "candidates" key leaves getCandidates
 * returning null.
 */
package videodownloader.fastdownloader.downloader.appcontent.model.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The image renditions of an item under "candidates".
 */
public class ImageVersionModel implements Serializable {

    @SerializedName("candidates")
    private List<CandidatesModel> candidates;

    public List<CandidatesModel> getCandidates() {
        return candidates;
    }
}
