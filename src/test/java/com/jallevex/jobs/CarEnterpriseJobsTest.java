package com.jallevex.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallevex.R;
import com.jallevex.activity.MainTabActivity;
import com.jallevex.cartalents.CarEntAuthActivity;
import com.jallevex.cartalents.CarEnterpriseActivity;
import com.jallevex.cartalents.EntCertificationWaitActivity;
import com.jallevex.cartalents.EntInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 75-81: the enterprise workbench, its certification, company info and positions. */
public class CarEnterpriseJobsTest extends CarJobsBase {

    @Test
    public void certifyFillInInfoThenViewAndEditBoth() throws Exception {
        register("13914000011", "abc123");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View car = carTab(main);
        openCompany(main, car, "广州骏驰汽修有限公司");
        assertEquals(View.VISIBLE, car.findViewById(R.id.iv_no_curr).getVisibility());

        car.findViewById(R.id.iv_car_personal).performClick();
        CarEnterpriseActivity hub = next(main, CarEnterpriseActivity.class);
        assertEquals("广州骏驰汽修有限公司", text(hub, R.id.tv_user_name));
        click(hub, R.id.ll_ent_info);
        EntInfoActivity info = next(hub, EntInfoActivity.class);
        assertEquals("编辑", text(info, R.id.tv_release));
        assertEquals("50-150人", text(info, R.id.tv_company_size));
        assertEquals("民营", text(info, R.id.tv_company_type));
        assertEquals("广州", text(info, R.id.tv_city_select));
        assertFalse(info.findViewById(R.id.ent_address).isEnabled());
        click(info, R.id.tv_release);
        assertEquals("提交", text(info, R.id.tv_release));
        type(info, R.id.ent_address, "黄埔区汽修路9号");
        submit(info, R.id.tv_release, "修改企业信息成功");
        assertTrue(info.isFinishing());
        click(hub, R.id.ll_ent_info);
        assertEquals("黄埔区汽修路9号", text(next(hub, EntInfoActivity.class), R.id.ent_address));

        click(hub, R.id.ll_ent_auth);
        CarEntAuthActivity auth = next(hub, CarEntAuthActivity.class);
        waitFor(() -> "广州骏驰汽修有限公司".equals(text(auth, R.id.et_company_name)));
        assertFalse(auth.findViewById(R.id.et_company_name).isEnabled());
        assertFalse(auth.findViewById(R.id.btn_carentauth_submit).isShown());
        click(auth, R.id.tv_release); // 编辑
        type(auth, R.id.et_company_name, "广州骏驰汽车服务有限公司");
        click(auth, R.id.iv_upload_license);
        takePhoto(auth);
        click(auth, R.id.iv_work_proof);
        takePhoto(auth);
        submit(auth, R.id.btn_carentauth_submit, "上传成功");
        next(auth, EntCertificationWaitActivity.class);
        assertTrue(hub.isFinishing());
        assertTrue(car.findViewById(R.id.ll_car_home_top).isShown());

        // the staff refuse it: the workbench reopens the certification with its data to send again
        assertTrue(admin("certify?uId=" + uId() + "&approve=0").contains("\"status\":1"));
        switchWorkbench(car);
        CarEntAuthActivity again = next(main, CarEntAuthActivity.class);
        waitFor(() -> "广州骏驰汽车服务有限公司".equals(text(again, R.id.et_company_name)));
        assertTrue(again.findViewById(R.id.ll_rz).isShown());
        click(again, R.id.iv_upload_license);
        takePhoto(again);
        click(again, R.id.iv_work_proof);
        takePhoto(again);
        submit(again, R.id.btn_carentauth_submit, "上传成功");
        switchWorkbench(car);
        next(main, EntCertificationWaitActivity.class);
        admin("certify?uId=" + uId() + "&approve=1");
        switchWorkbench(car);
        waitFor(() -> car.findViewById(R.id.ll_car_home_top).getVisibility() == View.GONE);
    }
}
