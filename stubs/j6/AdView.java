// Stand-in for Google Mobile Ads' banner view (not rebuilt): online it shows a blank banner, offline it reports the failure.
package j6;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.AdNet;

public class AdView extends FrameLayout {
    private c_2 listener = new c_2();

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void loadAd(f_2 request) {
        if (!AdNet.online(getContext())) {
            AdNet.post(() -> listener.c(m_2.offline()));
        }
    }
}
