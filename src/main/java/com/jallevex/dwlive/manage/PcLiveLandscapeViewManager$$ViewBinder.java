/*
 * Binds the views of a landscape live-screen layout to fields of a PcLiveLandscapeViewManager,
 * routes their clicks to the manager's onClick, and undoes all of it on unbind. bind creates an
 * InnerUnbinder, whose constructor does every lookup through the given Finder against source. Ten
 * of the views also get a DebouncingOnClickListener, and the unbinder keeps its own reference to
 * each of those ten so it can detach the listener later. unbind may run only once after bind: it
 * nulls the target's view fields, clears the listeners and drops the target, and a second call
 * throws.
 */
package com.jallevex.dwlive.manage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;

public class PcLiveLandscapeViewManager$$ViewBinder<T extends PcLiveLandscapeViewManager> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens inside the InnerUnbinder constructor, so the views exist as soon as this
    // returns. The caller must keep the returned Unbinder to release them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PcLiveLandscapeViewManager> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes. Its null value is what marks the bindings
     * as already cleared.
     */
    protected T target;

    /**
     * The viewNNN fields hold the clickable views apart from the target's fields, so unbind can
     * still reach them after it has nulled those fields.
     */
    private View view2131232062;

    private View view2131231362;

    private View view2131231364;

    private View view2131231066;

    private View view2131231024;

    private View view2131231346;

    private View view2131231345;

    private View view2131231070;

    private View view2131231347;

    private View view2131232061;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Scratch variable reused for each clickable view, because the same View both fills the
      // target field and receives the listener.
      View view;
      // A required lookup fails if the id is absent from source or the view has the wrong type,
      // and the quoted description names the field in that error.
      target.mUserCount = finder.findRequiredViewAsType(source, R.id.tv_phone_live_user_count, "field 'mUserCount'", TextView.class);
      target.mLeftLayout = finder.findRequiredViewAsType(source, R.id.ll_land_live_left_layout, "field 'mLeftLayout'", LinearLayout.class);
      // The view is fetched untyped first and then cast, so the raw View can be stored for
      // unbinding and wired to a listener.
      view = finder.findRequiredView(source, R.id.tv_phone_live_announce, "field 'mLiveAnnounce' and method 'onClick'");
      target.mLiveAnnounce = (TextView) finder.castView(view, R.id.tv_phone_live_announce, "field 'mLiveAnnounce'");
      view2131232062 = view;
      // A debouncing listener drops further clicks until the current one has been handled, so a
      // fast double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every bound listener calls the same onClick, so the manager has to tell the views
          // apart by p0's id.
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_phone_live_barrage, "field 'mBarrageControl' and method 'onClick'");
      target.mBarrageControl = (ImageView) finder.castView(view, R.id.iv_phone_live_barrage, "field 'mBarrageControl'");
      view2131231362 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_phone_live_close, "field 'mLiveClose' and method 'onClick'");
      target.mLiveClose = (ImageView) finder.castView(view, R.id.iv_phone_live_close, "field 'mLiveClose'");
      view2131231364 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.id_push_chat_emoji, "field 'mEmoji' and method 'onClick'");
      target.mEmoji = (ImageView) finder.castView(view, R.id.id_push_chat_emoji, "field 'mEmoji'");
      view2131231066 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The input, chat layout and emoji grid are bound as fields only and get no click handling.
      target.mInput = finder.findRequiredViewAsType(source, R.id.id_push_chat_input, "field 'mInput'", EditText.class);
      target.mChatLayout = finder.findRequiredViewAsType(source, R.id.id_push_chat_layout, "field 'mChatLayout'", RelativeLayout.class);
      target.mEmojiGrid = finder.findRequiredViewAsType(source, R.id.id_push_emoji_grid, "field 'mEmojiGrid'", GridView.class);
      view = finder.findRequiredView(source, R.id.id_land_live_push_mask_layer, "field 'mMaskLayer' and method 'onClick'");
      target.mMaskLayer = (FrameLayout) finder.castView(view, R.id.id_land_live_push_mask_layer, "field 'mMaskLayer'");
      view2131231024 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mTopLayout = finder.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'mTopLayout'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.iv_land_live_change_source, "field 'mChangeSource' and method 'onClick'");
      target.mChangeSource = (ImageView) finder.castView(view, R.id.iv_land_live_change_source, "field 'mChangeSource'");
      view2131231346 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_land_live_change_audio_video, "field 'ivChangeAudioVideo' and method 'onClick'");
      target.ivChangeAudioVideo = (ImageView) finder.castView(view, R.id.iv_land_live_change_audio_video, "field 'ivChangeAudioVideo'");
      view2131231345 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.id_push_chat_send, "field 'idPushChatSend' and method 'onClick'");
      target.idPushChatSend = (Button) finder.castView(view, R.id.id_push_chat_send, "field 'idPushChatSend'");
      view2131231070 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // These views are also bound as fields only, with no listener.
      target.idPushBottom = finder.findRequiredViewAsType(source, R.id.id_push_bottom, "field 'idPushBottom'", LinearLayout.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_phone_live_title, "field 'mTitle'", TextView.class);
      target.mRightLayout = finder.findRequiredViewAsType(source, R.id.ll_pc_land_right_layout, "field 'mRightLayout'", LinearLayout.class);
      target.ivAnnounceNew = finder.findRequiredViewAsType(source, R.id.iv_announce_new, "field 'ivAnnounceNew'", ImageView.class);
      view = finder.findRequiredView(source, R.id.iv_land_live_video_rtc, "field 'rtcView' and method 'onClick'");
      target.rtcView = (ImageView) finder.castView(view, R.id.iv_land_live_video_rtc, "field 'rtcView'");
      view2131231347 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The definition view gets a listener but no target field, so this unbinder holds its only
      // reference.
      view = finder.findRequiredView(source, R.id.tv_phone_definition, "method 'onClick'");
      view2131232061 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // The target is read into a local so the guard and the nulling below act on one value.
      T target = this.target;
      // The guard makes a second unbind throw, because the last step of the first call sets target
      // to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling these fields means the manager no longer holds the views after unbinding. Code
      // that reads them afterwards gets null.
      target.mUserCount = null;
      target.mLeftLayout = null;
      target.mLiveAnnounce = null;
      target.mBarrageControl = null;
      target.mLiveClose = null;
      target.mEmoji = null;
      target.mInput = null;
      target.mChatLayout = null;
      target.mEmojiGrid = null;
      target.mMaskLayer = null;
      target.mTopLayout = null;
      target.mChangeSource = null;
      target.ivChangeAudioVideo = null;
      target.idPushChatSend = null;
      target.idPushBottom = null;
      target.mTitle = null;
      target.mRightLayout = null;
      target.ivAnnounceNew = null;
      target.rtcView = null;

      // Listeners are removed through the saved references, because the target's fields were just
      // nulled and the definition view never had a field. Clearing them also drops each anonymous
      // listener's hold on target.
      view2131232062.setOnClickListener(null);
      view2131232062 = null;
      view2131231362.setOnClickListener(null);
      view2131231362 = null;
      view2131231364.setOnClickListener(null);
      view2131231364 = null;
      view2131231066.setOnClickListener(null);
      view2131231066 = null;
      view2131231024.setOnClickListener(null);
      view2131231024 = null;
      view2131231346.setOnClickListener(null);
      view2131231346 = null;
      view2131231345.setOnClickListener(null);
      view2131231345 = null;
      view2131231070.setOnClickListener(null);
      view2131231070 = null;
      view2131231347.setOnClickListener(null);
      view2131231347 = null;
      view2131232061.setOnClickListener(null);
      view2131232061 = null;

      // Clearing target last arms the guard above only after every field and listener has been
      // released.
      this.target = null;
    }
  }
}
