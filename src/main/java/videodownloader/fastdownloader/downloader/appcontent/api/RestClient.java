/*
 * Builds one shared Retrofit setup for JSON calls to a fixed base URL and hands out APIServices
 * proxies from it. The eager singleton is constructed once, which runs the instance initializer a
 * single time. That initializer builds an OkHttp client with two-minute timeouts, a
 * response-rewriting interceptor and a body-level logger, then stores the Retrofit object in a
 * static field. Callers go through getInstance and then getService, with Gson converting bodies
 * and RxJava2 adapters wrapping calls.
 */
package videodownloader.fastdownloader.downloader.appcontent.api;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;

import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public class RestClient {

    /**
     * get Instance of RestClient Class
     */
    private static final RestClient restClient = new RestClient();
    /**
     * Overwritten on every getInstance call, so it holds only the most recent activity passed in.
     */
    private static Activity mActivity;
    /**
     * Returns the same instance whatever activity is given; the network setup was already done
     * when the class loaded.
     */
    public static RestClient getInstance(Activity activity) {
        mActivity = activity;
        return restClient;
    }

    /**
     * Set while restClient is constructed, because that static field is initialized first; giving
     * this field an initializer would run afterwards and reset it.
     */
    private static Retrofit retrofit;


    private RestClient() {

    }
    {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs headers and full bodies of both requests and responses.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.writeTimeout(2, TimeUnit.MINUTES);
        client.connectTimeout(2, TimeUnit.MINUTES);
        client.readTimeout(2, TimeUnit.MINUTES);

        // Logs successful responses and hands on a copy, since reading the body consumes it.
        client.addInterceptor(chain -> {
            // A failed request is thrown on, so the caller gets it as a normal failure.
            Response originalResponse = null;
            try {
                originalResponse = chain.proceed(chain.request());
                // Any code other than 200, including other 2xx codes, skips the rewrite and passes
                // through untouched.
                if (originalResponse.code() != 200) {
                    return originalResponse;
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
            // The body can be read only once; a body that is not a JSON object is handed on as read.
            String bodyString = "";
            try {
                // string() consumes the stream, so every later return must carry a freshly built
                // body.
                bodyString = originalResponse.body().string();
                // Re-serializing yields compact JSON, and that compact text is what gets logged
                // and handed on.
                String jsonString = new JSONObject(bodyString).toString();
                printMsg("" + jsonString);
                Request request = originalResponse.request();
                Protocol protocol = originalResponse.protocol();
                int code = originalResponse.code();
                String message = originalResponse.message();
                Handshake handshake = originalResponse.handshake();
                Headers.Builder headersBuilder = originalResponse.headers().newBuilder();
                Response networkResponse = originalResponse.networkResponse();
                Response cacheResponse = originalResponse.cacheResponse();
                Response priorResponse = originalResponse.priorResponse();
                long sentRequestAtMillis = originalResponse.sentRequestAtMillis();
                long receivedResponseAtMillis = originalResponse.receivedResponseAtMillis();
                ResponseBody body = ResponseBody.create(originalResponse.body().contentType(), jsonString);
                // Any of these checks throws into the catch below, which then returns the raw text
                // instead.
                if (code < 0) {
                    throw new IllegalStateException("code < 0: " + code);
                }
                if (request == null) {
                    throw new IllegalStateException("request == null");
                }
                if (protocol == null) {
                    throw new IllegalStateException("protocol == null");
                }
                if (message == null) {
                    throw new IllegalStateException("message == null");
                }
                Headers headers = headersBuilder.build();
                // Headers are copied unchanged, so only the body differs from the original
                // response.
                return originalResponse.newBuilder().headers(headers).body(body).build();
            } catch (Exception e) {
                e.printStackTrace();
                // If reading the body itself failed, bodyString is still empty and the caller
                // receives an empty body.
                return originalResponse.newBuilder().body(ResponseBody.create(originalResponse.body().contentType(), bodyString)).build();
            }
        });

        // Added after the rewriting interceptor, so it sits closer to the network and logs the
        // response before it is rewritten.
        client.addInterceptor(interceptor);

        OkHttpClient httpClient = client.build();
        // In practice this runs once, since only the singleton is ever constructed.
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://www.instagram.com/");
            builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            builder.client(httpClient);
            retrofit = builder.build();
        }

    }

    /**
     * Logs text in consecutive 4050-character slices under one tag. For 10000 characters the
     * slices are 0-4050, 4050-8100 and 8100-10000. A length of exactly 8100 also logs a trailing
     * empty slice.
     */
    private void printMsg(String msg){
        int maxLogSize = 4050;
        for(int i = 0; i <= msg.length() / maxLogSize; i++) {
            int start = i * maxLogSize;
            int end = (i+1) * maxLogSize;
            end = end > msg.length() ? msg.length() : end;
            Log.d("Response::", msg.substring(start, end));
        }
    }

    /**
     * Creates a new proxy on each call from the shared Retrofit object.
     */
    public APIServices getService() {
        return retrofit.create(APIServices.class);
    }
}
