/*
 * Lazy-list item body that draws the community profile header followed by a horizontal divider. It
 * builds fresh ProfilePic callback objects from the held navigation controller, view models,
 * context and profile state each time it runs. It passes ProfileCommunityFeatureExpertContent as
 * the feature slot, so the expert section recomposes on its own from the shared
 * featureExpertResponse state. The LazyItemScope receiver is not used.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.community.user.UserInfoRequestBody
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ShareFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.ProfilePicScreen
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityProfileViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

internal class ProfileCommunityItemContent(
    private val profileInfo: State<UserInfoRequestBody?>,
    private val navController: NavController,
    private val shareFeatureViewModel: ShareFeatureViewModel,
    private val context: Context,
    private val communityProfileViewModel: CommunityProfileViewModel,
    private val commentViewModel: CommentViewModel,
    private val featureExpertResponse: State<ApiResponseWrapper<*>?>
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        index: Int
    ) {
        // The body is skipped when the masked bits of the third argument equal 0x10 and the
        // composer is skipping; otherwise everything below runs.
        if ((index and 0x00000051) == 0x00000010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1646265363,
                    index,
                    -0x00000001,
                    "com.talvanor.uptoddapp.host.presentation.ui.community.ProfileCommunity.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProfileCommunity.kt:221)"
                )
            }
            // Precondition: profileCommunityLambda4 must return a non-null value here, since the
            // `!!` throws a NullPointerException when profile info is absent. The feature slot's
            // composableLambda uses key -2065165843, the same key its block passes to
            // traceEventStart.
            ProfilePicScreen(
                userInfo = profileCommunityLambda4(profileInfo)!!,
                onNavigation = ProfilePicNavigation(navController, profileInfo),
                onShareLink = ProfilePicShare(shareFeatureViewModel, context, profileInfo),
                onContext = ProfilePicContextAction(context),
                onNavigationIcon = ProfilePicNavigationAction(navController, profileInfo),
                onFeatureNavigation = ProfilePicFeatureAction(
                    communityProfileViewModel,
                    commentViewModel,
                    featureExpertResponse,
                    profileInfo
                ),
                featureSlot = composableLambda(
                    composer = composer,
                    key = -2065165843,
                    tracked = true,
                    block = ProfileCommunityFeatureExpertContent(
                        featureExpertResponse,
                        navController,
                        commentViewModel
                    )
                ),
                composer = composer,
                stability = UserInfoRequestBody.`$stable` or 0x180000
            )
            // The divider is emitted after ProfilePicScreen, so it sits below the profile header
            // in the item.
            horizontalLine(0, 0, 0, 16, composer = composer, stability = 3510)
            // This closes the trace opened above only when tracing is still in progress, matching
            // the guarded start.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
