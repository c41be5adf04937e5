/*
 * Acts on a post's overflow menu choice by asking CommentViewModel to delete or report the post.
 * It shows a toast from the callback passed to the view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.utils.constant.PostOption
import com.talvanor.uptoddapp.host.utils.toastMsg

internal class ViewPostMenuHandler(
    private val feedPost: FeedData,
    private val commentsViewModel: CommentViewModel,
    private val context: Context
) : (String) -> Unit {
    override fun invoke(item: String) {
        // A post with no id is sent to the view model as an empty string.
        val postID = feedPost.id ?: ""
        // Enum valueOf needs the exact constant name and throws IllegalArgumentException for any
        // other string. Options other than DELETE and REPORT do nothing.
        when (PostOption.valueOf(item)) {
            PostOption.DELETE -> {
                // The toast sits in the lambda given to deletePost, so it appears only if the view
                // model calls that lambda.
                commentsViewModel.deletePost(postID) {
                    context.toastMsg("This Post is Deleted")
                }
            }

            PostOption.REPORT -> {
                commentsViewModel.reportPost(postID) {
                    context.toastMsg("This Post is Reported")
                }
            }

            else -> Unit
        }
    }
}
