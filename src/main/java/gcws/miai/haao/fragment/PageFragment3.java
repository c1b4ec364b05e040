/*
 * Hosts a web page inside a WebView, alongside a banner ad and a reward video ad, and filters the
 * page's outside requests and hides parts of it. onCreateView finds the views and calls initView,
 * which shows a loading dialog, loads both ads and starts a background Jsoup fetch of
 * Constants.PageUrl that fills mStringList from the page's list items. When that fetch ends, a
 * message to mHandler runs initwidget, which configures the WebView, attaches xWebChromeClient for
 * full-screen video and loads the page. NoAdWebViewClient then checks each request against
 * mStringList and ADFilterTool, and when a page finishes it injects hiding scripts and dismisses
 * the dialog. Back presses first leave full-screen video, then step back through the web history,
 * then close the activity.
 */
package gcws.miai.haao.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import gcws.miai.haao.ADFilterTool;
import gcws.miai.haao.FileDownLoad;
import gcws.miai.haao.FullScreenUtil;
import gcws.miai.haao.R;
import gcws.miai.haao.app.Constants;
import gcws.miai.haao.util.DemoUtil;
import gcws.miai.haao.util.DownloadConfirmHelper;
import gcws.miai.haao.webview.BackHandlerHelper;
import gcws.miai.haao.webview.FragmentBackHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The fragment is itself the listener for both the reward video ad and the banner, so all the ad
 * callbacks below land on this one object.
 */
public class PageFragment3 extends Fragment implements View.OnLongClickListener,FragmentBackHandler, RewardVideoADListener,UnifiedBannerADListener {
    private static final String TAG = "ContentFragment";
    private static final String KEY = "title";
    private static final int MESSAGE_ID = 1;
    /**
     * getBanner places bv in banner_page3 and getBanner1 places it in banner_page33, and both
     * methods share the single bv field.
     */
    private FrameLayout banner_page3,banner_page33;
    /**
     * Holds the full-screen view that the WebView hands over for HTML5 video; it is visible only
     * while a custom view is showing.
     */
    private FrameLayout videoview;
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;
    private String str1;

    private RewardVideoAD mRewardVideoAD;
    private boolean mIsLoadSuccess;
    /**
     * mCurrentPosId and mCurrentVolumeOn record the settings of the cached mRewardVideoAD, and
     * getRewardVideoAD compares against them.
     */
    private String mCurrentPosId;
    private boolean mCurrentVolumeOn;
    private String mS2SBiddingToken;
    private boolean isPreloadVideo = false;

    private UnifiedBannerView bv;
    /**
     * Filled by the worker thread in getData and read by shouldInterceptRequest through
     * ADFilterTool.isGg.
     */
    private List<String> mStringList;

