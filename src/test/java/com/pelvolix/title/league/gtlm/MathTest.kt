/*
 * Drives MathActivity through one group of sums. Each answer is typed, confirmed with the IME done
 * action and checked by the field's background drawable and by the persisted answered count. The
 * tall screen qualifier lets all seven rows be laid out, because findViewHolderForAdapterPosition
 * returns null for rows that are not bound.
 */
package com.pelvolix.title.league.gtlm

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavivan.listen.pass.absence.ntgm.manager.ProgressManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MathTest {
    @Test
    fun sevenSumsAreMarkedByTheirConfirmedAnswers() {
        val screen = launch<MathActivity>()
        val list = screen.findViewById<RecyclerView>(R.id.answer)
        waitUntil { list.adapter?.itemCount == 7 }
        list.items()
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        fun field(position: Int) = row(position).findViewById<EditText>(R.id.answer)
        fun sums() = (0 until 7).map { row(it).findViewById<TextView>(R.id.num1).text.toString() + imageOf(row(it).findViewById(R.id.plus)) + row(it).findViewById<TextView>(R.id.num2).text }
        // Recomputes the expected answer from the row itself: 7 and 3 give 10 with a plus image
        // and 4 with a minus image.
        fun result(position: Int): Int {
            val a = row(position).findViewById<TextView>(R.id.num1).text.toString().toInt()
            val b = row(position).findViewById<TextView>(R.id.num2).text.toString().toInt()
            val sign = imageOf(row(position).findViewById(R.id.plus))
            assertTrue(sign == R.drawable.plus || sign == R.drawable.minus)
            return if (sign == R.drawable.plus) a + b else a - b
        }
        fun answer(position: Int, text: String) {
            field(position).setText(text)
            // Confirms the typed answer as a keyboard done press would, then idles before the rows
            // are read again.
            field(position).onEditorAction(EditorInfo.IME_ACTION_DONE)
            idle()
            list.items()
        }

        answer(0, result(0).toString())
        assertEquals(R.drawable.rectangle_dashed_green, backgroundOf(field(0)))
        assertEquals(1, ProgressManager(screen).getTotalAnsweredCount())
        answer(1, (result(1) + 1).toString())
        assertEquals(R.drawable.rectangle_dashed_red, backgroundOf(field(1)))
        answer(1, result(1).toString())
        assertEquals(R.drawable.rectangle_dashed_green, backgroundOf(field(1)))
        // Revising row 0 to a wrong answer turns it red but does not lower the count, which stays
        // 2 from rows 0 and 1.
        answer(0, (result(0) + 1).toString())
        assertEquals(R.drawable.rectangle_dashed_red, backgroundOf(field(0)))
        // An empty answer leaves the plain dashed frame.
        answer(2, "")
        assertEquals(R.drawable.rectangle_dashed, backgroundOf(field(2)))
        assertEquals(2, ProgressManager(screen).getTotalAnsweredCount())

        val before = sums()
        screen.findViewById<View>(R.id.next).performClick()
        list.items()
        // Next must bring a different group of seven.
        assertNotEquals(before, sums())
        screen.findViewById<View>(R.id.btnback).performClick()
        assertTrue(screen.isFinishing)
    }
}
