/*
 * Profile screen that shows the current user's nickname and photo when the application reports a
 * logged-in session, or a 未登录 label and an empty photo otherwise, and opens the matching activity
 * for each tapped entry. The same rendering runs in initViews and again in onResume, so changes
 * made in launched activities show when the user comes back. Taps go through one onClick switch.
 * Several entries are guarded by isLogin, which opens NewLoginActivity instead when no user is
 * logged in. Launched screens use request code 12, and login redirects use 11.
 */
package com.jallevex.fragment.fourth;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.activity.ActivationActivity;
import com.jallevex.activity.BindingActivity;
import com.jallevex.activity.FeedbackActivity;
import com.jallevex.activity.MessageActivity;
import com.jallevex.activity.MyCollectionActivity;
import com.jallevex.activity.MyCurriculumActivity;
import com.jallevex.activity.MyOrderActivity;
import com.jallevex.activity.NewLoginActivity;
import com.jallevex.activity.PersonalActivity;
import com.jallevex.activity.TopicActivity;
import com.jallevex.activity.UserMyCurriculumActivity;
import com.jallevex.activity.UserSettingActivity;
import com.jallevex.base.BaseFragment;
import com.jallevex.util.GlideOptions;

public class UserInfoFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout rl_activation, rl_feedback, rl_binding;
    /**
     * Cached so the layout is inflated only once per fragment instance; initViews finds the views
     * again and re-attaches the listeners on every onCreateView.
     */
    private View rootView;
    private ImageView iv_user_setting, iv_user_message, iv_user_head;
    private LinearLayout user_document, user_topic, user_curriculum, user_collection;
    private TextView tv_user_name;

    public static UserInfoFragment newInstance() {
        return new UserInfoFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_new_userinfo, container, false);
        }
        initViews();
        return rootView;
    }

    private void initViews() {
        iv_user_setting = rootView.findViewById(R.id.iv_user_setting);
        user_document = rootView.findViewById(R.id.user_document);
        user_topic = rootView.findViewById(R.id.user_topic);
        user_curriculum = rootView.findViewById(R.id.user_curriculum);
        rl_activation = rootView.findViewById(R.id.rl_activation);
        rl_binding = rootView.findViewById(R.id.rl_binding);
        rl_feedback = rootView.findViewById(R.id.rl_feedback);
        iv_user_head = rootView.findViewById(R.id.iv_user_head);
        user_collection = rootView.findViewById(R.id.user_collection);
        iv_user_message = rootView.findViewById(R.id.iv_user_message);
        tv_user_name = rootView.findViewById(R.id.tv_user_name);
        // The binding row starts hidden and is shown only in the logged-in branch below, so a
        // guest never sees the phone-binding entry.
        rl_binding.setVisibility(View.GONE);
        // When isLogin is true, getUserInfo is read with no null check, so the application must
        // hold user info for every logged-in session.
        if (DWApplication.getInstance().isLogin()) {
            iv_user_head.setVisibility(View.VISIBLE);
            iv_user_setting.setVisibility(View.VISIBLE);
            rl_binding.setVisibility(View.VISIBLE);
            tv_user_name.setText(DWApplication.getInstance().getUserInfo().getiNickName());
            GlideOptions.initPhoto(getActivity(), DWApplication.getInstance().getUserInfo().getiPhoto(), iv_user_head);
        } else {
            rl_binding.setVisibility(View.GONE);
            iv_user_setting.setVisibility(View.VISIBLE);
            iv_user_head.setVisibility(View.VISIBLE);
            tv_user_name.setText("未登录");
            GlideOptions.initPhoto(getActivity(), "", iv_user_head);
        }
        setListener();
    }

    /**
     * onResume runs after onCreateView, so the view fields are already set. Repeating the login
     * check here refreshes the header after a launched activity changes the login state or the
     * user info.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (DWApplication.getInstance().isLogin()) {
            iv_user_setting.setVisibility(View.VISIBLE);
            iv_user_head.setVisibility(View.VISIBLE);
            rl_binding.setVisibility(View.VISIBLE);
            tv_user_name.setText(DWApplication.getInstance().getUserInfo().getiNickName());
            GlideOptions.initPhoto(getActivity(), DWApplication.getInstance().getUserInfo().getiPhoto(), iv_user_head);
        } else {
            rl_binding.setVisibility(View.GONE);
            iv_user_setting.setVisibility(View.VISIBLE);
            iv_user_head.setVisibility(View.VISIBLE);
            tv_user_name.setText("未登录");
            GlideOptions.initPhoto(getActivity(), "", iv_user_head);
        }
    }

    /**
     * Every entry shares this fragment's onClick. rl_binding gets a listener even while hidden,
     * but a view set to GONE receives no taps.
     */
    private void setListener() {
        iv_user_setting.setOnClickListener(this);
        user_document.setOnClickListener(this);
        user_topic.setOnClickListener(this);
        user_curriculum.setOnClickListener(this);
        rl_activation.setOnClickListener(this);
        iv_user_head.setOnClickListener(this);
        user_collection.setOnClickListener(this);
        iv_user_message.setOnClickListener(this);
        rl_binding.setOnClickListener(this);
        rl_feedback.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        switch (v.getId()) {
            case R.id.user_document: //个人文档
                intent = new Intent(getActivity(), MyOrderActivity.class);
                // Direct launches all use request code 12; only the login redirect in isLogin uses
                // 11, so results from the two paths can be told apart.
                startActivityForResult(intent, 12);
                break;

            case R.id.user_topic://我的话题
                // When no user is logged in, isLogin has already opened NewLoginActivity and
                // returns false, so the topic screen is not opened.
                if (isLogin()) {
                    intent = new Intent(getActivity(), TopicActivity.class);
                    startActivityForResult(intent, 12);
                }
                break;
            case R.id.user_curriculum://我的课程
                if (isLogin()) {
                    Log.e("sjl", "讲师还是普通用户:" + DWApplication.getInstance().getUserInfo().getuStateBf());

                    // uStateBf picks the screen: 0 opens UserMyCurriculumActivity, 1 opens
                    // MyCurriculumActivity, and any other value opens nothing. For example, a
                    // value of 2 passes the login check, but the tap has no visible effect.
                    if (DWApplication.getInstance().getUserInfo().getuStateBf() == 0) {
                        intent = new Intent(getActivity(), UserMyCurriculumActivity.class);
                        startActivityForResult(intent, 12);
                    } else if (DWApplication.getInstance().getUserInfo().getuStateBf() == 1) {
                        intent = new Intent(getActivity(), MyCurriculumActivity.class);
                        startActivityForResult(intent, 12);
                    }
                }

                break;
            case R.id.rl_activation: //激活换新码
                if (isLogin()) {
                    intent = new Intent(getActivity(), ActivationActivity.class);
                    startActivityForResult(intent, 12);
                }
                break;
            // Settings, messages and phone binding open without a login check, unlike the guarded
            // entries.
            case R.id.iv_user_setting://设置
                intent = new Intent(getActivity(), UserSettingActivity.class);
                startActivityForResult(intent, 12);
                break;
            case R.id.iv_user_head://头像
                if (isLogin()) {
                    intent = new Intent(getActivity(), PersonalActivity.class);
                    startActivityForResult(intent, 12);
                }
                break;
            case R.id.user_collection://我的收藏
                if (isLogin()) {
                    intent = new Intent(getActivity(), MyCollectionActivity.class);
                    startActivityForResult(intent, 12);
                }

                break;
            case R.id.iv_user_message://消息
                intent = new Intent(getActivity(), MessageActivity.class);
                startActivityForResult(intent, 12);
                break;
            case R.id.rl_binding://绑定手机
                intent = new Intent(getActivity(), BindingActivity.class);
                startActivityForResult(intent, 12);
                break;
            case R.id.rl_feedback://意见反馈
                if (isLogin()) {
                    intent = new Intent(getActivity(), FeedbackActivity.class);
                    startActivityForResult(intent, 12);
                }
                break;
            case R.id.tv_user_login_submit: //登录
                intent = new Intent(getActivity(), NewLoginActivity.class);
                startActivityForResult(intent, 12);
                break;
        }
    }

    /**
     * Returns true with no side effect when a user is logged in. Otherwise it starts
     * NewLoginActivity for request code 11 and returns false, so callers only need to skip their
     * own launch. For example, a guest tapping collection sees the login screen, and
     * MyCollectionActivity is not started.
     */
    private boolean isLogin() {
        if (!DWApplication.getInstance().isLogin()) {
            Intent intent = new Intent(getActivity(), NewLoginActivity.class);
            startActivityForResult(intent, 11);
            return false;
        }
        return true;
    }
}
