/*
 * Checks the wallpaper categories on the skin screen, paging inside one category, and the save,
 * lock-screen and set-all actions. Save goes through MediaStoreFake, registered under the media
 * store authority, while wallpapers set are recorded in WallpaperServiceShadow.set, keyed by
 * WallpaperManager flag. Each action finishes in the background, so the test waits for its success
 * toast and then checks the loading dialog has closed. The last test calls the view model and
 * repository directly.
 */
package com.pelvolix.title.league.gtlm

import android.app.WallpaperManager
import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvolix.title.league.gtlm.repository.WallerpaperRepository
import com.pelvolix.title.league.gtlm.stubs.WallpaperServiceShadow
import com.pelvolix.title.league.gtlm.viewmodel.WallpaperInViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class WallpaperTest {
    /**
     * Category keys in the order the skin grid shows them; each key is also the type extra and,
     * with _cover, a drawable name.
     */
    private val types = listOf("oceans", "beauty", "illustration", "starrysky", "plant", "sports", "animal", "vehicles", "sky", "city")

    private fun open(type: String) = launch<WallerpaperActivity>(Intent().putExtra("type", type))

    private fun WallerpaperActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theCategoriesShowWithTheirCoversAndOpenTheirWallpapers() {
        val skin = launch<SkinActivity>()
        val cells = skin.findViewById<RecyclerView>(R.id.wallpaperRecyclerView).items()
        assertEquals(listOf("海洋", "美景", "插画", "星空", "植物", "运动", "动物", "交通工具", "天空", "城市"), cells.map { it.findViewById<TextView>(R.id.category).text.toString() })
        cells.forEachIndexed { i, cell ->
            assertEquals(skin.resources.getIdentifier(types[i] + "_cover", "drawable", skin.packageName), imageOf(cell.findViewById<ImageView>(R.id.item)))
        }
        // Index 6 is the seventh cell, the animal category.
        cells[6].performClick()
        val opened = startedBy(skin)!!
        assertEquals(WallerpaperActivity::class.java.name, opened.component!!.className)
        assertEquals("animal", opened.getStringExtra("type"))

        val screen = open("animal")
        assertEquals("动物", screen.text(R.id.title))
        assertEquals("1/7", screen.text(R.id.explanation))
    }

    @Test
    fun rightAndLeftStepThroughTheWholeCategoryAndStopAtItsEnds() {
        val screen = open("plant")
        // Seven taps right from the first of seven wallpapers must stop at the last one, not wrap.
        repeat(7) { screen.findViewById<View>(R.id.right).performClick() }
        assertEquals("7/7", screen.text(R.id.explanation))
        // position is zero-based, so 7/7 is index 6, plant_7.
        assertEquals("plant_7", screen.viewModel.wallpapers[screen.viewModel.position.value!!].id)
        // Seven taps left return to the first and stop there at position 0.
        repeat(7) { screen.findViewById<View>(R.id.left).performClick() }
        assertEquals("1/7", screen.text(R.id.explanation))
        assertEquals(0, screen.viewModel.position.value)
    }

    @Test
    fun saveLockScreenAndSetAllDoTheirWorkAndCloseTheLoadingDialog() {
        val app = RuntimeEnvironment.getApplication()
        // inserted is shared across tests, so it is cleared before the provider is registered.
        MediaStoreFake.inserted.clear()
        Robolectric.buildContentProvider(MediaStoreFake::class.java).create(MediaStore.AUTHORITY)
        val screen = open("oceans")
        assertEquals("未保存", screen.text(R.id.isDownload))

        screen.findViewById<View>(R.id.download).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功" }
        val saved = MediaStoreFake.inserted.single()
        assertEquals("image/jpeg", saved.getAsString(MediaStore.Images.Media.MIME_TYPE))
        // The first insert gets id 1, so the saved bytes are in the file that file() maps that uri
        // to, and it must not be empty.
        assertTrue(MediaStoreFake.file(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)).length() > 0)
        assertEquals("已保存", screen.text(R.id.isDownload))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // A new screen for the same category also shows the saved state, so it outlasts the screen
        // that saved it.
        assertEquals("已保存", open("oceans").text(R.id.isDownload))

        screen.findViewById<View>(R.id.right).performClick()
        val second = BitmapFactory.decodeResource(app.resources, app.resources.getIdentifier("wp_oceans_2", "drawable", app.packageName))
        // Compares the centre pixel of a set bitmap with that of wp_oceans_2, telling that the
        // second wallpaper, reached by one step right, was the one used.
        fun Bitmap?.isSecond() = this != null && getPixel(width / 2, height / 2) == second.getPixel(second.width / 2, second.height / 2)
        WallpaperServiceShadow.set.clear()
        screen.findViewById<View>(R.id.lockscreen).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "锁屏壁纸设置成功" }
        // The lock-screen action must set FLAG_LOCK and no other flag.
        assertEquals(setOf(WallpaperManager.FLAG_LOCK), WallpaperServiceShadow.set.keys)
        assertTrue(WallpaperServiceShadow.set[WallpaperManager.FLAG_LOCK].isSecond())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        WallpaperServiceShadow.set.clear()
        screen.findViewById<View>(R.id.setall).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "桌面和锁屏壁纸设置成功" }
        assertTrue(WallpaperServiceShadow.set[WallpaperManager.FLAG_SYSTEM].isSecond())
        assertTrue(WallpaperServiceShadow.set[WallpaperManager.FLAG_LOCK].isSecond())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun pagingStopsAtTheEndAndAMissingDrawableGivesNoId() {
        val app = RuntimeEnvironment.getApplication()
        val model = WallpaperInViewModel()
        model.type.value = "city"
        // Three loads of the seven-wallpaper city category must yield all seven ids in order,
        // without duplicates, and leave currentPage at 2; page 2 itself is empty.
        repeat(3) { model.loadNextPage(app) }
        assertEquals((1..7).map { "city_$it" }, model.wallpapers.map { it.id })
        assertEquals(2, model.currentPage.value)
        assertEquals(emptyList<Any>(), WallerpaperRepository.getWallpapersByTypePaged("city", app, 2))

        // A name with no matching drawable gives 0, while a URL comes back unchanged as a string.
        assertEquals(0, WallerpaperRepository.getResourceIdOrUrl(app, "drawable/no_such_wallpaper"))
        assertEquals("https://files.example/a.jpg", WallerpaperRepository.getResourceIdOrUrl(app, "https://files.example/a.jpg"))
    }
}
