/*
 * Draws one page of the article pager as a card that shrinks, moves back and fades as it moves
 * away from the current page. For each page index it starts a keyed side effect and measures the
 * page's distance from the pager position. It turns that distance into a scale and a stacking
 * order, then places ArticleCardContent inside the card. The view model, list state and
 * full-screen state pass straight through to the card content, so every page reads the same shared
 * objects.
 */
package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.inshort.Short
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.calculateCurrentOffsetForPage
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ShareFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.ui.shorts.viewmodel.ShortViewModel
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

internal class ArticlePagerPage(
    private val pagerState: PagerState,
    private val viewModel: ShortViewModel,
    private val articlesList: State<List<Short?>>,
    private val fullScreenState: MutableState<Boolean>,
    private val sharingViewModel: ShareFeatureViewModel,
    private val view: View,
    private val context: Context,
    private val navController: NavController,
) : Lambda<Unit>(4),
    Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(
        p1: PagerScope,
        p2: Int,
        p3: Composer,
        p4: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                686044194,
                p4,
                -1,
                "com.talvanor.uptoddapp.host.presentation.ui.shorts.articles.InShortArticles.<anonymous>.<anonymous>.<anonymous> (InShortArticles.kt:360)",
            )
        }
        // The effect is keyed on the page index, so it restarts only when this slot shows a
        // different page.
        LaunchedEffect(p2, ArticlePageEffect(p2, viewModel, articlesList), p3, ((p4 shr 3) and 14) or 64)
        // The distance is made non-negative, so pages on either side of the current one are
        // treated alike.
        val pageOffset = abs(calculateCurrentOffsetForPage(pagerState, p2))
        // The scale is about 1.0 at offset 0 and 0.925 at offset 0.5. The offset is not clamped,
        // so an offset of 2 gives 0.7.
        val cardScale = ((1 - abs(pageOffset)) * 0.14999998f) + 0.85f
        // Graphics layer block is remembered and only rebuilt when offset or scale change
        p3.startReplaceableGroup(-622388589)
        // A non-short-circuit or is used so both changed checks always run and each records its
        // value on every pass.
        val changed = p3.changed(pageOffset) or p3.changed(cardScale)
        var remembered = p3.rememberedValue()
        // A new layer block is made on first use or when either value moves; otherwise the stored
        // block is reused.
        if (changed || remembered === Composer.Empty) {
            remembered = ArticlePageGraphicsLambda(pageOffset, cardScale)
            p3.updateRememberedValue(remembered)
        }
        val graphicsBlock = remembered as ArticlePageGraphicsLambda
        p3.endReplaceableGroup()
        Card(
            Modifier
                .fillMaxSize()
                .graphicsLayer(graphicsBlock)
                .zIndex((1 - abs(pageOffset)).coerceIn(0f, 1f)),
            RoundedCornerShape(12.dp, 12.dp, 8.dp, 8.dp),
            null,
            null,
            null,
            composableLambda(
                p3,
                254881776,
                true,
                ArticleCardContent(
                    p2, pageOffset, viewModel, fullScreenState,
                    articlesList, sharingViewModel, view, context, navController,
                ),
            ),
            p3,
            196608,
            28,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
