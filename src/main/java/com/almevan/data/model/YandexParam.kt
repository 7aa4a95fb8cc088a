package com.almevan.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a block's params; toSearchUrl uses both URL fields, which default to empty
 * strings.
 */
data class YandexParam(
    @SerializedName("url") val url: String = "",
    @SerializedName("originalImageUrl") val originalImageUrl: String = "",
    @SerializedName("cbirId") val cbirId: String = ""
)
