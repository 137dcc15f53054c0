// Stand-in for the unavailable backend (stubs/server): the PayApi endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

/**
 * PayApi (biz_pay/api/PayApi.kt): classes and prices per subject, balance ("moneySum") and exam
 * coins per user, the cart, orders, the 财神 (group invite) campaign and the records.
 * <p>
 * Seed section "pay": "subjects" by appEName (testTime, the classes "vnList" and the campaign
 * offers "god") and "wallets" by userID (records, coinLog, carts, god; the balance and coins
 * are the account's balanceSum and testCoinSum).
 * What an account owns is its payList (PayMo objects, endTime as yyyy-MM-dd'T'HH:mm:ss.SSS'Z',
 * the form the app parses), which only a purchase adds to: pay/rechargePay at once from the
 * balance, pay/pay once the payment provider reports the order paid ({@link #providerPaid}).
 * Prices: 2, 3, 4, 5 classes (not counting vn 6, 速记小抄) cost 90, 85, 80, 75 %; with three or
 * more, vn 6 comes free. 1000 coins are 1 yuan, at most price × coinUseRatio of a class; 5 % of
 * what is paid comes back as coins.
 */
public final class PayHandlers {
    static final int GIFT_VN = 6;
    static final int ALL_VN = 7;
    static final long CAMPAIGN_MS = 48L * 3600 * 1000;
    /** The app's WeChat app id (WxPayHelper) and this server's merchant ids and signing key. */
    static final String WX_APP_ID = "YOUR_WECHAT_APP_ID", WX_PARTNER_ID = "1900000109",
            ALIPAY_APP_ID = "2021000000000000", SIGN_KEY = "stub-server-sign-key";

    private static final Map<Store, PayHandlers> BY_STORE = Collections.synchronizedMap(new WeakHashMap<>());

    private final Store store;
    private final JsonObject subjects;
    private final JsonObject seedWallets;
    private final Map<Integer, Wallet> wallets = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private PayHandlers(Store store) {
        this.store = store;
        JsonElement section = store.section("pay");
        JsonObject pay = section != null && section.isJsonObject() ? section.getAsJsonObject() : new JsonObject();
        subjects = pay.has("subjects") ? pay.getAsJsonObject("subjects") : new JsonObject();
        seedWallets = pay.has("wallets") ? pay.getAsJsonObject("wallets") : new JsonObject();
    }

    public static void register(Routes routes, Store store) {
        PayHandlers h = new PayHandlers(store);
        BY_STORE.put(store, h);
        routes.session("pay/getVnInfo", h::getVnInfo)
              .session("pay/shopCart/getInfo", h::cartInfo)
              .session("pay/shopCart/add", h::cartAdd)
              .session("pay/shopCart/delete", h::cartDelete)
              .session("pay/pay", h::pay)
              .session("pay/rechargePay", h::rechargePay)
              .session("pay/recharge", h::recharge)
              .session("pay/payQuery", h::payQuery)
              .session("pay/rechargeAndPayInfo", h::records)
              .session("testCoin/coinLog", h::coinLog)
              .session("godActivity/vnList", h::godList)
              .session("godActivity/openVnActivity", h::godOpen)
              .session("godActivity/finishList", h::godFinished);
    }

    /** The pay state of the server on [store]. */
    public static PayHandlers of(Store store) {
        return BY_STORE.get(store);
    }

    // ---- the payment provider (WeChat Pay, Alipay) and what tests read ----

    /**
     * The payment provider's notice that the order was paid: the order is fulfilled once. This is
     * how money paid outside the app reaches the server; the app has no call for it.
     */
    public void providerPaid(String outTradeNo) {
        synchronized (store) {
            Order order = orders.get(outTradeNo);
            if (order == null) throw new IllegalArgumentException("no order " + outTradeNo);
            if (order.paid) return;
            order.paid = true;
            order.payTime = now();
            order.tradeNo = "T" + hex(10);
            Wallet wallet = wallet(order.userID);
            if (order.recharge) {
                wallet.money(wallet.money().add(order.amount));
                record(wallet, order.amount);
            } else {
                fulfil(store.accountById(order.userID), order.appEName, order.vns, order.coins, order.amount, order.godID);
            }
        }
    }

