/*
 * Binds the four views that SearchCurrResultActivity marks with BindView to their ids and clears
 * them again. The InnerUnbinder constructor fills all the fields as soon as bind returns. unbind
 * sets those fields and the saved target to null.
 */
package com.jallevex.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class SearchCurrResultActivity$$ViewBinder<T extends SearchCurrResultActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target between bind and unbind; unbind uses a null target to detect repeated calls.
   */
  protected static class InnerUnbinder<T extends SearchCurrResultActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The list view is looked up as EasyRecyclerView, the type the activity field is declared
      // with.
      target.rv_search_curriculum = finder.findRequiredViewAsType(source, R.id.rv_search_curriculum, "field 'rv_search_curriculum'", EasyRecyclerView.class);
      target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
      target.tv_title_content = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
      target.iv_no_curr = finder.findRequiredViewAsType(source, R.id.iv_no_curr, "field 'iv_no_curr'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws, since the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rv_search_curriculum = null;
      target.iv_back = null;
      target.tv_title_content = null;
      target.iv_no_curr = null;

      this.target = null;
    }
  }
}
