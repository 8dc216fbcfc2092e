/*
 * Runs the enterprise side of the car-talents tab end to end through its real screens, with the
 * server's staff calls (admin) approving or refusing certifications. The first test certifies a
 * company, edits its info and then its certification, and checks that a refusal reopens the
 * certification form with the data already filled in. The second test publishes two positions and
 * lets a registered seeker apply to one. It then edits that position, puts the certification back
 * under review and deletes the other position. Each test keeps one MainTabActivity and one car-tab
 * view for its whole run and changes user with login, so uId() follows whoever logged in last.
 */
package com.jallevex.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.jallevex.R;
import com.jallevex.activity.MainTabActivity;
import com.jallevex.cartalents.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** Jobs 75-81: the enterprise workbench, its certification, company info and positions. */
public class CarEnterpriseJobsTest extends CarJobsBase {

    @Test
    public void certifyFillInInfoThenViewAndEditBoth() throws Exception {
        register("13914000011", "abc123");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View car = carTab(main);
        openCompany(main, car, "广州骏驰汽修有限公司");
        // After openCompany the tab is in enterprise mode, and iv_no_curr is visible for this
        // newly certified company.
        assertEquals(View.VISIBLE, car.findViewById(R.id.iv_no_curr).getVisibility());

        // In enterprise mode the same iv_car_personal icon opens CarEnterpriseActivity, whereas in
        // createResume it opens CarPersonalActivity.
        car.findViewById(R.id.iv_car_personal).performClick();
        CarEnterpriseActivity hub = next(main, CarEnterpriseActivity.class);
        assertEquals("广州骏驰汽修有限公司", text(hub, R.id.tv_user_name));
        click(hub, R.id.ll_ent_info);
        EntInfoActivity info = next(hub, EntInfoActivity.class);
        // The info screen opens read-only: tv_release reads 编辑 and the address field is disabled.
        // Tapping it switches the label to 提交, and a second tap submits. The size and city come
        // from wheels(2) and wheels(1, 0) in openCompany.
        assertEquals("编辑", text(info, R.id.tv_release));
        assertEquals("50-150人", text(info, R.id.tv_company_size));
        assertEquals("广州", text(info, R.id.tv_city_select));
        assertFalse(info.findViewById(R.id.ent_address).isEnabled());
        click(info, R.id.tv_release);
        assertEquals("提交", text(info, R.id.tv_release));
        type(info, R.id.ent_address, "黄埔区汽修路9号");
        submit(info, R.id.tv_release, "修改企业信息成功");
        assertTrue(info.isFinishing());
        // Reopening from the hub proves the edited address was stored, not just left in the closed
        // screen.
        click(hub, R.id.ll_ent_info);
        assertEquals("黄埔区汽修路9号", text(next(hub, EntInfoActivity.class), R.id.ent_address));

        click(hub, R.id.ll_ent_auth);
        CarEntAuthActivity auth = next(hub, CarEntAuthActivity.class);
        // The certification screen fills its fields after a request, so the test waits for the
        // name. Only then does it check that the fields stay locked and the submit button hidden
        // until 编辑 is tapped.
        waitFor(() -> "广州骏驰汽修有限公司".equals(text(auth, R.id.et_company_name)));
        assertFalse(auth.findViewById(R.id.et_company_name).isEnabled());
        assertFalse(auth.findViewById(R.id.btn_carentauth_submit).isShown());
        click(auth, R.id.tv_release); // 编辑
        type(auth, R.id.et_company_name, "广州骏驰汽车服务有限公司");
        photos(auth);
        submit(auth, R.id.btn_carentauth_submit, "上传成功");
        // Submitting an edited certification puts the company back under review. The wait screen
        // opens, the hub finishes, and ll_car_home_top is shown again, meaning the tab has left
        // enterprise mode.
        next(auth, EntCertificationWaitActivity.class);
        assertTrue(hub.isFinishing());
        assertTrue(car.findViewById(R.id.ll_car_home_top).isShown());

        // the staff refuse it: the workbench reopens the certification with its data to send again
        assertTrue(admin("certify?uId=" + uId() + "&approve=0").contains("\"status\":1"));
        // After the refusal (approve=0) the switch opens CarEntAuthActivity instead of the wait
        // screen, filled with the edited name and showing ll_rz.
        switchWorkbench(car);
        CarEntAuthActivity again = next(main, CarEntAuthActivity.class);
        waitFor(() -> "广州骏驰汽车服务有限公司".equals(text(again, R.id.et_company_name)));
        assertTrue(again.findViewById(R.id.ll_rz).isShown());
        photos(again);
        submit(again, R.id.btn_carentauth_submit, "上传成功");
        // After the second submission the switch shows the wait screen again. Only approve=1
        // followed by another switch returns to enterprise mode, seen as ll_car_home_top becoming
        // GONE.
        switchWorkbench(car);
        next(main, EntCertificationWaitActivity.class);
        admin("certify?uId=" + uId() + "&approve=1");
        switchWorkbench(car);
        waitFor(() -> car.findViewById(R.id.ll_car_home_top).getVisibility() == View.GONE);
    }

