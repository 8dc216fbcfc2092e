/*
 * Base screen that puts a shared title bar above a subclass's content and supplies the BaseView
 * operations: a loading popup anchored to the content, a loading dialog, toasts, exit, and
 * starting other activities with optional extras or a request code. Taps on the two title images
 * are passed to the OnTitleClickListener given to setTitleStatus, and until one is given the taps
 * do nothing. Subclasses fill in the three factory methods and set the title in setUpView. Each
 * loading view is built on first use and closed again in onDestroy.
 */
package com.jallevex.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jallevex.R;
import com.jallevex.base.BasePopupWindow;
import com.jallevex.base.BasePresenter;
import com.jallevex.base.BaseView;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.dwlive.popup.TxtLoadingPopup;

/**
 * Screen with a title bar over the content layout of getContentLayoutId(). onCreate builds the
 * page, then the view holder, then the presenter, and ends in setUpView().
 */
public abstract class TitleActivity<P extends BasePresenter, V extends TitleActivity.ViewHolder>
        extends Activity implements BaseView {

    protected P mPresenter;
    protected V mViewHolder;
    /**
     * The content inflated under the title bar; it anchors the loading popup and is what
     * getViewHolder implementations can bind to.
     */
    private View mContentView;
    private ImageView mLeftImage;
    private ImageView mRightImage;
    private TextView mTitleText;
    private OnTitleClickListener mOnTitleClickListener;
    /**
     * Both loading views stay null until first shown, which the dismiss methods and onDestroy
     * check before using them.
     */
    private TxtLoadingPopup mLoadingPopup;
    private NetLoadDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_base);
        mLeftImage = (ImageView) findViewById(R.id.title_left_image);
        mRightImage = (ImageView) findViewById(R.id.title_right_image);
        mTitleText = (TextView) findViewById(R.id.title_text);
        mLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTitleClickListener != null) {
                    mOnTitleClickListener.onLeftClick();
                }
            }
        });
        mRightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTitleClickListener != null) {
                    mOnTitleClickListener.onRightClick();
                }
            }
        });
        ViewGroup container = (ViewGroup) findViewById(R.id.title_content_container);
        // Inflated with attachToRoot false and then added, so it gets its layout params from the
        // container.
        mContentView = LayoutInflater.from(this).inflate(getContentLayoutId(), container, false);
        container.addView(mContentView);
        // The holder is made after the content exists so it can bind to getContentView(), and the
        // presenter after the holder; setUpView runs last, when both fields are set.
        mViewHolder = getViewHolder();
        mPresenter = getPresenter();
        setUpView();
    }

    protected abstract P getPresenter();

    protected abstract int getContentLayoutId();

    protected abstract V getViewHolder();

    /**
     * Subclasses set up their views and title here.
     */
    protected void setUpView() {
    }

    /**
     * @return the inflated content layout (the page below the title bar)
     */
    public View getContentView() {
        return mContentView;
    }

    public void setTitleStatus(TitleImageStatus leftStatus, int leftImageRes, String title,
                               TitleImageStatus rightStatus, OnTitleClickListener listener) {
        // A hidden image is INVISIBLE, not GONE, so it still takes its place in the bar. Only the
        // left image gets a new resource here; the right keeps the one from the layout.
        mLeftImage.setVisibility(leftStatus == TitleImageStatus.SHOW ? View.VISIBLE : View.INVISIBLE);
        mLeftImage.setImageResource(leftImageRes);
        mTitleText.setText(title);
        mRightImage.setVisibility(rightStatus == TitleImageStatus.SHOW ? View.VISIBLE : View.INVISIBLE);
        // Replaces any earlier listener; passing null makes both images ignore taps.
        mOnTitleClickListener = listener;
    }

    @Override
    public void showLoading() {
        // The popup is created on the first call and reused by every later call.
        if (mLoadingPopup == null) {
            mLoadingPopup = new TxtLoadingPopup(this);
            mLoadingPopup.setKeyBackCancel(false);
            mLoadingPopup.setOutsideCancel(false);
        }
        mLoadingPopup.show(mContentView);
    }

    @Override
    public void dismissLoading(BasePopupWindow.OnDismissStatusListener dismissStatusListener) {
        if (mLoadingPopup != null) {
            mLoadingPopup.dismiss(dismissStatusListener);
        } else if (dismissStatusListener != null) {
            dismissStatusListener.onDismissStart();
            dismissStatusListener.onDismissEnd();
        }
    }

    @Override
    public void showDialogLoading() {
        if (mLoadingDialog == null) {
            // Created once with the loading string; later calls show the same dialog.
            mLoadingDialog = new NetLoadDialog(this, getString(R.string.base_loading));
        }
        mLoadingDialog.showDialog();
    }

    @Override
    public void dismissDialogLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissDialog();
        }
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The bundle goes in as the intent's extras.
     */
    @Override
    public void go(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            // putExtras copies the bundle's entries into the intent; a null bundle starts the
            // activity with no extras.
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void go(Class<?> clz) {
        go(clz, null);
    }

    @Override
    public void goForResult(Class<?> clz, int result) {
        goForResult(clz, result, null);
    }

    @Override
    public void goForResult(Class<?> clz, int result, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The int named result is the request code that onActivityResult will receive back.
        startActivityForResult(intent, result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes whichever of the two loading views was created.
        if (mLoadingPopup != null) {
            mLoadingPopup.release();
        }
        dismissDialogLoading();
    }

    /**
     * Holds the views of the content layout; the constructor binds the subclass's @BindView
     * fields and @OnClick methods to that layout.
     */
    public static class ViewHolder {
        public ViewHolder(View view) {
            // Binds against the given view, not the activity, so the view passed in must hold the
            // ids that the subclass binds.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnTitleClickListener {
        void onLeftClick();

        void onRightClick();
    }

    public enum TitleImageStatus {
        /**
         * DISMISS hides a title image as INVISIBLE.
         */
        SHOW, DISMISS
    }
}
