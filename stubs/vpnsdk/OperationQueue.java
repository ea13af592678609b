// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the queue of session operations, run in order on the main looper.
package vpnsdk;

import android.os.Handler;
import android.os.Looper;

import tasks.Task;
import tasks.TaskCompletionSource;

public class OperationQueue {
    /** Completes after the operations queued before it, and at least delayMs later. */
    public Task<Void> schedule(long delayMs) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).postDelayed(() -> source.setResult(null), delayMs);
        return source.task;
    }
}
