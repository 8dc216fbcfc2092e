/*
 * Connects the view fields of a BasicsResumeActivity to the views of its layout and later clears
 * them again. bind hands all the work to a new InnerUnbinder. Its constructor finds each view by
 * id in source and stores it, already cast, in the matching field of target; unbind sets those
 * same fields back to null. The unbinder holds the target between the two calls, and the pair
 * works once: a second unbind throws.
 */
package com.jallevex.cartalents;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;
import com.jallevex.view.DeletableEditText;

/**
 * T is bounded by BasicsResumeActivity so the assignments below can reach its package-private view
 * fields from this same package.
 */
public class BasicsResumeActivity$$ViewBinder<T extends BasicsResumeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every lookup runs in the InnerUnbinder constructor, so the returned Unbinder already has all
    // fields of target set.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BasicsResumeActivity> implements Unbinder {
    protected T target;

    /**
     * target is stored first so the reference is ready for unbind, then one field is filled per
     * view id.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each findRequiredViewAsType call fails with an error naming the quoted field when the id
      // is absent from source or the view has another type, so the layout must hold all of these
      // ids.
      target.btn_submit_basicsresume = finder.findRequiredViewAsType(source, R.id.btn_submit_basicsresume, "field 'btn_submit_basicsresume'", Button.class);
      target.et_user_phone = finder.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", DeletableEditText.class);
      target.ll_birthday = finder.findRequiredViewAsType(source, R.id.ll_birthday, "field 'll_birthday'", LinearLayout.class);
      target.tv_birthday = finder.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
      target.ll_sex = finder.findRequiredViewAsType(source, R.id.ll_sex, "field 'll_sex'", LinearLayout.class);
      target.tv_sex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
      target.rg_sex = finder.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
      target.rb_sex_man = finder.findRequiredViewAsType(source, R.id.rb_sex_man, "field 'rb_sex_man'", RadioButton.class);
      target.rb_sex_gril = finder.findRequiredViewAsType(source, R.id.rb_sex_gril, "field 'rb_sex_gril'", RadioButton.class);
      target.tv_basics_resume_job_ype = finder.findRequiredViewAsType(source, R.id.tv_basics_resume_job_ype, "field 'tv_basics_resume_job_ype'", TextView.class);
      target.tv_resume_city_select = finder.findRequiredViewAsType(source, R.id.tv_resume_city_select, "field 'tv_resume_city_select'", TextView.class);
      target.tv_title_content = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
      target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
      target.tv_basics_resume_money = finder.findRequiredViewAsType(source, R.id.tv_basics_resume_money, "field 'tv_basics_resume_money'", TextView.class);
      target.tv_diploma = finder.findRequiredViewAsType(source, R.id.tv_diploma, "field 'tv_diploma'", TextView.class);
      target.tv_work_year = finder.findRequiredViewAsType(source, R.id.tv_work_year, "field 'tv_work_year'", TextView.class);
      target.ll_diploma = finder.findRequiredViewAsType(source, R.id.ll_diploma, "field 'll_diploma'", LinearLayout.class);
      target.ll_work_year = finder.findRequiredViewAsType(source, R.id.ll_work_year, "field 'll_work_year'", LinearLayout.class);
      target.iv_basics_resume = finder.findRequiredViewAsType(source, R.id.iv_basics_resume, "field 'iv_basics_resume'", ImageView.class);
      target.et_resume_username = finder.findRequiredViewAsType(source, R.id.et_resume_username, "field 'et_resume_username'", DeletableEditText.class);
      target.et_jintroduction = finder.findRequiredViewAsType(source, R.id.et_jintroduction, "field 'et_jintroduction'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag: after the first unbind it is null, so a repeated call
      // throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btn_submit_basicsresume = null;
      target.et_user_phone = null;
      target.ll_birthday = null;
      target.tv_birthday = null;
      target.ll_sex = null;
      target.tv_sex = null;
      target.rg_sex = null;
      target.rb_sex_man = null;
      target.rb_sex_gril = null;
      target.tv_basics_resume_job_ype = null;
      target.tv_resume_city_select = null;
      target.tv_title_content = null;
      target.iv_back = null;
      target.tv_basics_resume_money = null;
      target.tv_diploma = null;
      target.tv_work_year = null;
      target.ll_diploma = null;
      target.ll_work_year = null;
      target.iv_basics_resume = null;
      target.et_resume_username = null;
      target.et_jintroduction = null;

      // Dropping the reference releases the activity from this Unbinder and arms the check above.
      this.target = null;
    }
  }
}
