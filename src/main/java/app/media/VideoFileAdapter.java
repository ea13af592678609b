/*
 * Shows media files as grid cards with a thumbnail, plus a play icon for .mp4 names, filling the
 * item hooks of AdInterleavedAdapter without share or delete buttons. Each bind reads the file at
 * the position from files and loads its path with Glide. It then attaches listeners that capture
 * that file. The play icon opens VideoPlayerActivity through host, and a tap on the card reports
 * to the ItemClickListener.
 */
package app.media;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.ads.AdActivity;
import app.ads.AdInterleavedAdapter;

import click.DebouncedClickListener;

import java.io.File;
import java.util.ArrayList;

import callback.ItemClickListener;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.activity.VideoPlayerActivity;

public class VideoFileAdapter extends AdInterleavedAdapter<File> {
    public AdActivity context;
    public ItemClickListener itemListener;
    public ArrayList<File> files;
    public LayoutInflater inflater;
    /**
     * Starts the player. It may be the same activity as context.
     */
    public AdActivity host;


    public VideoFileAdapter(
            AdActivity context,
            ArrayList<File> files,
            ItemClickListener itemClickListener,
            AdActivity host,
            int gridSize) {
        super(context, gridSize);
        this.context = context;
        this.files = files;
        this.itemListener = itemClickListener;
        this.host = host;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        File file = files.get(position);
        try {
            // A name without a dot is taken whole, so it counts as an image.
            String extension = file.getName().substring(Math.max(0, file.getName().lastIndexOf(".")));
            // An exact, case-sensitive test: "a.mp4" shows the play icon, while "a.MP4" and "a"
            // hide it.
            if (!extension.equals(".mp4")) {
                holder.playIcon.setVisibility(View.GONE);
            } else {
                holder.playIcon.setVisibility(View.VISIBLE);
            }
            // Attached even when the icon is hidden. A GONE view takes no taps, so only video rows
            // can open the player.
            holder.playIcon.setOnClickListener(new DebouncedClickListener(2000) {
                @Override
                public void onDebouncedClick(View v) {
                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                    intent.putExtra("PathVideo", file.getPath());
                    host.startActivity(intent);
                }
            });
            Glide
                    .with(context)
                    .load(file.getPath())
                    .into(holder.thumbnail);
        } catch (Exception e) {
            // A failure is printed and the bind carries on, so the card listener below is still
            // set.
            e.printStackTrace();
        }
        // Replaced on every bind, so a recycled holder reports only its current file.
        holder.itemLayout.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                itemListener.onItemClick(position, file);
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int j) {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // Shares the items_file_view layout with FileListAdapter. This holder looks up only three
        // of its views.
        View view = LayoutInflater.from(context).inflate(R.layout.items_file_view, viewGroup, false);
        return new VideoViewHolder(view);
    }

    @Override
    public int getContentCount() {
        return files.size();
    }

    @Override
    public int getContentViewType(int i) {
        // All file rows use one view type.
        return 0;
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView playIcon;
        public ImageView thumbnail;
        public RelativeLayout itemLayout;


        public VideoViewHolder(View view) {
            super(view);
            this.playIcon = view.findViewById(R.id.iv_play);
            this.thumbnail = view.findViewById(R.id.pc);
            this.itemLayout = view.findViewById(R.id.rl_main);
            // Plays only when a holder is created, and runs shorter than FileListAdapter's 900.
            YoYo
                    .with(Techniques.FadeInUp)
                    .duration(500)
                    .playOn(view.findViewById(R.id.main_ly));
        }
    }
}
