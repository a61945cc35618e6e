/*
 * Turns popup data into a comparison load request and shows its result through ACompareLoadCenter,
 * with a DramaAdCallback as the listener. The withdrawGuideTest code decides how firstAdMinEcpm is
 * formatted: codes 1002 and 1107 pass 1 to PriceFormatter.format, and code 1004 passes 0. Any
 * other code leaves the values map empty. The request gets its values, the view's activity and the
 * listener before showResult is called.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaModels
import unnamed.PriceFormatter
import unnamed.StringDecoder

internal class ShowDramaPopupCallback(val view: NewUserTipView, val withdrawGuideTest: Int) :
    Function1<DramaModels.PopupInfo?, Unit> {

    override fun invoke(popupInfo: DramaModels.PopupInfo?) {
        val request = ACompareLoadCenter.LoadRequest()
        val values = mutableMapOf<String, ACompareLoadCenter.LoadRequest.CompareValue>()
        when {
            UserUtil.isCode1002(withdrawGuideTest) || UserUtil.isCode1107(withdrawGuideTest) -> {
                values[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                    ACompareLoadCenter.LoadRequest.CompareValue().apply { value = 1.0 }
                values[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                    ACompareLoadCenter.LoadRequest.CompareValue().apply {
                        value = PriceFormatter.format(popupInfo?.firstAdMinEcpm, 1).toDouble()
                    }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(
                    PriceFormatter.format(
                        popupInfo?.firstAdMinEcpm, 1
                    )
                ).toString()
            }
            UserUtil.isCode1004(withdrawGuideTest) -> {
                values[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                    ACompareLoadCenter.LoadRequest.CompareValue().apply { value = 1.0 }
                values[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                    ACompareLoadCenter.LoadRequest.CompareValue().apply {
                        value = PriceFormatter.format(popupInfo?.firstAdMinEcpm, 0).toDouble()
                    }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(
                    PriceFormatter.format(
                        popupInfo?.firstAdMinEcpm, 0
                    )
                ).toString()
            }
        }
        // This is assigned even when no branch matched, so in that case the request carries an
        // empty map.
        request.values = values
        request.activity = view.getActivity()
        request.listener = DramaAdCallback(view, request)
        ACompareLoadCenter.get().showResult(request)
    }
}
