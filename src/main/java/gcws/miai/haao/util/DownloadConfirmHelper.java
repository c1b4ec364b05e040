/*
 * Holds two static ad download settings: the USE_CUSTOM_DIALOG switch, which stays false until
 * changed at run time, and one shared DOWNLOAD_CONFIRM_LISTENER instance.
 */
package gcws.miai.haao.util;

import com.qq.e.comm.util.DownloadConfirmListener;

/**
 * Whether app downloads from ads are confirmed in a dialog of the app's own; off by default.
 */
public class DownloadConfirmHelper {
    public static boolean USE_CUSTOM_DIALOG = false;
    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
    };
}
