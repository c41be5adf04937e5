/*
 * Shows a white full-screen list of parenting tools built from the triples returned by
 * getFreeToData(), where each row opens a web page when tapped. ParentalToolScreen reads that list
 * on every composition, calls MixPanelAnalyzed, and draws a back arrow and a heading. Each triple
 * then becomes a GetBoxContainerType row: the first element is the Int icon, the second is the
 * title and the third is the URL. A tap adds a utmSource query to the URL and hands it to
 * goToWebUrl on the current context.
 */
package com.talvanor.uptoddapp.host.presentation.ui.parentaltool

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import coil.compose.rememberAsyncImagePainter
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.utils.constant.getFreeToData
import com.talvanor.uptoddapp.host.utils.goToWebUrl

@Composable
fun ParentalToolScreen(controller: NavController?) {
    // The context is captured here, in composable scope, because the onClick lambda below runs
    // outside composition and cannot read LocalContext itself.
    val context = LocalContext.current
    val freeToData = getFreeToData()
    // The Scaffold's inner padding is applied to the outer Column so that the content stays clear
    // of the space the Scaffold reserves.
    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { it ->
        MixPanelAnalyzed("PARENTING_TOOLS_SCREEN")
        Column(
            modifier = Modifier
                .padding(it)
        ) {
            // The controller is nullable, and the preview supplies a real one, so BackArrow
            // receives whatever the caller passed, including null.
            BackArrow(
                navigationController = controller,
                color = Color.Black,
            )
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text(
                    text = "Parenting Tools",
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = boldDmSans
                    )
                )
                Text(
                    text = "Check out our useful calculators and prediction tools.",
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500,
                        fontFamily = mediumDmSans
                    )
                )
                // Its 24dp top padding adds to the parent's 12dp spacing, which sets the list
                // further below the subtitle than the subtitle sits below the heading.
                LazyColumn(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Rows are produced by index with no key, so they are identified by position;
                    // with three triples this yields rows 0, 1 and 2 in list order.
                    items(freeToData.size) { index ->
                        val item = freeToData[index]
                        val title = item.second
                        val image = item.first
                        // The clickable has a null indication, so taps show no ripple. The URL is
                        // joined by plain concatenation: a third element ending in "/tool" opens
                        // ".../tool?utmSource=android".
                        GetBoxContainerType(
                            title = title, icon = image,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = {
                                        context.goToWebUrl(item.third + "?utmSource=android")
                                    })
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out one tool row. The caller's modifier supplies the row's width and click handling. The
 * row holds a 32dp image, then the title weighted to fill the leftover width, then a 24dp arrow
 * pinned to the trailing edge. The icon Int is passed to Coil's rememberAsyncImagePainter, which
 * loads it as a resource id. FillBounds stretches the image to the square and ignores its aspect
 * ratio. Because the title takes weight(1f), long titles wrap inside that space instead of pushing
 * the arrow out of the row.
 */
@Composable
private fun GetBoxContainerType(title: String, icon: Int, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Image Section
        Image(
            painter = rememberAsyncImagePainter(icon), contentDescription = "",
            modifier = Modifier.size(32.dp),
            contentScale = ContentScale.FillBounds,
        )
        // Text Section
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.W500,
                fontFamily = mediumDmSans,
                lineHeight = 20.sp
            )
        )
        // Icon Section: Zdp_ic_arrow_right
        Icon(
            painter = painterResource(id = R.drawable.zdp_ic_arrow_right),
            contentDescription = "ICON_TYPE",
            modifier = Modifier.size(24.dp),
        )
    }
}


// --- PREVIEWS ---

@Preview
@Composable
private fun _parentalToolsScreen() {
    // Renders the screen with a fresh NavController from rememberNavController, so the back arrow
    // gets a non-null controller in the preview.
    TalvaNorTheme {
        ParentalToolScreen(rememberNavController())
    }
}
