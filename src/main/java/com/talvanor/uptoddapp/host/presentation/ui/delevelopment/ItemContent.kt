/*
 * Builds the certificate list's item content as a lambda that LazyColumn's indexed items call with
 * each position. The lambda captures the list and the context, reads the certificate at the given
 * index and lays out its row. It hands that same item to OpenPdfAction for View and to
 * DownloadCertificateAction for Download. The index must lie within the list, because items[index]
 * throws otherwise, so the caller's item count has to match items.size.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.devreport.certicate.CertificateItem
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.listColorBg
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * One row of the certificate detail list: the certificate's title, "View" to open its PDF
 * (OpenPdfAction) and "Download" to save it (DownloadCertificateAction).
 */
internal fun ItemContent(
    items: List<CertificateItem>,
    context: Context,
    navController: NavController?,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    Row(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .fillMaxWidth()
            .background(listColorBg, RoundedCornerShape(6.dp))
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A certificate without a title shows "Certificate".
        Text(
            text = item.title ?: "Certificate",
            modifier = Modifier.weight(1f),
            style = TextStyle(fontSize = 16.sp, fontFamily = mediumDmSans, fontWeight = FontWeight(500), color = blackColor)
        )
        // Both actions are built on each composition with the row's item, so a click acts on the
        // certificate at this index.
        Text(
            text = "View",
            modifier = Modifier.clickable(onClick = OpenPdfAction(context, item)),
            style = TextStyle(fontSize = 14.sp, fontFamily = boldDmSans, fontWeight = FontWeight(700), color = blackColor)
        )
        Text(
            text = "Download",
            modifier = Modifier.clickable(onClick = DownloadCertificateAction(item, context)),
            style = TextStyle(fontSize = 14.sp, fontFamily = boldDmSans, fontWeight = FontWeight(700), color = blackColor)
        )
    }
}
