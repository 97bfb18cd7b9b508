/*
 * Answers the GET routes of the home and life tabs from the shared Store s: register binds each
 * path to a handler, list routes copy their JSON arrays and sort them newest first by createTime,
 * and the sign-in, quiz and ranking handlers read and change the calling member r.me. signInfo
 * hands out a per-member nonce, and sign replaces that nonce after each successful sign-in, so one
 * signCode is accepted at most once. Every answer is built with ok or fail.
 */
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.Store.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** The home and life tabs: banners, notices, news, popup, version, sign-in, quiz, training, materials, ranking. */
final class HomeApi {
    private final Store s;

    HomeApi(Store s) {
        this.s = s;
    }

    void register(StubServer server) {
        server.get("api/index/querybannerlist", true, r -> ok("成功", s.banners));
        server.get("api/index/findlatestaffiche", true, this::latestNotice);
        server.get("api/index/findaffichebyid", true, this::noticeById);
        server.get("api/index/querypageaffiche", true, this::noticePage);
        server.get("api/index/findlimittencontentbytype", true, this::newsByType);
        server.get("api/index/findcontentbyid", true, this::contentById);
        server.get("api/index/findpopupinfo", true, r -> ok("成功", s.popup));
        server.get("api/index/getVersionAndUrl", false, r -> ok("成功", s.version));
        server.get("api/index/getSignInfo", true, this::signInfo);
        server.get("api/index/sign", true, this::sign);
        server.get("api/question/findquestion", true, this::quiz);
        server.get("api/question/answercomplate", true, this::quizDone);
        server.get("api/question/findtrainquestion", true, this::training);
        server.get("api/life/findmateriallist", true, r -> ok("成功", newestFirst(s.materials)));
        server.get("api/life/findwhitepaper", true, r -> ok("成功", s.whitePaper));
        server.get("api/life/findknowledgelist", true, r -> ok("成功", newestFirst(s.knowledge)));
        server.get("api/life/queryrankinglist", true, this::ranking);
    }

    private static List<JsonObject> newestFirst(JsonArray items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) {
            out.add(e.getAsJsonObject());
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        return out;
    }

