/*
 * Downloads ShareChat videos by loading the pasted page and saving the address in its
 * og:video:secure_url meta tag into the ShareChat folder.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import android.view.View;

import org.jsoup.nodes.Document;

import app.listeners.ShareChatDownloadClickListener;
import app.listeners.ShareChatPasteClickListener;
import app.listeners.ShareChatOpenAppClickListener;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.download_util.Utils;

import java.net.URL;

/** ShareChat links, as MainActivity.downloadShareChat: the page's og:video:secure_url. */
public class ShareChatActivity extends PlatformActivity {

    public ShareChatActivity() {
        super(R.drawable.ic_sharechat, R.string.sharechat_app_name, "in.mohalla.sharechat", "sharechat");
    }

    /**
     * Only the how-to icon keeps the base handler; download, paste and open-app clicks go to the
     * ShareChat listeners.
     */
    @Override
    public void initViews() {
        infoIcon.setOnClickListener(this::onInfoClick);
        loginButton.setOnClickListener(new ShareChatDownloadClickListener(this));
        pasteText.setOnClickListener(new ShareChatPasteClickListener(this));
        appOpenLayout.setOnClickListener(new ShareChatOpenAppClickListener(this));
    }

    @Override
    public void download(String link) throws Exception {
        // Only the host must contain "sharechat". A link without a scheme makes new URL throw
        // MalformedURLException to the caller before any dialog shows.
        if (new URL(link).getHost().contains("sharechat")) {
            Utils.showProgressDialog(activity);
            new PageTask() {
                @Override
                public void onPage(Document document) throws Exception {
                    // A page without that tag makes meta throw; the catch in PageTask logs it and
                    // no toast is shown.
                    save(meta(document, "og:video:secure_url"), Utils.RootDirectoryShareChat, "sharechat_");
                }
            }.execute(link);
        } else {
            Utils.setToast(activity, getResources().getString(R.string.enter_url));
        }
    }
}
