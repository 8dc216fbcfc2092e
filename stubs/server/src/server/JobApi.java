// Stand-in for the app's backend (stubs/server): job types and regions, companies and their
// certification (kept under review until the admin call decides), job postings, applications and
// resumes with work experience, education and an annex file.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.J.I;
import static server.J.S;
import static server.J.empty;
import static server.J.now;
import static server.J.obj;
import static server.J.page;
import static server.J.pick;
import static server.J.put;
import static server.J.time;

final class JobApi {
    private static final String DAY = "yyyy-MM-dd";
    private final Backend b;
    private final Table companies, postings;
    private final Table applications = new Table("aId");
    private final Table resumes = new Table("jRId");
    private final Table experiences = new Table("jEId");
    private final Table learns = new Table("jLId");

    JobApi(Backend b) {
        this.b = b;
        companies = new Table("jCId").load(b.seed, "companies");
        postings = new Table("jWId").load(b.seed, "postings");

        b.on("bfJobController/bfJobTypeSelectList.do", r -> b.seed.get("jobTypes"));
        b.on("bfJobController/bfRegionalSelectList.do", r -> b.seed.get("regions"));
        b.on("bfJobController/bfJobWorkSelectList.do", this::search);
        b.on("bfJobController/bfJobWorkJTIdSelectList.do", r -> works(postings.newest(w -> open(w)
                && I(w, "jTId") == r.i("jTId", 0) && I(w, "jWId") != r.i("jWId", 0)), 0));
        b.on("bfJobController/bfJobWorkInfoSelect.do", r -> {
            JsonObject w = postings.get(r.i("jWId", 0));
            return w == null ? obj("status", 0) : obj("status", 1, "data", position(w, r.i("uId", 0)));
        });
        b.on("bfJobController/bfJobWorkSelectListByCom.do", r -> {
            JsonObject c = company(r.i("uId", 0));
            return works(postings.newest(w -> c != null && I(w, "jCId") == I(c, "jCId") && I(w, "jWKey") == 0), 0);
        });
        b.on("bfJobController/bfJobIntentionInsert.do", this::apply);
        b.on("bfJobController/bfJobIntentionSelectUId.do", r -> {
            JsonObject u = b.signed(r.i("uId", 0), r);
            if (u == null) return obj("status", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : applications.newest(a -> I(a, "uId") == I(u, "uId"))) l.add(postings.get(I(a, "jWId")));
            return works(page(l, r.i("startPage", 1), 10), I(u, "uId"));
        });
        b.on("bfJobController/bfJobIntentionSelectList.do", r -> {
            JsonObject u = b.headerUser(r), w = postings.get(r.i("jWId", 0));
            if (u == null || w == null || I(w, "uId") != I(u, "uId")) return obj("status", 0);
            JsonArray a = new JsonArray();
            for (JsonObject x : applications.newest(x -> I(x, "jWId") == I(w, "jWId"))) {
                a.add(pick(resume(I(x, "uId")), "uId", "jRName", "jRPhoto", "jRYear"));
            }
            return obj("status", 1, "data", a);
        });
        b.on("bfJobController/bfJobWorkJWKeyUpdate.do", r -> {
            JsonObject u = b.headerUser(r), w = postings.get(r.i("jWId", 0));
            if (u == null || w == null || I(w, "uId") != I(u, "uId")) return obj("status", 0);
            w.addProperty("jWKey", 1);
            return obj("status", 1);
        });
        b.on("bfJobController/bfJobWorkInsert.do", r -> savePosting(r, false));
        b.on("bfJobController/bfJobWorkInfoUpdate.do", r -> savePosting(r, true));

        b.on("bfJobController/bfJobCompanySelectState.do.do", r -> {
            JsonObject c = company(r.i("uId", 0));
            return c == null ? obj("status", 4) : obj("status", 1, "auState", I(c, "auState"), "perfect", I(c, "perfect"));
        });
        b.on("bfJobController/bfCompanyInfoSelect.do", r -> {
            JsonObject c = company(r.i("uId", 0));
            return c == null ? obj("status", 0) : obj("status", 1, "data", put(pick(c, "jCId", "jCName", "jCLogo",
                    "jCAddress", "jCEmail", "jCSize", "jCType", "bRId", "auState", "ablocked"), "auEntry", 0, "auTimeStr", S(c, "auTime")));
        });
        b.on("bfJobController/bfCompanyCertification.do", r -> certification(r, false));
        b.on("bfJobController/bfJobCompanyCertifiedUpdate.do", r -> certification(r, true));
        b.on("bfJobController/bfJobCompanyCertificationSelect.do", r -> {
            JsonObject c = company(r.i("uId", 0));
            return c == null ? obj("status", 0) : obj("status", 1, "data", obj("jcid", I(c, "jCId"), "jcname", S(c, "jCName"),
                    "jccard", S(c, "jccard"), "jcworkcard", S(c, "jcworkcard"), "austate", I(c, "auState"),
                    "autime", S(c, "auTime"), "ablocked", I(c, "ablocked")));
        });
        b.on("bfJobController/bfJobCompanyInfoUpdate.do", this::companyInfo);

        b.on("bfJobController/bfJobResumeSelect.do", r -> {
            JsonObject res = resume(r.i("uId", 0));
            return res == null ? obj("status", 6) : obj("status", 1, "data", resumeOut(res));
        });
        b.on("bfJobController/bfJobResumeExperienceSelect.do", r -> obj("status", 1, "data", obj(
                "jobExperiences", experiencesOf(r.i("uId", 0)), "jobLearns", learnsOf(r.i("uId", 0)))));
        b.on("bfJobController/bfJobResumeInsert.do", r -> saveResume(r, false));
        b.on("bfJobController/bfJobResumeInfoUpdate.do", r -> saveResume(r, true));
        b.on("bfJobController/bfJobExperienceInsert.do", r -> saveRow(r, experiences, "jEId", false));
        b.on("bfJobController/bfJobExperienceUpdate.do", r -> saveRow(r, experiences, "jEId", true));
        b.on("bfJobController/bfJobExperienceDelete.do", r -> deleteRow(r, experiences, "jEId"));
        b.on("bfJobController/bfJobLearnInsert.do", r -> saveRow(r, learns, "jLId", false));
        b.on("bfJobController/bfJobLearnUpdate.do", r -> saveRow(r, learns, "jLId", true));
        b.on("bfJobController/bfJobLearnDelete.do", r -> deleteRow(r, learns, "jLId"));
        b.on("bfJobController/bfJobResumeJRreUrlInsert.do", r -> {
            JsonObject u = b.signed(r.i("uId", 0), r), res = u == null ? null : resume(I(u, "uId"));
            Req.Upload f = r.file("jrreFile");
            if (res == null || f == null) return obj("status", 0);
            put(res, "jRReUrl", b.store(f), "jRReUrlName", f.name.substring(f.name.lastIndexOf('/') + 1));
            return obj("status", 1);
        });
        b.on("bfJobController/bfJobResumeJRreUrlDelete.do", r -> {
            JsonObject u = b.signed(r.i("uId", 0), r), res = u == null ? null : resume(I(u, "uId"));
            if (res == null) return obj("status", 0);
            put(res, "jRReUrl", null, "jRReUrlName", null);
            return obj("status", 1);
        });
    }

