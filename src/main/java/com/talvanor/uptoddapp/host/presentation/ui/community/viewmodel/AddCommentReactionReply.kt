/*
 * Passes the comment and flag unchanged to addCommentReaction, doing no other work.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment

fun CommentViewModel.addCommentReactionReply(comments: FirstComment, flg: Boolean){
    addCommentReaction(comments, flg)
}
