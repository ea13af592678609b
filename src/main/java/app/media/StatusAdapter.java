/*
 * Feeds the ad-interleaving base adapter its content count, one view type and the status cells.
 * Each bind sets a play icon and a Glide preview for the item and attaches two 2000 ms debounced
 * listeners. A preview tap opens the player or image screen with the status path. Download copies
 * the file byte by byte into the WhatsApp save folder, then asks the media scanner to index the
 * copy.
 */
package app.media;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.ads.AdActivity;
import app.ads.AdInterleavedAdapter;
import click.DebouncedClickListener;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.activity.ImageViewActivity;
import videodownloader.fastdownloader.downloader.appcontent.activity.VideoPlayerActivity;
import videodownloader.fastdownloader.downloader.appcontent.model.WhatsappStatusModel;
import videodownloader.fastdownloader.downloader.download_util.Utils;

/**
 * Grid of WhatsApp statuses with an ad row after every gridSize items. A tap opens the player
 * (".mp4") or the image view; Download copies the status into Utils.RootDirectoryWhatsappShow.
 */
public class StatusAdapter extends AdInterleavedAdapter<WhatsappStatusModel> {
    /**
     * Kept as AdActivity because the base adapter receives it too; here it inflates cells, loads
     * previews, starts screens and shows toasts.
     */
    public AdActivity context;
    /**
     * The caller's list is stored, not copied, so later changes to it show up in the count and in
     * binds.
     */
    public ArrayList<WhatsappStatusModel> statuses;

    public StatusAdapter(AdActivity context, ArrayList<WhatsappStatusModel> statuses, int gridSize) {
        // gridSize goes to the base class, which places the ad rows; this class only supplies
        // content items.
        super(context, gridSize);
        this.context = context;
        this.statuses = statuses;
    }

    @Override
    public int getContentCount() {
        // Counts statuses only; ad rows are not included in this number.
        return statuses.size();
    }

    @Override
    public int getContentViewType(int pos) {
        // Every status uses view type 0, so one holder class serves them all.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new StatusViewHolder(LayoutInflater.from(context).inflate(R.layout.items_whatsapp_view, parent, false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StatusViewHolder holder = (StatusViewHolder) viewHolder;
        WhatsappStatusModel status = statuses.get(position);
        // The suffix check is case-sensitive: "a.mp4" shows the play icon, while "a.MP4" is
        // treated as an image.
        boolean video = status.getPath().endsWith(".mp4");
        holder.playIcon.setVisibility(video ? View.VISIBLE : View.GONE);
        Glide.with(context).load(status.getUri()).into(holder.preview);
        // Binding sets new listeners on each call and replaces those of the item the recycled cell
        // showed before.
        holder.preview.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(context, video ? VideoPlayerActivity.class : ImageViewActivity.class);
                // Both target screens receive the path under the same "PathVideo" key.
                intent.putExtra("PathVideo", status.getPath());
                context.startActivity(intent);
            }
        });
        holder.downloadButton.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                save(status);
            }
        });
    }

    private void save(WhatsappStatusModel status) {
        // Ensures the save folders exist before the output file is opened.
        Utils.createFileFolder();
        // The copy keeps the status's file name; FileOutputStream truncates an existing file of
        // that name, so saving twice overwrites it.
        File target = new File(Utils.RootDirectoryWhatsappShow, status.getFilename());
        // try-with-resources closes both streams whether the copy finishes or throws.
        try (InputStream in = new FileInputStream(status.getPath()); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, and the loop stops on any value that is
            // not positive.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // On any I/O error the method returns before the scan and the success toast.
            Utils.setToast(context, "Could not save the status.");
            return;
        }
        // With null MIME types and no callback, the scanner infers the type and nothing is told
        // when it finishes.
        MediaScannerConnection.scanFile(context, new String[]{target.getPath()}, null, null);
        Utils.setToast(context, "Status saved.");
    }

    /**
     * Holds the three views of items_whatsapp_view so binds skip the lookups.
     */
    public static class StatusViewHolder extends RecyclerView.ViewHolder {
        public ImageView preview;
        public ImageView playIcon;
        public TextView downloadButton;

        public StatusViewHolder(View view) {
            super(view);
            this.preview = view.findViewById(R.id.pcw);
            this.playIcon = view.findViewById(R.id.iv_play);
            this.downloadButton = view.findViewById(R.id.tv_download);
        }
    }
}
