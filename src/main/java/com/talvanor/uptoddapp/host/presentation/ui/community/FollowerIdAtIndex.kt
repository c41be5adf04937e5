/*
 * Turns a paged follower list into an index-to-id function. An item that is not loaded, or a null
 * id, gives an empty string.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.paging.compose.LazyPagingItems
import com.talvanor.uptoddapp.host.domain.model.community.followingandfollower.Follower

private class FollowerIdAtIndex(
    private val followerListResponse: LazyPagingItems<Follower>
): (Int) -> String {
    override fun invoke(index: Int): String {
        return followerListResponse[index]?.id ?: ""
    }
}
