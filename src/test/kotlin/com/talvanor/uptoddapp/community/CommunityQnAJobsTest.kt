/*
 * Three tests switch from the feed to the Q&A tab through openQnA and work on the question at the
 * top of it, post-3. The question's caption is drawn by a TextView, so the tests find the question
 * by its writer's name. They find its row by that name together with a click action. New questions
 * are read back from communityPosts, and reports from communityReports.
 */
package com.talvanor.uptoddapp.community

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/**
 * The community's Q&A tab, from the free home: it lists the questions only, a question asked
 * from the tab is stored as a query, a tap on a question opens it, and its menu reports it.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityQnAJobsTest : JobTestBase("asha.verma@example.com" to "Sunrise#2024") {

    private fun openQnA() {
        waitForText("Hi Asha Verma")
        compose.onNode(hasText("Community") and isSelectable()).performClick()
        waitForText("Rohan Mehta")
        // The tab is matched as a selectable node, so the tap does not go to another node that
        // shows Ask Query.
        compose.onNode(hasText("Ask Query") and isSelectable()).performClick()
        waitForText("Q & A")
    }

    @Test
    fun browseTheQuestionsAndAskOne() {
        openQnA()
        // Leena Das's question (the caption is drawn by a TextView); Dr. Kavya Rao's tip, a plain
        // post, is not in the tab.
        waitForText("Leena Das")
        // A plain post's writer must not show, which confirms that the tab lists questions only.
        compose.onNodeWithText("Dr. Kavya Rao").assertDoesNotExist()

        tapToNavigate("Ask your question")
        waitForText("Post Query")
        compose.onNode(hasSetTextAction()).performTextInput("When do the first teeth come?")
        compose.onNodeWithText("Post").performClick()
        // After posting, the tab comes back with its ask prompt.
        waitForText("Ask your question")
        // The user has no other post in the table, so single must find exactly this question.
        val question = BackendStandIn.rows("communityPosts").single { it.get("userId").asString == "1001" }
        assertEquals("When do the first teeth come?", question.get("caption").asString)
        // A question asked from the tab is stored with the Query category, as one asked from the
        // feed's composer is.
        assertEquals("Query", question.get("category").asString)
    }

    @Test
    fun aTappedQuestionOpensInItsPostScreen() {
        openQnA()
        waitForText("Leena Das")
        // Add Comment is absent before the tap, so its appearance afterwards proves that the post
        // screen opened.
        compose.onNodeWithContentDescription("Add Comment").assertDoesNotExist()
        Thread.sleep(600) // it navigates with safeNavigation (see tapToNavigate)
        // The question's row (its caption is a TextView inside it).
        compose.onNode(hasText("Leena Das") and hasClickAction()).performClick()
        // The wait ends once the post screen's Add Comment button exists.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Add Comment").fetchSemanticsNodes().isNotEmpty() }
        waitForText("Leena Das")
    }

    @Test
    fun reportAQuestionFromItsMenu() {
        openQnA()
        waitForText("Leena Das")
        // Index 0 is the menu of the first question.
        compose.onAllNodesWithContentDescription("Post Options")[0].performClick()
        waitForText("Report")
        compose.onNodeWithText("Report").performClick()
        // Only the report row for post-3 is checked here; the reporter and the feature are checked
        // in the feed's report test.
        compose.waitUntil(5_000) { BackendStandIn.rows("communityReports").any { it.get("itemId").asString == "post-3" } }
    }
}
