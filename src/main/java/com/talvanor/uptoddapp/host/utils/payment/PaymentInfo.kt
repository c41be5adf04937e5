/*
 * Payment result callbacks with empty default bodies, so implementers override only what they
 * need.
 */
package com.talvanor.uptoddapp.host.utils.payment

import com.razorpay.PaymentData

interface PaymentInfo {

    fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?){

    }
    fun onPaymentError(errorCode: Int, description: String?, paymentData: PaymentData?){

    }

}
