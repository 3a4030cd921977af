/*
 * Contract for a recorder that yields an original and a reversed audio file.
 */
package com.android.white.utils.media

interface IRecorder {
    fun startRecord()
    fun stopRecord()
    fun release()
    fun getOriginPath(): String
    fun getReversePath(): String
}
