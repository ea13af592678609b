package gallery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.ads.AdTestBase;
import videodownloader.fastdownloader.downloader.download_util.Utils;

/** Empty download folders for each test, and files, clicks and screens for the gallery tests. */
public abstract class GalleryTestBase extends AdTestBase {
    /** Android's media store as far as the delete request needs it: every file has a row. */
    public static class MediaStoreStandIn extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{1L});
            return cursor;
        }
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle result = new Bundle();
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void emptyFolders() {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        Utils.createFileFolder();
        for (File folder : Utils.RootDirectoryFacebookShow.getParentFile().listFiles()) {
            for (File file : folder.listFiles()) {
                file.delete();
            }
        }
    }

    /** A file with the given content, modified the given number of minutes ago. */
    protected static File file(File folder, String name, int minutesAgo) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        file.setLastModified(System.currentTimeMillis() - minutesAgo * 60_000L);
        return file;
    }

    /** Clicks once the 2 s debounce of the listeners has passed. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        view.performClick();
        idle();
    }

    /** Clicks the cell at an adapter position of a grid. */
    protected static void clickCell(RecyclerView grid, int position, int id) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        click(grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    /** Opens the screen that activity started last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity activity) throws ClassNotFoundException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return screen;
    }

    /** The share intent the screen sent last, unwrapped from a chooser. */
    protected static Intent shared(Activity activity) {
        Intent sent = shadowOf(activity).getNextStartedActivity();
        return Intent.ACTION_CHOOSER.equals(sent.getAction()) ? sent.getParcelableExtra(Intent.EXTRA_INTENT) : sent;
    }

    protected static int cells(RecyclerView grid) {
        return grid.getAdapter().getItemCount();
    }
}
