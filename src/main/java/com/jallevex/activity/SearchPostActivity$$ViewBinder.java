/*
 * Binds four views of SearchPostActivity's layout into its fields and clears them again. bind
 * passes the finder, target and view source to InnerUnbinder, whose constructor looks up each view
 * by resource id, and the returned Unbinder's unbind later nulls the same four fields and drops
 * the held target.
 */
package com.jallevex.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;
import com.jallevex.pullrefreshview.view.NormalFooterView;

public class SearchPostActivity$$ViewBinder<T extends SearchPostActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchPostActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed, and the quoted field name labels the error if the id
      // can't be found.
      target.rv_search_post = finder.findRequiredViewAsType(source, R.id.rv_search_post, "field 'rv_search_post'", RecyclerView.class);
      target.new_footView = finder.findRequiredViewAsType(source, R.id.new_footView, "field 'new_footView'", NormalFooterView.class);
      // The field name differs from its id: et_search_txt is filled from ed_search_post.
      target.et_search_txt = finder.findRequiredViewAsType(source, R.id.ed_search_post, "field 'et_search_txt'", EditText.class);
      target.tv_search_post_cancel = finder.findRequiredViewAsType(source, R.id.tv_search_post_cancel, "field 'tv_search_post_cancel'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rv_search_post = null;
      target.new_footView = null;
      target.et_search_txt = null;
      target.tv_search_post_cancel = null;

      this.target = null;
    }
  }
}
