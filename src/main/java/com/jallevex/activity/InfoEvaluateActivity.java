/*
 * Compose screen for a comment on a news item or a reply to a comment, with a 140-character
 * counter. setLayout reads the news id and the type, and reads reply_id only for type 1; initViews
 * wires cancel, send and the text watcher. Send hands the text to
 * NewsSelectPresenter.NewsCommentOrReply, which answers in NewsCommentOrReplyResult. On status 1
 * the result is kept, and finish posts it on EventBus as a DataSynEvent with state 4 for any
 * subscriber.
 */
package com.jallevex.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jallevex.R;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.NewsSelectContract;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.entity.NewsCommentEntity;
import com.jallevex.model.NewsCommentModel;
import com.jallevex.model.NewsSelectModel;
import com.jallevex.model.PostLikeModel;
import com.jallevex.presenter.NewsSelectPresenter;
import com.jallevex.util.DataSynEvent;
import com.jallevex.util.ToastUtil;
import com.jallevex.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InfoEvaluateActivity extends BaseFragmentActivity implements NewsSelectContract.NewsSelectContractView{
	@BindView(R.id.et_evaluate)
	EditText et_evaluate;
	@BindView(R.id.tv_cancel)
	TextView tv_cancel;
	@BindView(R.id.tv_release)
	TextView tv_release;
	@BindView(R.id.iv_back)
	ImageView back;
	@BindView(R.id.et_evaluate_count)
	TextView et_evaluate_count;
	@BindView(R.id.tv_title_content)
	TextView title;
    private NewsSelectPresenter newsSelectPresenter;
    private NetLoadDialog netLoadDialog;
    private int nId;
    private int type;
    private int reply_id;
    private String reply_state;
    private int ciid;
    private List<NewsCommentModel> list_comm;
    private List<NewsCommentModel> new_list_comm;
	/**
	 * Non-null only after a successful send; finish uses it to decide whether to post the event.
	 */
	private NewsCommentEntity mNewsCommentEntity;
	@Override
	public void setLayout() {
		setContentView(R.layout.activity_evaluate);
        newsSelectPresenter = new NewsSelectPresenter(this.getApplicationContext(),this);
        netLoadDialog = new NetLoadDialog(this,"正在发送");
        Intent intent = getIntent();
        nId = intent.getIntExtra("id",0);
        type = intent.getIntExtra("type",0);
        reply_state = intent.getStringExtra("reply_state");
        // For any non-zero type other than 1, reply_id stays 0 and that 0 is what send passes.
        if(type == 1){
            reply_id = intent.getIntExtra("reply_id",0);
        }
	}
	@Override
	public void initViews() {
		title.setText("评论");
		tv_cancel.setVisibility(View.VISIBLE);
		tv_release.setText("发送");
		tv_release.setVisibility(View.VISIBLE);
		// With the back arrow hidden, tv_cancel is the on-screen way out; it calls finish.
		back.setVisibility(View.GONE);
		et_evaluate.addTextChangedListener(new EditChangedListener());
		tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newsContent = Utils.toUtf8(et_evaluate.getText().toString().trim());
                // Emptiness is checked on the trimmed text. What gets sent is the trimmed string
                // passed through Utils.toUtf8.
                if(et_evaluate.getText().toString().trim().length() == 0){
                    ToastUtil.show(getApplicationContext(),"内容不能为空");
                }else{
                    // Type 0 always sends 0 as the reply id; every other type sends reply_id.
                    if (type == 0){
                        newsSelectPresenter.NewsCommentOrReply(nId,0,newsContent);
                    }else {
                        newsSelectPresenter.NewsCommentOrReply(nId,reply_id,
                                newsContent);
                    }
                }
            }
        });
	}
	

	@Override
	public void showLoading() {
        // Shows the 正在发送 dialog built in setLayout.
        netLoadDialog.showDialog();
	}

	@Override
	public void dismissLoading() {
        netLoadDialog.dismissDialog();
	}

	@Override
	public void showFail(String error) {
        ToastUtil.show(getApplicationContext(),error);
	}
	@Override
    public void NewsCommentSelectResult(NewsCommentEntity result) {

    }
    @Override
    public void NewsLikedStateResult(PostLikeModel result) {

    }
    @Override
    public void NewsCollectStateResult(String result) {

    }
    @Override
    public void bfNewsSelectByNIdResult(NewsSelectModel result) {

    }
    @Override
    public void bfNewsViewsInsert() {

    }
    @Override
    public void NewsCommentOrReplyResult(NewsCommentEntity result) {
        // Any status other than 1 keeps the screen and its text, so the user can send again.
        if(result.getStatus() == 1){
            mNewsCommentEntity = result;
            if (type == 0){
                ToastUtil.show(getApplicationContext(),"评论成功");
            }else{
                ToastUtil.show(getApplicationContext(),"回复成功");
            }
            finish();
        }else{
            ToastUtil.show(getApplicationContext(),"失败");
        }
    }
    @Override
    public void NewsCommentLikedState(String result) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Every call to finish, including cancel and the success branch, posts the stored result
     * before closing; nothing is posted when no send has succeeded.
     */
    @Override
    public void finish() {
        if(mNewsCommentEntity != null){
            DataSynEvent event = new DataSynEvent();
            event.setState(4);
            event.setNewsCommentEntity(mNewsCommentEntity);
            EventBus.getDefault().post(event);
        }
        super.finish();
    }
    /**
     * Updates the counter on every change and, after a change, trims text that went past
     * charMaxNum.
     */
    class EditChangedListener implements TextWatcher {

        private CharSequence temp;// 监听前的文本

        private int editStart;// 光标开始位置

        private int editEnd;// 光标结束位置

        private final int charMaxNum = 140;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

                // afterTextChanged compares the length of this stored sequence against charMaxNum.
                temp = s;

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // The counter shows the current length over 140, e.g. 12/140 after typing the twelfth
            // character.
            et_evaluate_count.setText(s.length() + "/140");
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = et_evaluate.getSelectionStart();
            editEnd = et_evaluate.getSelectionEnd();
            // Example: with the cursor after the 141st character, editStart and editEnd are both
            // 141. delete(140, 141) removes the character just typed, and setText and setSelection
            // put the 140 characters back with the cursor at the end.
            if (temp.length() > charMaxNum) {
                ToastUtil.show(getApplicationContext(),"最多输入140个字符");
                s.delete(editStart-1, editEnd);
                et_evaluate.setText(s);
                et_evaluate.setSelection(s.length());
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The page name started here must match the one ended in onPause.
        MobclickAgent.onPageStart("评论页");
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("评论页");
        MobclickAgent.onPause(this);
    }
}