    /**
     * Reuses the cached ad only when one exists and no bidding token is set. With a token, a new
     * ad is built on every call. Example: the first call finds mRewardVideoAD null and builds one;
     * a second call with an empty token returns that same instance.
     */
    protected RewardVideoAD getRewardVideoAD() {
        RewardVideoAD rewardVideoAD;
        Log.d(TAG, "getRewardVideoAD: BiddingToken " + mS2SBiddingToken);
        // Reuse the existing ad only if it was created for the same position and settings
        if (mRewardVideoAD != null && "YOUR_REWARD_VIDEO_POS_ID".equals(mCurrentPosId)
                && mCurrentVolumeOn == true
                && TextUtils.isEmpty(mS2SBiddingToken)) {
            rewardVideoAD = mRewardVideoAD;
        } else {
            // The token selects the constructor that passes it through to the SDK.
            if (!TextUtils.isEmpty(mS2SBiddingToken)) {
                rewardVideoAD = new RewardVideoAD(getContext(), "YOUR_REWARD_VIDEO_POS_ID", this, true, mS2SBiddingToken);
            } else {
                rewardVideoAD = new RewardVideoAD(getContext(), "YOUR_REWARD_VIDEO_POS_ID", this, true);
            }
            // The verification options and load params are applied before the ad is returned, so
            // they are in place when the caller invokes loadAD.
            rewardVideoAD.setServerSideVerificationOptions(
                    new ServerSideVerificationOptions.Builder()
                            .setCustomData("APP's custom data")
                            .setUserId("APP's user id for server verify")
                            .build());
            rewardVideoAD.setLoadAdParams(DemoUtil.getLoadAdParams("reward_video"));
            // Keeps the new ad and records the settings it was built with so the reuse check above
            // compares against them.
            mRewardVideoAD = rewardVideoAD;
            mCurrentPosId = "YOUR_REWARD_VIDEO_POS_ID";
            mCurrentVolumeOn = true;
        }
        return rewardVideoAD;

    }
    /**
     * Only logs the validity state and never blocks showing. With no ad it shows a toast with
     * empty text and returns.
     */
    private void isAdValid() {
        if (mRewardVideoAD == null) {
            Toast.makeText(getContext(), "", Toast.LENGTH_LONG).show();
            return;
        }
        // OVERDUE, SHOWED and VALID all just log the message, so onADLoad goes on to showAD
        // whatever the result.
        VideoAdValidity validity = mRewardVideoAD.checkValidity();
        switch (validity) {
            case OVERDUE:
                Log.i(TAG, "onClick: " + validity.getMessage());
                break;
            case SHOWED:
                Log.i(TAG, "onClick: " + validity.getMessage());
                break;
            case VALID:
                Log.i(TAG, "onClick: " + validity.getMessage());
                break;
            default:
                break;
        }

    }

