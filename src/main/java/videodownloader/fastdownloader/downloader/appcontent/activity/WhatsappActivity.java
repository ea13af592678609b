/*
 * Shows WhatsApp status images and videos as two swipeable tabs. onCreate fills a
 * TabPagerAdapter's two lists with the fragments and their titles, attaches the adapter to the
 * ViewPager, links the TabLayout to it, then adds dividers and margins to the tab views. Back
 * press works like the other ad screens: with the back-interstitial flag set, the screen closes
 * only from the ad's completion callback.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ads.AdActivity;
import app.ads.AdsUtility;

import java.util.ArrayList;
import java.util.List;

import app.listeners.WhatsappOpenAppDialogListener;

import app.gallery.WhatsappStatusImageFragment;
import app.gallery.WhatsappStatusVideoFragment;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;
import videodownloader.fastdownloader.downloader.download_util.Utils;

public class WhatsappActivity extends AdActivity {
    public WhatsappActivity activity;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView titleIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp);
        bannerAd();
        titleIcon = findViewById(R.id.TVTitle);

        RelativeLayout tabLayout1 = findViewById(R.id.RLTab);
        RelativeLayout titlelyt = findViewById(R.id.RLTopLayout);

        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);

        this.activity = this;

        Utils.createFileFolder();

        // With this behavior, only the fragment on screen is moved to RESUMED; the other page
        // stops at STARTED.
        TabPagerAdapter adp = new TabPagerAdapter(activity.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Fragments and titles must be added in matching order, since getItem and getPageTitle
        // read the two lists with the same index.
        adp.mFragmentList.add(new WhatsappStatusImageFragment(activity));
        adp.mFragmentTitleList.add(getResources().getString(R.string.images));
        adp.mFragmentList.add(new WhatsappStatusVideoFragment(activity));
        adp.mFragmentTitleList.add(getResources().getString(R.string.videos));
        viewPager.setAdapter(adp);
        // A limit of 1 keeps the other of the two pages alive while one is shown.
        viewPager.setOffscreenPageLimit(1);
        // setupWithViewPager builds one tab per adapter page from getPageTitle, so it must come
        // after setAdapter and after both lists are filled.
        tabLayout.setupWithViewPager(viewPager);

        // The TabLayout's first child holds the tab views; dividers are set only if it is a
        // LinearLayout.
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof LinearLayout) {
            ((LinearLayout) tabStrip).setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }

        // Iterate over all tabs and set the margin
        ViewGroup parent = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // The cast below holds only if the tab strip's layout params are margin params; the
            // loop runs once per tab, here twice.
            View tab = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            // setMargins takes pixels, so the 15-pixel gap is not scaled for screen density.
            p.setMargins(15, 0, 15, 0);
            tab.requestLayout();
        }
        titleIcon.setOnClickListener(new WhatsappOpenAppDialogListener(this, 2000L));
    }

    @Override
    public void onBackPressed() {
        if (AdsUtility.config.showBackInterstitial) {
            showInterstitialWithCallback(new SplashSingleInstance.OnCompleteListener() {
                @Override
                public void onComplete() {
                    WhatsappActivity.super.onBackPressed();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Two parallel lists back the pages; each list is filled from outside, and the count follows
     * the fragment list, so an extra title without a matching fragment is never read.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> mFragmentList = new ArrayList<>();
        public final List<String> mFragmentTitleList = new ArrayList<>();

        /**
         * The int is passed to FragmentPagerAdapter as its behavior constant; WhatsappActivity
         * passes BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
         */
        public TabPagerAdapter(FragmentManager fm, int bEHAVIOR_SET_USER_VISIBLE_HINT) {
            super(fm, bEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int i) {
            return mFragmentList.get(i);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return mFragmentTitleList.get(i);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the reference that onCreate set and the status fragments were built with.
        activity = this;
    }

}
