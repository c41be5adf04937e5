/*
 * Inflates the viewer layout, attaches a status listener to the PDF view, then starts loading from
 * the intent's address. Only success and error act: both hide the spinner, and an error also shows
 * a short toast.
 */
package com.talvanor.uptoddapp.host.presentation.common.pdf

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.rajat.pdfviewer.HeaderData
import com.rajat.pdfviewer.PdfRendererView
import com.talvanor.uptoddapp.databinding.PdfViewerLayoutBinding

/**
 * Shows the PDF whose address the starting intent carries under "PdfUrl" (a certificate), in the
 * pdf_viewer_layout: the spinner stays until the file has loaded or failed.
 */
class PdfViewActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = PdfViewerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no "PdfUrl" extra, the activity finishes at once and nothing is loaded.
        val url = intent.getStringExtra("PdfUrl") ?: return finish()
        // The listener is set before the load starts, so callbacks from that load reach it.
        binding.pdfRaj.statusListener = object : PdfRendererView.StatusCallBack {
            override fun onPdfLoadStart() {}
            override fun onPdfLoadProgress(progress: Int, downloadedBytes: Long, totalBytes: Long?) {}
            override fun onPdfLoadSuccess(absolutePath: String) {
                binding.pb.visibility = View.GONE
            }

            override fun onError(error: Throwable) {
                binding.pb.visibility = View.GONE
                Toast.makeText(this@PdfViewActivity, "Unable to open the file", Toast.LENGTH_SHORT).show()
            }

            override fun onPageChanged(currentPage: Int, totalPage: Int) {}
        }
        // No extra headers are passed, and the activity's own scope and lifecycle go with the
        // request.
        binding.pdfRaj.initWithUrl(url, HeaderData(), lifecycleScope, lifecycle)
    }
}
