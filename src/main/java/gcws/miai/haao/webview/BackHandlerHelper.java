/*
 * Offers a back press to the fragments of one FragmentManager, newest first, and stops at the
 * first FragmentBackHandler that reports it handled the press. The overloads pick either the
 * activity's support manager or a fragment's child manager. Only that one level is searched, and
 * an empty manager gives false.
 */
package gcws.miai.haao.webview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Offers the back key to the fragments that handle it.
 */
public class BackHandlerHelper {
    // True when an added, visible FragmentBackHandler of the manager handled it, the top one first
    public static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // The last fragment in the list was added most recently, so it sits on top and is asked
        // first.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            // Hidden or detached fragments are skipped, and the instanceof test comes before the
            // cast so the cast never fails.
            if (fragment.isAdded() && fragment.isVisible() && fragment instanceof FragmentBackHandler
                    && ((FragmentBackHandler) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }
}
