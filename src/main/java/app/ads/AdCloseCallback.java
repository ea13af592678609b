package app.ads;

import j6.m_2;

public class AdCloseCallback extends j6.c_2 {

    @Override
    public void f() {
        AdsUtility.retryCount = (AdsUtility.retryCount + 1) % AdsUtility.config.admob.bannerIds.size();
    }

    @Override
    public void c(m_2 adError) {
    }
}
