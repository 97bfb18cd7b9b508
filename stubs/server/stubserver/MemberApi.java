/*
 * Serves the account, profile, real-name, Alipay, storage-machine and upload routes from the
 * shared Store s, reading and changing the calling member r.me. Verification codes are keyed by
 * phone plus purpose (for example phone + "/REGISTER"); checkCode is called before useCode spends
 * the code. Registration also needs an existing invite code and uses up an activation code.
 * Real-name verification takes two calls: saveAuthInfo stores the data, sets status 1 and issues a
 * certifyId, and authComplete sets status 2 once the fee flag is set.
 */
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.Store.isEmpty;
import static stubserver.Store.map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/** Account, profile, real name, Alipay, assets and storage machines (api/login, api/member/..., api/upload). */
final class MemberApi {
    private final Store s;

    MemberApi(Store s) {
        this.s = s;
    }

    void register(StubServer server) {
        server.get("api/register/sendverificationcode", false, this::sendRegisterCode);
        server.post("api/register", false, this::registerMember);
        server.post("api/login", false, this::login);
        server.get("api/logout", true, this::logout);
        server.get("api/member/sendverificationcode", false, this::sendMemberCode);
        server.post("api/member/forgetpassword", false, this::forgetPassword);
        server.post("api/member/settradepassword", true, this::setTradePassword);
        server.post("api/member/updatetradepassword", true, this::updateTradePassword);

        server.get("api/member/findmemberinfo", true, this::memberInfo);
        server.post("api/member/savenicknameorheadpic", true, this::saveNickName);
        server.get("api/member/findcustomerserviceinfo", true, this::customerService);
        server.get("api/member/findhigherupsinfo", true, this::higherUp);
        server.get("api/member/findteaminfo", true, this::team);
        server.get("api/member/findshareinfo", true, this::share);
        server.get("api/member/findbindwechat", true, r -> ok("成功", map("weChatNumber", r.me.weChatNumber)));
        server.get("api/member/bindwechat", true, this::bindWeChat);
        server.get("api/member/findpaymethod", true, this::payMethod);
        server.post("api/member/setpaymethod", true, this::setPayMethod);
        server.get("api/member/findadvisetypes", true, r -> ok("成功", s.adviseTypes));
        server.post("api/member/submitadvise", true, this::submitAdvice);
        server.get("api/member/findaboutne", true,
                r -> ok("成功", map("contentTitle", "关于NE", "createTime", s.startTime, "contentDetails", s.aboutText)));
        server.get("api/member/findservicefeerule", true, r -> ok("成功", s.feeRule));
        server.get("api/member/findassetdetails", true, this::assetDetails);
        server.get("api/member/findreelinfo", true, this::reelInfo);
        server.post("api/member/convertreel", true, this::convertReel);

        server.get("api/member/findmemberauthenticationinfo", true, this::authInfo);
        server.post("api/member/saveauthinfonew", true, this::saveAuthInfo);
        server.get("api/member/authcomplete", true, this::authComplete);
        server.get("api/member/alipaybindparams", true, this::alipayBindParams);
        server.get("api/member/bindalipay", true, this::bindAlipay);
        server.post("api/upload", true, this::upload);
    }

    // ---- account ----

    private static boolean validPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    private static String checkPassword(String password) {
        return password == null || password.length() < 6 || password.length() > 20 ? "密码长度为6-20位" : null;
    }

    private Map<String, Object> sendRegisterCode(StubServer.Req r) {
        String phone = r.q("phone");
        if (!validPhone(phone)) {
            return fail("0", "请输入正确的手机号");
        }
        if (s.member(phone) != null) {
            return fail("0", "该手机号已注册");
        }
        s.sendCode(phone + "/REGISTER");
        return ok("验证码已发送", null);
    }

