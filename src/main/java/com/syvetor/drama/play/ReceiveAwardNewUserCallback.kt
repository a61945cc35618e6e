/*
 * A stateless singleton, so every caller can share the one instance.
 */
package com.syvetor.drama.play

/**
 * 领取新用户奖励的回调,忽略返回的信息
 */
object ReceiveAwardNewUserCallback : (String) -> Unit {

    override fun invoke(s: String) {
    }

}
