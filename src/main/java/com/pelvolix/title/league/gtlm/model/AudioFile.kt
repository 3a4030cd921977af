/*
 * Immutable value record for one audio item, pairing its file path with an Android Uri.
 */
package com.pelvolix.title.league.gtlm.model

import android.net.Uri

data class AudioFile(
    val id: Long,
    val title: String,
    val artist: String,
    val duration: Long,
    val path: String,
    val uri: Uri
)
