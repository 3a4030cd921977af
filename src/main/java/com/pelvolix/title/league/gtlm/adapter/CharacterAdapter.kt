/*
 * Shows each string in a tile whose background image marks its position as wrong (red), right
 * (green) or unmarked (plain dashed), and reports taps by position through onItemClick. Callers
 * mark a position with addpositionWrong or addpositionRight, which rebind only that row; bind then
 * picks the image, checking the wrong set before the right set. Nothing in this class removes a
 * mark once added.
 */
package com.pelvolix.title.league.gtlm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvolix.title.league.gtlm.R

class CharacterAdapter(
    private val items: List<String>,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<CharacterAdapter.ViewHolder>() {

    /**
     * Positions marked wrong; a position in both sets shows red because bind checks this set
     * first.
     */
    private val wrongList = mutableSetOf<Int>() // 存储错误项的位置
    private val rightList = mutableSetOf<Int>() // 存储正确项的位置


    // 创建 ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_charater, parent, false)
        return ViewHolder(view)
    }

    // 绑定数据
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    // 返回项数
    override fun getItemCount(): Int = items.size

    // 用于添加错误项
    fun addpositionWrong(position: Int) {
        // Out-of-range positions are ignored, with no mark and no rebind; for example, position 5
        // with 5 items does nothing.
        if (position in items.indices) {
            wrongList.add(position)
            notifyItemChanged(position) // 只更新该项
        }
    }

    // 用于添加正确项
    fun addpositionRight(position: Int) {
        if (position in items.indices) {
            rightList.add(position)
            notifyItemChanged(position) // 只更新该项
        }
    }


    // ViewHolder 类
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewText: TextView = itemView.findViewById(R.id.character)
        val imageView:ImageView = itemView.findViewById(R.id.bg)

        // 绑定数据到视图
        fun bind(item: String) {
            // Read once when binding to look up the marks, while the click lambda re-reads
            // adapterPosition at tap time.
            val position = adapterPosition // 使用 adapterPosition 获取当前 item 的索引位置
            viewText.text = item

            // 重置图片
            imageView.setImageResource(R.drawable.dashed_squre)

            // 设置点击事件
            itemView.setOnClickListener {
                onItemClick(adapterPosition) // 传递当前的 adapterPosition
            }

            // 设置背景色
            when (position) {
                in wrongList -> imageView.setImageResource(R.drawable.dashed_squre_red)
                in rightList -> imageView.setImageResource(R.drawable.dashed_squre_green)
                else -> {
                    imageView.setImageResource(R.drawable.dashed_squre)
                    // This sets the same listener already set above, so marked and unmarked rows
                    // are all clickable in the same way.
                    itemView.setOnClickListener {
                        onItemClick(adapterPosition) // 传递当前的 adapterPosition
                    }
                }
            }

        }
    }


}
