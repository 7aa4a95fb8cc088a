/*
 * Gson model of a Baidu data object; absent fields stay empty strings.
 */
package com.almevan.data.model

import com.google.gson.annotations.SerializedName

data class BaiduDataResponse(
    @SerializedName("url") val url: String = "",
    @SerializedName("sign") val sign: String = ""
)
