package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

/**
 * When a watched episode pays the new-user red pocket: the groups that see the per-episode money on the player
 * (codes 1, 2 and 3, the ones the player fragments give the second bottom bar) are paid the per-episode balance.
 */
class DramaRewardMode private constructor() {

    /**
     * True only for codes 1, 2 and 3. Any other code is not paid per episode.
     */
    fun isRewardMode(code: Int): Boolean =
        UserUtil.isCode1(code) || UserUtil.isCode2(code) || UserUtil.isCode3(code)

    fun queryBalance(callback: (Double) -> Unit) {
        DataCenter.getInstance().getEpisodeBalance(callback)
    }

    companion object {
        /**
         * Created eagerly when the class loads, so every getInstance call returns this one object.
         */
        private val instance = DramaRewardMode()

        @JvmStatic
        fun getInstance(): DramaRewardMode = instance
    }
}
