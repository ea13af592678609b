/*
 * Lists files from folders() in a 3-column grid through VideoFileAdapter; subclasses change only
 * the folder set. loadFiles rebuilds the list and the adapter on every resume and pull-to-refresh,
 * so onCreateView must have set the views first. Taps come back via onItemClick, which picks the
 * target screen by file suffix and opens it through the host's interstitial.
 */
package gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.ads.AdActivity;
import app.media.VideoFileAdapter;
import callback.ItemClickListener;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.download_activity.Download_FullViewActivity;
import videodownloader.fastdownloader.downloader.download_util.Utils;
import videodownloader.fastdownloader.downloader.saved_video_activity.SaveVideoOpenActivity;

/**
 * Tab of the download gallery (Download_GalleryActivity) listing the Facebook folder; the other
 * tabs differ only in folders(). A tap opens a video in the saved-video screen and anything else
 * in the full view. The list is read again on resume and on pull-to-refresh.
 */
public class TabFragment extends Fragment implements ItemClickListener {
    /**
     * Replaced rather than cleared in loadFiles; onItemClick sends this list, so it must match the
     * adapter's current contents.
     */
    public ArrayList<File> files = new ArrayList<>();
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyView;

    /**
     * Overridden by each tab; this base returns only the Facebook folder.
     */
    public File[] folders() {
        return new File[]{Utils.RootDirectoryFacebookShow};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_history, container, false);
        recyclerView = rootView.findViewById(R.id.rv_fileList);
        refreshLayout = rootView.findViewById(R.id.swiperefresh);
        emptyView = rootView.findViewById(R.id.tv_NoResult);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Reloads on the main thread and only then stops the spinner, so the spinner stays up
        // during the folder scan.
        refreshLayout.setOnRefreshListener(() -> {
            loadFiles();
            refreshLayout.setRefreshing(false);
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume picks up files saved while another screen was in front.
        loadFiles();
    }

    public void loadFiles() {
        // A fresh list on each load keeps files from the previous load out of the grid.
        files = new ArrayList<>();
        for (File folder : folders()) {
            // listFiles returns null for a missing folder or one that cannot be read; such folders
            // add nothing and do not stop the loop.
            File[] list = folder.listFiles();
            if (list != null) {
                files.addAll(Arrays.asList(list));
            }
        }
        // The host must be an AdActivity; it is passed twice, as the adapter's context and as its
        // ad host.
        AdActivity host = (AdActivity) getActivity();
        recyclerView.setAdapter(new VideoFileAdapter(host, files, this, host, 0));
        // The empty message appears only when all folders together gave no files.
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(int position, File file) {
        Intent intent;
        // Case-sensitive: "clip.mp4" opens the saved-video screen, while "clip.MP4" goes to the
        // full view.
        if (file.getName().endsWith(".mp4")) {
            intent = new Intent(getActivity(), SaveVideoOpenActivity.class);
            intent.putExtra("PathVideo", file.getPath());
        } else {
            intent = new Intent(getActivity(), Download_FullViewActivity.class);
            // The whole list and the tapped index are sent; an ArrayList of File can be an extra
            // because both are Serializable.
            intent.putExtra("ImageDataFile", files);
            intent.putExtra("Position", position);
        }
        ((AdActivity) getActivity()).showInterstitial(intent);
    }
}
