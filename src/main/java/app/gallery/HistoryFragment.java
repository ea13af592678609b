/*
 * Shows the files of a directory chosen by the caller in a three-column grid, rescanned on each
 * resume and on swipe-to-refresh. The directory's path is stored as the "m" argument and turned
 * back into a File in onCreate, so a re-created fragment lists the same place. The host activity
 * must be an AdActivity, since loadFiles and the ad fallback in onAttach cast it. onCreateView
 * binds the views loadFiles fills, and a click hands showInterstitial an Intent for
 * FullViewActivity with the whole list and the clicked index.
 */
package app.gallery;

import android.app.Activity;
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
import java.util.Arrays;

import callback.ItemClickListener;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.activity.FullViewActivity;

public class HistoryFragment extends Fragment implements ItemClickListener
{

    public RecyclerView recyclerView;
    public VideoFileAdapter adapter;
    /**
     * Set by the constructor and again in onCreate from the arguments; loadFiles needs it
     * non-null.
     */
    public File directory;
    public ArrayList<File> files;
    public TextView noResultView;
    public View rootView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public Activity activity;
    public AdActivity interstitialAds;

    public final void loadFiles()
    {

        files = new ArrayList<>();

        // A missing or unreadable directory yields null and reaches the else branch at the end.
        File[] listFile = directory.listFiles();
        if (listFile != null) {

            // Copies the array into the fresh list, keeping listFiles order.
            files.addAll(Arrays.asList(listFile));

            // Throws ClassCastException unless the host activity is an AdActivity.
            adapter = new VideoFileAdapter((AdActivity) activity,files, this,interstitialAds, 0);
            recyclerView.setAdapter(adapter);


            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            // Items of view type 1 take the whole row.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Read through the field at layout time; e.g. types 0,0,1 give two cells, then
                    // a full row.
                    return adapter.getItemViewType(position)==1?3:1;
                       }
            });
            recyclerView.setLayoutManager(layoutManager);

           if( listFile.length >0){

               noResultView.setVisibility(View.GONE);
           }else {

               noResultView.setVisibility(View.VISIBLE);
           }
        }else {
            // A failed listing only reveals the label; the previous adapter and files stay in
            // place.
            noResultView.setVisibility(View.VISIBLE);
        }
    }
    public HistoryFragment(File origns_object, AdActivity interstitial) {

        directory =origns_object;
        interstitialAds = interstitial;
        // The arguments keep the directory for a fragment that the system re-creates.
        Bundle args = new Bundle();
        // A null origns_object fails here with NullPointerException.
        args.putString("m", origns_object.getPath());
        setArguments(args);
    }

    public HistoryFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_history, container,false);
        recyclerView = rootView.findViewById(R.id.rv_fileList);
        swipeRefreshLayout = rootView.findViewById(R.id.swiperefresh);
        noResultView =  rootView.findViewById(R.id.tv_NoResult);
        swipeRefreshLayout.setOnRefreshListener(new HistoryRefreshListener(this));
        return rootView;
    }

    @Override
    public void onItemClick(int postion, File file) {

            Intent intent = new Intent(activity, FullViewActivity.class);
            intent.putExtra("ImageDataFile", files);
            intent.putExtra("Position", postion);
            interstitialAds.showInterstitial(intent);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        // A fragment the system re-created got no constructor argument, so its screen shows the ads.
        if (interstitialAds == null) {
            interstitialAds = (AdActivity) activity;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A fragment made with the no-argument constructor and given no arguments keeps
            // directory null.
            directory = new File(getArguments().getString("m"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        activity =getActivity();
        // Every resume rescans, so new files appear when the screen returns.
        loadFiles();

    }


}
