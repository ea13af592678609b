/*
 * Turns one story bucket response into a new StoryAdapter on the Facebook screen's stories list,
 * replacing any adapter set by an earlier response.
 */
package app.listeners;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.media.StoryAdapter;
import videodownloader.fastdownloader.downloader.appcontent.activity.FacebookActivity;
import videodownloader.fastdownloader.downloader.appcontent.model.FBStoryModel.EdgesModel;

/**
 * Answer to one user's story bucket (data.bucket.unified_stories): the stories fill the story grid.
 * The loading bar is hidden on every path.
 */
public class FacebookStoriesCallback implements JSONObjectRequestListener {
    public final FacebookActivity activity;

    public FacebookStoriesCallback(FacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError error) {
        // A network error leaves the grid as it was; only the loading bar is hidden.
        activity.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // A missing key anywhere along data, bucket and unified_stories throws JSONException,
            // caught below, so no adapter is set and the grid stays hidden.
            JSONObject stories = response.getJSONObject("data").getJSONObject("bucket").getJSONObject("unified_stories");
            EdgesModel edgesModel = new Gson().fromJson(stories.toString(), EdgesModel.class);
            // The edges are copied into a new ArrayList before the adapter gets them, and the
            // adapter is also kept in activity.storyRequester.
            activity.storyRequester = new StoryAdapter(activity, new ArrayList<>(edgesModel.getEdgeModel()), activity);
            activity.storiesRecycler.setAdapter(activity.storyRequester);
            activity.storiesRecycler.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside the try block, so the bar is hidden after a parse failure too.
        activity.loadingBar.setVisibility(View.GONE);
    }
}
