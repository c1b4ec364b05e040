/*
 * Saves a url into the public Pictures folder through the system DownloadManager. When the
 * instance is built with the wallpaper flag, it also listens for the download-complete broadcast
 * and sets the saved file as wallpaper. enqueue must run first, because it records the download id
 * that onReceive matches against. The name and size fixed by the constructor are what onReceive
 * reads back.
 */
package gcws.miai.haao;

import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;

/**
 * Saves a file into the public Pictures folder through the system DownloadManager and, when asked,
 * sets the saved image as wallpaper at the given screen size.
 */
public class FileDownLoad extends BroadcastReceiver {
    private static final String TAG = "FileDownLoad";
    /**
     * The name comes from the url alone, so the same url always saves under the same name, and
     * onReceive rebuilds the path from it.
     */
    private final String fileName;
    private final int width;
    private final int height;
    private final boolean wallpaper;
    /**
     * Set by enqueue, and onReceive compares the broadcast's id against it.
     */
    private long downloadId;

    public FileDownLoad(Context context, String url, String type, int width, int height, boolean wallpaper) {
        // For url "a", hashCode is 97, which is "61" in hex, so type png gives "61.png"; a
        // negative hash prints as eight hex digits.
        this.fileName = Integer.toHexString(url.hashCode()) + "." + type;
        this.width = width;
        this.height = height;
        this.wallpaper = wallpaper;
    }

    public void enqueue(Context context, String url, String title) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(title)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = manager.enqueue(request);
        if (wallpaper) {
            // Only wallpaper requests listen, and registering on the application context keeps the
            // receiver independent of the calling screen.
            ContextCompat.registerReceiver(context.getApplicationContext(), this,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
        }
    }

    // The download is complete: its image becomes the wallpaper
    @Override
    public void onReceive(Context context, Intent intent) {
        // The complete broadcast arrives for every download, so other ids are ignored, as is a
        // missing extra, which reads as -1.
        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
            return;
        }
        // Unregistering on the first matching broadcast means the wallpaper is set at most once
        // per instance.
        context.getApplicationContext().unregisterReceiver(this);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);
        // decodeFile returns null when the file is missing or is not a decodable image.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            Log.e(TAG, "not an image: " + file);
            return;
        }
        try {
            // The image is stretched to exactly width by height whatever its aspect ratio, with
            // filtering to smooth the scaling.
            WallpaperManager.getInstance(context).setBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true));
        } catch (IOException e) {
            Log.e(TAG, "wallpaper not set", e);
        }
    }
}
