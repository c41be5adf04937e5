package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.community.user.UserInfoRequestBody

/**
 * Draws the profile header as a list item, with padding on the start, top and end edges but none
 * at the bottom.
 */
class ProfileItemContent(
    private val profileInfo: State<UserInfoRequestBody?>,
    private val navigation: NavController?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // Both click handlers share this controller, so a null controller turns both clicks
            // into no-ops while the header still draws.
            ProfileInformationQnA(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp
                ),
                model = profileInfo.value,
                profileClick = OpenProfileAction(profileInfo, navigation),
                createPost = CreatePostAction(navigation)
            )
        }
    }
}
