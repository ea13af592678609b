package app.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import t7.ng_2;

import videodownloader.fastdownloader.downloader.R;

// native ad binder
public final class NativeAdBinder implements x6.b.c_2 {

    public final ViewGroup container;
    public final double heightRatio;
    public final AdActivity activity;

    public NativeAdBinder(ViewGroup container, double height, AdActivity activity) {
        this.container = container;
        heightRatio = height;
        this.activity = activity;
    }

    @Override
    public final void a(x6.b nativeAd) {
        final ViewGroup adContainer = container;
        final double heightRatio = this.heightRatio;
        final Activity activity = this.activity;
        if (!AdsUtility.config.autoNativeHeight) {
            adContainer.getLayoutParams().height = (int) heightRatio;
        }
        NativeAdView adView = (NativeAdView) (AdsUtility.config.customNativeLayout ? activity.getLayoutInflater().inflate(R.layout.ad_native_big_custom, adContainer, false) : activity.getLayoutInflater().inflate(R.layout.ad_native_big_original, adContainer, false));

        MediaView mediaView = adView.findViewById(R.id.media_view);
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.primary));
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setCallToActionView(adView.findViewById(R.id.cta));
        adView.setIconView(adView.findViewById(com.karumi.dexter.R.id.icon));
        adView.setStarRatingView(adView.findViewById(R.id.rating_bar));
        adView.setAdvertiserView(adView.findViewById(R.id.secondary));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
        ((TextView) adView.getBodyView()).setText(nativeAd.c());
        ((AppCompatButton) adView.getCallToActionView()).setText(nativeAd.d());

        ng_2 ads = (ng_2) nativeAd;
        if (ads.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ads.c.b_3);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.i() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.i().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Ensure that the parent view doesn't already contain an ad view.
        adContainer.removeAllViews();

        // Place the AdView into the parent.
        adContainer.addView(adView);
    }
}
