/*
 * Acts as the home screen: it loads native and banner ads, shows the promo image only when
 * configured, and wires image buttons to a start flow, a store developer page, a share sheet, a
 * privacy page and app rating. Start and the promo image are wrapped in
 * DebouncedClickListener(2000). Back presses read and update static counters in AdsUtility
 * (loadAttempts, failCount, activityAdIndex) together with config values. These choose between a
 * plain back, an exit screen, a thank-you screen or closing the whole task.
 */
package videodownloader.fastdownloader.downloader.download_activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ads.AdActivity;
import app.ads.AdsUtility;

import click.DebouncedClickListener;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.adservice.extras.ExitActivity;
import videodownloader.fastdownloader.downloader.api.ConnectVPNActivity;
import videodownloader.fastdownloader.downloader.appcontent.activity.MainActivity;

/**
 * This class is used to provide the main entry point to the app, here we can access free vpn to connect internet,
 * rate us to play store, share app & read privacy and more apps section will navigate to play store to more
 * into that apps.
 */
public class Dash_Board_Activity extends AdActivity
{
	public ImageView startImage, privacyImage, shareImage, rateImage, moreImage;
	public AppCompatImageView qurekaImageView;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dash_board);
		
		nativeAd();
		bannerAd();
		
		startImage = findViewById(R.id.img_start);
		privacyImage = findViewById(R.id.img_privacy);
		shareImage = findViewById(R.id.img_share);
		rateImage = findViewById(R.id.img_rate);
		moreImage = findViewById(R.id.img_more);
		
		qurekaImageView = findViewById(R.id.aivQureka1);
		// Same rule as the other screens: the view is visible only when qurekaPlacement is
		// non-empty and contains "1".
		if(!AdsUtility.config.qurekaPlacement.isEmpty()){
			qurekaImageView.setVisibility(View.GONE);
			if(AdsUtility.config.qurekaPlacement.contains("1")) qurekaImageView.setVisibility(View.VISIBLE);
		} else qurekaImageView.setVisibility(View.GONE);

		qurekaImageView.setOnClickListener(new DebouncedClickListener(2000) {
			@Override
			public void onDebouncedClick(View v) {
				openQureka();
			}
		});
		
		// Both targets are opened through showInterstitial with an Intent rather than by a direct
		// startActivity.
		startImage.setOnClickListener(new DebouncedClickListener(2000) {
			@Override
			public void onDebouncedClick(View v) {
				// When useConnectScreen is set, the user passes through ConnectVPNActivity before
				// reaching MainActivity.
				if(AdsUtility.config.useConnectScreen) showInterstitial(new Intent(Dash_Board_Activity.this, ConnectVPNActivity.class));
				else showInterstitial(new Intent(Dash_Board_Activity.this, MainActivity.class));
			}
		});

		moreImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent intent;
				// A non-empty developerId selects that developer's page; otherwise a fixed
				// developer name is used. Each branch first tries the market: URI and, on
				// ActivityNotFoundException (no app handles it), opens the web address of the same
				// page instead.
				if(!AdsUtility.config.developerId.isEmpty()){
					Uri uri = Uri.parse("market://developer?id=" + AdsUtility.config.developerId +"&hl=en");
					intent = new Intent(Intent.ACTION_VIEW, uri);
					// NEW_DOCUMENT exists only from Lollipop, so older versions get NO_HISTORY and
					// MULTIPLE_TASK alone; either way the store opens in its own task and leaves
					// no history entry here.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
					} else {
						intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
					}
					try {
						startActivity(intent);
					}catch (ActivityNotFoundException e){
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=" +AdsUtility.config.developerId +"&hl=en")));
					}
				}else{
					Uri uri = Uri.parse("market://developer?id=Example+Studio&hl=en");
					intent = new Intent(Intent.ACTION_VIEW, uri);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
					} else {
						intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
					}
					try {
						startActivity(intent);
					}catch (ActivityNotFoundException e){
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Example+Studio&hl=en")));
					}
				}
			}
		});

		shareImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				try {
					// Sends plain text with the app name as subject and a fixed store link as body
					// through a chooser. Any exception is caught and ignored, so the screen simply
					// stays as it is.
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_SUBJECT, Dash_Board_Activity.this.getString(R.string.app_name));
					intent.putExtra(Intent.EXTRA_TEXT, "\nPlease try this application\n\nhttps://play.google.com/store/apps/details?id=videodownloader.fastdownloader.downloader\n");
					startActivity(Intent.createChooser(intent, "choose one"));
				}catch (Exception e){}
			}
		});

		privacyImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				try {
					Intent intent;
					// An empty privacyPolicyUrl falls back to a fixed address; exceptions from
					// parsing or launching are caught and ignored.
					if(!AdsUtility.config.privacyPolicyUrl.isEmpty()) intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdsUtility.config.privacyPolicyUrl));
					else intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacypolicy.example/?m=1"));
					startActivity(intent);
				}catch (Exception e){}
		}});

		rateImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The link is built from getPackageName(), so it follows the installed package id.
				// It uses the same market-then-web fallback as the more-apps button.
				Uri uri = Uri.parse("market://details?id=" + Dash_Board_Activity.this.getPackageName());
				Intent gpIntent = new Intent(Intent.ACTION_VIEW, uri);
				gpIntent.addFlags(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
						? Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
						: Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
				try {
					startActivity(gpIntent);
				} catch (ActivityNotFoundException e) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Dash_Board_Activity.this.getPackageName())));
				}
		}});
	}
	
	@Override
	public void onBackPressed()
	{
		// A non-zero loadAttempts means a normal back, optionally after an interstitial, and skips
		// the exit flow entirely.
		if(AdsUtility.loadAttempts != 0) {
			if(AdsUtility.config.showBackInterstitial) {
				showInterstitialWithCallback(() -> {
					Dash_Board_Activity.super.onBackPressed();
				});
			} else {
				super.onBackPressed();
			}
			return;
		}
		Intent intent;
		// failCount counts exit-screen openings. With exitScreenLimit 2 and loadAttempts still 0,
		// the first two presses reaching here open ExitActivity (failCount 0→1, then 1→2). The
		// third falls through to the thank-you or close branch below.
		if(AdsUtility.config.exitScreenLimit > AdsUtility.failCount)
		{
			/* EXIT_ACTIVITY WILL OPEN*/
			AdsUtility.loadAttempts = 0;
			AdsUtility.failCount++;
			intent = new Intent(Dash_Board_Activity.this, ExitActivity.class);
			if(AdsUtility.config.showBackInterstitial) showInterstitial(intent);
			else startActivity(intent);
			return;
		}
		// Without "thankyou" in screens, the counters are cleared and the whole task closes.
		if (!AdsUtility.config.screens.contains("thankyou"))
		{
			AdsUtility.loadAttempts = 0;
			AdsUtility.failCount = 0;
			finishAffinity();
		}else
		{
			// activityAdIndex is reset before the thank-you screen. That screen always opens
			// through showInterstitial, whatever showBackInterstitial says.
			AdsUtility.activityAdIndex = 0;
			intent = new Intent(Dash_Board_Activity.this, Act_Thankyou.class);
			showInterstitial(intent);
		}
	}
}
