// Stand-in for the VPN SDK (no registry serves it; no real tunnel): an error of its setup calls.
package errors;

public class SdkError extends Exception {
    public SdkError(String message) {
        super(message);
    }
}
