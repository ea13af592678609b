// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the step that reports an operation's end to a DefaultCallback.
package vpnsdk;

import tasks.Continuation;
import tasks.Task;
import vpncallbacks.DefaultCallback;

public class CompletionAdapter implements Continuation<Void, Void> {
    private final DefaultCallback callback;

    public CompletionAdapter(DefaultCallback callback) {
        this.callback = callback;
    }

    @Override
    public Void then(Task<Void> task) {
        if (task.getError() != null) {
            callback.error(task.getError());
        } else {
            callback.complete();
        }
        return null;
    }
}