    private Map<String, Object> registerMember(StubServer.Req r) {
        String phone = r.b("phone");
        if (!validPhone(phone)) {
            return fail("0", "请输入正确的手机号");
        }
        if (s.member(phone) != null) {
            return fail("0", "该手机号已注册");
        }
        String passwordError = checkPassword(r.b("password"));
        if (passwordError != null) {
            return fail("0", passwordError);
        }
        Store.Member inviter = null;
        for (Store.Member m : s.members) {
            if (m.inviteCode.equalsIgnoreCase(String.valueOf(r.b("inviteCode")).trim())) {
                inviter = m;
            }
        }
        if (inviter == null) {
            return fail("0", "邀请码不存在");
        }
        String activation = r.b("activationCode") == null ? "" : r.b("activationCode").trim();
        if (!s.activationCodes.contains(activation)) {
            return fail("0", "激活码无效或已被使用");
        }
        String codeError = s.checkCode(phone + "/REGISTER", r.b("verificationCode"));
        if (codeError != null) {
            return fail("0", codeError);
        }
        s.useCode(phone + "/REGISTER");
        s.activationCodes.remove(activation);
        Store.Member m = new Store.Member();
        m.phone = phone;
        m.password = r.b("password");
        m.nickName = "NE用户" + phone.substring(7);
        m.headPic = s.settings.defaultHeadPic;
        m.memberLevel = s.settings.newMemberLevel;
        m.feeLevel = s.settings.newMemberFeeLevel;
        m.feePaid = s.settings.newMemberFeePaid;
        m.inviteCode = s.newInviteCode();
        m.referrer = inviter.phone;
        m.createTime = s.now();
        s.members.add(m);
        return ok("注册成功", null);
    }

    private Map<String, Object> login(StubServer.Req r) {
        Store.Member m = s.member(String.valueOf(r.b("phone")).trim());
        if (m == null || !m.password.equals(r.b("password"))) {
            return fail("0", "手机号或密码错误");
        }
        return ok("登录成功", map("token", s.newToken(m),
                "tradePwdFlag", m.tradePassword == null,
                "bindAlipayFlag", !m.alipayBound));
    }

    private Map<String, Object> logout(StubServer.Req r) {
        s.tokens.remove(r.token);
        return ok("退出成功", null);
    }

    private Map<String, Object> sendMemberCode(StubServer.Req r) {
        String type = r.q("type");
        if (!"FORGET_PWD".equals(type) && !"UPDATE_PAY_PWD".equals(type)) {
            return fail("0", "验证码类型错误");
        }
        if (s.member(r.q("phone")) == null) {
            return fail("0", "该手机号未注册");
        }
        s.sendCode(r.q("phone") + "/" + type);
        return ok("验证码已发送", null);
    }

    private Map<String, Object> forgetPassword(StubServer.Req r) {
        Store.Member m = s.member(String.valueOf(r.b("phone")).trim());
        if (m == null) {
            return fail("0", "该手机号未注册");
        }
        String passwordError = checkPassword(r.b("password"));
        if (passwordError != null) {
            return fail("0", passwordError);
        }
        String codeError = s.checkCode(m.phone + "/FORGET_PWD", r.b("verificationCode"));
        if (codeError != null) {
            return fail("0", codeError);
        }
        s.useCode(m.phone + "/FORGET_PWD");
        m.password = r.b("password");
        return ok("修改成功", null);
    }

    private static boolean validTradePassword(String password) {
        return password != null && password.matches("\\d{6}");
    }

    private Map<String, Object> setTradePassword(StubServer.Req r) {
        if (r.me.tradePassword != null) {
            return fail("30017", "交易密码已设置，请勿重复设置");
        }
        if (!validTradePassword(r.b("password"))) {
            return fail("0", "交易密码须为6位数字");
        }
        r.me.tradePassword = r.b("password");
        return ok("设置成功", null);
    }

    private Map<String, Object> updateTradePassword(StubServer.Req r) {
        if (!validTradePassword(r.b("password"))) {
            return fail("0", "交易密码须为6位数字");
        }
        // The code must have gone to the member's own phone.
        String codeError = s.checkCode(r.me.phone + "/UPDATE_PAY_PWD", r.b("verificationCode"));
        if (codeError != null) {
            return fail("0", codeError);
        }
        s.useCode(r.me.phone + "/UPDATE_PAY_PWD");
        r.me.tradePassword = r.b("password");
        return ok("修改成功", null);
    }

    // ---- profile ----

    private Map<String, Object> memberInfo(StubServer.Req r) {
        Store.Member m = r.me;
        return ok("成功", map("headPic", m.headPic, "nickName", m.nickName, "memberPhone", m.phone,
                "memberLevel", m.memberLevel, "serviceFeeLevel", m.feeLevel, "necount", Store.fixed(m.ne),
                "certificationStatus", m.certificationStatus, "name", m.name));
    }

    private Map<String, Object> saveNickName(StubServer.Req r) {
        String nickName = r.q("nickName") == null ? "" : r.q("nickName").trim();
        if (nickName.isEmpty()) {
            return fail("0", "请输入昵称");
        }
        if (nickName.length() > 16) {
            return fail("0", "昵称最多16个字");
        }
        r.me.nickName = nickName;
        return ok("修改成功", null);
    }

