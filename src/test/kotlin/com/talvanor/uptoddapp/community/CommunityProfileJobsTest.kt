package com.talvanor.uptoddapp.community

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performTouchInput
import com.talvanor.uptoddapp.login.PHONE
import com.talvanor.uptoddapp.support.JobTestBase
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * Member profiles, from the free home's Community tab: another member's profile from their post
 * (follow and unfollow them, see who follows them, and share their profile), and one's own from the stories row (edit the bio and Instagram handle).
 */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen, tall enough for the edit screen's Save below its three fields.
@Config(qualifiers = PHONE)
class CommunityProfileJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024") {

    private fun openFeed() {
        waitForText("Hi Asha Verma")
        compose.onNode(hasText("Community") and isSelectable()).performClick()
        waitForText("Rohan Mehta")
    }

    /** From the feed, the user's own circle in the stories row (above "My Profile"), Edit Profile, and [bio] typed. */
    private fun typeOwnBio(bio: String) {
        openFeed()
        tapAvatar("A")
        waitForText("Edit Profile")
        tapToNavigate("Edit Profile")
        waitForText("Your bio")
        compose.onAllNodesWithContentDescription("Edit ")[0].performClick()
        compose.onNode(hasSetTextAction() and hasText("---")).performTextInput(bio)
    }

    private fun tapAvatar(initial: String) {
        Thread.sleep(600) // it navigates with safeNavigation (see tapToNavigate)
        // Its top: the add-story badge covers the circle's lower right.
        compose.onAllNodes(hasText(initial) and hasClickAction())[0].performTouchInput { click(Offset(centerX, 8f)) }
    }

    private fun follows() = BackendStandIn.rows("communityFollows").filter { it.get("followerId").asString == "1001" }

    @Test
    fun aMembersProfileShowsTheirPostsAndIsFollowedAndUnfollowed() {
        openFeed()
        // A post's writer opens from their picture (their initial, with no picture).
        tapAvatar("R")
        waitForText("Follow")
        compose.onNodeWithText("Dad of one.").assertExists()
        compose.onNodeWithText("0 Followers").assertExists()
        compose.onNodeWithText("Follow").performClick()
        compose.waitUntil(10_000) { compose.waitForIdle(); follows().isNotEmpty() }
        assertEquals("member-3", follows().single().get("targetUserId").asString)
        compose.onNodeWithText("1 Followers").assertExists()
        compose.onNodeWithText("Following").performClick()
        compose.waitUntil(10_000) { compose.waitForIdle(); follows().isEmpty() }
        // Followed again, the member's followers list names the user.
        compose.onNodeWithText("Follow").performClick()
        compose.waitUntil(10_000) { compose.waitForIdle(); follows().isNotEmpty() }
        tapToNavigate("1 Followers")
        waitForText("Asha Verma")
        compose.onNodeWithText("1 users").assertExists()
    }

    @Test
    fun ownProfileBioAndInstagramAreEditedAndShown() {
        typeOwnBio("Mother of Kabir")
        // A field takes text once its edit icon was tapped; each shows its placeholder while empty.
        compose.onAllNodesWithContentDescription("Edit ")[1].performClick()
        compose.onNode(hasSetTextAction() and hasText("@instagram_handle")).performTextInput("asha.reads")
        compose.onNodeWithText("Save Changes").performClick()
        compose.waitUntil(10_000) { compose.waitForIdle(); BackendStandIn.user("asha.verma@example.com").get("bio")?.takeUnless { it.isJsonNull }?.asString == "Mother of Kabir" }
        assertEquals("asha.reads", BackendStandIn.user("asha.verma@example.com").get("instagram").asString)
        Thread.sleep(600)
        compose.activity.onBackPressedDispatcher.onBackPressed()
        waitForText("Mother of Kabir")
        compose.onNodeWithText("Instagram: asha.reads").assertExists()
    }

    @Test
    fun savingTheBioWithoutANetworkShowsTheError() {
        typeOwnBio("Mother of Kabir")
        BackendStandIn.stop()
        compose.onNodeWithText("Save Changes").performClick()
        waitForText("Network error occurred. Please check your connection.")
    }

    @Test
    fun shareAMembersProfileOpensTheShareSheetWithItsLink() {
        openFeed()
        tapAvatar("R")
        waitForText("Share Profile")
        compose.onNodeWithText("Share Profile").performClick()
        compose.waitUntil(10_000) { compose.waitForIdle(); BackendStandIn.rows("featureShares").isNotEmpty() }
        val share = BackendStandIn.rows("featureShares").single()
        assertEquals("COMMUNITY_USER", share.get("feature").asString)
        assertEquals("member-3", share.get("itemId").asString)
        var chooser: Intent? = null
        compose.waitUntil(5_000) { shadowOf(compose.activity).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("COMMUNITY_USER?itemId=member-3"))
    }
}
