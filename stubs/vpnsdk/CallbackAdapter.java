// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the step that reports a task's outcome to a ResultCallback.
package vpnsdk;

import tasks.Continuation;
import tasks.Task;
import vpncallbacks.ResultCallback;

public class CallbackAdapter<T> implements Continuation<T, Void> {
    private final ResultCallback<T> callback;

    public CallbackAdapter(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public Void then(Task<T> task) {
        if (task.getError() != null) {
            callback.failure(task.getError());
        } else {
            callback.success(task.getResult());
        }
        return null;
    }
}
