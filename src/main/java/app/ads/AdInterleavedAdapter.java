/*
 * Adapter base that inserts a native ad slot after every spanCount content items. Subclasses
 * supply the content count, view types, holders and binding, all in content positions. This class
 * converts adapter positions to content positions and creates ad holders for view type 1.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import videodownloader.fastdownloader.downloader.R;

public abstract class AdInterleavedAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final AdActivity activity;
    /**
     * Number of content items in each group before an ad slot; 0 turns ads off and makes adapter
     * and content positions equal.
     */
    public final int spanCount;

    public AdInterleavedAdapter(AdActivity activity, int spanCount) {
        this.activity = activity;
        this.spanCount = spanCount;
    }

    public abstract int getContentCount();

    /**
     * Must not return 1, because that view type marks ad slots: such items get an ad holder and
     * are never bound.
     */
    public abstract int getContentViewType(int pos);

    // maps an adapter position to the position in the content list, skipping the ad slots
    public final int toContentPosition(int actualPosition) {
        if (spanCount == 0) return actualPosition;

        int adsCount = 0;
        int count = 0;
        for (int i = 0; i < actualPosition; i++) {
            // Counts the ad slots before actualPosition. With spanCount 3 the ads sit at 3, 7, 11,
            // so position 5 maps to content 4.
            if (count++ == spanCount) {
                adsCount++;
                count = 0;
            }
        }

        return actualPosition - adsCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (spanCount == 0) return getContentViewType(position);

        List<Integer> indices = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < getContentCount(); i++) {
            if (count == spanCount) {
                // Adding the number of ads already placed turns the content index into an adapter
                // position: with spanCount 3, content 3 and 6 give ad slots 3 and 7.
                indices.add(indices.size() + i);
                count = 0;
            }
            count++;
        }

        // A full last group still gets an ad after it, matching getItemCount. For example, 6 items
        // with spanCount 3 give 8 positions, with ads at 3 and 7.
        if (count == spanCount) indices.add(indices.size() + getContentCount());

        if (indices.contains(position)) {
            return 1;
        }
        return getContentViewType(toContentPosition(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != 1) {
            bindItemViewHolder(holder, toContentPosition(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            NativeAdViewHolder holder = new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_item_native_container, parent, false));
            // The ad is requested once, when the holder is created; onBindViewHolder does nothing
            // for ad slots.
            activity.nativeAd(holder.nativeAdContainer);
            return holder;
        } else {
            return createItemViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemCount() {
        int count = getContentCount();
        if (spanCount == 0) return count;

        int adCount = 0;
        int c = 0;
        for (int i = 0; i < count; i++) {
            if (c == spanCount) {
                adCount++;
                c = 0;
            }
            c++;
        }

        if (c == spanCount) adCount++;

        return count + adCount;
    }

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public CardView nativeAdContainer;

        public NativeAdViewHolder(@NonNull View itemView) {
            super(itemView);
            nativeAdContainer = itemView.findViewById(R.id.native_ad_container);
        }
    }
}
