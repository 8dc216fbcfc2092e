/*
 * Binds the five annotated view fields of CarPersonalActivity to views found in a source, and
 * clears them again. Each call to bind returns a new InnerUnbinder whose constructor runs every
 * lookup at once. Each lookup is a required lookup naming its field, so a view missing from the
 * layout or of another type fails the bind. unbind nulls the same fields and then drops its own
 * target, so a second call throws.
 */
package com.jallevex.cartalents;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;

public class CarPersonalActivity$$ViewBinder<T extends com.jallevex.cartalents.CarPersonalActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.jallevex.cartalents.CarPersonalActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.ll_person_resume = finder.findRequiredViewAsType(source, R.id.ll_person_resume, "field 'll_person_resume'", LinearLayout.class);
      target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
      target.ll_person_delivery = finder.findRequiredViewAsType(source, R.id.ll_person_delivery, "field 'll_person_delivery'", LinearLayout.class);
      target.iv_user_head = finder.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
      target.tv_user_name = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran once, so a repeated call fails loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_person_resume = null;
      target.iv_back = null;
      target.ll_person_delivery = null;
      target.iv_user_head = null;
      target.tv_user_name = null;

      this.target = null;
    }
  }
}
