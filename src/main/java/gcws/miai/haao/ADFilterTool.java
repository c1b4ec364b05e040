/*
 * Flags a request url as an ad by case-sensitive substring match, either against a given word list
 * or against the app's ad_hosts array, and stops at the first hit; when nothing matches the answer
 * is false.
 */
package gcws.miai.haao;

import android.content.Context;

import java.util.List;

/**
 * Tells which web requests are ads.
 */
public class ADFilterTool {
    // True when the url contains a non-blank entry of the list
    public static boolean isGg(List<String> list, String url) {
        for (String entry : list) {
            // Trimming lets a padded entry such as " tracker " match a url that contains tracker,
            // and blank entries are skipped.
            String word = entry.trim();
            if (!word.isEmpty() && url.contains(word)) {
                return true;
            }
        }
        return false;
    }

    // True when the url contains a host of the app's ad host list
    public static boolean hasAd(Context context, String url) {
        for (String host : context.getResources().getStringArray(R.array.ad_hosts)) {
            if (url.contains(host)) {
                return true;
            }
        }
        return false;
    }
}
