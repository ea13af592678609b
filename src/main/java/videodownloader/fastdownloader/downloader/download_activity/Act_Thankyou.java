/*
 * Shows a closing screen with native and banner ads, two text buttons and an optional promotional
 * image, all three routed to one ThankYouClickListener built with this activity and the value
 * 1000L. A back press closes every activity in the task instead of returning to the previous
 * screen.
 */
package videodownloader.fastdownloader.downloader.download_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ads.AdActivity;
import app.ads.AdsUtility;

import actions.ThankYouClickListener;

import videodownloader.fastdownloader.downloader.R;

/**
 * This class displays thank you dialog and has two button yes & no.
 */
public class Act_Thankyou extends AdActivity
{
	public TextView yesText, noText;
	public AppCompatImageView qurekaImage;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_thankyou);
		
		nativeAd();
		bannerAd();
		
		yesText = findViewById(R.id.tvYes);
		noText = findViewById(R.id.tvNo);
		
		qurekaImage = findViewById(R.id.aivQureka1);
		// The image shows only when qurekaPlacement is non-empty and contains "1"; for example
		// "12" shows it, while "2" or "" hides it.
		if(!AdsUtility.config.qurekaPlacement.isEmpty()){
			qurekaImage.setVisibility(View.GONE);
			if(AdsUtility.config.qurekaPlacement.contains("1")) qurekaImage.setVisibility(View.VISIBLE);
		} else qurekaImage.setVisibility(View.GONE);

		// one listener handles both buttons and the Qureka image
		ThankYouClickListener thankYouClickListener = new ThankYouClickListener(this, 1000L);
		noText.setOnClickListener(thankYouClickListener);
		yesText.setOnClickListener(thankYouClickListener);
		qurekaImage.setOnClickListener(thankYouClickListener);
	}

	@Override
	public void onBackPressed()
	{
		finishAffinity();
	}
	
}
