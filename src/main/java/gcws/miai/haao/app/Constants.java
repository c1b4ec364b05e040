/*
 * Static values that the screens read directly: the asset and page urls, the feedback mail address
 * and the banner ids hfKS and hfKS1. All of them are final except PageUrl, which may be reassigned
 * before a page screen reads it.
 */
package gcws.miai.haao.app;

/**
 * The app's settings.
 */
public class Constants {
    // 隐私政策页面, shipped with the app in src/main/assets
    public static final String UserPrivacy = "file:///android_asset/privacy.html";
    // The page that PageFragment3 scrapes and shows; tests point it at a local server.
    public static String PageUrl = "https://52op.net/guibuwu/";
    // Where FeedBackActivity hands the user's feedback
    public static final String FeedbackEmail = "feedback@example.com";
    // Banner position ids of the ad SDK
    public static final String hfKS = "YOUR_BANNER_POS_ID";
    public static final String hfKS1 = "YOUR_BANNER_POS_ID_1";
}
