/*
 * Runs the web page screen under Robolectric against a local HTTP server that serves a word list
 * inside a div_gd block, which the page is expected to use as its ad words. Each test opens a
 * fresh WebViewActivity through open, then drives the fragment's web view client, chrome client,
 * long press and ads directly. serve and stop bracket every test: they point Constants.PageUrl at
 * the server and reset the static bidding switch.
 */
package gcws.miai.haao

import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebView.HitTestResult
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.comm.util.VideoAdValidity
import com.sun.net.httpserver.HttpServer
import gcws.miai.haao.app.Constants
import gcws.miai.haao.fragment.LoadingDialog
import gcws.miai.haao.fragment.PageFragment3
import gcws.miai.haao.ui.activity.WebViewActivity
import gcws.miai.haao.util.DemoUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Port 0 lets the system pick a free port, which serve reads back, and a backlog of 0 takes
     * the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @Before
    fun serve() {
        // Every path gets the same page, and its entries adsite and " tracker " are the words the
        // filtering checks below expect to be blocked.
        server.createContext("/") { exchange ->
            val page = "<div class='div_gd'><ul><li>adsite</li><li> tracker </li></ul></div>".toByteArray()
            // The declared length is the byte count of the encoded page.
            exchange.sendResponseHeaders(200, page.size.toLong())
            exchange.responseBody.use { it.write(page) }
        }
        server.start()
        // Assigned after start so it names the port actually bound, and before any screen opens,
        // so both the page and the scrape reach this server.
        Constants.PageUrl = "http://127.0.0.1:${server.address.port}/"
    }

    @After
    fun stop() {
        server.stop(0)
        // reportBiddingLoss is static, so a value set by one test would otherwise carry over into
        // the next.
        DemoUtil.reportBiddingLoss = DemoUtil.REPORT_BIDDING_DISABLE
    }

    // Starts the web page screen and waits until the scraped page is loaded in its web view.
    private fun open(): Pair<WebViewActivity, WebView> {
        val intent = Intent(app, WebViewActivity::class.java).putExtra("titles", "广场舞金曲")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = activity.requireViewById<WebView>(R.id.video_webview3)
        // Each pass sleeps briefly and then idles the main looper so posted work runs; after ten
        // seconds the loop stops and the caller's assertions report the failure instead of the
        // test hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(webView).lastLoadedUrl == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity to webView
    }

    private fun fragment(activity: WebViewActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.web_view_container) as PageFragment3

    @Test
    fun screenHostsThePageAndHandsItTheBackKey() {
        val (activity, webView) = open()
        assertEquals("广场舞金曲", activity.title)
        // The titles extra becomes the activity title and reaches the fragment as its title
        // argument.
        assertEquals("广场舞金曲", fragment(activity).requireArguments().getString("title"))
        // With history present, back goes to the web view's goBack and the activity stays open.
        shadowOf(webView).setCanGoBack(true)
        activity.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(activity.isFinishing)
        // Without history, the test expects the page blanked to about:blank and the back key
        // passed on, so the activity finishes.
        shadowOf(webView).setCanGoBack(false)
        activity.onBackPressed()
        assertEquals("about:blank", shadowOf(webView).lastLoadedUrl)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun scrapedPageIsLoadedAndItsAdsFiltered() {
        val (_, webView) = open()
        assertEquals(Constants.PageUrl, shadowOf(webView).lastLoadedUrl)
        // single fails unless exactly one LoadingDialog was shown while the page loaded.
        val dialog = ShadowDialog.getShownDialogs().single { it is LoadingDialog }
        val client = shadowOf(webView).webViewClient
        // AdSite differs in case from the scraped adsite, so matching is expected to ignore case;
        // a non-null response replaces the request.
        assertNotNull(client.shouldInterceptRequest(webView, "http://cdn.example/AdSite.js"))
        assertNotNull(client.shouldInterceptRequest(webView, "http://cdn.example/tracker.gif"))
        // This host is not among the scraped words, so it is expected to be blocked by the app's
        // ad host list instead.
        assertNotNull(client.shouldInterceptRequest(webView, "https://pagead2.googlesyndication.com/x.js"))
        assertNull(client.shouldInterceptRequest(webView, "http://cdn.example/dance.mp4"))
        // A url on the page's own site contains adsite yet is expected to pass, so requests to
        // PageUrl are not filtered.
        assertNull(client.shouldInterceptRequest(webView, Constants.PageUrl + "adsite.js"))
        var cancelled = false
        // The handler is expected to cancel without reading the error, which is null here.
        client.onReceivedSslError(webView, object : SslErrorHandler() {
            override fun cancel() { cancelled = true }
        }, null)
        assertTrue(cancelled)
        assertTrue(dialog.isShowing)
        // Finishing the page dismisses the loading dialog, and the last url loaded is the call to
        // the page's changeContent script.
        client.onPageFinished(webView, Constants.PageUrl)
        assertFalse(dialog.isShowing)
        assertEquals("javascript:changeContent();", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun pageLoadsWithAnEmptyListWhenTheSiteIsDown() {
        // With the site down there is nothing to scrape, yet the page still loads, and a url
        // containing adsite passes because the word list stays empty.
        server.stop(0)
        val (_, webView) = open()
        assertEquals(Constants.PageUrl, shadowOf(webView).lastLoadedUrl)
        assertNull(shadowOf(webView).webViewClient.shouldInterceptRequest(webView, "http://cdn.example/adsite.js"))
    }

    @Test
    fun isConnectedNeedsAConnectedActiveNetwork() {
        assertTrue(PageFragment3.isConnected(app))
        // Robolectric starts with a connected active network; once the active network info is
        // null, isConnected gives false.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertFalse(PageFragment3.isConnected(app))
    }

    @Test
    fun videoGoesFullScreenUntilBack() {
        val (activity, webView) = open()
        val chrome = shadowOf(webView).webChromeClient
        val video = View(activity)
        var hidden = 0
        var secondHidden = 0
        chrome.onShowCustomView(video, WebChromeClient.CustomViewCallback { hidden++ })
        val videoView = activity.requireViewById<FrameLayout>(R.id.video_viewf)
        // The custom view is placed in video_viewf, the web view is hidden and the window goes
        // full screen.
        assertSame(video, videoView.getChildAt(0))
        assertEquals(View.GONE, webView.visibility)
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        // A second custom view arriving while one is showing is told to hide at once, so it is
        // refused.
        chrome.onShowCustomView(View(activity), WebChromeClient.CustomViewCallback { secondHidden++ })
        assertEquals(1, secondHidden)
        // Back first leaves full screen: the view is removed, the first callback runs once, the
        // web view returns and the flag is cleared, all without finishing the activity.
        activity.onBackPressed()
        assertEquals(0, videoView.childCount)
        assertEquals(1, hidden)
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN)
        assertFalse(activity.isFinishing)
        assertNotNull(chrome.defaultVideoPoster)
    }

    @Test
    fun longPressOnAnImageSavesItOrSetsTheWallpaper() {
        val (activity, webView) = open()
        // Robolectric's web view keeps no long click listener, so the press goes to the fragment.
        val page = fragment(activity)
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // Neither a link nor an image with a data: url opens the menu: onLongClick returns false
        // and no dialog is shown.
        for ((type, url) in listOf(HitTestResult.SRC_ANCHOR_TYPE to "http://img.example/a", HitTestResult.IMAGE_TYPE to "data:image/png")) {
            shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(type, url))
            assertFalse(page.onLongClick(webView))
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        val image = "http://img.example/dance.png"
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(HitTestResult.IMAGE_TYPE, image))
        // A real image url opens the dialog each time, and tapping save_tv and then wall_tv
        // enqueues two downloads.
        for (option in listOf(R.id.save_tv, R.id.wall_tv)) {
            assertTrue(page.onLongClick(webView))
            ShadowAlertDialog.getLatestAlertDialog().requireViewById<View>(option).performClick()
        }
        assertEquals(2, downloads.requestCount)
        // The second download, the wallpaper one, is the one with id 1, which the broadcast below
        // carries.
        val request = shadowOf(downloads.getRequest(1))
        assertEquals(image, request.uri.toString())
        assertEquals("图片下载", request.title)
        // Nothing is fetched here, so the test writes a 40x30 PNG to the destination itself for
        // decodeFile to read.
        File(request.destination.path!!).outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L))
        // Idling delivers the broadcast to the registered FileDownLoad, whose onReceive sets the
        // wallpaper.
        shadowOf(Looper.getMainLooper()).idle()
        val wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)!!
        val screen = activity.resources.displayMetrics
        // The 40x30 image is expected to be scaled to the screen's pixel size.
        assertEquals(screen.widthPixels to screen.heightPixels, wallpaper.width to wallpaper.height)
    }

    /**
     * Reflection reads the fragment's private mRewardVideoAD field, so renaming that field breaks
     * these tests.
     */
    private fun rewardVideo(activity: WebViewActivity) = PageFragment3::class.java.getDeclaredField("mRewardVideoAD")
        .apply { isAccessible = true }.get(fragment(activity)) as RewardVideoAD

    @Test
    fun bannerAndRewardVideoAreShown() {
        val (activity, _) = open()
        val banners = activity.requireViewById<FrameLayout>(R.id.banner_page3)
        assertEquals(1, banners.childCount)
        val width = activity.resources.displayMetrics.widthPixels
        // The single banner fills the screen width, and its height is width / 6.4 rounded, for
        // example 50 pixels on a 320-pixel-wide screen.
        assertEquals(width to Math.round(width / 6.4f), banners.getChildAt(0).layoutParams.let { it.width to it.height })
        val ad = rewardVideo(activity)
        assertEquals(VideoAdValidity.SHOWED, ad.checkValidity())
        // Bidding reports are disabled by default, so no report is recorded.
        assertNull(ad.biddingReport)
        DemoUtil.reportBiddingLoss = DemoUtil.REPORT_BIDDING_LOSS
        // Only a screen opened after the switch changes reports a loss, so a second screen is
        // opened and its recorded report is compared.
        assertEquals("loss 100 1 WinAdnID", rewardVideo(open().first).biddingReport)
    }
}
