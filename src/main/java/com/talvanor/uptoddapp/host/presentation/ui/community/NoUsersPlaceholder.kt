/*
 * Shows the empty state of a users list: a bold "No users found" label pinned to the top-start of
 * the enclosing box, then a divider. It also starts the suggested-expert request through the view
 * model when the loading flag is still null, so only a null flag triggers the call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFollowingAndFollowerViewModel

class NoUsersPlaceholder (
    private val boxScope: BoxScope,
    private val viewModel: CommunityFollowingAndFollowerViewModel,
    private val isLoadingSuggestedExpert: State<Boolean?>
) {

    @Composable
    operator fun LazyItemScope.invoke() {

        Text(
            text = "No users found",
            modifier = with(boxScope) { Modifier.align(Alignment.TopStart) },
            style = TextStyle(
                color = textFieldBorderColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = boldDmSans
            )
        )

        horizontalLine(0, 0, 0, 16)

        // Suggested experts have not been requested yet
        if (isLoadingSuggestedExpert.value == null) {
            // This runs during composition, not inside an effect, so it is called again on each
            // recomposition until the flag becomes non-null.
            viewModel.communityFeaturesApi()
        }
    }

}
