/*
 * Shows a certificate list screen: a white full-size Scaffold holds a column with a back arrow,
 * the certificate name as a heading, a divider and a lazy list with one row per CertificateItem.
 * ItemContent builds each row and receives the whole list, the Context and the NavController.
 * MixPanelAnalyzed is called with the tag BABY_CERTIFICATE_SCREEN inside the scaffold content.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.devreport.certicate.CertificateItem
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

@Composable
fun BabyCertificateScreenDetail(
    navController: NavController?,
    items: List<CertificateItem>,
    certificateName: String?,
) {
    // The Context is read here in composable scope and handed to ItemContent along with the list
    // and the controller.
    val context = LocalContext.current
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,
    ) { paddings ->
        MixPanelAnalyzed("BABY_CERTIFICATE_SCREEN")
        // The Scaffold's inner padding goes on this column, so the list stays out of the area the
        // Scaffold reserves, along with the heading.
        Column(
            modifier = Modifier.padding(paddings),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BackArrow(navController)
            // The heading falls back to Certificate only when certificateName is null.
            Text(
                text = certificateName ?: "Certificate",
                modifier = Modifier.padding(
                    start = 18.dp, top = 22.dp, bottom = 16.dp
                ),
                style = TextStyle(
                    color = blackColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans,
                    lineHeight = 24.sp
                )
            )
            horizontalLine(16, 16, 0, 0)
            LazyColumn(
                modifier = Modifier.padding(
                    start = 16.dp, top = 16.dp, end = 16.dp
                )
            ) {
                // This creates items.size rows, so an empty list draws none. A null key makes
                // Compose key rows by position, so reordering items rebinds rows by index. A null
                // contentType puts every row in one reuse pool.
                items(items.size, key = null, contentType = { null },
                    itemContent = ItemContent(items, context, navController)
                )
            }
        }
    }
}

@Preview
@Composable
private fun babyCertifcate() {
    TalvaNorTheme {
    }
}
