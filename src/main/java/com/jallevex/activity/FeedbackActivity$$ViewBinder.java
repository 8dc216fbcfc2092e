/*
 * Fills the five view fields of a FeedbackActivity from a layout source through ButterKnife's
 * Finder, and nulls them on unbind. bind returns an InnerUnbinder. Its constructor performs the
 * lookups and keeps the target so that unbind can release the same fields. A second unbind throws
 * because the stored target is already cleared.
 */
package com.jallevex.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FeedbackActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
      // title is filled from tv_title_content. The two feedback inputs are bound as EditText even
      // though their names start with tv_.
      target.title = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'title'", TextView.class);
      target.tv_feedback_title = finder.findRequiredViewAsType(source, R.id.tv_feedback_title, "field 'tv_feedback_title'", EditText.class);
      target.tv_feedback_content = finder.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'tv_feedback_content'", EditText.class);
      target.tv_feedback_submit = finder.findRequiredViewAsType(source, R.id.tv_feedback_submit, "field 'tv_feedback_submit'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_back = null;
      target.title = null;
      target.tv_feedback_title = null;
      target.tv_feedback_content = null;
      target.tv_feedback_submit = null;

      // Clearing the reference is what makes a later unbind call fail with IllegalStateException.
      this.target = null;
    }
  }
}
