/*
 * Lists story entries as cards, each with a play or image icon, a preview picture and a download
 * button, all driven by the first attachment of each NodeModel. Binding picks the icon from the
 * attachment's __typename and loads the preview URI with Glide. It then attaches
 * StoryVideoClickListener, StoryImageClickListener and StoryDownloadListener, each given this
 * adapter and the node. Those listeners read this adapter's context and host fields at click time.
 */
package app.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.ads.AdActivity;

import java.util.ArrayList;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.model.FBStoryModel.MediaModel;
import videodownloader.fastdownloader.downloader.appcontent.model.FBStoryModel.NodeModel;

public class StoryAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    public ArrayList<NodeModel> items;
    /**
     * Used by the image listener to start ImageViewActivity.
     */
    public AdActivity host;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StoryAdapter.StoryViewHolder holder = (StoryAdapter.StoryViewHolder) viewHolder;
        final NodeModel node = items.get(i);

        // Any failure reading the first attachment is logged. It leaves both icons hidden and the
        // preview empty, and skips both click listeners, but not the download button.
        holder.playIcon.setVisibility(View.GONE);
        holder.thumbnail.setVisibility(View.GONE);
        try {

            // The cast and chained calls throw on an empty attachments list or a missing media
            // model, and control lands in the catch. A typename of "video" in any case shows the
            // play icon, and anything else shows the image icon.
            if (((MediaModel) node.getNodeDataModel().getAttachmentsList().get(0)).getMediaDataModel().get__typename().equalsIgnoreCase("Video")) {
                holder.playIcon.setVisibility(View.VISIBLE);
            } else {
                holder.thumbnail.setVisibility(View.VISIBLE);
            }
            // Both listeners are set whichever icon is visible. A GONE icon cannot be tapped.
            holder.playIcon.setOnClickListener(new StoryVideoClickListener(this,2000, node));
            holder.thumbnail.setOnClickListener(new StoryImageClickListener(this,2000, node));

            // thumbnail(0.2F) first shows a copy at a fifth of the size while the full preview
            // loads.
            Glide.with(context)
                    .load(((MediaModel) node.getNodeDataModel().getAttachmentsList().get(0)).getMediaDataModel().getPreviewImage().get("uri").getAsString()).thumbnail(0.2F)
                    .into(holder.previewImage);
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing stops a recycled holder from keeping the previous row's preview.
            Glide.with(context).clear(holder.previewImage);
        }
        // Set outside the try, so the download button gets a fresh listener on every bind. Its own
        // click handler catches read failures.
        holder.downloadButton.setOnClickListener(new StoryDownloadListener(this, node));

    }


    @Override
    public StoryAdapter.StoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int j) {
        // Inflates with the adapter's context rather than the parent's.
        View inflate = LayoutInflater.from(context).inflate(R.layout.items_whatsapp_view, viewGroup, false);
        return new StoryViewHolder(inflate);
    }

    public class StoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail, playIcon;
        public ImageView previewImage;
        public TextView downloadButton;

        public StoryViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.iv_image);
            this.playIcon = view.findViewById(R.id.iv_play);
            this.previewImage = view.findViewById(R.id.pcw);
            this.downloadButton = view.findViewById(R.id.tv_download);
            // The fade-in plays once per created holder, not on each bind.
            YoYo.with(Techniques.FadeInUp)
                    .duration(900)
                    .playOn(view.findViewById(R.id.rl_main));
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public StoryAdapter(Context context, ArrayList<NodeModel> arrayList, AdActivity adActivity) {
        this.context = context;
        this.items = arrayList;
        this.host = adActivity;
    }
}
