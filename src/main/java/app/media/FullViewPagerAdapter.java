/*
 * Builds full-screen ViewPager pages that load each file's path with Glide and wire buttons that
 * capture the page index. The owning screen depends on the constructor. The four-argument one
 * stores a FullViewActivity. The download one passes null for it and keeps the download screen in
 * its own field. Delete calls back whichever screen is set. Each page view is its own key. Because
 * getItemPosition reports every page as changed, notifying the adapter destroys and rebuilds all
 * pages along with their captured indices.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import app.ads.AdActivity;

import click.DebouncedClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.activity.FullViewActivity;
import videodownloader.fastdownloader.downloader.appcontent.activity.VideoPlayerActivity;
import videodownloader.fastdownloader.downloader.download_util.Utils;
import videodownloader.fastdownloader.downloader.download_activity.Download_FullViewActivity;

/**
 * A full-screen pager with one page per file, each with play, share and delete buttons. It serves
 * both FullViewActivity and Download_FullViewActivity.
 */
public class FullViewPagerAdapter extends PagerAdapter {
    /**
     * Used for Glide, for the inflater and for the share calls. Activity starts go through host
     * instead.
     */
    public Context context;
    public ArrayList<File> files;
    public LayoutInflater inflater;
    /**
     * Null when the download constructor was used. Delete checks this to choose its callback.
     */
    public FullViewActivity activity;
    /**
     * Both constructors set it. The second one passes the download activity here, so that activity
     * is an AdActivity.
     */
    public AdActivity host;
    /**
     * Set only by the second constructor.
     */
    public Download_FullViewActivity downloadActivity;

    public FullViewPagerAdapter(Context context, ArrayList<File> arrayList, FullViewActivity fullViewActivity, AdActivity adActivity) {
        this.context = context;
        this.files = arrayList;
        this.activity = fullViewActivity;
        this.inflater = LayoutInflater.from(context);
        this.host = adActivity;
    }

    public FullViewPagerAdapter(Context context, ArrayList<File> arrayList, Download_FullViewActivity activity) {
        // Chains to the first constructor with null in the FullViewActivity slot, then records the
        // download activity.
        this(context, arrayList, null, activity);
        this.downloadActivity = activity;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // The page object is the view that instantiateItem added, so it can be removed directly.
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return this.files.size();
    }

    // Always report the page as changed so pages are rebuilt on data changes.
    @Override
    public int getItemPosition(Object obj) {
        return -2;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the page view itself as its key, so plain equality matches a view
        // to its page.
        return view.equals(obj);
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved, and restoreState ignores whatever it is given.
        return null;
    }

    @Override
    public Object instantiateItem(final ViewGroup viewGroup, final int i) {
        // Inflated without attaching. The addView call below attaches it, and destroyItem removes
        // it.
        View view = this.inflater.inflate(R.layout.slidingimages_layout, viewGroup, false);
        ImageView playButton = (ImageView) view.findViewById(R.id.im_vpPlay);
        ImageView shareButton = (ImageView) view.findViewById(R.id.im_share);
        ImageView deleteButton = (ImageView) view.findViewById(R.id.im_delete);
        Glide.with(this.context)
                .load(this.files.get(i).getPath())
                .into((ImageView) view.findViewById(R.id.im_fullViewImage));
        viewGroup.addView(view, 0);
        // A name without a dot is taken whole, so it is not a video.
        String extension = this.files.get(i).getName().substring(Math.max(0, this.files.get(i).getName().lastIndexOf(".")));
        // Same case-sensitive rule as the share check: "clip.mp4" shows the play button and
        // "clip.MP4" hides it.
        if (extension.equals(".mp4")) {
            playButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.GONE);
        }
        playButton.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                // The video path travels under the "PathVideo" extra.
                Intent intent = new Intent(context, VideoPlayerActivity.class);
                intent.putExtra("PathVideo", files.get(i).getPath());
                host.startActivity(intent);
            }
        });
        deleteButton.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                // The file is read at click time, using the index i captured when the page was
                // built.
                File file = files.get(i);
                // From API 30 the file goes to Utils.deleteFiles with request code 1221 and an
                // intent carrying the index in its "pos" extra. No screen callback is made in this
                // branch.
                if (Build.VERSION.SDK_INT >= 30) {
                    Intent intent = new Intent();
                    intent.putExtra("pos", i);
                    Utils.deleteFiles(Collections.singletonList(file), 1221, host, intent);
                } else if (file.delete()) {
                    if (activity != null) {
                        activity.deleteImage(i);
                    } else {
                        // Reached only when the download constructor was used, so downloadActivity
                        // is set.
                        downloadActivity.deleteItem(i);
                    }
                }
            }
        });
        shareButton.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                // Recomputes the extension at click time, using the same rule as the play button.
                String fileExtension = files.get(i).getName().substring(Math.max(0, files.get(i).getName().lastIndexOf(".")));
                if (fileExtension.equals(".mp4")) {
                    Utils.shareVideo(context, files.get(i).getPath());
                } else {
                    Utils.shareImage(context, files.get(i).getPath());
                }
            }
        });
        // Returns the view itself as the page key that isViewFromObject and destroyItem expect.
        return view;
    }

}
