/*
 * Publishes a successful native ad list fetch to AdsUtility.nativeAds with postValue, which
 * LiveData delivers on the main thread; a failed call or a null body keeps the previous value.
 */
package app.ads;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.model.AdNative;

public class NativeAdsCallback implements Callback<List<AdNative>> {
    public NativeAdsCallback(NetworkChangeReceiver receiver) {}

    @Override
    public void onResponse(Call<List<AdNative>> call, Response<List<AdNative>> response) {
        if (response.isSuccessful() && response.body() != null) {
            ((MutableLiveData) AdsUtility.nativeAds).postValue(response.body());
        }
    }

    @Override
    public void onFailure(Call<List<AdNative>> call, Throwable t) {
        t.printStackTrace();
    }
}
