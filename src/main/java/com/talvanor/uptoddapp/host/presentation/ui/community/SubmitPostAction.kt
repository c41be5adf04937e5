/*
 * Submit callback that sends the current text, the media lists, the query and the secret flag to
 * the view model's createPost. It does nothing while a post is loading or when there is neither
 * valid text nor any media.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityProfileViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

class SubmitPostAction(
    private val viewModel: CommunityProfileViewModel,
    private val addImageUrl: SnapshotStateList<Uri>,
    private val addVideoUrl: SnapshotStateList<Uri>,
    private val context: Context,
    private val query: String,
    private val isLoading: MutableState<Boolean>,
    private val text: MutableState<String>,
    private val isSecretly: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Returning early while loading keeps repeated taps from starting a second createPost
        // before the first one reports back.
        if (isLoading.value) {
            return
        }
        // A post is sent if the text passes, or if at least one image or video is attached. This
        // matches the condition that colours the plain ShareButtonLabel blue.
        if (!checkUserInput(text.value) || addImageUrl.isNotEmpty() || addVideoUrl.isNotEmpty()) {
            viewModel.createPost(
                text.value,
                addImageUrl,
                addVideoUrl,
                context,
                query,
                isSecretly.value
            )
        }
    }
}
