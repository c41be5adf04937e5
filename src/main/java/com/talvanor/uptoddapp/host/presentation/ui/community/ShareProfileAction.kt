/*
 * Wraps ShareFeatureViewModel's community-profile share as a no-argument callback, reading the
 * profile at call time.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context

import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.community.user.UserInfoRequestBody
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ShareFeatureViewModel

/**
 * Shares the shown community profile.
 */
class ShareProfileAction(
    private val shareFeatureViewModel: ShareFeatureViewModel,
    private val context: Context,
    private val profileInfoState: State<UserInfoRequestBody?>
) : () -> Unit {
    override fun invoke() {
        // The state is read when invoked, not when built; an unloaded profile shares with an empty
        // id.
        shareFeatureViewModel.shareCommunityProfile(
            profileInfoState.value?.data?.id ?: "",
            context
        )
    }
}
