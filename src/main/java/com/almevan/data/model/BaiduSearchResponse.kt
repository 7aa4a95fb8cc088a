package com.almevan.data.model

import w8.b_2

/**
 * data defaults to null, not an empty object, so readers must null-check it.
 */
data class BaiduSearchResponse(
    @b_2("status") val status: Int = 0,
    @b_2("msg") val msg: String = "",
    @b_2("data") val data: BaiduDataResponse? = null,
    @b_2("cost_nirs") val costNirs: Int = 0,
    @b_2("cost_pfc") val costPfc: Int = 0,
    @b_2("is_intervene") val isIntervene: Boolean = false,
    @b_2("flow_limit") val flowLimit: Int = 0
)
