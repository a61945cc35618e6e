/*
 * Picks which unlock dialog to show after a popup-info check, and records the check's outcome in a
 * boolean ref that the caller shares. The check is delegated to
 * CanNotUserMovieTicketCallback.checkWatchVideo. A true result opens dialogs through show2 and a
 * false one through show. Both branches choose dialog 3 or 2 from the cached withdraw-guide code
 * with the same precedence, so the two ladders must change together.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaModels
import unnamed.DramaItem
import unnamed.StringDecoder

class CheckWatchVideoCallback(private val checkWatchVideo: Ref.BooleanRef,private val activity: DramaPlayActivity,private val unLockEpisode: DramaItem.Episode): (DramaModels.PopupInfo?) -> Unit{
    override fun invoke(popupInfo: DramaModels.PopupInfo?) {
        // Read once per call, and the same code drives both ladders below.
        var userGroupCode:Int = DataCenter.getInstance().getCachedWithdrawGuide()
        if(CanNotUserMovieTicketCallback(activity, unLockEpisode).checkWatchVideo(popupInfo)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            checkWatchVideo.element = true
            // Codes in either unlock-4 dialog-3 group, the unlock-1 dialog-3 group or passing
            // isCode2001 get dialog 3; the unlock-1 dialog-2 group and any unmatched code get
            // dialog 2.
            if(UserUtil.isUnlock4Guide5Dialog3PrimaryGroup(userGroupCode) || UserUtil.isUnlock4Guide5Dialog3SecondaryGroup(userGroupCode)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            }else if(UserUtil.isUnlock1Guide5Dialog2Group(userGroupCode)) {
                activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
            }else if(UserUtil.isUnlock1Guide5Dialog3Group(userGroupCode)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            }else if(UserUtil.isCode2001(userGroupCode)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else{
                activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
            }
        } else{
            // Written explicitly so a ref reused across calls never keeps a stale true.
            checkWatchVideo.element = false
            if(UserUtil.isUnlock4Guide5Dialog3PrimaryGroup(userGroupCode) || UserUtil.isUnlock4Guide5Dialog3SecondaryGroup(userGroupCode)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            }else if(UserUtil.isUnlock1Guide5Dialog2Group(userGroupCode)) {
                activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
            }else if(UserUtil.isUnlock1Guide5Dialog3Group(userGroupCode)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            }else if(UserUtil.isCode2001(userGroupCode)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else{
                activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
            }
        }
    }

}
