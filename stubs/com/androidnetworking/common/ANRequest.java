// Stand-in for Fast Android Networking (not served by any registry): a form POST request, sent
// with OkHttp, whose JSON answer or error is handed to the listener on the main looper.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ANRequest<T> {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final PostRequestBuilder<?> builder;

    public ANRequest(PostRequestBuilder<?> builder) {
        this.builder = builder;
    }

    /** Sends the request; the listener gets the answer as JSON, or the error. */
    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> field : builder.bodyParameters.entrySet()) {
            body.add(field.getKey(), field.getValue());
        }
        Request.Builder request = new Request.Builder().url(builder.url).post(body.build());
        for (Map.Entry<String, String> header : builder.headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> listener.onError(new ANError(e.getMessage(), e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String text = response.body().string();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + ": " + text);
                    }
                    JSONObject json = new JSONObject(text);
                    mainHandler.post(() -> listener.onResponse(json));
                } catch (IOException | JSONException e) {
                    mainHandler.post(() -> listener.onError(new ANError(e.getMessage(), e)));
                } finally {
                    response.close();
                }
            }
        });
    }

    /** The POST request builder: headers and form fields. */
    public static class PostRequestBuilder<T> {

        final HashMap<String, String> bodyParameters = new HashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        final String url;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public void addHeaders(String name, String value) {
            headers.put(name, value);
        }

        public void addBodyParameter(String key, String value) {
            bodyParameters.put(key, value);
        }

        // One request at a time here, so the priority changes nothing.
        public void setPriority(Priority priority) {
        }
    }
}
