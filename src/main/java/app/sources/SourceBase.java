package app.sources;

/** Marks a source of events; it declares no members. */
public interface SourceBase {
}
