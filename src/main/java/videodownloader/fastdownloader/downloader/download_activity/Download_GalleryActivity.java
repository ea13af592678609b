/*
 * Builds a four-tab gallery: each tab is a fragment from the gallery package, paired with a title
 * in a TabPagerAdapter, and the TabLayout is bound to the ViewPager. A GalleryTabPageListener
 * built with this activity receives page changes. Utils.createFileFolder() runs after the pager is
 * set up. A back press optionally shows an interstitial before leaving.
 */
package videodownloader.fastdownloader.downloader.download_activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdActivity;
import app.ads.AdsUtility;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import actions.GalleryTabPageListener;

import gallery.InstagramTabFragment;
import gallery.OtherTabFragment;
import gallery.TabFragment;
import gallery.WhatsappTabFragment;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;
import videodownloader.fastdownloader.downloader.download_util.Utils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**This class is used for showing media downloaded through this app, with one tab per source.
 *
 */
public class Download_GalleryActivity extends AdActivity
{
	public TabLayout tabLayout;
	public ViewPager viewPager;
	public Download_GalleryActivity self;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		this.self = this;
		
		bannerAd();
		

		this.tabLayout = findViewById(R.id.tabs);
		this.viewPager = findViewById(R.id.viewpager);
		
		// Fragments and titles are appended in matching order, so index i in both lists describes
		// the same tab. Adding to one list without the other misaligns tab titles.
		TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(self.getSupportFragmentManager(), 1);

		WhatsappTabFragment whatsappTabFragment = new WhatsappTabFragment();
		tabPagerAdapter.fragments.add(whatsappTabFragment);
		tabPagerAdapter.titles.add("Whatsapp");

		TabFragment tabFragment = new TabFragment();
		tabPagerAdapter.fragments.add(tabFragment);
		tabPagerAdapter.titles.add("Facebook");

		InstagramTabFragment instagramTabFragment = new InstagramTabFragment();
		tabPagerAdapter.fragments.add(instagramTabFragment);
		tabPagerAdapter.titles.add("Instagram");
		
		OtherTabFragment otherTabFragment = new OtherTabFragment();
		tabPagerAdapter.fragments.add(otherTabFragment);
		tabPagerAdapter.titles.add("Other");
		
		this.viewPager.setAdapter(tabPagerAdapter);
		// With four tabs, an offscreen limit of 4 keeps every tab's fragment attached while
		// swiping, so none is destroyed when moving between distant tabs.
		this.viewPager.setOffscreenPageLimit(4);
		this.tabLayout.setupWithViewPager(this.viewPager);

		// page change listener for the gallery tabs
		this.viewPager.addOnPageChangeListener(new GalleryTabPageListener(this));
		Utils.createFileFolder();
	}

	/**
	 * Inner adapter whose lists are filled from outside after construction. The list references
	 * are final, but their contents are not.
	 */
	public class TabPagerAdapter extends FragmentPagerAdapter
	{
		public final List<Fragment> fragments = new ArrayList();
		public final List<String> titles = new ArrayList();
		
		public TabPagerAdapter(FragmentManager fragmentManager, int behavior)
		{
			super(fragmentManager, behavior);
		}
		
		// number of pages
		@Override
		public int getCount()
		{
			return this.fragments.size();
		}
		
		// title of the page at the given position
		@Override
		public CharSequence getPageTitle(int position)
		{
			// getCount counts fragments only, so this throws IndexOutOfBoundsException if titles
			// holds fewer entries than fragments.
			return this.titles.get(position);
		}
		
		// fragment of the page at the given position
		@Override
		public Fragment getItem(int position)
		{
			// Returns the instance added earlier rather than creating a new fragment, so each
			// position always maps to the same object.
			return this.fragments.get(position);
		}
	}

	@Override
	public void onBackPressed()
	{
		// With showBackInterstitial on, leaving waits for the interstitial callback; otherwise the
		// back press is immediate.
		if(AdsUtility.config.showBackInterstitial){
			showInterstitialWithCallback(new SplashSingleInstance.OnCompleteListener() {
				@Override
				public void onComplete() {
					Download_GalleryActivity.super.onBackPressed();
				}
			});
		} else {
			super.onBackPressed();
		}
		
	}
}
