/*
 * Lists the files of one fixed download directory in a three-column grid, rescanned on each resume
 * and each swipe-to-refresh. onAttach stores the host GalleryActivity and, when no AdActivity came
 * through the constructor, uses it for ads. onCreateView binds the list, refresh layout and empty
 * label that loadFiles then fills, so loadFiles must not run before onCreateView; onResume and the
 * refresh listener both meet this. A click hands showInterstitial an Intent for FullViewActivity
 * carrying the whole list and the clicked index.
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

import java.io.File;
import java.util.ArrayList;

import callback.ItemClickListener;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.activity.FullViewActivity;
import videodownloader.fastdownloader.downloader.appcontent.activity.GalleryActivity;
import videodownloader.fastdownloader.downloader.download_util.Utils;

public class GalleryFacebookFragment extends Fragment implements ItemClickListener
{

    public RecyclerView recyclerView;
    public VideoFileAdapter adapter;
    public ArrayList<File> files;
    public TextView noResultView;
    public View rootView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public GalleryActivity activity;
    /**
     * Receives every Intent this fragment opens; comes from the one-argument constructor or,
     * failing that, from the host in onAttach.
     */
    public AdActivity interstitialAds;

    public final void loadFiles()
    {

        // A new list per scan, so repeated refreshes never stack entries from earlier scans.
        files = new ArrayList<>();

        // listFiles gives null when the directory is missing or unreadable; then nothing below
        // runs and the grid and label keep their earlier state.
        File[] listFile = Utils.RootDirectoryFacebookShow.listFiles();
        if (listFile != null) {
            for (File file : listFile) {
                files.add(file);
            }

            adapter = new VideoFileAdapter(activity,files, this,interstitialAds, 0);
            recyclerView.setAdapter(adapter);


            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            // Items of view type 1 take the whole row.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Reads the adapter field at layout time, so it follows the newest adapter;
                    // types 0,0,1,0 give two cells, then a full row, then one cell.
                    return adapter.getItemViewType(position)==1?3:1;
                       }
            });
            recyclerView.setLayoutManager(layoutManager);

            if( listFile.length >0){
                noResultView.setVisibility(View.GONE);
            }else {
                noResultView.setVisibility(View.VISIBLE);
            }
        }
    }
    public GalleryFacebookFragment(AdActivity interstitials) {
        interstitialAds = interstitials;
    }

    /**
     * Lets the framework re-create the fragment; interstitialAds then stays null until onAttach.
     */
    public GalleryFacebookFragment() {
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_history, container, false);
        recyclerView = rootView.findViewById(R.id.rv_fileList);
        swipeRefreshLayout = rootView.findViewById(R.id.swiperefresh);
        noResultView = rootView.findViewById(R.id.tv_NoResult);
        swipeRefreshLayout.setOnRefreshListener(new FacebookRefreshListener(this));
        return rootView;
    }

    @Override
    public void onItemClick(int postion, File file) {
            Intent intent = new Intent(activity, FullViewActivity.class);
            // The index only matches this list because loadFiles sets files and the adapter
            // together.
            intent.putExtra("ImageDataFile", files);
            intent.putExtra("Position", postion);
            interstitialAds.showInterstitial(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a GalleryActivity.
        activity = (GalleryActivity)context;
        // A fragment the system re-created got no constructor argument, so its screen shows the ads.
        if (interstitialAds == null) {
            interstitialAds = activity;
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
        activity =(GalleryActivity)  getActivity();
        loadFiles();

    }
}
