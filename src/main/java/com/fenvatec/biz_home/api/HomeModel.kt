/*
 * HomeModel is a ViewModel that turns HomeApi requests into LiveData results and reshapes some of
 * the replies for the home screens. Most methods start one asynchronous request and hand the reply
 * to a callback. A few, such as sendCode, saveTestHistory, taskStatus and judgeVip, return
 * nothing, so their results are only visible inside their callbacks. The remaining methods are
 * pure transforms. They retype untyped lists through a Gson round trip and mark the last-watched
 * entries from video history. They also build chapter trees whose parents sum their children's
 * counts, and flatten shorthand items with their grasp state. cptAppEName and lastShorthandIndex
 * are state shared across calls, and several callbacks are handed this model so they can reach it.
 */
package com.fenvatec.biz_home.api

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.entity.SpeakPointChild
import com.fenvatec.biz_base.entity.SprintOldChild
import com.fenvatec.biz_base.entity.SprintVideoList
import com.fenvatec.biz_base.entity.VideoHistoryMo
import com.fenvatec.biz_base.http.apifactory.UserApi
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * Each request method builds a new MutableLiveData, starts an asynchronous call and returns the
 * LiveData at once. The value arrives later through postValue, which may be called from the
 * callback thread. A second call returns a different LiveData, so observers must attach to each
 * returned instance. The replies are handled by the *Callback classes of this package, which
 * mostly show the server's message on failure and post nothing.
 */
class HomeModel : ViewModel() {

    /**
     * 备考与考试热点
     */
    fun hot(appEName: String): LiveData<List<HotMo>> {
        val result = MutableLiveData<List<HotMo>>()
        UserApi.create(HomeApi::class.java).hot(appEName)
                .enqueue(HotCallback(result))
        return result
    }

    /**
     * 备考与考试菜单列表
     */
    fun examMenu(appEName: String): LiveData<List<ExamGuideMenuMo>> {
        val result = MutableLiveData<List<ExamGuideMenuMo>>()
        UserApi.create(HomeApi::class.java).examMenu(appEName)
                .enqueue(ExamMenuCallback(result))
        return result
    }

    /**
     * 备考与考试详情
     */
    fun examDesc(appEName: String, guideId: String): LiveData<ExamGuideDescDataMo> {
        val result = MutableLiveData<ExamGuideDescDataMo>()
        UserApi.create(HomeApi::class.java).examDesc(appEName, guideId)
                .enqueue(ExamDescCallback(result))
        return result
    }

    /**
     * 首页广告栏
     */
    fun banner(): LiveData<List<BannerMo>> {
        val result = MutableLiveData<List<BannerMo>>()
        UserApi.create(HomeApi::class.java).banner()
                .enqueue(BannerCallback(result))
        return result
    }

    /**
     * 章节目录
     */
    fun cptList(appEName: String): LiveData<List<TestData>> {
        val result = MutableLiveData<List<TestData>>()
        // CptListCallback receives this model as well as the LiveData, so the reply handler can
        // reach the model's helpers and state, unlike the callbacks given only the result.
        UserApi.create(HomeApi::class.java).cptList(appEName)
                .enqueue(CptListCallback(result, this))
        return result
    }

    /**
     * 历年真题
     */
    fun pastTestList(appEName: String): LiveData<List<TestData>> {
        val result = MutableLiveData<List<TestData>>()
        UserApi.create(HomeApi::class.java).pastTestList(appEName)
                .enqueue(PastTestListCallback(result, this))
        return result
    }

    /**
     * 模拟精选
     */
    fun simulateTestList(appEName: String): LiveData<List<TestData>> {
        val result = MutableLiveData<List<TestData>>()
        UserApi.create(HomeApi::class.java).simulateTestList(appEName)
                .enqueue(SimulateTestListCallback(result, this))
        return result
    }

    /**
     * 题库统计数据
     */
    fun bankStatistics(appEName: String): LiveData<BankMo> {
        val result = MutableLiveData<BankMo>()
        UserApi.create(HomeApi::class.java).bankStatistics(appEName)
                .enqueue(BankStatisticsCallback(result))
        return result
    }

