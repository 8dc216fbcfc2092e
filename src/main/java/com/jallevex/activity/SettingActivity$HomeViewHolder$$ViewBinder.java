/*
 * Connects the settings screen's holder to its layout. For seven view ids it looks up each view,
 * stores it in the matching holder field and sends its clicks to the holder method for that item.
 * unbind later undoes all of this. bind creates an InnerUnbinder, and its constructor does the
 * wiring at once, so the holder fields are set as soon as bind returns. The unbinder keeps its own
 * reference to each clicked view because unbind still has to detach the listeners after the holder
 * fields have been nulled.
 */
package com.jallevex.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;
import com.jallevex.view.ItemLayout;

public class SettingActivity$HomeViewHolder$$ViewBinder<T extends SettingActivity.HomeViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Binding happens in the constructor. The returned object is the only handle that can clear it
    // later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SettingActivity.HomeViewHolder> implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value means the bindings were already
     * cleared.
     */
    protected T target;

    /**
     * Kept apart from target.mPushBtn so unbind can still reach the view to remove its listener.
     * The six View fields below do the same for their views.
     */
    private View startPushView;

    private View chooseFpsView;

    private View chooseBitrateView;

    private View chooseOrientationView;

    private View chooseCameraTypeView;

    private View chooseResolutionView;

    private View testSpeedView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The quoted description names the field and method in the error reported when source has no
      // view with this id, so binding stops here for a layout that lacks it.
      view = finder.findRequiredView(source, R.id.id_push_btn, "field 'mPushBtn' and method 'startPush'");
      target.mPushBtn = finder.castView(view, R.id.id_push_btn, "field 'mPushBtn'");
      startPushView = view;
      // Debouncing drops rapid repeat taps, so one burst of taps runs startPush at most once. Each
      // block below repeats this find, cast, store and listen pattern for one more id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.startPush();
        }
      });
      view = finder.findRequiredView(source, R.id.id_push_fps_item, "field 'mFpsItem' and method 'chooseFps'");
      target.mFpsItem = finder.castView(view, R.id.id_push_fps_item, "field 'mFpsItem'");
      chooseFpsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseFps();
        }
      });
      view = finder.findRequiredView(source, R.id.id_push_bitrate_item, "field 'mBitrateItem' and method 'chooseBitrate'");
      target.mBitrateItem = finder.castView(view, R.id.id_push_bitrate_item, "field 'mBitrateItem'");
      chooseBitrateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseBitrate();
        }
      });
      view = finder.findRequiredView(source, R.id.id_push_orientation_item, "field 'mOrientationItem' and method 'chooseOrientation'");
      target.mOrientationItem = finder.castView(view, R.id.id_push_orientation_item, "field 'mOrientationItem'");
      chooseOrientationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseOrientation();
        }
      });
      view = finder.findRequiredView(source, R.id.id_push_camera_type_item, "field 'mCameraTypeItem' and method 'chooseCameraType'");
      target.mCameraTypeItem = finder.castView(view, R.id.id_push_camera_type_item, "field 'mCameraTypeItem'");
      chooseCameraTypeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseCameraType();
        }
      });
      view = finder.findRequiredView(source, R.id.id_push_resolution_item, "field 'mResolutionItem' and method 'chooseResolution'");
      target.mResolutionItem = finder.castView(view, R.id.id_push_resolution_item, "field 'mResolutionItem'");
      chooseResolutionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseResolution();
        }
      });
      view = finder.findRequiredView(source, R.id.id_push_speed_test_item, "field 'mSpeedTestItem' and method 'testSpeed'");
      target.mSpeedTestItem = finder.castView(view, R.id.id_push_speed_test_item, "field 'mSpeedTestItem'");
      testSpeedView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.testSpeed();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the last step below clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the holder's fields lets the bound views be collected even if the holder itself
      // lives on.
      target.mPushBtn = null;
      target.mFpsItem = null;
      target.mBitrateItem = null;
      target.mOrientationItem = null;
      target.mCameraTypeItem = null;
      target.mResolutionItem = null;
      target.mSpeedTestItem = null;

      // Each anonymous listener holds target, so removing the listeners cuts the link from the
      // views back to the holder.
      startPushView.setOnClickListener(null);
      startPushView = null;
      chooseFpsView.setOnClickListener(null);
      chooseFpsView = null;
      chooseBitrateView.setOnClickListener(null);
      chooseBitrateView = null;
      chooseOrientationView.setOnClickListener(null);
      chooseOrientationView = null;
      chooseCameraTypeView.setOnClickListener(null);
      chooseCameraTypeView = null;
      chooseResolutionView.setOnClickListener(null);
      chooseResolutionView = null;
      testSpeedView.setOnClickListener(null);
      testSpeedView = null;

      // Cleared last. From here on, any further unbind throws instead of running again.
      this.target = null;
    }
  }
}
