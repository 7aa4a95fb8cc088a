package com.almevan.data.model

import w8.b_2

/**
 * All parameters have defaults, so Kotlin also generates a no-argument constructor.
 */
data class BaiduDataResponse(
    @b_2("url") val url: String = "",
    @b_2("sign") val sign: String = ""
)
