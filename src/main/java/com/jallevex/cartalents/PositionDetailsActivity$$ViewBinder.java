/*
 * Binds the nineteen view fields of PositionDetailsActivity to views found by id in a source
 * object, and clears them again. bind returns an InnerUnbinder whose constructor does all lookups
 * immediately, assigning straight into the activity's package-visible fields. unbind on that
 * object nulls the same nineteen fields and forgets the activity, so a second call is an error.
 * The list here has to match the activity's @BindView fields. A view added there but not to both
 * the constructor and unbind is left unbound or never cleared.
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
import com.jallevex.view.ListViewForScrollView;

public class PositionDetailsActivity$$ViewBinder<T extends PositionDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PositionDetailsActivity> implements Unbinder {
    /**
     * This holds the bound activity until unbind and is null afterwards, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required and typed. A layout missing one of these ids, or holding another
      // view class under it, makes the whole bind fail rather than leaving a null field.
      target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
      target.tv_title_content = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
      target.easy_positiondetails = finder.findRequiredViewAsType(source, R.id.easy_positiondetails, "field 'easy_positiondetails'", ListViewForScrollView.class);
      target.tv_position_address = finder.findRequiredViewAsType(source, R.id.tv_position_address, "field 'tv_position_address'", TextView.class);
      target.tv_position_yead = finder.findRequiredViewAsType(source, R.id.tv_position_yead, "field 'tv_position_yead'", TextView.class);
      target.tv_position_diploma = finder.findRequiredViewAsType(source, R.id.tv_position_diploma, "field 'tv_position_diploma'", TextView.class);
      target.iv_position = finder.findRequiredViewAsType(source, R.id.iv_position, "field 'iv_position'", ImageView.class);
      target.tv_copm_name = finder.findRequiredViewAsType(source, R.id.tv_copm_name, "field 'tv_copm_name'", TextView.class);
      target.tv_copm_info = finder.findRequiredViewAsType(source, R.id.tv_copm_info, "field 'tv_copm_info'", TextView.class);
      target.tv_position_desc = finder.findRequiredViewAsType(source, R.id.tv_position_desc, "field 'tv_position_desc'", TextView.class);
      target.tv_position_address_details = finder.findRequiredViewAsType(source, R.id.tv_position_address_details, "field 'tv_position_address_details'", TextView.class);
      target.iv_postdetails_user = finder.findRequiredViewAsType(source, R.id.iv_postdetails_user, "field 'iv_postdetails_user'", ImageView.class);
      // These two iv_-prefixed fields are bound as TextView, matching the activity's declared
      // types rather than their names.
      target.iv_postdetails_user_name = finder.findRequiredViewAsType(source, R.id.iv_postdetails_user_name, "field 'iv_postdetails_user_name'", TextView.class);
      target.iv_postdetails_user_info = finder.findRequiredViewAsType(source, R.id.iv_postdetails_user_info, "field 'iv_postdetails_user_info'", TextView.class);
      target.tv_position_name = finder.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tv_position_name'", TextView.class);
      target.tv_position_salary = finder.findRequiredViewAsType(source, R.id.tv_position_salary, "field 'tv_position_salary'", TextView.class);
      target.iv_reply = finder.findRequiredViewAsType(source, R.id.iv_reply, "field 'iv_reply'", ImageView.class);
      target.btn_release_resume = finder.findRequiredViewAsType(source, R.id.btn_release_resume, "field 'btn_release_resume'", Button.class);
      target.ll_positiondetails = finder.findRequiredViewAsType(source, R.id.ll_positiondetails, "field 'll_positiondetails'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing drops the view references, so the activity no longer points at its view tree
      // after unbinding.
      target.iv_back = null;
      target.tv_title_content = null;
      target.easy_positiondetails = null;
      target.tv_position_address = null;
      target.tv_position_yead = null;
      target.tv_position_diploma = null;
      target.iv_position = null;
      target.tv_copm_name = null;
      target.tv_copm_info = null;
      target.tv_position_desc = null;
      target.tv_position_address_details = null;
      target.iv_postdetails_user = null;
      target.iv_postdetails_user_name = null;
      target.iv_postdetails_user_info = null;
      target.tv_position_name = null;
      target.tv_position_salary = null;
      target.iv_reply = null;
      target.btn_release_resume = null;
      target.ll_positiondetails = null;

      this.target = null;
    }
  }
}
