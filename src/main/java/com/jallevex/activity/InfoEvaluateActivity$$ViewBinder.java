/*
 * Binds six views of an InfoEvaluateActivity into its fields and clears them again. A missing or
 * mistyped view fails the bind, and unbind nulls each field and then the target, throwing
 * IllegalStateException on a second call.
 */
package com.jallevex.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;

public class InfoEvaluateActivity$$ViewBinder<T extends InfoEvaluateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InfoEvaluateActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.et_evaluate = finder.findRequiredViewAsType(source, R.id.et_evaluate, "field 'et_evaluate'", EditText.class);
      target.tv_cancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
      target.tv_release = finder.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", TextView.class);
      // The iv_back and tv_title_content ids fill fields named back and title, so the quoted field
      // name differs from the id on these two lines.
      target.back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
      target.et_evaluate_count = finder.findRequiredViewAsType(source, R.id.et_evaluate_count, "field 'et_evaluate_count'", TextView.class);
      target.title = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_evaluate = null;
      target.tv_cancel = null;
      target.tv_release = null;
      target.back = null;
      target.et_evaluate_count = null;
      target.title = null;

      this.target = null;
    }
  }
}
