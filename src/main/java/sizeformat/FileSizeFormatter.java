package sizeformat;

/** Byte counts for people: "0 B", "512 B", "12.3 KB", "4.5 MB". */
public class FileSizeFormatter {

    /** si: steps of 1000 (kB, MB…); otherwise steps of 1024 (KB, MB…). */
    public static String format(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        double value = bytes;
        int exp = 0;
        while (Math.abs(value) >= unit && exp < 6) {
            value /= unit;
            exp++;
        }
        if (exp == 0) {
            return bytes + " B";
        }
        return String.format("%.1f %cB", value, (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1));
    }
}