    @Override
    public void onADLoad() {
        String videoDuration = "";
        String testExtraInfo = "";
        long expireTimestamp = mRewardVideoAD.getExpireTimestamp();
        // Treats the expiry as an elapsedRealtime value and shifts it to wall-clock time. Example:
        // with elapsedRealtime at 1,000,000 and an expiry of 1,600,000, the date shown is 600,000
        // ms (ten minutes) after now.
        String expireTime = "load ad success ! expireTime = " + new Date(System.currentTimeMillis() + expireTimestamp - SystemClock.elapsedRealtime());
        // Type 0 also logs the video duration, type 1 logs without it, and any other type logs
        // nothing.
        if (mRewardVideoAD.getRewardAdType() == 0) {
            videoDuration = " ,video duration = " + mRewardVideoAD.getVideoDuration();
            testExtraInfo = ", testExtraInfo:" + mRewardVideoAD.getExtraInfo().get("mp");
            Log.d(TAG, "eCPMLevel = " + mRewardVideoAD.getECPMLevel() + ", ECPM: " + mRewardVideoAD.getECPM() + videoDuration + testExtraInfo);

        } else if (mRewardVideoAD.getRewardAdType() == 1) {
            testExtraInfo = ", testExtraInfo:" + mRewardVideoAD.getExtraInfo().get("mp");
            Log.d(TAG, "eCPMLevel = " + mRewardVideoAD.getECPMLevel() + ", ECPM: " + mRewardVideoAD.getECPM() + testExtraInfo);
        }
        // The custom confirm listener must be set before showAD so that it applies to downloads
        // started from this ad.
        if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
            mRewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        }
        reportBiddingResult(mRewardVideoAD);
        mIsLoadSuccess = true;
        if (mRewardVideoAD != null) {
            isAdValid();
            mRewardVideoAD.showAD(getActivity());
        }
    }
    /**
     * DemoUtil decides whether a loss, a win or nothing is reported. The prices and the winner id
     * sent are fixed values.
     */
    private void reportBiddingResult(RewardVideoAD mCurrentRewardVideoAD) {
        if (DemoUtil.isReportBiddingLoss() == DemoUtil.REPORT_BIDDING_LOSS) {
            mCurrentRewardVideoAD.sendLossNotification(100, 1, "WinAdnID");
        } else if (DemoUtil.isReportBiddingLoss() == DemoUtil.REPORT_BIDDING_WIN) {
            mCurrentRewardVideoAD.sendWinNotification(200);
        }
        // The bid price is set independently of the win or loss report above.
        if (DemoUtil.isNeedSetBidECPM()) {
            mCurrentRewardVideoAD.setBidECPM(300);
        }
    }



    @Override
    public void onVideoCached() {
        Log.i(TAG, "onVideoCached");
    }

    @Override
    public void onADShow() {
        Log.i(TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        Log.i(TAG, "onADExpose");
    }

    @Override
    public void onReward(Map<String, Object> map) {
        Log.i(TAG, "onReward " + map.get("transId"));
    }

    @Override
    public void onADClick() {
        Log.i(TAG, "onADClick");
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");
    }

    @Override
    public void onADClose() {
        Log.i(TAG, "onADClose");
    }

    @Override
    public void onError(AdError adError) {
        Log.i(
                TAG,
                "onError, adError="
                        + String.format(
                        Locale.getDefault(), "onError, error code: %d, error msg: %s",
                        adError.getErrorCode(),
                        adError.getErrorMsg()));
    }

    @Override
    public void onADReceive() {

    }

    @Override
    public void onNoAD(AdError adError) {

    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be found before initView runs, because initView loads the banner into
        // banner_page3 and the later handler step configures videowebview.
        View view = inflater.inflate(R.layout.act_page_fragment3, container, false);
        banner_page3 = view.findViewById(R.id.banner_page3);
        banner_page33 = view.findViewById(R.id.banner_page33);
        videoview = view.findViewById(R.id.video_viewf);
        videowebview = view.findViewById(R.id.video_webview3);
        initView();
        return view;
    }

    @Override
    public void onADExposure() {

    }

    /**
     * Removes any previous bv from banner_page3 and destroys it before creating a new one, so the
     * container holds at most the latest banner from this method.
     */
    private UnifiedBannerView getBanner() {
        if (bv != null) {
            banner_page3.removeView(bv);
            bv.destroy();
        }
        bv = new UnifiedBannerView(getActivity(), Constants.hfKS, this);
        banner_page3.addView(bv, getUnifiedBannerLayoutParams());
        return bv;
    }
    /**
     * Same as getBanner but for banner_page33 and Constants.hfKS1. It removes the current bv from
     * banner_page33 only.
     */
    private UnifiedBannerView getBanner1() {
        if (bv != null) {
            banner_page33.removeView(bv);
            bv.destroy();
        }
        bv = new UnifiedBannerView(getActivity(), Constants.hfKS1, this);
        banner_page33.addView(bv, getUnifiedBannerLayoutParams());
        return bv;
    }

    // Full screen width with a 6.4:1 banner aspect ratio
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Example: a 1080-pixel-wide display gives 1080 / 6.4 = 168.75, rounded to a height of
        // 169.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4F));
    }

    @Override
    public void onADClosed() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADCloseOverlay() {

    }

    /**
     * Inner class that shares the fragment's videoview, videowebview, xCustomView and
     * xCustomViewCallback, so its state is visible to inCustomView and onBackPressed.
     */
    public class xWebChromeClient extends WebChromeClient {
        /**
         * Poster bitmap decoded on first use and cached for the life of this client.
         */
        private Bitmap xdefaultvideo;
        private View xprogressvideo;

        // Shows the HTML5 video in the full screen container
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Both branches unlock the orientation, so isPortrait does not change what happens
            // here.
            if (isPortrait == true) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
            // The web view is hidden before the check below, so it stays hidden even when a second
            // request is refused.
            videowebview.setVisibility(View.GONE);

            // Only one full-screen view is shown at a time. A second request is closed at once
            // through its own callback.
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            videoview.addView(view);
            // View and callback are kept so onHideCustomView can remove the view and notify the
            // WebView later.
            xCustomView = view;
            xCustomViewCallback = callback;
            videoview.setVisibility(View.VISIBLE);
            FullScreenUtil.setFullScreen(true);
        }

        // Leaves full screen video and shows the web view again
        @Override
        public void onHideCustomView() {
            // With no custom view showing there is nothing to undo, so a second call returns
            // without touching the views.
            if (xCustomView == null)
                return;
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            xCustomView.setVisibility(View.GONE);

            videoview.removeView(xCustomView);
            // The field is cleared before the callback so that inCustomView already reports false
            // when the WebView reacts.
            xCustomView = null;
            videoview.setVisibility(View.GONE);
            xCustomViewCallback.onCustomViewHidden();
            videowebview.setVisibility(View.VISIBLE);
            FullScreenUtil.setFullScreen(false);
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            if (xdefaultvideo == null) {
                xdefaultvideo = BitmapFactory.decodeResource(getResources(), R.drawable.videoicon);
            }

            return xdefaultvideo;
        }

        @Override
        public View getVideoLoadingProgressView() {

            // Inflated once without a parent and reused for every video load.
            if (xprogressvideo == null) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                xprogressvideo = inflater.inflate(R.layout.video_loading_progress, null);
            }
            return xprogressvideo;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Each page's title becomes the activity's title.
            getActivity().setTitle(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Log.d("SEARCH_TAG", "on page progress changed and progress is " + newProgress);
        }

    }

    /**
     * Shown in initView and dismissed in onPageFinished, so it covers the time of the Jsoup fetch
     * plus the first page load.
     */
    private LoadingDialog dialog;
    /**
     * A Handler built with no Looper argument binds to the thread that constructs the fragment, so
     * initwidget runs there rather than on getData's worker thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Reads the url field, which initData assigns before the worker thread starts.
            if (MESSAGE_ID == msg.what) {
                initwidget(url);
            }

        }
    };
    private View view;
    private ViewGroup container;
    private LayoutInflater inflater;

    public void initView() {
        // The list must exist before getData's thread starts adding to it.
        mStringList = new ArrayList<String>();
        Log.e("00000", "initView: "  );
        dialog = new LoadingDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        // Setting cancelable true while blocking outside touches lets only the back key close the
        // dialog early.
        dialog.show();

        getBanner().loadAD();
        // Starts the reward load; onADLoad then shows it without further action from here.
        getRewardVideoAD().loadAD();
        this.initData();
        Log.e("isConnected", "initView000: ");

    }

    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    /**
     * Updated by onConfigurationChanged and read by onShowCustomView.
     */
    private Boolean isPortrait = true;
    private WebView videowebview;
    private xWebChromeClient xwebchromeclient;
    private ViewGroup containers;

    // Scripts injected after page load to hide page elements
    private final static String fun = "javascript:function getClass(parent,sClass){ var aEle=parent.getElementsByTagName('div'); var aResult=[]; var i=0; for(i<0;i<aEle.length;i++){ if(aEle[i].className==sClass){ aResult.push(aEle[i]); } }; return aResult; }";
    /**
     * changeContent calls getClass from fun, so fun must be loaded first. For each class name it
     * hides only the first matching div.
     */
    private final static String fun1 = "javascript:function changeContent() { getClass(document,'w320_marginauto foot')[0].style.display='none';getClass(document,'w320_marginauto foot')[0].style.visibility='hidden';getClass(document,'down_video')[0].style.display='none';getClass(document,'down_video')[0].style.visibility='hidden';getClass(document,'index_middle_top con1')[0].style.display='none';getClass(document,'index_middle_top con1')[0].style.visibility='hidden';getClass(document,'index_middle_top con2')[0].style.display='none';getClass(document,'index_middle_top con2')[0].style.visibility='hidden';}";
    private final static String javascript_7 = "javascript:function nonebtn() { document.getElementsByClassName('searchBox')[0].style.display = 'none';}";
    /**
     * Hides the first element with class mainBox.
     */
    private final static String javascript_2 = "javascript:function nonebtny() { document.getElementsByClassName('mainBox')[0].style.display = 'none';}";

    /**
     * Hides the elements with ids nativeShare and id2; the innerHTML read has no effect on the
     * page.
     */
    private final static String jsFunction =
            "javascript:function startHide() {" +
                    "document.getElementsByTagName('body')[0].innerHTML;" +
                    "document.getElementById('nativeShare').style.display='none';" +
                    "document.getElementById('id2').style.display='none';" +
                    "}";

