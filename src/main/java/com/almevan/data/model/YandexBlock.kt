package com.almevan.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one Yandex block; a missing params object becomes an empty YandexParam.
 */
data class YandexBlock(
    @SerializedName("params") val params: YandexParam = YandexParam()
)
