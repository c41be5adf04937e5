/*
 * Renders the body of one article card in the pager. It reads the article for its page, derives
 * the fade, active and opened flags, and hands them to ArticlesSheet along with a set of
 * callbacks. ArticlePagerPage builds it and supplies the page index, the page's offset and the
 * shared state objects. The full-screen flag is one shared state: this card reads its value and
 * toggles it through the remembered callback, so every card recomposes when it changes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.inshort.Short
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ShareFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.ui.shorts.viewmodel.ShortViewModel
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

internal class ArticleCardContent(
    private val page: Int,
    private val pageOffset: Float,
    private val viewModel: ShortViewModel,
    private val fullScreenState: MutableState<Boolean>,
    private val articlesList: State<List<Short?>>,
    private val sharingViewModel: ShareFeatureViewModel,
    private val view: View,
    private val context: Context,
    private val navController: NavController,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        p1: ColumnScope,
        p2: Composer,
        p3: Int,
    ) {
        // When the masked change flags equal 16 and the composer is skipping, nothing is redrawn
        // and the previous output is kept.
        if (p3 and 81 == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Trace events are emitted only while a trace is recording, and this start must be
            // matched by the end at the bottom.
            if (isTraceInProgress()) {
                traceEventStart(
                    254881776,
                    p3,
                    -1,
                    "com.talvanor.uptoddapp.host.presentation.ui.shorts.articles.InShortArticles.<anonymous>.<anonymous>.<anonymous>.<anonymous> (InShortArticles.kt:381)",
                )
            }
            // The list must hold a non-null entry at this page; a null entry or an index past the
            // end throws here.
            val current = articlesList.value[page]!!
            val rawAlpha = 1 - abs(pageOffset)
            // The fade falls with distance: an offset of 0.3 gives 0.7, while an offset of -1.4
            // gives -0.4, which is clamped to 0.
            val articleAlpha = rawAlpha.coerceIn(0f, 1f)
            val isFullScreen = fullScreenState.value
            val isActive = page == 0
            // The card counts as opened if any one of three holds: the view model check passes,
            // this is the first page, or the article's viewed value is 0.
            val isOpened = viewModel.isShortViewModel() || page <= 0 || current.isViewed() == 0
            // This callback is built fresh on every pass, unlike the toggle below.
            val onShareClick = ArticleShareLambda(current, sharingViewModel, view, context)
            // Toggle callback is remembered and only rebuilt when the full-screen state changes
            p2.startReplaceableGroup(-1277268526)
            val changed = p2.changed(fullScreenState)
            var remembered = p2.rememberedValue()
            // A new toggle is made on first composition or when a different state object is passed
            // in; a change in the flag's value alone keeps the old toggle.
            if (changed || remembered === Composer.Empty) {
                remembered = FullScreenToggleLambda(fullScreenState)
                p2.updateRememberedValue(remembered)
            }
            val onFullscreenToggle = remembered as FullScreenToggleLambda
            p2.endReplaceableGroup()
            // The navigation callbacks all share one controller and are rebuilt on each pass.
            ArticlesSheet(
                current,
                articleAlpha,
                isActive,
                isOpened,
                isFullScreen,
                onShareClick,
                onFullscreenToggle,
                ArticlesDismissLambda(navController),
                ArticlesRouteLambda(navController),
                ArticlesNavigateLambda(navController),
                SetShortViewModelLambda(viewModel),
                p2,
                Short.`$stable`,
                0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
