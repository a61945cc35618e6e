package com.syvetor.drama.play

object UnlockSkitAdClosedCallback : Function1<Boolean, Unit> {
    // Nothing to do when the ad is closed.
    override fun invoke(boolean: Boolean) {}
}
