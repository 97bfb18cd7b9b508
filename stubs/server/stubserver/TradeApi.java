/*
 * Serves the trading tab's routes, which register() adds to StubServer, and works on the Store's
 * shared order list and member balances. Every route needs a token, so r.me is always the caller.
 * An order moves through these calls in turn: publish opens a buy order, sendverificationcode
 * sends a code keyed by the seller's phone and the orderNo, and ordersell checks that code.
 * ordersell then moves needNe from the seller's ne into frozen and sets a pay deadline. After
 * that, confirmpayment stores the voucher and sets a confirm deadline, and confirmcollection hands
 * the order to Store.complete.
 */
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.Store.isEmpty;
import static stubserver.Store.map;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The trading tab (api/trade/...). Order states: 1 open, 2 matched (buyer must pay), 3 paid
 * (seller must confirm), 4 completed, 5 cancelled, 6 reported, 7 sold into an official order
 * (awaiting the platform). A matched or official order past its deadline is cancelled and the
 * seller gets the NE back; a paid order past its deadline completes.
 */
final class TradeApi {
    private final Store s;

    TradeApi(Store s) {
        this.s = s;
    }

    void register(StubServer server) {
        server.get("api/trade/findtradeinfo", true, this::tradeInfo);
        server.get("api/trade/tradetimecheck", true, this::tradeTimeCheck);
        server.get("api/trade/findbuyorderpage", true, this::hallPage);
        server.get("api/trade/findofficialbuyorderlist", true, this::officialOrders);
        server.post("api/trade/publishorder", true, this::publish);
        server.get("api/trade/sendverificationcode", true, this::sendSellCode);
        server.post("api/trade/ordersell", true, this::sell);
        server.get("api/trade/findmemberorderlist", true, this::myOrders);
        server.get("api/trade/findorderdetails", true, this::details);
        server.post("api/trade/confirmpayment", true, this::confirmPayment);
        server.post("api/trade/confirmcollection", true, this::confirmCollection);
        server.get("api/trade/cancelbuyorder", true, this::cancel);
        server.post("api/trade/orderreport", true, this::report);
    }

    private String closedMessage() {
        return s.settings.closedMessage.replace("{start}", s.settings.tradeStart).replace("{end}", s.settings.tradeEnd);
    }

    private boolean isHallOpen(Store.Order o) {
        return o.status == Store.OPEN && !o.official;
    }

    private Map<String, Object> tradeInfo(StubServer.Req r) {
        Store.Member m = r.me;
        double turnover = 0;
        int buying = 0;
        for (Store.Order o : s.orders) {
            if (o.status == Store.DONE && Store.day(o.doneTime) == s.today()) {
                turnover += o.wantBuyNumber;
            }
            if (isHallOpen(o)) {
                buying += o.wantBuyNumber;
            }
        }
        return ok("成功", map("price", Store.fixed(s.todayPrice()), "necount", Store.fixed(m.ne),
                "turnover", Store.plain(turnover), "totalBayingCount", String.valueOf(buying),
                "serviceFee", Store.plain(s.feeRate(m) * 100) + "%", "tradeRule", s.tradeRule,
                "maxPrice", Store.fixed(s.settings.maxPrice), "minPrice", Store.fixed(s.settings.minPrice),
                "ratio", Store.plain(s.settings.ratio), "balance", m.ne,
                "certificationStatus", m.certificationStatus, "paymentStatus", m.payMethodsSet() ? 1 : 0));
    }

    private Map<String, Object> tradeTimeCheck(StubServer.Req r) {
        return s.inTradeHours() ? ok("交易时间内", null) : fail("0", closedMessage());
    }

    private static long longParam(String value, long fallback) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static List<Store.Order> newestFirst(List<Store.Order> orders) {
        orders.sort(Comparator.comparingLong((Store.Order o) -> o.createTime).reversed());
        return orders;
    }

