package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 考试指南二级菜单列表
 */
class ExamMenuCallback(private val liveData: MutableLiveData<List<ExamGuideMenuMo>>): HiCallback<List<ExamGuideMenuMo>> {
    override fun onSuccess(response: HiResponse<List<ExamGuideMenuMo>>) {
        if (response.successful()){
            // The second-level menu list is posted as received; null data is posted as null.
            liveData.postValue(response.data)
        }else ToastUtils.center(response.msg.toString())
    }
}
