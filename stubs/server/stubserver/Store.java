/*
 * Builds the backend state in its constructor: the seed JSON is first rewritten by resolve, which
 * turns every "daysAgo" field into an absolute "createTime" and prefixes "img/" strings with the
 * server base, then Gson maps the sections onto the nested classes, and the seeded relative times
 * of members, machines, sign-ins and orders become milliseconds counted back from startTime. Order
 * deadlines and the seller's frozen NE are derived at load from each order's status and times.
 * Every time check goes through now(), which adds clockOffset to the system clock, so moving that
 * offset makes applyDeadlines cancel matched orders or complete paid ones once their deadline
 * passes. Amounts are kept at two decimals by money, rounding half up.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * The stand-in backend's in-memory state: the seed read from stubserver/seed.json (class path)
 * plus everything the calls change. Times in the seed are relative ("daysAgo", "minutesAgo")
 * and become absolute milliseconds when the seed is loaded. One Store per server start.
 */
final class Store {
    static final long MINUTE = 60_000L;
    static final long DAY = 24 * 60 * MINUTE;

    /** Order states, as the trade screens read them. */
    static final int OPEN = 1, MATCHED = 2, PAID = 3, DONE = 4, CANCELLED = 5, REPORTED = 6, OFFICIAL_WAIT = 7;

    static final class Settings {
        double price, minPrice, maxPrice, ratio, signReward, quizReward;
        String tradeStart, tradeEnd, closedMessage, maintenanceMessage;
        int maxBuyNumber, payMinutes, confirmMinutes, officialMinutes, codeMinutes, quizCount;
        Map<String, Double> feeRates = new HashMap<>();
        String newMemberLevel, newMemberFeeLevel, defaultHeadPic, officialName, officialHeadPic, alipayAppId;
        boolean newMemberFeePaid;
    }

    static final class Ledger {
        String title, type;   // type "income" or "expend"
        double number;
        long createTime;
    }

    static final class Machine {
        int tierId;
        double startedDaysAgo;
        long startTime;
    }

    static final class Tier {
        int id, cycle, maxHold;
        String name;
        double price, dailyOutput, activity;
    }

    static final class Question {
        String question;
        String[] options;
        int answer;
    }

    static final class Member {
        String phone, password, tradePassword, nickName, headPic, memberLevel, feeLevel, inviteCode, referrer;
        double registeredDaysAgo;
        boolean alipayBound, feePaid;
        String weChatNumber;
        String name, idCardNumber, cardFrontImg, cardBackImg, holdCardImg;
        int certificationStatus;
        String alipayNumber = "", bankOpenName = "", bankName = "", bankCardNumber = "", payName = "";
        double ne;
        int[] signedDaysAgo = new int[0];
        Integer quizDoneDaysAgo;
        List<Machine> machines = new ArrayList<>();
        List<Ledger> ledger = new ArrayList<>();
        // kept by the calls
        double frozen;
        long createTime;
        List<Ledger> signs = new ArrayList<>();
        long quizDay = Long.MIN_VALUE;
        String nonce, randomCode, certifyId;

        boolean verified() {
            return certificationStatus == 2;
        }

        boolean payMethodsSet() {
            return !isEmpty(alipayNumber) && !isEmpty(bankOpenName) && !isEmpty(bankName) && !isEmpty(bankCardNumber);
        }
    }

    static final class Order {
        String orderNo, buyer, seller, paymentVoucher;
        boolean official;
        int wantBuyNumber, status;
        double wantBuyPrice, minutesAgo;
        Double matchedMinutesAgo, paidMinutesAgo;
        // kept by the calls
        Member buyerM, sellerM;
        long createTime, matchTime, payTime, doneTime, deadline;
        double needNe;
        String reportReason, reportWeChat, applyOpinion;
    }

    static final class Code {
        final String value;
        final long expires;

        Code(String value, long expires) {
            this.value = value;
            this.expires = expires;
        }
    }

    final String base;
    final long startTime = System.currentTimeMillis();
    long clockOffset;
    final SecureRandom random = new SecureRandom();

    final Settings settings;
    final JsonObject version, service, popup, whitePaper;
    final String aboutText, feeRule, tradeRule;
    final JsonArray banners, notices, contents, materials, knowledge;
    final List<String> adviseTypes, activationCodes;
    final List<Tier> tiers;
    final List<Question> quiz, training;
    final List<Member> members;
    final List<Order> orders;
    final Map<String, Member> tokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<Map<String, Object>> advice = new ArrayList<>();
    boolean maintenance;
    int orderSeq;

