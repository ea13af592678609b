// Stand-in for the VPN SDK (no registry serves it; no real tunnel): its executors: one background thread, and the main looper for everything the app receives.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    public static final Executor background = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "vpn-sdk");
        thread.setDaemon(true);
        return thread;
    });
    public static final Executor main = r -> new Handler(Looper.getMainLooper()).post(r);

    private TaskExecutor() {
    }

    public static <T> Task<T> call(Callable<T> work, Executor executor) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setError(e);
            }
        });
        return source.task;
    }

    public static <T> Task<T> callInBackground(Callable<T> work) {
        return call(work, background);
    }
}
