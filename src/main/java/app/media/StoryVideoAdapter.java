/*
 * Binds Instagram story items into the same cell layout as WhatsApp statuses. The play icon is
 * shown for every media type except 1, and each bind gives it a new StoryVideoPlayListener built
 * from this adapter, 2000 and the item. The preview is the URL of the first image candidate,
 * loaded through Glide with a thumbnail pass.
 */
package app.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.ads.AdActivity;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.model.story.ItemModel;

/** Shows Instagram story items by their first image; the play icon plays the item's video. */
public class StoryVideoAdapter extends RecyclerView.Adapter<StoryVideoAdapter.ItemViewHolder> {
    public Context context;
    public ArrayList<ItemModel> items;
    /**
     * Stored for StoryVideoPlayListener, which receives the adapter itself.
     */
    public AdActivity host;

    public StoryVideoAdapter(Context context, ArrayList<ItemModel> items, AdActivity host) {
        this.context = context;
        this.items = items;
        this.host = host;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.items_whatsapp_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ItemModel item = items.get(position);
        // Media type 1 hides the icon; any other value, such as 2, shows it.
        holder.playIcon.setVisibility(item.getMedia_type() == 1 ? View.GONE : View.VISIBLE);
        holder.playIcon.setOnClickListener(new StoryVideoPlayListener(this, 2000, item));
        // get(0) throws if an item has no image candidates; thumbnail(0.2F) first shows a copy at
        // 20% of the full size.
        Glide.with(context).load(item.getImage_versions2().getCandidates().get(0).getUrl()).thumbnail(0.2F).into(holder.previewImage);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with null items.
        return items == null ? 0 : items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView playIcon, previewImage;

        public ItemViewHolder(View view) {
            super(view);
            playIcon = view.findViewById(R.id.iv_play);
            previewImage = view.findViewById(R.id.pcw);
        }
    }
}
