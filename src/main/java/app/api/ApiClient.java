package app.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import app.model.AdConfig;
import app.model.AdNative;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Client of the app's config server. The JVM system property {@value #SERVER_URL_PROPERTY}, when
 * set, replaces the base URL the caller gives.
 */
public class ApiClient {
    public static final String SERVER_URL_PROPERTY = "config.server.url";

    public interface Service {
        @GET("config")
        Call<AdConfig> getConfig(@Query("package") String pkg);

        @GET("natives")
        Call<List<AdNative>> getNativeAds(@Query("package") String pkg);

        @GET("ip")
        Call<IpInfo> getIp();

        @GET("location/{ip}")
        Call<LocationInfo> getLocation(@Path("ip") String ip);
    }

    public final Service service;

    public ApiClient(String baseUrl) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        service = new Retrofit.Builder()
                .baseUrl(System.getProperty(SERVER_URL_PROPERTY, baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                // Answers arrive on the main thread, as Retrofit does on Android.
                .callbackExecutor(mainThread::post)
                .build()
                .create(Service.class);
    }
}
