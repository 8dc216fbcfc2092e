/*
 * Runs the job seeker's side of the car-talents tab through real screens, using the flows from
 * CarJobsBase. One test filters and opens the positions the server lists. Another builds and edits
 * a resume with its entries, and a third sends resumes and checks the delivery box. The last two
 * cover the annex resume's upload, download and delete, and the Word file viewer. Tests that build
 * a resume go through createResume, which sets centre and perfect; openResume uses centre, so it
 * only works after that.
 */
package com.jallevex.jobs;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.activity.MainTabActivity;
import com.jallevex.cartalents.*;
import com.jallevex.util.DownloadFileUtil;
import com.jallevex.util.FileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 63-74: the job seeker's list, position details, resume, its entries and annex, the delivery box. */
public class CarSeekerJobsTest extends CarJobsBase {

    @Test
    public void browseFilterRefreshAndOpenPosition() {
        register("13914000001", "abc123");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View car = carTab(main);
        RecyclerView list = carList(car);
        // A newly registered user sees the positions already on the server, and both rows must be
        // loaded before any filter is applied.
        waitFor(() -> row(list, "新能源汽车电工") != null && row(list, "维修学徒") != null);

        car.findViewById(R.id.tv_carpersonal_require).performClick();
        View require = popup();
        // Grid item 2 of the requirement popup drops the apprentice and technician rows and keeps
        // the electrician row.
        pick(require, R.id.gd_ent_nature, 2); // 1-3年
        require.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> row(list, "维修学徒") == null);
        assertNotNull(row(list, "新能源汽车电工"));
        assertNull(row(list, "汽车维修技师"));

        car.findViewById(R.id.tv_carpersonal_ent).performClick();
        // No listed position matches item 3 of the nature popup, so the list empties and
        // iv_no_curr is shown.
        pick(popup(), R.id.gd_ent_nature, 3); // 实习
        popup().findViewById(R.id.tv_submit).performClick();
        settle();
        assertNull(row(list, "新能源汽车电工"));
        assertEquals(View.VISIBLE, car.findViewById(R.id.iv_no_curr).getVisibility());

