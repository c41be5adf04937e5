/*
 * Sends updated baby information through uploadBabyInformation and returns the Retrofit response.
 * babyId must be non-null, since !! throws NullPointerException otherwise.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel

import com.talvanor.uptoddapp.host.domain.model.account.baby.create.UpdateBabyInformationRequest
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.response.DeliveryOrderResponse

import retrofit2.Response

private suspend fun AccountViewModel.uploadBabyUser(
    request: UpdateBabyInformationRequest,
    babyId: String?
): Response<DeliveryOrderResponse> {
    return uploadBabyInformation(request, babyId!!)
}
