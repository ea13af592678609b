/*
 * Click listener that opens the configured clickUrl with an ACTION_VIEW intent when the URL is
 * non-empty. Any exception, such as no app being able to handle the URL, is swallowed.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class UrlClickListener implements View.OnClickListener {
    public final AdActivity activity;

    @Override
    public final void onClick(View it) {

        try {
            if (!AdsUtility.config.clickUrl.isEmpty()) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdsUtility.config.clickUrl)));
            }
        } catch (Exception e) {
        }
    }

    public UrlClickListener(AdActivity activity) {
        this.activity = activity;
    }
}
