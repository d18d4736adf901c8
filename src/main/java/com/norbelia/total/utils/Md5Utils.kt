/*
 * Hashes a string with MD5 and returns the digest as lowercase hex. It returns an empty string if
 * the platform has no MD5 provider.
 */
package com.norbelia.total.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * @Classname Md5Utils
 */
class Md5Utils {
    companion object {
        fun encode(password: String): String {
            try {
                val instance = MessageDigest.getInstance("MD5")
                val digest = instance.digest(password.toByteArray())
                val stringBuffer = StringBuffer()
                for (b in digest) {
                    // Masking with 0xff turns a signed byte into 0..255, so -1 becomes "ff". A
                    // single digit is zero-padded, so 10 becomes "0a", and the result is always 32
                    // characters.
                    var hex = Integer.toHexString(b.toInt() and 0xff)
                    if (hex.length < 2) {
                        hex = "0$hex"
                    }
                    stringBuffer.append(hex)
                }
                return stringBuffer.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                return ""
            }
        }
    }
}
