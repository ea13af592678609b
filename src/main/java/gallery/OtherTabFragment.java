package gallery;

import java.io.File;

import videodownloader.fastdownloader.downloader.download_util.Utils;

/** Download gallery tab for every folder the Whatsapp, Facebook and Instagram tabs leave out. */
public class OtherTabFragment extends TabFragment {
    @Override
    public File[] folders() {
        return new File[]{Utils.RootDirectoryTwitterShow, Utils.RootDirectoryTikTokShow, Utils.RootDirectoryLikeeShow,
                Utils.RootDirectoryRoposoShow, Utils.RootDirectoryShareChatShow, Utils.RootDirectorySnackVideoShow,
                Utils.ROOTDIRECTORYJOSHSHOW, Utils.ROOTDIRECTORYCHINGARISHOW, Utils.ROOTDIRECTORYMITRONSHOW,
                Utils.ROOTDIRECTORYMXSHOW, Utils.ROOTDIRECTORYMOJSHOW};
    }
}
