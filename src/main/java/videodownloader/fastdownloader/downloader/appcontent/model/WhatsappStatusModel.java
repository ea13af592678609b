package videodownloader.fastdownloader.downloader.appcontent.model;

import android.net.Uri;

/** One WhatsApp status file: a label, its file URI, its path and its file name. */
public class WhatsappStatusModel {
    public String name;
    public Uri uri;
    public String path;
    public String filename;

    public WhatsappStatusModel(String name, Uri uri, String path, String filename) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.filename = filename;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public String getFilename() {
        return filename;
    }
}
