// Stand-in for Fast Android Networking (not served by any registry): the error of a failed request.
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
