/*
 * Josh download screen built on PlatformActivity and set up like the Chingari one: constructor
 * values, four listeners in initViews, and a host check in download. After that check the page is
 * read in a PageTask and the video URL is passed to save with the Josh folder and prefix.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import android.view.View;

import org.jsoup.nodes.Document;

import app.listeners.JoshDownloadClickListener;
import app.listeners.JoshPasteClickListener;
import app.listeners.JoshOpenAppClickListener;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.download_util.Utils;

import java.net.URL;

/** Josh links, as MainActivity.downloadJosh: mp4_url in the page's __NEXT_DATA__. */
public class JoshActivity extends PlatformActivity {

    public JoshActivity() {
        super(R.drawable.ic_josh, R.string.josh_app_name, "com.eterno.shortvideos", "myjosh");
    }

    @Override
    public void initViews() {
        infoIcon.setOnClickListener(this::onInfoClick);
        loginButton.setOnClickListener(new JoshDownloadClickListener(this));
        pasteText.setOnClickListener(new JoshPasteClickListener(this));
        appOpenLayout.setOnClickListener(new JoshOpenAppClickListener(this));
    }

    @Override
    public void download(String link) throws Exception {
        if (new URL(link).getHost().contains("myjosh")) {
            Utils.showProgressDialog(activity);
            new PageTask() {
                @Override
                public void onPage(Document document) throws Exception {
                    // Each step of the detail, data, mp4_url path must exist; a missing key makes
                    // org.json throw JSONException out of onPage.
                    save(pageProps(document).getJSONObject("detail").getJSONObject("data").getString("mp4_url"), "/Video Downloader/Josh/", "josh_");
                }
            }.execute(link);
        } else {
            Utils.setToast(activity, getResources().getString(R.string.enter_url));
        }
    }
}
