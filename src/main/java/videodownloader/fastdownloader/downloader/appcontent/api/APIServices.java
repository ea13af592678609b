/*
 * Declares the Retrofit endpoints, each answered as an RxJava Observable; the form calls send
 * their fields URL-encoded in the POST body.
 */
package videodownloader.fastdownloader.downloader.appcontent.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;
import videodownloader.fastdownloader.downloader.appcontent.model.TiktokModel;
import videodownloader.fastdownloader.downloader.appcontent.model.TwitterResponse;

/**
 * Retrofit calls behind CommonClassForAPI; every call takes its absolute URL.
 */
public interface APIServices {

    @FormUrlEncoded
    @POST
    Observable<TwitterResponse> getTwitterData(@Url String url, @Field("id") String id);

    /**
     * The share link goes out as the "url" form field of the POST.
     */
    @FormUrlEncoded
    @POST
    Observable<TiktokModel> getTiktokData(@Url String url, @Field("url") String link);

    /**
     * A GET that sends the cookie string as the Cookie header and leaves the answer as a raw
     * JsonObject.
     */
    @GET
    Observable<JsonObject> getInstagramData(@Url String url, @Header("Cookie") String cookie);

    /**
     * Only these four fields go in the body; the other parameters arrive already in the query of
     * url.
     */
    @FormUrlEncoded
    @POST
    Observable<JsonObject> getSnackVideoData(@Url String url, @Field("shortKey") String shortKey,
                                             @Field("os") String os, @Field("sig") String sig,
                                             @Field("client_key") String clientKey);
}
