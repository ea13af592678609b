package app.ads;

import android.content.Intent;
import android.view.View;


import java.util.Objects;

public final class LocationSettingsClickListener implements View.OnClickListener {
    public final AdActivity activity;

    public LocationSettingsClickListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        // The activity's result handling must match the request code to react to the return from
        // location settings.
        activity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), AdActivity.LOCATION_SETTINGS_REQUEST);
    }
}
