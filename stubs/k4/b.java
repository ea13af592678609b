// Stand-in for Fast Android Networking (not served by any registry): the JSON answer listener.
package k4;

import org.json.JSONObject;

public interface b {

    void a(i4.a error);

    void b(JSONObject response);
}
