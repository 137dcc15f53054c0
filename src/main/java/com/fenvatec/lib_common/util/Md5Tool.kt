package com.fenvatec.lib_common.util

import java.security.MessageDigest

/**
 * MD5 digests, as sent for passwords.
 */
object Md5Tool {

    /** The MD5 of [text] (UTF-8) as 32 lowercase hex digits. */
    @JvmStatic
    fun encode(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        val hex = StringBuilder(digest.size * 2)
        for (b in digest) {
            val v = b.toInt() and 0xFF
            hex.append(HEX[v ushr 4]).append(HEX[v and 0x0F])
        }
        return hex.toString()
    }

    private val HEX = "0123456789abcdef".toCharArray()
}
