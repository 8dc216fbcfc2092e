/*
 * Fills the six view fields of a BindDeleteActivity by looking each one up by id, and nulls them
 * again on unbind. bind hands the work to an InnerUnbinder, whose constructor does every lookup at
 * once. The returned Unbinder keeps the activity until unbind is called, and unbind works only
 * once.
 */
package com.jallevex.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;

public class BindDeleteActivity$$ViewBinder<T extends BindDeleteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The Finder and source are used only inside the constructor; the unbinder keeps only the
    // target.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BindDeleteActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup throws, naming the quoted field, if the id is missing or the view has
      // another type. Binding stops at the first such field.
      target.tv_detailed = finder.findRequiredViewAsType(source, R.id.tv_detailed, "field 'tv_detailed'", TextView.class);
      target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
      target.tv_title_content = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
      target.iv_bingdeleter = finder.findRequiredViewAsType(source, R.id.iv_bingdeleter, "field 'iv_bingdeleter'", ImageView.class);
      target.tv_bingdelete = finder.findRequiredViewAsType(source, R.id.tv_bingdelete, "field 'tv_bingdelete'", TextView.class);
      target.tv_bingdelete_hint = finder.findRequiredViewAsType(source, R.id.tv_bingdelete_hint, "field 'tv_bingdelete_hint'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_detailed = null;
      target.iv_back = null;
      target.tv_title_content = null;
      target.iv_bingdeleter = null;
      target.tv_bingdelete = null;
      target.tv_bingdelete_hint = null;

      // After this the unbinder no longer refers to the activity.
      this.target = null;
    }
  }
}
