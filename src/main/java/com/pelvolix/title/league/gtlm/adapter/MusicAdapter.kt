/*
 * Fills each song row with an AudioFile's title and artist, using item_adapter_song by default and
 * starting with no data unless a list is passed in.
 */
package com.pelvolix.title.league.gtlm.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvolix.title.league.gtlm.R
import com.pelvolix.title.league.gtlm.model.AudioFile

class MusicAdapter(layoutResId: Int = R.layout.item_adapter_song, data: MutableList<AudioFile>? = null) :
    BaseQuickAdapter<AudioFile, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: AudioFile) {
        holder.setText(R.id.tv_name, item.title)
        holder.setText(R.id.tv_author, item.artist)
    }


}