    /** The order WeChat Pay knows by this prepay id, or null. */
    public String orderOfPrepayId(String prepayId) {
        synchronized (store) {
            for (Order order : orders.values()) if (order.prepayId.equals(prepayId)) return order.outTradeNo;
            return null;
        }
    }

    /** The user's orders (out_trade_no → paid), oldest first. */
    public Map<String, Boolean> orders(int userID) {
        synchronized (store) {
            Map<String, Boolean> out = new LinkedHashMap<>();
            for (Order order : orders.values()) if (order.userID == userID) out.put(order.outTradeNo, order.paid);
            return out;
        }
    }

    public double money(int userID) {
        synchronized (store) {
            return wallet(userID).money().doubleValue();
        }
    }

    public int coins(int userID) {
        synchronized (store) {
            return wallet(userID).account.testCoinSum;
        }
    }

    public List<Integer> cart(int userID, String appEName) {
        synchronized (store) {
            return new ArrayList<>(cartOf(wallet(userID), appEName));
        }
    }

    /** The activityOpenID of the user's campaign for the class, or null when none was opened. */
    public String campaignID(int userID, String appEName, int vn) {
        synchronized (store) {
            Campaign c = campaign(wallet(userID), appEName, vn);
            return c == null ? null : c.openID;
        }
    }

    // ---- pay/getVnInfo, the cart ----

    /** appEName → PayInfoMo: balance, coins, testTime, the account's payList and the classes. */
    private Reply getVnInfo(Params p, Session session) {
        JsonObject subject = subject(p.require("appEName"));
        Wallet wallet = wallet(session.account.userID);
        JsonObject info = new JsonObject();
        info.addProperty("iosMoney", subject.has("iosMoney") ? subject.get("iosMoney").getAsString() : "0");
        info.addProperty("moneySum", wallet.money());
        info.addProperty("testCoinSum", wallet.account.testCoinSum);
        info.addProperty("testTime", subject.get("testTime").getAsString());
        info.add("payList", session.account.payList.deepCopy());
        JsonArray vnList = new JsonArray();
        for (JsonElement vn : subject.getAsJsonArray("vnList")) {
            JsonObject copy = vn.getAsJsonObject().deepCopy();
            copy.addProperty("buttonName", "");
            vnList.add(copy);
        }
        info.add("vnList", vnList);
        return Reply.ok(info);
    }

    /** appEName → List<ShoppingCartMo>, in the order added. */
    private Reply cartInfo(Params p, Session session) {
        String appEName = p.require("appEName");
        JsonObject subject = subject(appEName);
        JsonArray items = new JsonArray();
        for (int vn : cartOf(wallet(session.account.userID), appEName)) {
            JsonObject cls = vnOf(subject, vn);
            JsonObject item = new JsonObject();
            item.addProperty("vn", vn);
            item.addProperty("isSelected", false);
            item.addProperty("vnName", cls.get("vnName").getAsString());
            item.addProperty("price", cls.get("price").getAsInt());
            items.add(item);
        }
        return Reply.ok(items);
    }

    /** appEName, vn. */
    private Reply cartAdd(Params p, Session session) {
        String appEName = p.require("appEName");
        int vn = p.requireInt("vn");
        JsonObject subject = subject(appEName);
        if (vnOf(subject, vn) == null) return Reply.fail("班次不存在");
        if (owns(session.account, appEName, vn)) return Reply.fail("该班次已开通，无需购买");
        List<Integer> cart = cartOf(wallet(session.account.userID), appEName);
        if (cart.contains(vn)) return Reply.fail("该班次已在购物车中");
        cart.add(vn);
        return Reply.ok("加入成功", null);
    }

    /** appEName, vnStr "[a,b]": those classes leave the cart. */
    private Reply cartDelete(Params p, Session session) {
        String appEName = p.require("appEName");
        subject(appEName);
        List<Integer> vns = vnStr(p.require("vnStr"));
        cartOf(wallet(session.account.userID), appEName).removeAll(vns);
        return Reply.ok("删除成功", null);
    }

