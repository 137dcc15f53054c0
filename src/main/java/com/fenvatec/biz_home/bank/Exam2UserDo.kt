/*
 * Turns exam test data into a flat list of UserDoExamMo rows for one view mode, chosen by
 * ExamEnum. varyDoExamMo walks every test group and its items and passes only items of "ATEST"
 * groups to varyUserDoExamMo. That method picks the builder by mode: ERROR keeps every such item,
 * while COLLECT and NOTES keep an item only if a favourite or note matches it. A null result drops
 * the item, so the output is in group order, then item order.
 */
package com.fenvatec.biz_home.bank

import com.fenvatec.biz_home.api.ExamDataMo
import com.fenvatec.biz_home.api.ExamEnum
import com.fenvatec.biz_home.api.TestItem
import com.fenvatec.biz_home.api.UserDoExamMo
import com.fenvatec.biz_home.api.UserFav
import com.fenvatec.biz_home.api.UserNote

object Exam2UserDo {

    /**
     * Returns an empty list when test is null or empty. Example: two ATEST groups with 3 and 2
     * items give 5 rows in ERROR mode, but only 1 row in COLLECT mode if just one favourite
     * matches.
     */
    fun varyDoExamMo(data: ExamDataMo, examEnum: ExamEnum): MutableList<UserDoExamMo> {
        val list = mutableListOf<UserDoExamMo>()
        list.clear()
        val test = data.test
        val userFav = data.userFav
        val userNote = data.userNote
        if (test.isNullOrEmpty()) {
            return list
        } else {
            for (testMo in test) {
                for (testItem in testMo.testItems) {
                    // The type is checked per item, so items of other groups are visited but add
                    // nothing.
                    if (testMo.type == "ATEST") {
                        // aTestID is both the key matched against favourites and notes and the
                        // test id stored in the row.
                        val aTestID = testItem.aTestID
                        // The elvis continue skips items with no matching favourite or note.
                        val userDoExamMo = varyUserDoExamMo(
                            examEnum,
                            testItem, aTestID,
                            userFav, userNote
                        ) ?: continue
                        list.add(userDoExamMo)
                    }
                }
            }
        }
        return list
    }

    /**
     * The ERROR branch builds a row with a null note straight from the item and never reads the
     * favourite or note lists.
     */
    private fun varyUserDoExamMo(
        examEnum: ExamEnum, testItem: TestItem, testID: Int,
        userFav: List<UserFav>, userNote: List<UserNote>
    ): UserDoExamMo? {
        return when (examEnum) {
            ExamEnum.ERROR -> {
                UserDoExamMo(
                    testItem.chapterName,
                    null,
                    testItem.allTestID,
                    testItem.cptID,
                    testItem.childTableID,
                    testID,
                    testItem.title
                )
            }
            ExamEnum.COLLECT -> {
                varyCollect(testItem, testID, userFav)
            }
            ExamEnum.NOTES -> {
                varyNotes(testItem, testID, userNote)
            }
        }
    }

    /**
     * Scans notes linearly and returns on the first one whose test id, cptID and childID all match
     * the item. That note's text goes into the row, so later duplicates are ignored. Returns null
     * when nothing matches.
     */
    private fun varyNotes(
        testItem: TestItem,
        testID: Int,
        userNotes: List<UserNote>
    ): UserDoExamMo? {
        for (note in userNotes) {
            if (note.testID == testID && note.cptID == testItem.cptID && note.childID == testItem.childTableID) {
                return UserDoExamMo(
                    testItem.chapterName,
                    note.note,
                    testItem.allTestID,
                    testItem.cptID,
                    testItem.childTableID,
                    testID,
                    testItem.title
                )
            }
        }
        return null
    }

    /**
     * Uses the same three-key match as varyNotes but leaves the note null. Only whether a matching
     * favourite exists matters.
     */
    private fun varyCollect(
        testItem: TestItem,
        testID: Int,
        userFaves: List<UserFav>
    ): UserDoExamMo? {
        for (fav in userFaves) {
            if (fav.testID == testID && fav.cptID == testItem.cptID && fav.childID == testItem.childTableID) {
                return UserDoExamMo(
                    testItem.chapterName,
                    null,
                    testItem.allTestID,
                    testItem.cptID,
                    testItem.childTableID,
                    testID,
                    testItem.title
                )
            }
        }
        return null
    }
}
