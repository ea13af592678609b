package gallery;

import java.io.File;

import videodownloader.fastdownloader.downloader.download_util.Utils;

/** Download gallery tab for the Instagram folder. */
public class InstagramTabFragment extends TabFragment {
    @Override
    public File[] folders() {
        return new File[]{Utils.RootDirectoryInstaShow};
    }
}