    // ---- buying ----

    /**
     * appEName, vnStr, testCoinCount, payMode ("wx" | "zfb"), godActivityID (a campaign's
     * activityOpenID: its price): an unpaid order → OrderInfoMo with the parameters of both
     * providers ("alipay" as a map, "wxpay").
     */
    private Reply pay(Params p, Session session) {
        String payMode = payMode(p);
        Order order = new Order();
        order.userID = session.account.userID;
        order.appEName = p.require("appEName");
        order.vns = vnStr(p.require("vnStr"));
        order.coins = p.getInt("testCoinCount", 0);
        order.godID = emptyToNull(p.get("godActivityID"));
        order.amount = quote(session.account, order.appEName, order.vns, order.coins, order.godID);
        order.payMode = payMode;
        order.product = names(subject(order.appEName), order.vns);
        return Reply.ok(orderInfo(open(order)));
    }

    /** The fields of pay/pay but no payMode: paid from the balance at once. */
    private Reply rechargePay(Params p, Session session) {
        String appEName = p.require("appEName");
        List<Integer> vns = vnStr(p.require("vnStr"));
        int coins = p.getInt("testCoinCount", 0);
        String godID = emptyToNull(p.get("godActivityID"));
        BigDecimal amount = quote(session.account, appEName, vns, coins, godID);
        Wallet wallet = wallet(session.account.userID);
        if (wallet.money().compareTo(amount) < 0) return Reply.fail("余额不足，请充值");
        wallet.money(wallet.money().subtract(amount));
        record(wallet, amount.negate());
        fulfil(session.account, appEName, vns, coins, amount, godID);
        return Reply.ok("购买成功", null);
    }

    /** appEName, payMode, money (whole yuan): an unpaid recharge order → OrderInfoMo. */
    private Reply recharge(Params p, Session session) {
        String payMode = payMode(p);
        int money = p.requireInt("money");
        if (money <= 0) return Reply.fail("请输入正确的充值金额");
        subject(p.require("appEName"));
        Order order = new Order();
        order.userID = session.account.userID;
        order.appEName = p.require("appEName");
        order.recharge = true;
        order.amount = BigDecimal.valueOf(money).setScale(2, RoundingMode.UNNECESSARY);
        order.payMode = payMode;
        order.product = "账户充值";
        return Reply.ok(orderInfo(open(order)));
    }

    /** out_trade_no → PayStatusMo: the order, status "1" paid, "0" not. */
    private Reply payQuery(Params p, Session session) {
        Order order = orders.get(p.require("out_trade_no"));
        if (order == null || order.userID != session.account.userID) return Reply.fail("订单不存在");
        JsonObject o = new JsonObject();
        o.addProperty("createTime", order.createTime);
        o.addProperty("notifyResult", order.paid ? "SUCCESS" : "");
        o.addProperty("notifyTime", order.payTime);
        o.addProperty("orderData", order.recharge ? "recharge" : "vnStr=" + order.vns);
        o.addProperty("order_no", order.outTradeNo);
        o.addProperty("payAmount", order.paid ? order.amount.doubleValue() : 0);
        o.addProperty("payTime", order.payTime);
        o.addProperty("payType", order.payMode);
        o.addProperty("price", order.amount.doubleValue());
        o.addProperty("productName", order.product);
        o.addProperty("status", order.paid ? "1" : "0");
        o.addProperty("trade_no", order.tradeNo);
        JsonObject status = new JsonObject();
        status.add("order", o);
        status.addProperty("sign", sign(Collections.singletonMap("out_trade_no", order.outTradeNo + o.get("status").getAsString())));
        return Reply.ok(status);
    }

    /** List<RecordInfoMo>: balance changes, newest first (+ recharge, - purchase). */
    private Reply records(Params p, Session session) {
        return Reply.ok(list(wallet(session.account.userID).records));
    }

    /** List<CurrencyRecordMo>: coin changes, newest first. */
    private Reply coinLog(Params p, Session session) {
        return Reply.ok(list(wallet(session.account.userID).coinLog));
    }

