package videodownloader.fastdownloader.downloader.appcontent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import videodownloader.fastdownloader.downloader.appcontent.model.story.ItemModel;

/**
 * Instagram post answer ("?__a=1"): the media of the post under "items".
 */
public class ResponseModel implements Serializable {

    @SerializedName("items")
    private List<ItemModel> items;

    public List<ItemModel> getItems() {
        return items;
    }
}
