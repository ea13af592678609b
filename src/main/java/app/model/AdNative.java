package app.model;

/**
 * One entry of the native-ads list the config server sends for this package. Nothing reads its
 * fields.
 */
public class AdNative {
}