    // ---- the 财神 campaign: invite inviteSum new users within 48 hours, then pay activityPrice ----

    /** appEName → GodMo: balance, testTime and the offers not paid yet, flag 0 / 1 / 2. */
    private Reply godList(Params p, Session session) {
        String appEName = p.require("appEName");
        JsonObject subject = subject(appEName);
        Wallet wallet = wallet(session.account.userID);
        JsonArray vnList = new JsonArray();
        for (JsonElement element : offers(subject)) {
            JsonObject offer = element.getAsJsonObject();
            int vn = offer.get("vn").getAsInt();
            Campaign c = campaign(wallet, appEName, vn);
            if (c != null && c.paid) continue;
            int flag = flag(c, offer);
            JsonObject cls = vnOf(subject, vn);
            JsonObject row = new JsonObject();
            row.addProperty("activityPrice", offer.get("activityPrice").getAsFloat());
            row.addProperty("desc", offer.has("desc") ? offer.get("desc").getAsString() : cls.get("desc").getAsString());
            row.addProperty("activityOpenID", flag == 0 ? "" : c.openID);
            row.addProperty("endTime", flag == 0 ? "" : format(c.endAt, "yyyy-MM-dd HH:mm:ss"));
            row.addProperty("flag", flag);
            row.addProperty("hasInviteNum", flag == 0 ? 0 : c.invited);
            row.addProperty("inviteSum", offer.get("inviteSum").getAsInt());
            row.addProperty("price", cls.get("price").getAsFloat());
            row.addProperty("vn", vn);
            row.addProperty("vnName", cls.get("vnName").getAsString());
            vnList.add(row);
        }
        JsonObject god = new JsonObject();
        god.addProperty("moneySum", wallet.money());
        god.addProperty("testTime", subject.get("testTime").getAsString());
        god.add("vnList", vnList);
        return Reply.ok(god);
    }

    /** appEName, vn: starts the campaign for the class (48 hours, a new activityOpenID). */
    private Reply godOpen(Params p, Session session) {
        String appEName = p.require("appEName");
        int vn = p.requireInt("vn");
        JsonObject offer = offer(subject(appEName), vn);
        if (offer == null) return Reply.fail("该班次没有召唤活动");
        Wallet wallet = wallet(session.account.userID);
        Campaign c = campaign(wallet, appEName, vn);
        if (c != null && (c.paid || flag(c, offer) != 0)) return Reply.fail("该班次已在召唤中");
        c = new Campaign();
        c.openID = hex(8);
        c.endAt = System.currentTimeMillis() + CAMPAIGN_MS;
        wallet.god.computeIfAbsent(appEName, k -> new LinkedHashMap<>()).put(vn, c);
        return Reply.ok("召唤开启成功", null);
    }

    /** appEName → List<GodPayFinishMo>: the campaigns paid. */
    private Reply godFinished(Params p, Session session) {
        String appEName = p.require("appEName");
        subject(appEName);
        JsonArray out = new JsonArray();
        Map<Integer, Campaign> mine = wallet(session.account.userID).god.get(appEName);
        if (mine != null) {
            for (Map.Entry<Integer, Campaign> e : mine.entrySet()) {
                if (!e.getValue().paid) continue;
                JsonObject row = new JsonObject();
                row.addProperty("flag", 2);
                row.addProperty("vn", e.getKey());
                out.add(row);
            }
        }
        return Reply.ok(out);
    }

    /** 0 not running (none, or ran out before enough invites), 1 running, 2 invites complete. */
    private static int flag(Campaign c, JsonObject offer) {
        if (c == null) return 0;
        if (c.invited >= offer.get("inviteSum").getAsInt()) return 2;
        return c.endAt > System.currentTimeMillis() ? 1 : 0;
    }

    // ---- rules ----

