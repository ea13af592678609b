// Stand-in for Google Mobile Ads' initialisation status (obfuscated name p6.b): the status of each adapter by name.
package p6;

import java.util.Map;

public interface b {
    Map<String, a> a();
}
