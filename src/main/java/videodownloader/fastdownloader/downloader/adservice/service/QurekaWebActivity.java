/*
 * Shows a full-screen web page, with the screen kept on, whose address comes from the shared ad
 * configuration. A non-cancelable loading dialog covers the page until a page finishes loading.
 * The WebView and the dialog are created in onCreate and torn down when back is pressed or the
 * activity is destroyed.
 */
package videodownloader.fastdownloader.downloader.adservice.service;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.ads.AdActivity;
import app.ads.AdsUtility;

import videodownloader.fastdownloader.downloader.R;

public class QurekaWebActivity extends AdActivity {
    public Dialog loadingDialog;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requesting window feature to make it full screen without top banner
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // setContentView has to come after requestWindowFeature, because window features can no
        // longer be requested once content is set.
        setContentView(R.layout.ad_activity_qureka_web);

        // Getting its reference
        webView = findViewById(R.id.webViewClient);

        // Enabling JavaScript and page scaling settings
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Cached copies are used even when they are stale, and the network is used only when
        // nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // A scale of 1, together with wide viewport and overview mode, makes the page zoom out to
        // fit the screen width.
        webView.setInitialScale(1);

        webView.loadUrl(AdsUtility.config.qurekaUrl);

        loadingDialog = new Dialog(QurekaWebActivity.this);
        loadingDialog.setContentView(R.layout.ad_loading);
        loadingDialog.setCancelable(false);
        TextView loadingText = loadingDialog.findViewById(R.id.loadingText);
        loadingText.setText("Please Wait...");
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        loadingDialog.show();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once, for redirects and later pages, so the
                // check skips a dialog that is already gone.
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        loadingDialog.dismiss();
        webView.destroy();
    }
}
