/*
 * Routes user-info API results into the view model: successes update the user state, errors become
 * text sent on the error stream, and any other result is ignored.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import com.talvanor.uptoddapp.host.domain.model.community.user.UserInfoRequestBody
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.FlowCollector

class UserInformationCollector(
    var viewModel: CommunityProfileViewModel
) : FlowCollector<ApiResponseWrapper<*>> {
    override suspend fun emit(value: ApiResponseWrapper<*>) {
        when (value) {
            is ApiResponseWrapper.Success -> {
                // The cast requires success data to be a UserInfoRequestBody; any other type
                // throws ClassCastException.
                viewModel._userResponse.value = value.data as UserInfoRequestBody
            }
            is ApiResponseWrapper.Error -> {
                val errorReseponse = getErrorText(value.data, value.exception)
                viewModel._errorRes.emit(errorReseponse)
            }
            else -> {
            }
        }
    }
}
