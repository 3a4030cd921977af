/*
 * Lists wallpaper categories, each row showing the category name and a cover image looked up by
 * drawable name at bind time. A tap passes the whole WallpaperCategory to onItemClick.
 */
package com.pelvolix.title.league.gtlm.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvolix.title.league.gtlm.R
import com.pelvolix.title.league.gtlm.model.WallpaperCategory

class WallpaperOutAdapter(
    private val categories: List<WallpaperCategory>,
    private val onItemClick: (WallpaperCategory) -> Unit
) : RecyclerView.Adapter<WallpaperOutAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemImage: ImageView = itemView.findViewById(R.id.item)
        val categoryName: TextView = itemView.findViewById(R.id.category)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.wallpaper_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        holder.categoryName.text = category.name

        // 将资源名转换为 drawable 资源 ID
        val resId = holder.itemView.context.resources.getIdentifier(category.coverImage.substringAfter("drawable/"), "drawable", holder.itemView.context.packageName)
        Log.d("resId", "onBindViewHolder: ${resId}")
        holder.itemImage.setImageResource(resId)

        // 设置点击事件
        holder.itemView.setOnClickListener {
            // Uses the category captured at bind time, not a position looked up at tap time.
            onItemClick(category)
        }
    }

}
