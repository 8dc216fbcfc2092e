/*
 * Supplies fixed, in-code data for screens: two lists of course entries, a list of drawable ids
 * for info images, and several lists of Chinese option labels for company and job fields such as
 * size, type, salary, experience and education. Every method is static, takes no input and builds
 * a new list on each call. A caller may therefore add to or reorder what it receives without
 * changing what the next caller gets. Nothing is read from files, the network or preferences.
 */
package com.jallevex.util;

import com.jallevex.R;
import com.jallevex.model.CourseFirstModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state, and its methods do not depend on one another, so they can be called in any
 * order.
 */
public class InitData {

    /**
     * Builds four CourseFirstModel entries, each given a cover value, a video identifier, a title
     * and a cid, and returns them in the order added. cid values repeat here: the second and
     * fourth entries both use 59, so a lookup by cid would match two entries.
     */
    public static List<CourseFirstModel> getList() {
        List<CourseFirstModel> lists = new ArrayList<>();
        // The variable numbering (3, none, 4, 2) does not follow list order; only the order of the
        // lists.add calls decides each entry's position.
        CourseFirstModel courseFirstModel3 = new CourseFirstModel();
        courseFirstModel3.setCscover("2131165594");
        courseFirstModel3.setCvideo("12F3614C033FAE299C33DC5901307461");
        courseFirstModel3.setCtitle("比亚迪秦混动整车高压安全防护");
        courseFirstModel3.setCscover("85/100已报名");
        courseFirstModel3.setCid(62);
        lists.add(courseFirstModel3);
        CourseFirstModel courseFirstModel = new CourseFirstModel();
        courseFirstModel.setCscover("2131165592");
        courseFirstModel.setCvideo("712290E66C9CC8B29C33DC5901307461");
        courseFirstModel.setCtitle("F18主总线系统-MOST多媒体传输系统");
        courseFirstModel.setCscover("22/100已报名");
        courseFirstModel.setCid(59);
        lists.add(courseFirstModel);
        CourseFirstModel courseFirstModel4 = new CourseFirstModel();
        courseFirstModel4.setCscover("2131165579");
        courseFirstModel4.setCvideo("D290E2D53F27D7B39C33DC5901307461");
        courseFirstModel4.setCtitle("广汽传祺GA5后备箱内安装的零部件拆解分析");
        courseFirstModel4.setCscover("09/100已报名");
        courseFirstModel4.setCid(61);
        lists.add(courseFirstModel4);
        CourseFirstModel courseFirstModel2 = new CourseFirstModel();
        courseFirstModel2.setCscover("2131165480");
        courseFirstModel2.setCvideo("8F399EC7C57AB9A39C33DC5901307461");
        courseFirstModel2.setCtitle("宝马电动雨刷系统");
        courseFirstModel2.setCscover("86/100已报名");
        courseFirstModel2.setCid(59);
        lists.add(courseFirstModel2);
        return lists;
    }

