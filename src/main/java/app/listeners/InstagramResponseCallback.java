package app.listeners;

import videodownloader.fastdownloader.downloader.appcontent.activity.InstagramActivity;
import videodownloader.fastdownloader.downloader.appcontent.model.ResponseModel;

/**
 * Binds the {@code ResponseModel} type argument; created by the Instagram response handler.
 */
public class InstagramResponseCallback extends com.google.gson.reflect.TypeToken<ResponseModel> {
    /**
     * As a named subclass, it keeps ResponseModel readable through getGenericSuperclass at
     * runtime.
     */
    public InstagramResponseCallback(InstagramActivity.ResponseHandler handler) {
    }
}
