/*
 * Checks, on the Robolectric clock, that one DebouncedClickListener applies a single interval to
 * every view it serves.
 */
package click;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebouncedClickListenerTest {
    @Test
    public void oneSharedInstanceIgnoresEveryViewUntilTheIntervalHasPassed() {
        List<View> accepted = new ArrayList<>();
        // 2000 ms interval; accepted clicks reach onDebouncedClick.
        DebouncedClickListener listener = new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                accepted.add(v);
            }
        };
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        listener.onClick(first);
        // idleFor moves the clock: 1999 ms after the first click the second view's click is
        // dropped, and at 2000 ms it passes, so the interval is over once exactly 2000 ms have
        // gone by.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        listener.onClick(second);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        listener.onClick(second);
        assertEquals(Arrays.asList(first, second), accepted);
    }
}
