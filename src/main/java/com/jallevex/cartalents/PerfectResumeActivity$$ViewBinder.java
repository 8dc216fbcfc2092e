/*
 * Binds the seven view fields of PerfectResumeActivity to views found by id in a source object,
 * and later clears them. bind creates an InnerUnbinder whose constructor does every lookup at
 * once. Calling unbind on that same object nulls the fields and drops its reference to the
 * activity, so it can be called only once.
 */
package com.jallevex.cartalents;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;
import com.jallevex.view.ListViewForScrollView;

public class PerfectResumeActivity$$ViewBinder<T extends PerfectResumeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PerfectResumeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed. A layout missing the id, or holding a different view
      // class under it, makes binding fail instead of leaving the field null.
      target.iv_add_education = finder.findRequiredViewAsType(source, R.id.iv_add_education, "field 'iv_add_education'", ImageView.class);
      target.iv_add_work = finder.findRequiredViewAsType(source, R.id.iv_add_work, "field 'iv_add_work'", ImageView.class);
      target.recy_work_list = finder.findRequiredViewAsType(source, R.id.recy_work_list, "field 'recy_work_list'", ListViewForScrollView.class);
      target.recy_education_list = finder.findRequiredViewAsType(source, R.id.recy_education_list, "field 'recy_education_list'", ListViewForScrollView.class);
      target.btn_ent_auth = finder.findRequiredViewAsType(source, R.id.btn_ent_auth, "field 'btn_ent_auth'", Button.class);
      target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
      target.tv_title_content = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call is rejected instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_add_education = null;
      target.iv_add_work = null;
      target.recy_work_list = null;
      target.recy_education_list = null;
      target.btn_ent_auth = null;
      target.iv_back = null;
      target.tv_title_content = null;

      this.target = null;
    }
  }
}