    @Test
    public void publishEditSeeApplicantsAndTakeDown() throws Exception {
        // The seeker registers first so createResume builds the resume under this account; tapping
        // btn_ent_auth on perfect closes the resume screen.
        register("13914000013", "abc123"); // a job seeker with a resume
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        createResume(main, "13914000013");
        click(perfect, R.id.btn_ent_auth);

        register("13914000012", "abc123"); // the enterprise
        // Read right after registering, because the later login calls change the current user, and
        // the approval near the end must name the company.
        int company = uId();
        View car = carTab(main);
        RecyclerView list = carList(car);
        openCompany(main, car, "广州骏驰钣喷中心");
        publish(main, car, "钣喷中心喷漆技师", 4);
        publish(main, car, "钣喷中心学徒", 1);
        // The row's city comes from the company info, and its years and diploma from publish's
        // wheels(2) and wheels(3).
        assertEquals("广州 3-5年 大专", text(row(list, "钣喷中心学徒"), R.id.tv_item_carpersonal_info));

        login("13914000013", "abc123");
        PositionDetailsActivity sent = open(main, list, "钣喷中心喷漆技师");
        submit(sent, R.id.btn_release_resume, "发送成功");
        // Two detail screens for the apprentice position are opened now, while the position is
        // open, and held unused. Each later sends a resume to check a different refusal.
        PositionDetailsActivity blocked = open(main, list, "钣喷中心学徒"), gone = open(main, list, "钣喷中心学徒");

        login("13914000012", "abc123");
        // As the company again, the list is pulled to refresh so the applicant data is fetched
        // before the grid is counted.
        switchWorkbench(car);
        pull(car.findViewById(R.id.recy_car_personal));
        waitFor(() -> ((AdapterView<?>) row(list, "钣喷中心喷漆技师").findViewById(R.id.carent_gridview)).getCount() == 4); // one applicant photo, right-aligned in four slots
        row(list, "钣喷中心喷漆技师").findViewById(R.id.ll_carent_job).performClick();
        // ll_carent_job opened the applicant list; the 3-5年 shown comes from wheels(2) in
        // createResume.
        JobSeekerActivity seekers = next(main, JobSeekerActivity.class);
        RecyclerView applicants = list(seekers, R.id.rv_screen_list);
        waitFor(() -> row(applicants, "李师傅") != null);
        assertEquals("3-5年", text(row(applicants, "李师傅"), R.id.tv_jobseeker_year));

        row(list, "钣喷中心喷漆技师").findViewById(R.id.ll_carent_details).performClick();
        PositionDetailsActivity details = next(main, PositionDetailsActivity.class);
        waitFor(() -> "钣喷中心喷漆技师".equals(text(details, R.id.tv_position_name)));
        // Opened by its owner, the details screen hides the send button and offers iv_reply
        // instead. iv_reply opens the edit form filled with salary index 4 from publish, shown as
        // 7000-10000.
        assertFalse(details.findViewById(R.id.btn_release_resume).isShown());
        click(details, R.id.iv_reply);
        ReleasePostActivity edit = next(details, ReleasePostActivity.class);
        assertEquals("编辑职位", text(edit, R.id.tv_title_content));
        assertEquals("7000-10000", text(edit, R.id.tv_post_salary));
        type(edit, R.id.et_post_name, "钣喷中心高级技师");
        click(edit, R.id.rl_post_salary);
        // Salary index 5 is 10000-15000, which the list row shows after saving.
        wheels(5);
        submit(edit, R.id.btn_release_position, "编辑职位成功");
        // Saving the edit finishes the details screen that opened the form, and the row comes back
        // under its new title.
        assertTrue(details.isFinishing());
        waitFor(() -> row(list, "钣喷中心高级技师") != null);
        assertEquals("10000-15000", text(row(list, "钣喷中心高级技师"), R.id.tv_item_carpersonal_salary));

        // while the edited certification is under review its positions refuse resumes
        car.findViewById(R.id.iv_car_personal).performClick();
        CarEnterpriseActivity hub = next(main, CarEnterpriseActivity.class);
        click(hub, R.id.ll_ent_auth);
        CarEntAuthActivity auth = next(hub, CarEntAuthActivity.class);
        // The certification is resubmitted unchanged and left unapproved, which puts the company
        // under review.
        waitFor(() -> "广州骏驰钣喷中心".equals(text(auth, R.id.et_company_name)));
        click(auth, R.id.tv_release);
        photos(auth);
        submit(auth, R.id.btn_carentauth_submit, "上传成功");
        login("13914000013", "abc123");
        // The screen held from the start now sends, and the server refuses because the company's
        // certification is under review.
        submit(blocked, R.id.btn_release_resume, "发送失败，职位已禁封");

        // approved again, the enterprise takes a position down; a resume sent to it is refused
        admin("certify?uId=" + company + "&approve=1");
        login("13914000012", "abc123");
        switchWorkbench(car);
        waitFor(() -> car.findViewById(R.id.ll_car_home_top).getVisibility() == View.GONE);
        settle();
        // A long press on the row's details area asks whether to delete. The toast is cleared
        // between the press and the confirmation, so only the delete reply can end the wait.
        row(list, "钣喷中心学徒").findViewById(R.id.ll_carent_details).performLongClick();
        ShadowToast.reset();
        confirm("是否删除?");
        waitFor(() -> "删除成功".equals(lastToast()));
        assertNull(row(list, "钣喷中心学徒"));
        assertNotNull(row(list, "钣喷中心高级技师"));
        login("13914000013", "abc123");
        // The second held screen still shows the deleted position, and its send is refused because
        // the position no longer exists.
        submit(gone, R.id.btn_release_resume, "发送失败，职位不存在");
    }

