package videodownloader.fastdownloader.downloader.appcontent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import app.ads.AdActivity;
import app.prefs.PreferencesHelper;

/**
 * Instagram sign-in in the site's own login page. Once the site has set the session cookies, they
 * are stored ("IsInstaLogin", "Cookies", "csrf", "session_id", "user_id") and the screen finishes
 * with RESULT_OK, the cookie string under "key".
 */
public class LoginActivity extends AdActivity {

    public static final String SITE_URL = "https://www.instagram.com/";

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                checkLogin();
            }
        });
        webView.loadUrl(loginUrl());
    }

    /** The site's login page. */
    public String loginUrl() {
        return SITE_URL + "accounts/login/";
    }

    /** Called after each page: a session and a user id in the site's cookies mean the user is in. */
    public void checkLogin() {
        String cookies = CookieManager.getInstance().getCookie(SITE_URL);
        Map<String, String> values = parseCookies(cookies);
        if (isFinishing() || !values.containsKey("sessionid") || !values.containsKey("ds_user_id")) {
            return;
        }
        PreferencesHelper helper = PreferencesHelper.getInstance(this);
        helper.preferences.edit().putString("Cookies", cookies)
                .putString("csrf", values.containsKey("csrftoken") ? values.get("csrftoken") : "")
                .putString("session_id", values.get("sessionid"))
                .putString("user_id", values.get("ds_user_id")).apply();
        helper.setBoolean("IsInstaLogin", Boolean.TRUE);
        setResult(RESULT_OK, new Intent().putExtra("key", cookies));
        finish();
    }

    /** "a=1; b=2" as a name-to-value map; null gives an empty map. */
    public static Map<String, String> parseCookies(String cookies) {
        Map<String, String> values = new HashMap<>();
        if (cookies != null) {
            for (String pair : cookies.split(";")) {
                String[] kv = pair.trim().split("=", 2);
                if (kv.length == 2 && !kv[1].isEmpty()) {
                    values.put(kv[0], kv[1]);
                }
            }
        }
        return values;
    }
}
