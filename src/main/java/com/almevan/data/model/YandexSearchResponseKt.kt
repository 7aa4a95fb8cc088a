package com.almevan.data.model

import app.model.SearchEntity

const val YANDEX_URL_FORMAT = "https://yandex.com/images/search?url=%s&%s"
/**
 * Builds the URL only from the first block and ignores the rest; an empty blocks list gives an
 * empty url.
 */
fun YandexSearchResponse.toSearchUrl() = SearchEntity(
    url = if (this.blocks.isEmpty()) {""}
    else {
        String.format(
            YANDEX_URL_FORMAT,
            this.blocks[0].params.originalImageUrl,
            this.blocks[0].params.url
        )
    })
