/*
 * Butter Knife binding for AnnexResumeActivity: bind creates an unbinder that looks up each
 * required view by id in the source and assigns it to the matching activity field, and unbind
 * later sets those fields back to null. The unbinder keeps the target so that unbind can run once;
 * a second call throws.
 */
package com.jallevex.cartalents;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;

public class AnnexResumeActivity$$ViewBinder<T extends AnnexResumeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is what the caller keeps so it can release the views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AnnexResumeActivity>
      implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
      // text names the field in that error.
      target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
      target.tv_title_content = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
      target.ll_no_resume = finder.findRequiredViewAsType(source, R.id.ll_no_resume, "field 'll_no_resume'", LinearLayout.class);
      target.ll_resume = finder.findRequiredViewAsType(source, R.id.ll_resume, "field 'll_resume'", LinearLayout.class);
      target.tv_resume_name = finder.findRequiredViewAsType(source, R.id.tv_resume_name, "field 'tv_resume_name'", TextView.class);
      target.btn_againupload_resume = finder.findRequiredViewAsType(source, R.id.btn_againupload_resume, "field 'btn_againupload_resume'", Button.class);
      target.btn_upload_resume = finder.findRequiredViewAsType(source, R.id.btn_upload_resume, "field 'btn_upload_resume'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_back = null;
      target.tv_title_content = null;
      target.ll_no_resume = null;
      target.ll_resume = null;
      target.tv_resume_name = null;
      target.btn_againupload_resume = null;
      target.btn_upload_resume = null;

      // Clearing the target marks the bindings as released, which the null check at the start of
      // unbind relies on.
      this.target = null;
    }
  }
}
