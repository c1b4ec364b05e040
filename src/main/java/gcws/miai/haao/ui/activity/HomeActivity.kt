/*
 * Shows the home screen of six cards, each opening another screen. Four cards open MainActivity
 * through one shared intent, passing a title and a linkUrl index from "0" to "3" as extras. The
 * other two cards open the privacy and feedback screens, each with its own fresh intent.
 */
package gcws.miai.haao.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import gcws.miai.haao.MainActivity
import gcws.miai.haao.databinding.ActivityHomeBinding

class HomeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityHomeBinding
    /**
     * Shared by the four MainActivity cards; every click overwrites both extras before starting,
     * so no earlier card's values remain.
     */
    private val intent: Intent = Intent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView is empty, so initData holds all setup.
        initView()
        initData()
    }

    private fun initData() {
        // Target is set once here; later clicks change only the extras.
        intent.setClass(this, MainActivity::class.java)
        binding.cardView0.setOnClickListener {
            intent.putExtra("titles", "广场舞金曲")
            // linkUrl is a string index: "0" here, "1" and "2" for the next two, "3" for search.
            intent.putExtra("linkUrl", "0")
            startActivity(intent)
        }
        // 隐私政策
        binding.cardView1.setOnClickListener {
            // A separate intent keeps the shared intent's extras from reaching this screen.
            val startIntent = Intent(this, UserPrivacyActivity::class.java)
            startActivity(startIntent)
        }
        binding.cardView2.setOnClickListener {
            intent.putExtra("titles", "糖豆广场舞")
            intent.putExtra("linkUrl", "1")
            startActivity(intent)
        }
        binding.cardView3.setOnClickListener {
            intent.putExtra("titles", "葡萄广场舞")
            intent.putExtra("linkUrl", "2")
            startActivity(intent)
        }
        binding.cardView4.setOnClickListener {
            intent.putExtra("titles", "广场舞搜索")
            intent.putExtra("linkUrl", "3")
            startActivity(intent)
        }
        // 意见反馈
        binding.cardView5.setOnClickListener {
            val startIntent = Intent(this, FeedBackActivity::class.java)
            startActivity(startIntent)
        }
    }

    private fun initView() {
    }
}
