/*
 * Binds OpenPdfActivity's five view fields from a source and clears them on unbind. These are a
 * PDFView, a WebView, a text view for plain content, the back button and the title. bind returns a
 * new InnerUnbinder whose constructor performs every required lookup at once, so a missing or
 * mistyped view fails the bind. unbind nulls the fields and then its own target, so calling it
 * twice throws.
 */
package com.jallevex.cartalents;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;
import com.github.barteksc.pdfviewer.PDFView;

public class OpenPdfActivity$$ViewBinder<T extends com.jallevex.cartalents.OpenPdfActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.jallevex.cartalents.OpenPdfActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // These views are resolved through third-party and WebView types, so the layout must declare
      // exactly those classes at these ids.
      target.pdfView = finder.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
      target.tv_openfile = finder.findRequiredViewAsType(source, R.id.tv_openfile, "field 'tv_openfile'", TextView.class);
      target.wb_openfile = finder.findRequiredViewAsType(source, R.id.wb_openfile, "field 'wb_openfile'", WebView.class);
      target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
      target.tv_title_content = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means bindings were already cleared by an earlier unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.pdfView = null;
      target.tv_openfile = null;
      target.wb_openfile = null;
      target.iv_back = null;
      target.tv_title_content = null;

      this.target = null;
    }
  }
}
