/*
 * Native ad load listener that builds an AdMob NativeAdView from one of two layouts. It fills the
 * view's headline, body, call to action, icon, rating and advertiser from the loaded ad, then
 * replaces the container's content with it. Config flags pick the layout and decide whether the
 * container height is fixed.
 */
package app.ads;

import android.view.LayoutInflater;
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

// native ad binder
public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {

    public final ViewGroup container;
    public final double heightRatio;
    public final AdActivity activity;

    public NativeAdBinder(ViewGroup container, double height, AdActivity activity) {
        this.container = container;
        heightRatio = height;
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        if (!AdsUtility.config.autoNativeHeight) {
            // heightRatio is applied as an absolute pixel height truncated to int, so 250.9 gives
            // 250. With autoNativeHeight on, the container keeps its own height.
            container.getLayoutParams().height = (int) heightRatio;
        }
        // customNativeLayout picks between two layouts, and both must contain every view id looked
        // up below.
        NativeAdView adView = (NativeAdView) (AdsUtility.config.customNativeLayout ? activity.getLayoutInflater().inflate(R.layout.ad_native_big_custom, container, false) : activity.getLayoutInflater().inflate(R.layout.ad_native_big_original, container, false));

        MediaView mediaView = adView.findViewById(R.id.media_view);
        adView.setMediaView(mediaView);

        // Registering each view lets the SDK attribute clicks and impressions to it. The casts
        // below require headline, body and advertiser to be TextViews and the call to action an
        // AppCompatButton.
        adView.setHeadlineView(adView.findViewById(R.id.primary));
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setCallToActionView(adView.findViewById(R.id.cta));
        adView.setIconView(adView.findViewById(com.karumi.dexter.R.id.icon));
        adView.setStarRatingView(adView.findViewById(R.id.rating_bar));
        adView.setAdvertiserView(adView.findViewById(R.id.secondary));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((AppCompatButton) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Icon, rating and advertiser are optional: each is hidden with GONE when the ad lacks it.
        // Otherwise VISIBLE is set explicitly, so the view shows even if the layout declares it
        // hidden.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Ensure that the parent view doesn't already contain an ad view.
        container.removeAllViews();

        // Place the AdView into the parent.
        container.addView(adView);
    }
}
