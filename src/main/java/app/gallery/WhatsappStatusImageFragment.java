/*
 * Lists the .png and .jpg files in the status folder on external storage, newest first, in a
 * three-column grid backed by StatusAdapter. onCreateView binds the views, starts statuses as an
 * empty list and, unless the API level is exactly 30, calls loadStatuses once. A pull runs
 * WhatsappStatusImageRefreshListener, which sets a new empty list before calling loadStatuses
 * again. loadStatuses only appends to statuses, so every caller must supply an empty list first,
 * or entries would appear twice.
 */
package app.gallery;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdActivity;
import app.media.StatusAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.model.WhatsappStatusModel;

public class WhatsappStatusImageFragment extends Fragment {

    public View rootView;
    public TextView featureText;
    public ImageView emptyImage;
    public RecyclerView recyclerView;
    /**
     * The raw listing of the folder that was found, holding every entry and not only images; it is
     * kept after loadStatuses returns.
     */
    public File[] statusFiles;


    public StatusAdapter adapter;
    public ArrayList<WhatsappStatusModel> statuses;
    public SwipeRefreshLayout refreshLayout;
    public GridLayoutManager layoutManager;

    public WhatsappStatusImageFragment(AdActivity host) {
    }

    public WhatsappStatusImageFragment() {
    }

    public final void loadStatuses() {

        String statusDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
        File statusDirectory = new File(statusDirectoryPath);
        // The Android/media path is tried first. The storage-root path is listed only when that
        // one does not exist, and its listing is used even when it is null.
        if(statusDirectory.exists()){
            statusFiles = statusDirectory.listFiles();
        }
        else {
            // Older WhatsApp versions keep statuses at the storage root
            statusDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/WhatsApp/Media/.Statuses";
            File waGb = new File(statusDirectoryPath);
            statusFiles = waGb.listFiles();
        }
        // When neither folder can be listed, statusFiles is null and Arrays.sort throws; the catch
        // below absorbs this, nothing is added, and the empty image is shown.
        try {
            // Newest first
            Arrays.sort(statusFiles, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    // Example: entries modified at 2000 ms and 1000 ms compare as -1, so the 2000
                    // ms entry sorts first.
                    if (o1.lastModified() > o2.lastModified()) {
                        return -1;
                    } else if (o1.lastModified() < o2.lastModified()) {
                        return +1;
                    } else {
                        return 0;
                    }
                }
            });
            for (int i = 0; i < statusFiles.length; i++) {
                File s = statusFiles[i];
                 // The test is case-sensitive and runs on the file URI's text, so photo.JPG and
                 // photo.jpeg are both left out.
                 if (Uri.fromFile(s).toString().endsWith(".png")
                        || (Uri.fromFile(s).toString().endsWith(".jpg"))) {
                    // The label counts i + 1 over all sorted entries, not over images only: if
                    // entry 0 is a video and entry 1 an image, that image gets number 2.
                    statuses.add(new WhatsappStatusModel(("WhatsStatus: " + (i + 1)), Uri.fromFile(s), this.statusFiles[i].getAbsolutePath(), s.getName()));
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // This also runs after a caught exception, so a failed listing still updates the empty
        // image and rebuilds the grid.
        if (statuses.size()!=0){
            emptyImage.setVisibility(View.GONE);
        }
        else {
            emptyImage.setVisibility(View.VISIBLE);

        }
        layoutManager = new GridLayoutManager(getActivity(), 3);

        // The cast requires the hosting activity to be an AdActivity.
        adapter = new StatusAdapter((AdActivity) getActivity(),statuses,12);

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

        recyclerView.setAdapter(adapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_whatsapp_image, container, false);
        recyclerView = rootView.findViewById(R.id.rv_fileList);
        refreshLayout = rootView.findViewById(R.id.swiperefresh);
        emptyImage = rootView.findViewById(R.id.tv_NoResult);
        featureText = rootView.findViewById(R.id.tv_nofeature);

        statuses = new ArrayList<>();
        // On API 30 the feature is not offered; a notice is shown instead
        if (Build.VERSION.SDK_INT == 30) {
            featureText.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.GONE);
        } else {
            featureText.setVisibility(View.GONE);
            emptyImage.setVisibility(View.GONE);
            loadStatuses();
        }
        refreshLayout.setOnRefreshListener(new WhatsappStatusImageRefreshListener(this));
        return rootView;
    }

}
