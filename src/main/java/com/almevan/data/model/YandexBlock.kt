package com.almevan.data.model

import w8.b_2

/**
 * A block built without arguments holds an empty YandexParam rather than null.
 */
data class YandexBlock(
    @b_2("params") val params: YandexParam = YandexParam()
)
