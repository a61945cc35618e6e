/*
 * When the animation ends, writes oldGold plus changeGold, added and formatted by DecimalMath and
 * followed by suffix, into the text view.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.TextView

import unnamed.DecimalMath

class TextFadeEndListener(private val oldGold: String, private val changeGold: String, private val textView: TextView?, private val suffix: String) : AnimatorListenerAdapter(){
    @SuppressLint("")
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // If oldGold is empty, the text view is left unchanged.
        if(!TextUtils.isEmpty(oldGold)){
            val newGold = DecimalMath.addAndFormat(oldGold, changeGold)
            textView?.text = newGold + suffix
        }
    }
}
