/*
 * Carries one upload token string for Qiniu storage, held read-only in uptoken.
 */
package com.norbelia.love.bean

data class UserQiniuToken (val uptoken : String)
