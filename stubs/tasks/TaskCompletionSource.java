// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the side that completes a task.
package tasks;

import vpnerrors.SdkError;

public class TaskCompletionSource<T> {
    public final Task<T> task = new Task<>();

    public void setResult(T value) {
        task.complete(value, null);
    }

    public void setError(Exception e) {
        task.complete(null, e instanceof SdkError ? (SdkError) e : new SdkError(String.valueOf(e)));
    }
}