    /**
     * Publishes one position from the hub with fixed type, nature, years, diploma and text. salary
     * is the wheel index: 4 gives 7000-10000 and 5 gives 10000-15000. It waits for the new row on
     * the car list, so the tab must already be in enterprise mode.
     */
    private static void publish(MainTabActivity main, View car, String title, int salary) {
        car.findViewById(R.id.iv_car_personal).performClick();
        CarEnterpriseActivity hub = next(main, CarEnterpriseActivity.class);
        click(hub, R.id.ll_ent_post_release);
        ReleasePostActivity post = next(hub, ReleasePostActivity.class);
        assertEquals("发布职位", text(post, R.id.tv_title_content));
        type(post, R.id.et_post_name, title);
        click(post, R.id.rl_jpb_type);
        wheels(1); // 钣金喷漆
        click(post, R.id.rl_post_nature);
        wheels(0); // 全职
        click(post, R.id.rl_post_salary);
        wheels(salary);
        click(post, R.id.rl_post_year);
        wheels(2); // 3-5年
        click(post, R.id.rl_post_diploma);
        wheels(3); // 大专
        type(post, R.id.et_post_info, "负责事故车钣金喷漆，熟悉水性漆工艺。");
        submit(post, R.id.btn_release_position, "发布职位成功");
        // The hub finishes after publishing, so every call opens a fresh hub from the tab icon.
        assertTrue(hub.isFinishing());
        waitFor(() -> row(carList(car), title) != null);
    }

    /**
     * Waits for the row, opens its details and waits until the title has loaded, then returns that
     * screen still open. Each call takes one started activity from main.
     */
    private static PositionDetailsActivity open(MainTabActivity main, RecyclerView list, String title) {
        waitFor(() -> row(list, title) != null);
        row(list, title).performClick();
        PositionDetailsActivity details = next(main, PositionDetailsActivity.class);
        waitFor(() -> title.equals(text(details, R.id.tv_position_name)));
        return details;
    }
}
