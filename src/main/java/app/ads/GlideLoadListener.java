package app.ads;

import android.view.View;
import android.view.ViewGroup;

import videodownloader.fastdownloader.downloader.R;

public class GlideLoadListener implements j5.e_2 {
    public final ViewGroup container;
    public final View rootView;
    public final AdActivity activity;

    public GlideLoadListener(ViewGroup container, View rootView, AdActivity activity) {
        this.container = container;
        this.rootView = rootView;
        this.activity = activity;
    }

    @Override
    public boolean a(Object resource, Object model, k5.h_2 target, q4.a dataSource, boolean isFirstResource) {
        // rootView must contain R.id.progress, or this throws.
        rootView.findViewById(R.id.progress).setVisibility(View.GONE);
        return false;
    }

    // Image failed: drop this view and fall back to a native ad
    @Override
    public boolean b(t4.r_2 error, Object model, k5.h_2 target, boolean isFirstResource) {
        // The failed view is removed first, so the fallback ad does not sit beside it.
        container.removeView(rootView);
        AdsUtility.loadLargeNativeAd(activity, container);
        return false;
    }
}
