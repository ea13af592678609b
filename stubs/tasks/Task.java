// Stand-in for the VPN SDK (no registry serves it; no real tunnel): its task type: a result or an error that arrives once; each step runs on the executor it names.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import vpnerrors.SdkError;

/** The last argument of each step method is a cancellation token; no caller passes one. */
public class Task<T> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean done;
    private T result;
    private SdkError error;

    public static <T> Task<T> forResult(T value) {
        Task<T> task = new Task<>();
        task.complete(value, null);
        return task;
    }

    void complete(T value, SdkError failure) {
        List<Runnable> run;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            result = value;
            error = failure;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    private void whenDone(Runnable r) {
        synchronized (this) {
            if (!done) {
                waiting.add(r);
                return;
            }
        }
        r.run();
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized SdkError getError() {
        return error;
    }

    public <R> Task<R> continueWith(Continuation<T, R> step, Executor executor, Object token) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenDone(() -> executor.execute(() -> {
            try {
                next.setResult(step.then(this));
            } catch (Exception e) {
                next.setError(e);
            }
        }));
        return next.task;
    }

    /** Like continueWith, but an error skips the step and passes on. */
    public <R> Task<R> onSuccess(Continuation<T, R> step, Executor executor, Object token) {
        return continueWith(task -> {
            if (task.getError() != null) {
                throw task.getError();
            }
            return step.then(task);
        }, executor, token);
    }

    public <R> Task<R> continueWithTask(Continuation<T, Task<R>> step, Executor executor, Object token) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenDone(() -> executor.execute(() -> {
            try {
                Task<R> inner = step.then(this);
                inner.whenDone(() -> next.task.complete(inner.getResult(), inner.getError()));
            } catch (Exception e) {
                next.setError(e);
            }
        }));
        return next.task;
    }

    public void onResult(Continuation<T, ?> callback, Executor executor, Object token) {
        continueWith(callback, executor, token);
    }
}
