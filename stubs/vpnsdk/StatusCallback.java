// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the step that reports a setup task's end to a callback.
package vpnsdk;

import callbacks.DefaultCallback;
import errors.SdkError;
import tasks.Continuation;
import tasks.Task;

public class StatusCallback implements Continuation<Void, Void> {
    private final DefaultCallback callback;

    public StatusCallback(DefaultCallback callback) {
        this.callback = callback;
    }

    @Override
    public Void then(Task<Void> task) {
        if (task.getError() != null) {
            callback.error(new SdkError(task.getError().getMessage()));
        } else {
            callback.complete();
        }
        return null;
    }
}
