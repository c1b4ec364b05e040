/*
 * Inflates activity_home without a parent and finds its six cards once. In the tests, cards 0, 2,
 * 3 and 4 start the page list screen, while cards 1 and 5 start the privacy and feedback screens.
 */
package gcws.miai.haao.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import gcws.miai.haao.R;

/**
 * The view binding of activity_home.xml, written by hand.
 */
public final class ActivityHomeBinding {
    private final LinearLayout rootView;
    public final CardView cardView0;
    public final CardView cardView1;
    public final CardView cardView2;
    public final CardView cardView3;
    public final CardView cardView4;
    public final CardView cardView5;

    private ActivityHomeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each id must exist in activity_home, or its field stays null.
        cardView0 = rootView.findViewById(R.id.cardView0);
        cardView1 = rootView.findViewById(R.id.cardView1);
        cardView2 = rootView.findViewById(R.id.cardView2);
        cardView3 = rootView.findViewById(R.id.cardView3);
        cardView4 = rootView.findViewById(R.id.cardView4);
        cardView5 = rootView.findViewById(R.id.cardView5);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        // The cast needs activity_home's root to be a LinearLayout, and without a parent the root
        // gets no layout params from the file.
        return new ActivityHomeBinding((LinearLayout) inflater.inflate(R.layout.activity_home, null, false));
    }
}
