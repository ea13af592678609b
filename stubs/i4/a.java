// Stand-in for Fast Android Networking (not served by any registry): the error of a failed request.
package i4;

public class a extends Exception {

    public a(String message, Throwable cause) {
        super(message, cause);
    }
}
