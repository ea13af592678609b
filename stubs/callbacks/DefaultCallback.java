// Stand-in for the VPN SDK (no registry serves it; no real tunnel): a callback that ignores the end of an operation.
package callbacks;

import errors.SdkError;

public class DefaultCallback {
    public static final DefaultCallback INSTANCE = new DefaultCallback();

    public void complete() {
    }

    public void error(SdkError error) {
    }
}