    Store(String base) throws IOException {
        this.base = base;
        JsonObject seed;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("stubserver/seed.json is not on the class path");
            }
            seed = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
        seed = (JsonObject) resolve(seed);
        Gson gson = new Gson();
        settings = gson.fromJson(seed.get("settings"), Settings.class);
        version = seed.getAsJsonObject("version");
        version.addProperty("androidUrl", base + version.get("androidUrl").getAsString());
        service = seed.getAsJsonObject("service");
        popup = seed.getAsJsonObject("popup");
        whitePaper = seed.getAsJsonObject("whitePaper");
        aboutText = seed.get("aboutText").getAsString();
        feeRule = seed.get("feeRule").getAsString();
        tradeRule = seed.get("tradeRule").getAsString();
        banners = seed.getAsJsonArray("banners");
        notices = seed.getAsJsonArray("notices");
        contents = seed.getAsJsonArray("contents");
        materials = seed.getAsJsonArray("materials");
        knowledge = seed.getAsJsonArray("knowledge");
        adviseTypes = gson.fromJson(seed.get("adviseTypes"), new TypeToken<List<String>>() { }.getType());
        activationCodes = gson.fromJson(seed.get("activationCodes"), new TypeToken<List<String>>() { }.getType());
        tiers = gson.fromJson(seed.get("tiers"), new TypeToken<List<Tier>>() { }.getType());
        quiz = gson.fromJson(seed.get("quiz"), new TypeToken<List<Question>>() { }.getType());
        training = gson.fromJson(seed.get("training"), new TypeToken<List<Question>>() { }.getType());
        members = gson.fromJson(seed.get("members"), new TypeToken<List<Member>>() { }.getType());
        orders = gson.fromJson(seed.get("orders"), new TypeToken<List<Order>>() { }.getType());

