/*
 * Shared singleton error handler for the view-time request.
 */
package com.syvetor.drama.play.csj

import kotlin.jvm.internal.Lambda

/**
 * 失败回调，不做任何处理
 */
object CSJDramaPlayFragmentViewTimeNoopLambda : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p0: String) {
    }
}
