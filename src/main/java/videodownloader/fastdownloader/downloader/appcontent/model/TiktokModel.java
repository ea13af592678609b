/*
 * Wraps a whole JSON response: status, response code, message and description as plain strings,
 * plus the nested TiktokDataModel under "data". The codes arrive as strings rather than numbers,
 * so comparisons must be done on text. If "data" is missing or null, getData returns null.
 */
package videodownloader.fastdownloader.downloader.appcontent.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TiktokModel implements Serializable {


    @SerializedName("data")
    public TiktokDataModel data;

    @SerializedName("description")
    public String description;

    @SerializedName("message")
    public String message;

    @SerializedName("responsecode")
    public String responsecode;

    @SerializedName("status")
    public String status;

    public TiktokDataModel getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public String getMessage() {
        return message;
    }

    public String getResponsecode() {
        return responsecode;
    }

    public String getStatus() {
        return status;
    }

    public void setData(TiktokDataModel data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponsecode(String responsecode) {
        this.responsecode = responsecode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
