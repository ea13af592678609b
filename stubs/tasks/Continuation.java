// Stand-in for the VPN SDK (no registry serves it; no real tunnel): a step run when a task is done.
package tasks;

public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
