/*
 * Chingari download screen built on PlatformActivity. The constructor hands over the icon, the
 * name, the package id and the word the host is checked against. initViews wires the four controls
 * to their listeners. download reads the page in a background PageTask and passes the meta value
 * to save with the Chingari folder and file prefix.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import android.view.View;

import org.jsoup.nodes.Document;

import app.listeners.ChingariDownloadClickListener;
import app.listeners.ChingariPasteClickListener;
import app.listeners.ChingariOpenAppClickListener;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.download_util.Utils;

import java.net.URL;

/** Chingari links, as MainActivity.downloadChingari: the page's og:video:secure_url. */
public class ChingariActivity extends PlatformActivity {

    public ChingariActivity() {
        super(R.drawable.ic_chingari, R.string.chingari_app_name, "io.chingari.app", "chingari");
    }

    @Override
    public void initViews() {
        infoIcon.setOnClickListener(this::onInfoClick);
        loginButton.setOnClickListener(new ChingariDownloadClickListener(this));
        pasteText.setOnClickListener(new ChingariPasteClickListener(this));
        appOpenLayout.setOnClickListener(new ChingariOpenAppClickListener(this));
    }

    @Override
    public void download(String link) throws Exception {
        // A link without a scheme makes new URL throw MalformedURLException, which leaves download
        // unhandled here; any host containing the word passes, subdomains included.
        if (new URL(link).getHost().contains("chingari")) {
            Utils.showProgressDialog(activity);
            new PageTask() {
                @Override
                public void onPage(Document document) throws Exception {
                    save(meta(document, "og:video:secure_url"), "/Video Downloader/Chingari/", "chingari_");
                }
            }.execute(link);
        } else {
            Utils.setToast(activity, getResources().getString(R.string.enter_url));
        }
    }
}
