// Stand-in for the app's backend (stubs/server): home blocks, course categories, series with their
// catalogues, teachers, evaluations and collections, videos and play counts, lecturers' live courses
// and the CC room lookups. Enrolment stays unpaid unless test code records a payment.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.UUID;

import static server.J.B;
import static server.J.I;
import static server.J.S;
import static server.J.empty;
import static server.J.fmt;
import static server.J.list;
import static server.J.obj;
import static server.J.page;
import static server.J.pick;
import static server.J.put;
import static server.J.time;

final class CourseApi {
    private final Backend b;
    private final List<JsonObject> categories;
    private final Table series, teachers, courses, live;
    private final Table evaluations = new Table("ceid");
    private final Table orders = new Table("oId");
    private final Table videos = new Table("vId");
    private final SecureRandom random = new SecureRandom();

    CourseApi(Backend b) {
        this.b = b;
        categories = list(b.seed, "categories");
        series = new Table("csid").load(b.seed, "series");
        teachers = new Table("tid").load(b.seed, "teachers");
        courses = new Table("cid").load(b.seed, "courses");
        live = new Table("cid").load(b.seed, "live");

        b.on("BfHomePage/bfHomePageFourClass.do", r -> items(courses.where(c -> B(c, "research")), 1, 100));
        b.on("BfHomePage/bfHomePageSeriesCourses.do", r -> {
            JsonObject cat = category(r.i("cId", 0));
            return obj("status", cat == null ? 0 : 1, "courseClassCover", S(cat, "cover"), "data", items(inCategory(r.i("cId", 0)), 1, 100));
        });
        b.on("BfHomePage/bfHomePageBannerTwo.do", r -> obj("status", 1, "data", b.seed.get("banners")));
        b.on("BfHomePage/bfHomePageBannerExpert.do", r -> obj("status", 1, "data", b.seed.get("experts")));
        b.on("BfHomePage/bfHomePageSixBannerTwo.do", r -> obj("status", 1, "data", b.seed.get("tiles")));
        b.on("BfHomePage/bfHomePageBannerLive.do", r -> homeLive());
        b.on("bfCourse/bfCoursePlayBackList.do", r -> obj("status", 1, "videoData", videos(r.i("startPage", 1), 10)));
        b.on("BfHomePage/isLivebroadcast.do", r -> liveRoom(live.get(r.i("cid", 0))));
        b.on("bfCourse/bfCourseUpdateCNumAdd.do", r -> {
            JsonObject c = courses.get(r.i("cId", 0));
            if (c != null) c.addProperty("hotnum", I(c, "hotnum") + 1);
            return obj("status", c == null ? 0 : 1);
        });

        b.on("class/like.do", r -> {
            String q = r.s("ctitle") == null ? "" : r.s("ctitle").trim();
            return obj("status", 1, "listLike", seriesItems(series.where(s -> S(s, "cstitle").contains(q))));
        });
        b.on("bfSeries/bfCourseSeriesSelectByCSId.do", r -> {
            JsonObject s = series.get(r.i("cSId", 0));
            return s == null ? obj("status", 0) : obj("status", 1, "data", seriesItem(s));
        });
        b.on("bfCourse/course.do", r -> {
            int coid = r.i("coid", -1), key = r.i("cKey", -1);
            List<JsonObject> l = series.where(s -> (coid == -1 || I(s, "cid") == coid) && (key == -1 || I(s, "ckey") == key));
            return obj("status", 1, "bfCourseList", seriesItems(page(l, r.i("startPage", 1), 5)));
        });
        b.on("bfCourse/getBackCourse.do", r -> obj("status", 1, "bfCourseList", seriesItems(series.where(
                s -> I(s, "ckey") == 0 && time(S(s, "cendtime")) < System.currentTimeMillis()))));
        b.on("BFUserController/bfCourseDirectorySelect.do", r -> {
            JsonObject s = series.get(r.i("cSId", 0));
            JsonObject c = s != null && s.has("catalog") ? s.getAsJsonObject("catalog") : new JsonObject();
            return obj("status", s == null ? 0 : 1, "AList", array(c, "AList"), "BList", array(c, "BList"), "CList", array(c, "CList"));
        });
        b.on("bfCourseClass/findAllCourse.do", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject cat : categories) {
                List<JsonObject> l = inCategory(I(cat, "cid"));
                if (I(cat, "cid") != 0 && !l.isEmpty()) data.add(put(pick(cat, "cid", "ctitle"), "course", items(l, 1, 4)));
            }
            return obj("status", 1, "data", data);
        });
        b.on("bfCourseClass/findCourseCategory.do", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject cat : categories) {
                JsonArray l = new JsonArray();
                for (JsonObject s : series.where(s -> I(cat, "cid") == 0 || I(s, "cid") == I(cat, "cid"))) l.add(pick(s, "csid", "cstitle"));
                data.add(put(pick(cat, "cid", "ctitle"), "series", l));
            }
            return obj("status", 1, "data", data);
        });
        b.on("bfCourseClass/findCourseBanner.do", r -> b.seed.get("courseBanners"));
        b.on("bfCourseClass/findAllCourseByCsid.do", r -> obj("status", 1, "data",
                obj("list", items(inCategory(r.i("cid", 0)), r.i("pageNo", 1), r.i("pageSize", 10)))));
        b.on("bfSeries/bfCourseCollectSelectList.do", r -> evaluations(r.i("ciid", 0)));
        b.on("bfSeries/isCommentOrReply.do", this::evaluate);
        b.on("bfLogCoursecollectController/coursecollect.do", r -> {
            JsonObject u = b.signed(r.i("uId", 0), r), s = series.get(r.i("cIid", 0));
            int state = r.i("collectedState", -1);
            if (u == null || s == null || (state != 0 && state != 1)) return obj("state", 0);
            b.mark("seriesCollect", I(s, "csid"), I(u, "uId"), state == 0);
            return obj("state", 1);
        });
        b.on("BFUserController/bfCourseCollectSelectByUId.do", r -> {
            JsonObject u = b.signed(r.i("uId", 0), r);
            JsonArray a = new JsonArray();
            if (u != null) {
                for (JsonObject s : page(series.where(s -> b.has("seriesCollect", I(s, "csid"), I(u, "uId"))), r.i("startPage", 1), 10)) {
                    a.add(put(pick(s, "cscover", "cstate", "ckey"), "cCId", I(s, "csid"), "cid", I(s, "csid"), "ctitle", S(s, "cstitle"),
                            "rCRedit", I(s, "rcredit"), "cNum", I(s, "cnum"), "roomId", S(s, "roomid"),
                            "cstarttime", time(S(s, "cstarttime")), "cendtime", time(S(s, "cendtime")), "sc", 1));
                }
            }
            return obj("status", u == null ? 0 : 1, "data", a);
        });
        b.on("BFUserController/bfCourseRecgSelectByUId.do", this::myCourses);
        b.on("bfSeries/seriesData.do", this::seriesData);
        b.on("userBuy/courseName.do", this::enrol);
        b.on("bfCourse/bfCourseSelectRoomIdByCSId.do", r -> {
            JsonObject s = series.get(r.i("cSId", 0));
            return s == null || I(s, "ckey") != 0 || empty(S(s, "roomid")) ? obj("status", 0, "msg", "暂无直播间")
                    : obj("status", 1, "roomId", S(s, "roomid"));
        });

        b.on("bfCourse/bfCourseByTeacherIdList.do", this::lecturerCourses);
        b.on("bfCourse/bfCourseDeleteByTeacher.do", r -> {
            JsonObject l = own(r);
            if (l != null) live.remove(I(l, "cid"));
            return obj("status", l == null ? 0 : 1);
        });
        b.on("bfCourse/bfCourseByTeacherIdPlayBackUpdate.do", r -> {
            JsonObject l = own(r);
            if (l == null || liveState(l) != 3) return obj("status", 0);
            put(l, "replay", true, "back_id", UUID.randomUUID().toString().replace("-", "").toUpperCase(),
                    "live_id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            return obj("status", 1);
        });
        b.on("bfCourse/bfCourseSelectTeacherInsert.do", r -> saveLive(r, false));
        b.on("bfCourse/bfCourseByTeacherIdUpdate.do", r -> saveLive(r, true));
        b.on("ccvideo/lookRoom", r -> {
            String id = r.any("roomId", "roomid", "room_id");
            JsonObject l = live.first(x -> id != null && id.equals(S(x, "roomid")));
            return l == null ? obj() : obj("room_password", secret(l, "room_password"), "back_password", secret(l, "back_password"));
        });
        b.on("ccvideo/findRoomLookStu", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject l : live.where(x -> liveState(x) <= 3)) {
                int st = liveState(l);
                a.add(obj("room_id", S(l, "roomid"), "room_name", S(l, "ctitle"), "room_mb", "",
                        "room_zt", st == 2 ? "直播中" : st == 1 ? "未开始" : "已结束", "order", a.size() + 1));
            }
            return a;
        });
        b.on("ccvideo/findRoom", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject l : live.where(x -> true)) {
                int st = liveState(l);
                a.add(obj("room_id", S(l, "roomid"), "room_name", S(l, "ctitle"), "room_mb", "",
                        "room_zt", st == 4 ? "回放" : st == 2 ? "直播中" : st == 1 ? "未开始" : "已结束", "order", a.size() + 1));
            }
            return a;
        });
        b.on("ccvideo/findBack", r -> {
            String id = r.any("roomId", "roomid", "room_id");
            JsonArray a = new JsonArray();
            for (JsonObject l : live.where(x -> B(x, "replay") && S(x, "roomid").equals(id))) {
                a.add(obj("back_id", S(l, "back_id"), "live_id", S(l, "live_id"), "start", S(l, "cstarttime"), "end", S(l, "cendtime")));
            }
            return a;
        });
        b.on("ccvideo/playBack", r -> {
            String id = r.any("backId", "back_id");
            JsonObject l = live.first(x -> id != null && id.equals(S(x, "back_id")));
            return l == null ? obj() : obj("back_id", id, "room_id", S(l, "roomid"), "live_id", S(l, "live_id"),
                    "back_password", secret(l, "back_password"));
        });
        b.on("ccvideo/addVideo", r -> {
            videos.add(obj("videId", r.s("videId"), "videoTitle", r.s("videoTitle"), "teacId", r.s("teacId"), "videoSize", r.s("videoSize"), "videoData", r.s("videoData")));
            return obj("status", 1);
        });
    }

    private JsonObject category(int cid) {
        for (JsonObject c : categories) if (I(c, "cid") == cid) return c;
        return null;
    }

    private List<JsonObject> inCategory(int cid) {
        return courses.where(c -> cid == 0 || I(c, "category") == cid);
    }

    private static JsonArray array(JsonObject o, String k) {
        return o.has(k) ? o.getAsJsonArray(k) : new JsonArray();
    }

    /** Videos in the shapes of the home, category and course lists. */
    private static JsonArray items(List<JsonObject> l, int pageNo, int size) {
        JsonArray a = new JsonArray();
        for (JsonObject c : page(l, pageNo, size)) {
            a.add(put(pick(c, "cid", "ctitle", "ccover", "roomid", "hotnum"), "ctitile", S(c, "ctitle"),
                    "livenum", I(c, "hotnum"), "cnum", I(c, "hotnum")));
        }
        return a;
    }

    private static JsonObject seriesItem(JsonObject s) {
        return put(pick(s, "csid", "cscover", "ckey", "cnum", "cstate", "cvideo", "rcredit", "roomid"),
                "cid", I(s, "csid"), "ctitle", S(s, "cstitle"), "ccover", S(s, "cscover"), "cskey", I(s, "ckey"),
                "ctype", I(s, "cid"), "cstarttime", time(S(s, "cstarttime")), "cendtime", time(S(s, "cendtime")), "ablocked", 0);
    }

    private static JsonArray seriesItems(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject s : l) a.add(seriesItem(s));
        return a;
    }

    private Object seriesData(Req r) {
        JsonObject s = series.get(r.i("ciid", 0));
        if (s == null) return obj("status", 0);
        int csid = I(s, "csid"), uid = r.i("uid", 0);
        JsonArray ts = new JsonArray();
        for (JsonElement t : array(s, "teachers")) {
            JsonObject x = teachers.get(t.getAsInt());
            if (x != null) ts.add(pick(x, "rname", "iphoto", "iintr"));
        }
        boolean enrolled = orders.first(o -> I(o, "uId") == uid && I(o, "csid") == csid && B(o, "paid")) != null;
        return obj("status", 1, "mapssMap", obj("cidesc", S(s, "cidesc")), "result", ts,
                "top", put(pick(s, "csid", "cstitle", "rcredit"), "cstarttime", time(S(s, "cstarttime")),
                        "cendtime", time(S(s, "cendtime")), "gouke", enrolled ? 1 : 0, "sc", b.has("seriesCollect", csid, uid) ? 1 : 0));
    }

    /** The series the signed-in uId is enrolled in (paid); csKey 1 not started, 2 running, 3 ended. */
    private Object myCourses(Req r) {
        JsonObject u = b.signed(r.i("uId", 0), r);
        JsonArray a = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject s : series.where(s -> u != null && orders.first(o -> I(o, "uId") == I(u, "uId") && I(o, "csid") == I(s, "csid") && B(o, "paid")) != null)) {
            long st = time(S(s, "cstarttime")), et = time(S(s, "cendtime"));
            a.add(obj("cId", I(s, "csid"), "cTitle", S(s, "cstitle"), "cCover", S(s, "cscover"), "cStartDateTime", S(s, "cstarttime"),
                    "cEndDateTime", S(s, "cendtime"), "cNum", I(s, "cnum"), "classId", I(s, "cid"), "csKey", now < st ? 1 : now <= et ? 2 : 3,
                    "rCRedit", I(s, "rcredit"), "cVideo", S(s, "cvideo")));
        }
        return obj("status", u == null ? 0 : 1, "data", a);
    }

    /** Enrolment needs a payment, which only test code can record (in Backend.paidCourses). */
    private Object enrol(Req r) {
        JsonObject u = b.signed(r.i("uId", 0), r), s = series.get(r.i("cIid", 0));
        if (u == null || s == null) return obj("status", 0, "msg", "报名失败");
        boolean paid = b.paidCourses.contains(I(u, "uId") + ":" + I(s, "csid"));
        orders.add(obj("uId", I(u, "uId"), "csid", I(s, "csid"), "paid", paid, "time", System.currentTimeMillis()));
        return paid ? obj("status", 1, "msg", "报名成功") : obj("status", 0, "msg", "未支付");
    }

    private JsonArray evaluations(int ciid) {
        JsonArray a = new JsonArray();
        for (JsonObject e : evaluations.newest(e -> I(e, "ciid") == ciid)) {
            JsonObject u = b.users.get(I(e, "uid"));
            a.add(put(pick(e, "ceid", "uid", "ciid", "ceeval", "cetime"), "cistate", true, "cestate", 0, "aid", 0,
                    "ablocked", false, "inickname", S(u, "iNickName"), "iphoto", S(u, "iPhoto"), "replys", new JsonArray()));
        }
        return a;
    }

    private Object evaluate(Req r) {
        JsonObject u = b.signed(r.i("uid", 0), r), s = series.get(r.i("ciid", 0));
        String text = r.s("ceeval");
        if (u == null || s == null || empty(text) || text.length() > 500) return obj("status", 0, "msg", "评论失败");
        evaluations.add(obj("ciid", I(s, "csid"), "uid", I(u, "uId"), "ceeval", text, "cetime", System.currentTimeMillis()));
        return obj("status", 1, "eavlList", evaluations(I(s, "csid")));
    }

    /** 1 not started, 2 live, 3 ended, 4 replay. */
    private static int liveState(JsonObject l) {
        if (B(l, "replay")) return 4;
        long now = System.currentTimeMillis();
        return now < time(S(l, "cstarttime")) ? 1 : now <= time(S(l, "cendtime")) ? 2 : 3;
    }

    private Object homeLive() {
        JsonArray liveData = new JsonArray();
        List<JsonObject> l = live.where(x -> liveState(x) <= 2);
        l.sort((x, y) -> Long.compare(time(S(x, "cstarttime")), time(S(y, "cstarttime"))));
        for (JsonObject x : l) {
            liveData.add(put(pick(x, "cid", "ctitle", "ccover", "roomid", "cnum", "cstarttime"), "liveState", liveState(x) == 2 ? 1 : 0));
        }
        return obj("status", 1, "liveData", liveData, "videoData", videos(1, 6));
    }

    /** Course replays newest first, as the home grid and the replay list show them. */
    private JsonArray videos(int pageNo, int size) {
        JsonArray videoData = new JsonArray();
        for (JsonObject c : page(courses.newest(c -> true), pageNo, size)) {
            JsonObject t = teachers.get(I(c, "tid"));
            videoData.add(put(pick(c, "cid", "ctitle", "ccover", "roomid"), "livenum", I(c, "hotnum"),
                    "rname", S(t, "rname"), "iphoto", S(t, "iphoto")));
        }
        return videoData;
    }

    private Object liveRoom(JsonObject l) {
        if (l == null) return obj();
        JsonObject u = b.users.get(I(l, "uid"));
        return put(pick(l, "uid", "cid", "roomid", "ctitle", "ccover"), "rname", S(u, "iNickName"),
                "iintr", S(u, "iIntr"), "iphoto", S(u, "iPhoto"), "live", liveState(l) == 2 ? "1" : "0");
    }

    /** The signed lecturer's live course cId, else null. */
    private JsonObject own(Req r) {
        JsonObject u = b.signed(r.i("uId", 0), r), l = live.get(r.i("cId", 0));
        return u == null || l == null || I(l, "uid") != I(u, "uId") ? null : l;
    }

    /** A lecturer's live courses, newest first, ten a page. */
    private Object lecturerCourses(Req r) {
        JsonObject u = b.signed(r.i("uId", 0), r);
        if (u == null) return obj("status", 0, "msg", "请先登录");
        List<JsonObject> l = live.newest(x -> I(x, "uid") == I(u, "uId"));
        JsonArray data = new JsonArray();
        for (JsonObject x : page(l, r.i("startPage", 1), 10)) {
            JsonArray tags = new JsonArray();
            for (String t : (S(x, "tags") == null ? "" : S(x, "tags")).split(",")) if (!t.trim().isEmpty()) tags.add(t.trim());
            data.add(put(pick(x, "cid", "ctitle", "ccover", "roomid"), "ckey", 0, "state", liveState(x), "tags", tags,
                    "cstarttime", time(S(x, "cstarttime")), "cendtime", time(S(x, "cendtime"))));
        }
        return obj("status", 1, "lastPage", Math.max(1, (l.size() + 9) / 10), "data", data);
    }

    /** Create (or edit) a lecturer's live course; 5 when its time overlaps another of theirs. */
    private Object saveLive(Req r, boolean edit) {
        JsonObject u = b.signed(r.i("uId", 0), r), old = edit ? live.get(r.i("cId", 0)) : null;
        if (u == null || I(u, "uStateBf") != 1 || (edit && (old == null || I(old, "uid") != I(u, "uId")))) {
            return obj("status", 0, "msg", "无权操作");
        }
        String title = r.s("cTitle");
        long st = time(r.s("startTime")), et = time(r.s("endTime"));
        boolean times = !edit || r.i("timeFlag", 1) == 1;
        if (empty(title) || (times && (st == 0 || et <= st))) return obj("status", 0, "msg", "参数错误");
        int self = edit ? I(old, "cid") : 0, uId = I(u, "uId");
        if (times && !live.where(x -> I(x, "uid") == uId && I(x, "cid") != self && !B(x, "replay")
                && time(S(x, "cstarttime")) < et && st < time(S(x, "cendtime"))).isEmpty()) {
            return obj("status", 5, "msg", "时间冲突");
        }
        JsonObject l = old != null ? old : live.add(obj("uid", uId, "cnum", 0, "ccover", "",
                "roomid", UUID.randomUUID().toString().replace("-", "").toUpperCase()));
        put(l, "ctitle", title.trim(), "tags", r.s("label"));
        if (times) put(l, "cstarttime", fmt(st, "yyyy-MM-dd HH:mm"), "cendtime", fmt(et, "yyyy-MM-dd HH:mm"));
        Req.Upload cover = r.file("coverFile");
        if (cover != null) put(l, "ccover", b.store(cover));
        return obj("status", 1, "msg", edit ? "修改成功" : "创建成功");
    }

    private String secret(JsonObject l, String k) {
        if (!l.has(k)) l.addProperty(k, String.valueOf(100000 + random.nextInt(900000)));
        return S(l, k);
    }
}
