/*
 * Full-screen pager over the list of files passed as "ImageDataFile", opened at the index in
 * "Position". Separate listeners handle the home, delete, share, WhatsApp and close icons.
 * deleteImage removes an entry from the shared file list, refreshes the adapter, shows a toast and
 * leaves the screen once the list is empty. A result with request code 1221 and RESULT_OK triggers
 * a deletion at this activity's own "pos" extra.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.ads.AdActivity;
import app.ads.AdsUtility;

import app.listeners.FullViewPageChangeListener;
import app.listeners.FullViewHomeClickListener;
import app.listeners.FullViewDeleteClickListener;
import app.listeners.FullViewShareClickListener;
import app.listeners.FullViewWhatsappClickListener;
import app.listeners.FullViewCloseClickListener;

import app.media.FullViewPagerAdapter;

import java.io.File;
import java.util.ArrayList;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;
import videodownloader.fastdownloader.downloader.download_util.Utils;

public class FullViewActivity extends AdActivity {

    public ImageView closeIcon;
    public ImageView deleteIcon;
    public ImageView homeIcon;
    public ArrayList<File> imageFiles;
    public FullViewPagerAdapter imageAdapter;
    public FullViewActivity activity;
    public int currentPosition = 0;
    public ViewPager viewPager;
    public ImageView shareIcon;
    public ImageView whatsappIcon;

    @Override
    public void onActivityResult(int request_code, int result_code, Intent intent) {
        super.onActivityResult(request_code, result_code, intent);
        if(request_code==1221 && result_code==RESULT_OK){
            // "pos" and "flag" are read from this activity's launch intent, not from the returned
            // intent, so the index is the one this screen was started with.
            int position = getIntent().getIntExtra("pos",0);
            if(getIntent().getBooleanExtra("flag",false)){
                deleteImage(position);
            }else{
                // When "flag" is false, the deletion goes through the activity held by the adapter
                // instead of calling this one directly.
                imageAdapter.activity.deleteImage(position);
            }

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view);

        bannerAd();
        homeIcon = findViewById(R.id.home);
        closeIcon = findViewById(R.id.im_close);
        deleteIcon = findViewById(R.id.imDelete);
        shareIcon = findViewById(R.id.imShare);
        whatsappIcon = findViewById(R.id.imWhatsappShare);
        LinearLayout mainLayout = findViewById(R.id.lnr_footer);
        viewPager = findViewById(R.id.vp_view);
        this.activity = this;
        if (getIntent().getExtras() != null) {
            // Without extras, imageFiles stays null and currentPosition stays 0, and the adapter
            // is built over the null list.
            this.imageFiles = (ArrayList) getIntent().getSerializableExtra("ImageDataFile");
            this.currentPosition = getIntent().getIntExtra("Position", 0);
        }
        // This activity is passed three times, as context and as the object the adapter calls
        // back.
        this.imageAdapter = new FullViewPagerAdapter(this, this.imageFiles, this, this);
        this.viewPager.setAdapter(this.imageAdapter);
        // Selecting the page after setAdapter makes the pager open at the chosen file instead of
        // the first one.
        this.viewPager.setCurrentItem(this.currentPosition);
        this.viewPager.setOnPageChangeListener(new FullViewPageChangeListener(this));
        homeIcon.setOnClickListener(new FullViewHomeClickListener(this, 2000L));
        deleteIcon.setOnClickListener(new FullViewDeleteClickListener(this, 2000L));
        shareIcon.setOnClickListener(new FullViewShareClickListener(this, 2000L));
        whatsappIcon.setOnClickListener(new FullViewWhatsappClickListener(this, 2000L));
        closeIcon.setOnClickListener(new FullViewCloseClickListener(this, 2000L));
    }

    /**
     * i must be a valid index into imageFiles, or remove throws IndexOutOfBoundsException.
     * Deleting the last of 1 remaining files leaves size 0, so onBackPressed closes the screen
     * after the toast.
     */
    public void deleteImage(int i) {
        this.imageFiles.remove(i);
        this.imageAdapter.notifyDataSetChanged();
        Utils.setToast(this.activity, getResources().getString(R.string.file_deleted));
        if (this.imageFiles.size() == 0) {
            onBackPressed();
        }
    }


    public void onCloseClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // With showBackInterstitial set, the real back action waits for the interstitial's
        // completion callback; otherwise it runs at once.
        if (AdsUtility.config.showBackInterstitial){
            showInterstitialWithCallback(new SplashSingleInstance.OnCompleteListener() {
                @Override
                public void onComplete() {
                    FullViewActivity.super.onBackPressed();
                }
            });
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home item runs the same ad-gated back path, and the result still comes from
        // the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public void onResume() {
        super.onResume();
        this.activity = this;
    }
}
