/*
 * Draws one comment or reply of a post and turns its taps into callbacks, keeping two small pieces
 * of state of its own. The like state and count live in the row, keyed by the comment's id, and
 * change at once on a tap before the new state is passed out, so the row shows the like without
 * waiting for the server. Reply and View replies appear only for a top-level comment outside reply
 * mode, and the Edit and Delete menu only for the signed-in member's own comment.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.compoent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * One comment or reply: who wrote it, its text, a like, and for a comment its reply and
 * "View replies" actions; the writer can edit or delete it from its menu. The actions are, in
 * order: like or unlike (the new state), edit, reply, view the replies, open the writer's profile
 * (user id) and delete. [postId] is the post the comment belongs to, null where the list already
 * knows it.
 */
@Composable
fun CommunityCommentScreen(
    postId: String?,
    comment: FirstComment,
    userID: String,
    isComment: Boolean,
    replyMode: Boolean,
    commentAction1: (Boolean) -> Unit,
    commentAction2: () -> Unit,
    commentAction3: () -> Unit,
    commentAction4: () -> Unit,
    profileImageNavigation: (String) -> Unit,
    commentDelete: () -> Unit,
) {
    // Keyed by the comment's id, so a row reused for another comment starts again from the model;
    // a null hasReacted counts as not liked and a null reactionCount as 0.
    var isLiked by remember(comment.id) { mutableStateOf(comment.hasReacted == true) }
    var likes by remember(comment.id) { mutableStateOf(comment.reactionCount ?: 0) }
    val isAnonymous = comment.isAnonymous == 1
    // The avatar gets this same string, so an anonymous comment is labelled "Anonymous" everywhere
    // in the row.
    val name = if (isAnonymous) "Anonymous" else comment.userName ?: ""
    // replyMode indents the row to 40 dp instead of 16, so replies sit under their comment.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = if (replyMode) 40.dp else 16.dp, end = 8.dp, top = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // An anonymous writer can't be opened: the click is disabled and no picture is passed. A
        // missing userId is sent as an empty string.
        Box(modifier = Modifier.clickable(enabled = !isAnonymous) { profileImageNavigation(comment.userId ?: "") }) {
            CommunityAvatar(if (isAnonymous) null else comment.profileImage, name, 36)
        }
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = name, style = TextStyle(fontSize = 14.sp, fontFamily = boldDmSans, color = Color.Black))
            CommunityCommentText(comment.content ?: "")()
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = if (isLiked) "Liked ($likes)" else "Like ($likes)",
                    modifier = Modifier.clickable {
                        // The count follows the tap before the callback and never drops below 0.
                        // With 3 likes and not liked, a tap shows "Liked (4)" and calls
                        // commentAction1(true); a second tap shows "Like (3)" and calls
                        // commentAction1(false).
                        isLiked = !isLiked
                        likes = if (isLiked) likes + 1 else maxOf(likes - 1, 0)
                        commentAction1(isLiked)
                    },
                    style = TextStyle(fontSize = 12.sp, fontFamily = mediumDmSans, color = if (isLiked) blueButtonColor else lightGreyColor)
                )
                // Only a top-level comment outside reply mode can be replied to; a reply gets the
                // like alone.
                if (isComment && !replyMode) {
                    Text(
                        text = "Reply",
                        modifier = Modifier.clickable { commentAction3() },
                        style = TextStyle(fontSize = 12.sp, fontFamily = mediumDmSans, color = lightGreyColor)
                    )
                }
            }
            // A null replyCount counts as 0, so the link shows only for one or more replies, e.g.
            // "View 2 replies".
            if (isComment && !replyMode && (comment.replyCount ?: 0) > 0) {
                Text(
                    text = "View ${comment.replyCount} replies",
                    modifier = Modifier.clickable { commentAction4() },
                    style = TextStyle(fontSize = 12.sp, fontFamily = boldDmSans, color = blueButtonColor)
                )
            }
        }
        // userID is never null, so a comment with a null userId never gets the menu.
        if (comment.userId == userID) {
            val showMenu = remember { mutableStateOf(false) }
            Box {
                IconButton(onClick = { showMenu.value = true }, modifier = Modifier.size(32.dp)) {
                    Icon(Icons.Default.MoreVert, contentDescription = "Comment Options", tint = Color.Black)
                }
                DropdownMenu(expanded = showMenu.value, onDismissRequest = { showMenu.value = false }) {
                    // Index 0 is Edit and 1 is Delete. CommunityCommentMenuAction gets that index,
                    // the edit and delete callbacks, and the menu's open state.
                    listOf("Edit", "Delete").forEachIndexed { index, item ->
                        DropdownMenuItem(
                            text = { Text(item) },
                            onClick = CommunityCommentMenuAction(index, commentAction2, commentDelete, showMenu)
                        )
                    }
                }
            }
        }
    }
}
