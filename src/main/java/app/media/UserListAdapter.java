/*
 * Lists story owners as rows, each with a name and a round avatar taken from a NodeModel's data.
 * Binding reads the name from story_bucket_owner and the avatar URI from the owner's
 * profile_picture object, then loads the avatar with Glide. It also sets a UserClickListener on
 * the row, so taps reach the StoryClickCallback with the row's position.
 */
package app.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.callbacks.StoryClickCallback;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.model.FBStoryModel.NodeModel;

public class UserListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<NodeModel> users;
    public StoryClickCallback itemListener;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        UserViewHolder viewHolder = (UserViewHolder) holder;
        NodeModel node = users.get(i);
        // Throws if story_bucket_owner has no "name" entry, because JsonObject.get then returns
        // null.
        viewHolder.nameText.setText(node.getNodeDataModel().getStory_bucket_owner().get("name").getAsString());
        RequestManager requestManager = Glide.with(this.context);
        JsonElement pictureEntry = node.getNodeDataModel().getOwner().get("profile_picture");
        // An owner without a picture gets an empty avatar.
        requestManager
                .load(pictureEntry == null ? null : ((JsonObject) pictureEntry).get("uri").getAsString()).thumbnail(0.2f)
                .into(viewHolder.avatar);
        // A new listener on each bind carries the current position.
        viewHolder.container.setOnClickListener(new UserClickListener(this, 2000, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_list, viewGroup, false);
        return new UserViewHolder(view);
    }


    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public TextView nameText;
        public RelativeLayout container;

        public UserViewHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.RLStoryLayout);
            this.nameText = view.findViewById(R.id.real_name);
            this.avatar = view.findViewById(R.id.story_pc);
        }
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        if (users == null) {
            return 0;
        }
        return users.size();
    }


    public UserListAdapter(Context context, ArrayList<NodeModel> arrayList, StoryClickCallback userItemListener) {
        this.context = context;
        this.users = arrayList;
        this.itemListener = userItemListener;
    }
}