    /** What the classes cost after the cart discount and the coins; throws a 400 reply if not for sale. */
    private BigDecimal quote(Account account, String appEName, List<Integer> vns, int coins, String godID) {
        JsonObject subject = subject(appEName);
        if (vns.isEmpty()) throw new Reply.Failure("请选择班次");
        int maxCoins = 0;
        for (int vn : vns) {
            JsonObject cls = vnOf(subject, vn);
            if (cls == null) throw new Reply.Failure("班次不存在");
            if (owns(account, appEName, vn)) throw new Reply.Failure(cls.get("vnName").getAsString() + "已开通，无需重复购买");
            maxCoins += cls.get("price").getAsBigDecimal().multiply(cls.get("coinUseRatio").getAsBigDecimal())
                    .multiply(BigDecimal.valueOf(1000)).intValue();
        }
        Wallet wallet = wallet(account.userID);
        if (coins < 0 || coins > wallet.account.testCoinSum) throw new Reply.Failure("考试币不足");
        if (coins > maxCoins) throw new Reply.Failure("考试币超出可抵扣数量");
        BigDecimal price;
        if (godID != null) {
            Campaign c = null;
            if (vns.size() == 1) c = campaign(wallet, appEName, vns.get(0));
            JsonObject offer = vns.size() == 1 ? offer(subject, vns.get(0)) : null;
            if (c == null || c.paid || !godID.equals(c.openID) || flag(c, offer) != 2) {
                throw new Reply.Failure("召唤未完成，暂不能优惠支付");
            }
            price = offer.get("activityPrice").getAsBigDecimal();
        } else {
            int counted = 0;
            for (int vn : vns) if (vn != GIFT_VN) counted++;
            BigDecimal rate = new BigDecimal(counted == 2 ? "0.9" : counted == 3 ? "0.85" : counted == 4 ? "0.8" : counted == 5 ? "0.75" : "1");
            price = BigDecimal.ZERO;
            for (int vn : vns) {
                BigDecimal one = vnOf(subject, vn).get("price").getAsBigDecimal();
                if (vn == GIFT_VN) price = price.add(counted >= 3 ? BigDecimal.ZERO : one);
                else price = price.add(one.multiply(rate));
            }
        }
        price = price.subtract(BigDecimal.valueOf(coins).movePointLeft(3));
        return price.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
    }

