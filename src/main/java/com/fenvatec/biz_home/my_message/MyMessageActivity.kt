/*
 * Screen that only inflates its layout through view binding and adds nothing beyond the base
 * activity's own creation step.
 */
package com.fenvatec.biz_home.my_message

import android.os.Bundle
import android.view.LayoutInflater

import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_home.databinding.MyMessageActivityBinding

class MyMessageActivity : HiBaseActivity<MyMessageActivityBinding>(){
    override fun initViewBinding(inflater: LayoutInflater): MyMessageActivityBinding {
        return MyMessageActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
