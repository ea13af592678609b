package videodownloader.fastdownloader.downloader.appcontent.activity;

import android.os.AsyncTask;
import android.webkit.CookieManager;

import org.jsoup.Jsoup;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.prefs.PreferencesHelper;

/**
 * Facebook sign-in in the site's own login page. Once the site has set the session cookies, the
 * home page is read with them for the request token (fb_dtsg); cookies and token are stored
 * ("isFbLogin", "fbCookies", "fbKey") and the screen finishes with RESULT_OK.
 */
public class FBLoginActivity extends LoginActivity {

    public static final String SITE_URL = "https://www.facebook.com/";

    static final Pattern TOKEN = Pattern.compile("\"DTSGInitialData\",\\[\\],\\{\"token\":\"([^\"]+)\"");

    /** Set while the token is being read, so that a second page load does not read it again. */
    public boolean readingKey;

    @Override
    public String loginUrl() {
        return SITE_URL + "login/";
    }

    /** Called after each page: a user id and a session in the site's cookies mean the user is in. */
    @Override
    public void checkLogin() {
        String cookies = CookieManager.getInstance().getCookie(SITE_URL);
        Map<String, String> values = parseCookies(cookies);
        if (readingKey || isFinishing() || !values.containsKey("c_user") || !values.containsKey("xs")) {
            return;
        }
        readingKey = true;
        new KeyTask().execute(cookies);
    }

    /** Reads fb_dtsg from the home page; without it the login is not stored and the page stays. */
    public class KeyTask extends AsyncTask<String, Void, String> {
        String cookies;

        @Override
        protected String doInBackground(String... params) {
            cookies = params[0];
            try {
                String page = Jsoup.connect(SITE_URL).header("cookie", cookies).execute().body();
                Matcher matcher = TOKEN.matcher(page);
                return matcher.find() ? matcher.group(1) : null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String key) {
            readingKey = false;
            if (key == null) {
                return;
            }
            PreferencesHelper helper = PreferencesHelper.getInstance(FBLoginActivity.this);
            helper.preferences.edit().putString("fbCookies", cookies).putString("fbKey", key).apply();
            helper.setBoolean("isFbLogin", Boolean.TRUE);
            setResult(RESULT_OK);
            finish();
        }
    }
}