/**
 * Configures the shared web view, attaches the chrome client, loads the given url and installs
 * NoAdWebViewClient with that url as its home.
 */
private void initwidget(final String url) {
        // Long presses are routed to this fragment's onLongClick.
        videowebview.setOnLongClickListener(this);
        WebSettings webSettings = videowebview.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // User settings
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");

        webSettings.setBuiltInZoomControls(true);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);

        // Pages cannot read local files through file URLs.
        webSettings.setAllowFileAccess(false);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        // Cached content is used whenever present, even if expired, and the network only when
        // nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // setMixedContentMode exists only from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        xwebchromeclient = new xWebChromeClient();
        videowebview.setWebChromeClient(xwebchromeclient);

        Log.e("onCress", "initwidget:88888" + url);
        videowebview.loadUrl(url);

        // The url given here becomes homeurl, the prefix-free match used to exempt same-site
        // requests from filtering.
        videowebview.setWebViewClient(new NoAdWebViewClient(getActivity(),url));

    }


    /**
     * Keeps navigation inside videowebview, rejects pages with SSL errors, filters outside
     * requests and injects the hiding scripts after each page load.
     */
    public class NoAdWebViewClient extends WebViewClient {
        private Context context;
        private String homeurl;

        public NoAdWebViewClient(Context context, String url) {
            this.context = context;
            this.homeurl = url;
        }
        // Keeps every navigation inside this web view
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("webviewtest", "shouldOverrideUrlLoading: "+url);
            // Loads through the fragment's videowebview rather than the view argument. Returning
            // true stops the system from opening another app.
            videowebview.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Cancelling makes a page with a certificate error fail to load instead of continuing.
            handler.cancel();
        }

        // Blocks requests outside the home url that match the scraped list or the ad filter
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view,String url1) {
            // Only the request URL is lowercased before the contains check against homeurl.
            String url = url1.toLowerCase();
            Log.e("URLWeb", "shouldInterceptRequest: " + url);
            // A request whose URL contains homeurl anywhere skips filtering. Any other request is
            // first checked against the scraped list, then against ADFilterTool.hasAd.
            if (!url.contains(homeurl)) {
                Log.e("rul+web", "\u7b2c\u4e00\u5c42if: " + homeurl +"<>"+ url);
                if (ADFilterTool.isGg(mStringList, url)) {
                    // An empty response with no mime type, encoding or data makes the WebView
                    // receive nothing for this request.
                    return new WebResourceResponse(null, null, null);
                }
                else if (ADFilterTool.hasAd(context, url)) {
                    Log.e("rul+web", "\u7b2c\u4e8c\u5c42if\u9519\u8bef: " );
                    return new WebResourceResponse(null, null, null);
                }
                // hasAd runs a second time here only to log its result.
                Log.e("rul+web", "\u7b2c\u4e8c\u5c42if: " + ADFilterTool.hasAd(context, url));
                // The default implementation returns null, which lets the WebView fetch the
                // resource normally.
                return super.shouldInterceptRequest(view, url);
            }
            Log.e("rul+web", "\u7b2c\u4e00\u5c42if\u9519\u8bef: " );
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.e("onPageFinished", "onPageFinished:--------->> " + url);
            if (url != null) {
                // Function definitions are loaded before the calls below, since each javascript:
                // URL runs in the page in this order.
                view.loadUrl(fun);
                view.loadUrl(fun1);
                view.loadUrl(jsFunction);
                view.loadUrl(javascript_2);
                view.loadUrl("javascript:startHide();");
                view.loadUrl("javascript:nonebtny();");
                view.loadUrl("javascript:changeContent();");
                super.onPageFinished(view, url);
            }

            // Runs on every page finish, including a null url, so later navigations dismiss the
            // dialog again.
            dialog.dismiss();
        }
    }
    public boolean inCustomView() {
        return (xCustomView != null);
    }

    public void hideCustomView() {
        // Depends on xwebchromeclient, which exists only after initwidget has run.
        xwebchromeclient.onHideCustomView();
    }

    @Override
    public boolean onBackPressed() {
        if (inCustomView()) {
            hideCustomView();
            return true;
        }
        if (videowebview.canGoBack()) {
            videowebview.goBack();
            return true;
        } else {
            // Loading about:blank replaces the current page before the activity closes.
            videowebview.loadUrl("about:blank");
            getActivity().finish();
        }
        Log.i("testwebview", "===>>>2");
        // Reached only after finish() has been called; the helper's result is what this method
        // returns.
        return BackHandlerHelper.handleBackPress(this);

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.i("testwebview", "=====<<<  onConfigurationChanged  >>>=====");
        super.onConfigurationChanged(newConfig);

        // Orientations other than landscape and portrait leave isPortrait unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            Log.i("webview", "   \u73b0\u5728\u662f\u6a2a\u5c4f1");
            isPortrait = false;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.i("webview", "   \u73b0\u5728\u662f\u7ad6\u5c4f1");
            isPortrait = true;
        }
    }



    // Long press on an image offers saving it or setting it as wallpaper
    @Override
    public boolean onLongClick(View v) {
        // The listener is set on videowebview, so v is cast to WebView to read what was pressed.
        WebView.HitTestResult result = ((WebView) v).getHitTestResult();
        int type = result.getType();
        if (type != WebView.HitTestResult.IMAGE_TYPE && type != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)
            return false;

        final String imageUrl = result.getExtra();
        // Only http and https image URLs are offered; other sources fall through to the default
        // long-press handling.
        if (!imageUrl.startsWith("http"))
            return false;
        View view = getLayoutInflater(null).inflate(R.layout.dialog_layout, null);
        // The dialog's two options both start a download and close the dialog. Save passes false,
        // wallpaper passes true.
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        view.findViewById(R.id.save_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downLoad(imageUrl, false);
                alertDialog.dismiss();
            }
        });
        view.findViewById(R.id.wall_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downLoad(imageUrl, true);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();

        return true;
    }

    /**
     * wallpaper is true for the wallpaper option and false for plain saving; the screen size is
     * passed to FileDownLoad with the URL.
     */
    private void downLoad(String imageUrl, boolean wallpaper) {


        // The display size in pixels is handed to FileDownLoad, together with a png extension and
        // a fixed title for the download.
        int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        new FileDownLoad(getActivity(), imageUrl, "png", screenWidth, screenHeight, wallpaper).enqueue(getActivity(), imageUrl, "\u56fe\u7247\u4e0b\u8f7d");


    }


    /**
     * Returns true only when there is an active network that reports both isConnected and the
     * CONNECTED state. A missing service or no active network gives false.
     */
    public static boolean isConnected(Context context) {

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != connectivity) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (null != info && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Builds a ContentFragment, not this class, with the title stored under KEY.
     */
    public static ContentFragment newInstance(String title) {
        ContentFragment fragment = new ContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);

        fragment.setArguments(bundle);
        return fragment;
    }

    // Collects the list entries of the page's div.div_gd used by the request filter, then loads the page
    private void getData(String url) {
        // The fetch runs on its own thread because Android forbids network calls on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Document doc;
                try {
                    doc = Jsoup.connect(url).get();
                    Elements div_gd = doc.select("div.div_gd");
                    Log.e("div", "div: " + div_gd);

                    Elements li = div_gd.select("li");
                    for (int i = 0; i < li.size(); i++) {
                        Element mLi = li.get(i);
                        Log.e("mLi", "run: " + mLi);
                        // Each li's text, not its HTML, is added to the list.
                        mStringList.add(mLi.text());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The WebView must be set up on its UI thread, so the worker thread hands off to
                // mHandler instead of calling initwidget.
                Message msg = mHandler.obtainMessage();
                msg.what = MESSAGE_ID;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    private void initData() {


        // url is assigned before the fetch starts, because mHandler reads this field when the
        // message arrives.
        url = Constants.PageUrl;

        getData(Constants.PageUrl);
    }
    private String url;
    private View xCustomView;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bv != null) {
            bv.destroy();
        }

    }


}
