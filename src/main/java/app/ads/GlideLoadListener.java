/*
 * Watches an image load into an ad view. On success it hides the view's progress indicator. On
 * failure it removes the whole view from its container and loads a large native ad into that
 * container instead.
 */
package app.ads;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.view.View;
import android.view.ViewGroup;

import videodownloader.fastdownloader.downloader.R;

public class GlideLoadListener implements RequestListener {
    public final ViewGroup container;
    public final View rootView;
    public final AdActivity activity;

    public GlideLoadListener(ViewGroup container, View rootView, AdActivity activity) {
        this.container = container;
        this.rootView = rootView;
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        rootView.findViewById(R.id.progress).setVisibility(View.GONE);
        // Returning false lets Glide go on to set the image on the target as usual.
        return false;
    }

    // Image failed: drop this view and fall back to a native ad
    @Override
    public boolean onLoadFailed(GlideException error, Object model, Target target, boolean isFirstResource) {
        container.removeView(rootView);
        AdsUtility.loadLargeNativeAd(activity, container);
        // Returning false also lets Glide pass the failure on to the target's own failure
        // handling.
        return false;
    }
}
