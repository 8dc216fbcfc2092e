/*
 * Shows a form for a basic job resume and submits it, either as a new resume or, when the
 * launching intent carries a bundle with a JobResumeModel under "bean", as an edit of that resume.
 * initViews fills the option lists, prefills the form in edit mode, creates the two presenters,
 * makes sure province and city data is loaded and then registers this activity as the click
 * listener. Clicks open pickers and dialogs that write their choice into int fields, where -1
 * means unset, or that set logo_file from the camera or an image picker. The submit click
 * validates every input in a fixed order, builds a multipart form and sends it through
 * CarPersonalPresenter, and bfJobResumeInsertResult branches on the mode to report the outcome.
 */
package com.jallevex.cartalents;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.CarEntContracl;
import com.jallevex.contracl.CarPersonalContracl;
import com.jallevex.dialog.ActionSheetDialog;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.entity.CompanyInfoSelectEntity;
import com.jallevex.entity.JobCompanyCertificationEntity;
import com.jallevex.entity.JobResumeEntity;
import com.jallevex.entity.JobWorkEntity;
import com.jallevex.entity.bfJobCompanySelectStateEntity;
import com.jallevex.model.CityModel;
import com.jallevex.model.JobResumeModel;
import com.jallevex.model.JobTypeModel;
import com.jallevex.model.PostLikeModel;
import com.jallevex.model.event.PositionEvent;
import com.jallevex.presenter.CarEntPresenter;
import com.jallevex.presenter.CarPersonalPresenter;
import com.jallevex.util.CheckUtils;
import com.jallevex.util.GlideOptions;
import com.jallevex.util.InitData;
import com.jallevex.util.SoftKeyboardUtil;
import com.jallevex.util.ToastUtil;
import com.jallevex.util.Utils;
import com.jallevex.view.DeletableEditText;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasicsResumeActivity extends BaseFragmentActivity implements View.OnClickListener,CarPersonalContracl.View,CarEntContracl.View{
    @BindView(R.id.btn_submit_basicsresume)
    Button btn_submit_basicsresume;//数据提交
    @BindView(R.id.et_user_phone)
    DeletableEditText et_user_phone;//手机号
    @BindView(R.id.ll_birthday)
    LinearLayout ll_birthday;//出生日期
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;//显示出生日期
    @BindView(R.id.ll_sex)
    LinearLayout ll_sex;//性别
    @BindView(R.id.tv_sex)
    TextView tv_sex;//显示性别
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;//性别选择
    @BindView(R.id.rb_sex_man)
    RadioButton rb_sex_man;//男
    @BindView(R.id.rb_sex_gril)
    RadioButton rb_sex_gril;//女
    @BindView(R.id.tv_basics_resume_job_ype)
    TextView tv_basics_resume_job_ype;//基础简历职业类别
    @BindView(R.id.tv_resume_city_select)
    TextView tv_resume_city_select;//工作城市选择
    @BindView(R.id.tv_title_content)
    TextView tv_title_content;//标题
    @BindView(R.id.iv_back)
    ImageView iv_back;//返回按钮
    @BindView(R.id.tv_basics_resume_money)
    TextView tv_basics_resume_money;//基础简历薪资
    @BindView(R.id.tv_diploma)
    TextView tv_diploma;//学历
    @BindView(R.id.tv_work_year)
    TextView tv_work_year;//从业年限
    @BindView(R.id.ll_diploma)
    LinearLayout ll_diploma;//学历的点击事件
    @BindView(R.id.ll_work_year)
    LinearLayout ll_work_year;//工作年限事件
    @BindView(R.id.iv_basics_resume)
    ImageView iv_basics_resume;//基础简历头像
    @BindView(R.id.et_resume_username)
    DeletableEditText et_resume_username;//基础简历姓名
    @BindView(R.id.et_jintroduction)
    EditText et_jintroduction;//个人简介
    /**
     * Built once by initTimePicker during setData and shown again on every birthday click; its
     * listener writes the chosen date into tv_birthday, which submit reads back.
     */
    private TimePickerView pvTime;

    /**
     * Request code for the system camera; onActivityResult accepts it only together with
     * RESULT_OK.
     */
    private final int OPEN_CAMERA= 1005;
    private final int OPEN_SDVIDEOPLAY=1004;

    private ActionSheetDialog dialog;
    /**
     * Only the file name of the camera shot survives activity recreation (see
     * onSaveInstanceState), which is why onActivityResult rebuilds the path from it rather than
     * using photoFile or photoUri.
     */
    private String photoFileName;
    private File photoFile;
    private Uri photoUri;
    private static final int REQUEST_IMAGE = 1001;
    /**
     * Code 6 covers the camera path, which needs camera plus both storage permissions; code 7
     * covers the gallery path, which needs only write storage. onRequestPermissionsResult resumes
     * the matching action.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    private CarEntPresenter carEntPresenter;
    private CarPersonalPresenter carPersonalPresenter;
    /**
     * Avatar picked in this session, null until the camera or picker returns. Creating requires
     * it; editing keeps the stored photo while it stays null.
     */
    private File logo_file;
    /**
     * Non-null only when the screen was opened to edit; submit and bfJobResumeInsertResult use it
     * to choose between update and create.
     */
    private Bundle bundle;
    private JobResumeModel jobResumeModel;//待编辑的简历
    /**
     * Copy of the resume with the submitted values, built at submit time in edit mode and sent in
     * updateEvent after a successful reply.
     */
    private JobResumeModel updateModel;
    /**
     * Every int choice here starts at -1 for not chosen, and submit refuses to send while any is
     * still -1. jRSex is 0 for man and 1 for woman; jRDiploma, jRYear and jRMoney hold positions
     * in list_diploma, list_year and list_money; job_type holds a jtid and bRId a region id from
     * options3Items.
     */
    private int jRSex=-1;//性别
    private String jRBirthday="";//生日
    private int jRYear=-1;//工作年限
    private int jRDiploma=-1;//学历
    private int jRMoney=-1;//薪资
    private int bRId=-1;//地区id
    private int job_type=-1;//期望职位
    /**
     * Tells the shared picker listener which field the current picker edits: 0 diploma, 1 work
     * years, 2 job type, 3 salary. onClick sets it just before opening the picker, and the
     * listener reads it when the user confirms.
     */
    private int selectIndex=-1;//显示哪个对话框
    /**
     * Label lists that setData replaces with the lists from InitData; these initial empty lists
     * are only used until then.
     */
    private ArrayList<String> list_diploma = new ArrayList<>();
    private ArrayList<String> list_year = new ArrayList<>();
    private ArrayList<String> list_money= new ArrayList<>();
    private ArrayList<String> list_job_type= new ArrayList<>();
    /**
     * Job types from the application; list_job_type holds their titles in the same order, so a
     * picker position lines up with an entry here.
     */
    private List<JobTypeModel> list_job= new ArrayList<>();
    private NetLoadDialog netLoadDialog;
    /**
     * Created at submit in edit mode; updatePhoto is set to 1 when a new avatar file is attached
     * and 0 when the old photo is kept.
     */
    PositionEvent updateEvent;
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_basicsresume);
    }

    @Override
    public void initViews() {
        // setData must run before the edit branch, which indexes list_diploma, list_year and
        // list_money and scans list_job.
        setData();
        bundle=getIntent().getBundleExtra("bundle");
        if(bundle!=null){
            tv_title_content.setText("编辑简历");
            btn_submit_basicsresume.setText("提交");
            // Stored diploma, year and salary values are used directly as list positions, the same
            // form the pickers store; for example, jRDiploma 2 shows list_diploma.get(2). These
            // values also land in the int fields, so an unchanged resume passes validation.
            jobResumeModel=(JobResumeModel)bundle.getSerializable("bean");
            GlideOptions.initPhoto(getApplicationContext(),jobResumeModel.getjRPhoto(),iv_basics_resume);
            et_resume_username.setText(jobResumeModel.getjRName());
            et_user_phone.setText(jobResumeModel.getjRPhone());
            jRSex=jobResumeModel.getjRSex();
            // Edit mode shows the known sex as text in ll_sex and hides the radio group; tapping
            // ll_sex swaps them back.
            rg_sex.setVisibility(View.GONE);
            ll_sex.setVisibility(View.VISIBLE);
            if(jRSex==0){
                tv_sex.setText("男");
            }else{
                tv_sex.setText("女");
            }
            tv_birthday.setText(jobResumeModel.getjRBirthdayStr());
            jRDiploma=jobResumeModel.getjRDiploma();
            tv_diploma.setText(list_diploma.get(jRDiploma));
            jRYear=jobResumeModel.getjRYear();
            tv_work_year.setText(list_year.get(jRYear));
            job_type=jobResumeModel.getjRJob();
            // job_type is a jtid, not a position, so the title is found by comparing it against
            // each entry's jtid; with no match the label is left unset.
            for(int i=0;i<list_job.size();i++){
                if(job_type==list_job.get(i).getJtid()){
                    tv_basics_resume_job_ype.setText(list_job.get(i).getJttitle());
                }
            }

            bRId=jobResumeModel.getbRId();
            jRMoney=jobResumeModel.getjRMoney();
            tv_basics_resume_money.setText(list_money.get(jRMoney));
            tv_resume_city_select.setText(jobResumeModel.getbRName());
            et_jintroduction.setText(jobResumeModel.getjIntroduction());
        }else{
            tv_title_content.setText("发布简历");
            btn_submit_basicsresume.setText("创建基础简历");
        }
        bundle=getIntent().getBundleExtra("bundle");
         // Both presenters take this activity as their view, so their results come back through
         // the callbacks below.
         carEntPresenter = new CarEntPresenter(this,this);
        netLoadDialog=new NetLoadDialog(this,"正在创建基础简历");
        carPersonalPresenter=new CarPersonalPresenter(this,this);
        // With no region data cached in DWApplication, it is requested from the server and
        // bfRegionalSelectListResult fills this activity's lists; otherwise the cached lists are
        // used.
        if(DWApplication.options1Items.size()==0){
            carEntPresenter.bfRegionalSelectList();
        }else{
            // options1Items now points at the application's own list, so removing the first entry
            // also removes it there; the name check keeps a later opening from removing a second
            // entry.
            options1Items=DWApplication.options1Items;
            if(TextUtils.equals("全国",options1Items.get(0).getName())){
                options1Items.remove(0);
            }
            options2Items=DWApplication.options2Items;
            options3Items=DWApplication.options3Items;
        }

        // Listeners are attached only after every view and list is ready.
        setListener();
    }
    /**
     * 数据初始化
     */
    private void setData() {
        //获取时间选择器
        initTimePicker();
        // These label lists give the ints sent to the server their meaning: the chosen position is
        // the value.
        list_diploma = InitData.getjWDiploma();
        list_year = InitData.getjWYear();
        list_money = InitData.getjWMoney();
        list_job =DWApplication.list_job;
        // Titles are appended in list_job order, so position i in the job type picker stands for
        // list_job.get(i).
        for(int i = 0; i < list_job.size(); i++){
            list_job_type.add(list_job.get(i).getJttitle());
        }

    }
    /**
     * 设置监听器
     */
    private void setListener() {
        // One listener, onClick, serves every clickable view and tells them apart by id.
        btn_submit_basicsresume.setOnClickListener(this);
        rb_sex_gril.setOnClickListener(this);
        rb_sex_man.setOnClickListener(this);
        ll_sex.setOnClickListener(this);
        ll_birthday.setOnClickListener(this);
        tv_resume_city_select.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_basics_resume_money.setOnClickListener(this);
        ll_diploma.setOnClickListener(this);
        ll_work_year.setOnClickListener(this);
        tv_basics_resume_job_ype.setOnClickListener(this);
        iv_basics_resume.setOnClickListener(this);
    }
    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
       // Every click first hides the soft keyboard through et_resume_username's window, so typing
       // stops before a picker or dialog opens.
       hideKey();
        switch (v.getId()){
            case R.id.iv_basics_resume://基础简历头像
                Photo();
                break;
            case R.id.ll_diploma://学历
                // selectIndex must be set before the picker opens, because the single listener in
                // initNoLinkOptionsPicker routes the confirmed position by it.
                selectIndex=0;
                initNoLinkOptionsPicker(list_diploma);
                 break;
            case R.id.ll_work_year://工作年限
                selectIndex=1;
                initNoLinkOptionsPicker(list_year);
                 break;

            case R.id.tv_basics_resume_job_ype://职位类别
                selectIndex=2;
                initNoLinkOptionsPicker(list_job_type);
                 break;
            case R.id.tv_basics_resume_money://基础简历薪资
                selectIndex=3;
                initNoLinkOptionsPicker(list_money);
                 break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_sex://性别的选择
                // Shows the radio group in place of the text row; choosing a button below records
                // jRSex and swaps them back.
                rg_sex.setVisibility(View.VISIBLE);
                ll_sex.setVisibility(View.GONE);
                break;
            case R.id.rb_sex_man://男
                jRSex=0;
                rg_sex.setVisibility(View.GONE);
                ll_sex.setVisibility(View.VISIBLE);
                tv_sex.setText("男");
                break;
            case R.id.rb_sex_gril://女
                jRSex=1;
                rg_sex.setVisibility(View.GONE);
                ll_sex.setVisibility(View.VISIBLE);
                tv_sex.setText("女");
                break;
            case R.id.ll_birthday://出生年月
                // pvTime writes the chosen date into tv_birthday, and that label is all submit
                // reads for the birthday.
                pvTime.show();
                break;
            case R.id.tv_resume_city_select://城市
                ShowPickerView();
                break;
            case R.id.btn_submit_basicsresume://点击完成事件
                 // An avatar is mandatory only when creating; in edit mode bundle is non-null and
                 // the stored photo can stay.
                 if(logo_file==null&&bundle==null){
                     ToastUtil.show(getApplicationContext(),"请选择头像");
                 }else {
                     String user_name=et_resume_username.getText().toString();
                     String phone=et_user_phone.getText().toString();
                     String birthday=tv_birthday.getText().toString();
                     String jIntroduction=et_jintroduction.getText().toString();
                     // Checks run in this order, and the first failure shows its toast and sends
                     // nothing. A name must be 2 to 6 characters: a 2-character name passes, a
                     // 7-character one stops here.
                     if(TextUtils.isEmpty(user_name)){
                         ToastUtil.show(getApplicationContext(),"请输入姓名");
                     }else if(user_name.length()<2||user_name.length()>6){
                         ToastUtil.show(getApplicationContext(),"请输入2~6位的姓名");
                     }else if(TextUtils.isEmpty(phone)){
                         ToastUtil.show(getApplicationContext(),"请输入手机号");
                     }else if(!CheckUtils.isMobileNO(phone)){
                         ToastUtil.show(getApplicationContext(),"请输入正确的手机号");
                     }else if(jRSex==-1){
                         ToastUtil.show(getApplicationContext(),"请选择性别");
                     }else  if(TextUtils.isEmpty(birthday)||TextUtils.equals("请选择",birthday) ){
                         ToastUtil.show(getApplicationContext(),"请选择出生年月");
                     }else if(jRDiploma==-1){
                         ToastUtil.show(getApplicationContext(),"请选择学历");
                     }else if(jRYear==-1){
                         ToastUtil.show(getApplicationContext(),"请选择工作经验");
                     } else if(job_type==-1){
                         ToastUtil.show(getApplicationContext(),"请选择期望职位");
                     }else if(jRMoney==-1){
                         ToastUtil.show(getApplicationContext(),"请选择期望薪资");
                     }else if(bRId==-1){
                         ToastUtil.show(getApplicationContext(),"请选择工作地点");
                     }else if(TextUtils.isEmpty(jIntroduction)){
                         ToastUtil.show(getApplicationContext(),"请填写自我介绍");
                     }else if(jIntroduction.length()>500){
                         ToastUtil.show(getApplicationContext(),"请输入不超过500位的自我介绍");
                     }else{
                         // Every value is turned into a string by prefixing an empty string; uId
                         // comes from the user info held by DWApplication.
                         MultipartBody.Builder builder=new MultipartBody.Builder()
                                 .setType(MultipartBody.FORM)
                                 .addFormDataPart("uId", ""+ DWApplication.getInstance().getUserInfo().getuId())
                                 .addFormDataPart("jRName",""+user_name)
                                 .addFormDataPart("jRSex",""+jRSex)
                                 .addFormDataPart("jRPhone",""+phone)
                                 .addFormDataPart("jRBirthday",""+birthday)
                                 .addFormDataPart("jRDiploma",""+jRDiploma)
                                 .addFormDataPart("jRYear",""+jRYear)
                                 .addFormDataPart("jRJob",""+job_type)
                                 .addFormDataPart("bRId",""+bRId)
                                 .addFormDataPart("jRMoney",""+jRMoney)
                                 .addFormDataPart("jIntroduction",""+jIntroduction);
                         // Edit path: the new avatar file is attached only when one was picked, so
                         // the update form may have no File part.
                         if(bundle!=null){
                             if(logo_file!=null){
                                 builder .addFormDataPart("File", logo_file.getAbsolutePath(), RequestBody.create(MediaType.parse("image/*"),logo_file));
                             }
                             // updateModel combines the submitted values with the fields this form
                             // doesn't edit, which are copied from the original resume.
                             updateModel=new JobResumeModel();
                             updateModel.setbRId(bRId);
                             updateModel.setbRName(tv_resume_city_select.getText().toString());
                             updateModel.setaBlocked(jobResumeModel.getaBlocked());
                             updateModel.setjIntroduction(jIntroduction);
                             updateModel.setJobExperiences(jobResumeModel.getJobExperiences());
                             updateModel.setJobLearns(jobResumeModel.getJobLearns());
                             updateModel.setjRBirthday(birthday);
                             updateModel.setjRBirthdayStr(tv_birthday.getText().toString());
                             updateModel.setjRDiploma(jRDiploma);
                             updateModel.setjRJob(job_type);
                             updateModel.setjRMoney(jRMoney);
                             updateModel.setjRYear(jRYear);
                             updateModel.setjRTimeStr(jobResumeModel.getjRTimeStr());
                             updateModel.setjRReUrl(jobResumeModel.getjRReUrl());
                             updateModel.setjRReUrlName(jobResumeModel.getjRReUrlName());
                             updateModel.setjRPhone(phone);
                             updateEvent=new PositionEvent();
                             // Without a new file the old photo value is kept; with one, the model
                             // holds the local absolute path of the picked file.
                             if(logo_file==null){
                                 updateModel.setjRPhoto(jobResumeModel.getjRPhoto());
                                 updateEvent.setUpdatePhoto(0);
                             }else{
                                 updateEvent.setUpdatePhoto(1);
                                 updateModel.setjRPhoto(logo_file.getAbsolutePath());
                             }
                             updateModel.setjRId(jobResumeModel.getjRId());
                             updateModel.setjRSex(jRSex);
                             updateModel.setjRName(user_name);
                             updateModel.setuId(jobResumeModel.getuId());
                             // jRId names the resume the update applies to.
                             builder .addFormDataPart("jRId",""+jobResumeModel.getjRId());
                             RequestBody requestBody=builder.build();
                             carPersonalPresenter.bfJobResumeInfoUpdate(requestBody);
                             // Returning here keeps the create request below from also being sent.
                             return;
                         }
                         // Create path: logo_file can't be null here, because with bundle null the
                         // avatar check above already stopped a missing file.
                         builder .addFormDataPart("File", logo_file.getAbsolutePath(), RequestBody.create(MediaType.parse("image/*"),logo_file));
                         RequestBody requestBody=builder.build();
                         carPersonalPresenter.bfJobResumeInsert(requestBody);
                     }

                 }
                 break;
        }
    }

    @Override
    public void showLoading() {
        // The dialog was created in initViews with the create-resume text, and the same dialog is
        // shown in edit mode.
        netLoadDialog.showDialog();
    }

    @Override
    public void dismissLoading() {
        netLoadDialog.dismissDialog();
    }

    @Override
    public void showFail(String message) {
        ToastUtil.show(getApplicationContext(),message);
    }

    @Override
    public void bfJobResumeInsertResult(int status) {
        // Status 1 in create mode moves on to PerfectResumeActivity. Status 1 in edit mode goes to
        // the edit branch, which uses updateEvent and updateModel filled by the submit handler.
        if(status==1 && bundle==null){
            ToastUtil.show(getApplicationContext(),"基础简历创建成功");
            Intent intent=new Intent(this,PerfectResumeActivity.class);
            startActivity(intent);
            finish();
           }else if(status!=1){
            ToastUtil.show(getApplicationContext(),bundle==null?"基础简历创建失败":"修改简历失败");
           }else {
            ToastUtil.show(getApplicationContext(),"修改简历成功");
            // Status 3 and updateModel are set on the event before it is posted on the default
            // EventBus; updateEvent was created by the same submit that sent the update.
            updateEvent.setStatus(3);
            updateEvent.setJobResumeModel(updateModel);
            EventBus.getDefault().post(updateEvent);
            finish();
        }
    }

    /**
     * The view-contract callbacks that this screen has no use for stay empty.
     */
    @Override
    public void bfJobIntentionSelectUIdResult(JobWorkEntity jobWorkEntity) {

    }

    @Override
    public void bfJobResumeSelectResult(JobResumeEntity jobResumeEntity) {

    }

    @Override
    public void bfCompanyInfoSelectResult(CompanyInfoSelectEntity entity) {

    }

    @Override
    public void bfCompanyCertificationResult(int status) {

    }

    @Override
    public void bfJobCompanySelectStateResult(bfJobCompanySelectStateEntity entity) {

    }

    @Override
    public void bfJobCompanyInfoUpdateResult(PostLikeModel postLikeModel) {

    }

    @Override
    public void bfJobCompanyCertificationSelectResult(JobCompanyCertificationEntity entity) {

    }

    /**
     * Parses an array of provinces, each with a brname and a citys array of brid and brname
     * entries, and appends one CityModel per province to options1Items.
     */
    @Override
    public void bfRegionalSelectListResult(String json) {
        try {
            JSONArray jsonArray=new JSONArray(json);
            for(int i=0;i<jsonArray.length();i++){
                CityModel cityModel=new CityModel();
                JSONObject jsonObject=jsonArray.optJSONObject(i);
                // getString, getJSONArray and getInt throw JSONException on a missing or
                // wrong-typed key, which ends parsing at that point through the empty catch below.
                cityModel.setName(jsonObject.getString("brname"));
                JSONArray area=jsonObject.getJSONArray("citys");
                List<CityModel.AreaBean> list_area=new ArrayList<>();
                for(int j=0;j<area.length();j++){
                    JSONObject area_json=area.optJSONObject(j);
                    CityModel.AreaBean areaBean=new CityModel.AreaBean();
                    areaBean.setBrid(area_json.getInt("brid"));
                    areaBean.setName(area_json.getString("brname"));
                    list_area.add(areaBean);
                }
                cityModel.setArea_list(list_area);
                options1Items.add(cityModel);
            }
            // Builds the parallel lists the city picker needs: for province i,
            // options2Items.get(i) holds the city names and options3Items.get(i) the brid of the
            // city at the same position.
            for (int i=0;i<options1Items.size();i++){
                ArrayList<String> AreaList = new ArrayList<>();
                ArrayList<Integer> AreaList_id = new ArrayList<>();
                for (int j=0;j<options1Items.get(i).getArea_list().size();j++) {
                    String name=options1Items.get(i).getArea_list().get(j).getName();
                    AreaList.add(name);
                    AreaList_id.add(options1Items.get(i).getArea_list().get(j).getBrid());
                }
                options3Items.add(AreaList_id);
                options2Items.add(AreaList);
            }
        } catch (JSONException e) {

        }
    }

    @Override
    public void bfJobWorkInsertResult(PostLikeModel postLikeModel) {

    }


    /**
     * Province, city name and city id lists share indices: options2Items.get(i).get(j) and
     * options3Items.get(i).get(j) describe the same city of options1Items.get(i).
     */
    private ArrayList<CityModel> options1Items = new ArrayList<>();//省份
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//城市
    private ArrayList<ArrayList<Integer>> options3Items=new ArrayList<>();//城市id
    /**
     * 展示城市选择器
     */
    private void ShowPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            // The picker reports two positions, and bRId is looked up in options3Items with them;
            // for example, positions 1 and 0 give the id of the first city of the second province.
            // The label becomes the province and city joined by a hyphen.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                bRId=options3Items.get(options1).get(options2);
                tv_resume_city_select.setText(options1Items.get(options1).getPickerViewText()+"-"+options2Items.get(options1).get(options2));
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // Only names are given to the picker; options3Items stays outside it and is used just for
        // the id lookup.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }
    /**
     * 不联动自由选择器
     *
     */
    private void initNoLinkOptionsPicker(ArrayList<String> list) {// 条件选择器初始化
        OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            // Shared by all four single-column pickers. For diploma, years and salary the chosen
            // position itself is stored; for job type the selected title is matched against
            // list_job to get its jtid.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if(selectIndex==0){
                    jRDiploma=options1;
                    tv_diploma.setText(list_diploma.get(options1));
                }  else if(selectIndex==1){
                    jRYear=options1;
                    tv_work_year.setText(list_year.get(options1));
                }else if(selectIndex==2){
                    tv_basics_resume_job_ype.setText(list_job_type.get(options1));
                    // The first entry whose title matches wins, so duplicate titles map to the
                    // earlier jtid; the return ends the listener at that match.
                    for(int i=0;i<list_job.size();i++){
                        if(TextUtils.equals(list_job_type.get(options1),list_job.get(i).getJttitle())){
                            job_type=list_job.get(i).getJtid();
                            return;
                        }
                    }

                }else if(selectIndex==3){
                    jRMoney=options1;
                    tv_basics_resume_money.setText(list_money.get(options1));
                }
            }
        }).build();
        // Single column: the second and third levels are null.
        pvNoLinkOptions.setNPicker(list,null,null);
        pvNoLinkOptions.show();
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so month 0 here is January and month 11 below is December;
        // the picker only offers days inside this range.
        startDate.set(1950, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2018, 11, 28);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The date is kept as yyyy-MM-dd text, which submit sends unchanged as jRBirthday.
                tv_birthday.setText(getTime(date));

            }
        })

                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "") //设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

    }
    private String getTime(Date date) {
        // A new formatter is made on each call and uses the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 拍照或者选择图片对话框
     */
    private void Photo() {
        // The top entry takes a photo with the camera and the bottom entry opens the image picker.
        // Each one goes ahead at once when its permissions are held; otherwise it asks for them
        // and leaves the rest to onRequestPermissionsResult. The sheet closes after either choice
        // and can't be dismissed by tapping outside.
        dialog = new ActionSheetDialog(this) {
            @Override
            public void tableTopClick() {
                // The camera path needs write storage, read storage and camera all granted.
                if (ContextCompat.checkSelfPermission(BasicsResumeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(BasicsResumeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(BasicsResumeActivity.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    //调用系统相机
                    takePhoto();
                } else {
                    ActivityCompat.requestPermissions(BasicsResumeActivity.this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_CALL_PHONE);
                }
                dialog.dismiss();
            }

            @Override
            public void tableBottomClick() {
                if (ContextCompat.checkSelfPermission(BasicsResumeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(BasicsResumeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_CALL_PHONE2);
                } else {
                    //启动第三方图片选择器
                    selectPhoto();
                }
                dialog.dismiss();
            }


        }.builder().setCancelable(false).setCanceledOnTouchOutside(false);
        dialog.show();

    }
    /**
     * 调用系统相机拍照
     * */
    public void takePhoto()
    {
        //获取系统时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        // The file name is the current time to the second, so each second gives a different name.
        Date curDate = new Date(System.currentTimeMillis());
        //转化为字符串形式
        photoFileName = formatter.format(curDate);
        photoFile = new File(Environment.getExternalStorageDirectory(), photoFileName+".jpg");
        //保证文件都是新的
        if (photoFile.exists())
        {
            // An existing file of that name is deleted, otherwise an empty one is created; an
            // IOException here is only printed.
            photoFile.delete();
        }
        else
        {
            try
            {
                photoFile.createNewFile();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        // From Android N on, a content URI from the FileProvider authority is passed to the
        // camera; older versions get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            photoUri = FileProvider.getUriForFile(getApplicationContext(), "com.jallevex.fileProvider", photoFile);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        //启动系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to photoUri; onActivityResult then finds it by name.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, OPEN_CAMERA);
    }
    /**
     * 调用第三方图片选择器
     */
    private void selectPhoto(){
        //启动第三方图片选择器
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
        // 最大可选择图片数量
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
        // 选择模式
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, 1);
        // Set up for a single image without a camera tile; the chosen path comes back in
        // EXTRA_RESULT under REQUEST_IMAGE.
        startActivityForResult(intent, REQUEST_IMAGE);
    }
    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker branch checks only that data came back, not resultCode, and takes the first
        // returned path as the avatar.
        if(requestCode==REQUEST_IMAGE&&data!=null){
            ArrayList<String> path=data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            logo_file=new File(path.get(0));
            GlideOptions.initPhoto(getApplicationContext(), path.get(0), iv_basics_resume);
        }else if (requestCode == OPEN_CAMERA
                && resultCode == RESULT_OK )
        {
            // The path is rebuilt from photoFileName the same way takePhoto built it, so this
            // still works after the activity was recreated and only the name was restored.
            String file_path= Environment.getExternalStorageDirectory()+"/"+photoFileName+".jpg";
            logo_file=new File(file_path);
            GlideOptions.initPhoto(getApplicationContext(), file_path, iv_basics_resume);
        }

    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera file name so it outlives recreation while the camera app is in front.
        outState.putString("photoFileName", photoFileName);
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoFileName = savedInstanceState.getString("photoFileName");
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // The camera request needs every permission it asked for.
            if (Utils.allGranted(grantResults)) {
               takePhoto();
            }else{
                ToastUtil.show(getApplicationContext(),"请先授予权限");
            }
        }
        if(requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2){
            // The gallery path asked for a single permission, so only the first result is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                selectPhoto();
            }else{
                ToastUtil.show(getApplicationContext(),"请先授予权限");

            }
        }
        // The base class is still called after both branches.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    /**
     * 隐藏手机键盘
     *
     */
    private void hideKey() {
        // 隐藏键盘
        SoftKeyboardUtil softKeyboardUtil = new SoftKeyboardUtil(getApplicationContext());
        // 隐藏手机输入软键盘
        softKeyboardUtil.hideKeyboard(et_resume_username);
    }
}
