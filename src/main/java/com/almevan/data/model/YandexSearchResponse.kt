/*
 * Gson model of a Yandex search reply, holding its list of blocks.
 */
package com.almevan.data.model

import com.google.gson.annotations.SerializedName

data class YandexSearchResponse(
    @SerializedName("blocks") val blocks: List<YandexBlock> = emptyList()
)
