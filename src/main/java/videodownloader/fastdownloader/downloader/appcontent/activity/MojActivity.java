package videodownloader.fastdownloader.downloader.appcontent.activity;

import android.view.View;

import app.listeners.MojFirstOptionClickListener;
import app.listeners.MojSecondOptionClickListener;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.download_util.Utils;

/** Moj links, as MainActivity.downloadMoj: the resolver answers the video. */
public class MojActivity extends PlatformActivity {

    public MojActivity() {
        super(R.drawable.ic_moj, R.string.moj_app_name, "in.mohalla.video", "moj");
    }

    @Override
    public void initViews() {
        infoIcon.setOnClickListener(this::onInfoClick);
        loginButton.setOnClickListener(this::_lambda$initViews$0$MojActivity);
        pasteText.setOnClickListener(new MojFirstOptionClickListener(this));
        appOpenLayout.setOnClickListener(new MojSecondOptionClickListener(this));
    }

    public void _lambda$initViews$0$MojActivity(View view) {
        onDownloadClick(view);
    }

    public void _lambda$initViews$1$MojActivity(View view) {
        onPasteClick(view);
    }

    public void _lambda$initViews$2$MojActivity(View view) {
        onOpenAppClick(view);
    }

    @Override
    public void download(String link) {
        if (link.trim().contains("moj")) {
            resolve(link.trim(), "/Video Downloader/Moj/", "moj_");
        } else {
            Utils.setToast(activity, "Enter Valid Url");
        }
    }
}
