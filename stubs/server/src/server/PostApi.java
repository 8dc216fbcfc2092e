// Stand-in for the app's backend (stubs/server): forum posts with photos, comments, replies, likes and
// collections; news with views, likes, collections and comments.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.J.I;
import static server.J.S;
import static server.J.empty;
import static server.J.list;
import static server.J.now;
import static server.J.obj;
import static server.J.page;
import static server.J.pick;
import static server.J.put;

final class PostApi {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private final Backend b;
    private final Table posts;
    private final Table comments = new Table("pCId");
    private final Table news;
    private final Table newsComments = new Table("nCId");

    PostApi(Backend b) {
        this.b = b;
        posts = new Table("pId").load(b.seed, "posts");
        news = new Table("nId").load(b.seed, "news");
        comments.load(b.seed, "postComments");
        b.on("BfHomePage/findHomePost.do", r -> posts(posts.newest(p -> true), 1, 6, 0));
        b.on("BfHomePage/bfHomePageBannerPostTwo.do", r -> obj("status", 1, "data", posts(posts.newest(p -> I(p, "pKey") == 2), 1, 3, 0)));
        b.on("BfBbsController/bfBbsPostSelectByTitle.do", r -> {
            String q = r.s("search") == null ? "" : r.s("search").trim();
            return obj("status", 1, "data", posts(posts.newest(p -> S(p, "pTitle").contains(q)), r.i("pageStart", 1), 10, r.i("uId", 0)));
        });
        b.on("BfBbsController/bfBbsPostSelectByPIdThree.do", r -> {
            JsonObject p = posts.get(r.i("pId", 0));
            return p == null ? obj("status", 0, "msg", "帖子不存在") : obj("status", 1, "data", post(p, r.i("uId", 0)));
        });
        b.on("BfBbsController/bfBbsPostLikeUpdate.do", r -> toggle(r, posts, "pId", "postLike", r.i("liked", -1)));
        b.on("BfBbsController/bfBbsPostCollectUpdate.do", r -> toggle(r, posts, "pId", "postCollect", r.i("collected", -1)));
        b.on("BfBbsController/bfBbsPostCollectSelectByUIdThree.do", r -> mine(r, "postCollect"));
        b.on("BfBbsController/bfBbsPostSelectByUIdThree.do", r -> mine(r, null));
        b.on("BfBbsController/bfBbsPostCommentLike.do", r -> toggle(r, comments, "pCId", "commentLike", r.i("liked", -1)));
        b.on("BfBbsController/bfBbsPostContCommentOrReply.do", this::comment);
        b.on("BfBbsController/bfBbsPostCommentSelectByPId.do", r -> comments(r.i("pId", 0), r.i("uId", 0), r.i("startPage", 1)));
        b.on("BfBbsController/bfBbsPostPNumInsert.do", r -> bump(posts.get(r.i("pId", 0)), "pNum"));
        b.on("BfBbsController/bfUserPostDeleteByPId.do", this::delete);
        b.on("BfBbsController/bfBbsPostReleaseInsertAndroid.do", this::releaseBase64);
        b.on("BfBbsController/bfBbsPostInsertThree.do", this::releaseMultipart);

        b.on("BfHomePage/findHomeNews.do", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject n : page(news.newest(n -> true), 1, 5)) a.add(news(n, 0));
            return a;
        });
        b.on("BfNewsController/bfNewsSelect.do", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject n : page(news.newest(n -> true), r.i("startPage", 1), 10)) a.add(news(n, r.i("uId", 0)));
            return obj("status", 1, "data", a);
        });
        b.on("BfNewsController/bfNewsSelectByNId.do", r -> {
            JsonObject n = news.get(r.i("nId", 0));
            return n == null ? obj("status", 0, "msg", "资讯不存在") : obj("status", 1, "data", news(n, r.i("uId", 0)));
        });
        b.on("BfNewsController/bfNewsLikedState.do", r -> toggle(r, news, "nId", "newsLike", r.i("liked", -1)));
        b.on("BfNewsController/bfNewsCollectState.do", r -> toggle(r, news, "nId", "newsCollect", r.i("colled", -1)));
        b.on("BfNewsController/bfNewsCollectSelectByUId.do", r -> {
            JsonObject u = b.signed(r.i("uId", 0), r);
            JsonArray a = new JsonArray();
            if (u != null) {
                for (JsonObject n : page(news.newest(n -> b.has("newsCollect", I(n, "nId"), I(u, "uId"))), r.i("startPage", 1), 10)) a.add(news(n, I(u, "uId")));
            }
            return obj("status", u == null ? 0 : 1, "data", a);
        });
        b.on("BfNewsController/bfNewsViewsInsert.do", r -> bump(news.get(r.i("nId", 0)), "views"));
        b.on("BfNewsController/bfNewsCommentSelect.do", r -> newsComments(r.i("nId", 0), r.i("uId", 0), r.i("startPage", 1)));
        b.on("BfNewsController/bfNewsCommentOrReply.do", this::newsComment);
        b.on("BfNewsController/bfNewsCommentLikedState.do", r -> toggle(r, newsComments, "nCId", "newsCommentLike", r.i("liked", -1)));
    }

    private static Object bump(JsonObject row, String counter) {
        if (row == null) return obj("status", 0);
        row.addProperty(counter, I(row, counter) + 1);
        return obj("status", 1);
    }

    /** Like or collect (state 0) or undo it (state 1) for the signed-in uId. */
    private Object toggle(Req r, Table t, String key, String kind, int state) {
        int id = r.i(key, 0);
        JsonObject u = b.signed(r.i("uId", 0), r);
        if (u == null || t.get(id) == null || (state != 0 && state != 1)) return obj("status", 0);
        b.mark(kind, id, I(u, "uId"), state == 0);
        return obj("status", 1);
    }

    // ---- posts ----

    /** The signed-in uId's own posts (kind null) or the posts they marked with kind, newest first. */
    private Object mine(Req r, String kind) {
        JsonObject u = b.signed(r.i("uId", 0), r);
        if (u == null) return obj("status", 0, "data", new JsonArray());
        int uId = I(u, "uId");
        return obj("status", 1, "data", posts(posts.newest(p -> kind == null ? I(p, "uId") == uId : b.has(kind, I(p, "pId"), uId)),
                r.i("startPage", 1), 10, uId));
    }

    private JsonArray posts(List<JsonObject> l, int pageNo, int size, int viewer) {
        JsonArray a = new JsonArray();
        for (JsonObject p : page(l, pageNo, size)) a.add(post(p, viewer));
        return a;
    }

    private JsonObject post(JsonObject p, int viewer) {
        int id = I(p, "pId");
        JsonObject u = b.users.get(I(p, "uId"));
        List<JsonObject> photos = list(p, "postPhotoList");
        String first = photos.isEmpty() ? null : S(photos.get(0), "pPUrl");
        String text = S(p, "pCcont") == null ? "" : S(p, "pCcont").replaceAll("<[^>]*>", "").trim();
        return put(pick(p, "pId", "uId", "pTitle", "pCcont", "pTime", "pState", "pKey", "pCover", "pVUrl", "pVId", "pNum"),
                "pDesc", "<p>" + (text.length() > 60 ? text.substring(0, 60) + "…" : text),
                "iNickName", S(u, "iNickName"), "iPhoto", S(u, "iPhoto"),
                "likeCount", b.count("postLike", id), "commentCount", comments.where(c -> I(c, "pId") == id).size(),
                "pComFlag", b.has("postLike", id, viewer) ? 1 : 0, "pColFlag", b.has("postCollect", id, viewer) ? 1 : 0,
                "postPhotoList", photos.isEmpty() ? null : photos,
                "photoUrl", I(p, "pState") >= 2 ? S(p, "pCover") : first,
                "pid", id, "ptitle", S(p, "pTitle"), "ppurl", first);
    }

    private Object delete(Req r) {
        JsonObject u = b.headerUser(r), p = posts.get(r.i("pId", 0));
        if (u == null || p == null || I(p, "uId") != I(u, "uId")) return obj("status", 0);
        posts.remove(I(p, "pId"));
        for (JsonObject c : comments.where(c -> I(c, "pId") == I(p, "pId"))) comments.remove(I(c, "pCId"));
        return obj("status", 1);
    }

    private Object create(Req r, String title, String body, List<String> urls, List<String> captions) {
        JsonObject u = b.signed(r.i("uId", 0), r);
        int state = r.i("pState", -1);
        if (u == null || empty(title) || title.trim().length() > 30 || empty(body) || state < 0 || state > 3) {
            return obj("status", 0, "msg", "发布失败");
        }
        int offset = state >= 2 && !urls.isEmpty() ? 1 : 0;
        List<JsonObject> photos = new ArrayList<>();
        for (int i = offset; i < urls.size(); i++) {
            photos.add(obj("pPUrl", urls.get(i), "pPCont", i < captions.size() ? captions.get(i) : ""));
        }
        String video = state >= 2 ? r.s("pVideo") : null;
        posts.add(obj("uId", I(u, "uId"), "pTitle", title.trim(), "pCcont", body, "pTime", now(TIME), "pState", state,
                "pKey", 0, "pNum", 0, "pCover", offset == 1 ? urls.get(0) : null, "pVUrl", video, "pVId", video,
                "postPhotoList", photos));
        return obj("status", 1, "msg", "发布成功");
    }

    /** A post by the user, as the release screens store it; returns its pId. */
    int add(int uId, String title) {
        return I(posts.add(obj("uId", uId, "pTitle", title, "pCcont", "<p>" + title + "</p>", "pTime", now(TIME),
                "pState", 1, "pKey", 0, "pNum", 0)), "pId");
    }

    /** Form release: images come as Base64 strings (for video posts the first is the cover). */
    private Object releaseBase64(Req r) {
        List<String> urls = new ArrayList<>();
        for (String s : r.all("photoFiles[]")) {
            if (!empty(s)) urls.add(b.store("", Base64.getMimeDecoder().decode(s.replaceFirst("^data:[^,]*,", ""))));
        }
        return create(r, r.s("pTitle"), r.s("pCcont"), urls, r.all("pPCont[]"));
    }

    /** Multipart release: image files; the body refers to image N as src="N". */
    private Object releaseMultipart(Req r) {
        List<String> urls = new ArrayList<>();
        for (Req.Upload f : r.files("photoFiles")) urls.add(b.store(f));
        int offset = r.i("pState", 0) >= 2 && !urls.isEmpty() ? 1 : 0;
        String body = r.s("pCcont") == null ? "" : r.s("pCcont");
        Matcher m = Pattern.compile("src=\"(\\d+)\"").matcher(body);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int n = Integer.parseInt(m.group(1)) - 1 + offset;
            String src = n >= 0 && n < urls.size() ? urls.get(n) : m.group(1);
            m.appendReplacement(sb, Matcher.quoteReplacement("src=\"" + src + "\""));
        }
        m.appendTail(sb);
        return create(r, r.s("pTitle"), sb.toString(), urls, new ArrayList<String>());
    }

    private Object comment(Req r) {
        JsonObject u = b.signed(r.i("uId", 0), r), p = posts.get(r.i("pId", 0));
        String text = r.s("pCComment");
        int target = r.i("pCState", 0);
        JsonObject t = comments.get(target);
        if (u == null || p == null || empty(text) || text.length() > 140 || (target != 0 && (t == null || I(t, "pId") != I(p, "pId")))) {
            return put(comments(r.i("pId", 0), r.i("uId", 0), 1), "status", 0);
        }
        comments.add(obj("pId", I(p, "pId"), "uId", I(u, "uId"), "pCComment", text, "pCState", target,
                "root", t == null ? 0 : I(t, "root") != 0 ? I(t, "root") : target, "dateTime", now(TIME)));
        return comments(I(p, "pId"), I(u, "uId"), 1);
    }

    /** Top-level comments newest first with their replies, and the most liked ones. */
    private JsonObject comments(int pId, int viewer, int pageNo) {
        List<JsonObject> top = comments.newest(c -> I(c, "pId") == pId && I(c, "root") == 0);
        JsonArray data = new JsonArray(), best = new JsonArray();
        for (JsonObject c : page(top, pageNo, 20)) data.add(comment(c, viewer));
        top.sort((x, y) -> b.count("commentLike", I(y, "pCId")) - b.count("commentLike", I(x, "pCId")));
        for (JsonObject c : page(top, 1, 3)) if (b.count("commentLike", I(c, "pCId")) > 0) best.add(comment(c, viewer));
        return obj("status", 1, "data", data, "wComment", best);
    }

    private JsonObject comment(JsonObject c, int viewer) {
        int id = I(c, "pCId");
        JsonObject u = b.users.get(I(c, "uId"));
        JsonArray replies = new JsonArray();
        for (JsonObject x : comments.where(x -> I(x, "root") == id)) {
            replies.add(obj("pCId", I(x, "pCId"), "iNickName", S(b.users.get(I(x, "uId")), "iNickName"), "pCComment", S(x, "pCComment")));
        }
        return put(pick(c, "pCId", "pId", "pCComment", "pCState", "dateTime"), "iNickName", S(u, "iNickName"),
                "iPhoto", S(u, "iPhoto"), "postComCount", b.count("commentLike", id),
                "comFlag", b.has("commentLike", id, viewer) ? 1 : 0, "replys", replies);
    }

    // ---- news ----

    private JsonObject news(JsonObject n, int viewer) {
        int id = I(n, "nId");
        return put(pick(n, "nId", "nState", "nCId", "pTitle", "pDesc", "nCCont", "nCImg", "iNickName", "iPhoto", "dateTime", "cDateTime"),
                "likeCount", b.count("newsLike", id), "collCount", b.count("newsCollect", id),
                "commCount", newsComments.where(c -> I(c, "nId") == id).size(),
                "likeFlag", b.has("newsLike", id, viewer) ? 1 : 0, "collFlag", b.has("newsCollect", id, viewer) ? 1 : 0);
    }

    private Object newsComment(Req r) {
        JsonObject u = b.signed(r.i("uId", 0), r), n = news.get(r.i("nId", 0));
        String text = r.s("nCComment");
        int target = r.i("nCState", 0);
        JsonObject t = newsComments.get(target);
        if (u == null || n == null || empty(text) || text.length() > 140 || (target != 0 && (t == null || I(t, "nId") != I(n, "nId")))) {
            return put(newsComments(r.i("nId", 0), r.i("uId", 0), 1), "status", 0);
        }
        newsComments.add(obj("nId", I(n, "nId"), "uId", I(u, "uId"), "nCComment", text, "nCState", target,
                "root", t == null ? 0 : I(t, "root") != 0 ? I(t, "root") : target,
                "dateTime", now(TIME), "nCTime", System.currentTimeMillis()));
        return newsComments(I(n, "nId"), I(u, "uId"), 1);
    }

    private JsonObject newsComments(int nId, int viewer, int pageNo) {
        List<JsonObject> top = newsComments.newest(c -> I(c, "nId") == nId && I(c, "root") == 0);
        JsonArray data = new JsonArray(), best = new JsonArray();
        for (JsonObject c : page(top, pageNo, 20)) data.add(newsComment(c, viewer));
        top.sort((x, y) -> b.count("newsCommentLike", I(y, "nCId")) - b.count("newsCommentLike", I(x, "nCId")));
        for (JsonObject c : page(top, 1, 3)) if (b.count("newsCommentLike", I(c, "nCId")) > 0) best.add(newsComment(c, viewer));
        return obj("status", 1, "data", data, "wData", best);
    }

    private JsonObject newsComment(JsonObject c, int viewer) {
        int id = I(c, "nCId");
        JsonObject u = b.users.get(I(c, "uId"));
        JsonArray replies = new JsonArray();
        for (JsonObject x : newsComments.where(x -> I(x, "root") == id)) {
            replies.add(obj("pCId", I(x, "nCId"), "iNickName", S(b.users.get(I(x, "uId")), "iNickName"), "nCComment", S(x, "nCComment")));
        }
        return put(pick(c, "nCId", "uId", "nCComment", "nCState", "dateTime", "nCTime"), "aBlocked", 0,
                "iNickName", S(u, "iNickName"), "iPhoto", S(u, "iPhoto"), "nComCount", b.count("newsCommentLike", id),
                "likeFlag", b.has("newsCommentLike", id, viewer) ? 1 : 0, "replys", replies);
    }
}
