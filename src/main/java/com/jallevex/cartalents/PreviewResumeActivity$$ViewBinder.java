/*
 * Connects the views of the resume preview screen to the activity's fields and later clears them.
 * bind hands the activity, a view finder and the view source to InnerUnbinder, whose constructor
 * looks up sixteen views by resource id, checks each against its expected class and stores it in
 * the matching field. The returned unbinder keeps the activity reference until unbind nulls every
 * field and then the reference itself, so it can be called only once.
 */
package com.jallevex.cartalents;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;
import com.jallevex.view.ListViewForScrollView;
import com.jallevex.view.MyTopScrollView;

public class PreviewResumeActivity$$ViewBinder<T extends PreviewResumeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A new unbinder is built on each call, so each binding gets its own clearing handle, and all
    // view lookups happen inside its constructor.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PreviewResumeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is absent from the source or the view is not of the given
      // class, and the quoted field name is the text used in that error. A layout lacking any of
      // these ids therefore stops binding at the first missing one.
      target.recy_work_list = finder.findRequiredViewAsType(source, R.id.recy_work_list, "field 'recy_work_list'", ListViewForScrollView.class);
      target.recy_education_list = finder.findRequiredViewAsType(source, R.id.recy_education_list, "field 'recy_education_list'", ListViewForScrollView.class);
      target.tv_preview_diploma = finder.findRequiredViewAsType(source, R.id.tv_preview_diploma, "field 'tv_preview_diploma'", TextView.class);
      target.tv_preview_year = finder.findRequiredViewAsType(source, R.id.tv_preview_year, "field 'tv_preview_year'", TextView.class);
      target.tv_preview_birthday = finder.findRequiredViewAsType(source, R.id.tv_preview_birthday, "field 'tv_preview_birthday'", TextView.class);
      target.tv_preview_phone = finder.findRequiredViewAsType(source, R.id.tv_preview_phone, "field 'tv_preview_phone'", TextView.class);
      target.tv_preview_job_type = finder.findRequiredViewAsType(source, R.id.tv_preview_job_type, "field 'tv_preview_job_type'", TextView.class);
      target.tv_preview_money = finder.findRequiredViewAsType(source, R.id.tv_preview_money, "field 'tv_preview_money'", TextView.class);
      target.tv_preview_address = finder.findRequiredViewAsType(source, R.id.tv_preview_address, "field 'tv_preview_address'", TextView.class);
      target.tv_resume_admin_desc = finder.findRequiredViewAsType(source, R.id.tv_resume_admin_desc, "field 'tv_resume_admin_desc'", TextView.class);
      target.tv_reurl = finder.findRequiredViewAsType(source, R.id.tv_reurl, "field 'tv_reurl'", TextView.class);
      target.scrollview_preview = finder.findRequiredViewAsType(source, R.id.scrollview_preview, "field 'scrollview_preview'", MyTopScrollView.class);
      target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
      target.iv_user_head = finder.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
      target.tv_user_name = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
      target.rl_preview_title = finder.findRequiredViewAsType(source, R.id.rl_preview_title, "field 'rl_preview_title'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      // Reading the field into a local lets the null check and the clearing below work on one
      // reference, even though the field itself is cleared last.
      T target = this.target;
      // A second unbind finds the reference already null, because the last line of this method
      // clears it, so it throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field drops the activity's references to the views, while the activity
      // object itself stays untouched.
      target.recy_work_list = null;
      target.recy_education_list = null;
      target.tv_preview_diploma = null;
      target.tv_preview_year = null;
      target.tv_preview_birthday = null;
      target.tv_preview_phone = null;
      target.tv_preview_job_type = null;
      target.tv_preview_money = null;
      target.tv_preview_address = null;
      target.tv_resume_admin_desc = null;
      target.tv_reurl = null;
      target.scrollview_preview = null;
      target.iv_back = null;
      target.iv_user_head = null;
      target.tv_user_name = null;
      target.rl_preview_title = null;

      // Clearing the reference last marks these bindings as spent, and this is what makes a
      // repeated call fail above.
      this.target = null;
    }
  }
}
