/*
 * Carries a banner's title plus its banner and content URLs.
 */
package com.fenvatec.biz_home.api

data class BannerMo(val title: String, val bannerUrl: String, val contentUrl: String)
