/*
 * Toggles full screen on whichever activity the static weak reference currently holds. It adds or
 * clears the window's FLAG_FULLSCREEN and hides or shows the support action bar to match. The weak
 * reference lets a destroyed activity be collected, and once the reference is cleared, calls do
 * nothing.
 */
package gcws.miai.haao;

import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

/**
 * Turns full screen on or off for the activity that shows the web page.
 */
public class FullScreenUtil {
    // Handed over by WebViewActivity when it is created
    public static WeakReference<AppCompatActivity> activity = new WeakReference<>(null);

    public static void setFullScreen(boolean fullScreen) {
        AppCompatActivity current = activity.get();
        if (current == null) {
            return;
        }
        ActionBar actionBar = current.getSupportActionBar();
        if (fullScreen) {
            current.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // An activity without a support action bar only gets the window flag changed.
            if (actionBar != null) {
                actionBar.hide();
            }
        } else {
            current.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (actionBar != null) {
                actionBar.show();
            }
        }
    }
}