    /** A purchase paid: the classes (and vn 6 with three or more) join the payList, coins move. */
    private void fulfil(Account account, String appEName, List<Integer> vns, int coins, BigDecimal paid, String godID) {
        JsonObject subject = subject(appEName);
        String endTime = subject.get("testTime").getAsString() + "T23:59:59.000Z";
        List<Integer> granted = new ArrayList<>(vns);
        int counted = 0;
        for (int vn : vns) if (vn != GIFT_VN) counted++;
        if (godID == null && counted >= 3 && !granted.contains(GIFT_VN) && vnOf(subject, GIFT_VN) != null) granted.add(GIFT_VN);
        for (int vn : granted) {
            if (owns(account, appEName, vn)) continue;
            JsonObject cls = vnOf(subject, vn);
            for (int i = account.payList.size() - 1; i >= 0; i--) {
                JsonObject old = account.payList.get(i).getAsJsonObject();
                if (appEName.equals(old.get("appEName").getAsString()) && old.get("vn").getAsInt() == vn) account.payList.remove(i);
            }
            JsonObject mo = new JsonObject();
            mo.addProperty("appEName", appEName);
            mo.addProperty("vn", vn);
            mo.addProperty("vnName", cls.get("vnName").getAsString());
            mo.addProperty("startTime", format(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
            mo.addProperty("endTime", endTime);
            mo.add("server", cls.get("server").deepCopy());
            account.payList.add(mo);
        }
        Wallet wallet = wallet(account.userID);
        if (coins > 0) {
            wallet.account.testCoinSum -= coins;
            coinLog(wallet, "购买班次抵扣", -coins);
        }
        int back = paid.multiply(BigDecimal.valueOf(50)).intValue();
        if (back > 0) {
            wallet.account.testCoinSum += back;
            coinLog(wallet, "购买班次返还5%", back);
        }
        if (godID != null) campaign(wallet, appEName, vns.get(0)).paid = true;
    }

    /** A live payList entry for the class, or for vn 7 (every class). */
    private static boolean owns(Account account, String appEName, int vn) {
        return account.liveUntil(appEName, List.of(vn, ALL_VN)) != null;
    }

    // ---- orders ----

    private Order open(Order order) {
        order.outTradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + hex(4);
        // The prepay id is made up locally in this stub; with WeChat Pay it is returned by
        // WeChat's order API, and only then can WeChat take the payment.
        order.prepayId = "wx" + hex(12);
        order.createTime = now();
        orders.put(order.outTradeNo, order);
        return order;
    }

    /** OrderInfoMo: the order number and each provider's signed parameters. */
    private JsonObject orderInfo(Order order) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", order.outTradeNo);
        biz.addProperty("total_amount", order.amount.toPlainString());
        biz.addProperty("subject", order.product);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> alipay = new TreeMap<>();
        alipay.put("app_id", ALIPAY_APP_ID);
        alipay.put("biz_content", biz.toString());
        alipay.put("charset", "utf-8");
        alipay.put("format", "json");
        alipay.put("method", "alipay.trade.app.pay");
        // For Alipay, RSA2 means a SHA256withRSA signature made with the merchant's private key.
        // The "sign" added below is instead the same MD5-with-key hash that the WeChat fields get,
        // so Alipay itself would reject these parameters.
        alipay.put("sign_type", "RSA2");
        alipay.put("timestamp", order.createTime);
        alipay.put("version", "1.0");
        alipay.put("sign", sign(alipay));

        Map<String, String> wx = new TreeMap<>();
        wx.put("appid", WX_APP_ID);
        wx.put("partnerid", WX_PARTNER_ID);
        wx.put("prepayid", order.prepayId);
        wx.put("package", "Sign=WXPay");
        wx.put("noncestr", hex(16));
        wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.put("sign", sign(wx));

        JsonObject info = new JsonObject();
        info.add("alipay", store.gson().toJsonTree(alipay));
        info.addProperty("out_trade_no", order.outTradeNo);
        info.addProperty("sign", sign(Collections.singletonMap("out_trade_no", order.outTradeNo)));
        info.add("wxpay", store.gson().toJsonTree(wx));
        return info;
    }

    // ---- state ----

    private Wallet wallet(int userID) {
        Wallet wallet = wallets.get(userID);
        if (wallet != null) return wallet;
        wallet = new Wallet();
        JsonObject seed = seedWallets.has(String.valueOf(userID)) ? seedWallets.getAsJsonObject(String.valueOf(userID)) : new JsonObject();
        wallet.account = store.accountById(userID);
        if (seed.has("records")) for (JsonElement e : seed.getAsJsonArray("records")) wallet.records.add(e.getAsJsonObject());
        if (seed.has("coinLog")) for (JsonElement e : seed.getAsJsonArray("coinLog")) wallet.coinLog.add(e.getAsJsonObject());
        if (seed.has("carts")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("carts").entrySet()) {
                List<Integer> cart = cartOf(wallet, e.getKey());
                for (JsonElement vn : e.getValue().getAsJsonArray()) cart.add(vn.getAsInt());
            }
        }
        if (seed.has("god")) {
            // a campaign seeded as opened so many hours before the server started
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("god").entrySet()) {
                for (JsonElement element : e.getValue().getAsJsonArray()) {
                    JsonObject g = element.getAsJsonObject();
                    Campaign c = new Campaign();
                    c.openID = hex(8);
                    c.endAt = System.currentTimeMillis() + CAMPAIGN_MS - (long) (g.get("openedHoursAgo").getAsDouble() * 3600 * 1000);
                    c.invited = g.has("hasInviteNum") ? g.get("hasInviteNum").getAsInt() : 0;
                    c.paid = g.has("paid") && g.get("paid").getAsBoolean();
                    wallet.god.computeIfAbsent(e.getKey(), k -> new LinkedHashMap<>()).put(g.get("vn").getAsInt(), c);
                }
            }
        }
        wallets.put(userID, wallet);
        return wallet;
    }

    private static List<Integer> cartOf(Wallet wallet, String appEName) {
        return wallet.carts.computeIfAbsent(appEName, k -> new ArrayList<>());
    }

    private static Campaign campaign(Wallet wallet, String appEName, int vn) {
        Map<Integer, Campaign> mine = wallet.god.get(appEName);
        return mine == null ? null : mine.get(vn);
    }

    private JsonObject subject(String appEName) {
        JsonElement subject = subjects.get(appEName);
        if (subject == null || !subject.isJsonObject()) throw new Reply.Failure("该科目暂无可购买的班次");
        return subject.getAsJsonObject();
    }

    private static JsonObject vnOf(JsonObject subject, int vn) {
        for (JsonElement element : subject.getAsJsonArray("vnList")) {
            if (element.getAsJsonObject().get("vn").getAsInt() == vn) return element.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray offers(JsonObject subject) {
        return subject.has("god") ? subject.getAsJsonArray("god") : new JsonArray();
    }

    private static JsonObject offer(JsonObject subject, int vn) {
        for (JsonElement element : offers(subject)) {
            if (element.getAsJsonObject().get("vn").getAsInt() == vn) return element.getAsJsonObject();
        }
        return null;
    }

    private static String names(JsonObject subject, List<Integer> vns) {
        List<String> names = new ArrayList<>();
        for (int vn : vns) names.add(vnOf(subject, vn).get("vnName").getAsString());
        return String.join(",", names);
    }

    private void record(Wallet wallet, BigDecimal money) {
        JsonObject row = new JsonObject();
        row.addProperty("createTime", now());
        row.addProperty("money", money.floatValue());
        wallet.records.add(0, row);
    }

    private void coinLog(Wallet wallet, String depict, int coins) {
        JsonObject row = new JsonObject();
        row.addProperty("createTime", now());
        row.addProperty("depict", depict);
        row.addProperty("testCoin", coins);
        wallet.coinLog.add(0, row);
    }

    private static JsonArray list(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(row.deepCopy());
        return out;
    }

    /** "[1,2]" (also "[]", spaces allowed) → the vns; anything else is a 400 reply. */
    static List<Integer> vnStr(String text) {
        String t = text.trim();
        if (!t.startsWith("[") || !t.endsWith("]")) throw new Reply.Failure("参数 vnStr 格式错误");
        List<Integer> vns = new ArrayList<>();
        for (String part : t.substring(1, t.length() - 1).split(",")) {
            if (part.trim().isEmpty()) continue;
            try {
                vns.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException e) {
                throw new Reply.Failure("参数 vnStr 格式错误");
            }
        }
        return vns;
    }

    private static String payMode(Params p) {
        String payMode = p.require("payMode");
        if (!payMode.equals("wx") && !payMode.equals("zfb")) throw new Reply.Failure("不支持的支付方式");
        return payMode;
    }

    private static String emptyToNull(String value) {
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    private static String now() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** MD5 of the sorted k=v pairs and the server's key, upper-case hex (WeChat Pay's MD5 form). */
    private static String sign(Map<String, String> fields) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) {
            // WeChat Pay's MD5 signing also leaves out fields whose value is empty. This loop
            // signs every field except "sign", including empty ones.
            if (e.getKey().equals("sign")) continue;
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(SIGN_KEY);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user's pay state; the balance and coins are the account's (myPage/learnerInfo shows them). */
    private static final class Wallet {
        Account account;

        BigDecimal money() {
            return BigDecimal.valueOf(account.balanceSum).setScale(2, RoundingMode.HALF_UP);
        }

        void money(BigDecimal money) {
            account.balanceSum = money.doubleValue();
        }
        final List<JsonObject> records = new ArrayList<>();
        final List<JsonObject> coinLog = new ArrayList<>();
        final Map<String, List<Integer>> carts = new HashMap<>();
        final Map<String, Map<Integer, Campaign>> god = new HashMap<>();
    }

    private static final class Campaign {
        String openID;
        long endAt;
        int invited;
        boolean paid;
    }

    private static final class Order {
        String outTradeNo, prepayId, appEName, payMode, godID, product, createTime, payTime = "", tradeNo = "";
        int userID, coins;
        boolean recharge;
        List<Integer> vns = new ArrayList<>();
        BigDecimal amount;
        boolean paid;
    }
}
