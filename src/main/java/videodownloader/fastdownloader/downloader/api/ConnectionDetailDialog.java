/*
 * Full-screen dialog that names a country, shows its flag and counts up from 0 to 100 percent on a
 * timer. newInstance stores the country code in the arguments. onCreateView reads the code back,
 * builds the display name and the flag resource, and starts mStatusChecker, which reposts itself
 * through mHandler until the count passes 100. onDestroyView removes any pending step so that none
 * runs on a destroyed view.
 */
package videodownloader.fastdownloader.downloader.api;

import android.content.res.Resources;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.Locale;

import videodownloader.fastdownloader.downloader.R;

public class ConnectionDetailDialog extends DialogFragment {

    private Handler mHandler;
    /**
     * The first step runs at once and each later step waits mInterval, so 100 % appears after
     * about 100 × 100 ms = 10 s.
     */
    private int mInterval = 100; // delay in ms between progress steps

    public SeekBar sbSplashLoader;
    public TextView counter_txt;
    public TextView connectionDetails;
    public ImageView imgFlag;
    public RelativeLayout test;

    public static ConnectionDetailDialog newInstance(String flag) {
        ConnectionDetailDialog f = new ConnectionDetailDialog();
        Bundle args = new Bundle();
        // The same string is used later both as a country code and as a drawable name.
        args.putString("country", flag);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This resizes the host activity's window, not the dialog's, before the full-screen dialog
        // style is applied.
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getActivity().getWindow().setAttributes(layoutParams);
        setStyle(0, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_connecting_info, viewGroup, false);
        mHandler = new Handler();
        sbSplashLoader = inflate.findViewById(R.id.sbSplashLoader);
        counter_txt = inflate.findViewById(R.id.counter_txt);
        connectionDetails = inflate.findViewById(R.id.detail);
        imgFlag = inflate.findViewById(R.id.imgFlag);


        sbSplashLoader.setEnabled(false);

        mStatusChecker.run();

        String str = getArguments().getString("country");

        // An empty language gives a country-only locale, so "us", for example, yields "United
        // States" in the device language.
        Locale loc = new Locale("",str);
        String t = loc.getDisplayCountry();
        connectionDetails.setText("Connecting " + t );

        String name = "drawable/"+str;
        Resources res = getResources();
        // The flag is resolved by name at run time, so "drawable/us" finds R.drawable.us;
        // getIdentifier returns 0 when no such drawable exists.
        int i = res.getIdentifier(name, null, getActivity().getPackageName());
        imgFlag.setImageResource(i);

        return inflate;
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacks(mStatusChecker);
        super.onDestroyView();
    }

    public int mProgress = 0;

    public Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            // Each step reposts itself until progress passes 100 or the view is destroyed.
            if (mProgress <= 100) {
                sbSplashLoader.setProgress(mProgress);
                counter_txt.setText(mProgress+" %");
                if (getActivity() != null) {
                    // The gradient runs vertically over 100 pixels and repeats, shading the
                    // percent text from c1 to c2.
                    Shader textShader = new LinearGradient(0, 0, 0, 100,
                            requireActivity().getResources().getColor(R.color.c1),
                            requireActivity().getResources().getColor(R.color.c2),
                            Shader.TileMode.REPEAT);
                    counter_txt.getPaint().setShader(textShader);
                }
                mProgress++;
                mHandler.postDelayed(mStatusChecker, mInterval);
            }
        }
    };

}
