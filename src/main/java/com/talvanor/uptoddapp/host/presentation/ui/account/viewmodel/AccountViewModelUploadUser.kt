/*
 * Suspend extension on AccountViewModel that hands a user-detail update to uploadUserInformation
 * and returns its Retrofit response.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel

import com.talvanor.uptoddapp.host.domain.model.onboarding.model.account.update.UserDetailUpdate
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.response.DeliveryOrderResponse

import retrofit2.Response

internal suspend fun AccountViewModel.uploadUser(
    update: UserDetailUpdate?
) : Response<DeliveryOrderResponse> {
    // The !! throws NullPointerException on a null update, so callers must pass a non-null value
    // even though the parameter type allows null.
    return uploadUserInformation(update!!)
}
