/*
 * An ErrorBase built from a message and code, passed to super in reversed order.
 */
package app.errors;

import app.core.ErrorBase;

public class ErrorReport extends ErrorBase {
    public ErrorReport(String message, int code) {
        super(code, message);
    }
}