    private Map<String, Object> customerService(StubServer.Req r) {
        if (s.maintenance) {
            return fail("30013", s.settings.maintenanceMessage);
        }
        return ok("成功", s.service);
    }

    private Map<String, Object> higherUp(StubServer.Req r) {
        Store.Member up = s.referrer(r.me);
        if (up == null) {
            return fail("0", "您没有上级");
        }
        return ok("成功", map("headPic", up.headPic, "nickName", up.nickName, "memberLevel", up.memberLevel,
                "memberPhone", up.phone, "weChatNumber", up.weChatNumber, "createTime", up.createTime));
    }

    private Map<String, Object> team(StubServer.Req r) {
        List<Map<String, Object>> auth = new ArrayList<>();
        List<Map<String, Object>> unAuth = new ArrayList<>();
        double teamActivity = 0;
        for (Store.Member m : s.team(r.me)) {
            double own = s.activity(m);
            double below = own;
            for (Store.Member d : s.team(m)) {
                below += s.activity(d);
            }
            teamActivity += own;
            Map<String, Object> row = map("headPic", m.headPic, "nickName", m.nickName, "createTime", m.createTime,
                    "memberPhone", m.phone, "memberActivity", Store.num(own), "teamActivity", Store.num(below));
            if (m.verified()) {
                row.put("teamLevel", m.memberLevel);
                auth.add(row);
            } else {
                unAuth.add(row);
            }
        }
        // Empty lists are left out: the two tabs show their placeholder when a list is null.
        return ok("成功", map("teamMemberCount", s.team(r.me).size(), "teamActivity", Store.num(teamActivity),
                "recommendCount", s.invitees(r.me).size(),
                "authMemberList", auth.isEmpty() ? null : auth,
                "unAuthMemberList", unAuth.isEmpty() ? null : unAuth));
    }

