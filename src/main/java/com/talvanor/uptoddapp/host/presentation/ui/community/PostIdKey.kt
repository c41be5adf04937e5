/*
 * Key function for a paged post list: the post id at an index, or the empty string for
 * placeholders and posts without an id.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.paging.compose.LazyPagingItems

import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData

class PostIdKey(
    private val post: LazyPagingItems<FeedData>
) : (Int) -> String {
    override operator fun invoke(index: Int): String = post[index]?.id ?: ""
}
