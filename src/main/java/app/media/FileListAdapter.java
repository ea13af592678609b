/*
 * Shows saved files as grid cards with a thumbnail, a play icon for videos, and share and delete
 * buttons, filling the item hooks of AdInterleavedAdapter. Each bind reads the file at the given
 * position from the files list, loads its path into the thumbnail with Glide, and attaches new
 * click listeners that capture that position and file. A tap on the card goes to the
 * ItemClickListener. Share opens a SEND chooser. Delete opens a confirmation dialog whose buttons
 * are handled by the CreationDetail listeners.
 */
package app.media;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.ads.AdActivity;
import app.ads.AdInterleavedAdapter;
import app.listeners.CreationDetailCancelListener;
import app.listeners.CreationDetailDeleteListener;

import click.DebouncedClickListener;

import java.io.File;
import java.util.ArrayList;

import callback.ItemClickListener;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.activity.CreationDetailActivity;

public class FileListAdapter extends AdInterleavedAdapter<File> {
    public AdActivity context;
    public ItemClickListener itemListener;
    /**
     * Must be a CreationDetailActivity by the time delete is tapped, because the delete handler
     * casts it to one and builds the dialog on it.
     */
    public FileActionListener actionHost;
    /**
     * The adapter reads this list on every bind and reports its size through getContentCount, so
     * changes to it show only after the adapter is notified.
     */
    public ArrayList<File> files;


    public FileListAdapter(
            AdActivity context,
            ArrayList<File> files,
            ItemClickListener itemClickListener,
            FileActionListener actionHost,
            int gridSize) {
        super(context, gridSize);
        this.context = context;
        this.files = files;
        this.itemListener = itemClickListener;
        this.actionHost = actionHost;
    }


    /**
     * The position is used directly as an index into files, so it must be below files.size().
     */
    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FileViewHolder holder = (FileViewHolder) viewHolder;
        File file = files.get(position);
        try {
            // A name with no dot is taken whole, so it counts as an image.
            String extension = file.getName().substring(Math.max(0, file.getName().lastIndexOf(".")));
            // The match is exact and case-sensitive. "clip.mp4" gives ".mp4" and shows the play
            // icon, while "clip.MP4" gives ".MP4" and hides it.
            if (extension.equals(".mp4")) {
                // Only videos show the play icon. Both branches load the same thumbnail.
                holder.playIcon.setVisibility(View.VISIBLE);
                Glide.with(context).load(file.getPath()).into(holder.thumbnail);
            } else {
                holder.playIcon.setVisibility(View.GONE);
                Glide.with(context).load(file.getPath()).into(holder.thumbnail);
            }
        }catch (Exception e){
        }

        // Listeners are replaced on every bind, so a recycled holder never keeps the previous
        // row's position or file.
        holder.itemLayout.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                // Reports the position and file captured at bind time, not the holder's current
                // adapter position.
                itemListener.onItemClick(position, file);
            }
        });
        holder.shareButton.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                Uri fileUri;
                // Here the test is whether ".mp4" appears anywhere in the absolute path, not
                // whether the name ends with it. For example, "/a.mp4x/b.jpg" takes the video
                // branch.
                if (file.getAbsolutePath().contains(".mp4")) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        fileUri = FileProvider.getUriForFile(
                                context,
                                "videodownloader.fastdownloader.downloader.provider",
                                file);
                    } else {
                        fileUri = Uri.fromFile(file);
                    }
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("video/*");
                    intent.putExtra("android.intent.extra.SUBJECT", "Share video");
                    intent.putExtra("android.intent.extra.STREAM", fileUri);
                    // The chooser lets the user pick the receiving app each time.
                    context.startActivity(Intent.createChooser(intent, "Share Video"));
                } else {
                    if (Build.VERSION.SDK_INT >= 24) {
                        fileUri = FileProvider.getUriForFile(
                                context,
                                "videodownloader.fastdownloader.downloader.provider",
                                file);
                    } else {
                        fileUri = Uri.fromFile(file);
                    }
                    Intent intent = new Intent("android.intent.action.SEND");
                    // Same flow as the video branch, with an image MIME type and image labels.
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.SUBJECT", "Share Image");
                    intent.putExtra("android.intent.extra.STREAM", fileUri);
                    context.startActivity(Intent.createChooser(intent, "Share Image"));
                }
            }
        });
        holder.deleteButton.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                // Throws ClassCastException if actionHost is any other FileActionListener.
                CreationDetailActivity host = ((CreationDetailActivity) actionHost);
                AlertDialog dialog;
                AlertDialog.Builder builder = new AlertDialog.Builder(host);
                builder.setPositiveButton(
                        host.getResources().getString(R.string.yes),
                        new CreationDetailDeleteListener(host, position));
                builder.setNegativeButton(
                        host.getResources().getString(R.string.cancel),
                        new CreationDetailCancelListener(host));
                dialog = builder.create();
                dialog.setTitle(host.getResources().getString(R.string.title_delete_photo));
                dialog.show();
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int j) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.items_file_view, viewGroup, false);
        return new FileViewHolder(view);
    }

    @Override
    public int getContentCount() {
        // Only real files are counted here.
        return files.size();
    }

    @Override
    public int getContentViewType(int i) {
        // Every file row shares view type 0, so createItemViewHolder ignores its type argument.
        return 0;
    }

    /**
     * Has no methods. It only types the host passed in as actionHost.
     */
    public interface FileActionListener {
    }


    /**
     * An inner, non-static class, so each holder keeps a reference to the adapter that created it.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {
        public ImageView playIcon;
        public ImageView thumbnail;
        public RelativeLayout itemLayout;
        public ImageView shareButton, deleteButton;

        public FileViewHolder(View view) {
            super(view);
            // Views are looked up once per holder and reused on every bind.
            this.playIcon = (ImageView) view.findViewById(R.id.iv_play);
            this.thumbnail = (ImageView) view.findViewById(R.id.pc);
            this.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_main);
            TextView title = (TextView) view.findViewById(R.id.tv_fileName);
            this.shareButton = (ImageView) view.findViewById(R.id.imShare);
            this.deleteButton = (ImageView) view.findViewById(R.id.imDelete);
            View mainLayout = view.findViewById(R.id.main_ly);
            // The fade-in runs when a holder is created, not on each bind, so recycled rows appear
            // without it.
            YoYo.with(Techniques.FadeInUp)
                    .duration(900)
                    .playOn(view.findViewById(R.id.main_ly));
        }

    }
}
