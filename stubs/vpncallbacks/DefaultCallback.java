// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the end of an operation, on the main thread.
package vpncallbacks;

import vpnerrors.SdkError;

public interface DefaultCallback {
    void complete();

    void error(SdkError error);
}
