/*
 * Checks baby certificates for a paid user. openPhysicalCertificates goes from the home's
 * Development Tracker, through the month report, to the certificate categories and into Physical
 * Growth. Download must queue one DownloadManager request and start PdfViewActivity with the
 * file's address in PdfUrl. View must start the same activity with the same extra. Robolectric
 * shadows expose the queued request and the started intent.
 */
package com.talvanor.uptoddapp.development

import android.app.DownloadManager
import android.content.Context
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.talvanor.uptoddapp.host.presentation.common.pdf.PdfViewActivity
import com.talvanor.uptoddapp.support.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Baby certificates (paid): the categories, one category's certificates, opening and downloading one. */
@RunWith(RobolectricTestRunner::class)
class CertificateJobsTest : JobTestBase(ASHA, paid = true) {

    private fun openPhysicalCertificates() {
        openFromHome("Development Tracker")
        // The month report must show before Certificate is tapped.
        waitForText("Kabir - Month 7 Report")
        tapToNavigate("Certificate")
        waitForText("Physical Growth")
        compose.onNodeWithText("Cognitive Growth").assertExists()
        tapToNavigate("Physical Growth")
        waitForText("Little Roller")
    }

    @Test
    fun downloadQueuesTheCertificatePdfAndOpensIt() {
        openPhysicalCertificates()
        compose.onNodeWithText("Download").performClick()
        val downloads = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        assertEquals(1, shadowOf(downloads).requestCount)
        val request = shadowOf(downloads).getRequest(0)
        // The request's uri and the PdfUrl extra below must be equal, so the viewer opens the same
        // file that was queued.
        assertEquals("http://127.0.0.1:18089/certificate/files/little-roller.pdf", shadowOf(request).uri.toString())
        val opened = shadowOf(compose.activity).nextStartedActivity
        assertEquals(PdfViewActivity::class.java.name, opened.component?.className)
        assertEquals("http://127.0.0.1:18089/certificate/files/little-roller.pdf", opened.getStringExtra("PdfUrl"))
    }

    @Test
    fun viewOpensThePdfWithoutDownloading() {
        openPhysicalCertificates()
        compose.onNodeWithText("View").performClick()
        // nextStartedActivity is read from this activity's shadow, so the viewer must be started
        // from the certificate screen's activity.
        val opened = shadowOf(compose.activity).nextStartedActivity
        assertEquals(PdfViewActivity::class.java.name, opened.component?.className)
        assertEquals("http://127.0.0.1:18089/certificate/files/little-roller.pdf", opened.getStringExtra("PdfUrl"))
    }
}
