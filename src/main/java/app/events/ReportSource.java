/*
 * Marker interface: a SourceBase subtype that adds no members.
 */
package app.events;

import app.sources.SourceBase;

public interface ReportSource extends SourceBase {
}