    private static JsonObject byId(JsonArray items, String id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id == null ? "" : id.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int intParam(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    // ---- notices and news ----

    private Map<String, Object> latestNotice(StubServer.Req r) {
        List<JsonObject> notices = newestFirst(s.notices);
        return notices.isEmpty() ? fail("0", "暂无公告") : ok("成功", notices.get(0));
    }

    private Map<String, Object> noticeById(StubServer.Req r) {
        JsonObject notice = byId(s.notices, r.q("id"));
        return notice == null ? fail("0", "公告不存在") : ok("成功", notice);
    }

    private Map<String, Object> noticePage(StubServer.Req r) {
        List<JsonObject> notices = newestFirst(s.notices);
        int pageSize = Math.max(1, intParam(r.q("pageSize"), 10));
        int page = Math.max(1, intParam(r.q("page"), 1));
        int totalPage = Math.max(1, (notices.size() + pageSize - 1) / pageSize);
        int from = Math.min(notices.size(), (page - 1) * pageSize);
        return ok("成功", map("rows", notices.subList(from, Math.min(notices.size(), from + pageSize)), "totalPage", totalPage));
    }

    private Map<String, Object> newsByType(StubServer.Req r) {
        List<JsonObject> news = new ArrayList<>();
        for (JsonObject item : newestFirst(s.contents)) {
            if (item.get("contentType").getAsString().equals(r.q("contentType")) && news.size() < 10) {
                news.add(item);
            }
        }
        return ok("成功", news);
    }

    private Map<String, Object> contentById(StubServer.Req r) {
        JsonObject item = byId(s.contents, r.q("id"));
        return item == null ? fail("0", "资讯不存在") : ok("成功", item);
    }

    // ---- daily sign-in ----

    private boolean signedToday(Store.Member m) {
        return !m.signs.isEmpty() && Store.day(m.signs.get(0).createTime) == s.today();
    }

    /** Days signed in a row, ending today, or yesterday when today is not signed yet. */
    private int streak(Store.Member m) {
        long expected = signedToday(m) ? s.today() : s.today() - 1;
        int days = 0;
        for (Store.Ledger sign : m.signs) {
            long day = Store.day(sign.createTime);
            if (day == expected) {
                days++;
                expected--;
            } else if (day < expected) {
                break;
            }
        }
        return days;
    }

    private Map<String, Object> signInfo(StubServer.Req r) {
        Store.Member m = r.me;
        if (m.nonce == null) {
            m.nonce = s.hex(8);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Ledger sign : m.signs) {
            list.add(map("createTime", sign.createTime, "amount", Store.plain(sign.number)));
        }
        return ok("成功", map("code", m.nonce, "continuousDays", streak(m), "todayIsSign", signedToday(m), "list", list));
    }

    private Map<String, Object> sign(StubServer.Req r) {
        Store.Member m = r.me;
        if (signedToday(m)) {
            return fail("0", "今日已签到，明天再来吧");
        }
        // The app signs with md5(nonce + token.substring(3, 10)).
        if (m.nonce == null || r.token.length() < 10 || !Store.md5(m.nonce + r.token.substring(3, 10)).equalsIgnoreCase(String.valueOf(r.q("signCode")))) {
            return fail("0", "签到校验失败，请刷新后重试");
        }
        Store.Ledger sign = new Store.Ledger();
        sign.title = "每日签到";
        sign.type = "income";
        sign.number = s.settings.signReward;
        sign.createTime = s.now();
        m.signs.add(0, sign);
        m.ne = Store.money(m.ne + sign.number);
        m.nonce = s.hex(8);
        return ok("签到成功", Store.plain(sign.number));
    }

    // ---- quiz and training ----

    private static List<Map<String, Object>> questions(List<Store.Question> bank) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Question q : bank) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = 0; i < q.options.length; i++) {
                items.add(map("itemName", String.valueOf((char) ('A' + i)), "itemValue", q.options[i], "answerFlag", i == q.answer));
            }
            out.add(map("question", q.question, "itemList", items));
        }
        return out;
    }

    private Map<String, Object> quiz(StubServer.Req r) {
        if (r.me.quizDay == s.today()) {
            return fail("30001", "今日答题已完成，明天再来吧");
        }
        // The same questions all day: a window of the bank that moves on each day.
        List<Store.Question> today = new ArrayList<>();
        int count = Math.min(s.settings.quizCount, s.quiz.size());
        for (int i = 0; i < count; i++) {
            today.add(s.quiz.get((int) ((s.today() + i) % s.quiz.size())));
        }
        return ok("成功", questions(today));
    }

    private Map<String, Object> quizDone(StubServer.Req r) {
        Store.Member m = r.me;
        if (m.quizDay == s.today()) {
            return fail("30001", "今日答题已完成，明天再来吧");
        }
        m.quizDay = s.today();
        m.ne = Store.money(m.ne + s.settings.quizReward);
        s.book(m, "每日答题", "income", s.settings.quizReward);
        return ok("答题完成，奖励" + Store.plain(s.settings.quizReward) + "NE", null);
    }

    private Map<String, Object> training(StubServer.Req r) {
        return s.training.isEmpty() ? fail("30001", "暂无训练题") : ok("成功", questions(s.training));
    }

    // ---- ranking by activity (the activity of the machines running now) ----

    private Map<String, Object> ranking(StubServer.Req r) {
        List<Store.Member> ranked = new ArrayList<>();
        for (Store.Member m : s.members) {
            if (s.activity(m) > 0) {
                ranked.add(m);
            }
        }
        ranked.sort(Comparator.comparingDouble((Store.Member m) -> s.activity(m)).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Member m : ranked.subList(0, Math.min(10, ranked.size()))) {
            rows.add(map("headPic", m.headPic, "nickName", m.nickName, "number", Store.plain(s.activity(m)), "rankType", "活跃度"));
        }
        return ok("成功", map("rankList", rows));
    }
}
