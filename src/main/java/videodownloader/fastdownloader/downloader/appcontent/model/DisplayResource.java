/*
 * Holds one image rendition from a JSON response: its configured width, height and source URL,
 * mapped by Gson through the serialized names. Absent keys leave the sizes at 0 and the source
 * null.
 */
package videodownloader.fastdownloader.downloader.appcontent.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DisplayResource implements Serializable {
    @SerializedName("config_height")
    private int config_height;
    @SerializedName("config_width")
    private int config_width;
    @SerializedName("src")
    private String src;

    public int getConfig_height() {
        return config_height;
    }
    public int getConfig_width() {
        return config_width;
    }
    public String getSrc() {
        return src;
    }
    public void setConfig_height(int config_height) {
        this.config_height = config_height;
    }
    public void setConfig_width(int config_width) {
        this.config_width = config_width;
    }
    public void setSrc(String src) {
        this.src = src;
    }
}
