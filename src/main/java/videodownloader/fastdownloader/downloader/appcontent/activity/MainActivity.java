/*
 * Acts as the app's home screen: it takes a media link from a shared intent, the clipboard or the
 * text field, and routes it either to a per-platform screen or to a per-platform download. Opening
 * a screen goes through checkPermissionAndOpen, which first asks for any missing storage
 * permission under a request code from 100 to 114; onRequestPermissionsResult resumes the same
 * screen once the user answers. The download methods check the text in urlInput and then take one
 * of two routes: an AsyncTask fetches the page with Jsoup and scrapes it, or a CommonClassForAPI
 * call reports back to one of the DisposableObserver fields. Both routes end in
 * Utils.startDownload. The shared mutable state is urlInput, downloadUrl and copiedText, and each
 * callback that reaches startDownload clears urlInput afterwards. What the back button does
 * depends on AdsUtility's config and counters.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.observers.DisposableObserver;

import click.DebouncedClickListener;

import app.ads.AdActivity;
import app.ads.AdsUtility;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.listeners.MainActionClickListener;
import app.listeners.MainClipboardListener;
import app.listeners.MainDownloadClickListener;
import app.listeners.ResponseModelTypeToken;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.prefs.PreferencesHelper;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import videodownloader.fastdownloader.downloader.CPU;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.adservice.extras.ExitActivity;
import videodownloader.fastdownloader.downloader.appcontent.api.CommonClassForAPI;
import videodownloader.fastdownloader.downloader.appcontent.model.ResponseModel;
import videodownloader.fastdownloader.downloader.appcontent.model.TiktokModel;
import videodownloader.fastdownloader.downloader.appcontent.model.TwitterResponse;
import videodownloader.fastdownloader.downloader.appcontent.model.story.CandidatesModel;
import videodownloader.fastdownloader.downloader.appcontent.model.story.ImageVersionModel;
import videodownloader.fastdownloader.downloader.appcontent.model.story.VideoVersionModel;
import videodownloader.fastdownloader.downloader.download_activity.Act_Thankyou;
import videodownloader.fastdownloader.downloader.download_activity.Download_GalleryActivity;
import videodownloader.fastdownloader.downloader.download_util.Utils;

/**
 * Relies on AdActivity, or its ancestors, for nativeAd, bannerAd, showInterstitial and
 * showInterstitialWithCallback. Platform screens, the gallery and the thank-you screen are all
 * handed to showInterstitial rather than startActivity. The exceptions are ExitActivity when ads
 * are disabled and LoginActivity, which the Instagram error dialog starts for a result.
 */
public class MainActivity extends AdActivity {
    /**
     * Self-reference used as the Context for dialogs, toasts, intents and Utils calls. It is
     * assigned in onCreate and again in onResume, so it is null until onCreate runs.
     */
    public MainActivity context;

    /**
     * Built in the constructor with 2000L as its interval, and attached in onCreate to the four
     * icon buttons.
     */
    public DebouncedClickListener debouncedClickListener;
    /**
     * Request code for the startup permission prompt in onCreate. No branch in
     * checkPermissionAndOpen or onRequestPermissionsResult matches it, so granting permissions
     * under this code opens no screen.
     */
    public static final int defaultRequestCode = 0;
    /**
     * Holds the link that extractUrl pulled out of a shared EXTRA_TEXT, or "" when the intent
     * carried other extras. Every open method except openWhatsApp and openGallery forwards it
     * under the "CopyIntent" extra.
     */
    public String copiedText = "";
    public String pendingText = "";
    public TextView loginButton,pasteButton;
    public ImageView instagramButton;
    public ImageView facebookButton;
    public ImageView whatsAppButton;
    public EditText urlInput;
    public ImageView galleryButton;

    public ClipboardManager clipboard;
    public MainClipboardListener clipboardListener;

    /**
     * Both storage permissions are checked before a platform screen opens on API 23 and above.
     * checkPermissionAndOpen requests only the ones not yet granted.
     */
    public String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Media URL found by the scrape tasks and the API callbacks. It is set just before
     * Utils.startDownload, and most of the paths that set it reset it to "" afterwards.
     */
    public String downloadUrl;
    public CommonClassForAPI api;

    /**
     * Last extra key visited by the loop in onCreate; handleSharedUrl receives the string stored
     * under it.
     */
    public String extraKey = "";


