/*
 * Inflates activity_feed_back without a parent and looks up its toolbar, text field and submit
 * button once, in the constructor. FeedBackActivity passes getRoot to setContentView and then
 * works through the fields.
 */
package gcws.miai.haao.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import gcws.miai.haao.R;

/**
 * The view binding of activity_feed_back.xml, written by hand.
 */
public final class ActivityFeedBackBinding {
    private final LinearLayout rootView;
    public final Toolbar tbSettings;
    public final EditText etFeedback;
    public final Button btnSubmit;

    private ActivityFeedBackBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById gives null for an id missing from the layout, so such a field would be null
        // rather than failing here.
        tbSettings = rootView.findViewById(R.id.tbSettings);
        etFeedback = rootView.findViewById(R.id.etFeedback);
        btnSubmit = rootView.findViewById(R.id.btnSubmit);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFeedBackBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout's root to be a LinearLayout. With no parent, the root gets no
        // layout params from the file, and setContentView supplies its own.
        return new ActivityFeedBackBinding((LinearLayout) inflater.inflate(R.layout.activity_feed_back, null, false));
    }
}