    /** Open hall orders: by quantity (minCount..maxCount, both included) or by the buyer's phone. */
    private Map<String, Object> hallPage(StubServer.Req r) {
        if (s.maintenance) {
            return fail("30013", s.settings.maintenanceMessage);
        }
        String phone = r.q("phone");
        long min = longParam(r.q("minCount"), 1);
        long max = longParam(r.q("maxCount"), Long.MAX_VALUE);
        List<Store.Order> found = new ArrayList<>();
        for (Store.Order o : s.orders) {
            boolean fits = phone != null ? o.buyerM != null && o.buyerM.phone.contains(phone.trim())
                    : o.wantBuyNumber >= min && o.wantBuyNumber <= max;
            if (isHallOpen(o) && fits) {
                found.add(o);
            }
        }
        newestFirst(found);
        int pageSize = (int) Math.max(1, longParam(r.q("pageSize"), 10));
        int page = (int) Math.max(1, longParam(r.q("page"), 1));
        int totalPage = Math.max(1, (found.size() + pageSize - 1) / pageSize);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Order o : found.subList(Math.min(found.size(), (page - 1) * pageSize), Math.min(found.size(), page * pageSize))) {
            rows.add(map("orderNo", o.orderNo, "wantBuyNumber", o.wantBuyNumber, "wantBuyPrice", o.wantBuyPrice,
                    "needNe", s.needNe(o, r.me), "selfFlag", o.buyerM == r.me,
                    "headPic", o.buyerM.headPic, "nickName", o.buyerM.nickName, "memberPhone", o.buyerM.phone));
        }
        return ok("成功", map("rows", rows, "totalPage", totalPage));
    }

    private Map<String, Object> officialOrders(StubServer.Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Order o : s.orders) {
            if (o.official && o.status == Store.OPEN) {
                rows.add(map("orderNo", o.orderNo, "nickName", s.settings.officialName, "headPic", s.settings.officialHeadPic,
                        "wantBuyNumber", o.wantBuyNumber, "wantBuyPrice", o.wantBuyPrice, "needNe", s.needNe(o, r.me)));
            }
        }
        return ok("成功", rows);
    }

    private Map<String, Object> publish(StubServer.Req r) {
        Store.Member m = r.me;
        if (m.tradePassword == null) {
            return fail("0", "请先设置交易密码");
        }
        if (!m.tradePassword.equals(r.b("password"))) {
            return fail("0", "交易密码错误");
        }
        if (!m.verified()) {
            return fail("0", "请先完成实名认证");
        }
        int number;
        double price;
        try {
            number = Integer.parseInt(r.b("wantBuyNumber").trim());
            price = Double.parseDouble(r.b("wantBuyPrice").trim());
        } catch (RuntimeException e) {
            return fail("0", "请输入求购数量和价格");
        }
        if (number < 1 || number > s.settings.maxBuyNumber) {
            return fail("0", "求购数量须在1-" + s.settings.maxBuyNumber + "之间");
        }
        if (price < s.settings.minPrice || price > s.settings.maxPrice) {
            return fail("0", "求购价格须在" + Store.fixed(s.settings.minPrice) + "-" + Store.fixed(s.settings.maxPrice) + "之间");
        }
        Store.Order o = new Store.Order();
        o.orderNo = s.newOrderNo("B");
        o.buyer = m.phone;
        o.buyerM = m;
        o.wantBuyNumber = number;
        o.wantBuyPrice = Store.money(price);
        o.status = Store.OPEN;
        o.createTime = s.now();
        s.orders.add(o);
        return ok("发布成功", o.orderNo);
    }

    private Map<String, Object> sendSellCode(StubServer.Req r) {
        Store.Order o = s.order(String.valueOf(r.q("orderNo")));
        if (o == null || o.status != Store.OPEN) {
            return fail("-1", "订单不存在或已被匹配");
        }
        s.sendCode(r.me.phone + "/" + o.orderNo);
        return ok("验证码已发送", null);
    }

    private Map<String, Object> sell(StubServer.Req r) {
        Store.Member m = r.me;
        if (!s.inTradeHours()) {
            return fail("-1", closedMessage());
        }
        if (!m.verified()) {
            return fail("-1", "您必须实名认证后才可进行进一步操作");
        }
        if (!m.payMethodsSet()) {
            return fail("-1", "您必须填写完支付宝 银行卡信息后才可进行进一步操作");
        }
        Store.Order o = s.order(String.valueOf(r.b("orderNo")));
        if (o == null || o.status != Store.OPEN) {
            return fail("-1", "订单不存在或已被匹配");
        }
        if (o.buyerM == m) {
            return fail("-1", "此订单为自己发布订单");
        }
        if (m.tradePassword == null || !m.tradePassword.equals(r.b("password"))) {
            return fail("-1", "交易密码错误");
        }
        if (isEmpty(r.b("idCardNumber")) || !r.b("idCardNumber").trim().equalsIgnoreCase(m.idCardNumber)) {
            return fail("-1", "身份证号与实名信息不一致");
        }
        String codeError = s.checkCode(m.phone + "/" + o.orderNo, r.b("verificationCode"));
        if (codeError != null) {
            return fail("-1", codeError);
        }
        double need = s.needNe(o, m);
        if (m.ne < need) {
            return fail("-1", "NE不足");
        }
        s.useCode(m.phone + "/" + o.orderNo);
        m.ne = Store.money(m.ne - need);
        m.frozen = Store.money(m.frozen + need);
        o.seller = m.phone;
        o.sellerM = m;
        o.needNe = need;
        o.matchTime = s.now();
        o.status = o.official ? Store.OFFICIAL_WAIT : Store.MATCHED;
        o.deadline = o.matchTime + (o.official ? s.settings.officialMinutes : s.settings.payMinutes) * Store.MINUTE;
        return ok("交易确认成功，请等待买家付款", null);
    }

    private Map<String, Object> myOrders(StubServer.Req r) {
        List<Map<String, Object>> inTrade = new ArrayList<>();
        List<Map<String, Object>> open = new ArrayList<>();
        List<Map<String, Object>> completed = new ArrayList<>();
        List<Store.Order> mine = new ArrayList<>();
        for (Store.Order o : s.orders) {
            if (o.buyerM == r.me || o.sellerM == r.me) {
                mine.add(o);
            }
        }
        mine.sort(Comparator.comparingLong((Store.Order o) -> Math.max(o.createTime, Math.max(o.matchTime, o.doneTime))).reversed());
        for (Store.Order o : mine) {
            Map<String, Object> row = map("orderNo", o.orderNo, "createTime", o.matchTime > 0 ? o.matchTime : o.createTime,
                    "paymentAmount", s.paymentAmount(o), "wantBuyNumber", o.wantBuyNumber, "wantBuyPrice", o.wantBuyPrice,
                    "buyerFlag", o.buyerM == r.me, "reportFlag", o.status == Store.REPORTED, "cancelFlag", o.status == Store.CANCELLED);
            if (o.status == Store.OPEN) {
                open.add(row);
            } else if (o.status == Store.DONE || o.status == Store.CANCELLED) {
                completed.add(row);
            } else {
                inTrade.add(row);
            }
        }
        // An empty list is left out: the screens and the in-trade dot test it for null.
        return ok("成功", map("inTradeList", inTrade.isEmpty() ? null : inTrade,
                "buyOrderList", open.isEmpty() ? null : open,
                "completedList", completed.isEmpty() ? null : completed));
    }

    private Map<String, Object> party(Store.Member m, boolean official) {
        if (m == null) {
            return official ? map("nickName", s.settings.officialName, "name", s.settings.officialName, "memberPhone", "",
                    "headPic", s.settings.officialHeadPic) : null;
        }
        return map("nickName", m.nickName, "name", m.name, "memberPhone", m.phone, "headPic", m.headPic);
    }

    private Map<String, Object> details(StubServer.Req r) {
        Store.Order o = s.order(String.valueOf(r.q("orderNo")));
        if (o == null || (o.buyerM != r.me && o.sellerM != r.me)) {
            return fail("-1", "订单不存在");
        }
        Map<String, Object> seller = party(o.sellerM, false);
        if (seller != null) {
            seller.put("alipayNumber", o.sellerM.alipayNumber);
            seller.put("bankName", o.sellerM.bankName);
            seller.put("bankOpenName", o.sellerM.bankOpenName);
            seller.put("bankCardNumber", o.sellerM.bankCardNumber);
        }
        boolean running = o.status == Store.MATCHED || o.status == Store.PAID || o.status == Store.OFFICIAL_WAIT;
        return ok("成功", map("orderNo", o.orderNo, "wantBuyPrice", o.wantBuyPrice, "wantBuyNumber", o.wantBuyNumber,
                "paymentAmount", s.paymentAmount(o), "needNe", o.needNe, "createTime", o.createTime, "orderStatus", o.status,
                "countdown", running ? Math.max(0, o.deadline - s.now()) : null,
                "paymentVoucher", o.paymentVoucher, "reportReason", o.reportReason, "applyOpinion", o.applyOpinion,
                "buyerFlag", o.buyerM == r.me, "buyerInfo", party(o.buyerM, o.official), "sellerInfo", seller));
    }

    private Map<String, Object> confirmPayment(StubServer.Req r) {
        Store.Order o = s.order(String.valueOf(r.b("orderNo")));
        if (o == null || o.buyerM != r.me) {
            return fail("-1", "订单不存在");
        }
        if (o.status != Store.MATCHED) {
            return fail("-1", "订单当前状态不能付款");
        }
        if (isEmpty(r.b("paymentVoucher"))) {
            return fail("-1", "请上传付款凭证");
        }
        // The trade password is checked when the screen sends one.
        if (!isEmpty(r.b("password")) && !r.b("password").equals(r.me.tradePassword)) {
            return fail("-1", "交易密码错误");
        }
        o.paymentVoucher = r.b("paymentVoucher").trim();
        o.status = Store.PAID;
        o.payTime = s.now();
        o.deadline = o.payTime + s.settings.confirmMinutes * Store.MINUTE;
        return ok("付款成功，请等待卖家确认收款", null);
    }

    private Map<String, Object> confirmCollection(StubServer.Req r) {
        Store.Order o = s.order(String.valueOf(r.b("orderNo")));
        if (o == null || o.sellerM != r.me) {
            return fail("-1", "订单不存在");
        }
        if (o.status != Store.PAID) {
            return fail("-1", "买家尚未付款");
        }
        if (r.me.tradePassword == null || !r.me.tradePassword.equals(r.b("password"))) {
            return fail("-1", "交易密码错误");
        }
        s.complete(o);
        return ok("确认收款成功，订单完成", null);
    }

    private Map<String, Object> cancel(StubServer.Req r) {
        Store.Order o = s.order(String.valueOf(r.q("orderNo")));
        if (o == null || o.buyerM != r.me) {
            return fail("-1", "订单不存在");
        }
        if (o.status != Store.OPEN) {
            return fail("-1", "订单已匹配或已结束，不能取消");
        }
        o.status = Store.CANCELLED;
        o.doneTime = s.now();
        return ok("取消成功", null);
    }

    private Map<String, Object> report(StubServer.Req r) {
        Store.Order o = s.order(String.valueOf(r.b("orderNo")));
        if (o == null || (o.buyerM != r.me && o.sellerM != r.me)) {
            return fail("-1", "订单不存在");
        }
        if (o.status != Store.MATCHED && o.status != Store.PAID) {
            return fail("-1", "订单当前状态不能举报");
        }
        String reason = r.b("reportReason");
        if (isEmpty(reason) || isEmpty(r.b("weChatNumber"))) {
            return fail("-1", "请输入完整信息");
        }
        if (reason.length() > 200) {
            return fail("-1", "举报原因最多200字");
        }
        o.reportReason = reason;
        o.reportWeChat = r.b("weChatNumber").trim();
        o.status = Store.REPORTED;
        o.deadline = 0;
        return ok("举报成功，请等待客服处理", null);
    }
}
