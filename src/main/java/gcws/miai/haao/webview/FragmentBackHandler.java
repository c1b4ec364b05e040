package gcws.miai.haao.webview;

/**
 * A fragment that handles the back key itself.
 */
public interface FragmentBackHandler {
    // True when the back key was handled
    boolean onBackPressed();
}