    /**
     * Builds thirteen entries that set only a title, an empty cscover and, in cvideo, an
     * enrollment label of the form "N/100已报名"; cid is not set here.
     */
    public static List<CourseFirstModel> getBottomList() {
        List<CourseFirstModel> lists = new ArrayList<>();

        // Positions follow add order, so "特斯拉-MODEL X" is index 0 and "雅阁维修技术" is index 12.
        CourseFirstModel courseFirstModel = new CourseFirstModel();
        courseFirstModel.setCtitle("特斯拉-MODEL X");
        courseFirstModel.setCscover("");
        courseFirstModel.setCvideo("25/100已报名");
        lists.add(courseFirstModel);

        CourseFirstModel courseFirstModel2 = new CourseFirstModel();
        courseFirstModel2.setCtitle("比亚迪EV300纯电动技术");
        courseFirstModel2.setCscover("");
        courseFirstModel2.setCvideo("79/100已报名");
        lists.add(courseFirstModel2);

        CourseFirstModel courseFirstModel3 = new CourseFirstModel();
        courseFirstModel3.setCtitle("奔驰维修技术");
        courseFirstModel3.setCscover("");
        courseFirstModel3.setCvideo("98/100已报名");
        lists.add(courseFirstModel3);

        CourseFirstModel courseFirstModel4 = new CourseFirstModel();
        courseFirstModel4.setCtitle("宝马维修技术");
        courseFirstModel4.setCvideo("87/100已报名");
        courseFirstModel4.setCscover("");
        lists.add(courseFirstModel4);

        CourseFirstModel courseFirstModel5 = new CourseFirstModel();
        courseFirstModel5.setCtitle("奥迪维修技术");
        courseFirstModel5.setCscover("");
        courseFirstModel5.setCvideo("58/100已报名");
        lists.add(courseFirstModel5);

        CourseFirstModel courseFirstModel6 = new CourseFirstModel();
        courseFirstModel6.setCtitle("广汽传祺混动技术");
        courseFirstModel6.setCscover("");
        courseFirstModel6.setCvideo("46/100已报名");
        lists.add(courseFirstModel6);

        CourseFirstModel courseFirstModel7 = new CourseFirstModel();
        courseFirstModel7.setCtitle("比亚迪秦混动技术");
        courseFirstModel7.setCscover("");
        courseFirstModel7.setCvideo("96/100已报名");
        lists.add(courseFirstModel7);

        CourseFirstModel courseFirstModel8 = new CourseFirstModel();
        courseFirstModel8.setCtitle("君越维修技术");
        courseFirstModel8.setCscover("");
        courseFirstModel8.setCvideo("29/100已报名");
        lists.add(courseFirstModel8);

        CourseFirstModel courseFirstModel9 = new CourseFirstModel();
        courseFirstModel9.setCtitle("卡罗拉维修技术");
        courseFirstModel9.setCscover("");
        courseFirstModel9.setCvideo("85/100已报名");
        lists.add(courseFirstModel9);

        CourseFirstModel courseFirstModel10 = new CourseFirstModel();
        courseFirstModel10.setCtitle("帕萨特维修技术");
        courseFirstModel10.setCscover("");
        courseFirstModel10.setCvideo("65/100已报名");
        lists.add(courseFirstModel10);

        CourseFirstModel courseFirstModel11 = new CourseFirstModel();
        courseFirstModel11.setCtitle("速腾维修技术");
        courseFirstModel11.setCscover("");
        courseFirstModel11.setCvideo("65/100已报名");
        lists.add(courseFirstModel11);

        CourseFirstModel courseFirstModel12 = new CourseFirstModel();
        courseFirstModel12.setCtitle("天籁维修技术");
        courseFirstModel12.setCscover("");
        courseFirstModel12.setCvideo("84/100已报名");
        lists.add(courseFirstModel12);

        CourseFirstModel courseFirstModel13 = new CourseFirstModel();
        courseFirstModel13.setCtitle("雅阁维修技术");
        courseFirstModel13.setCscover("");
        courseFirstModel13.setCvideo("35/100已报名");
        lists.add(courseFirstModel13);

        return lists;
    }

    /**
     * 资讯图片资源列表
     */
    public static List<Integer> InfoData(){
        // Returns 52 drawable ids in display order, with index i holding the image numbered i+1 in
        // its resource name: index 0 is llin_info1 and index 51 is lin_info52.
        List<Integer> list_info_image = new ArrayList<>();

        list_info_image.add(R.drawable.llin_info1);
        list_info_image.add(R.drawable.llin_info2);
        list_info_image.add(R.drawable.llin_info3);
        list_info_image.add(R.drawable.llin_info4);
        list_info_image.add(R.drawable.llin_info5);
        list_info_image.add(R.drawable.llin_info6);
        list_info_image.add(R.drawable.llin_info7);
        list_info_image.add(R.drawable.llin_info8);
        list_info_image.add(R.drawable.llin_info9);
        list_info_image.add(R.drawable.llin_info10);
        list_info_image.add(R.drawable.llin_info11);
        list_info_image.add(R.drawable.llin_info12);
        list_info_image.add(R.drawable.llin_info13);
        list_info_image.add(R.drawable.llin_info14);
        // From here the names use the lin_ prefix rather than llin_, and a new entry must match
        // its real resource name, since a name absent from R does not compile.
        list_info_image.add(R.drawable.lin_info15);
        list_info_image.add(R.drawable.lin_info16);
        list_info_image.add(R.drawable.lin_info17);
        list_info_image.add(R.drawable.lin_info18);
        list_info_image.add(R.drawable.lin_info19);
        list_info_image.add(R.drawable.lin_info20);
        list_info_image.add(R.drawable.lin_info21);
        list_info_image.add(R.drawable.lin_info22);
        list_info_image.add(R.drawable.lin_info23);
        list_info_image.add(R.drawable.lin_info24);
        list_info_image.add(R.drawable.lin_info25);
        list_info_image.add(R.drawable.lin_info26);
        list_info_image.add(R.drawable.lin_info27);
        list_info_image.add(R.drawable.lin_info28);
        list_info_image.add(R.drawable.lin_info29);
        list_info_image.add(R.drawable.lin_info30);
        list_info_image.add(R.drawable.lin_info31);
        list_info_image.add(R.drawable.lin_info32);
        list_info_image.add(R.drawable.lin_info33);
        list_info_image.add(R.drawable.lin_info34);
        list_info_image.add(R.drawable.lin_info35);
        list_info_image.add(R.drawable.lin_info36);
        list_info_image.add(R.drawable.lin_info37);
        list_info_image.add(R.drawable.lin_info38);
        list_info_image.add(R.drawable.lin_info39);
        list_info_image.add(R.drawable.lin_info40);
        list_info_image.add(R.drawable.lin_info41);
        list_info_image.add(R.drawable.lin_info42);
        list_info_image.add(R.drawable.lin_info43);
        list_info_image.add(R.drawable.lin_info44);
        list_info_image.add(R.drawable.lin_info45);
        list_info_image.add(R.drawable.lin_info46);
        list_info_image.add(R.drawable.lin_info47);
        list_info_image.add(R.drawable.lin_info48);
        list_info_image.add(R.drawable.lin_info49);
        list_info_image.add(R.drawable.lin_info50);
        list_info_image.add(R.drawable.lin_info51);
        list_info_image.add(R.drawable.lin_info52);
        return list_info_image;
    }

