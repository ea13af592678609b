/*
 * Shows one image full screen: Glide loads the "PathVideo" string extra into the fullImage view,
 * showing ic_image while it loads.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import android.os.Bundle;
import android.widget.ImageView;

import app.ads.AdActivity;

import com.bumptech.glide.Glide;

import videodownloader.fastdownloader.downloader.R;

public class ImageViewActivity extends AdActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_view);
        String stringExtra = getIntent().getStringExtra("PathVideo");
        Glide.with(this).load(stringExtra).placeholder(R.drawable.ic_image).into((ImageView)findViewById(R.id.fullImage));
    }
}
