/*
 * Caches and serves new-user experiment answers from DataCenter: whether the new-user red pocket
 * applies, the numeric test group, and whether the user is new. Each query method first checks its
 * cached field. On a miss it asks DataCenter, stores the answer and passes it to the caller's
 * callback, so the callback may run at once or only when DataCenter answers. needShowNewUserGuide
 * also asks OperateModeUtil for a mode and maps the group to a guide status, which it keeps in
 * guideStatus. The isCode and isUnlock helpers are plain equality tests on group numbers that
 * callers use to pick a variant.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder

object UserUtil {
    /**
     * Set only from the first red-pocket answer and never overwritten afterwards. Null means no
     * answer has arrived yet.
     */
    var newUserRedPocket: Boolean? = null
    /**
     * Null until DataCenter's first isNewUser answer. After that, isNewUser serves it without a
     * new request.
     */
    var newUser: Boolean? = null
    val TAG = StringDecoder.decode(
        byteArrayOf(
            -51,
            66,
            -2,
            38,
            -70,
            96,
            -88,
            -108,
            -101,
            -58,
            39,
            -35,
            38,
            79,
            -118,
            49,
            -26,
            50,
            -28,
            111,
            17,
            -50,
            -110,
            -17,
            -62,
            -13
        ),
        byteArrayOf(
            -86,
            35,
            -115,
            85,
            -43,
            18,
            -34,
            -28,
            -6,
            -88,
            118,
            18,
            86,
            47,
            -21,
            88,
            -102,
            94,
            -79,
            -12,
            107,
            -19,
            -3,
            -116,
            -87,
            -65
        )
    )
    /**
     * -1 means no group is known yet, and every red-pocket answer overwrites it.
     * needShowNewUserRedPocket reuses it only when it is above 0, while isWithdrawGuideTestGroup
     * reuses any value other than -1, so a group of 0 is reused by the latter but re-queried by
     * the former.
     */
    private var testGroup = -1

    /**
     * Holds the last status computed by needShowNewUserGuide, 2 or 3 after a mode 4 or mode 5
     * answer. The mode-0 branch and the guideShown shortcut leave it unchanged.
     */
    var guideStatus = 0
    /**
     * When true, needShowNewUserGuide answers (false, 3) at once without asking OperateModeUtil or
     * DataCenter. Nothing in this object sets it.
     */
    var guideShown: Boolean = false

    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        // Both caches must be filled, so a first-time caller, or one whose group is 0 or below,
        // falls through to DataCenter.
        if (newUserRedPocket != null && testGroup > 0) {
            callback(newUserRedPocket!!, testGroup)
            return
        }
        DataCenter.getInstance().needShowNewUserRedPocket { isNewUserOpenRedPocket, group ->
            if (newUserRedPocket == null) {
                newUserRedPocket = isNewUserOpenRedPocket
            }
            testGroup = group
            callback(isNewUserOpenRedPocket, group)
        }
    }

    /**
     * 0 : 没有新人引导
     * 2 ：展示新人引导
     * 3 ：不展示新人引导
     */
    fun needShowNewUserGuide(callback: (Boolean, Int) -> Unit) {
        if (guideShown) {
            callback(false, 3)
            return
        }
        // The operate mode decides the rule. Mode 4 maps each group to a status, mode 5 looks only
        // at the flag, and any other mode means no guide (code 0).
        OperateModeUtil.getInstance()
            .getOperateMode {
                when (it) {
                    4 -> {
                        val guideStatusLog = StringBuilder()
                            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .append(newUserRedPocket)
                            .append(stringGuideStatus(guideStatus))
                            .toString()
                        // Always queries DataCenter, even when both caches are filled, so
                        // guideStatus reflects the latest group.
                        DataCenter.getInstance()
                            .needShowNewUserRedPocket { isNewUserOpenRedPocket, group ->
                                if (newUserRedPocket == null) {
                                    newUserRedPocket = isNewUserOpenRedPocket
                                }
                                testGroup = group
                                // Of the groups tested, only 1, 5, 6 and 7 get status 3, and every
                                // other group, including unlisted ones, gets 2. For example, flag
                                // true with group 9 gives status 2.
                                if (isNewUserOpenRedPocket) {
                                    if (isCode1(group)) {
                                        guideStatus = 3
                                    } else if (isCode4(group)) {
                                        guideStatus = 2
                                    } else if (isCode9(group)) {
                                        guideStatus = 2
                                    } else if (isCode13(group)) {
                                        guideStatus = 2
                                    } else if (isCode11(group)) {
                                        guideStatus = 2
                                    } else if (isCode12(group)) {
                                        guideStatus = 2
                                    } else if (isCode10(group)) {
                                        guideStatus = 2
                                    } else if (isCode14(group)) {
                                        guideStatus = 2
                                    } else if (isCode5(group) || isCode6(group) || isCode7(group)) {
                                        guideStatus = 3
                                    } else if (isCode8(group)) {
                                        guideStatus = 2
                                    } else {
                                        guideStatus = 2
                                    }
                                } else {
                                    // A user without the red pocket never gets the guide, whatever
                                    // the group.
                                    guideStatus = 3
                                }
                                // True only when the red pocket applies and the status is 2. For
                                // example, flag true with group 6 gives status 3 and property
                                // false.
                                val property =
                                    if (isNewUserOpenRedPocket && guideStatus != 3) true else false
                                val guideStatusLog = StringBuilder()
                                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    .append(property)
                                    .append(stringGuideStatus(guideStatus))
                                    .toString()
                                callback(property, guideStatus)
                            }
                    }

                    5 -> {
                        val guideStatusLog = StringBuilder()
                            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .append(newUserRedPocket)
                            .append(stringGuideStatus(guideStatus))
                            .toString()
                        DataCenter.getInstance()
                            .needShowNewUserRedPocket { isNewUserOpenRedPocket, group ->
                                if (newUserRedPocket == null) {
                                    newUserRedPocket = isNewUserOpenRedPocket
                                }
                                testGroup = group
                                // In mode 5 the group is ignored: the flag alone picks status 2 or
                                // 3, and the raw flag is passed as the first argument.
                                if (isNewUserOpenRedPocket) {
                                    guideStatus = 2
                                } else {
                                    guideStatus = 3
                                }
                                callback(isNewUserOpenRedPocket, guideStatus)
                            }
                    }

                    else -> {
                        // guideStatus keeps whatever value it had before.
                        callback(false, 0)
                    }
                }
            }
        return
    }

    fun isWithdrawGuideTestGroup(callback: (Boolean) -> Unit) {
        // Any cached group other than -1 is reused, and newUserRedPocket is not refreshed.
        if (testGroup != -1) {
            // True exactly for groups 1 to 4. For example, group 4 gives true and group 5 gives
            // false.
            callback(
                isCode1(testGroup) || isCode2(testGroup) || isCode3(testGroup) || isCode4(
                    testGroup
                )
            )
            return
        }
        // The miss path stores the group but leaves newUserRedPocket untouched, unlike the other
        // DataCenter callbacks in this object.
        DataCenter.getInstance().
        needShowNewUserRedPocket { isNewUserOpenRedPocket, group ->
            testGroup = group
            callback(
                isCode1(testGroup) || isCode2(testGroup) || isCode3(testGroup) || isCode4(
                    testGroup
                )
            )
        }
    }

    fun isNewUser(callback: (Boolean) -> Unit) {
        // A false answer is cached too, since only null triggers a request. Calls made before the
        // first answer arrives each issue their own request.
        newUser?.let {
            callback(it)
            return
        }
        DataCenter.getInstance().isNewUser { isNewUser ->
            newUser = isNewUser
            callback(isNewUser)
        }
    }

    /**
     * Appends the number to a decoded fixed prefix, building the guide-status strings used in
     * needShowNewUserGuide.
     */
    private fun stringGuideStatus(guideStatus: Int) =
        StringBuilder()
            .append(StringDecoder.decode(
                byteArrayOf(49, -6, -126, -101),
                byteArrayOf(21, -38, 65, 108, -124, -112, -33, -43)
            ))
            .append(guideStatus)
            .toString()

    /**
     * Each isCode helper is a single equality test on the group number, with no range logic.
     */
    fun isCode1(testGroup: Int) = testGroup == 1
    fun isCode2(testGroup: Int) = testGroup == 2
    fun isCode3(testGroup: Int) = testGroup == 3
    fun isCode4(testGroup: Int) = testGroup == 4

    fun isCode5(testGroup: Int) = testGroup == 5

    fun isCode6(testGroup: Int) = testGroup == 6

    fun isCode7(testGroup: Int) = testGroup == 7

    fun isCode8(testGroup: Int) = testGroup == 8

    fun isCode9(testGroup: Int) = testGroup == 9

    fun isCode10(testGroup: Int) = testGroup == 10

    fun isCode11(testGroup: Int) = testGroup == 11

    fun isCode12(testGroup: Int) = testGroup == 12

    fun isCode13(testGroup: Int) = testGroup == 13

    fun isCode14(testGroup: Int) = testGroup == 14



    /**
     * No method in this object tests these four-digit codes directly; only the named aliases below
     * use some of them.
     */
    fun isCode1001(testGroup: Int) = testGroup == 1001
    fun isCode1002(testGroup: Int) = testGroup == 1002
    fun isCode1003(testGroup: Int) = testGroup == 1003
    fun isCode1004(testGroup: Int) = testGroup == 1004
    fun isCode1005(testGroup: Int) = testGroup == 1005
    fun isCode1101(testGroup: Int) = testGroup == 1101
    fun isCode1102(testGroup: Int) = testGroup == 1102
    fun isCode1103(testGroup: Int) = testGroup == 1103
    fun isCode1104(testGroup: Int) = testGroup == 1104
    fun isCode1105(testGroup: Int) = testGroup == 1105
    fun isCode1106(testGroup: Int) = testGroup == 1106
    fun isCode1107(testGroup: Int) = testGroup == 1107

    fun isCode2001(testGroup: Int) = testGroup == 2001

    /** Hands the new-user red pocket's test group code to [callback]. */
    fun getNewUserRedPocketCallback(callback: (Int) -> Unit) {
        // Goes through the cached path, so a group that is already known and above 0 is returned
        // without a request. The flag is dropped.
        needShowNewUserRedPocket { _, group -> callback(group) }
    }

    /** The group whose first-drama guide waits until the main page allows it (checkShowGuide), as code 8 does. */
    fun isDelayGuideUser(testGroup: Int) = isCode8(testGroup)

    /** The group that receives the new-user award by itself, as code 1004 does on the auto button. */
    fun isAutoReceiveUser(testGroup: Int) = isCode1004(testGroup)

    /** The group that skips the award ad and counts as success, as code 1105 does in the ad loading view. */
    fun isSkipAdUser(testGroup: Int) = isCode1105(testGroup)

    /** The unlock-1 guide-5 group shown the second unlock dialog, as code 1102 is in UnlockDramaCallback (guide test 5). */
    fun isUnlock1Guide5Dialog2Group(testGroup: Int) = isCode1102(testGroup)

    /** The unlock-1 guide-5 group shown the third unlock dialog, as code 1104 is in UnlockDramaCallback (guide test 5). */
    fun isUnlock1Guide5Dialog3Group(testGroup: Int) = isCode1104(testGroup)

    /** The unlock-1 guide-6 groups, codes 1103, 1107 and 1106 as UnlockGuideRequestCallback (guide test 6) checks them. */
    fun isUnlock1Guide6PrimaryGroup(testGroup: Int) = isCode1103(testGroup)

    fun isUnlock1Guide6SecondaryGroup(testGroup: Int) = isCode1107(testGroup)

    fun isUnlock1Guide6TertiaryGroup(testGroup: Int) = isCode1106(testGroup)

    /**
     * The unlock-4 guide-6 groups: codes 6, 8, 10 and 14, the four that MovieTicketSuccessCallback checks where the
     * unlock-1 side checks the guide-6 codes 1103, 1107 and 1106 (named in that order).
     */
    fun isUnlock4Guide6PrimaryGroup(testGroup: Int) = isCode6(testGroup)

    /**
     * Code 8 also makes isDelayGuideUser true, so a group-8 user counts for both checks.
     */
    fun isUnlock4Guide6SecondaryGroup(testGroup: Int) = isCode8(testGroup)

    fun isUnlock4Guide6TertiaryGroup(testGroup: Int) = isCode10(testGroup)

    fun isUnlock4Guide6QuaternaryGroup(testGroup: Int) = isCode14(testGroup)

    /** The unlock-4 guide-5 groups: the other six unlock-4 codes (5 to 14), in the order UnlockCountCallback names them. */
    fun isUnlock4Guide5PrimaryGroup(testGroup: Int) = isCode5(testGroup)

    /**
     * Codes 5 and 7, together with 6 from the guide-6 set and group 1, are the groups that mode 4
     * of needShowNewUserGuide sends to status 3.
     */
    fun isUnlock4Guide5SecondaryGroup(testGroup: Int) = isCode7(testGroup)

    fun isUnlock4Guide5TertiaryGroup(testGroup: Int) = isCode9(testGroup)

    fun isUnlock4Guide5Dialog3PrimaryGroup(testGroup: Int) = isCode11(testGroup)

    fun isUnlock4Guide5Dialog3SecondaryGroup(testGroup: Int) = isCode12(testGroup)

    /**
     * With this one, every guide-5 and guide-6 code except 5, 6 and 7 gets status 2 in mode 4 when
     * the red pocket applies.
     */
    fun isUnlock4Guide5QuaternaryGroup(testGroup: Int) = isCode13(testGroup)

}
