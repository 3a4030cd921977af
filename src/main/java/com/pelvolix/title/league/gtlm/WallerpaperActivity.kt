/*
 * Keeps its paging state in WallpaperInViewModel. wallpapers holds the pages loaded so far,
 * allWallpapers holds the whole category, and the position LiveData decides which wallpaper is
 * drawn. The arrow buttons move position and start background preloads. Each of the three bottom
 * buttons takes the current wallpaper, shows a loading dialog and does its work on Dispatchers.IO,
 * switching back to the main thread for messages.
 */
package com.pelvolix.title.league.gtlm

import android.app.WallpaperManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.pelvolix.title.league.gtlm.databinding.ActivityWallerpaperInBinding
import com.pelvolix.title.league.gtlm.manager.DownloadPrefs
import com.pelvolix.title.league.gtlm.model.Wallpaper
import com.pelvolix.title.league.gtlm.repository.WallerpaperRepository
import com.pelvolix.title.league.gtlm.viewmodel.WallpaperInViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One category's wallpapers, five to a page: left and right step through them, and the bottom
 * controls save the current one or set it as wallpaper.
 */
class WallerpaperActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWallerpaperInBinding
    val viewModel: WallpaperInViewModel by viewModels()
    private var loadingDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreenWithFixedFont()
        binding = ActivityWallerpaperInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without a type extra the oceans category is shown. If no category matches, the title
        // gets null and stays empty.
        val type = intent.getStringExtra("type") ?: "oceans"
        viewModel.type.value = type
        binding.title.text = WallerpaperRepository.loadWallpaperData(this).categories
            .firstOrNull { it.type == type }?.name
        binding.btnback.setOnClickListener { finish() }

        // The view model outlives recreation, so loading and preloading run only while nothing has
        // been loaded yet.
        if (viewModel.wallpapers.isEmpty()) {
            viewModel.loadNextPage(this)
            viewModel.initializeAllWallpapers(this)
            viewModel.preloadNextPage(this)
            lifecycleScope.launch { preloadAroundStart() }
        }
        // After recreation the observer receives the last position again, so the same wallpaper
        // comes back.
        viewModel.position.observe(this) { showWallpaper(it) }

        // 右键：到了已加载的最后一张就再加载一页，整个分类的最后一张则不再移动
        binding.right.setOnClickListener {
            val newPosition = (viewModel.position.value ?: 0) + 1
            // Example: with five loaded and position 4, newPosition is 5, which asks for the next
            // page. The move happens only if the list now holds more than five, so at the
            // category's end the position stays.
            if (newPosition >= viewModel.wallpapers.size) {
                viewModel.loadNextPage(this)
                viewModel.preloadNextPage(this)
            }
            if (newPosition < viewModel.wallpapers.size) {
                viewModel.position.value = newPosition
                lifecycleScope.launch { preloadDownwardFive(newPosition) }
            }
        }
        // 左键：第一张时不再移动
        binding.left.setOnClickListener {
            val newPosition = (viewModel.position.value ?: 0) - 1
            // From position 0 the new value is -1, so nothing moves.
            if (newPosition >= 0) {
                viewModel.position.value = newPosition
                lifecycleScope.launch { preloadUpwardFive(newPosition) }
            }
        }

        binding.download.setOnClickListener {
            val wallpaper = currentWallpaper() ?: return@setOnClickListener
            showLoadingDialog()
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    downloadWallpaperToGallery(wallpaper)
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) { showSaveError(e) }
                }
            }
        }
        binding.lockscreen.setOnClickListener {
            val wallpaper = currentWallpaper() ?: return@setOnClickListener
            showLoadingDialog()
            // setLockScreen catches its own errors, so no try is needed here.
            lifecycleScope.launch(Dispatchers.IO) { setLockScreen(wallpaper) }
        }
        binding.setall.setOnClickListener {
            val wallpaper = currentWallpaper() ?: return@setOnClickListener
            showLoadingDialog()
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    applyWallpaper(wallpaper)
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) { showSetFailed(e) }
                }
            }
        }
    }

    /**
     * Null while the list is empty, so the bottom buttons then do nothing.
     */
    private fun currentWallpaper(): Wallpaper? =
        viewModel.wallpapers.getOrNull(viewModel.position.value ?: 0)

    // 只设置锁屏壁纸，须在主线程之外调用
    private suspend fun setLockScreen(wallpaper: Wallpaper) {
        val bitmap = try {
            // A failed bitmap load shows its own message and returns before the wallpaper manager
            // is touched.
            loadBitmap(WallerpaperRepository.getResourceIdOrUrl(this, wallpaper.imagePath))
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { showLockScreenLoadFailed() }
            return
        }
        try {
            // FLAG_LOCK sets only the lock screen. The null crop hint uses the whole bitmap.
            WallpaperManager.getInstance(this).setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
            withContext(Dispatchers.Main) { showLockScreenSetSuccess() }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { showSetFailed(e) }
        }
    }

    fun showWallpaper(position: Int) {
        val wallpaper = viewModel.wallpapers.getOrNull(position) ?: return
        Glide.with(this)
            .load(WallerpaperRepository.getResourceIdOrUrl(this, wallpaper.imagePath))
            .into(binding.main)
        // Counts against the whole category rather than the loaded pages: the first of 50 reads
        // 1/50.
        binding.explanation.text = "${position + 1}/${viewModel.allWallpapers.size}"
        binding.isDownload.text = if (DownloadPrefs.isDownloaded(this, wallpaper.id)) "已保存" else "未保存"
    }

    private fun showLoadingDialog() {
        // The dialog cannot be cancelled, so it stays up until hideLoadingDialog dismisses it.
        loadingDialog = AlertDialog.Builder(this)
            .setMessage("加载中…")
            .setCancelable(false)
            .show()
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
