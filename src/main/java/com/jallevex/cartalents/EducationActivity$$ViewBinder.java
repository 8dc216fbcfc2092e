/*
 * Binds the nine annotated view fields of EducationActivity and clears them on unbind. The fields
 * are two DeletableEditText inputs, two clickable time rows with their labels, and the back,
 * release and title views. bind returns a fresh InnerUnbinder whose constructor looks up every
 * field immediately, and any missing or mistyped view fails the bind. unbind nulls each field and
 * its own reference to the activity, and a second unbind throws.
 */
package com.jallevex.cartalents;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;
import com.jallevex.view.DeletableEditText;

public class EducationActivity$$ViewBinder<T extends com.jallevex.cartalents.EducationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A new unbinder is made on each call, and it keeps the target until unbind clears it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.jallevex.cartalents.EducationActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // These ids must resolve to DeletableEditText views, so changing the layout widget type
      // breaks the bind. The ids are used exactly as spelled.
      target.et_deucation_school = finder.findRequiredViewAsType(source, R.id.et_deucation_school, "field 'et_deucation_school'", DeletableEditText.class);
      target.et_deucation_leam = finder.findRequiredViewAsType(source, R.id.et_deucation_leam, "field 'et_deucation_leam'", DeletableEditText.class);
      target.ll_education_starttime = finder.findRequiredViewAsType(source, R.id.ll_education_starttime, "field 'll_education_starttime'", LinearLayout.class);
      target.tv_education_starttime = finder.findRequiredViewAsType(source, R.id.tv_education_starttime, "field 'tv_education_starttime'", TextView.class);
      target.ll_education_endtime = finder.findRequiredViewAsType(source, R.id.ll_education_endtime, "field 'll_education_endtime'", LinearLayout.class);
      target.tv_education_endtime = finder.findRequiredViewAsType(source, R.id.tv_education_endtime, "field 'tv_education_endtime'", TextView.class);
      target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
      target.tv_release = finder.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", TextView.class);
      target.tv_title_content = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a repeated unbind after the target reference has already been dropped.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_deucation_school = null;
      target.et_deucation_leam = null;
      target.ll_education_starttime = null;
      target.tv_education_starttime = null;
      target.ll_education_endtime = null;
      target.tv_education_endtime = null;
      target.iv_back = null;
      target.tv_release = null;
      target.tv_title_content = null;

      // Clearing this reference is what lets the guard above detect a second call.
      this.target = null;
    }
  }
}
