/*
 * Shows a feedback form whose submit button hands non-blank text to a mail app through an
 * ACTION_SENDTO mailto intent, with the app name in the subject. onCreate inflates the binding
 * before setContentView and before wiring the listeners, and the toolbar's navigation button
 * closes the screen.
 */
package gcws.miai.haao.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import gcws.miai.haao.R
import gcws.miai.haao.app.Constants
import gcws.miai.haao.databinding.ActivityFeedBackBinding

class FeedBackActivity : AppCompatActivity() {
    /**
     * Assigned first in onCreate, and every other member reads it, so none of them may run before
     * onCreate.
     */
    private lateinit var binding: ActivityFeedBackBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedBackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolBar()
        binding.btnSubmit.setOnClickListener { submit() }
    }

    private fun submit() {
        val text = binding.etFeedback.text.toString()
        // isBlank also rejects whitespace, so "  " shows the toast and starts nothing.
        if (text.isBlank()) {
            Toast.makeText(this, "请输入您的意见", Toast.LENGTH_SHORT).show()
            return
        }
        // 交给邮件应用发送
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Constants.FeedbackEmail))
        // The subject is built the same way as the toolbar title in initToolBar.
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + "意见反馈")
        intent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(intent)
    }

    private fun initToolBar() {
        binding.tbSettings.title = getString(R.string.app_name) + "意见反馈"
        setSupportActionBar(binding.tbSettings)
        binding.tbSettings.setNavigationOnClickListener {
            // 返回上一个页面
            finish()
        }
    }
}
