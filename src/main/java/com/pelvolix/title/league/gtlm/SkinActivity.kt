/*
 * Shows wallpaper categories in a two-column grid and also serves as one tab of the app's
 * navigation bar. Category data comes from WallerpaperRepository. Tapping a category opens
 * WallerpaperActivity and passes that category's type as the "type" extra. The text buttons open
 * the other tab screens with transitions turned off, and finish is overridden the same way, so
 * moving between tabs never animates.
 */
package com.pelvolix.title.league.gtlm

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvolix.title.league.gtlm.adapter.WallpaperOutAdapter
import com.pelvolix.title.league.gtlm.databinding.ActivitySkinBinding
import com.pelvolix.title.league.gtlm.model.WallpaperCategory
import com.pelvolix.title.league.gtlm.repository.WallerpaperRepository
import com.quavivan.listen.pass.absence.ntgm.manager.ProgressManager

class SkinActivity : AppCompatActivity() {
    private lateinit var progressManager: ProgressManager
    private lateinit var binding: ActivitySkinBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.decorView.systemUiVisibility =  View.SYSTEM_UI_FLAG_FULLSCREEN or  View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // The font scale is fixed before inflation so the grid and labels keep their designed size
        // regardless of the system font setting.
        val config = Configuration(resources.configuration)
        config.fontScale = 1.0f  // 1.0f 是正常大小，>1 变大，<1 变小
        resources.updateConfiguration(config, resources.displayMetrics)
        binding = ActivitySkinBinding.inflate(layoutInflater)
        progressManager = ProgressManager.getInstance(this)
        setContentView(binding.root)
        binding.answerText.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            overridePendingTransition(0, 0) // ✅ 禁用切换动画
        }
        binding.user.setOnClickListener {
            val intent = Intent(this, UserActivity::class.java)
            startActivity(intent)
            overridePendingTransition(0, 0) // ✅ 禁用切换动画
        }
        binding.verseText.setOnClickListener {
            val intent = Intent(this, VerseActivity::class.java)
            startActivity(intent)
            overridePendingTransition(0, 0) // ✅ 禁用切换动画
        }
        binding.userText.setOnClickListener {
            val intent = Intent(this, UserActivity::class.java)
            startActivity(intent)
            overridePendingTransition(0, 0) // ✅ 禁用切换动画
        }
        // The safe call skips this wiring when the current layout variant has no playerText view.
        binding.playerText?.setOnClickListener {
            val intent = Intent(this, PlayerActivity::class.java)
            startActivity(intent)
            overridePendingTransition(0, 0) // ✅ 禁用切换动画
        }
        // A view keeps a single click listener, so this replaces the one set on answerText above.
        // Both open MainActivity.
        binding.answerText?.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            overridePendingTransition(0, 0) // ✅ 禁用切换动画
        }


        val recyclerView = binding.wallpaperRecyclerView
        recyclerView.layoutManager = GridLayoutManager(this, 2) // 2列网格布局

        // The data is loaded directly in onCreate, before the adapter is built, so the grid has
        // its full category list at first layout.
        val wallpaperData = WallerpaperRepository.loadWallpaperData(this)

        recyclerView.adapter = WallpaperOutAdapter(wallpaperData.categories) { category: WallpaperCategory ->
            val intent = Intent(this, WallerpaperActivity::class.java)
            // Only the category's type is passed on. The new screen receives nothing else about
            // the selection.
            intent.putExtra("type",category.type)
            startActivity(intent)

        }
    }

    /**
     * Because finish itself is overridden, every call to it from any caller drops the exit
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0) // ✅ 禁用切换动画
    }
}
