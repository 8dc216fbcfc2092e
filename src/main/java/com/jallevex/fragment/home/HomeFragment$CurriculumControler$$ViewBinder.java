/*
 * Fills and clears the view fields of a HomeFragment.CurriculumControler from an inflated layout.
 * bind passes the target, finder and source to InnerUnbinder, whose constructor looks up each of
 * the thirteen views by resource id and assigns it to the matching target field. unbind later sets
 * those same fields to null and drops the target. Binding must therefore happen before any use of
 * the fields, and unbind can succeed only once per binding.
 */
package com.jallevex.fragment.home;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;
import com.jallevex.view.MaxRecyclerView;
import com.jallevex.view.SmartScrollView;

public class HomeFragment$CurriculumControler$$ViewBinder<T extends com.jallevex.fragment.home.HomeFragment.CurriculumControler> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The lookups run inside the InnerUnbinder constructor, so every field is already set when
    // bind returns the unbinder.
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.jallevex.fragment.home.HomeFragment.CurriculumControler> implements Unbinder {
    /**
     * Kept so unbind can reach the same object; it becomes null once unbind has run, which is how
     * a repeated unbind is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws when the id is not found under source or the view is not of
      // the given class; the quoted string names the field in that error.
      target.recyclerview_bottom = finder.findRequiredViewAsType(source, R.id.recyclerview_bottom, "field 'recyclerview_bottom'", MaxRecyclerView.class);
      target.recyclerview_hor = finder.findRequiredViewAsType(source, R.id.recyclerview_hor, "field 'recyclerview_hor'", MaxRecyclerView.class);
      target.curriculum_scrollview = finder.findRequiredViewAsType(source, R.id.curriculum_scrollview, "field 'curriculum_scrollview'", SmartScrollView.class);
      target.vp_push = finder.findRequiredViewAsType(source, R.id.vp_push, "field 'vp_push'", ViewPager.class);
      target.recyclerview_xilie = finder.findRequiredViewAsType(source, R.id.recyclerview_xilie, "field 'recyclerview_xilie'", MaxRecyclerView.class);
      target.recy_home_neww = finder.findRequiredViewAsType(source, R.id.recy_home_neww, "field 'recy_home_neww'", MaxRecyclerView.class);
      target.recy_home_post = finder.findRequiredViewAsType(source, R.id.recy_home_post, "field 'recy_home_post'", MaxRecyclerView.class);
      target.iv_home_curr_iamge1 = finder.findRequiredViewAsType(source, R.id.iv_home_curr_iamge1, "field 'iv_home_curr_iamge1'", ImageView.class);
      target.iv_home_curr_iamge2 = finder.findRequiredViewAsType(source, R.id.iv_home_curr_iamge2, "field 'iv_home_curr_iamge2'", ImageView.class);
      target.iv_home_curr_iamge3 = finder.findRequiredViewAsType(source, R.id.iv_home_curr_iamge3, "field 'iv_home_curr_iamge3'", ImageView.class);
      target.iv_home_curr_iamge4 = finder.findRequiredViewAsType(source, R.id.iv_home_curr_iamge4, "field 'iv_home_curr_iamge4'", ImageView.class);
      target.iv_home_curr_iamge5 = finder.findRequiredViewAsType(source, R.id.iv_home_curr_iamge5, "field 'iv_home_curr_iamge5'", ImageView.class);
      target.view_more_layout = finder.findRequiredViewAsType(source, R.id.view_more_layout, "field 'view_more_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind on the same binding fails here, because the first call nulled target at
      // the end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clears the fields in the same set the constructor filled, so the controller no longer
      // holds views from the old layout.
      target.recyclerview_bottom = null;
      target.recyclerview_hor = null;
      target.curriculum_scrollview = null;
      target.vp_push = null;
      target.recyclerview_xilie = null;
      target.recy_home_neww = null;
      target.recy_home_post = null;
      target.iv_home_curr_iamge1 = null;
      target.iv_home_curr_iamge2 = null;
      target.iv_home_curr_iamge3 = null;
      target.iv_home_curr_iamge4 = null;
      target.iv_home_curr_iamge5 = null;
      target.view_more_layout = null;

      // Marks the binding as cleared for the check above.
      this.target = null;
    }
  }
}
