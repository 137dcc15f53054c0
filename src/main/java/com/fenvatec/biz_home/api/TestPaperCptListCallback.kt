/*
 * Handles a paper's chapter questions. It records the VIP flag, and HomeModel builds the question
 * node list from the first node's children and the user's answer info.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 获取试卷章节试题的请求回调
 */

class TestPaperCptListCallback(private val liveData: MutableLiveData<List<Node>>,
                        private val model: HomeModel): HiCallback<SecretQuestionMo> {
    override fun onSuccess(response: HiResponse<SecretQuestionMo>) {
        if (response.successful()) {
            // When the data is null on success, neither isVip nor the LiveData is touched.
            response.data?.let {
                //用首个节点的子节点和做题信息重新整理试题
                AppConfig.isVip = it.isVip
                // nodes[0] requires at least one node. An empty nodes list throws
                // IndexOutOfBoundsException at this point.
                liveData.postValue(model.composeQuestion(it.nodes[0].childs, it.userTestInfo))
            }
        } else {
            ToastUtils.center("${response.msg}")
        }
    }
}
