/*
 * Small pieces of the diet screen with no state of their own. One starts the PDF viewer for a
 * chart link. One is a size callback that turns a laid-out pixel height into dp and writes it into
 * state the caller owns. One draws the line an opened diet row shows.
 */
package com.talvanor.uptoddapp.host.presentation.ui.diets

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.diets.Diet
import com.talvanor.uptoddapp.host.presentation.common.pdf.PdfViewActivity
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/** Opens the diet chart's PDF in PdfViewActivity (the link under the "PdfUrl" extra). */
internal fun dietScreenOpenPdf(context: Context, pdfLink: String) {
    // The context is cast to Activity, so callers must pass an Activity context; the viewer gets
    // the link from the PdfUrl extra.
    context.startActivity(Intent(context as Activity, PdfViewActivity::class.java).putExtra("PdfUrl", pdfLink))
}

/** Keeps the measured height of a diet row's text column, in dp, in [height]. */
internal class DietSizeChangedListener(
    private val density: Density,
    private val height: MutableState<Dp>
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        // IntSize is in pixels and toDp divides by the density, so 300 px at density 2.0 gives 150
        // dp. Writing the state recomposes whatever reads height.
        height.value = with(density) { size.height.toDp() }
    }
}

/** What a diet row shows when opened: the meal and its time. */
@Composable
internal fun DietDropDownContent(diet: Diet) {
    // Joins the two fields as they come, so a name of Lunch and a time of 1:00 PM read "Lunch at
    // 1:00 PM".
    Text(
        text = "${diet.name} at ${diet.time}",
        modifier = Modifier.padding(16.dp),
        style = TextStyle(color = blackColor, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans)
    )
}
