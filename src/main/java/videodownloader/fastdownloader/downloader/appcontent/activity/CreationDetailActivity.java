/*
 * Gallery of downloaded files. onCreate binds the views, sets a three-column grid and calls
 * refreshFiles; the swipe listener is given this activity. A tap opens FullViewActivity behind an
 * interstitial with the whole list, and onActivityResult drops the deleted entry from that same
 * list.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.ads.AdActivity;
import app.listeners.CreationDetailRefreshListener;
import app.media.FileListAdapter;
import callback.ItemClickListener;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.download_util.Utils;

/**
 * Lists every file saved under the app's download folders, with open, share and delete per file
 * and pull-to-refresh.
 */
public class CreationDetailActivity extends AdActivity implements FileListAdapter.FileActionListener, ItemClickListener {
    public static int state = 0;
    public ArrayList<File> files = new ArrayList<>();
    public FileListAdapter adapter;
    public RecyclerView filesView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_history);
        filesView = findViewById(R.id.rv_fileList);
        swipeRefreshLayout = findViewById(R.id.swiperefresh);
        emptyView = findViewById(R.id.tv_NoResult);
        filesView.setLayoutManager(new GridLayoutManager(this, 3));
        swipeRefreshLayout.setOnRefreshListener(new CreationDetailRefreshListener(this));
        refreshFiles();
    }

    /**
     * Scans one level only: every child of the parent of RootDirectoryFacebookShow is listed, and
     * a child that is a plain file or unreadable returns null from listFiles and adds nothing.
     */
    public void refreshFiles() {
        files = new ArrayList<>();
        File[] folders = Utils.RootDirectoryFacebookShow.getParentFile().listFiles();
        if (folders != null) {
            for (File folder : folders) {
                File[] list = folder.listFiles();
                if (list != null) {
                    files.addAll(Arrays.asList(list));
                }
            }
        }
        // A fresh list and adapter are made on each refresh, so removed files do not linger, and
        // the grid is rebound to the new adapter.
        adapter = new FileListAdapter(this, files, this, this, 0);
        filesView.setAdapter(adapter);
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(int position, File file) {
        Intent intent = new Intent(this, FullViewActivity.class);
        // ArrayList<File> is Serializable, so the whole list goes in the extra alongside the
        // tapped index.
        intent.putExtra("ImageDataFile", files);
        intent.putExtra("Position", position);
        showInterstitial(intent);
    }

    /** The system's answer to the API 30+ delete request; "pos" was put into this intent. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1221 && resultCode == RESULT_OK) {
            // getIntExtra returns an int, so remove(int) drops by index; without a "pos" extra the
            // first file is removed.
            files.remove(getIntent().getIntExtra("pos", 0));
            adapter.notifyDataSetChanged();
        }
    }
}
