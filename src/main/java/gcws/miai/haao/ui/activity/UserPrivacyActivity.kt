/*
 * Shows the privacy policy page in a WebView under a toolbar. onCreate inflates the binding, then
 * configures the WebView and loads Constants.UserPrivacy, then sets up the toolbar. The toolbar's
 * navigation button finishes the activity.
 */
package gcws.miai.haao.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import gcws.miai.haao.R
import gcws.miai.haao.app.Constants
import gcws.miai.haao.databinding.ActivityUserPrivacyBinding

class UserPrivacyActivity : AppCompatActivity() {
    private lateinit var binding: ActivityUserPrivacyBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both setup steps read the binding, so they must follow the inflation above.
        initWebView()
        initToolBar()
    }

    /**
     * Silences the lint warning for enabling JavaScript below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val upWebView = binding.upWebView
        // The override only calls super, so progress keeps default handling.
        upWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }
        }

        // Setting a WebViewClient keeps link loads inside this WebView instead of handing them to
        // another app.
        upWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }

        val settings = upWebView.settings
        settings.javaScriptEnabled = true
        settings.loadsImagesAutomatically = true
        // False lets the page lay out at the view's own width rather than its viewport meta width.
        settings.useWideViewPort = false
        settings.domStorageEnabled = true
        // Media will not start playing until the user taps.
        settings.mediaPlaybackRequiresUserGesture = true
        // 隐藏滚动条
        upWebView.isHorizontalScrollBarEnabled = false
        // 设置编码格式
        settings.defaultTextEncodingName = "utf-8"
        // 加载网页
        upWebView.loadUrl(Constants.UserPrivacy)
    }

    private fun initToolBar(){
        // Title is the app name followed by the privacy policy suffix.
        binding.tbSettings.title = getString(R.string.app_name) + "隐私政策"
        setSupportActionBar(binding.tbSettings)
        binding.tbSettings.setNavigationOnClickListener {
            // 返回上一个页面
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
