/*
 * Downloads Roposo videos by loading the pasted page itself and saving the address in its
 * og:video:url meta tag.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import android.view.View;

import org.jsoup.nodes.Document;

import app.listeners.RoposoDownloadClickListener;
import app.listeners.RoposoPasteClickListener;
import app.listeners.RoposoOpenAppClickListener;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.download_util.Utils;

import java.net.URL;

/** Roposo links, as MainActivity.downloadRoposo: the page's og:video:url. */
public class RoposoActivity extends PlatformActivity {

    public RoposoActivity() {
        super(R.drawable.ic_roposo, R.string.roposo_app_name, "com.roposo.android", "roposo");
    }

    /**
     * Only the how-to icon keeps the base handler; download, paste and open-app clicks go to the
     * Roposo listeners in app.listeners.
     */
    @Override
    public void initViews() {
        infoIcon.setOnClickListener(this::onInfoClick);
        loginButton.setOnClickListener(new RoposoDownloadClickListener(this));
        pasteText.setOnClickListener(new RoposoPasteClickListener(this));
        appOpenLayout.setOnClickListener(new RoposoOpenAppClickListener(this));
    }

    @Override
    public void download(String link) throws Exception {
        if (new URL(link).getHost().contains("roposo")) {
            Utils.showProgressDialog(activity);
            new PageTask() {
                @Override
                public void onPage(Document document) throws Exception {
                    save(meta(document, "og:video:url"), Utils.RootDirectoryRoposo, "roposo_");
                }
            }.execute(link);
        } else {
            Utils.setToast(activity, getResources().getString(R.string.enter_url));
        }
    }
}