    // 企业规模
    public static ArrayList<String> getJCSize() {
        // Six size ranges, smallest first. Position is the only key the list carries, so inserting
        // or reordering entries changes the label at every later index, for example index 2, now
        // "50-150人".
        ArrayList<String> list_Size = new ArrayList<String>();
        list_Size.add("少于15人");
        list_Size.add("15-50人");
        list_Size.add("50-150人");
        list_Size.add("150-500人");
        list_Size.add("500-1000人");
        list_Size.add("1000人以上");
        return list_Size;
    }

    // 企业类型
    public static ArrayList<String> getJCType() {
        // Six company types, with "不限" (no restriction) at index 0 ahead of the specific types.
        ArrayList<String> list_Type = new ArrayList<String>();
        list_Type.add("不限");
        list_Type.add("民营");
        list_Type.add("国有");
        list_Type.add("外商独资/办事处");
        list_Type.add("中外合资/合作");
        list_Type.add("事业单位");
        return list_Type;
    }
    // 性质
    public static ArrayList<String> getNature() {
        // Three work natures at indices 0 to 2: full-time, part-time and internship.
        ArrayList<String> list_nature = new ArrayList<>();
        list_nature.add("全职");
        list_nature.add("兼职");
        list_nature.add("实习");
        return list_nature;
    }

    // 薪资
    public static ArrayList<String> getjWMoney() {
        // Seven salary bands, with "面议" (negotiable) at index 0 and then rising ranges. The order
        // matches getjWMoney2, so one index names the same band in both lists, e.g. index 3 is
        // "5000-7000" here and "5k-7k" there.
        ArrayList<String> list_jWMoney = new ArrayList<String>();
        list_jWMoney.add("面议");
        list_jWMoney.add("3000以下");
        list_jWMoney.add("3000-5000");
        list_jWMoney.add("5000-7000");
        list_jWMoney.add("7000-10000");
        list_jWMoney.add("10000-15000");
        list_jWMoney.add("15000以上");
        return list_jWMoney;
    }

    // 薪资（以k为单位）
    public static ArrayList<String> getjWMoney2() {
        // Same bands as getjWMoney written in thousands. Edit both lists together, or a shared
        // index will name different bands.
        ArrayList<String> list_jWMoney2 = new ArrayList<String>();
        list_jWMoney2.add("面议");
        list_jWMoney2.add("3k以下");
        list_jWMoney2.add("3k-5k");
        list_jWMoney2.add("5k-7k");
        list_jWMoney2.add("7k-10k");
        list_jWMoney2.add("10k-15k");
        list_jWMoney2.add("15k以上");
        return list_jWMoney2;
    }

    // 经验
    public static ArrayList<String> getjWYear() {
        // Five experience levels in rising order, from new graduate ("应届生") to over ten years.
        ArrayList<String> list_jWYear = new ArrayList<String>();
        list_jWYear.add("应届生");
        list_jWYear.add("1-3年");
        list_jWYear.add("3-5年");
        list_jWYear.add("5-10年");
        list_jWYear.add("10年以上");
        return list_jWYear;
    }

    // 学历
    public static ArrayList<String> getjWDiploma() {
        // Five education levels, with "不限" at index 0, then rising from below secondary vocational
        // to bachelor's degree.
        ArrayList<String> list_jWDiploma = new ArrayList<String>();
        list_jWDiploma.add("不限");
        list_jWDiploma.add("中专以下");
        list_jWDiploma.add("高中");
        list_jWDiploma.add("大专");
        list_jWDiploma.add("本科");
        return list_jWDiploma;
    }

}
