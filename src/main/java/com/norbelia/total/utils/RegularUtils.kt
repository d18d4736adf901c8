/*
 * Pure regex and checksum tests on form input; every check returns false for null.
 */
package com.norbelia.total.utils

/**
 * Input checks of the login, password and real-name forms.
 */
object RegularUtils {

    /** A mainland mobile number: 11 digits starting with 1 and a second digit 3-9. */
    @JvmStatic
    fun validatePhone(phone: String?): Boolean =
        phone != null && Regex("^1[3-9]\\d{9}$").matches(phone)

    /** An easy password: 6 to 16 letters or digits. */
    @JvmStatic
    fun validateEasyPassWord(password: String?): Boolean =
        password != null && Regex("^[A-Za-z0-9]{6,16}$").matches(password)

    /**
     * A resident ID card number: 18 characters (17 digits and a digit or X) whose last character
     * is the ISO 7064 MOD 11-2 check of the first 17, or an old 15-digit number.
     */
    @JvmStatic
    fun validateIdcard(idCard: String?): Boolean {
        if (idCard == null) return false
        // A 15-digit number passes on its pattern alone, since it has no check character to test.
        if (Regex("^[1-9]\\d{14}$").matches(idCard)) return true
        if (!Regex("^[1-9]\\d{16}[0-9Xx]$").matches(idCard)) return false
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val checks = "10X98765432"
        var sum = 0
        // Builds the weighted sum of the first 17 digits. For example, a sum of 189 gives index
        // 189 % 11 = 2 in checks, so the last character must be X; a lowercase x is accepted
        // through uppercaseChar.
        for (i in 0 until 17) sum += (idCard[i] - '0') * weights[i]
        return checks[sum % 11] == idCard[17].uppercaseChar()
    }
}
