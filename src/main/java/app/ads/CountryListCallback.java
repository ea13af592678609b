package app.ads;

import b1.p_2;

import java.util.List;

import app.api.AdNative;

public class CountryListCallback implements zf.f_2<List<AdNative>> {
    public CountryListCallback(NetworkChangeReceiver receiver) {}

    @Override
    public void a(zf.d_2<List<AdNative>> call, zf.a0_2<List<AdNative>> response) {
        if (response.a() && response.b != null) {
            ((p_2) AdsUtility.nativeAds).i(response.b);
        }
    }

    @Override
    public void b(zf.d_2<List<AdNative>> call, Throwable t) {
        t.printStackTrace();
    }
}
