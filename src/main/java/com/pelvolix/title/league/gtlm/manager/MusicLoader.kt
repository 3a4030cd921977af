/*
 * Queries MediaStore's external audio table for rows flagged as music, sorted by title. Each row
 * becomes an AudioFile with a content URI built from its id.
 */
package com.pelvolix.title.league.gtlm.manager

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import com.pelvolix.title.league.gtlm.model.AudioFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the device's music from MediaStore's audio table, off the main thread.
 */
object MusicLoader {
    suspend fun loadAudioFiles(context: Context): List<AudioFile> = withContext(Dispatchers.IO) {
        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // The cursor reads below go by position in this array: 0 id, 1 title, 2 artist, 3
        // duration, 4 data path.
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATA
        )
        val list = mutableListOf<AudioFile>()
        // A null cursor leaves the list empty. use closes the cursor even if a read throws.
        context.contentResolver.query(
            collection, projection, "${MediaStore.Audio.Media.IS_MUSIC} != 0", null,
            "${MediaStore.Audio.Media.TITLE} ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Missing text columns become empty strings. The id is appended to
                // EXTERNAL_CONTENT_URI to form each item's uri.
                val id = cursor.getLong(0)
                list.add(
                    AudioFile(
                        id = id,
                        title = cursor.getString(1) ?: "",
                        artist = cursor.getString(2) ?: "",
                        duration = cursor.getLong(3),
                        path = cursor.getString(4) ?: "",
                        uri = ContentUris.withAppendedId(collection, id)
                    )
                )
            }
        }
        list
    }
}
