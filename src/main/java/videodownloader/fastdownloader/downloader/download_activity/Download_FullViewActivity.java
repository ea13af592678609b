/*
 * Pages through a list of File objects passed as the serializable extra "ImageDataFile" in a
 * ViewPager, starting at the "Position" extra. Each action icon gets its own listener from the
 * actions package, constructed with this activity. The adapter also receives the activity and the
 * same list. Deletions end in deleteItem, which updates the list and adapter together and closes
 * the screen once nothing is left.
 */
package videodownloader.fastdownloader.downloader.download_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.ads.AdActivity;
import app.ads.AdsUtility;

import java.io.File;
import java.util.ArrayList;

import actions.CloseClickListener;
import actions.DeleteClickListener;
import actions.FacebookClickListener;
import actions.GalleryPageChangeListener;
import actions.HomeClickListener;
import actions.InstaClickListener;
import actions.ShareClickListener;
import actions.WhatsappClickListener;

import app.media.FullViewPagerAdapter;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;
import videodownloader.fastdownloader.downloader.download_util.Utils;

/**
 * This class is used for displaying images in fullscreen.
 */
public class Download_FullViewActivity extends AdActivity
{
	public ViewPager viewPager;
	public FullViewPagerAdapter fullViewAdapter;
	public ArrayList<File> imageFiles;
	public int position = 0;
	public ImageView whatsappIcon, instaIcon, facebookIcon, homeIcon, shareIcon, deleteIcon, closeIcon;
	/**
	 * Points at this instance and is reassigned in onResume; deleteItem uses it as the toast
	 * context.
	 */
	public Download_FullViewActivity activity;
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// For request code 1221 with result -1, the index comes from the launching Intent's "pos"
		// extra, not from the returned data. When the "flag" extra is true the item is removed
		// from this screen's list; otherwise removal goes to the adapter's downloadActivity.
		if (requestCode == 1221 && resultCode == -1)
		{
			int clickPosition = getIntent().getIntExtra("pos", 0);
			if (getIntent().getBooleanExtra("flag", false))
			{
				deleteItem(clickPosition);
			}
			else
			{
				this.fullViewAdapter.downloadActivity.deleteItem(clickPosition);
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_full_view);
		this.activity = this;
		// Without extras, position stays 0 and imageFiles keeps its initial value.
		if (getIntent().getExtras() != null)
		{
			this.imageFiles = (ArrayList) getIntent().getSerializableExtra("ImageDataFile");
			this.position = getIntent().getIntExtra("Position", 0);
		}
		this.facebookIcon = findViewById(R.id.facebook);
		this.homeIcon = findViewById(R.id.home);
		this.closeIcon = findViewById(R.id.im_close);
		this.deleteIcon = findViewById(R.id.imDelete);
		this.shareIcon = findViewById(R.id.imShare);
		this.whatsappIcon = findViewById(R.id.imWhatsappShare);
		this.instaIcon = findViewById(R.id.insta);
		this.viewPager = findViewById(R.id.vp_view);
		this.fullViewAdapter = new FullViewPagerAdapter(this, this.imageFiles, this);
		this.viewPager.setAdapter(this.fullViewAdapter);
		// setCurrentItem comes after setAdapter so the pager already has pages to jump to.
		this.viewPager.setCurrentItem(this.position);
		this.viewPager.setOnPageChangeListener(new GalleryPageChangeListener(this));
		this.homeIcon.setOnClickListener(new HomeClickListener(this));
		this.deleteIcon.setOnClickListener(new DeleteClickListener(this));
		this.shareIcon.setOnClickListener(new ShareClickListener(this));
		this.instaIcon.setOnClickListener(new InstaClickListener(this));
		this.facebookIcon.setOnClickListener(new FacebookClickListener(this));
		this.whatsappIcon.setOnClickListener(new WhatsappClickListener(this));
		this.closeIcon.setOnClickListener(new CloseClickListener(this));
		bannerAd();

	}

	/**
	 * pos must lie in 0..size-1, or ArrayList.remove throws IndexOutOfBoundsException. The adapter
	 * is notified right after removal so it never shows a stale page. Deleting the only remaining
	 * file empties the list and ends the activity.
	 */
	public void deleteItem(int pos)
	{
		this.imageFiles.remove(pos);
		this.fullViewAdapter.notifyDataSetChanged();
		Utils.setToast(this.activity, getResources().getString(R.string.file_deleted));
		if (this.imageFiles.size() == 0)
		{
			finish();
		}
	}
	
	/**
	 * Takes a View, the signature a layout onClick attribute expects, and routes to onBackPressed
	 * so the interstitial rule applies here too.
	 */
	public void onBackClick(View view)
	{
		onBackPressed();
	}
	
	@Override
	public void onBackPressed()
	{
		if(AdsUtility.config.showBackInterstitial){
			showInterstitialWithCallback(new SplashSingleInstance.OnCompleteListener() {
				@Override
				public void onComplete() {
					Download_FullViewActivity.super.onBackPressed();
				}
			});
		} else {
			super.onBackPressed();
		}
		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// For the matching item id the activity finishes, and the item is still passed on to the
		// superclass.
		if (item.getItemId() == 16908332)
		{
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		this.activity = this;
	}
}
