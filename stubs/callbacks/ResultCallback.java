// Stand-in for the VPN SDK (no registry serves it; no real tunnel): a result or an error, on the main thread.
package callbacks;

import errors.SdkError;

public interface ResultCallback<T> {
    void success(T result);

    void failure(SdkError error);
}
