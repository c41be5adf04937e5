/*
 * Maps an index in the paged follower list to that follower's id.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.paging.compose.LazyPagingItems

import com.talvanor.uptoddapp.host.domain.model.community.followingandfollower.Follower

class FollowerIdAt (
    private val items: LazyPagingItems<Follower>
) : (Int) -> String {
    override fun invoke(index: Int): String {
        // Indexing LazyPagingItems can trigger a page load; an unloaded placeholder or a null id
        // gives an empty string.
        return items[index]?.id.orEmpty()
    }
}
