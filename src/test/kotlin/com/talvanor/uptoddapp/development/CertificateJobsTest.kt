package com.talvanor.uptoddapp.development

import android.app.DownloadManager
import android.content.Context
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.talvanor.uptoddapp.host.presentation.common.pdf.PdfViewActivity
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Baby certificates (paid): the categories, one category's certificates, opening and downloading one. */
@Ignore("Waits on MixPanelAnalyzed and the premium home (issue 5) being in the build: see issue 12's report")
@RunWith(RobolectricTestRunner::class)
class CertificateJobsTest : DevelopmentAreaTestBase(paid = true) {

    private fun openPhysicalCertificates() {
        openFromHome("Development Tracker")
        waitForText("Certificate")
        compose.onNodeWithText("Certificate").performClick()
        waitForText("Physical Growth")
        compose.onNodeWithText("Cognitive Growth").assertExists()
        compose.onNodeWithText("Physical Growth").performClick()
        waitForText("Little Roller")
    }

    @Test
    fun downloadQueuesTheCertificatePdfAndOpensIt() {
        openPhysicalCertificates()
        compose.onNodeWithText("Download").performClick()
        val downloads = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = shadowOf(downloads).getRequest(1)
        assertEquals("http://127.0.0.1:18089/certificate/files/little-roller.pdf", shadowOf(request).uri.toString())
        val opened = shadowOf(compose.activity).nextStartedActivity
        assertEquals(PdfViewActivity::class.java.name, opened.component?.className)
        assertEquals("http://127.0.0.1:18089/certificate/files/little-roller.pdf", opened.getStringExtra("PdfUrl"))
    }

    @Test
    fun viewOpensThePdfWithoutDownloading() {
        openPhysicalCertificates()
        compose.onNodeWithText("View").performClick()
        val opened = shadowOf(compose.activity).nextStartedActivity
        assertEquals(PdfViewActivity::class.java.name, opened.component?.className)
        assertEquals("http://127.0.0.1:18089/certificate/files/little-roller.pdf", opened.getStringExtra("PdfUrl"))
    }
}
