package videodownloader.fastdownloader.downloader.appcontent.activity;

import android.view.View;

import org.jsoup.nodes.Document;

import app.listeners.ChingariFirstOptionClickListener;
import app.listeners.ChingariSecondOptionClickListener;
import app.listeners.ChingariThirdOptionClickListener;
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
        loginButton.setOnClickListener(new ChingariFirstOptionClickListener(this));
        pasteText.setOnClickListener(new ChingariSecondOptionClickListener(this));
        appOpenLayout.setOnClickListener(new ChingariThirdOptionClickListener(this));
    }

    public void _lambda$initViews$0$ChingariActivity(View view) {
        onDownloadClick(view);
    }

    public void _lambda$initViews$1$ChingariActivity(View view) {
        onPasteClick(view);
    }

    public void _lambda$initViews$2$ChingariActivity(View view) {
        onOpenAppClick(view);
    }

    @Override
    public void download(String link) throws Exception {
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
