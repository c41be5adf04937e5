/*
 * Works as a no-argument callback that takes the referral code from the optional response and
 * passes it to the Activity's copyText helper under the label "Refer Coupon".
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import android.app.Activity
import android.content.Context
import com.talvanor.uptoddapp.host.domain.model.referandearn.ReferAndEarnResponse
import com.talvanor.uptoddapp.host.utils.copyText

class CopyReferralCode(
    val context: Context,
    private val referResponse: ReferAndEarnResponse?
) : () -> Unit {
    override fun invoke() {
        (context as Activity?)?.let {
            // When the response, its data or the code is null, toString() yields the text "null",
            // and that text is what gets passed.
            it.copyText("Refer Coupon", referResponse?.data?.referralCode.toString())
        }
    }
}
