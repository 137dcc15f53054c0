/*
 * Exercises BankPointActivity, the single screen behind the mistake, note and favourite books,
 * choosing the book through the ExamEnum passed in its intent. The book helper launches it as the
 * bank tab does and waits for a known first row. The remove helper deletes a row through its
 * delete button and waits for that row to disappear. The server helper then reads the lists again
 * through HomeModel, so each deletion is checked against what the server now holds as well as on
 * screen.
 */
package com.fenvatec.biz_home.bank

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenvatec.AppTesting
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.web.WebViewActivity
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.ExamEnum
import com.fenvatec.biz_home.bank.BankTesting.app
import com.fenvatec.biz_home.bank.BankTesting.rowOf
import com.fenvatec.biz_home.bank.BankTesting.server
import com.fenvatec.biz_home.bank.BankTesting.started
import com.fenvatec.biz_home.bank.BankTesting.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BankPointActivityTest {

    @Before
    fun fresh() = BankTesting.fresh()

    /** The book of [type], opened as the bank tab opens it, once its list arrived. */
    private fun book(type: ExamEnum, first: String): BankPointActivity {
        // The activity expects the book type in a nested Bundle under "bundle" with key
        // "pointType", the same shape the bank tab sends.
        val intent = Intent(app, BankPointActivity::class.java)
            .putExtra("bundle", Bundle().apply { putSerializable("pointType", type) })
        val book = AppTesting.launch<BankPointActivity>(intent)
        // Waiting for [first] on screen means the list request has returned and the rows are
        // bound.
        AppTesting.waitFor { AppTesting.find(book.window.decorView, first) != null }
        return book
    }

    private fun remove(book: BankPointActivity, text: String) {
        // Only the clicked row's own remove button is used, so the deletion goes through the
        // adapter for exactly that entry.
        rowOf(book, text).findViewById<View>(R.id.remove_exam).performClick()
        AppTesting.waitFor { AppTesting.find(book.window.decorView, text) == null }
    }

    @Test
    fun mistakeBookListsDeletesOneThenAllAndShowsItsEmptyState() {
        AppTesting.signIn("13800006003", "123456")
        val book = book(ExamEnum.ERROR, "护理程序的第一步是")
        assertTrue(AppTesting.texts(book).containsAll(listOf("错题集", "第一节 护理程序", "一般病室适宜的温度是", "左心衰竭最早出现的症状是")))

        // Tapping a mistake opens the web page for the chapter it belongs to (cptID 900101), in
        // error-review mode.
        tapRow(book, "护理程序的第一步是")
        assertEquals(900101, started(WebViewActivity::class.java).getIntExtra("cptID", 0))
        assertEquals(WebType.EXAM_ERROR, AppConfig.webType)

        remove(book, "一般病室适宜的温度是")
        // After one deletion the server still lists mistakes under chapters 1011 and 1021, in that
        // order.
        assertEquals(listOf(1011, 1021), server { errorTestList("HSZG_QK") }.map { it.cptID })

        // Delete-all asks for confirmation first; idle lets the dialog appear before "确定" is
        // clicked.
        book.findViewById<View>(R.id.tv_all_del).performClick()
        AppTesting.idle()
        AppTesting.click(book, "确定")
        // The empty-state view becomes visible only after the server confirms, so the test waits
        // for it and then checks that the screen and the server are both empty.
        AppTesting.waitFor { book.findViewById<View>(R.id.tv_no_data).visibility == View.VISIBLE }
        assertFalse(AppTesting.texts(book).contains("护理程序的第一步是"))
        assertTrue(server { errorTestList("HSZG_QK") }.isEmpty())
    }

    @Test
    fun notesAndFavouritesEachDeleteFromTheirOwnBook() {
        AppTesting.signIn("13800006003", "123456")
        val notes = book(ExamEnum.NOTES, "先备好床单位再通知医生")
        assertTrue(AppTesting.texts(notes).containsAll(listOf("我的笔记", "幽门螺杆菌是首要病因")))
        // The notes book hides the delete-all control; only single deletes are possible there.
        assertEquals(View.GONE, notes.findViewById<View>(R.id.tv_all_del).visibility)
        remove(notes, "先备好床单位再通知医生")

        val favs = book(ExamEnum.COLLECT, "PES公式中的S代表")
        assertTrue(AppTesting.texts(favs).containsAll(listOf("收藏", "服用降压药后改变体位时应缓慢，目的是防止")))
        remove(favs, "PES公式中的S代表")

        // Each deletion touched only its own book: one note and one favourite (chapter 1022)
        // remain.
        assertEquals(listOf("幽门螺杆菌是首要病因"), server { testNoteList("HSZG_QK") }.map { it.note })
        assertEquals(listOf(1022), server { testFavList("HSZG_QK") }.map { it.cptID })
    }
}
