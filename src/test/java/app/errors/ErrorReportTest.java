/*
 * Checks that the constructor puts the message and the status code into the report's message and
 * code fields.
 */
package app.errors;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ErrorReportTest {
    @Test
    public void messageAndCodeReachTheirFields() {
        ErrorReport report = new ErrorReport("Not found", 404);
        assertEquals(404, report.code);
        assertEquals("Not found", report.message);
    }
}
