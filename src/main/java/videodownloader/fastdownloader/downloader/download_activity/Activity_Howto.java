/*
 * Shows a two-step guide whose images depend on the integer extra "POS" (1 or 2, default 1). The
 * next button swaps in the second image and replaces itself with the got-it button. Close and
 * got-it both go through onBackPressed, which may show an interstitial before leaving.
 */
package videodownloader.fastdownloader.downloader.download_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdActivity;
import app.ads.AdsUtility;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;

/**
 * This class is used for providing help to user to use Facebook and Instagram section in this app.
 * It displays two screens which guide the user.
 */
public class Activity_Howto extends AdActivity
{
	@Override
	public void onBackPressed()
	{
		// With showBackInterstitial on, the activity finishes only from the ad callback, so
		// leaving waits until the interstitial flow reports completion.
		if(AdsUtility.config.showBackInterstitial){
			showInterstitialWithCallback(new SplashSingleInstance.OnCompleteListener() {
				@Override
				public void onComplete() {
					Activity_Howto.super.onBackPressed();
				}
			});
		} else {
			super.onBackPressed();
		}
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_howto);
		findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onBackPressed();
			}
		});
		findViewById(R.id.iv_gotit).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onBackPressed();
			}
		});
		findViewById(R.id.iv_next).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				findViewById(R.id.iv_gotit).setVisibility(View.VISIBLE);
				findViewById(R.id.iv_next).setVisibility(View.GONE);
				// POS is read again here, not stored. A value other than 1 or 2 still reveals the
				// got-it button but leaves the image unchanged.
				switch (getIntent().getIntExtra("POS", 1))
				{
					case 1:
						((ImageView) findViewById(R.id.iv_img)).setImageResource(R.drawable.fb_2);
						return;
					case 2:
						((ImageView) findViewById(R.id.iv_img)).setImageResource(R.drawable.insta_2);
						return;
					default:
						return;
				}
			}
		});
		// With a POS other than 1 or 2, the image view keeps whatever the layout gives it.
		switch (getIntent().getIntExtra("POS", 1))
		{
			case 1:
				((ImageView) findViewById(R.id.iv_img)).setImageResource(R.drawable.fb_1);
				return;
			case 2:
				((ImageView) findViewById(R.id.iv_img)).setImageResource(R.drawable.insta_1);
				return;
			default:
		}
	}
}
