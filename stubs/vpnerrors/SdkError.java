// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the base of its errors; the message is never null.
package vpnerrors;

public class SdkError extends Exception {
    public SdkError(String message) {
        super(message);
    }
}
