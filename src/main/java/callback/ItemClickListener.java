package callback;

import java.io.File;

/** Told when a file in a gallery grid is tapped. */
public interface ItemClickListener {

    void onItemClick(int position, File file);
}