        car.findViewById(R.id.tv_carpersonal_ent).performClick();
        // Each filter popup is reset and submitted on its own before every position returns.
        popup().findViewById(R.id.tv_reset).performClick();
        popup().findViewById(R.id.tv_submit).performClick();
        settle();
        car.findViewById(R.id.tv_carpersonal_require).performClick();
        popup().findViewById(R.id.tv_reset).performClick();
        popup().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> row(list, "维修学徒") != null && row(list, "汽车维修技师") != null);

        car.findViewById(R.id.tv_carpersonal_city).performClick();
        // City item 3 selects a province and takes its first city, which becomes the filter's
        // label.
        pick(popup(), R.id.listview_citiy, 3); // 浙江省: its first city 杭州
        popup().findViewById(R.id.tv_submit).performClick();
        assertEquals("杭州", text(car, R.id.tv_carpersonal_city));
        settle();
        assertNull(row(list, "汽车维修技师"));
        car.findViewById(R.id.tv_carpersonal_city).performClick();
        // Item 0 removes the city filter again.
        pick(popup(), R.id.listview_citiy, 0); // 全国
        popup().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> row(list, "汽车维修技师") != null);

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) car.findViewById(R.id.recy_car_personal);
        // The refresh indicator must clear before the list is used again.
        pull(swipe);
        waitFor(() -> !swipe.isRefreshing());

        row(list, "汽车维修技师").performClick();
        PositionDetailsActivity details = next(main, PositionDetailsActivity.class);
        waitFor(() -> "汽车维修技师".equals(text(details, R.id.tv_position_name)));
        assertEquals("职位详情", text(details, R.id.tv_title_content));
        // Salary, company name and company info are loaded from the server for this position.
        assertEquals("7000-10000", text(details, R.id.tv_position_salary));
        assertEquals("华东汽车服务有限公司", text(details, R.id.tv_copm_name));
        assertEquals("民营  50-150人", text(details, R.id.tv_copm_info));
        AdapterView<?> related = (AdapterView<?>) details.findViewById(R.id.easy_positiondetails);
        // The related list holds exactly one entry, the apprentice position, and tapping it opens
        // another details screen from this one.
        waitFor(() -> related.getAdapter() != null && related.getAdapter().getCount() == 1);
        related.performItemClick(null, 0, 0);
        PositionDetailsActivity other = next(details, PositionDetailsActivity.class);
        waitFor(() -> "维修学徒".equals(text(other, R.id.tv_position_name)));

        // A user without a resume cannot send, and the button keeps its label.
        submit(other, R.id.btn_release_resume, "发送失败，请完善简历");
        assertEquals("发送简历", text(other, R.id.btn_release_resume));
    }

    @Test
    public void createResumeAddEntriesEditDeleteAndPreview() throws Exception {
        register("13914000002", "abc123");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // createResume leaves one education entry; a second one is added from the still-open
        // completion screen.
        createResume(main, "13914000002");
        click(perfect, R.id.iv_add_education);
        addEducation(next(perfect, EducationActivity.class), "同济大学", 2011, 2013);
        click(perfect, R.id.iv_add_work);
        WorkExpeActivity work = next(perfect, WorkExpeActivity.class);
        type(work, R.id.et_workexpe_comp_name, "浦东汽修厂");
        type(work, R.id.et_workexpe_job_type, "钣金工");
        pickMonth(work, R.id.ll_workexpe_starttime, 2013);
        pickMonth(work, R.id.ll_workexpe_endtime, 2018);
        type(work, R.id.et_work_desc, "事故车钣金修复与喷漆");
        submit(work, R.id.tv_release, "添加成功");
        // The work entry must show in the completion screen's list before btn_ent_auth closes that
        // screen.
        ListView perfectWork = (ListView) perfect.findViewById(R.id.recy_work_list);
        waitFor(() -> item(perfectWork, "浦东汽修厂") >= 0);
        click(perfect, R.id.btn_ent_auth);
        assertTrue(perfect.isFinishing());

        // With entries on file, the centre's resume entry now opens the admin screen.
        ResumeAdminActivity admin = openResume();
        assertEquals("李师傅", text(admin, R.id.tv_resume_admin_username));
        // These come from createResume: 1990-05-07 from wheel indexes 40, 4 and 6, and the address
        // from the first province and city.
        assertEquals("1990-05-07", text(admin, R.id.tv_resume_admin_birthday));
        assertEquals("钣金喷漆", text(admin, R.id.tv_resume_admin_job));
        assertEquals("上海", text(admin, R.id.tv_resume_admin_address));
        ListView learns = (ListView) admin.findViewById(R.id.recy_education_list);
        ListView works = (ListView) admin.findViewById(R.id.recy_work_list);
        assertTrue(item(learns, "上海交通职业学院") >= 0 && item(learns, "同济大学") >= 0);

        click(admin, R.id.iv_edit_basics);
        BasicsResumeActivity edit = next(admin, BasicsResumeActivity.class);
        assertEquals("编辑简历", text(edit, R.id.tv_title_content));
        type(edit, R.id.et_resume_username, "李大师傅");
        click(edit, R.id.tv_basics_resume_money);
        wheels(5); // 10000-15000
        // The admin screen shows the new name and salary straight after the edit, without being
        // reopened.
        submit(edit, R.id.btn_submit_basicsresume, "修改简历成功");
        assertEquals("李大师傅", text(admin, R.id.tv_resume_admin_username));
        assertEquals("10000-15000", text(admin, R.id.tv_resume_admin_money));

        // Education rows and work rows both use iv_edit_work for their edit icon.
        learns.getChildAt(item(learns, "同济大学")).findViewById(R.id.iv_edit_work).performClick();
        EducationActivity learn = next(admin, EducationActivity.class);
        type(learn, R.id.et_deucation_school, "同济大学继续教育学院");
        submit(learn, R.id.tv_release, "修改成功");
        waitFor(() -> item(learns, "同济大学继续教育学院") >= 0);

        works.getChildAt(item(works, "浦东汽修厂")).findViewById(R.id.iv_edit_work).performClick();
        WorkExpeActivity workEdit = next(admin, WorkExpeActivity.class);
        type(workEdit, R.id.et_workexpe_job_type, "钣金组长");
        submit(workEdit, R.id.tv_release, "修改成功");
        waitFor(() -> item(works, "钣金组长") >= 0);

        // Deleting starts with a long press. The toast is cleared before confirming so only the
        // delete reply can end the wait; this screen's toast ends with an exclamation mark.
        longPress(learns, item(learns, "上海交通职业学院"));
        ShadowToast.reset();
        confirm("是否删除?");
        waitFor(() -> "删除成功!".equals(lastToast()));
        assertEquals(-1, item(learns, "上海交通职业学院"));
        assertEquals(1, learns.getAdapter().getCount());

        // tv_release on the admin screen opens a menu popup with preview, upload and delete
        // entries.
        click(admin, R.id.tv_release);
        popup().findViewById(R.id.tv_preview).performClick();
        PreviewResumeActivity preview = next(admin, PreviewResumeActivity.class);
        assertEquals("李大师傅", text(preview, R.id.tv_user_name));
        assertEquals("大专", text(preview, R.id.tv_preview_diploma));
        assertEquals("13914000002", text(preview, R.id.tv_preview_phone));
        assertTrue(item((ListView) preview.findViewById(R.id.recy_work_list), "钣金组长") >= 0);

        // what the stand-in stored, as the centre shows it when the resume is opened again
        back(admin);
        // Reopening reloads the resume from the server, which proves the edits and the deletion
        // were stored there.
        ResumeAdminActivity again = openResume();
        assertEquals("10000-15000", text(again, R.id.tv_resume_admin_money));
        ListView stored = (ListView) again.findViewById(R.id.recy_education_list);
        assertEquals(1, stored.getAdapter().getCount());
        assertTrue(item(stored, "同济大学继续教育学院") >= 0);
    }

    @Test
    public void sendResumesAndSeeThemInTheDeliveryBox() throws Exception {
        register("13914000003", "abc123");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        createResume(main, "13914000003");
        click(perfect, R.id.btn_ent_auth);
        RecyclerView list = carList(carTab(main));
        // Before a send the delivered mark is hidden. After it, the button reads 已发送 and is
        // disabled, and the list row shows the mark without a refresh.
        for (String title : new String[]{"汽车维修技师", "新能源汽车电工"}) {
            waitFor(() -> row(list, title) != null);
            assertFalse(row(list, title).findViewById(R.id.iv_delivery_yes).isShown());
            row(list, title).performClick();
            PositionDetailsActivity details = next(main, PositionDetailsActivity.class);
            waitFor(() -> title.equals(text(details, R.id.tv_position_name)));
            submit(details, R.id.btn_release_resume, "发送成功");
            assertEquals("已发送", text(details, R.id.btn_release_resume));
            assertFalse(details.findViewById(R.id.btn_release_resume).isEnabled());
            assertTrue(row(list, title).findViewById(R.id.iv_delivery_yes).isShown());
        }

        // The personal centre left open by createResume leads to the delivery box.
        click(centre, R.id.ll_person_delivery);
        DeliveryBoxActivity box = next(centre, DeliveryBoxActivity.class);
        RecyclerView sent = list(box, R.id.rv_screen_list);
        waitFor(() -> row(sent, "汽车维修技师") != null && row(sent, "新能源汽车电工") != null);
        // Only the positions sent to appear; the apprentice position received nothing.
        assertNull(row(sent, "维修学徒"));
        row(sent, "新能源汽车电工").performClick();
        PositionDetailsActivity again = next(box, PositionDetailsActivity.class);
        waitFor(() -> "已发送".equals(text(again, R.id.btn_release_resume)));

        // the staff block this resume; a further send is refused
        assertTrue(admin("block-resume?uId=" + DWApplication.getInstance().getUserInfo().getuId()).contains("\"status\":1"));
        row(list, "维修学徒").performClick();
        PositionDetailsActivity third = next(main, PositionDetailsActivity.class);
        waitFor(() -> "维修学徒".equals(text(third, R.id.tv_position_name)));
        submit(third, R.id.btn_release_resume, "发送失败，您的简历已禁封");
        assertEquals("发送简历", text(third, R.id.btn_release_resume));
    }

    @Test
    public void uploadReplaceOpenAndDeleteTheAnnexResume() throws Exception {
        register("13914000004", "abc123");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        createResume(main, "13914000004");
        click(perfect, R.id.btn_ent_auth);
        // Two text files are written at the external storage root, where the file picker lists
        // them.
        File storage = Environment.getExternalStorageDirectory();
        Files.write(new File(storage, "李师傅简历.txt").toPath(), "李师傅 钣金 十年".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(storage, "李师傅简历2019.txt").toPath(), "李师傅 钣金喷漆 十一年".getBytes(StandardCharsets.UTF_8));

        ResumeAdminActivity admin = openResume();
        // The first pass finds no annex and uploads one; the second finds it and replaces it
        // through the re-upload button.
        for (String file : new String[]{"李师傅简历.txt", "李师傅简历2019.txt"}) {
            click(admin, R.id.tv_release);
            popup().findViewById(R.id.tv_upload_resume).performClick();
            AnnexResumeActivity annex = next(admin, AnnexResumeActivity.class);
            assertEquals("附件简历", text(annex, R.id.tv_title_content));
            boolean first = file.equals("李师傅简历.txt");
            assertEquals(first, annex.findViewById(R.id.ll_no_resume).isShown());
            click(annex, first ? R.id.btn_upload_resume : R.id.btn_againupload_resume);
            if (!first) assertEquals("重新上传", text(annex, R.id.btn_againupload_resume));
            // The picker is built from the intent the annex screen started, and its result is
            // handed back to that screen by hand.
            Intent pickIntent = shadowOf(annex).getNextStartedActivity();
            FileSettingActivity picker = Robolectric.buildActivity(FileSettingActivity.class, pickIntent).setup().get();
            ListView files = (ListView) picker.findViewById(R.id.lv_file_setting);
            int at = item(files, file);
            files.performItemClick(files.getChildAt(at), at, at);
            assertTrue(picker.isFinishing());
            shadowOf(annex).receiveResult(pickIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            ShadowToast.reset();
            confirm("是否上传此文件?");
            waitFor(() -> "上传成功".equals(lastToast()));
            assertTrue(annex.isFinishing());
            // Once the annex screen finishes, the admin screen shows the uploaded file's name.
            assertEquals(file, text(admin, R.id.tv_reurl));
            assertTrue(admin.findViewById(R.id.tv_reurl).isShown());
        }

        // the stand-in keeps the file; with no copy on this phone, tapping its name downloads and shows it
        back(admin);
        // The local copy of the second file is deleted, so tapping the name has to download it.
        new File(storage, "李师傅简历2019.txt").delete();
        admin = openResume();
        assertEquals("李师傅简历2019.txt", text(admin, R.id.tv_reurl));
        submit(admin, R.id.tv_reurl, "开始下载");
        // The viewer is started through the application context, so its intent is taken from the
        // application's shadow.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OpenPdfActivity viewer = Robolectric.buildActivity(OpenPdfActivity.class, open).setup().get();
        assertEquals("附件简历", text(viewer, R.id.tv_title_content));
        assertEquals("李师傅 钣金喷漆 十一年", text(viewer, R.id.tv_openfile));

        // the same user as a company: tapping the name on the resume's preview downloads it again, with a notification
        openCompany(main, carTab(main), "浦东李师傅汽修");
        // The earlier download stored its copy in FileUtils.getFileFileDir, and deleting it must
        // succeed. That way a new file can only come from the next download.
        File copy = new File(FileUtils.getFileFileDir(admin), "李师傅简历2019.txt");
        assertTrue(copy.delete());
        click(admin, R.id.tv_release);
        popup().findViewById(R.id.tv_preview).performClick();
        PreviewResumeActivity preview = next(admin, PreviewResumeActivity.class);
        waitFor(() -> "李师傅简历2019.txt".equals(text(preview, R.id.tv_reurl)));
        NotificationManager notices = (NotificationManager) preview.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing earlier notifications means a count of one proves that the new download posted
        // its own notice.
        notices.cancelAll();   // the resume centre's download notice
        submit(preview, R.id.tv_reurl, "开始下载");
        waitFor(copy::exists);
        waitFor(() -> shadowOf(notices).size() == 1
                && "下载完成".equals(shadowOf(notices).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE)));

        // The delete entry opens the annex screen showing the file name, with
        // btn_againupload_resume labelled for deleting.
        click(admin, R.id.tv_release);
        popup().findViewById(R.id.tv_delete_resume).performClick();
        AnnexResumeActivity annex = next(admin, AnnexResumeActivity.class);
        assertEquals("李师傅简历2019.txt", text(annex, R.id.tv_resume_name));
        assertEquals("删除附件简历", text(annex, R.id.btn_againupload_resume));
        click(annex, R.id.btn_againupload_resume);
        ShadowToast.reset();
        confirm("是否删除此文件?");
        waitFor(() -> "删除成功".equals(lastToast()));
        // tv_reurl empties at once, and after the screen is reopened it is hidden.
        assertEquals("", text(admin, R.id.tv_reurl));
        back(admin);
        assertFalse(openResume().findViewById(R.id.tv_reurl).isShown());
    }

    @Test
    public void aWordResumeOpensWithItsText() throws Exception {
        // A minimal Word file: a zip holding only word/document.xml, with one paragraph whose run
        // has two text pieces and a tab between them. The test needs no login.
        File docx = new File(Environment.getExternalStorageDirectory(), "李师傅简历.docx");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(docx))) {
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            zip.write(("<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                    + "<w:p><w:r><w:t>李师傅</w:t><w:tab/><w:t>钣金 十年</w:t></w:r></w:p></w:body></w:document>").getBytes(StandardCharsets.UTF_8));
        }
        // startPdfFile gets the file path and 2 and starts the viewer through the application
        // context.
        DownloadFileUtil.startPdfFile(RuntimeEnvironment.getApplication(), docx.getPath(), 2);
        OpenPdfActivity viewer = Robolectric.buildActivity(OpenPdfActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        String url = shadowOf((WebView) viewer.findViewById(R.id.wb_openfile)).getLastLoadedUrl();
        String html = new String(Files.readAllBytes(new File(url.substring("file://".length())).toPath()), StandardCharsets.UTF_8);
        // The tab has become &emsp;, and the paragraph a p element directly inside body.
        assertTrue(html, html.contains("<body><p>李师傅&emsp;钣金 十年</p></body>"));
    }

    /**
     * Used once createResume has added its education entry; from then on the centre's resume entry
     * opens the admin screen rather than the completion screen. settle waits for the loading
     * dialog before the screen is taken.
     */
    private ResumeAdminActivity openResume() {
        click(centre, R.id.ll_person_resume);
        settle();
        return next(centre, ResumeAdminActivity.class);
    }
}
