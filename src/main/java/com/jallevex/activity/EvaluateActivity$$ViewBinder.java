/*
 * Fills the six view fields of an EvaluateActivity from a layout source through ButterKnife's
 * Finder, and nulls them again on unbind. bind creates an InnerUnbinder. Its constructor does
 * every lookup and keeps the target so that unbind can clear the same fields later.
 */
package com.jallevex.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity until unbind. A null target means the bindings were already released.
   */
  protected static class InnerUnbinder<T extends EvaluateActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.et_evaluate = finder.findRequiredViewAsType(source, R.id.et_evaluate, "field 'et_evaluate'", EditText.class);
      target.tv_cancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
      target.tv_release = finder.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", TextView.class);
      // The field named back is filled from the iv_back view, and title below comes from
      // tv_title_content. The field names do not match the view ids.
      target.back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
      target.et_evaluate_count = finder.findRequiredViewAsType(source, R.id.et_evaluate_count, "field 'et_evaluate_count'", TextView.class);
      target.title = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws here, because the first call set target to null.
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
