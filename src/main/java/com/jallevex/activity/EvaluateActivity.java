/*
 * Screen where the user writes a comment on a post or a course, or a reply to a post comment, and
 * sends it through one of two presenters. The "state" intent extra picks the presenter. setLayout
 * reads the intent extras, and initViews wires the buttons. The send handler checks the length of
 * the trimmed text, then calls PostPresenter or CoursePresenter. The result callbacks store what
 * the server returned and call finish, which posts it on EventBus as a DataSynEvent: state 1 for
 * post comments, state 9 for course evaluations. A TextWatcher keeps a live count against a
 * 140-character limit.
 */
package com.jallevex.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.CourseContract;
import com.jallevex.contracl.PostSelectContract;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.entity.CommentEntity;
import com.jallevex.entity.CourseDirectorEntity;
import com.jallevex.entity.CourseEntity;
import com.jallevex.entity.CurrEavlEntity;
import com.jallevex.model.CommentModel;
import com.jallevex.model.CourseFirstModel;
import com.jallevex.model.CurrDetailsModel;
import com.jallevex.model.EvaluateResltModel;
import com.jallevex.model.PostModel;
import com.jallevex.presenter.CoursePresenter;
import com.jallevex.presenter.PostPresenter;
import com.jallevex.response.DeletePostResponse;
import com.jallevex.util.DataSynEvent;
import com.jallevex.util.ToastUtil;
import com.jallevex.util.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**评论界面
 */

