package com.fenvatec.biz_base.enum_

/**
 * Page kinds, named in the trailing comments. DEFAULT matches none of the listed kinds.
 */
enum class WebType {
    DEFAULT,
    PROTOCOL, // 用户协议
    PRIVACY_POLICY, // 隐私政策
    RECHARGE_AGREEMENT, // 充值协议
    BANNER, // 首页的轮播图
    HOT_DESC, // 首页的推荐内容
    EXAM_FREE, // 免费试题
    EXAM_CHAPTER, // 章节练习
    EXAM_EVALUATION, // 综合测评
    EXAM_LNZT, // 历届真题
    EXAM_MOCK, // 模拟考试
    EXAM_RANDOM, // 随机测试
    EXAM_ERROR, // 错题本
    EXAM_COLLECT, // 收藏本
    EXAM_NOTES, // 笔记本
    SECRET_QUESTION, // 押题密卷
    EXAM_VIDEO, //  视频课程
    INVITE_FRIEND, //邀请好友
    MACHINE_DIALOGUE, //人机对话
}
