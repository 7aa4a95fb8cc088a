package com.almevan.data.model

import w8.b_2

/**
 * All three default to empty strings; toSearchUrl reads only originalImageUrl and url.
 */
data class YandexParam(
    @b_2("url") val url: String = "",
    @b_2("originalImageUrl") val originalImageUrl: String = "",
    @b_2("cbirId") val cbirId: String = ""
)