public class EvaluateActivity extends BaseFragmentActivity implements PostSelectContract.PostView, CourseContract.View {
    /**
     * The generated binder assigns these fields directly, so they must not be private.
     */
    @BindView(R.id.et_evaluate)EditText et_evaluate;
    @BindView(R.id.tv_cancel)TextView tv_cancel;
    @BindView(R.id.tv_release)TextView tv_release;
    @BindView(R.id.iv_back)ImageView back;
    @BindView(R.id.et_evaluate_count)TextView et_evaluate_count;
    @BindView(R.id.tv_title_content)TextView title;
    private PostPresenter postPresenter;
    private NetLoadDialog netLoadDialog;
    private EvaluateResltModel model;
    private CoursePresenter coursePresenter;
    /**
     * pId is read only for post comments (state 0) and ciid only for course comments (state 1), so
     * only one of them is set per launch.
     */
    private int pId,ciid;
    /**
     * Read only when type is 1. For type 0 the post presenter receives 0 in this position instead.
     */
    private int reply_id;
    private int type;//0评论帖子/课程;1回复评论
    private int state = 0;//0帖子评论  1课程评论
    private String reply_state;
    /**
     * Set only by a successful course comment. While it is non-null, finish posts a state-9 event
     * carrying its evaluation list.
     */
    private CurrEavlEntity currEavlEntity;
    /**
     * Filled from the post comment result. If either list is non-null, finish posts a state-1
     * event.
     */
    private List<CommentModel> list_comm;
    private List<CommentModel> new_list_comm;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_evaluate);
        netLoadDialog = new NetLoadDialog(this,"正在发送");
        postPresenter = new PostPresenter(this,this);
        coursePresenter = new CoursePresenter(this,this);
        // A missing extra defaults to 0, so the screen then behaves as a post comment screen.
        state = getIntent().getIntExtra("state",0);
        if(state == 0){
            pId = getIntent().getIntExtra("id", 0);
            type = getIntent().getIntExtra("type", 0);
            reply_state = getIntent().getStringExtra("reply_state");
            // type is read only in post mode. For course comments it stays 0.
            if(type == 1){
                reply_id = getIntent().getIntExtra("reply_id",0);
            }
        }else{
            ciid = getIntent().getIntExtra("ciid",0);
        }
    }

    @Override
    public void initViews() {
        title.setText("评论");
        tv_cancel.setVisibility(View.VISIBLE);
        tv_release.setText("发送");
        tv_release.setVisibility(View.VISIBLE);
        back.setVisibility(View.GONE);
        et_evaluate.addTextChangedListener(new EditChangedListener());
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this trimmed and converted text is sent; the checks below measure the
                // trimmed text.
                String content = Utils.toUtf8(et_evaluate.getText().toString().trim());//转UTF-8
                // Both checks measure the trimmed text. For example, "  a " trims to "a" with
                // length 1: it passes the empty check but is rejected as shorter than 2.
                if(et_evaluate.getText().toString().trim().length() == 0){
                    ToastUtil.show(getApplicationContext(),"内容不能为空");
                }else if(et_evaluate.getText().toString().trim().length()<2) {
                    ToastUtil.show(getApplicationContext(), "评论不能小于2个字符");
                }else{
                    // state picks the presenter. In post mode, type decides whether 0 or reply_id
                    // is passed as the reply id.
                    if(state == 0){
                        if(type == 0){
                            //评论
                            postPresenter.sendPostContCommentOrReply(DWApplication.getInstance().getUserInfo().getuId(),pId,0,content);

                        }else{
                            //回复
                            postPresenter.sendPostContCommentOrReply(DWApplication.getInstance().getUserInfo().getuId(),pId,reply_id,content);
                        }
                    }else{
                        //课程评论接口
                        coursePresenter.CommentOrReply(ciid,DWApplication.getInstance().getUserInfo().getuId(),content);
                    }

                }
            }
        });
    }

    @Override
    public void showLoading() {
        netLoadDialog.showDialog();
    }

    @Override
    public void dismissLoading() {
        netLoadDialog.dismissDialog();
    }

    @Override
    public void showFail(String msg) {
        ToastUtil.show(getApplicationContext(),msg);
    }

    /**
     * The two implemented contracts require these callbacks, but this screen ignores these
     * results.
     */
    @Override
    public void PostSelect(List<PostModel> list) {

    }

    @Override
    public void CommentSelectResult(List<CommentModel> list) {

    }

    @Override
    public void WCommentSelectResult(List<CommentModel> list) {

    }

    @Override
    public void PostLikeUpdateResult(String result) {

    }

    @Override
    public void PostCollectUpdateResult(int result) {

    }

    @Override
    public void PostCommentLickUpdateResult(int result) {

    }

    @Override
    public void PostReleaseInsertResult(int result) {

    }

    @Override
    public void PostContCommentOrReplyResult(CommentEntity commentEntity) {
        // The lists are stored before finish is called, because finish reads these fields to build
        // its event.
        list_comm = commentEntity.getwComment();
        new_list_comm = commentEntity.getData();
        // The toast uses the application context, so it is still shown after the activity has been
        // asked to finish.
        finish();
        if(type == 0){
            ToastUtil.show(getApplicationContext(),"评论成功");
        }else{
            ToastUtil.show(getApplicationContext(),"回复成功");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if( model != null){
        }
    }

    /**
     * Every exit runs through here, including the cancel button. After a cancel all the result
     * fields are still null, so no event is posted.
     */
    @Override
    public void finish() {
        // Both lists go into the same event even if only one of them is non-null.
        if(list_comm!=null || new_list_comm != null) {
            DataSynEvent dataSynEvent = new DataSynEvent();
            dataSynEvent.setState(1);
            dataSynEvent.setList_comment(list_comm);
            dataSynEvent.setList_newcomment(new_list_comm);
            EventBus.getDefault().post(dataSynEvent);
        }
        if(currEavlEntity != null) {
            DataSynEvent dataSynEvent = new DataSynEvent();
            dataSynEvent.setState(9);
            dataSynEvent.setList_curr(currEavlEntity.getEavlList());
            EventBus.getDefault().post(dataSynEvent);
        }
        // The events are posted before the activity is actually finished.
        super.finish();
    }

    /**
     * Course callbacks this screen does not use. Only commentOrReplyResult acts on its result.
     */
    @Override
    public void showCourseList(CourseEntity courseEntity) {

    }

    @Override
    public void seriesDataResult(CurrDetailsModel model) {

    }

    @Override
    public void courseCollectionResult(String json) {

    }

    @Override
    public void courseNameResult(String json) {

    }

    @Override
    public void commentOrReplyResult(CurrEavlEntity model) {
        // Only status 1 counts as success. Any other status keeps the screen open with the typed
        // text, so the user can send again.
        if(model.getStatus()==1){
            currEavlEntity = model;
            finish();
            ToastUtil.show(getApplicationContext(),"评论成功");
        }else{
            ToastUtil.show(getApplicationContext(),"评论失败");
        }

    }

    @Override
    public void bfCourseDirectorySelect(CourseDirectorEntity courseDirectorEntity) {

    }

    @Override
    public void bfCourseCollectSelectListResult(String json) {

    }

    @Override
    public void bfBbsPostSelectByTitleResult(List<PostModel> list) {

    }

    @Override
    public void bfCourseSelectRoomIdByCSIdResult(String json) {

    }

    @Override
    public void deletePostResult(DeletePostResponse deletePostResponse) {

    }

    @Override
    public void bfUserPostUpdateByPIdANDResult(int json) {

    }

    @Override
    public void bfCourseClassOneResult(String json) {

    }

    @Override
    public void bfBbsPostSelectByPIdsResult(PostModel model) {

    }

    @Override
    public void bfBbsPostInsertThreeResult(int result) {

    }

    @Override
    public void bfCourseSeriesSelectByCSIdResult(CourseFirstModel model) {

    }

    /**
     * 字数限制
     */
    class EditChangedListener implements TextWatcher {

        /**
         * temp keeps the CharSequence given to beforeTextChanged. afterTextChanged checks its
         * length against the 140 limit.
         */
        private CharSequence temp;
        private int editStart,editEnd;
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            temp = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Shows the current length over the limit. For example, 12 characters display as
            // "12/140".
            et_evaluate_count.setText(charSequence.length()+"/140");

        }

        @Override
        public void afterTextChanged(Editable editable) {
            editStart = et_evaluate.getSelectionStart();
            editEnd = et_evaluate.getSelectionEnd();
            // When the text is too long, the character just before the cursor is removed. Calling
            // setText then runs this watcher again on the shortened text, and the cursor is moved
            // to the end.
            if (temp.length() > 140) {
                ToastUtil.show(getApplicationContext(),"最多输入140个字符");
                editable.delete(editStart-1, editEnd);
                et_evaluate.setText(editable);
                et_evaluate.setSelection(editable.length());//光标置最后
            }
        }
    }

}
