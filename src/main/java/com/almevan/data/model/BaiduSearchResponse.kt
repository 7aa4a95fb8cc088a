package com.almevan.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a Baidu search reply. Every parameter has a default, so Kotlin emits a no-argument
 * constructor and absent fields keep their defaults, with data left null.
 */
data class BaiduSearchResponse(
    @SerializedName("status") val status: Int = 0,
    @SerializedName("msg") val msg: String = "",
    @SerializedName("data") val data: BaiduDataResponse? = null,
    @SerializedName("cost_nirs") val costNirs: Int = 0,
    @SerializedName("cost_pfc") val costPfc: Int = 0,
    @SerializedName("is_intervene") val isIntervene: Boolean = false,
    @SerializedName("flow_limit") val flowLimit: Int = 0
)