    /**
     * Creates the icon click handler up front. On API 23+, where runtime permissions exist, each
     * icon goes through checkPermissionAndOpen. On older releases, where permissions are granted
     * at install, the open method is called directly.
     */
    public MainActivity() {
        debouncedClickListener = new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                // Icon ids map to request codes 101 Instagram, 102 WhatsApp, 104 Facebook and 105
                // gallery. The same codes are decoded again in checkPermissionAndOpen and
                // onRequestPermissionsResult, so a new icon needs a matching case in all three
                // places. Views with any other id do nothing here.
                switch (v.getId()) {
                    case R.id.rvInsta:

                        if (Build.VERSION.SDK_INT >= 23) {
                            checkPermissionAndOpen(101);
                        } else {
                            openInstagram();
                        }


                        break;

                    case R.id.rvWhatsApp:

                        if (Build.VERSION.SDK_INT >= 23) {
                            checkPermissionAndOpen(102);
                        } else {
                            openWhatsApp();
                        }


                        break;

                    case R.id.rvFB:

                        if (Build.VERSION.SDK_INT >= 23) {
                            checkPermissionAndOpen(104);
                        } else {
                            openFacebook();
                        }


                        break;

                    case R.id.rvGallery:

                        if (Build.VERSION.SDK_INT >= 23) {
                            checkPermissionAndOpen(105);
                        } else {
                            openGallery();
                        }


                        break;

                }
            }
        };


    }


    /**
     * The order of steps matters. Views are bound before anything writes to urlInput. context and
     * api are set before the shared-intent loop runs, and the downloads depend on both. The
     * clipboard listener is registered before pasteFromClipboard fills the field. The startup
     * permission prompt uses defaultRequestCode, so it opens no screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        nativeAd();
        bannerAd();

        LinearLayout linearLayout = findViewById(R.id.RLDownloadLayout);
        RelativeLayout relativeLayout = findViewById(R.id.RLTopLayout);
        urlInput = findViewById(R.id.et_text);
        LinearLayout linearLayout2 = findViewById(R.id.lnr_main);
        loginButton = findViewById(R.id.login_btn1);
        galleryButton = findViewById(R.id.rvGallery);
        facebookButton = findViewById(R.id.rvFB);
        instagramButton = findViewById(R.id.rvInsta);
        whatsAppButton = findViewById(R.id.rvWhatsApp);
        pasteButton = findViewById(R.id.tv_paste);


        loginButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in_1000));
        pasteButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in_1000));
        whatsAppButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in_2000));
        facebookButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in_2000));
        instagramButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in_2000));
        galleryButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in_2000));
        // Assigned before the first use of context a few statements below; api is fetched from
        // CommonClassForAPI.getInstance once per creation.
        this.context = this;
        this.api = CommonClassForAPI.getInstance(this);

        context.getSharedPreferences("AppLangPref", 0).edit();

        Utils.createFileFolder();


        // Kept in a field so that pasteFromClipboard and onDestroy use the same manager. A null
        // result skips the listener registration below and makes pasteFromClipboard fail inside
        // its own catch.
        this.clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Every extra key is visited, not only EXTRA_TEXT. copiedText is rebuilt from EXTRA_TEXT
        // and reset to "" for any other key, so the last key in iteration order decides its value.
        // handleSharedUrl runs once per key with that key's string. A tap on the notifyCopiedText
        // notification arrives under "Notification", which leaves copiedText empty but still
        // routes the link.
        if (context.getIntent().getExtras() != null) {
            for (String str : context.getIntent().getExtras().keySet()) {

                extraKey = str;
                // Bundle.getString returns null when the value is not a String. handleSharedUrl
                // then hits a NullPointerException, which its own catch absorbs.
                String data = context.getIntent().getExtras().getString(extraKey);
                if (extraKey.equals(Intent.EXTRA_TEXT)) {
                    copiedText = context.getIntent().getExtras().getString(extraKey);
                    // Shared text made of a caption followed by a link keeps only the link, the
                    // first Patterns.WEB_URL match. Text with no match gives "".
                    copiedText = extractUrl(copiedText);
                } else {
                    copiedText = "";
                }


                // Receives the full extra value, not the extracted link, so the keyword tests also
                // see any caption text around the link.
                handleSharedUrl(data);



            }
        }

        if (clipboard != null) {
            // The listener is given this activity; the registration is paired with the removal in
            // onDestroy.
            clipboardListener = new MainClipboardListener(this);
            clipboard.addPrimaryClipChangedListener(clipboardListener);

        }

        // On API 23+, prompts for any missing storage permission as soon as the screen opens.
        if (Build.VERSION.SDK_INT >= 23) {
            checkPermissionAndOpen(defaultRequestCode);
        }


        // The four icon buttons share one debounced listener. The download and paste buttons get
        // their own listener classes, each constructed with this activity and the same 2000L
        // value.
        instagramButton.setOnClickListener(debouncedClickListener);
        whatsAppButton.setOnClickListener(debouncedClickListener);
        facebookButton.setOnClickListener(debouncedClickListener);
        galleryButton.setOnClickListener(debouncedClickListener);

        loginButton.setOnClickListener(new MainDownloadClickListener(this, 2000L));
        pasteButton.setOnClickListener(new MainActionClickListener(this,2000L));


        Utils.createFileFolder();

        // Fills urlInput from the clipboard at startup; onResume repeats this whenever the screen
        // comes back.
        pasteFromClipboard();
    }

    /**
     * Routes shared text to a platform by substring. The keywords are tested in the order written
     * and the first hit wins, so text holding both "instagram.com" and "fb" opens Instagram. The
     * "fb" test matches those two letters anywhere, so any later platform whose text contains them
     * goes to Facebook. The request codes are the ones checkPermissionAndOpen decodes. Text
     * matching nothing does nothing, and a null argument ends in the catch.
     */
    public final void handleSharedUrl(String data) {
        try {
            if (data.contains("likee")) {
                if (Build.VERSION.SDK_INT >= 23) {
                    checkPermissionAndOpen(100);
                } else {
                    openLikee();
                }


            } else if (data.contains("instagram.com")) {


                if (Build.VERSION.SDK_INT >= 23) {
                    checkPermissionAndOpen(101);
                } else {
                    openInstagram();
                }


            } else if (data.contains("facebook.com") || data.contains("fb")) {


                if (Build.VERSION.SDK_INT >= 23) {
                    checkPermissionAndOpen(104);
                } else {
                    openFacebook();
                }


            } else if (data.contains("tiktok.com")) {


                if (Build.VERSION.SDK_INT >= 23) {
                    checkPermissionAndOpen(103);
                } else {
                    openTikTok();
                }


            } else if (data.contains("twitter.com")) {


                if (Build.VERSION.SDK_INT >= 23) {
                    checkPermissionAndOpen(106);
                } else {
                    openTwitter();
                }


            } else if (data.contains("sharechat")) {


                if (Build.VERSION.SDK_INT >= 23) {
                    checkPermissionAndOpen(107);
                } else {
                    openShareChat();
                }


            } else if (data.contains("roposo")) {


                if (Build.VERSION.SDK_INT >= 23) {
                    checkPermissionAndOpen(108);
                } else {
                    openRoposo();
                }


            } else if (data.contains("snackvideo") || data.contains("sck.io")) {


                if (Build.VERSION.SDK_INT >= 23) {
                    checkPermissionAndOpen(109);
                } else {
                    openSnackVideo();
                }


            } else if (data.contains("josh")) {


                // Matches "josh" anywhere, while pasteFromClipboard and downloadJosh look for
                // "myjosh". A link that passes here can still be refused by downloadJosh's host
                // test.
                if (Build.VERSION.SDK_INT >= 23) {
                    checkPermissionAndOpen(110);
                } else {
                    openJosh();
                }


            } else if (data.contains("chingari")) {


                if (Build.VERSION.SDK_INT >= 23) {
                    checkPermissionAndOpen(111);
                } else {
                    openChingari();
                }


            } else if (data.contains("mitron")) {


                if (Build.VERSION.SDK_INT >= 23) {
                    checkPermissionAndOpen(112);
                } else {
                    openMitron();
                }


            } else if (data.contains("mxtakatak")) {


                if (Build.VERSION.SDK_INT >= 23) {
                    checkPermissionAndOpen(113);
                } else {
                    openMxTakaTak();
                }


            } else if (data.contains("moj")) {


                // Checked last, so "moj" routes here only when none of the earlier keywords
                // matched.
                if (Build.VERSION.SDK_INT >= 23) {
                    checkPermissionAndOpen(114);
                } else {
                    openMoj();
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles only the login flow. Request code 100 is what the Instagram error dialog passes to
     * startActivityForResult for LoginActivity, and -1 is RESULT_OK. Code 100 is also the Likee
     * permission code, but permission answers arrive in onRequestPermissionsResult, so the two
     * never meet here. After a successful return the "IsInstaLogin" flag is read from
     * PreferencesHelper, and a toast confirms the login when it is true. Any exception is printed
     * and ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != 100 || resultCode != -1) {
                return;
            }

            data.getStringExtra("key");

            if (Boolean.valueOf(PreferencesHelper.getInstance(context).preferences.getBoolean("IsInstaLogin", false))) {
                Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show();


            }

            return;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks for whatever storage permission is missing, using i as the request code so
     * onRequestPermissionsResult can resume the same screen, and returns false. Otherwise it opens
     * the screen for i and returns true. Example: i = 104 with both permissions granted opens
     * Facebook and returns true; with only READ_EXTERNAL_STORAGE missing, that one permission is
     * requested under 104 and false comes back. A code with no branch, such as 0, opens nothing
     * and still returns true.
     */
    public final boolean checkPermissionAndOpen(int i) {

        List<String> arrayList = new ArrayList<>();
        for (String str : storagePermissions) {
            // 0 is PackageManager.PERMISSION_GRANTED, so any other result counts as missing.
            if (ContextCompat.checkSelfPermission(context, str) != 0) {
                arrayList.add(str);
            }
        }
        if (!arrayList.isEmpty()) {
            ActivityCompat.requestPermissions(context, arrayList.toArray(new String[0]), i);
            return false;
        }

        // Code-to-screen table: 100 Likee, 101 Instagram, 102 WhatsApp, 103 TikTok, 104 Facebook,
        // 105 gallery, 106 Twitter, 107 ShareChat, 108 Roposo, 109 SnackVideo, 110 Josh, 111
        // Chingari, 112 Mitron, 113 MxTakaTak, 114 Moj. onRequestPermissionsResult repeats the
        // same table.
        if (i == 100) {

            openLikee();

            return true;
        }

        if (i == 101) {
            openInstagram();

            return true;
        }

        if (i == 102) {
            openWhatsApp();

            return true;
        }

        if (i == 103) {
            openTikTok();

            return true;
        }

        if (i == 104) {
            openFacebook();

            return true;
        }

        if (i == 105) {
            openGallery();

            return true;
        }

        if (i == 106) {
            openTwitter();

            return true;
        }

        if (i == 107) {
            openShareChat();

            return true;
        }

        if (i == 108) {
            openRoposo();

            return true;
        }

        if (i == 109) {
            openSnackVideo();

            return true;
        }

        if (i == 110) {
            openJosh();

            return true;
        }

        if (i == 111) {
            openChingari();

            return true;
        }

        if (i == 112) {
            openMitron();

            return true;
        }

        if (i == 113) {
            openMxTakaTak();

            return true;
        }

        if (i == 114) {
            openMoj();

            return true;
        }


        // Reached for codes outside the table, such as defaultRequestCode.
        return true;


    }


    /**
     * Resumes the screen that checkPermissionAndOpen asked for once the user answers. Only
     * iArr[0], the result for the first permission in the request, is checked. An empty array,
     * which the system returns when the request is interrupted, opens nothing, and so do a denial
     * and an unknown code such as 0.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);

        if (i == 100) {
            if (iArr.length > 0 && iArr[0] == 0) {
                openLikee();
            }
        } else if (i == 101) {
            if (iArr.length > 0 && iArr[0] == 0) {
                openInstagram();
            }
        } else if (i == 102) {
            if (iArr.length > 0 && iArr[0] == 0) {
                openWhatsApp();
            }
        } else if (i == 103) {
            if (iArr.length > 0 && iArr[0] == 0) {
                openTikTok();
            }
        } else if (i == 104) {
            if (iArr.length > 0 && iArr[0] == 0) {
                openFacebook();
            }
        } else if (i == 105) {
            if (iArr.length > 0 && iArr[0] == 0) {
                openGallery();
            }
        } else if (i == 106) {
            if (iArr.length > 0 && iArr[0] == 0) {
                openTwitter();
            }
        } else if (i == 107) {
            if (iArr.length > 0 && iArr[0] == 0) {
                openShareChat();
            }
        } else if (i == 108) {
            if (iArr.length > 0 && iArr[0] == 0) {
                openRoposo();
            }
        } else if (i == 109) {
            if (iArr.length > 0 && iArr[0] == 0) {
                openSnackVideo();
            }
        } else if (i == 110) {
            if (iArr.length > 0 && iArr[0] == 0) {
                openJosh();
            }
        } else if (i == 111) {
            if (iArr.length > 0 && iArr[0] == 0) {
                openChingari();
            }
        } else if (i == 112) {
            if (iArr.length > 0 && iArr[0] == 0) {
                openMitron();
            }
        } else if (i == 113) {
            if (iArr.length > 0 && iArr[0] == 0) {
                openMxTakaTak();
            }
        } else if (i == 114 && iArr.length > 0 && iArr[0] == 0) {
            openMoj();
        }
    }


    /**
     * Passes copiedText so the next screen can pick up a shared link, then leaves starting the
     * activity to the inherited showInterstitial.
     */
    public void openInstagram() {
        Intent intent = new Intent(context, InstagramActivity.class);
        intent.putExtra("CopyIntent", this.copiedText);
        showInterstitial(intent);

        return;

    }

    /**
     * Unlike the link-based screens, no CopyIntent extra is attached.
     */
    public void openWhatsApp() {
        Intent intent = new Intent(context, WhatsappActivity.class);
        showInterstitial(intent);

        return;

    }

    public void openTikTok() {
        Intent intent = new Intent(context, TikTokActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        showInterstitial(intent);

        return;

    }

    public void openFacebook() {
        Intent intent = new Intent(context, FacebookActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        showInterstitial(intent);

        return;

    }

    /**
     * Opens the download gallery with no extras.
     */
    public void openGallery() {
        Intent intent = new Intent(context, Download_GalleryActivity.class);
        showInterstitial(intent);

        return;

    }

    public void openTwitter() {
        Intent intent = new Intent(context, TwitterActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        showInterstitial(intent);

        return;

    }

    public void openShareChat() {
        Intent intent = new Intent(context, ShareChatActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        showInterstitial(intent);

        return;

    }

    public void openRoposo() {
        Intent intent = new Intent(context, RoposoActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        showInterstitial(intent);

        return;

    }

    public void openSnackVideo() {

        Intent intent = new Intent(context, SnackVideoActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        showInterstitial(intent);

        return;

    }

    public void openJosh() {
        Intent intent = new Intent(context, JoshActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        showInterstitial(intent);

        return;

    }

    public void openChingari() {
        Intent intent = new Intent(context, ChingariActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        showInterstitial(intent);

        return;

    }

    public void openMitron() {
        Intent intent = new Intent(context, MitronActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        showInterstitial(intent);

        return;

    }

    public void openMxTakaTak() {
        Intent intent = new Intent(context, MXTakaTakActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        showInterstitial(intent);

        return;

    }

    public void openMoj() {
        Intent intent = new Intent(context, MojActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        showInterstitial(intent);

        return;

    }

    /**
     * Same shape as the other link-based open methods: copiedText goes under "CopyIntent", then
     * the intent is handed to showInterstitial.
     */
    public void openLikee() {
        Intent intent = new Intent(context, LikeeActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        showInterstitial(intent);

        return;

    }


    /**
     * Returns the first Patterns.WEB_URL match in input, or "" when there is none; later matches
     * are ignored. A null input makes Pattern.matcher throw a NullPointerException.
     */
    public static String extractUrl(String input) {
        Matcher matcher = Patterns.WEB_URL.matcher(input);
        if (!matcher.find()) {
            return "";
        }

        return matcher.group();
    }


    /**
     * Refreshes context and clipboard, then refills urlInput. pasteFromClipboard clears the field
     * first, so anything typed before leaving the screen is replaced by a clipboard link or
     * emptied.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.context = this;
        this.clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        pasteFromClipboard();
    }

    /**
     * Removes the listener added in onCreate through the current clipboard field, which onResume
     * may have replaced with a fresh getSystemService result.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (clipboard != null) {
            clipboard.removePrimaryClipChangedListener(clipboardListener);
        }
    }

    /**
     * Copies the first clip item into urlInput only when its text contains one of the platform
     * keywords. Otherwise the field stays empty, because it is cleared first. Any exception, such
     * as getText returning null for a non-text item, is swallowed and the field is left empty.
     */
    public final void pasteFromClipboard() {
        try {
            urlInput.setText("");
            if (clipboard.hasPrimaryClip()) {

                if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);


                    // Returns unless at least one keyword appears. This list uses "tiktok",
                    // "myjosh" and "mxtaka", which differ from the tests in handleSharedUrl and
                    // notifyCopiedText. Example: a short link whose host contains "tiktok" is
                    // copied in, while "hello" matches nothing and leaves the field empty.
                    if (!item.getText().toString().contains("likee") && !item.getText().toString().contains("instagram.com") && !item.getText().toString().contains("facebook.com") &&
                            !item.getText().toString().contains("fb") && !item.getText().toString().contains("twitter.com") && !item.getText().toString().contains("likee") &&
                            !item.getText().toString().contains("sharechat") && !item.getText().toString().contains("roposo") && !item.getText().toString().contains("snackvideo")
                            && !item.getText().toString().contains("sck.io") && !item.getText().toString().contains("chingari") && !item.getText().toString().contains("myjosh") && !item.getText().toString().contains("mitron")
                            && !item.getText().toString().contains("tiktok") && !item.getText().toString().contains("moj") && !item.getText().toString().contains("mxtaka"))
                        return;

                    String text = item.getText().toString();
                    urlInput.setText(text);
                } else {
                    // Clips that are not plain text, such as HTML, get the same keyword list as a
                    // positive test on the text of item 0.
                    if (clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("likee") || clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("instagram.com") || clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("facebook.com") ||
                            clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("fb") || clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("twitter.com") || clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("likee") ||
                            clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("sharechat") || clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("roposo") || clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("snackvideo")
                            || clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("sck.io") || clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("chingari") || clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("myjosh") || clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("mitron")
                            || clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("tiktok") || clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("moj") || clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("mxtaka")) {
                        urlInput.setText(clipboard.getPrimaryClip().getItemAt(0).getText().toString());
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Pulls the numeric status id out of the pasted link and passes it to fetchTwitterVideo. Any
     * host containing "twitter.com" is accepted. A malformed URL is caught and printed with no
     * toast, and a link whose sixth '/'-separated part is not a number does nothing at all.
     */
    public final void downloadTwitter(){
        try {
            Utils.createFileFolder();

            URL url = new URL(urlInput.getText().toString());
            String host = url.getHost();

            if (host.contains("twitter.com")) {


                String twitterUrl = urlInput.getText().toString();
                Long ID = null;
                try {
                    ID = Long.parseLong(twitterUrl.split("\\/")[5].split("\\?")[0]);
                }catch (Exception e){

                }
                if (ID != null) {
                    fetchTwitterVideo(String.valueOf(ID));

                }
            } else {
                Utils.setToast(context, getResources().getString(R.string.enter_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses substring tests on the whole text rather than the URL host, so "facebook", "fb.watch"
     * or "fb.gg" anywhere in it qualifies. The progress dialog shown here is hidden by
     * FacebookTask.onPostExecute. A new task is created for each call because an AsyncTask
     * instance can run only once.
     */
    public final void downloadFacebook(){
        try {
            Utils.createFileFolder();
            String url = urlInput.getText().toString();

            if (url.contains("facebook") || url.contains("fb.watch") || url.contains("fb.gg")) {
                Utils.showProgressDialog(context);
                new FacebookTask().execute(urlInput.getText().toString());
            } else {
                Utils.setToast(context, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   /**
    * Fetches the page with Jsoup on the background thread and reads the og:video meta tag on the
    * main thread. An IOException leaves document null, so the select throws a
    * NullPointerException. That exception is caught and the method returns with nothing
    * downloaded. The same happens when the tag is absent, since first() returns null; an empty
    * content value also returns early.
    */
   public class FacebookTask extends AsyncTask<String, Void, Document> {

        public Document document;

        @Override
        public Document doInBackground(String... strings) {
            try {
                document = Jsoup.connect(strings[0]).get();

            } catch (IOException e) {
                e.printStackTrace();
            }

            return document;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Document document) {
            Utils.hideProgressDialog(context);
            try {
                downloadUrl = document.select("meta[property=\"og:video\"]").first().attr("content");

                if (downloadUrl.equals("")) {
                    return;
                }

            } catch (NullPointerException ex) {
                ex.printStackTrace();
                return;
            }

            try {
                // The file name is the last segment of the video URL's path, from
                // getFileNameFromUrl. The field and urlInput are cleared only if startDownload
                // returns without an exception.
                Utils.startDownload(downloadUrl, Utils.RootDirectoryFacebook, context, getFileNameFromUrl(downloadUrl));
                downloadUrl = "";
                urlInput.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

   public final void downloadInstagram(){
        try {
            Utils.createFileFolder();

            URL url = new URL(urlInput.getText().toString());
            String host = url.getHost();

            if (host.equals("www.instagram.com")) {
                fetchInstagramPost(urlInput.getText().toString());


            } else {
                Utils.setToast(context, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   /**
    * Accepts any host containing "sharechat", shows the progress dialog and scrapes the page in
    * ShareChatTask. A malformed URL ends in the catch without a toast.
    */
   public final void downloadShareChat(){
        try {
            Utils.createFileFolder();

            URL url = new URL(urlInput.getText().toString());
            String host = url.getHost();
            if (host.contains("sharechat")) {
                Utils.showProgressDialog(context);
                new ShareChatTask().execute(urlInput.getText().toString());

            } else {
                Utils.setToast(context, getResources().getString(R.string.enter_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   /**
    * Same fetch-then-scrape shape as FacebookTask, but it reads og:video:secure_url and names the
    * file "sharechat_" plus the current millis plus ".mp4".
    */
   public class ShareChatTask extends AsyncTask<String, Void, Document> {

        public Document document;

        @Override
        public Document doInBackground(String... strings) {
            try {
                document = Jsoup.connect(strings[0]).get();

            } catch (IOException e) {
                e.printStackTrace();
            }

            return document;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Document document) {
            Utils.hideProgressDialog(context);
            try {
                downloadUrl = document.select("meta[property=\"og:video:secure_url\"]").first().attr("content");
                Log.e("onPostExecute: ", downloadUrl);

                if (downloadUrl.equals("")) {
                    return;
                }

            } catch (NullPointerException ex) {
                ex.printStackTrace();
                return;
            }

            try {
                Utils.startDownload(downloadUrl, Utils.RootDirectoryShareChat, context, "sharechat_" + System.currentTimeMillis() + ".mp4");
                downloadUrl = "";
                urlInput.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

   public final void downloadRoposo(){
        try {
            Utils.createFileFolder();

            URL url = new URL(urlInput.getText().toString());
            String host = url.getHost();
            if (host.contains("roposo")) {
                Utils.showProgressDialog(context);
                new RoposoTask().execute(urlInput.getText().toString());
            } else {
                Utils.setToast(context, getResources().getString(R.string.enter_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   public class RoposoTask extends AsyncTask<String, Void, Document> {

        public Document document;

        @Override
        public Document doInBackground(String... strings) {
            try {
                document = Jsoup.connect(strings[0]).get();

            } catch (IOException e) {
                e.printStackTrace();
            }

            return document;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Document document) {
            Utils.hideProgressDialog(context);
            try {
                // Both selects must find a tag, because a missing one makes first() null and the
                // NullPointerException returns early. Only the og:video:url value is kept, since
                // the second assignment overwrites the first.
                downloadUrl = document.select("meta[property=\"og:video\"]").first().attr("content");

                downloadUrl = document.select("meta[property=\"og:video:url\"]").first().attr("content");

                if (downloadUrl.equals("")) {
                    return;
                }

            } catch (NullPointerException ex) {
                ex.printStackTrace();
                return;
            }

            try {
                Utils.startDownload(downloadUrl, Utils.RootDirectoryRoposo, context, "roposo_" + System.currentTimeMillis() + ".mp4");
                downloadUrl = "";
                urlInput.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

   /**
    * Accepts two link forms. A host containing "snackvideo" is scraped by SnackVideoTask. A host
    * containing "sck.io" goes straight to downloadSnackVideoShare with the whole link. Any other
    * host gets the enter_valid_url toast.
    */
   public final void downloadSnackVideo(){
        try {
            Utils.createFileFolder();

            String host = new URL(urlInput.getText().toString()).getHost();
            if (host.contains("snackvideo")) {
                Utils.showProgressDialog(context);
                new SnackVideoTask().execute(urlInput.getText().toString());


            } else if (host.contains("sck.io")) {
                downloadSnackVideoShare(urlInput.getText().toString());

            } else {
                Utils.setToast(context, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   /**
    * Finds the page's inline state script and passes its shortUrl to downloadSnackVideoShare,
    * which performs the actual download.
    */
   public class SnackVideoTask extends AsyncTask<String, Void, Document> {

        public Document document;

        @Override
        public Document doInBackground(String... strings) {
            try {
                document = Jsoup.connect(strings[0]).get();

            } catch (IOException e) {
                e.printStackTrace();
            }

            return document;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Document document) {
            Utils.hideProgressDialog(context);
            String text = "";
            try {
                for (Element element : document.select("script")) {

                    // Uses the first script whose data mentions window.__INITIAL_STATE__. The
                    // slice runs from the first '{' in that script to the first "};", and a '}' is
                    // added back because substring excludes the end index. Example:
                    // window.__INITIAL_STATE__={"a":{"b":1}}; slices to {"a":{"b":1} and becomes
                    // {"a":{"b":1}}. A script without "};" makes indexOf return -1, and the
                    // resulting substring exception is caught below.
                    if (element.data().contains("window.__INITIAL_STATE__")) {
                        text = element.data();
                        text = text.substring(text.indexOf("{"), text.indexOf("};")) + "}";
                        break;
                    }
                }

                if (text.equals("")) {
                    return;
                }
            } catch (NullPointerException | StringIndexOutOfBoundsException ex) {
                ex.printStackTrace();
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(text);

                // getString throws when sharePhoto or mp4Url is missing, so both must exist before
                // the shortUrl handoff can run. urlInput is cleared right after the handoff,
                // before the share API answers.
                downloadUrl = jsonObject.getJSONObject("sharePhoto").getString("mp4Url");

                downloadSnackVideoShare(jsonObject.getString("shortUrl"));

                downloadUrl = "";
                urlInput.setText("");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks connectivity, then posts the tweet id to a fixed downloader endpoint through
     * api.callTwitterApi. Results arrive in twitterCallback, which also hides the progress dialog.
     * A null api skips the call without any feedback.
     */
    public final void fetchTwitterVideo(String id) {

        try {
            if (!new Utils(context).isNetworkAvailable()) {
                Utils.setToast(context, getResources().getString(R.string.no_net_conn));
            } else {
                if (api != null) {
                    Utils.showProgressDialog(context);
                    api.callTwitterApi(twitterCallback, "https://twittervideodownloaderpro.com/twittervideodownloadv2/index.php", id);


                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

    }

    public DisposableObserver<TwitterResponse> twitterCallback = new DisposableObserver() {
        // Reads the response's videos list. If the first entry is typed "image", its URL is saved
        // under a name taken from that URL. Otherwise the last entry's URL is used, for example
        // index 2 of a three-entry list. An empty or missing list throws inside the try and shows
        // the no_media_on_tweet toast. The observer is declared raw, so the Object argument has to
        // be cast.
        @Override
        public void onNext(Object o) {
            TwitterResponse twitterResponse = (TwitterResponse) o;

            Utils.hideProgressDialog(context);
            try {
                downloadUrl = twitterResponse.getVideos().get(0).getUrl();
                if (twitterResponse.getVideos().get(0).getType().equals("image")) {
                    Utils.startDownload(downloadUrl, Utils.RootDirectoryTwitter, context, buildFileName(downloadUrl, "image"));
                    urlInput.setText("");
                } else {
                    downloadUrl = twitterResponse.getVideos().get(twitterResponse.getVideos().size() - 1).getUrl();

                    Utils.startDownload(downloadUrl, Utils.RootDirectoryTwitter, context, buildFileName(downloadUrl, "mp4"));
                    urlInput.setText("");
                }

            } catch (Exception ignored) {
                ignored.printStackTrace();
                Utils.setToast(context, getResources().getString(R.string.no_media_on_tweet));
            }
        }

        // The dialog is hidden in onNext, onComplete and onError alike, so it closes whichever of
        // them arrives.
        @Override
        public void onComplete() {
            Utils.hideProgressDialog(context);
        }

        @Override
        public void onError(Throwable e) {
            Utils.hideProgressDialog(context);
            e.printStackTrace();
        }
    };
    /**
     * Returns the last segment of the URL path; the query is dropped because getPath excludes it.
     * Example: a path of /v/t1/clip.mp4 gives "clip.mp4". A malformed URL falls back to the
     * current millis plus ".mp4".
     */
    public String getFileNameFromUrl(String url) {

        try {
            return "" + new File(new URL(url).getPath()).getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return System.currentTimeMillis() +  ".mp4";
        }

    }

    /**
     * Both branches return the last path segment of the URL. type only chooses the fallback used
     * for a malformed URL: the current millis plus ".jpg" for "image", or plus ".mp4" for anything
     * else.
     */
    public String buildFileName(String url, String type) {
        String str;
        if (type.equals("image")) {
            try {
                return "" + new File(new URL(url).getPath()).getName();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                StringBuilder sb = new StringBuilder();
                sb.append(System.currentTimeMillis());
                str = ".jpg";
                sb.append(str);
                return sb.toString();
            }
        } else {
            try {
                return "" + new File(new URL(url).getPath()).getName();
            } catch (MalformedURLException e2) {
                e2.printStackTrace();
                StringBuilder sb2 = new StringBuilder();
                sb2.append(System.currentTimeMillis());
                str = ".mp4";
                sb2.append(str);
                return sb2.toString();
            }
        }
    }

   /**
    * Accepts any text containing "tiktok" and sends the untrimmed link to api.callTiktokVideo with
    * tikTokCallback. downloadMxTakaTak and downloadMoj call the same API method. They differ in
    * their keyword, in trimming the text, and in the observer that names and places the file.
    */
   public final void downloadTikTok(){
        try {
            Utils.createFileFolder();

            if (urlInput.getText().toString().contains("tiktok")) {
                String url = urlInput.getText().toString();
                try {
                    if (!new Utils(context).isNetworkAvailable()) {
                        Utils.setToast(context, "No Internet Connection");
                    } else {
                        if (api != null) {
                            Utils.showProgressDialog(context);
                            api.callTiktokVideo(tikTokCallback, url);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Utils.setToast(context, "Enter Valid Url");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DisposableObserver<TiktokModel> tikTokCallback = new DisposableObserver() {
        // Starts a download only when the response code is the string "200". Any other code just
        // hides the dialog with no toast. A missing data object throws and is printed.
        @Override
        public void onNext(Object o) {
            TiktokModel tiktokModel = (TiktokModel) o;

            Utils.hideProgressDialog(context);
            try {
                if (tiktokModel.getResponsecode().equals("200")) {
                    Utils.startDownload(tiktokModel.getData().getMainvideo(), Utils.RootDirectoryTikTok, context, "tiktok_" + System.currentTimeMillis() + ".mp4");
                    urlInput.setText("");
                }

            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

        @Override
        public void onComplete() {
            Utils.hideProgressDialog(context);
        }

        @Override
        public void onError(Throwable e) {
            Utils.hideProgressDialog(context);
            e.printStackTrace();
        }
    };

    /**
     * Matches "window.data", one literal space, optional whitespace, '=', optional whitespace,
     * then the shortest '{'…'}' span followed by ';'. '.' does not cross line breaks here, so the
     * object must sit on one line, and "window.data=" with no space does not match. Example:
     * window.data = {"video_url":"v_4.mp4"}; matches with the braces captured as group 1.
     */
    public Pattern windowDataPattern = Pattern.compile("window\\.data \\s*=\\s*(\\{.+?\\});");

    /**
     * Fetches the page and pulls video_url out of the inline window.data object matched by
     * windowDataPattern.
     */
    public class LikeeTask extends AsyncTask<String, Void, Document> {

        public Document document;

        @Override
        public Document doInBackground(String... strings) {
            try {
                document = Jsoup.connect(strings[0]).get();

            } catch (IOException e) {
                e.printStackTrace();
            }

            return document;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Document document) {
            Utils.hideProgressDialog(context);

            try {
                String json =
                        "";

                Matcher result = windowDataPattern.matcher(document.outerHtml());
                // Keeps the last match if there are several. group() is the whole match, so the
                // prefix is cut with replaceFirst, a regex in which '.' matches any character.
                // Every ';' is then removed, including any inside string values.
                while (result.find()) {
                    json = result.group().replaceFirst("window.data = ", "").replace(";",
                            "");
                }


                // Every "_4" in the URL is removed, so "v_4.mp4" becomes "v.mp4". With no match,
                // json stays "" and new JSONObject throws; the catch below handles it.
                downloadUrl = new JSONObject(json).getString("video_url").replace("_4", "");


                if (!downloadUrl.equals("")) {
                    // Uses a literal folder path rather than a Utils constant, as the Josh,
                    // Mitron, Chingari, MxTakaTak and Moj paths also do.
                    Utils.startDownload(downloadUrl, "/Video Downloader/Likee/", context, "likee_" + System.currentTimeMillis() + ".mp4");
                    downloadUrl = "";
                    urlInput.setText("");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tests the whole text, not the host, and fetches the full text as it stands.
     */
    public final void downloadLikee(){
        try {
            Utils.createFileFolder();

            String url = urlInput.getText().toString();
            if (url.contains("likee")) {
                Utils.showProgressDialog(context);
                new LikeeTask().execute(url);


            } else {
                Utils.setToast(context, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the JSON in the __NEXT_DATA__ script and follows props.pageProps.detail.data.mp4_url.
     * A missing script makes first() null, so html() throws; a missing key throws a JSONException.
     * Both end in the catch with nothing downloaded.
     */
    public class JoshTask extends AsyncTask<String, Void, Document> {

        public Document document;

        @Override
        public Document doInBackground(String... strings) {
            try {
                document = Jsoup.connect(strings[0]).get();

            } catch (IOException e) {
                e.printStackTrace();
            }

            return document;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Document document) {
            Utils.hideProgressDialog(context);

            try {
                Element elements = document.select("script[id=\"__NEXT_DATA__\"]").first();
                String json = elements.html();

                if (!json.equals("")) {
                    downloadUrl = String.valueOf(new JSONObject(json).getJSONObject("props").getJSONObject("pageProps").getJSONObject("detail").getJSONObject("data").getString("mp4_url"));

                    Utils.startDownload(downloadUrl, "/Video Downloader/Josh/", context, "josh_" + System.currentTimeMillis() + ".mp4");
                    downloadUrl = "";
                    urlInput.setText("");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Accepts only hosts containing "myjosh", which is stricter than the "josh" test in
     * handleSharedUrl.
     */
    public final void downloadJosh(){
        try {
            Utils.createFileFolder();

            URL url = new URL(urlInput.getText().toString());
            String host = url.getHost();
            if (host.contains("myjosh")) {
                Utils.showProgressDialog(context);
                new JoshTask().execute(urlInput.getText().toString());


            } else {
                Utils.setToast(context, getResources().getString(R.string.enter_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same __NEXT_DATA__ approach as JoshTask, but follows props.pageProps.video.videoUrl.
     */
    public class MitronTask extends AsyncTask<String, Void, Document> {

        public Document document;

        @Override
        public Document doInBackground(String... strings) {
            try {
                document = Jsoup.connect(strings[0]).get();

            } catch (IOException e) {
                e.printStackTrace();
            }

            return document;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Document document) {
            Utils.hideProgressDialog(context);

            try {
                Element elements = document.select("script[id=\"__NEXT_DATA__\"]").first();
                String json = elements.html();

                if (!json.equals("")) {
                    downloadUrl = String.valueOf(new JSONObject(json).getJSONObject("props").getJSONObject("pageProps").getJSONObject("video").getString("videoUrl"));

                    Utils.startDownload(downloadUrl, "/Video Downloader/Mitron/", context, "mitron_" + System.currentTimeMillis() + ".mp4");
                    downloadUrl = "";
                    urlInput.setText("");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    public final void downloadMitron(){
        try {
            Utils.createFileFolder();

            String url = urlInput.getText().toString();
            if (url.contains("mitron")) {
                Utils.showProgressDialog(context);
                // Rebuilds the page address from whatever follows the last '=' in the pasted text.
                // Example: text ending in "?id=42" yields "42", which is appended to the fixed
                // video-page prefix. Text without '=' is appended whole, because split then
                // returns a single element.
                String string[] = url.split("=");
                new MitronTask().execute("https://web.mitron.tv/video/" + string[string.length - 1]);


            } else {
                Utils.setToast(context, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads og:video:secure_url as ShareChatTask does. It catches every Exception, not only
     * NullPointerException, and saves under "chingari_" plus the current millis.
     */
    public class ChingariTask extends AsyncTask<String, Void, Document> {

        public Document document;

        @Override
        public Document doInBackground(String... strings) {
            try {
                document = Jsoup.connect(strings[0]).get();

            } catch (IOException e) {
                e.printStackTrace();
            }

            return document;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Document document) {
            Utils.hideProgressDialog(context);
            try {
                downloadUrl = document.select("meta[property=\"og:video:secure_url\"]").first().attr("content");


                if (downloadUrl.equals("")) {
                    return;
                }

            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            try {
                Utils.startDownload(downloadUrl, "/Video Downloader/Chingari/", context, "chingari_" + System.currentTimeMillis() + ".mp4");
                downloadUrl = "";
                urlInput.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public final void downloadChingari(){
        try {
            Utils.createFileFolder();

            URL url = new URL(urlInput.getText().toString());
            String host = url.getHost();
            if (host.contains("chingari")) {
                Utils.showProgressDialog(context);
                new ChingariTask().execute(urlInput.getText().toString());


            } else {
                Utils.setToast(context, getResources().getString(R.string.enter_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Trims the text before testing for "mxtakatak" and before sending it. The request goes to the
     * same callTiktokVideo method as TikTok, but with mxTakaTakCallback.
     */
    public final void downloadMxTakaTak(){
        try {
            Utils.createFileFolder();

            if (urlInput.getText().toString().trim().contains("mxtakatak")) {
                String sharedlink = urlInput.getText().toString().trim();
                try {
                    if (!new Utils(context).isNetworkAvailable()) {
                        Utils.setToast(context, "No Internet Connection");
                    } else {
                        if (api != null) {
                            Utils.showProgressDialog(context);
                            api.callTiktokVideo(mxTakaTakCallback, sharedlink);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Utils.setToast(context, "Enter Valid Url");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DisposableObserver<TiktokModel> mxTakaTakCallback = new DisposableObserver() {
        // Same handling as tikTokCallback, except the file goes into the Mxtakatak folder with an
        // "MX_" prefix.
        @Override
        public void onNext(Object o) {
            TiktokModel tiktokModel = (TiktokModel) o;

            Utils.hideProgressDialog(context);
            try {
                if (tiktokModel.getResponsecode().equals("200")) {
                    Utils.startDownload(tiktokModel.getData().getMainvideo(), "/Video Downloader/Mxtakatak/", context, "MX_" + System.currentTimeMillis() + ".mp4");
                    urlInput.setText("");
                }

            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

        @Override
        public void onComplete() {
            Utils.hideProgressDialog(context);
        }

        @Override
        public void onError(Throwable e) {
            Utils.hideProgressDialog(context);
            e.printStackTrace();
        }
    };

    /**
     * Any text containing "moj" passes. The call is made as in downloadMxTakaTak, with
     * mojCallback.
     */
    public final void downloadMoj(){
        try {
            Utils.createFileFolder();

            if (urlInput.getText().toString().trim().contains("moj")) {
                String sharedlink = urlInput.getText().toString().trim();
                try {
                    if (!new Utils(context).isNetworkAvailable()) {
                        Utils.setToast(context, "No Internet Connection");
                    } else {
                        if (api != null) {
                            Utils.showProgressDialog(context);
                            api.callTiktokVideo(mojCallback, sharedlink);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Utils.setToast(context, "Enter Valid Url");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DisposableObserver<TiktokModel> mojCallback = new DisposableObserver() {
        // Same handling as tikTokCallback, except the file goes into the Moj folder with a "moj_"
        // prefix.
        @Override
        public void onNext(Object o) {
            TiktokModel tiktokModel = (TiktokModel) o;

            Utils.hideProgressDialog(context);
            try {
                if (tiktokModel.getResponsecode().equals("200")) {
                    Utils.startDownload(tiktokModel.getData().getMainvideo(), "/Video Downloader/Moj/", context, "moj_" + System.currentTimeMillis() + ".mp4");
                    urlInput.setText("");
                }

            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

        @Override
        public void onComplete() {
            Utils.hideProgressDialog(context);
        }

        @Override
        public void onError(Throwable e) {
            Utils.hideProgressDialog(context);
            e.printStackTrace();
        }
    };

    /**
     * Rebuilds the URI from scheme, authority, path and fragment with a null query, which drops
     * any parameters, then appends "?__a=1". Example: a path of /p/ABC/ with the query
     * utm_source=ig becomes /p/ABC/?__a=1 on the same host. A URI that cannot be parsed gives the
     * enter_valid_url toast.
     */
    public final void fetchInstagramPost(String url) {
        String URL = "";

        try {
            URI originalURI = new URI(url);
            URI stripedURI = new URI(originalURI.getScheme(), originalURI.getAuthority(), originalURI.getPath(), null, originalURI.getFragment());
            URL = stripedURI.toString();
        } catch (Exception e) {
            e.printStackTrace();
            Utils.setToast(context, getResources().getString(R.string.enter_valid_url));
            return;
        }

        String U = URL + "?__a=1";

        if (!new Utils(context).isNetworkAvailable()) {
            Utils.setToast(context, getResources().getString(R.string.no_net_conn));
        } else {
            if (api != null) {
                Utils.showProgressDialog(context);
                // The last argument is a cookie-style string built from the stored user_id and
                // session_id. Both fall back to empty values when nothing is stored.
                api.callResult(instagramCallback, U,
                        "ds_user_id=" + PreferencesHelper.getInstance(context).preferences.getString("user_id", "") + "; sessionid=" + PreferencesHelper.getInstance(context).preferences.getString("session_id", ""));


            }
        }
    }


    public DisposableObserver<JsonObject> instagramCallback = new DisposableObserver() {
        // Parses the JSON with Gson into ResponseModel and looks only at items[0]. A media_type of
        // 1 is handled as an image (type 0); any other value is handled as a video (type 1). An
        // image saves the first image_versions2 candidate as "insta_<millis>.png". A video saves
        // the first video_versions entry as "insta_<id>.mp4". Missing lists leave nothing
        // downloaded, and exceptions are printed with no toast.
        @Override
        public void onNext(Object o) {
            JsonObject jsonObject = (JsonObject) o;
            Utils.hideProgressDialog(context);
            try {

                ResponseModel responseModel = (ResponseModel) new Gson().fromJson(jsonObject.toString(), new ResponseModelTypeToken(this).getType());
                Log.e("TAG", "onNext: " + responseModel.toString());

                int mediaType = responseModel.getItems().get(0).getMedia_type();
                int type = 0;

                if (Objects.requireNonNull(mediaType) == 1) {
                    type = 0;
                } else {
                    type = 1;
                }


                ImageVersionModel imageVersions2 = responseModel.getItems().get(0).getImage_versions2();
                List<VideoVersionModel> videoVersions = responseModel.getItems().get(0).getVideo_versions();


                if (type == 0) {
                    if (imageVersions2 != null) {
                        List<CandidatesModel> candidatesModelList = imageVersions2.getCandidates();
                        if (candidatesModelList != null && candidatesModelList.size() > 0) {
                            Utils.startDownload(candidatesModelList.get(0).getUrl(), mediaType == 1 ? Utils.RootDirectoryInsta : Utils.RootDirectoryInsta, context, "insta_" + System.currentTimeMillis() + ".png");
                            urlInput.setText("");
                        }

                    }
                } else {
                    if (videoVersions != null && videoVersions.size() > 0) {

                        Utils.startDownload(videoVersions.get(0).getUrl(), mediaType == 1 ? Utils.RootDirectoryInsta : Utils.RootDirectoryInsta, context, "insta_" + videoVersions.get(0).getId() + ".mp4");
                        downloadUrl = "";
                        urlInput.setText("");
                    }
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();

            }


        }

        @Override
        public void onComplete() {
            Utils.hideProgressDialog(context);
        }

        // Treats any error from the Instagram call as a need to log in. The dialog's Login button
        // starts LoginActivity for a result with code 100, which onActivityResult then checks. The
        // cancel button is hidden, but setCancelable(true) still lets the back key close the
        // dialog.
        @Override
        public void onError(Throwable e) {
            Utils.hideProgressDialog(context);
            e.printStackTrace();

            Dialog dialog = new Dialog(MainActivity.this);
            dialog.setContentView(R.layout.d_dialog);

            dialog.setCancelable(true);


            TextView tv_description = dialog.findViewById(R.id.tv_description);
            tv_description.setText("You have to login to Instagram in order to download some videos, Please login.");
            TextView tv_quit_learning = dialog.findViewById(R.id.tv_quit_learning);
            tv_quit_learning.setText("Login Instagram");

            dialog.show();

            Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
            btn_cancel.setAllCaps(false);
            btn_cancel.setVisibility(View.GONE);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            Button btn_ok = dialog.findViewById(R.id.btn_ok);
            btn_ok.setText("Login");
            btn_ok.setAllCaps(false);
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    startActivityForResult(new Intent(context, LoginActivity.class), 100);
                }
            });


        }
    };

    /**
     * Builds a share-lookup request around the link's short key. It keeps two parameter lists. The
     * unsigned list becomes the query string. The signed list adds shortKey, os and client_key and
     * is sorted before signing. Everything then goes to api.callSnackVideoData, which reports to
     * snackVideoCallback.
     */
    public void downloadSnackVideoShare(String url) {
        URI originalURL = null;
        try {
            originalURL = new URI(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The short key is the last path segment, so a path of /s/Ab12 gives "Ab12".
        String[] tokens = originalURL.getPath().split("/");
        String shortKey = tokens[tokens.length - 1];

        // The did parameter is "ANDROID_" followed by this device's Settings.Secure.ANDROID_ID.
        StringBuilder androidId = new StringBuilder().append("ANDROID_").append(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        List<String> unsignedParamsList = new ArrayList<>();
        List<String> signedParamsList = new ArrayList<>();
        unsignedParamsList.add("mod=OnePlus(ONEPLUS A5000)");
        unsignedParamsList.add("lon=0");
        unsignedParamsList.add("country_code=in");
        unsignedParamsList.add("did=" + androidId);
        unsignedParamsList.add("app=1");
        unsignedParamsList.add("oc=UNKNOWN");
        unsignedParamsList.add("egid=");
        unsignedParamsList.add("ud=0");
        unsignedParamsList.add("c=GOOGLE_PLAY");
        unsignedParamsList.add("sys=KWAI_BULLDOG_ANDROID_9");
        unsignedParamsList.add("appver=2.7.1.153");
        unsignedParamsList.add("mcc=0");
        unsignedParamsList.add("language=en-in");
        unsignedParamsList.add("lat=0");
        unsignedParamsList.add("ver=2.7");

        // The signed list starts as a copy of every unsigned parameter. The three entries added
        // after it do not appear in the query string.
        signedParamsList.addAll(unsignedParamsList);
        signedParamsList.add("shortKey=" + shortKey);
        signedParamsList.add("os=android");
        signedParamsList.add("client_key=YOUR_CLIENT_KEY");


        try {
            Collections.sort(signedParamsList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // request signature computed from the sorted, concatenated parameters
        String sig = CPU.a(this, TextUtils.join("", signedParamsList).getBytes(Charset.forName("UTF-8")), 0);
        // The query holds only the unsigned list joined with '&'. shortKey, os, the signature and
        // the client key are passed to callSnackVideoData as separate arguments.
        String Url = "https://g-api.snackvideo.com/rest/bulldog/share/get" + "?" + TextUtils.join("&", unsignedParamsList);
        try {
            if (!new Utils(context).isNetworkAvailable()) {
                Utils.setToast(context, getResources().getString(R.string.no_net_conn));
            } else {
                if (api != null) {
                    Utils.showProgressDialog(context);
                    api.callSnackVideoData(snackVideoCallback, Url, shortKey, "android", sig, "YOUR_CLIENT_KEY");


                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

    }

    public DisposableObserver<JsonObject> snackVideoCallback = new DisposableObserver() {
        // Takes photo.main_mv_urls[0].url from the response. A missing photo, an empty array or a
        // missing url throws and shows the no_media_on_snackvideo toast.
        @Override
        public void onNext(Object o) {
            JsonObject jsonObject = (JsonObject) o;

            Utils.hideProgressDialog(context);
            try {
                JsonElement photo = jsonObject.get("photo");

                downloadUrl = photo.getAsJsonObject().get("main_mv_urls").getAsJsonArray().get(0).getAsJsonObject().get("url").getAsString();

                Utils.startDownload(downloadUrl, Utils.RootDirectorySnackVideo, context, "snackvideo_" + System.currentTimeMillis() + ".mp4");
                downloadUrl = "";
                urlInput.setText("");


            } catch (Exception ignored) {
                ignored.printStackTrace();
                Utils.setToast(context, getResources().getString(R.string.no_media_on_snackvideo));
            }
        }

        @Override
        public void onComplete() {
            Utils.hideProgressDialog(context);
        }

        @Override
        public void onError(Throwable e) {
            Utils.hideProgressDialog(context);
            e.printStackTrace();
        }
    };

    /**
     * What the back button does depends on AdsUtility state. When adSettings holds more than three
     * entries, the screen closes only if entry 3 equals "vpn", going through an interstitial
     * callback when ads are enabled. Any other value swallows the press. Otherwise, a "dashboard"
     * entry in screens or a nonzero loadAttempts closes the screen the same way, and loadAttempts
     * == 0 runs the exit-screen counting below.
     */
    @Override
    public void onBackPressed() {
        if (AdsUtility.config.adSettings.size() > 3) {
            if (!AdsUtility.config.adSettings.get(3).equals("vpn")) {
                return;
            }
            if (AdsUtility.config.adsEnabled) {
                // The superclass handler runs inside the callback, so the activity closes only
                // when showInterstitialWithCallback invokes it.
                showInterstitialWithCallback(() -> {
                    MainActivity.super.onBackPressed();
                });
            } else {
                super.onBackPressed();
            }
        } else {
            if (AdsUtility.config.screens.contains("dashboard")) {
                if (AdsUtility.config.adsEnabled) {
                    showInterstitialWithCallback(() -> {
                        MainActivity.super.onBackPressed();
                    });
                } else {
                    super.onBackPressed();
                }
            } else if (AdsUtility.loadAttempts == 0) {

                // failCount counts the exit screens shown. With a limit of 2, the first two times
                // this branch runs open ExitActivity. The third either closes every task activity,
                // resetting both counters, or shows the thank-you screen when screens contains
                // "thankyou".
                if (AdsUtility.config.exitScreenLimit.intValue() > AdsUtility.failCount) {
                    AdsUtility.loadAttempts = 0;
                    AdsUtility.failCount++;
                    Intent intent = new Intent(MainActivity.this, ExitActivity.class);
                    if (!AdsUtility.config.adsEnabled) {
                        startActivity(intent);
                        return;
                    }
                    showInterstitial(intent);
                    return;
                }
                if (!AdsUtility.config.screens.contains("thankyou")) {
                    AdsUtility.loadAttempts = 0;
                    AdsUtility.failCount = 0;
                    finishAffinity();
                    return;
                } else {
                    // Reset before the thank-you screen opens; failCount and loadAttempts keep
                    // their values on this path.
                    AdsUtility.activityAdIndex = 0;
                    Intent intent2 = new Intent(MainActivity.this, Act_Thankyou.class);
                    showInterstitial(intent2);
                    return;
                }


            } else if (AdsUtility.config.adsEnabled) {
                showInterstitialWithCallback(() -> {
                    MainActivity.super.onBackPressed();
                });
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Posts a high-priority notification for a copied link whose text contains one of the platform
     * keywords. This list omits "moj" and "mxtaka", so those links raise no notification. Tapping
     * the notification starts MainActivity with the link under the "Notification" extra, and
     * onCreate's extras loop passes it to handleSharedUrl.
     */
    public void notifyCopiedText(String url) {
        Boolean isUrl = url.contains("instagram.com") || url.contains("facebook.com") || url.contains("fb") ||
                url.contains("tiktok.com") || url.contains("twitter.com") || url.contains("likee") ||
                url.contains("sharechat") || url.contains("roposo") || url.contains("snackvideo") || url.contains("sck.io") || url.contains("chingari") ||
                url.contains("myjosh") || url.contains("mitron");
        if (isUrl) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("Notification", url);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
            // extra with the newest link. FLAG_ONE_SHOT lets it fire once.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);


            // Notification channels exist from API 26 (O). The app_name string serves as both the
            // channel's id and its name, matching setChannelId below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, getResources().getString(R.string.app_name));
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_round);
            notificationBuilder.setColor(getResources().getColor(R.color.black));
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round));
            notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
            // 1 is NotificationCompat.PRIORITY_HIGH, the setting used before channels existed and
            // the counterpart of IMPORTANCE_HIGH.
            notificationBuilder.setPriority(1);
            notificationBuilder.setContentTitle("Copied text");
            notificationBuilder.setContentText(url);
            notificationBuilder.setChannelId(getResources().getString(R.string.app_name));
            notificationBuilder.setFullScreenIntent(pendingIntent, true);

            // The fixed id of 1 makes each new link replace the previous notification instead of
            // stacking.
            notificationManager.notify(1, notificationBuilder.build());
        }
    }
}