    /** The staff decision on a company's certification (admin call), by company id or its user's id. */
    Object certify(int jCId, int uId, boolean approve) {
        JsonObject c = jCId != 0 ? companies.get(jCId) : company(uId);
        if (c == null || I(c, "auState") != 0) return obj("status", 0, "msg", "没有待审核的认证");
        put(c, "auState", approve ? 1 : 2, "auTime", now("yyyy-MM-dd HH:mm:ss"));
        return obj("status", 1);
    }

    /** The staff blocking a job seeker's resume (admin call). */
    Object blockResume(int uId) {
        JsonObject res = resume(uId);
        if (res == null) return obj("status", 0, "msg", "没有简历");
        put(res, "aBlocked", 1);
        return obj("status", 1);
    }

    private JsonObject company(int uId) {
        return companies.first(c -> I(c, "uId") == uId);
    }

    private JsonObject resume(int uId) {
        return resumes.first(x -> I(x, "uId") == uId);
    }

    private String cityName(int brid) {
        for (JsonElement p : b.seed.getAsJsonArray("regions")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("citys")) {
                if (I(c.getAsJsonObject(), "brid") == brid) return S(c.getAsJsonObject(), "brname");
            }
        }
        return null;
    }

    private boolean open(JsonObject w) {
        JsonObject c = companies.get(I(w, "jCId"));
        return I(w, "jWKey") == 0 && I(c, "auState") == 1 && I(c, "ablocked") == 0;
    }

    private boolean applied(int uId, int jWId) {
        return applications.first(a -> I(a, "uId") == uId && I(a, "jWId") == jWId) != null;
    }

    /** A posting joined with its company, city and applicants, as the lists show it. */
    private JsonObject work(JsonObject w, int viewer) {
        JsonObject c = companies.get(I(w, "jCId"));
        JsonArray photos = new JsonArray();
        for (JsonObject a : applications.where(a -> I(a, "jWId") == I(w, "jWId"))) {
            String photo = S(resume(I(a, "uId")), "jRPhoto");
            if (photo != null) photos.add(J.el(photo));
        }
        return put(pick(w, "jWId", "jWName", "jCId", "jTId", "jMState", "jWDiploma", "jWYear", "jWMoney", "jWKey"),
                "jCName", S(c, "jCName"), "jCLogo", S(c, "jCLogo"), "bRName", cityName(I(c, "bRId")),
                "jWTimeStr", S(w, "jWTime"), "inFlag", applied(viewer, I(w, "jWId")) ? 1 : 0, "inPhotos", photos);
    }

    private Object works(List<JsonObject> l, int viewer) {
        JsonArray a = new JsonArray();
        for (JsonObject w : l) a.add(work(w, viewer));
        return obj("status", 1, "data", a);
    }

    /** Open postings filtered by city, diploma, experience, salary, company size and nature (-1: any). */
    private Object search(Req r) {
        int brid = r.i("bRId", -1), dip = r.i("jWDiploma", -1), year = r.i("jWYear", -1), money = r.i("jWMoney", -1);
        int size = r.i("jCSize", -1), nature = r.i("jMState", -1);
        List<JsonObject> l = postings.newest(w -> {
            JsonObject c = companies.get(I(w, "jCId"));
            return open(w) && (brid == -1 || I(c, "bRId") == brid) && (dip == -1 || I(w, "jWDiploma") == dip)
                    && (year == -1 || I(w, "jWYear") == year) && (money == -1 || I(w, "jWMoney") == money)
                    && (size == -1 || I(c, "jCSize") == size) && (nature == -1 || I(w, "jMState") == nature);
        });
        return works(page(l, r.i("startPage", 1), 10), r.i("uId", 0));
    }

    private JsonObject position(JsonObject w, int viewer) {
        JsonObject c = companies.get(I(w, "jCId")), u = b.users.get(I(w, "uId"));
        return put(work(w, viewer), "uId", I(w, "uId"), "jWNote", S(w, "jWNote"), "jCAddress", S(c, "jCAddress"),
                "jCSize", I(c, "jCSize"), "jCType", I(c, "jCType"), "auState", I(c, "auState"), "ablocked", I(c, "ablocked"),
                "iPhoto", S(u, "iPhoto"), "iNickName", S(u, "iNickName"), "iTntr", S(u, "iIntr"));
    }

    /** 1 sent, 4 posting blocked, 5 no such posting, 6 no resume, 7 resume blocked. */
    private Object apply(Req r) {
        JsonObject u = b.signed(r.i("uId", 0), r), w = postings.get(r.i("jWId", 0));
        if (u == null) return obj("status", 0);
        if (w == null || I(w, "jWKey") != 0) return obj("status", 5);
        if (!open(w)) return obj("status", 4);
        JsonObject res = resume(I(u, "uId"));
        if (res == null) return obj("status", 6);
        if (I(res, "aBlocked") != 0) return obj("status", 7);
        if (!applied(I(u, "uId"), I(w, "jWId"))) {
            applications.add(obj("uId", I(u, "uId"), "jWId", I(w, "jWId"), "time", System.currentTimeMillis()));
        }
        return obj("status", 1);
    }

    private static boolean in(int v, int max) {
        return v >= 0 && v <= max;
    }

    /** Postings of a certified company whose details are complete (6 otherwise). */
    private Object savePosting(Req r, boolean edit) {
        JsonObject u = b.signed(r.i("uId", 0), r), c = u == null ? null : company(I(u, "uId"));
        if (c == null || I(c, "auState") != 1 || I(c, "perfect") != 0) return obj("status", 6);
        if (I(c, "ablocked") != 0) return obj("status", 7);
        JsonObject w = edit ? postings.get(r.i("jWId", 0)) : null;
        int nature = r.i(edit ? "jWState" : "jMState", -1), jTId = r.i("jTId", 0);
        boolean typeOk = false;
        for (JsonElement t : b.seed.getAsJsonArray("jobTypes")) typeOk |= I(t.getAsJsonObject(), "jtid") == jTId;
        if ((edit && (w == null || I(w, "jCId") != I(c, "jCId"))) || empty(r.s("jWName")) || !typeOk || !in(nature, 2)
                || !in(r.i("jWMoney", -1), 6) || !in(r.i("jWYear", -1), 4) || !in(r.i("jWDiploma", -1), 4)) {
            return obj("status", 0);
        }
        if (w == null) w = postings.add(obj("jCId", I(c, "jCId"), "uId", I(u, "uId"), "jWKey", 0, "jWTime", now(DAY)));
        put(w, "jTId", jTId, "jWName", r.s("jWName").trim(), "jMState", nature, "jWMoney", r.i("jWMoney", 0),
                "jWYear", r.i("jWYear", 0), "jWDiploma", r.i("jWDiploma", 0), "jWNote", r.s("jWNote"));
        return obj("status", 1);
    }

    /** First submission creates the company under review; a resubmission puts it under review again. */
    private Object certification(Req r, boolean again) {
        JsonObject u = b.signed(r.i("uId", 0), r);
        if (u == null) return obj("status", 0);
        JsonObject c = company(I(u, "uId"));
        if (!again && c != null) return obj("status", 4);
        String name = r.s("jCName") == null ? "" : r.s("jCName").trim();
        List<Req.Upload> files = r.files("File");
        if ((again && c == null) || name.length() < 2 || name.length() > 30 || files.size() < 2) return obj("status", 0);
        if (c == null) {
            c = companies.add(obj("uId", I(u, "uId"), "perfect", 1, "ablocked", 0, "jCLogo", "", "jCAddress", "",
                    "jCEmail", "", "jCSize", 0, "jCType", 0, "bRId", 0));
        }
        put(c, "jCName", name, "jccard", b.store(files.get(0)), "jcworkcard", b.store(files.get(1)),
                "auState", 0, "auTime", now("yyyy-MM-dd HH:mm:ss"));
        return obj("status", 1);
    }

    private Object companyInfo(Req r) {
        JsonObject u = b.headerUser(r), c = u == null ? null : company(I(u, "uId"));
        String city = cityName(r.i("bRId", 0)), address = r.s("jCAddress");
        if (c == null || (r.i("jCId", 0) != 0 && r.i("jCId", 0) != I(c, "jCId")) || I(c, "auState") != 1 || city == null
                || empty(address) || !in(r.i("jCType", -1), 5) || !in(r.i("jCSize", -1), 5)) {
            return obj("status", 0);
        }
        put(c, "jCType", r.i("jCType", 0), "jCSize", r.i("jCSize", 0), "bRId", r.i("bRId", 0),
                "jCAddress", city + ";" + address.trim(), "jCEmail", r.s("jCEmail"), "perfect", 0);
        Req.Upload logo = r.file("File");
        if (logo != null) put(c, "jCLogo", b.store(logo));
        return obj("status", 1);
    }

    private JsonObject resumeOut(JsonObject res) {
        JsonArray exps = experiencesOf(I(res, "uId")), ls = learnsOf(I(res, "uId"));
        boolean none = exps.size() == 0 && ls.size() == 0;
        return put(pick(res, "jRId", "uId", "jRName", "jRSex", "jRPhone", "jRPhoto", "jRBirthday", "jRDiploma", "jRYear",
                "jRJob", "bRId", "jRMoney", "jIntroduction", "jRReUrl", "jRReUrlName", "aBlocked"),
                "bRName", cityName(I(res, "bRId")), "jRBirthdayStr", S(res, "jRBirthday"), "jRTimeStr", S(res, "jRTime"),
                "jobExperiences", none ? null : exps, "jobLearns", none ? null : ls);
    }

    /** The basic resume; a second insert replaces the fields, so the app's insert always lands. */
    private Object saveResume(Req r, boolean edit) {
        JsonObject u = b.signed(r.i("uId", 0), r);
        if (u == null) return obj("status", 0);
        JsonObject res = resume(I(u, "uId"));
        Req.Upload photo = r.file("File");
        String name = r.s("jRName") == null ? "" : r.s("jRName").trim();
        if ((edit && (res == null || r.i("jRId", 0) != I(res, "jRId"))) || name.isEmpty() || cityName(r.i("bRId", 0)) == null
                || !in(r.i("jRSex", -1), 1) || !in(r.i("jRDiploma", -1), 4) || !in(r.i("jRYear", -1), 4)
                || !in(r.i("jRMoney", -1), 6) || time(r.s("jRBirthday")) == 0) {
            return obj("status", 0);
        }
        if (res == null) res = resumes.add(obj("uId", I(u, "uId"), "aBlocked", 0, "jRTime", now(DAY), "jRPhoto", ""));
        put(res, "jRName", name, "jRSex", r.i("jRSex", 0), "jRPhone", r.s("jRPhone"), "jRBirthday", r.s("jRBirthday").trim(),
                "jRDiploma", r.i("jRDiploma", 0), "jRYear", r.i("jRYear", 0), "jRJob", r.i("jRJob", 0),
                "bRId", r.i("bRId", 0), "jRMoney", r.i("jRMoney", 0), "jIntroduction", r.s("jIntroduction"));
        if (photo != null) put(res, "jRPhoto", b.store(photo));
        return obj("status", 1);
    }

    private JsonArray experiencesOf(int uId) {
        JsonArray a = new JsonArray();
        for (JsonObject e : experiences.where(e -> I(e, "uId") == uId)) {
            a.add(put(pick(e, "jEId", "jECompany", "jEJob", "jEContent"),
                    "jEStartTimeStr", S(e, "jEStartTime"), "jEEndTimeStr", S(e, "jEEndTime")));
        }
        return a;
    }

    private JsonArray learnsOf(int uId) {
        JsonArray a = new JsonArray();
        for (JsonObject l : learns.where(l -> I(l, "uId") == uId)) {
            a.add(put(pick(l, "jLId", "jLSchool", "jLLearn"),
                    "jLStartTimeStr", S(l, "jLStartTime"), "jLEndTimeStr", S(l, "jLEndTime")));
        }
        return a;
    }

    /** A work-experience or education row of the user's resume ("jLStarTime" is the app's key). */
    private Object saveRow(Req r, Table t, String key, boolean edit) {
        JsonObject u = b.signed(r.i("uId", 0), r);
        JsonObject row = edit ? t.get(r.i(key, 0)) : null;
        boolean work = key.equals("jEId");
        String start = work ? r.s("jEStartTime") : r.s("jLStarTime"), end = work ? r.s("jEEndTime") : r.s("jLEndTime");
        String a = r.s(work ? "jECompany" : "jLSchool"), c = r.s(work ? "jEJob" : "jLLearn");
        if (u == null || resume(I(u, "uId")) == null || (edit && (row == null || I(row, "uId") != I(u, "uId")))
                || empty(a) || empty(c) || time(start) == 0 || time(end) == 0 || time(end) < time(start)
                || (work && empty(r.s("jEContent")))) {
            return obj("status", 0);
        }
        if (row == null) row = t.add(obj("uId", I(u, "uId")));
        if (work) put(row, "jECompany", a, "jEJob", c, "jEContent", r.s("jEContent"), "jEStartTime", start, "jEEndTime", end);
        else put(row, "jLSchool", a, "jLLearn", c, "jLStartTime", start, "jLEndTime", end);
        return obj("status", 1);
    }

    private Object deleteRow(Req r, Table t, String key) {
        JsonObject u = b.headerUser(r), row = t.get(r.i(key, 0));
        if (u == null || row == null || I(row, "uId") != I(u, "uId")) return obj("status", 0);
        t.remove(I(row, key));
        return obj("status", 1);
    }
}
