package app.listeners;

import com.google.gson.reflect.TypeToken;

import io.reactivex.observers.DisposableObserver;
import videodownloader.fastdownloader.downloader.appcontent.model.ResponseModel;

/**
 * Binds the {@code ResponseModel} type argument for Gson; created by MainActivity's Instagram
 * observer.
 */
public class ResponseModelTypeToken extends TypeToken<ResponseModel> {
    public ResponseModelTypeToken(DisposableObserver<?> observer) {
    }
}
