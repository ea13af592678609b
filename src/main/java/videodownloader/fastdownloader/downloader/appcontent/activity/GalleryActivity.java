/*
 * Tabbed gallery with one fragment per download source: 14 pages, 5 of which reuse HistoryFragment
 * with different root directory constants. GalleryPagerAdapter keeps fragments and titles in two
 * lists that are filled before the adapter is attached to the ViewPager. TabLayout then builds its
 * tabs from those titles. Each tab view gets a 5-pixel right margin, a page-change listener is
 * attached, and the download folders are created.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ads.AdActivity;

import app.gallery.GalleryFacebookFragment;
import app.gallery.GalleryInstaFragment;
import app.gallery.GalleryLikeeFragment;
import app.gallery.GalleryRoposoFragment;
import app.gallery.GalleryShareChatFragment;
import app.gallery.HistoryFragment;
import app.gallery.SnackVideoFragment;
import app.gallery.TikTokFragment;
import app.gallery.TwitterFragment;
import app.gallery.WhatsappFragment;

import app.listeners.GalleryPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.download_util.Utils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class GalleryActivity extends AdActivity {
    public TabLayout tabLayout;

    public GalleryActivity activity;

    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        bannerAd();
        RelativeLayout topLayout = findViewById(R.id.RLTopLayout);
        RelativeLayout gallerLayout = findViewById(R.id.RLTab);

        this.tabLayout = findViewById(R.id.tabs);
        this.viewPager = findViewById(R.id.viewpager);
        this.activity = this;

        // "titles" runs parallel to "fragments". Each fragment's title must be added at the same
        // index, because getPageTitle(i) reads titles.get(i) while the count comes from fragments.size().
        GalleryPagerAdapter galleryPagerAdapter = new GalleryPagerAdapter(getSupportFragmentManager(), 1);
        galleryPagerAdapter.fragments.add(new GalleryInstaFragment(GalleryActivity.this));
        galleryPagerAdapter.titles.add("Instagram");
        galleryPagerAdapter.fragments.add(new GalleryFacebookFragment(GalleryActivity.this));
        galleryPagerAdapter.titles.add("Facebook");
        galleryPagerAdapter.fragments.add(new WhatsappFragment(GalleryActivity.this));
        galleryPagerAdapter.titles.add("Whatsapp");
        galleryPagerAdapter.fragments.add(new TwitterFragment(GalleryActivity.this));
        galleryPagerAdapter.titles.add("Twitter");
        galleryPagerAdapter.fragments.add(new TikTokFragment(GalleryActivity.this));
        galleryPagerAdapter.titles.add("TikTok");
        galleryPagerAdapter.fragments.add(new GalleryLikeeFragment(GalleryActivity.this));
        galleryPagerAdapter.titles.add("Likee");
        // The same fragment class serves several sources, each reading the directory constant
        // passed in.
        galleryPagerAdapter.fragments.add(new HistoryFragment(Utils.ROOTDIRECTORYJOSHSHOW, GalleryActivity.this));
        galleryPagerAdapter.titles.add("Josh");
        galleryPagerAdapter.fragments.add(new HistoryFragment(Utils.ROOTDIRECTORYCHINGARISHOW, GalleryActivity.this));
        galleryPagerAdapter.titles.add("Chingari");
        galleryPagerAdapter.fragments.add(new HistoryFragment(Utils.ROOTDIRECTORYMITRONSHOW, GalleryActivity.this));
        galleryPagerAdapter.titles.add("Mitron");
        galleryPagerAdapter.fragments.add(new SnackVideoFragment(GalleryActivity.this));
        galleryPagerAdapter.titles.add("Snack Video");
        galleryPagerAdapter.fragments.add(new GalleryShareChatFragment(GalleryActivity.this));
        galleryPagerAdapter.titles.add("Sharechat");
        galleryPagerAdapter.fragments.add(new GalleryRoposoFragment(GalleryActivity.this));
        galleryPagerAdapter.titles.add("Roposo");
        galleryPagerAdapter.fragments.add(new HistoryFragment(Utils.ROOTDIRECTORYMXSHOW, GalleryActivity.this));
        galleryPagerAdapter.titles.add("MXTakaTak");
        galleryPagerAdapter.fragments.add(new HistoryFragment(Utils.ROOTDIRECTORYMOJSHOW, GalleryActivity.this));
        galleryPagerAdapter.titles.add("Moj");
        // Both lists are complete before this call, because the adapter reports its count from
        // fragments.size() as soon as it is attached.
        viewPager.setAdapter(galleryPagerAdapter);
        // Keeps up to 4 pages on each side of the current one alive, so nearby tabs are not
        // rebuilt when swiping.
        this.viewPager.setOffscreenPageLimit(4);
        // Creates one tab per page, labelled by getPageTitle, and keeps the tab selection and
        // pager position in step.
        this.tabLayout.setupWithViewPager(this.viewPager);
        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            // Child 0 of TabLayout is the strip that holds the tab views, and its i-th child is
            // the tab at index i.
            View childAt = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
            // Adds a 5-pixel right margin after each tab; requestLayout makes the new margin take
            // effect.
            layoutParams.setMargins(0, 0, 5, 0);
            childAt.requestLayout();
        }

        this.viewPager.addOnPageChangeListener(new GalleryPageChangeListener(this));
        Utils.createFileFolder();
    }
    /**
     * Pages come from lists filled once in onCreate, so getItem returns the same fragment instance
     * for a given index rather than creating a new one.
     */
    public class GalleryPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();
        public GalleryPagerAdapter(FragmentManager supportFragmentManager, int i) {
            // The int is passed on as the adapter behaviour; onCreate passes 1,
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page's fragment is
            // resumed.
            super(supportFragmentManager,i);
        }

        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return this.titles.get(i);
        }
    }


}
