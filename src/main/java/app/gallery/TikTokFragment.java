/*
 * Lists the entries of Utils.RootDirectoryTikTokShow in a three-column grid, and a tap opens
 * FullViewActivity at that entry. loadFiles does all the loading; onResume and
 * TikTokRefreshListener call it, and it needs the views that onCreateView finds first. files is
 * the state shared by the grid and onItemClick, and the viewer gets the whole list along with the
 * index. The context must be a GalleryActivity, which also serves as host when none was passed in.
 */
package app.gallery;

import android.content.Context;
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

import app.ads.AdActivity;
import app.media.VideoFileAdapter;
import callback.ItemClickListener;

import java.io.File;
import java.util.ArrayList;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.activity.FullViewActivity;
import videodownloader.fastdownloader.downloader.appcontent.activity.GalleryActivity;
import videodownloader.fastdownloader.downloader.download_util.Utils;

public class TikTokFragment extends Fragment implements ItemClickListener {

    public View rootView;
    public TextView emptyView;
    public GalleryActivity activity;
    public RecyclerView recyclerView;
    /**
     * Rebuilt on each load; the adapter shows it and onItemClick forwards it, so a position from
     * the adapter is an index into this list.
     */
    public ArrayList<File> files;
    public VideoFileAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public AdActivity host;

    public TikTokFragment(AdActivity host) {
        this.host = host;
    }

    /**
     * A fragment restored by the framework comes through this constructor, and onAttach then fills
     * in host.
     */
    public TikTokFragment() {
    }

    @Override
    public void onItemClick(int pos, File file) {
        Intent intent = new Intent(activity, FullViewActivity.class);
        intent.putExtra("ImageDataFile",files);
        intent.putExtra("Position",pos);
        // The intent is not started here but passed to host.showInterstitial; this needs host to
        // be non-null, which onAttach ensures.
        host.showInterstitial(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException for any activity other than GalleryActivity.
        activity=(GalleryActivity) context;
        // A fragment the system re-created got no constructor argument, so its screen is the host.
        if (host == null) {
            host = activity;
        }
    }
        @Override
        public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("m");
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        activity = (GalleryActivity) getActivity();
        // Loading on each resume picks up files added while the fragment was out of view.
        loadFiles();
    }

    public final void loadFiles() {
        files = new ArrayList<>();
        // If listFiles returns null because the path is missing or unreadable, the whole block is
        // skipped and the old grid and empty text remain; no sort order is applied to the entries.
        File[] list = Utils.RootDirectoryTikTokShow.listFiles();
        if (list != null) {
            for (File file : list) {
                files.add(file);
            }
            adapter = new VideoFileAdapter(activity, files, this, host, 0);
            recyclerView.setAdapter(adapter);

            // Three columns; with view types 0, 1, 0, item 0 sits alone in row one because item 1
            // needs all three spans, and item 2 starts row three.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);

            // Items of view type 1 take the whole row
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    int viewType = adapter.getItemViewType(position);
                    if (viewType == 1) {
                        return 3;
                    } else {
                        return 1;
                    }
                }
            });

            recyclerView.setLayoutManager(layoutManager);

            // list.length equals files.size() here, so the text appears only for an existing but
            // empty directory.
            if (list.length > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_history, container, false);
        recyclerView = rootView.findViewById(R.id.rv_fileList);
        refreshLayout = rootView.findViewById(R.id.swiperefresh);
        emptyView = rootView.findViewById(R.id.tv_NoResult);

        refreshLayout.setOnRefreshListener(new TikTokRefreshListener(this));

        return rootView;
    }
}
