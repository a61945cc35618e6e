package com.syvetor.drama.model

/** A user comment shown on the member purchase page B. */
data class InnerBuyCommentBean(
    val headResId: Int,
    val name: String,
    val comment: String,
    val time: String
)
