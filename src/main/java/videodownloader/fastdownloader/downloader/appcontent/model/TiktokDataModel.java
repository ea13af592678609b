/*
 * Carries the data part of a TikTok-style response as four strings: main video, thumbnail, user
 * detail and the video without watermark. The fields are public and also have getters and setters,
 * so Gson and callers can reach them either way. Any key absent from the JSON stays null.
 */
package videodownloader.fastdownloader.downloader.appcontent.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TiktokDataModel implements Serializable {

    @SerializedName("mainvideo")
    public String mainvideo;

    @SerializedName("thumbnail")
    public String thumbnail;

    @SerializedName("userdetail")
    public String userdetail;

    @SerializedName("videowithoutWaterMark")
    public String videowithoutWaterMark;

    public String getMainvideo() {
        return mainvideo;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUserdetail() {
        return userdetail;
    }

    public String getVideowithoutWaterMark() {
        return videowithoutWaterMark;
    }

    public void setMainvideo(String mainvideo) {
        this.mainvideo = mainvideo;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUserdetail(String userdetail) {
        this.userdetail = userdetail;
    }

    public void setVideowithoutWaterMark(String videowithoutWaterMark) {
        this.videowithoutWaterMark = videowithoutWaterMark;
    }
}