        long today = today();
        for (Member m : members) {
            m.createTime = startTime - (long) (m.registeredDaysAgo * DAY);
            for (Machine machine : m.machines) {
                machine.startTime = startTime - (long) (machine.startedDaysAgo * DAY);
            }
            for (int days : m.signedDaysAgo) {
                Ledger sign = new Ledger();
                sign.title = "每日签到";
                sign.type = "income";
                sign.number = settings.signReward;
                sign.createTime = startTime - days * DAY;
                m.signs.add(sign);
            }
            m.signs.sort((a, b) -> Long.compare(b.createTime, a.createTime));
            if (m.quizDoneDaysAgo != null) {
                m.quizDay = today - m.quizDoneDaysAgo;
            }
        }
        for (Order o : orders) {
            o.buyerM = o.buyer == null ? null : member(o.buyer);
            o.sellerM = o.seller == null ? null : member(o.seller);
            o.status = o.status == 0 ? OPEN : o.status;
            o.createTime = startTime - (long) (o.minutesAgo * MINUTE);
            if (o.matchedMinutesAgo != null) {
                o.matchTime = startTime - (long) (o.matchedMinutesAgo * MINUTE);
                o.needNe = needNe(o, o.sellerM);
                o.deadline = o.matchTime + (o.official ? settings.officialMinutes : settings.payMinutes) * MINUTE;
            }
            if (o.paidMinutesAgo != null) {
                o.payTime = startTime - (long) (o.paidMinutesAgo * MINUTE);
                o.deadline = o.payTime + settings.confirmMinutes * MINUTE;
            }
            if (o.status == DONE) {
                o.doneTime = o.payTime;
                o.deadline = 0;
            }
            if (o.status == MATCHED || o.status == PAID || o.status == OFFICIAL_WAIT || o.status == REPORTED) {
                o.sellerM.frozen = money(o.sellerM.frozen + o.needNe);
            }
        }
    }

    /**
     * Makes the seed absolute: picture paths "img/..." become URLs on this server and
     * "daysAgo" becomes "createTime" in milliseconds.
     */
    private JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                if (field.getKey().equals("daysAgo")) {
                    out.addProperty("createTime", startTime - (long) (field.getValue().getAsDouble() * DAY));
                } else {
                    out.add(field.getKey(), resolve(field.getValue()));
                }
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(resolve(item));
            }
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("img/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    // ---- time ----

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    long today() {
        return day(now());
    }

    static long day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay();
    }

    boolean inTradeHours() {
        int minute = Instant.ofEpochMilli(now()).atZone(ZoneId.systemDefault()).toLocalTime().toSecondOfDay() / 60;
        return minute >= minutes(settings.tradeStart) && minute < minutes(settings.tradeEnd);
    }

    private static int minutes(String hhmm) {
        String[] parts = hhmm.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }

    static boolean validHours(String hhmm) {
        return hhmm != null && hhmm.matches("([01]?\\d|2[0-3]):[0-5]\\d|24:00");
    }

    // ---- members ----

    Member member(String phone) {
        for (Member m : members) {
            if (m.phone.equals(phone)) {
                return m;
            }
        }
        return null;
    }

    Member referrer(Member m) {
        return m.referrer == null ? null : member(m.referrer);
    }

    List<Member> invitees(Member m) {
        List<Member> out = new ArrayList<>();
        for (Member other : members) {
            if (m.phone.equals(other.referrer)) {
                out.add(other);
            }
        }
        return out;
    }

    /** All members below m in the referral tree, nearest first. */
    List<Member> team(Member m) {
        List<Member> out = new ArrayList<>(invitees(m));
        for (int i = 0; i < out.size(); i++) {
            out.addAll(invitees(out.get(i)));
        }
        return out;
    }

    Tier tier(int id) {
        for (Tier t : tiers) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    boolean running(Machine machine) {
        Tier t = tier(machine.tierId);
        return now() < machine.startTime + t.cycle * DAY;
    }

    /** Activity of a member: the activity of the machines now running. */
    double activity(Member m) {
        double sum = 0;
        for (Machine machine : m.machines) {
            if (running(machine)) {
                sum += tier(machine.tierId).activity;
            }
        }
        return sum;
    }

    double feeRate(Member m) {
        Double rate = settings.feeRates.get(m.feeLevel);
        return rate == null ? 0 : rate;
    }

    void book(Member m, String title, String type, double number) {
        Ledger entry = new Ledger();
        entry.title = title;
        entry.type = type;
        entry.number = money(number);
        entry.createTime = now();
        m.ledger.add(entry);
    }

    String newToken(Member m) {
        String token = hex(16);
        tokens.put(token, m);
        return token;
    }

    String newInviteCode() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder code = new StringBuilder("NE");
            for (int i = 0; i < 4; i++) {
                code.append(alphabet.charAt(random.nextInt(alphabet.length())));
            }
            boolean used = false;
            for (Member m : members) {
                used |= code.toString().equalsIgnoreCase(m.inviteCode);
            }
            if (!used) {
                return code.toString();
            }
        }
    }

    // ---- verification codes ("sent" by printing them to the log) ----

    String sendCode(String key) {
        String value = String.format("%06d", random.nextInt(1_000_000));
        codes.put(key, new Code(value, now() + settings.codeMinutes * MINUTE));
        lastCodes.put(key, value);
        System.out.println("[StubServer] verification code for " + key + ": " + value);
        return value;
    }

    /** Answers null when the code fits and is still valid, else the message to show. */
    String checkCode(String key, String value) {
        Code code = codes.get(key);
        if (code == null || isEmpty(value) || !code.value.equals(value.trim())) {
            return "验证码错误";
        }
        if (now() > code.expires) {
            return "验证码已过期，请重新获取";
        }
        return null;
    }

    /** A code serves once: dropped when the call it was sent for succeeds. */
    void useCode(String key) {
        codes.remove(key);
    }

    // ---- orders ----

    Order order(String orderNo) {
        for (Order o : orders) {
            if (o.orderNo.equals(orderNo)) {
                return o;
            }
        }
        return null;
    }

    /** NE the seller hands over: the quantity plus the seller's service fee. */
    double needNe(Order o, Member seller) {
        return money(o.wantBuyNumber * (1 + feeRate(seller)));
    }

    double paymentAmount(Order o) {
        return money(o.wantBuyPrice * o.wantBuyNumber * settings.ratio);
    }

    String newOrderNo(String prefix) {
        orderSeq++;
        return prefix + java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
                .format(Instant.ofEpochMilli(now()).atZone(ZoneId.systemDefault())) + String.format("%03d", orderSeq % 1000);
    }

    /** Applies the order deadlines that have passed; run before every call. */
    void applyDeadlines() {
        long now = now();
        for (Order o : orders) {
            if (o.deadline == 0 || now < o.deadline) {
                continue;
            }
            if (o.status == MATCHED || o.status == OFFICIAL_WAIT) {
                cancelMatched(o);
            } else if (o.status == PAID) {
                complete(o);
            }
        }
    }

    /** The buyer did not pay (or the platform did not confirm) in time: the seller gets the NE back. */
    void cancelMatched(Order o) {
        o.sellerM.frozen = money(o.sellerM.frozen - o.needNe);
        o.sellerM.ne = money(o.sellerM.ne + o.needNe);
        o.status = CANCELLED;
        o.doneTime = now();
        o.deadline = 0;
    }

    /** Collection confirmed: the frozen NE leaves the seller, the bought NE reaches the buyer. */
    void complete(Order o) {
        o.sellerM.frozen = money(o.sellerM.frozen - o.needNe);
        book(o.sellerM, "卖出NE（含手续费）", "expend", o.needNe);
        if (o.buyerM != null) {
            o.buyerM.ne = money(o.buyerM.ne + o.wantBuyNumber);
            book(o.buyerM, "买入NE", "income", o.wantBuyNumber);
        }
        o.status = DONE;
        o.doneTime = now();
        o.deadline = 0;
    }

    /** Today's price: that of the last order completed today, else the set price. */
    double todayPrice() {
        Order last = null;
        for (Order o : orders) {
            if (o.status == DONE && day(o.doneTime) == today() && (last == null || o.doneTime > last.doneTime)) {
                last = o;
            }
        }
        return last == null ? settings.price : last.wantBuyPrice;
    }

    // ---- small helpers ----

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : digest) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static double money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Two decimals, e.g. "5000.00". */
    static String fixed(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Without trailing zeros, e.g. "0.5", "12". */
    static String plain(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** A JSON number: whole values without ".0", others with two decimals at most. */
    static Object num(double v) {
        double rounded = money(v);
        return rounded == Math.rint(rounded) ? (Object) (long) rounded : (Object) rounded;
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A JSON object as a map, for building replies. */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }
}