    /** The member's share link, and a QR code of it made here and served under files/. */
    private Map<String, Object> share(StubServer.Req r) throws Exception {
        String shareUrl = s.base + "share?inviteCode=" + r.me.inviteCode;
        BitMatrix matrix = new QRCodeWriter().encode(shareUrl, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        String path = "files/qr_" + r.me.inviteCode + ".png";
        s.files.put(path, png.toByteArray());
        return ok("成功", map("qrCodeUrl", s.base + path, "inviteCode", r.me.inviteCode, "shareUrl", shareUrl));
    }

    private Map<String, Object> bindWeChat(StubServer.Req r) {
        String weChat = r.q("weChatNumber") == null ? "" : r.q("weChatNumber").trim();
        if (weChat.isEmpty()) {
            return fail("0", "请输入微信号");
        }
        if (r.me.weChatNumber != null) {
            return fail("0", "已绑定微信号，不能修改");
        }
        r.me.weChatNumber = weChat;
        return ok("绑定成功", null);
    }

    private Map<String, Object> payMethod(StubServer.Req r) {
        Store.Member m = r.me;
        return ok("成功", map("alipayNumber", m.alipayNumber, "bankOpenName", m.bankOpenName, "bankName", m.bankName,
                "bankCardNumber", m.bankCardNumber, "name", m.payName));
    }

    private Map<String, Object> setPayMethod(StubServer.Req r) {
        if (isEmpty(r.b("alipayNumber")) || isEmpty(r.b("bankOpenName")) || isEmpty(r.b("bankName")) || isEmpty(r.b("bankCardNumber"))) {
            return fail("0", "请填写完整的收款信息");
        }
        Store.Member m = r.me;
        m.alipayNumber = r.b("alipayNumber").trim();
        m.bankOpenName = r.b("bankOpenName").trim();
        m.bankName = r.b("bankName").trim();
        m.bankCardNumber = r.b("bankCardNumber").trim();
        m.payName = r.b("name") == null ? "" : r.b("name").trim();
        return ok("保存成功", null);
    }

    private Map<String, Object> submitAdvice(StubServer.Req r) {
        if (isEmpty(r.b("topic")) || isEmpty(r.b("desc"))) {
            return fail("0", "请填写完整的反馈内容");
        }
        s.advice.add(map("phone", r.me.phone, "type", r.b("type"), "topic", r.b("topic"), "desc", r.b("desc"), "createTime", s.now()));
        return ok("提交成功，感谢您的反馈", null);
    }

    private Map<String, Object> assetDetails(StubServer.Req r) {
        List<Map<String, Object>> income = new ArrayList<>();
        List<Map<String, Object>> expend = new ArrayList<>();
        List<Store.Ledger> entries = new ArrayList<>(r.me.ledger);
        entries.addAll(r.me.signs);
        entries.sort(Comparator.comparingLong((Store.Ledger e) -> e.createTime).reversed());
        for (Store.Ledger e : entries) {
            Map<String, Object> row = map("title", e.title, "type", e.type, "number", Store.num(e.number), "createTime", e.createTime);
            ("income".equals(e.type) ? income : expend).add(row);
        }
        // An empty list is left out: the two tabs test it for null.
        return ok("成功", map("necount", Store.num(r.me.ne),
                "incomeList", income.isEmpty() ? null : income,
                "expendList", expend.isEmpty() ? null : expend));
    }

    // ---- storage machines ----

    private int owned(Store.Member m, Store.Tier t) {
        int n = 0;
        for (Store.Machine machine : m.machines) {
            if (machine.tierId == t.id && s.running(machine)) {
                n++;
            }
        }
        return n;
    }

    private Map<String, Object> reelInfo(StubServer.Req r) {
        List<Map<String, Object>> shop = new ArrayList<>();
        List<Map<String, Object>> running = new ArrayList<>();
        List<Map<String, Object>> usedUp = new ArrayList<>();
        for (Store.Tier t : s.tiers) {
            shop.add(map("id", t.id, "name", t.name, "price", Store.num(t.price), "cycle", t.cycle,
                    "totalOutput", Store.plain(t.dailyOutput * t.cycle), "dailyOutput", Store.plain(t.dailyOutput),
                    "maxHold", t.maxHold, "nowOwn", owned(r.me, t), "activity", Store.num(t.activity)));
        }
        List<Store.Machine> machines = new ArrayList<>(r.me.machines);
        machines.sort(Comparator.comparingLong((Store.Machine m) -> m.startTime).reversed());
        for (Store.Machine machine : machines) {
            Store.Tier t = s.tier(machine.tierId);
            long days = Math.min(t.cycle, (s.now() - machine.startTime) / Store.DAY);
            Map<String, Object> row = map("name", t.name, "cycle", t.cycle,
                    "totalOutput", Store.plain(t.dailyOutput * t.cycle), "dailyOutput", Store.plain(t.dailyOutput),
                    "nowOutput", Store.plain(t.dailyOutput * days), "maxHold", t.maxHold, "price", Store.num(t.price), "activity", Store.num(t.activity));
            if (s.running(machine)) {
                row.put("expiresTime", machine.startTime + t.cycle * Store.DAY);
                row.put("nowOwn", owned(r.me, t));
                running.add(row);
            } else {
                usedUp.add(row);
            }
        }
        return ok("成功", map("shopList", shop,
                "operationList", running.isEmpty() ? null : running,
                "useUpList", usedUp.isEmpty() ? null : usedUp));
    }

    private Map<String, Object> convertReel(StubServer.Req r) {
        if (r.me.tradePassword == null) {
            return fail("0", "请先设置交易密码");
        }
        if (!r.me.tradePassword.equals(r.b("tradePassword"))) {
            return fail("0", "交易密码错误");
        }
        Store.Tier t;
        try {
            t = s.tier(Integer.parseInt(String.valueOf(r.b("id")).trim()));
        } catch (NumberFormatException e) {
            t = null;
        }
        if (t == null) {
            return fail("0", "该储备不存在");
        }
        if (owned(r.me, t) >= t.maxHold) {
            return fail("0", "已达到最大持有数量");
        }
        if (r.me.ne < t.price) {
            return fail("0", "NE不足");
        }
        r.me.ne = Store.money(r.me.ne - t.price);
        Store.Machine machine = new Store.Machine();
        machine.tierId = t.id;
        machine.startTime = s.now();
        r.me.machines.add(machine);
        s.book(r.me, "兑换" + t.name, "expend", t.price);
        return ok("兑换成功", null);
    }

    // ---- real name and Alipay ----

    private Map<String, Object> authInfo(StubServer.Req r) {
        Store.Member m = r.me;
        if (m.randomCode == null) {
            m.randomCode = String.format("%06d", s.random.nextInt(1_000_000));
        }
        return ok("成功", map("name", m.name, "idCardNumber", m.idCardNumber, "cardFrontImg", m.cardFrontImg,
                "cardBackImg", m.cardBackImg, "holdCardImg", m.holdCardImg, "payStatus", m.feePaid ? 1 : 0,
                "certificationStatus", m.certificationStatus, "randomCode", m.randomCode));
    }

    private Map<String, Object> saveAuthInfo(StubServer.Req r) {
        Store.Member m = r.me;
        if (m.verified()) {
            return fail("30018", "您已完成实名认证");
        }
        String name = r.b("name") == null ? "" : r.b("name").trim();
        String id = r.b("idCardNumber") == null ? "" : r.b("idCardNumber").trim().toUpperCase();
        if (name.isEmpty()) {
            return fail("0", "请输入真实姓名");
        }
        if (!id.matches("\\d{17}[\\dX]")) {
            return fail("0", "身份证号格式错误");
        }
        for (Store.Member other : s.members) {
            if (other != m && other.verified() && id.equalsIgnoreCase(other.idCardNumber)) {
                return fail("30018", "该身份证号已被认证");
            }
        }
        m.name = name;
        m.idCardNumber = id;
        m.cardFrontImg = r.b("cardFrontImg");
        m.cardBackImg = r.b("cardBackImg");
        m.holdCardImg = r.b("holdCardImg");
        m.certificationStatus = 1;
        m.certifyId = s.hex(16);
        Map<String, Object> data = map("authInfo", map("resultObject", map("certifyId", m.certifyId)));
        if (!m.feePaid) {
            // The order string ends in the literal sign=stub rather than an RSA2 signature over
            // its fields, so the Alipay SDK cannot verify this order.
            data.put("payInfo", "app_id=" + s.settings.alipayAppId + "&method=alipay.trade.app.pay&charset=utf-8"
                    + "&biz_content={\"out_trade_no\":\"RZ" + m.certifyId.substring(0, 12) + "\",\"total_amount\":\"1.00\",\"subject\":\"实名认证费\"}"
                    + "&sign_type=RSA2&sign=stub");
        }
        return ok("提交成功", data);
    }

    private Map<String, Object> authComplete(StubServer.Req r) {
        Store.Member m = r.me;
        // Completion compares only the certifyId from saveAuthInfo and the fee flag; no Alipay
        // certification service is asked for the result.
        if (m.certifyId == null || !m.certifyId.equals(r.q("certifyId"))) {
            return fail("0", "认证信息不存在，请重新提交");
        }
        if (!m.feePaid) {
            return fail("0", "实名认证费未支付");
        }
        m.certifyId = null;
        m.certificationStatus = 2;
        return ok("认证成功", null);
    }

    private Map<String, Object> alipayBindParams(StubServer.Req r) {
        if (r.me.alipayBound) {
            return fail("0", "已绑定支付宝");
        }
        // As with payInfo, the literal sign=stub is not an RSA2 signature, so this auth string
        // cannot pass Alipay's signature check.
        return ok("成功", "apiname=com.alipay.account.auth&app_id=" + s.settings.alipayAppId
                + "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                + "&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + r.me.phone + s.now() + "&sign_type=RSA2&sign=stub");
    }

    private Map<String, Object> bindAlipay(StubServer.Req r) {
        // Any non-empty authCode binds the account; the code is not exchanged with Alipay.
        if (isEmpty(r.q("authCode"))) {
            return fail("0", "支付宝授权失败");
        }
        r.me.alipayBound = true;
        return ok("绑定成功", null);
    }

    // ---- upload (multipart, part "file") ----

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private Map<String, Object> upload(StubServer.Req r) {
        Matcher boundary = BOUNDARY.matcher(r.contentType == null ? "" : r.contentType);
        if (!boundary.find()) {
            return fail("0", "请选择文件");
        }
        // ISO-8859-1 maps each byte to one char, so the parts can be cut as text and turned back.
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + Pattern.quote(boundary.group(1)))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"file\"")) {
                continue;
            }
            Matcher fileName = FILE_NAME.matcher(part.substring(0, headerEnd));
            String name = fileName.find() ? fileName.group(1) : "";
            String ext = name.lastIndexOf('.') < 0 ? ".png" : name.substring(name.lastIndexOf('.')).toLowerCase();
            byte[] content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (content.length == 0) {
                return fail("0", "文件为空");
            }
            String path = "files/" + (s.files.size() + 1) + "_" + s.hex(4) + ext.replaceAll("[^.a-z0-9]", "");
            s.files.put(path, content);
            return ok("上传成功", s.base + path);
        }
        return fail("0", "请选择文件");
    }
}
