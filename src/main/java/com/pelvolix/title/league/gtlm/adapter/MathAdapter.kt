/*
 * Shows each MathEqual problem as two operands, a plus or minus icon and an EditText for the
 * answer. An answer confirmed with an IME action is stored in userAnswers under its position and
 * reported through onAnswerChanged. Callers can overwrite answers with setUserAnswer or wipe them
 * with clearAllAnswers. bind reloads the stored text into the recycled EditText. Correctness marks
 * live in two position sets that callers add to and remove from. bind colours the answer box red,
 * green or plain dashed, and wrong takes precedence over right.
 */
package com.pelvolix.title.league.gtlm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvolix.title.league.gtlm.R
import com.pelvolix.title.league.gtlm.model.MathEqual

class MathAdapter(
    private val items: List<MathEqual>,
    private val onItemClick: (Int) -> Unit,
    private val onAnswerChanged: (Int, String) -> Unit
) : RecyclerView.Adapter<MathAdapter.ViewHolder>() {

    private val wrongList = mutableSetOf<Int>() // 存储错误项的位置
    private val rightList = mutableSetOf<Int>() // 存储正确项的位置
    /**
     * Keyed by adapter position; it holds only answers confirmed by an editor action or given to
     * setUserAnswer, not every keystroke.
     */
    private val userAnswers = mutableMapOf<Int, String>() // 存储用户答案

    // 创建 ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_math, parent, false)
        return ViewHolder(view)
    }

    // 绑定数据
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    // 返回项数
    override fun getItemCount(): Int = items.size

    // 清空所有用户输入的答案
    fun clearAllAnswers() {
        // Only answers are cleared; the wrong and right marks stay in place.
        userAnswers.clear()
        notifyDataSetChanged() // 通知数据已更改，刷新所有项
    }

    // 获取用户输入的答案
    fun getUserAnswer(position: Int): String? = userAnswers[position]

    // 设置用户输入的答案
    fun setUserAnswer(position: Int, answer: String) {
        // Unlike the mark methods, this does no range check, so any position key is stored.
        userAnswers[position] = answer
        notifyItemChanged(position) // 只更新该项
    }


    // 用于添加错误项
    fun addpositionWrong(position: Int) {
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

    // 用于删除错误项
    fun deletpositionWrong(position: Int) {
        // Removing a position that is not in the set still requests a rebind of that row.
        if (position in items.indices) {
            wrongList.remove(position)
            notifyItemChanged(position) // 只更新该项
        }
    }

    // 用于删除正确项
    fun deletpositionRight(position: Int) {
        if (position in items.indices) {
            rightList.remove(position)
            notifyItemChanged(position) // 只更新该项
        }
    }


    // ViewHolder 类
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewText1: TextView = itemView.findViewById(R.id.num1)
        val viewText2: TextView = itemView.findViewById(R.id.num2)
        val imageView:ImageView = itemView.findViewById(R.id.plus)
        val answerEditText: EditText = itemView.findViewById(R.id.answer) // 答案 EditText

        // 绑定数据到视图
        fun bind(item: MathEqual) {
            val position = adapterPosition // 使用 adapterPosition 获取当前 item 的索引位置
            viewText1.text = item.num1
            viewText2.text = item.num2

            // 根据不同的数学运算符设置不同的图标
            if(item.operator == "+"){
                imageView.setImageResource(R.drawable.plus)
            }else {
                imageView.setImageResource(R.drawable.minus)
            }

            // 设置用户之前输入的答案
            val savedAnswer = userAnswers[position]
            // Text is always set, empty when nothing is saved, so a recycled EditText never keeps
            // another row's answer.
            answerEditText.setText(savedAnswer ?: "") // 如果有保存的答案，加载它；否则，清空 EditText

            // 设置点击事件
            itemView.setOnClickListener {
                onItemClick(adapterPosition) // 传递当前的 adapterPosition
            }

            // 设置背景色
            when (position) {
                in wrongList -> answerEditText.setBackgroundResource(R.drawable.rectangle_dashed_red)
                in rightList -> answerEditText.setBackgroundResource(R.drawable.rectangle_dashed_green)
                else -> {
                    answerEditText.setBackgroundResource(R.drawable.rectangle_dashed)
                    itemView.setOnClickListener {
                        onItemClick(adapterPosition) // 传递当前的 adapterPosition
                    }
                }
            }

            // 设置 answerEditText 的回车键事件监听器
            answerEditText.setOnEditorActionListener { view, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_GO ||
                    actionId == EditorInfo.IME_ACTION_NEXT||
                    actionId == EditorInfo.IME_ACTION_SEND) { // 检查是否为回车事件

                    val answer = answerEditText.text.toString()
                    // Empty text is neither stored nor reported, so an earlier stored answer
                    // stays; the keyboard is still hidden below.
                    if (answer.isNotEmpty()) {
                        // Stored without notifyItemChanged, so the row being edited is not rebound
                        // here.
                        userAnswers[adapterPosition] = answer // 保存用户输入的答案
                        onAnswerChanged(adapterPosition, answer) // 传递当前的 adapterPosition
                    }
                    // 隐藏键盘
                    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                    // Consuming the action stops its default behaviour, such as moving focus on
                    // next.
                    true // 返回 true 已处理事件
                } else {
                    false
                }
            }
        }
    }


}
