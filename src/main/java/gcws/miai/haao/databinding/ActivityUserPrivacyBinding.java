/*
 * Inflates activity_user_privacy without a parent and finds its toolbar and the WebView that the
 * policy page is loaded into; callers show getRoot and use the fields.
 */
package gcws.miai.haao.databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import gcws.miai.haao.R;

/**
 * The view binding of activity_user_privacy.xml, written by hand.
 */
public final class ActivityUserPrivacyBinding {
    private final LinearLayout rootView;
    public final Toolbar tbSettings;
    public final WebView upWebView;

    private ActivityUserPrivacyBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tbSettings = rootView.findViewById(R.id.tbSettings);
        upWebView = rootView.findViewById(R.id.upWebView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityUserPrivacyBinding inflate(LayoutInflater inflater) {
        // The cast needs the root to be a LinearLayout, and without a parent its layout params
        // come from setContentView.
        return new ActivityUserPrivacyBinding((LinearLayout) inflater.inflate(R.layout.activity_user_privacy, null, false));
    }
}
