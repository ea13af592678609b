// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the step that hands a task's outcome to a pending result.
package forwarding;

import tasks.Continuation;
import tasks.Task;
import vpnsdk.PendingResult;

public class ResultForwarder<T> implements Continuation<T, Void> {
    private final PendingResult<T> pending;

    public ResultForwarder(PendingResult<T> pending) {
        this.pending = pending;
    }

    @Override
    public Void then(Task<T> task) {
        if (task.getError() != null) {
            pending.completion.setError(task.getError());
        } else {
            pending.completion.setResult(task.getResult());
        }
        return null;
    }
}
