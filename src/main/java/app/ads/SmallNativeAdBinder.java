/*
 * Builds a small native ad view when an AdMob native ad arrives and places it in the given
 * container. It sizes the container unless config asks for automatic height, and picks the custom
 * or original layout from config. It then registers the asset views, fills in the headline, call
 * to action, icon and rating, and replaces whatever the container held.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;


import videodownloader.fastdownloader.downloader.R;

public final class SmallNativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final AdActivity activity;
    public final ViewGroup container;

    public SmallNativeAdBinder(AdActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {

        // A finishing activity gets no ad view. The ad object is destroyed instead of being bound.
        if (activity.isFinishing()) {
            nativeAd.destroy();
            return;
        }
        if (!AdsUtility.config.autoNativeHeight) {
            // The fixed _80sdp height applies only when autoNativeHeight is off. Otherwise the
            // container keeps its own layout height.
            container.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen._80sdp);
        }
        int layoutId = AdsUtility.config.customNativeLayout ? R.layout.ad_native_small_custom : R.layout.ad_native_small_original;
        // The view is inflated with attachToRoot false, so the container's layout params apply but
        // the view is added only at the end, after binding.
        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(layoutId, container, false);
        // Each asset view is registered with the NativeAdView before setNativeAd, so the SDK can
        // tie clicks and impressions to these views.
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.media_view));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.primary));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.cta));
        // The icon id comes from com.karumi.dexter.R, so the inflated layout must hold a view with
        // that id for the icon to bind.
        nativeAdView.setIconView(nativeAdView.findViewById(com.karumi.dexter.R.id.icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.rating_bar));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((AppCompatButton) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Icon and rating are optional. Each view is hidden when its value is null and shown
        // otherwise.
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // setNativeAd runs only after every asset view is registered and filled.
        nativeAdView.setNativeAd(nativeAd);
        // Old content is removed first, so the container ends up holding only this ad.
        container.removeAllViews();
        container.addView(nativeAdView);
    }
}
