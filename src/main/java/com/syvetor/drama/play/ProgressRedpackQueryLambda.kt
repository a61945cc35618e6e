/*
 * Forwards each invocation to the play presenter's earn-progress red envelope query.
 */
package com.syvetor.drama.play

/**
 * 查询赚钱进度红包
 */
class ProgressRedpackQueryLambda(private val dramaActivity: DramaPlayActivity) :
    Function0<Unit> {
    override fun invoke() {
        (dramaActivity.presenter as DramaPlayPresenter)
            .queryEarnProgressRedEnvelope()
    }

}
