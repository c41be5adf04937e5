/*
 * Holds the state of a community post's comment screen in StateFlows and SharedFlows, and turns
 * user actions into repository calls launched in viewModelScope. Top-level comments and replies
 * are kept in two plain lists that are updated optimistically: a local item is written first, then
 * the repository result either patches it or removes it. Ids of deleted comments and posts build
 * up in lists the UI can observe, and emptyCommentsList and emptyReply reset that state. Paging,
 * id loading, edits and reply deletion go to helper objects that are handed this view model, and
 * these helpers can see its internal flows.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.commuity.CommentFeedRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.toInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CommentViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Every network call goes through this repository; it is internal so the helper objects
     * sharing this view model can use it too.
     */
    internal val commentRepo = CommentFeedRepository(application, ApiService.talvanorCommunityApi())
    /**
     * Paged top-level comments; internal so package helpers can publish pages into it, while the
     * UI reads commentListResponse.
     */
    internal val _commentListResponse: MutableStateFlow<PagingData<FirstComment>> =
        MutableStateFlow(PagingData.empty())
    /**
     * The comment whose reply thread is open; null means no thread is open.
     */
    private val _commentResponse: MutableStateFlow<FirstComment?> = MutableStateFlow(null)

    internal val _commentReplyResponse = MutableStateFlow<PagingData<FirstComment>>(PagingData.empty())
    /**
     * Each change assigns a new list, because a StateFlow only emits when the new value is not
     * equal to the old one, and a list mutated in place would still equal itself.
     */
    internal val _commentDeletedId = MutableStateFlow<List<String>>(listOf())
    val commentDeletedId = _commentDeletedId.asStateFlow()

    private val _deletedPost = MutableStateFlow<List<String>>(listOf())
    val deletedPost = _deletedPost.asStateFlow()

    /**
     * With the default settings there is no replay or buffer, so a poll result emitted while
     * nobody is collecting is dropped.
     */
    internal val _viewPollResult = MutableSharedFlow<ApiResponseWrapper<*>>()
    val viewPollResult: SharedFlow<ApiResponseWrapper<*>> = _viewPollResult

    val commentListResponse = _commentListResponse.asStateFlow()
    val commentResponse = _commentResponse.asStateFlow()
    val commentReplyResponse = _commentReplyResponse.asStateFlow()

    /**
     * The top-level comments held locally, including optimistic entries that are not yet confirmed
     * by the server.
     */
    internal val _commentEvent: MutableStateFlow<List<FirstComment>> = MutableStateFlow(listOf())
    val commentEvent: StateFlow<List<FirstComment>> = _commentEvent

    internal val _commentReplyEvent: MutableStateFlow<List<FirstComment>> = MutableStateFlow(listOf())
    val commentReplyEvent: StateFlow<List<FirstComment>> = _commentReplyEvent

    /**
     * Emitting null closes the current reply thread; emptyReply does this.
     */
    fun updateReply(firstComment: FirstComment?) {
        viewModelScope.launch {
            _commentResponse.emit(firstComment)
        }
    }

    /**
     * The async block is awaited at once, so execute simply runs in sequence inside this launch.
     */
    fun getRepliesCommentApis(postID: String, commentID: String) {
        viewModelScope.launch {
            async {
                ReplyPagingCoroutine(this@CommentViewModel, postID, commentID).execute()
            }.await()
        }
    }

    /**
     * The launched coroutine's own scope is handed to execute.
     */
    fun getCommentIDs(postID: String) {
        viewModelScope.launch {
            LoadCommentIdsCoroutine(postID, this@CommentViewModel).execute(this)
        }
    }


    /**
     * flg picks like or unlike; the result is not used.
     */
    fun doLikeUnlike(post: String,flg:Boolean) {
        viewModelScope.launch {
            commentRepo.doLikeUnlike(post,flg)
        }
    }

    fun followOrUnFollow(userID: String,flg:Boolean) {
        viewModelScope.launch {
            async {
                commentRepo.followOrUnFollow(userID,flg)
            }.await()
        }
    }






    fun addComment(postID: String, comment: String, isAnonymous: Boolean) {
        viewModelScope.launch {
            var placeholder: FirstComment? = null
            try {
                // Optimistic insert: the comment is shown at once with placeholder values, and a
                // failed request (no id back) or any exception takes the placeholder out of the
                // list.
                val list = mutableListOf<FirstComment>()
                list.addAll(_commentEvent.value)
                // Shown right away; the id is replaced once the server returns the real one
                val comments = FirstComment(
                    comment,
                    "now",
                    false,
                    (list.lastIndex + 1).toString(),
                    postID,
                    "",
                    null,
                    "",
                    0,
                    commentRepo.getUserID(),
                    commentRepo.getUserName(),
                    null,
                    isAnonymous.toInt(),
                    null
                )
                // The temporary id is the index the item takes: with 3 comments already shown it
                // is "3".
                list.add(comments)
                // Kept outside the try block so that both failure paths can remove this exact
                // object by identity.
                placeholder = comments
                _commentEvent.value = list
                // The request runs on Dispatchers.IO, and this coroutine suspends at await until
                // it finishes.
                val response = async(Dispatchers.IO) {
                    commentRepo.addComment(postID, comment, isAnonymous)
                }
                val commentId = response.await()

                // A non-null id is the only sign of success.
                if (commentId != null) {
                    val newList = mutableListOf<FirstComment>()
                    newList.addAll(_commentEvent.value)
                    val ncomments = comments.copy(
                        id = response.await(),
                    )
                    // The last element is swapped for the copy that carries the server id, so this
                    // relies on nothing being appended after the placeholder while the request
                    // ran.
                    newList.removeAt(newList.lastIndex)
                    newList.add(ncomments)
                    _commentEvent.value = newList
                } else {
                    // Identity filtering removes only the placeholder and leaves any comment with
                    // equal fields in place.
                    _commentEvent.value = _commentEvent.value.filterNot { it === placeholder }
                }
            } catch (_: Exception) {
                _commentEvent.value = _commentEvent.value.filterNot { it === placeholder }

            }
        }
    }

    /**
     * Follows the same optimistic steps as addComment, but on the reply list; the placeholder
     * stores postID, while commentID goes only to the request.
     */
    fun replyComment(postID: String, commentID: String, comment: String, isAnonymous: Boolean) {
        viewModelScope.launch {
            var placeholder: FirstComment? = null
            try {
                val list = mutableListOf<FirstComment>()
                list.addAll(_commentReplyEvent.value)
                // Shown right away; the id is replaced once the server returns the real one
                val comments = FirstComment(
                    comment,
                    "now",
                    false,
                    (list.lastIndex + 1).toString(),
                    postID,
                    "",
                    null,
                    "",
                    0,
                    commentRepo.getUserID(),
                    commentRepo.getUserName(),
                    null,
                    isAnonymous.toInt(),
                    null
                )
                list.add(comments)
                placeholder = comments
                _commentReplyEvent.value = list
                val response = async(Dispatchers.IO) {
                    commentRepo.replyComment(postID, commentID, comment, isAnonymous)
                }
                val commentId = response.await()

                if (commentId != null) {
                    val newList = mutableListOf<FirstComment>()
                    newList.addAll(_commentReplyEvent.value)
                    val ncomments = comments.copy(
                        id = response.await(),
                    )
                    newList.removeAt(newList.lastIndex)
                    newList.add(ncomments)
                    _commentReplyEvent.value = newList
                } else {
                    _commentReplyEvent.value = _commentReplyEvent.value.filterNot { it === placeholder }
                }
            } catch (_: Exception) {
                _commentReplyEvent.value = _commentReplyEvent.value.filterNot { it === placeholder }

            }
        }
    }


    /**
     * Clears the local comments and deleted ids; the paged flow and the reply state are left as
     * they are.
     */
    fun emptyCommentsList() {
        _commentEvent.value = listOf()
        _commentDeletedId.value = listOf()
    }

    /**
     * Takes the ids of the replies now shown out of the deleted ids, then clears the replies and
     * the open comment. Example: deleted ids ["a","r1"] with replies r1 and r2 leave ["a"]; remove
     * drops one occurrence per reply.
     */
    fun emptyReply() {
        val list = mutableListOf<String>()
        list.addAll(_commentDeletedId.value)
        _commentReplyEvent.value.forEach {
            list.remove(it.id)
        }
        _commentDeletedId.value = list
        _commentReplyEvent.value = listOf()
        updateReply(null)
    }


    /**
     * A null id is sent as an empty string.
     */
    fun addCommentReaction(comment: FirstComment, flg :Boolean) {
        viewModelScope.launch {
            commentRepo.addCommentReaction(comment.id ?: "",flg)
        }
    }

    fun getUserID(): String = commentRepo.getUserID()


    fun isAdmin(userID: String): Boolean {
        return commentRepo.isAdmin(userID)
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }


    /**
     * The edit is delegated to EditCommentAction, which is invoked with the launched scope.
     */
    fun editComment(chat: String, commentID: String, isAnonymous: Boolean) {
        viewModelScope.launch {
            EditCommentAction(this@CommentViewModel, isAnonymous, chat, commentID)(this)
        }
    }


    /**
     * The same as editComment, but for replies, through EditReplyCommentAction.
     */
    fun editReplyComment(chat: String, commentID: String, isAnonymous: Boolean) {
        viewModelScope.launch {
            EditReplyCommentAction(this@CommentViewModel, isAnonymous, chat, commentID)(this)
        }
    }

    /**
     * The id is marked as deleted before the request, so observers hide it at once; nothing here
     * removes it again, whatever the repository call does.
     */
    fun deleteComment(commentID: String) {
        viewModelScope.launch {
            val list = mutableListOf<String>()
            list.addAll(_commentDeletedId.value)
            list.add(commentID)
            _commentDeletedId.value = list
            async{
                commentRepo.deleteComment(commentID)
            }.await()
        }
    }

    /**
     * The post id is recorded first, and isDelete runs only after the repository call returns
     * without throwing.
     */
    fun deletePost(postID: String, isDelete: () -> Unit){
        viewModelScope.launch {
            val list = mutableListOf<String>()
            list.addAll(_deletedPost.value)
            list.add(postID)
            _deletedPost.value = list
            async{
                commentRepo.deletePost(postID)
            }.await()
            isDelete()
        }
    }



    /**
     * disMiss runs only after reportPost returns normally.
     */
    fun reportPost(postID: String, disMiss: () -> Unit) {
        viewModelScope.launch {
            commentRepo.reportPost(postID)
            disMiss()
        }
    }

    /**
     * Each call starts a new collector that forwards every wrapper from the repository flow to
     * viewPollResult.
     */
    fun viewPollResult(pollId: String) {
        viewModelScope.launch {
            val postFlow = commentRepo.viewPollResult(pollId)
            postFlow.collect {
                _viewPollResult.emit(it)
            }
        }
    }

    /**
     * submited runs only if submitPoll returns without throwing.
     */
    fun submitPoll(pollId: String, answerId: String, submited: () -> Unit) {
       viewModelScope.launch {
           commentRepo.submitPoll(pollId,answerId)
           submited()
       }
    }

    /**
     * This calls the overload that takes a CoroutineScope, so it is not recursion.
     */
    fun deleteLocalComments(commentId: String) {
        viewModelScope.launch {
            deleteLocalComments(this, commentId)
        }
    }

    /**
     * Reply deletion is delegated to DeleteReplyAction with the launched scope.
     */
    fun deleteReply(commentId: String) {
        viewModelScope.launch {
            DeleteReplyAction(this@CommentViewModel, commentId)(this)
        }
    }

    /**
     * The toggle shows at once at index. A null reactionCount counts as 0, so a count of 4 becomes
     * 5 when flg is true and 3 when it is false. An index outside the list makes the set call
     * throw IndexOutOfBoundsException.
     */
    fun addCommentReactionDmmy(comments: FirstComment, flg: Boolean, index: Int) {
        viewModelScope.launch {
            val list  = mutableListOf<FirstComment>()
            list.addAll(_commentEvent.value)
            list[index] = comments.copy(
                hasReacted = flg,
                reactionCount = (comments.reactionCount ?: 0) + if (flg) 1 else -1
            )
            _commentEvent.value = list
            async(Dispatchers.IO){
                commentRepo.addCommentReaction(comments.id ?: "",flg)
            }.await()
        }
    }

    /**
     * The same optimistic toggle, applied to the reply list.
     */
    fun addCommentReactionReply(comments: FirstComment, flg: Boolean, index: Int) {
        viewModelScope.launch {
            val list  = mutableListOf<FirstComment>()
            list.addAll(_commentReplyEvent.value)
            list[index] = comments.copy(
                hasReacted = flg,
                reactionCount = (comments.reactionCount ?: 0) + if (flg) 1 else -1
            )
            _commentReplyEvent.value = list
            async(Dispatchers.IO){
                commentRepo.addCommentReaction(comments.id ?: "",flg)
            }.await()
        }
    }

}