    /**
     * 重新做题
     */
    fun redoCptTest(appEName: String, cptID: Int): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        UserApi.create(HomeApi::class.java).redoCptTest(appEName, cptID)
                .enqueue(RedoCptTestCallback(result))
        return result
    }

    /**
     * 错题列表
     */
    fun errorTestList(appEName: String): LiveData<List<UserDoExamMo>> {
        val result = MutableLiveData<List<UserDoExamMo>>()
        UserApi.create(HomeApi::class.java).errorTestList(appEName)
                .enqueue(ErrorTestListCallback(result))
        return result
    }

    /**
     * 笔记列表
     */
    fun testNoteList(appEName: String): LiveData<List<UserDoExamMo>> {
        val result = MutableLiveData<List<UserDoExamMo>>()
        UserApi.create(HomeApi::class.java).testNoteList(appEName)
                .enqueue(TestNoteListCallback(result))
        return result
    }

    /**
     * 收藏列表
     */
    fun testFavList(appEName: String): LiveData<List<UserDoExamMo>> {
        val result = MutableLiveData<List<UserDoExamMo>>()
        UserApi.create(HomeApi::class.java).testFavList(appEName)
                .enqueue(TestFavListCallback(result))
        return result
    }

    /**
     * 删除笔记、收藏
     */
    fun deleteTest(map: Map<String, Any>): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        UserApi.create(HomeApi::class.java).deleteTest(map)
                .enqueue(DeleteTestCallback(result))
        return result
    }

    /**
     * 一键删除当前页面的所有错题、笔记、收藏
     */
    fun errorAllDel(type: Int, appEName: String): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        UserApi.create(HomeApi::class.java).deleteAllTest(type, appEName)
                .enqueue(ErrorAllDelCallback(result))
        return result
    }

    /**
     * 课程目录
     */
    fun courseMenu(appEName: String): LiveData<List<CourseListMo>> {
        val result = MutableLiveData<List<CourseListMo>>()
        UserApi.create(HomeApi::class.java).courseMenu(appEName)
                .enqueue(CourseMenuCallback(result))
        return result
    }

    /**
     * 目录视频
     */
    fun chapterList(context: Activity, appEName: String, appID: Int, type: Int): LiveData<List<Any>> {
        val result = MutableLiveData<List<Any>>()
        // The callback keeps a reference to the passed Activity until the request completes, so
        // the Activity stays reachable for that long.
        UserApi.create(HomeApi::class.java).chapterList(appEName, appID, type)
                .enqueue(ChapterListCallback(result, context))
        return result
    }

    /**
     * 一年一度页面数据（知识要点）
     */
    fun knobList(appEName: String, bookID: Int): LiveData<List<Any>> {
        val result = MutableLiveData<List<Any>>()
        // The elements arrive untyped as List<Any>; the vary* methods below take such lists and
        // rebuild them as typed beans.
        UserApi.create(HomeApi::class.java).knobList(appEName, bookID)
                .enqueue(KnobListCallback(result))
        return result
    }

    /**
     * 获取视频观看历史记录
     */
    fun getVideoHistory(appEName: String, type: Int): LiveData<List<VideoHistoryMo>> {
        val result = MutableLiveData<List<VideoHistoryMo>>()
        UserApi.create(HomeApi::class.java).getVideoHistory(appEName, type)
                .enqueue(GetVideoHistoryCallback(result))
        return result
    }

    /**
     * 整理一年一度知识要点视频数据（根据是否有历史记录选择高亮显示）
     */
    fun varySpeakBookHistory(data: List<Any>, videoHistory: List<VideoHistoryMo>): List<SpeakBookMo> {
        val gson = Gson()
        // The round trip serializes data back to JSON and parses it with the TypeToken subclass,
        // producing fresh SpeakBookMo objects, so the input list itself is never changed.
        val beans = gson.fromJson<List<SpeakBookMo>>(gson.toJson(data), VarySpeakBookHistoryBookListType().type)
        if (videoHistory.isNotEmpty()) {
            // Only the first history entry is consulted here. For example, if history[0].bookID is
            // 7, the first book with bookID 7 is marked, and the break ensures at most one book is
            // marked.
            val history = videoHistory[0]
            loop@ for (item: SpeakBookMo in beans)
                if (item.bookID == history.bookID) {
                    item.isLast = true
                    break@loop
                }
        }
        return beans
    }

    /**
     * 整理一年一度知识要点视频数据（根据是否有历史记录选择高亮显示）
     */
    fun varySpeakVideoHistory(data: List<Any>, videoHistory: List<VideoHistoryMo>): List<SpeakPointMo> {
        val gson = Gson()
        // The same Gson round trip yields new SpeakPointMo groups, each with a names list of
        // children that are mutated below.
        val beans = gson.fromJson<List<SpeakPointMo>>(gson.toJson(data), VarySpeakVideoHistorySpeakListType().type)
        if (videoHistory.isNotEmpty()) {
            // History entries are applied in list order, and index 0 is treated as the most
            // recent. Each match overwrites the previous one. If a video appears in several
            // entries, its durationSee, percent and isLast come from the last matching entry. A
            // chapter's isLast is set only by the most recent entry, so older entries never clear
            // it.
            for (j in videoHistory.indices) {
                val history = videoHistory[j]
                for (item: SpeakPointMo in beans) {
                    for (childItem: SpeakPointChild in item.names) {
                        // TextUtils.equals treats two nulls as equal, so an entry without a
                        // videoID matches children that also lack one.
                        if (TextUtils.equals(history.videoID, childItem.videoID)) {
                            // 只有最近一条历史记录高亮
                            if (j == 0) {
                                childItem.isLast = true
                                item.isLast = true
                            } else {
                                // Worked case: history [A, B] both for video v1. At j=0, child and
                                // group get isLast true. At j=1, the child's isLast becomes false
                                // and its durationSee and percent come from B, while the group
                                // keeps true.
                                childItem.isLast = false
                            }
                            childItem.durationSee = history.durationSee
                            childItem.percent = history.percent
                        }
                    }
                }
            }
        }
        return beans
    }

    /**
     * 整理行动篇视频列表数据（根据是否有历史记录选择高亮显示）
     */
    fun varySprintVideoHistory(data: List<Any>, videoHistory: List<VideoHistoryMo>): List<SprintOldExamMo> {
        val gson = Gson()
        // The round trip produces SprintOldExamMo groups, whose children are listed in data rather
        // than names.
        val beans = gson.fromJson<List<SprintOldExamMo>>(gson.toJson(data), VarySprintVideoHistorySprintListType().type)
        if (videoHistory.isNotEmpty()) {
            // These are the same rules as varySpeakVideoHistory. Entries are applied in order, and
            // later matches overwrite the child's isLast, durationSee and percent; only the most
            // recent entry sets its group's isLast.
            for (j in videoHistory.indices) {
                val history = videoHistory[j]
                for (item: SprintOldExamMo in beans) {
                    for (childItem: SprintOldChild in item.data)
                        if (TextUtils.equals(history.videoID, childItem.videoID)) {
                            // 只有最近一条历史记录高亮
                            if (j == 0) {
                                childItem.isLast = true
                                item.isLast = true
                            } else {
                                childItem.isLast = false
                            }
                            childItem.durationSee = history.durationSee
                            childItem.percent = history.percent
                        }
                }
            }
        }
        return beans
    }

    /**
     * 首页个人信息
     */
    fun learnerInfo(appEName: String): LiveData<LearnerInfoMo> {
        val result = MutableLiveData<LearnerInfoMo>()
        UserApi.create(HomeApi::class.java).learnerInfo(appEName)
                .enqueue(LearnerInfoCallback(result))
        return result
    }

    /**
     * 章节测验、历年真题、模拟题讲义
     */
    fun getHandoutData(appEName: String, types: Int): LiveData<HandoutMo> {
        val result = MutableLiveData<HandoutMo>()
        UserApi.create(HomeApi::class.java).getHandoutData(appEName, types)
                .enqueue(GetHandoutDataCallback(result))
        return result
    }

    /**
     * 根据ChapterMenuMo结构获取TestData集合
     */
    fun chapterMenuMo2TestData(data: ChapterMenuMo?): List<TestData> {
        // A null menu, or one with null or empty testData, yields a new empty list rather than a
        // tree.
        if (data == null) return arrayListOf()
        if (data.testData.isNullOrEmpty()) return arrayListOf()
        // The root only carries the built tree in its childs; all its own fields are placeholders,
        // and only childs is returned to the caller.
        val rootData = TestData(
                false,
                0,
                0,
                "",
                0,
                0,
                0,
                false,
                chapterData(
                        data.isVip,
                        data.cptLastStudy,
                        data.testData,
                        data.userTestInfo
                )
        )
        return rootData.childs
    }

    /**
     * 递归遍历
     */
    private fun chapterData(isVip: Boolean, lastStudy: CptLastStudy?, testData: List<ChapterTestData>, userTestInfo: List<UserTestInfo>): List<TestData> {
        val newList = ArrayList<TestData>()

        // setChild is a local function that closes over this call's newList, so each recursion
        // level fills its own list in the order of testData.
        fun setChild(chapterData: ChapterTestData) {
            if (chapterData.childs.isNullOrEmpty()) {
                // 最底层，这里就该设置做题情况
                if (userTestInfo.isEmpty()) {
                    newList.add(TestData(
                            isVip,
                            0,
                            chapterData.id,
                            chapterData.name,
                            chapterData.testNum,
                            0,
                            0,
                            false,
                            arrayListOf()))
                } else {
                    var testCount = 0
                    var rightCount = 0
                    var errorCount = 0
                    // Only the first record whose cptID equals the leaf id is used; a leaf without
                    // one keeps all three counts at 0.
                    loop@ for (item: UserTestInfo in userTestInfo) {
                        if (item.cptID == chapterData.id) {
                            testCount = item.testCount
                            rightCount = item.rightCount
                            errorCount = item.errorCount
                            break@loop
                        }
                    }
                    // lastStudy is nullable, so a null lastStudy gives null here, which never
                    // equals the id, and the leaf is not marked.
                    val isLast = lastStudy?.cptID == chapterData.id
                    newList.add(TestData(
                            isVip,
                            testCount,
                            chapterData.id,
                            chapterData.name,
                            chapterData.testNum,
                            rightCount,
                            errorCount,
                            isLast,
                            arrayListOf()))
                }

            } else {
                // 递归遍历
                val childs = chapterData(
                        isVip,
                        lastStudy,
                        chapterData.childs,
                        userTestInfo
                )
                var testCount = 0
                var rightCount = 0
                var errorCount = 0
                var isLast = false
                // Worked case: children (done 3, right 2, error 1) and (4, 4, 0) give the parent
                // 7, 6 and 1. testNum is not summed; it stays the parent's own
                // chapterData.testNum.
                childs.forEach {
                    testCount += it.doneNum
                    rightCount += it.rightCount
                    errorCount += it.errorCount
                    // Once any child is marked last, isLast stays true, so the mark propagates up
                    // through every ancestor of the last-studied leaf.
                    if (isLast || it.isLast) isLast = true
                }

                newList.add(TestData(
                        isVip,
                        testCount,
                        chapterData.id,
                        chapterData.name,
                        chapterData.testNum,
                        rightCount,
                        errorCount,
                        isLast,
                        childs))
            }
        }

        testData.forEach {
            setChild(it)
        }

        return newList
    }

    /**
     * 退出登录
     */
    fun exitLogin(): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        UserApi.create(HomeApi::class.java).exitLogin()
                .enqueue(ExitLoginCallback(result))
        return result
    }

    /**
     * 保存用户昵称
     */
    fun saveNickName(nickName: String): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        UserApi.create(HomeApi::class.java).saveNickName(nickName)
                .enqueue(SaveNickNameCallback(result))
        return result
    }

    /**
     * 注销
     */
    fun logoutUser(phone: String, verifyCode: String): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        UserApi.create(HomeApi::class.java).logoutUser(phone, verifyCode)
                .enqueue(LogoutUserCallback(result))
        return result
    }

    /**
     * 换绑手机号
     */
    fun changePhone(type: Int, phone: String, verifyCode: String): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        UserApi.create(HomeApi::class.java).changePhone(type, phone, verifyCode)
                .enqueue(ChangePhoneCallback(result))
        return result
    }

    /**
     * 发送短信验证码
     */
    fun sendCode(validate: String, phone: String) {
        UserApi.create(HomeApi::class.java).sendCode(validate, phone)
                .enqueue(SendCodeCallback())
    }

    /**
     * 设置密码
     */
    fun setPwd(map: Map<String, Any>): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        UserApi.create(HomeApi::class.java).setPwd(map)
                .enqueue(SetPwdCallback(result))
        return result
    }

    /**
     * 课程小分类
     */
    fun openVnList(): LiveData<List<OpenVnMo>> {
        val result = MutableLiveData<List<OpenVnMo>>()
        UserApi.create(HomeApi::class.java).openVnList()
                .enqueue(OpenVnListCallback(result))
        return result
    }

    /*================================================速 记===========================================================*/

    /*======================================================备考原状===============================================*/

    var cptAppEName = ""
        /**
         * This value is empty until a successful shorthandMenu reply sets it, and only this class
         * can assign it.
         */
        private set

    /**
     * 速记菜单列表
     */
    fun shorthandMenu(appEName: String): LiveData<MutableList<ShorthandMo>> {
        val liveData = MutableLiveData<MutableList<ShorthandMo>>()
        UserApi.create(HomeApi::class.java).shorthandMenu(appEName)
                .enqueue(object : HiCallback<ShorthandMenuMo> {
                    override fun onSuccess(response: HiResponse<ShorthandMenuMo>) {
                        if (response.successful()) {
                            // A reply with null data posts nothing and leaves AppConfig.isVip and
                            // cptAppEName untouched.
                            response.data?.also {
                                // The VIP flag is written to the global AppConfig, so every reader
                                // of AppConfig sees it once this reply arrives.
                                AppConfig.isVip = it.isVip
                                cptAppEName = it.appEName
                                // Only the childs of the first top-level child are posted, copied
                                // into a new MutableList.
                                liveData.postValue(it.childs[0].childs.toMutableList())
                            }
                        } else {
                            ToastUtils.center(response.msg.toString())
                        }
                    }

                    // Failure is passed to the interface's default handling, and liveData never
                    // receives a value.
                    override fun onFailed(throwable: Throwable) {
                        super.onFailed(throwable)
                    }
                })
        return liveData
    }

    /**
     * 获取考场记录列表
     */
    fun getSaveTestCount(appEName: String, cptAppEName: String, cptID: Int): LiveData<Map<String, Int>> {
        val result = MutableLiveData<Map<String, Int>>()
        UserApi.create(HomeApi::class.java).getSaveTestCount(appEName, cptAppEName, cptID)
                .enqueue(GetSaveTestCountCallback(result))
        return result
    }

    /**
     * 获取真题精选题目
     */
    fun getCptTest(appEName: String, cptAppEName: String, cptID: Int): LiveData<List<ShorthandTestMo>> {
        val result = MutableLiveData<List<ShorthandTestMo>>()
        // GetCptTestCallback gets this model, so it can reach helpers such as composeShorthand and
        // the shared lastShorthandIndex.
        UserApi.create(HomeApi::class.java).getCptTest(appEName, cptAppEName, cptID)
                .enqueue(GetCptTestCallback(result, this))
        return result
    }

    /**
     * 获取考场记录题目详情
     */
    fun getSaveTest(map: Map<String, Any>): LiveData<List<ShorthandTestMo>> {
        val result = MutableLiveData<List<ShorthandTestMo>>()
        UserApi.create(HomeApi::class.java).getSaveTest(map)
                .enqueue(GetSaveTestCallback(result, this))
        return result
    }

    /**
     * 保存做题记录
     */
    fun saveTestHistory(map: Map<String, Any>) {
        UserApi.create(HomeApi::class.java).saveTestHistory(map)
                .enqueue(SaveTestHistoryCallback())
    }

    /**
     * 删除考场记录
     */
    fun deleteSaveTest(appEName: String, cptAppEName: String, cptID: Int): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        UserApi.create(HomeApi::class.java).deleteSaveTest(appEName, cptAppEName, cptID)
                .enqueue(DeleteSaveTestCallback(result))
        return result
    }

    var lastShorthandIndex = 0
        /**
         * This index refers to the flattened list built by composeShorthand. It is not reset
         * between calls, so it keeps the earlier value when no item matches the first history
         * entry.
         */
        private set

    /**
     * Returns the isGrasp value of the first history entry matching both allTestID and
     * childTableID. It returns -1 when nothing matches or userHistory is null or empty. When the
     * match is the first entry of userHistory, index is recorded as lastShorthandIndex.
     */
    private fun calHistory(testItem: ShorthandTestItem, index: Int, userHistory: List<UserHistory>?): Int {
        var result = -1
        if (!userHistory.isNullOrEmpty()) {
            // Matching needs both allTestID and childTableID. Worked case: history [(allTestID 5,
            // childTableID 2, isGrasp 1)] and an item 5/2 at index 3 return 1 and set
            // lastShorthandIndex to 3.
            loop@ for (item: UserHistory in userHistory) {
                if (item.allTestID == testItem.allTestID
                        && item.childTableID == testItem.childTableID) {
                    // indexOf relies on equals, so this checks whether the matched entry compares
                    // equal to the first entry of userHistory.
                    if (userHistory.indexOf(item) == 0)
                        lastShorthandIndex = index
                    result = item.isGrasp
                    break@loop
                }
            }
        }
        return result
    }

    /**
     * 组合最终数据结构
     */
    fun composeShorthand(styleItems: List<StyleItem>, userHistory: List<UserHistory>?): MutableList<ShorthandTestMo> {
        val beans = arrayListOf<ShorthandTestMo>()
        // An empty styleItems list returns the new empty list before any history lookup, leaving
        // lastShorthandIndex unchanged.
        if (styleItems.isNullOrEmpty()) return beans
        styleItems.forEach {
            it.testItems.forEach { childItem ->
                val history = calHistory(childItem, beans.size, userHistory)
                beans.add(ShorthandTestMo(
                        it.testCount,
                        childItem.allTestID,
                        childItem.explain,
                        childItem.childTableID,
                        childItem.cptID,
                        history
                ))
            }
        }
        return beans
    }
    /*======================================================备考原状===============================================*/

    /**
     * 行动篇顶部课程时间
     */
    fun moduleOpenTime(appEName: String): LiveData<SprintOpenTimeMo> {
        val result = MutableLiveData<SprintOpenTimeMo>()
        UserApi.create(HomeApi::class.java).moduleOpenTime(appEName)
                .enqueue(ModuleOpenTimeCallback(result))
        return result
    }

    /**
     * 行动篇视频列表
     */
    fun videoList(appID: Int, appEName: String): LiveData<List<SprintVideoList>> {
        val result = MutableLiveData<List<SprintVideoList>>()
        UserApi.create(HomeApi::class.java).videoList(appID, appEName)
                .enqueue(VideoListCallback(result))
        return result
    }

    /**
     * 考点测试
     */
    fun testPaperCptList(appEName: String): LiveData<List<Node>> {
        val result = MutableLiveData<List<Node>>()
        // TestPaperCptListCallback gets this model, so it can reach composeQuestion.
        UserApi.create(HomeApi::class.java).testPaperCptList(appEName)
                .enqueue(TestPaperCptListCallback(result, this))
        return result
    }

    /**
     * 组合考点测试题目做题情况
     */
    fun composeQuestion(nodes: List<Node>, userTestInfo: List<UserTestInfo>): List<Node> {
        // With no user records, nodes come back as the same list with doneNum values untouched.
        if (userTestInfo.isNullOrEmpty()) return nodes
        // nodes is mutated in place and returned, not copied; only the empty case produces a new
        // list.
        if (nodes.isNullOrEmpty()) return arrayListOf()
        nodes.forEach { node ->
            if (!node.childs.isNullOrEmpty()) {
                val childs = composeQuestion(node.childs, userTestInfo)
                // A parent's doneNum is the sum over its children after they are updated. For
                // example, children of 2 and 5 give 7.
                node.doneNum = childs.sumBy { it.doneNum }
            } else {
                // There is no break, so when several records share the leaf's cptID, the last
                // one's testCount wins. A leaf with no match keeps whatever doneNum it already
                // had.
                userTestInfo.forEach { info ->
                    if (info.cptID == node.id) {
                        node.doneNum = info.testCount
                    }
                }
            }
        }
        return nodes
    }

    /**
     * 协议更新时间
     */
    fun protocolUpdateDate(): LiveData<String> {
        val result = MutableLiveData<String>()
        UserApi.create(HomeApi::class.java).protocolUpdateDate()
                .enqueue(ProtocolUpdateDateCallback(result))
        return result
    }

    /**
     * 任务状态
     */
    fun taskStatus() {
        // No LiveData is returned, so the outcome is handled only inside TaskStatusCallback.
        UserApi.create(HomeApi::class.java).taskStatus()
                .enqueue(TaskStatusCallback())
    }

    /**
     * 是否有会员
     */
    fun judgeVip(appEName: String) {
        // The result is handled only by JudgeVipCallback, and callers get no value back.
        UserApi.create(HomeApi::class.java).judgeVip(appEName)
                .enqueue(JudgeVipCallback())
    }

    /*======================================================对话===============================================*/
    /**
     * 对话列表
     */
    fun getDialogueList(appEName: String): LiveData<List<DialogueMo>> {
        val result = MutableLiveData<List<DialogueMo>>()
        UserApi.create(HomeApi::class.java).getDialogueList(appEName)
                .enqueue(GetDialogueListCallback(result))
        return result
    }

}
