/*
 * Exposes the progress indicator and PDF renderer view of pdf_viewer_layout and builds bindings
 * for it. The inflate overloads differ only in whether a parent, an attach flag and a component
 * are given. Missing ones become null, false or DataBindingUtil's default component before
 * ViewDataBinding.inflateInternal inflates the layout. bind casts the result of mapping an
 * existing view, which DataBinderMapperImpl allows only for a root tagged
 * layout/pdf_viewer_layout_0.
 */
package com.talvanor.uptoddapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.rajat.pdfviewer.PdfRendererView;
import com.talvanor.uptoddapp.R;

public abstract class PdfViewerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator pb;

  @NonNull
  public final PdfRendererView pdfRaj;

  /**
   * Stores the two views resolved by PdfViewerLayoutBindingImpl; that subclass keeps the root
   * RelativeLayout itself.
   */
  protected PdfViewerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator pb, PdfRendererView pdfRaj) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pb = pb;
    this.pdfRaj = pdfRaj;
  }

  @NonNull
  public static PdfViewerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdfViewerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PdfViewerLayoutBinding>inflateInternal(inflater, R.layout.pdf_viewer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PdfViewerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdfViewerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PdfViewerLayoutBinding>inflateInternal(inflater, R.layout.pdf_viewer_layout, null, false, component);
  }

  public static PdfViewerLayoutBinding bind(@NonNull View view) {
    // Uses the default component, so the mapper chain from DataBinderMapperImpl decides which
    // binding class is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdfViewerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PdfViewerLayoutBinding)bind(component, view, R.layout.pdf_viewer_layout);
  }
}
