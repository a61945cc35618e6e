/*
 * Returns the gz_dp_64 dimension resource as a Float on each call.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

import unnamed.DimensionUtils

object Dp64Provider : () -> Float {
    override fun invoke(): Float {
        return DimensionUtils.getDimension2(R.dimen.gz_dp_64)
    }

}
