/*
 * Gson binding for Facebook story answers, with one nested class per level: edges, node,
 * attachments and media. Each level exposes its field through a getter, while owner,
 * story_bucket_owner and previewImage stay raw JsonObjects for callers to read.
 */
package videodownloader.fastdownloader.downloader.appcontent.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Facebook graphql story answers: edges[].node{id, story_bucket_owner, owner, attachments[].media}.
 */
public class FBStoryModel {

    /**
     * Gson fills each private field by reflection; an absent "edges" key leaves getEdgeModel
     * returning null, not an empty list.
     */
    public static class EdgesModel implements Serializable {

        @SerializedName("edges")
        private List<NodeModel> edges;

        public List<NodeModel> getEdgeModel() {
            return edges;
        }
    }

    public static class NodeModel implements Serializable {

        @SerializedName("node")
        private NodeDataModel node;

        public NodeDataModel getNodeDataModel() {
            return node;
        }
    }

    public static class NodeDataModel implements Serializable {

        @SerializedName("id")
        private String id;

        @SerializedName("story_bucket_owner")
        private JsonObject story_bucket_owner;

        @SerializedName("owner")
        private JsonObject owner;

        /**
         * Null when the node has no attachments key; each entry wraps its media one level down.
         */
        @SerializedName("attachments")
        private List<MediaModel> attachments;

        public String getId() {
            return id;
        }

        public JsonObject getStory_bucket_owner() {
            return story_bucket_owner;
        }

        public JsonObject getOwner() {
            return owner;
        }

        public List<MediaModel> getAttachmentsList() {
            return attachments;
        }
    }

    public static class MediaModel implements Serializable {

        @SerializedName("media")
        private MediaDataModel media;

        public MediaDataModel getMediaDataModel() {
            return media;
        }
    }

    public static class MediaDataModel implements Serializable {

        /**
         * The GraphQL name of the media object's type, kept as a plain string.
         */
        @SerializedName("__typename")
        private String __typename;

        /**
         * Null when the answer has no playable_url_quality_hd, because Gson leaves absent keys
         * unset.
         */
        @SerializedName("playable_url_quality_hd")
        private String playable_url_quality_hd;

        @SerializedName("previewImage")
        private JsonObject previewImage;

        public String get__typename() {
            return __typename;
        }

        public String getPlayable_url_quality_hd() {
            return playable_url_quality_hd;
        }

        public JsonObject getPreviewImage() {
            return previewImage;
        }
    }
}
