package gallery;

import java.io.File;

import videodownloader.fastdownloader.downloader.download_util.Utils;

/** Download gallery tab for the WhatsApp saved-status folder. */
public class WhatsappTabFragment extends TabFragment {
    @Override
    public File[] folders() {
        return new File[]{Utils.RootDirectoryWhatsappShow};
    }
}
