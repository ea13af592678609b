// Stand-in for the VPN SDK (no registry serves it; no real tunnel): a result that is still to come.
package vpnsdk;

import tasks.TaskCompletionSource;

public class PendingResult<T> {
    public final TaskCompletionSource<T> completion = new TaskCompletionSource<>();
}
