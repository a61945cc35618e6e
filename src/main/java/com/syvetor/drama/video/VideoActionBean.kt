/*
 * Mutable record of video and question ids and sources, play order and an optional ad flag.
 */
package com.syvetor.drama.video

import androidx.annotation.Keep

@Keep
data class VideoActionBean(
    var videoSource: String,
    var videoId: String,
    var questionSource: String,
    var questionId: String,
    var videoOrder: Long,
    var hasAd: Boolean?
)
