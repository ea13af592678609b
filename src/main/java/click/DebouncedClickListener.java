package click;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that passes a click on only when the interval has passed since the last click
 * it passed on. One instance may serve several views; they then share the interval.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private final long minimumInterval;
    private long lastClickTime = -1L;

    public DebouncedClickListener(long minimumInterval) {
        this.minimumInterval = minimumInterval;
    }

    public abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < minimumInterval) {
            return;
        }
        lastClickTime = now;
        onDebouncedClick(v);
    }
}
