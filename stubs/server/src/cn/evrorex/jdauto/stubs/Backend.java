/*
 * Answers the app's HTTP calls from in-memory state. The constructor clears everything and
 * registers each path with StubServers, wrapping every handler so it runs while holding the
 * Backend's lock. Routes behind user() need the request's uid and token to match a signed-in
 * account, and routes behind uid() need only a signed-in uid; either answers code 9999 otherwise.
 * Tests read and change the same state through the public methods such as lastCode, lastCaptcha
 * and credit. reset() restarts uids at 10001 and other ids at 1001 and, once a CarBox exists,
 * resets it; catalogue data is found by a depth-first walk of Catalog.data().
 */
package cn.evrorex.jdauto.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend, for everything with state: accounts (captcha, SMS codes,
 * sign in, passwords, openid binding), the user's cars and their condition, orders of every kind
 * (wash, maintenance, inspection, valuation, insurance, mall goods, VIP), coupons, wallet balance,
 * points and payments, and the car-box platform calls over the boxes kept in CarBox. All of it
 * lives in memory. Third-party payments (WeChat, Alipay, the web pay page) are billing and never
 * complete here; paying from balance and points with the pay password is the backend's own
 * bookkeeping. Data the app only shows (stores, goods, car models) is read from the catalogue.
 */
public class Backend {

    /** Goods ids the service orders carry, so coupons can name them like mall goods. */
    public static final int MAINTAIN_GOODS = 9001;
    public static final int WASH_GOODS = 9002;
    public static final int VIP_PRICE = 298;
    /** Wash prices in yuan by kind: 0 精洗, 1 标准洗. */
    static final int[] WASH_PRICES = {50, 25};
    static final String[] WASH_NAMES = {"精洗", "标准洗"};
    static final long MINUTE = 60000L;
    static final long DAY = 86400000L;
    /** Condition items of a car: name and section (0 daily, 1 professional, 2 deep). */
    static final String[][] CHECKS = {{"内饰状况", "0"}, {"机油状况", "0"}, {"雾霾状况", "0"}, {"刹车系统状况", "1"},
            {"轮胎状况", "1"}, {"蓄电池状况", "1"}, {"发动机状况", "2"}, {"保险日期", "2"}};
    static final int[] MAINTAIN_CODES = {0, 10, 15, 20, 30, 40, 45, 50, 60, 70, 80, 83, 86, 90, 100, 110};
    static final String[] MAINTAIN_NAMES = {"订单创建成功", "订单已分配", "技师已致电车主", "技师已确认", "配件已打包", "配件已出库",
            "技师已出发", "服务码已验证", "已开箱", "待付款", "申请取消", "技管确认取消", "技师确认取消", "已付款", "已评价", "已取消"};

    public static class Account {
        public final String uid;
        public String phone;
        public String password;
        public String token;
        public String payPassword;
        public String regId = "";
        public String webToken = "";
        public String channel = "";
        public String referrer = "";
        /** Wallet balance in fen. */
        public long balance;
        /** Points (精币); pointsOld of them expire at the end of the year. */
        public int points;
        public int pointsOld;
        public long vipStart;
        public long vipEnd;
        public int shareRegCnt;
        public final List<Car> cars = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
        public final List<Coupon> coupons = new ArrayList<>();
        public final List<Voucher> vouchers = new ArrayList<>();
        public final List<InsOrder> insurances = new ArrayList<>();
        /** Wallet top-ups, newest last: {time, fen}. */
        public final List<long[]> records = new ArrayList<>();
        final Map<String, String> vinLookups = new HashMap<>();

        Account(String uid, String phone, String password) {
            this.uid = uid;
            this.phone = phone;
            this.password = password;
        }

        public int vip() {
            return vipEnd > System.currentTimeMillis() ? 1 : 0;
        }

        public Car car(String no) {
            for (Car car : cars) {
                if (car.no.equalsIgnoreCase(no.trim())) {
                    return car;
                }
            }
            return null;
        }

        public Order order(String oID) {
            for (Order order : orders) {
                if (String.valueOf(order.oID).equals(oID.trim())) {
                    return order;
                }
            }
            return null;
        }

        public InsOrder insurance(String id) {
            for (InsOrder order : insurances) {
                if (String.valueOf(order.orderId).equals(id.trim())) {
                    return order;
                }
            }
            return null;
        }

        /** Finished orders not rated yet, as the app's EvaluateBean ("score" of the index page). */
        public JSONArray getScore() {
            JSONArray list = new JSONArray();
            for (Order o : orders) {
                if (o.finished() && !o.rated) {
                    list.add(obj("carno", o.carNum, "t", o.tPaid > 0 ? o.tPaid : o.created, "oID", o.oID, "kind", o.type));
                }
            }
            return list;
        }

        public JSONObject pts() {
            Calendar end = Calendar.getInstance();
            end.set(end.get(Calendar.YEAR) + 1, Calendar.JANUARY, 1, 0, 0, 0);
            end.set(Calendar.MILLISECOND, 0);
            return obj("total", points, "old", Math.min(pointsOld, points), "deadline", String.valueOf(end.getTimeInMillis()));
        }

        /** The user as the screens read it: login data.user, userInfo, User/index and the index pages. */
        public JSONObject info() {
            JSONArray carList = new JSONArray();
            for (Car car : cars) {
                carList.add(car.json());
            }
            JSONObject pts = pts();
            JSONObject account = obj("uID", Integer.parseInt(uid), "balance", balance,
                    "VIP", obj("t0", vipStart, "t1", vipEnd), "PTs", pts);
            return obj("coID", uid, "uID", Integer.parseInt(uid), "phone", phone, "costPwded", payPassword == null ? 0 : 1,
                    "shareRegCnt", shareRegCnt, "vip", vip(), "account", account, "PTs", pts, "cars", carList,
                    "score", getScore(), "vip_endtime", vipEnd > 0 ? day(vipEnd) : "");
        }
    }

    public static class Car {
        /** Named as the app's CarBean: plate, brand, series, model, year, VIN. */
        public final String no;
        public String B = "";
        public String S = "";
        public String N = "";
        public String Y = "";
        public String VIN = "";
        public String pic = "";
        public int bsyID;
        public long added = System.currentTimeMillis();
        /** Condition by CHECKS name: 0 good, 1 fair, 2 poor, -1 not checked yet. */
        public final Map<String, Integer> state = new LinkedHashMap<>();

        Car(String no) {
            this.no = no;
            for (String[] check : CHECKS) {
                state.put(check[0], -1);
            }
        }

        JSONObject json() {
            return obj("no", no, "B", B, "S", S, "N", N, "Y", Y, "VIN", VIN, "pic", pic, "bsyID", bsyID);
        }
    }

    public static class Order {
        public final int oID;
        /** 1 maintenance, 2 wash, 3 inspection, 4 valuation (the app's order types). */
        public final int type;
        public String sn = "";
        public String kind = "";
        public String carNum = "";
        public String carName = "";
        public String phone = "";
        public String dateTime = "";
        public int dateType;
        public String sid = "";
        public String shopName = "";
        public String address = "";
        public String lat = "";
        public String lng = "";
        public String storePhone = "";
        public int status;
        public long created = System.currentTimeMillis();
        /** Booked time (ms), 0 for a queue wash. */
        public long time;
        public long tPaid;
        /** Wash price in fen. */
        public long money;
        public double servicePrice;
        public double orderPrice;
        public JSONArray goods = new JSONArray();
        public String serviceCode = "";
        public String packageCode = "";
        public String couponID = "";
        public boolean rated;
        public double star;
        public String comment = "";
        /** The chosen rating tags, one bit each (1, 2, 4 ... 32). */
        public int opt;

        Order(int oID, int type) {
            this.oID = oID;
            this.type = type;
        }

        public boolean finished() {
            return type == 1 ? status == 90 || status == 100 : type == 2 ? status == 100 : status >= 70 && status < 110;
        }

        public boolean closed() {
            return finished() || status == 110;
        }

        public String statusName() {
            if (type == 1) {
                for (int i = 0; i < MAINTAIN_CODES.length; i++) {
                    if (MAINTAIN_CODES[i] == status) {
                        return MAINTAIN_NAMES[i];
                    }
                }
                return "";
            }
            if (type == 2) {
                return status == 100 ? "顺利结单" : status == 110 ? "已取消" : tPaid == 0 ? "未支付" : "待结单";
            }
            return status == 0 ? "已创建" : status == 10 ? "已分派" : status == 20 ? "已确认" : status == 100 ? "已评价"
                    : status == 110 ? "已取消" : status >= 70 ? "已完成" : "处理中";
        }

        public String service() {
            switch (type) {
                case 1:
                    return "2".equals(kind) ? "小保养" : "大保养";
                case 2:
                    return "洗车";
                case 3:
                    return "车辆检测";
                default:
                    return "二手车评估";
            }
        }

        /** Amount still to pay in yuan. */
        double due() {
            return type == 2 ? money / 100.0 : orderPrice;
        }
    }

    public static class Coupon {
        public final int id;
        public int clsID;
        /** 1 红包券, 2 折扣券, 3 体验券. */
        public int kind;
        public String name;
        public String code;
        /** Face value in yuan. */
        public int value;
        public long t1;
        public long used;
        /** Goods ids (mall goods or MAINTAIN_GOODS / WASH_GOODS) it pays for. */
        public final List<Integer> goods = new ArrayList<>();

        Coupon(int id) {
            this.id = id;
        }

        public boolean usable() {
            return used == 0 && t1 > System.currentTimeMillis();
        }
    }

    /** A 惠支付券: what the user paid at a partner, shown to the merchant by its code. */
    public static class Voucher {
        public long value;
        public long t1 = System.currentTimeMillis();
        public long t;
        public String code;
    }

    public static class InsOrder {
        public final int orderId;
        public String compCode = "";
        public String computeID = "";
        public String riskCode = "";
        public String lastPolicyNo = "";
        public String proposalNo;
        public String relationNo;
        public String orderNo = "";
        /** 0 underwriting, 9 refused, 10 accepted, 20 paid, 30 issued, 40 delivered. */
        public int status;
        public long time = System.currentTimeMillis();
        public JSONObject car = new JSONObject();
        public JSONArray insured = new JSONArray();
        public JSONArray quotes = new JSONArray();
        public double price1;
        public double price2;
        public double tax;
        public String delieveType = "";
        public String expName = "";
        public String expAddr = "";
        public String expPhone = "";
        public String storeName = "";
        public String expressNo = "";

        InsOrder(int orderId) {
            this.orderId = orderId;
        }

        public double total() {
            return Math.round((price1 + price2 + tax) * 100) / 100.0;
        }
    }

    /** A payment handed to a third party (WeChat, Alipay, web page); never completed here. */
    static class Trade {
        final String id;
        final String uid;
        final String what;
        final String amount;
        boolean paid;

        Trade(String id, String uid, String what, String amount) {
            this.id = id;
            this.uid = uid;
            this.what = what;
            this.amount = amount;
        }
    }

    interface UserRoute {
        Object handle(StubServers.Request r, Account a) throws Exception;
    }

    private final StubServers servers;
    private final Random random = new Random();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Last SMS code by phone: {code, status, time}. */
    private final Map<String, String[]> codes = new HashMap<>();
    /** Bound openids, "type:openid" to uid. */
    private final Map<String, String> openIds = new HashMap<>();
    /** Phones whose SMS code checkReg accepted for an openid not yet registered. */
    private final Map<String, String> bindChecked = new HashMap<>();
    private final Map<String, Trade> trades = new LinkedHashMap<>();
    private String captcha = "";
    private int nextUid;
    private int nextId;

    public Backend(StubServers servers) {
        this.servers = servers;
        reset();
        accountRoutes();
        carRoutes();
        orderRoutes();
        payRoutes();
        insuranceRoutes();
        boxRoutes();
    }

    // ==================================== shapes ====================================

    public static JSONObject ok(Object data) {
        JSONObject answer = obj("code", 1, "msg", "成功");
        if (data != null) {
            answer.put("data", data);
        }
        return answer;
    }

    static JSONObject ok(String msg, Object data) {
        JSONObject answer = ok(data);
        answer.put("msg", msg);
        return answer;
    }

    public static JSONObject fail(int code, String msg) {
        return obj("code", code, "msg", msg);
    }

    public static JSONObject signOut() {
        return fail(9999, "登录失效，请重新登录");
    }

    static JSONObject obj(Object... pairs) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            o.put(String.valueOf(pairs[i]), pairs[i + 1]);
        }
        return o;
    }

    static JSONObject lists(Object lists) {
        return ok(obj("lists", lists));
    }

    // ==================================== for tests and Catalog ====================================

    /** The signed-in account whose uid and token match the request's, or null. */
    public synchronized Account account(StubServers.Request r) {
        Account a = accounts.get(r.get("uid"));
        return a != null && a.token != null && a.token.equals(r.get("token")) ? a : null;
    }

    public synchronized Account account(String uid) {
        return accounts.get(uid);
    }

    public synchronized Account byPhone(String phone) {
        for (Account a : accounts.values()) {
            if (a.phone.equals(phone)) {
                return a;
            }
        }
        return null;
    }

    /** Registers directly, as Login/register does after its checks. */
    public synchronized Account addAccount(String phone, String password) {
        Account a = new Account(String.valueOf(nextUid++), phone, password);
        accounts.put(a.uid, a);
        return a;
    }

    public synchronized String lastCode(String phone) {
        String[] sms = codes.get(phone);
        return sms == null ? null : sms[0];
    }

    public synchronized String lastCaptcha() {
        return captcha;
    }

    public synchronized Order order(int oID) {
        for (Account a : accounts.values()) {
            Order o = a.order(String.valueOf(oID));
            if (o != null) {
                return o;
            }
        }
        return null;
    }

    /** Issues a coupon; with no goods given, a wash or maintenance coupon pays for that service. */
    public synchronized Coupon addCoupon(Account a, int clsID, String name, int kind, int value, int days, int... goods) {
        Coupon c = new Coupon(nextId++);
        c.clsID = clsID;
        c.name = name;
        c.kind = kind;
        c.value = value;
        c.code = digits(8);
        c.t1 = System.currentTimeMillis() + days * DAY;
        for (int g : goods) {
            c.goods.add(g);
        }
        if (goods.length == 0) {
            c.goods.addAll(serviceGoods(name));
        }
        a.coupons.add(c);
        return c;
    }

    /** Issues a coupon of a catalogue coupon class (its name comes from there). */
    public synchronized Coupon addCoupon(Account a, int clsID, int kind, int value, int days) {
        List<JSONObject> found = find(o -> o.containsKey("stores") && o.containsKey("content") && String.valueOf(clsID).equals(o.getString("id")));
        String name = found == null ? "优惠券" + clsID : last(found).getString("name");
        return addCoupon(a, clsID, name, kind, value, days);
    }

    /** A completed top-up: credits the wallet and records it. */
    public synchronized void credit(Account a, long fen) {
        a.balance += fen;
        a.records.add(new long[]{System.currentTimeMillis(), fen});
    }

    /** Adds a car of the catalogue model bsyID, as Car/add does. */
    public synchronized Car addCar(Account a, String no, String bsyID) {
        Car car = new Car(no);
        model(bsyID, car);
        a.cars.add(car);
        return car;
    }

    /** Adds an order of type (1 maintenance, 2 wash, 3 inspection, 4 valuation) in this status for the car. */
    public synchronized Order addOrder(Account a, int type, int status, String carNum) {
        Order o = new Order(nextId++, type);
        o.status = status;
        o.carNum = carNum;
        o.phone = a.phone;
        o.sn = new String[]{"BY", "XC", "JC", "PG"}[type - 1] + stamp() + o.oID;
        a.orders.add(o);
        return o;
    }

    /** Forgets every account, order and record, and every bound box. */
    public synchronized void reset() {
        accounts.clear();
        codes.clear();
        openIds.clear();
        bindChecked.clear();
        trades.clear();
        captcha = "";
        nextUid = 10001;
        nextId = 1001;
        if (servers.carBox != null) {
            servers.carBox.reset();
        }
    }

    // ==================================== routing helpers ====================================

    private void open(String path, StubServers.Route route) {
        servers.route(path, r -> {
            synchronized (Backend.this) {
                return route.handle(r);
            }
        });
    }

    private void user(String path, UserRoute route) {
        open(path, r -> {
            Account a = account(r);
            return a == null ? signOut() : route.handle(r, a);
        });
    }

    /** For the calls that carry only a uid: the account must be signed in. */
    private void uid(String path, UserRoute route) {
        open(path, r -> {
            Account a = accounts.get(r.get("uid"));
            return a == null || a.token == null ? signOut() : route.handle(r, a);
        });
    }

    private Account byToken(String token) {
        for (Account a : accounts.values()) {
            if (a.token != null && a.token.equals(token)) {
                return a;
            }
        }
        return null;
    }

    // ==================================== accounts ====================================

    private void accountRoutes() {
        open("Login/captcha", r -> {
            captcha = digits(4);
            return captchaPng(captcha);
        });
        open("Login/getCode", r -> {
            String phone = r.get("phone");
            String status = r.get("status");
            if (!phone.matches("1\\d{10}")) {
                return fail(0, "请输入正确的手机号码");
            }
            if (!captchaOk(r.get("captcha"))) {
                return fail(0, "图形验证码错误");
            }
            Account a = byPhone(phone);
            if (a != null && ("1.1".equals(status) || "1.2".equals(status))) {
                return fail(0, "该手机号已注册");
            }
            if (a == null && "2".equals(status)) {
                return fail(0, "该手机号未注册");
            }
            String code = digits(6);
            codes.put(phone, new String[]{code, status, String.valueOf(System.currentTimeMillis())});
            System.out.println("[sms] " + phone + " 验证码 " + code + " (status " + status + ")");
            return ok("发送成功", null);
        });
        open("Login/register", r -> {
            String phone = r.get("phone");
            JSONObject refused = checkNew(phone, r.get("password"), r.get("captcha"), r.get("code"), "1.1");
            if (refused != null) {
                return refused;
            }
            return ok("注册成功", obj("uid", addAccount(phone, r.get("password")).uid));
        });
        open("Login/login", r -> {
            Account a = byPhone(r.get("phone"));
            if (a == null) {
                return fail(0, "该手机号未注册");
            }
            if (!a.password.equals(r.get("password"))) {
                return fail(0, "密码错误");
            }
            return signIn(a, r.get("reg_id"));
        });
        open("Login/forgetPwd", r -> {
            Account a = byPhone(r.get("phone"));
            if (!captchaOk(r.get("captcha"))) {
                return fail(0, "图形验证码错误");
            }
            if (a == null) {
                return fail(0, "该手机号未注册");
            }
            if (!passwordOk(r.get("password"))) {
                return fail(0, "密码为6~16位数字或字母组成");
            }
            if (!codeOk(a.phone, r.get("code"), "2")) {
                return fail(0, "短信验证码错误");
            }
            a.password = r.get("password");
            a.token = null;
            return ok("密码已重置", null);
        });
        user("Login/rePass", (r, a) -> {
            if (!a.password.equals(r.get("old_password"))) {
                return fail(0, "原密码错误");
            }
            if (!passwordOk(r.get("new_password"))) {
                return fail(0, "密码为6~16位数字或字母组成");
            }
            a.password = r.get("new_password");
            a.token = null;
            return ok("修改成功", null);
        });
        open("Login/logout", r -> {
            Account a = accounts.get(r.get("uid"));
            if (a != null) {
                a.token = null;
            }
            return ok("已退出登录", null);
        });
        user("User/changePhone", (r, a) -> {
            String phone = r.get("new_pho");
            if (!a.phone.equals(r.get("old_pho"))) {
                return fail(0, "原手机号不正确");
            }
            if (!a.password.equals(r.get("password"))) {
                return fail(0, "登录密码错误");
            }
            JSONObject refused = checkNew(phone, a.password, r.get("captcha"), r.get("code"), "1.2");
            if (refused != null) {
                return refused;
            }
            a.phone = phone;
            a.token = null;
            return ok("修改成功", null);
        });
        user("User/saveToken", (r, a) -> {
            if (!a.phone.equals(r.get("phone"))) {
                return fail(0, "手机号与账号不符");
            }
            a.webToken = a.token;
            return ok(null);
        });
        user("User/userInfo", (r, a) -> ok(obj("user", a.info())));
        user("User/index", (r, a) -> {
            int coupons = 0;
            for (Coupon c : a.coupons) {
                coupons += c.usable() ? 1 : 0;
            }
            int vouchers = 0;
            for (Voucher v : a.vouchers) {
                vouchers += v.t == 0 ? 1 : 0;
            }
            return ok(obj("user", a.info(), "count1", String.valueOf(coupons), "count2", String.valueOf(vouchers),
                    "unread", unread(a)));
        });
        open("Bind/checkBind", r -> {
            Account a = accounts.get(openIds.get(r.get("type") + ":" + r.get("open_id")));
            if (r.get("open_id").isEmpty() || a == null) {
                return fail(2, "该账号未绑定手机号");
            }
            return signIn(a, r.get("reg_id"));
        });
        open("Bind/checkReg", r -> {
            String phone = r.get("phone");
            String key = r.get("type") + ":" + r.get("open_id");
            if (r.get("type").isEmpty() || r.get("open_id").isEmpty()) {
                return fail(0, "第三方账号信息缺失");
            }
            if (!codeOk(phone, r.get("code"), "3")) {
                return fail(0, "短信验证码错误");
            }
            Account a = byPhone(phone);
            if (a == null) {
                bindChecked.put(phone, key);
                return fail(2, "请设置登录密码");
            }
            openIds.put(key, a.uid);
            return signIn(a, r.get("reg_id"));
        });
        open("Bind/bindReg", r -> {
            String phone = r.get("phone");
            String key = r.get("type") + ":" + r.get("open_id");
            if (!key.equals(bindChecked.get(phone)) || byPhone(phone) != null) {
                return fail(0, "请先验证手机号");
            }
            if (!passwordOk(r.get("password"))) {
                return fail(0, "密码为6~16位数字或字母组成");
            }
            bindChecked.remove(phone);
            Account a = addAccount(phone, r.get("password"));
            openIds.put(key, a.uid);
            return signIn(a, r.get("reg_id"));
        });
        open("OBD/userBindtype", r -> {
            String[] parts = r.path.split("/");
            Account a = accounts.get(parts[parts.length - 1]);
            boolean bound = a != null && a.token != null && servers.carBox.box(a.uid) != null;
            return ok(obj("bindtype", bound ? 1 : 0));
        });
        user("Pay/setCostPass", (r, a) -> {
            String password = r.get("new_password");
            if (!password.matches("\\d{6}")) {
                return fail(0, "支付密码为6位数字");
            }
            if ("1".equals(r.get("type")) && a.payPassword != null) {
                return fail(0, "已设置支付密码,请修改支付密码");
            }
            if (!"1".equals(r.get("type")) && a.payPassword != null && !a.payPassword.equals(r.get("old_password"))) {
                return fail(0, "原支付密码错误");
            }
            a.payPassword = password;
            return ok("设置成功", null);
        });
        open("pay/checkPass", r -> {
            Account a = byToken(r.get("token"));
            if (a == null) {
                return signOut();
            }
            JSONObject refused = payPasswordRefused(a, r.get("password"));
            return refused != null ? refused : ok(null);
        });
    }

    private JSONObject signIn(Account a, String regId) {
        a.token = hex(32);
        a.regId = regId;
        return ok("登录成功", obj("token", a.token, "vip", String.valueOf(a.vip()), "user", a.info()));
    }

    /** Checks for a phone about to be registered (or moved to): format, captcha, free, SMS code, password. */
    private JSONObject checkNew(String phone, String password, String captchaText, String code, String status) {
        if (!phone.matches("1\\d{10}")) {
            return fail(0, "请输入正确的手机号码");
        }
        if (!captchaOk(captchaText)) {
            return fail(0, "图形验证码错误");
        }
        if (byPhone(phone) != null) {
            return fail(0, "该手机号已注册");
        }
        if (!passwordOk(password)) {
            return fail(0, "密码为6~16位数字或字母组成");
        }
        if (!codeOk(phone, code, status)) {
            return fail(0, "短信验证码错误");
        }
        return null;
    }

    private boolean captchaOk(String text) {
        return !captcha.isEmpty() && captcha.equalsIgnoreCase(text.trim());
    }

    private static boolean passwordOk(String password) {
        return password.length() >= 6 && password.length() <= 16;
    }

    /** The code last sent to phone for this purpose, within 10 minutes; used up once accepted. */
    private boolean codeOk(String phone, String code, String status) {
        String[] sms = codes.get(phone);
        boolean ok = sms != null && sms[0].equals(code.trim()) && sms[1].equals(status)
                && System.currentTimeMillis() - Long.parseLong(sms[2]) < 10 * MINUTE;
        if (ok) {
            codes.remove(phone);
        }
        return ok;
    }

    private static JSONObject payPasswordRefused(Account a, String password) {
        if (a.payPassword == null) {
            return fail(0, "请先设置支付密码");
        }
        return a.payPassword.equals(password) ? null : fail(0, "支付密码错误");
    }

    // ==================================== cars ====================================

    private void carRoutes() {
        user("Car/add", (r, a) -> {
            String no = r.get("car_num").trim().toUpperCase();
            if (!no.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) {
                return fail(0, "请输入正确的车牌号");
            }
            if (a.car(no) != null) {
                return fail(0, "该车辆已添加");
            }
            for (Account other : accounts.values()) {
                if (other.car(no) != null) {
                    return fail(0, "该车辆已被其他账号绑定");
                }
            }
            Car car = new Car(no);
            if (!model(r.get("bsyID"), car)) {
                return fail(0, "车型不存在");
            }
            car.VIN = a.vinLookups.containsKey(no) ? a.vinLookups.get(no) : "";
            a.cars.add(car);
            return ok("添加成功", car.json());
        });
        user("Car/carUnBind", (r, a) -> {
            Car car = a.car(r.get("car_num"));
            if (car == null) {
                return fail(0, "车辆不存在");
            }
            a.cars.remove(car);
            CarBox.Box box = servers.carBox.box(a.uid);
            if (box != null && box.carcard.equalsIgnoreCase(car.no)) {
                servers.carBox.unbind(a.uid);
            }
            return ok("解绑成功", null);
        });
        user("Car/getCarInfo", (r, a) -> {
            String no = r.get("car_num").trim().toUpperCase();
            String vin = r.get("vin").trim().toUpperCase();
            if (!vin.matches("[A-HJ-NPR-Z0-9]{17}")) {
                return fail(0, "请输入正确的17位车架号");
            }
            Car found = new Car(no);
            boolean known = false;
            for (Account other : accounts.values()) {
                Car car = other.car(no);
                if (car != null && vin.equalsIgnoreCase(car.VIN)) {
                    found = car;
                    known = true;
                }
            }
            List<JSONObject> vehicle = find(o -> o.containsKey("vin") && no.equalsIgnoreCase(o.getString("no")) && vin.equalsIgnoreCase(o.getString("vin")));
            if (!known && (vehicle == null || !model(last(vehicle).getString("bsyID"), found))) {
                return fail(0, "未查询到该车辆信息,请手动选择车型");
            }
            a.vinLookups.put(no, vin);
            return ok(obj("info", obj("B", found.B, "S", found.S, "N", found.N, "Y", found.Y,
                    "bsyID", String.valueOf(found.bsyID), "VIN", vin)));
        });
        user("Car/getScore", (r, a) -> {
            Car car = a.car(r.get("car_num"));
            return car == null ? fail(0, "车辆不存在") : ok(obj("car_num", car.no, "car_score", score(a, car)));
        });
        user("Car/carState", (r, a) -> {
            Car car = a.car(r.get("car_num"));
            if (car == null) {
                return fail(0, "车辆不存在");
            }
            JSONArray items = new JSONArray();
            for (String[] check : CHECKS) {
                items.add(obj("name", check[0], "type", Integer.parseInt(check[1]), "time", checkTime(a, car, check[0]),
                        "v", condition(a, car, check[0])));
            }
            return ok(obj("car_num", car.no, "score", score(a, car), "lists", items));
        });
        user("Car/getAllState", (r, a) -> {
            JSONArray cars;
            try {
                cars = JSON.parseArray(r.get("cars"));
            } catch (RuntimeException e) {
                return fail(0, "车辆参数错误");
            }
            JSONArray list = new JSONArray();
            for (int i = 0; cars != null && i < cars.size(); i++) {
                Car car = a.car(cars.getString(i));
                if (car == null) {
                    continue;
                }
                JSONArray state = new JSONArray();
                for (String[] check : CHECKS) {
                    state.add(obj("name", check[0], "v", condition(a, car, check[0])));
                }
                list.add(obj("car_num", car.no, "score", score(a, car), "state", state));
            }
            return lists(list);
        });
    }

    /** Condition of one item; 保险日期 follows the car's paid insurance: ok, ends within 30 days, ended. */
    private int condition(Account a, Car car, String item) {
        if (!"保险日期".equals(item)) {
            return car.state.get(item);
        }
        long end = insuredUntil(a, car);
        long now = System.currentTimeMillis();
        return end == 0 ? -1 : end < now ? 2 : end - now < 30 * DAY ? 1 : 0;
    }

    private String checkTime(Account a, Car car, String item) {
        long end = "保险日期".equals(item) ? insuredUntil(a, car) : 0;
        return end == 0 ? "" : day(end);
    }

    private long insuredUntil(Account a, Car car) {
        long end = 0;
        for (InsOrder o : a.insurances) {
            if (o.status >= 20 && car.no.equalsIgnoreCase(o.car.getString("licenseNo"))) {
                for (int i = 0; i < o.quotes.size(); i++) {
                    JSONObject main = o.quotes.getJSONObject(i).getJSONObject("main");
                    long start = main == null ? 0 : parseTime(main.getString("startDate"));
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(start > 0 ? start : o.time);
                    c.add(Calendar.YEAR, 1);
                    end = Math.max(end, c.getTimeInMillis());
                }
            }
        }
        return end;
    }

    /** 100, less 10 for each fair and 20 for each poor item. */
    private int score(Account a, Car car) {
        int score = 100;
        for (String[] check : CHECKS) {
            int v = condition(a, car, check[0]);
            score -= v == 1 ? 10 : v >= 2 ? 20 : 0;
        }
        return Math.max(score, 0);
    }

    // ==================================== orders ====================================

    private void orderRoutes() {
        user("Order/index", (r, a) -> {
            String status = r.get("status");
            int before = r.get("p").matches("\\d+") ? Integer.parseInt(r.get("p")) : Integer.MAX_VALUE;
            List<Order> list = new ArrayList<>(a.orders);
            Collections.reverse(list);
            JSONArray page = new JSONArray();
            for (Order o : list) {
                boolean wanted = "1".equals(status) ? !o.closed() : !"2".equals(status) || o.closed();
                if (wanted && o.oID < before && page.size() < 5) {
                    page.add(obj("oID", String.valueOf(o.oID), "sn", o.sn, "type", String.valueOf(o.type), "service", o.service(),
                            "status", String.valueOf(o.status), "status_name", o.statusName(), "car_num", o.carNum,
                            "carno", o.carNum, "create_time", minute(o.created), "date_time", o.dateTime,
                            "date_type", String.valueOf(o.dateType), "shop_name", o.shopName, "address", o.address,
                            "tStart", o.created));
                }
            }
            return lists(page);
        });
        user("Order/detail", (r, a) -> {
            Order o = a.order(r.get("oID"));
            if (o == null) {
                return fail(0, "订单不存在");
            }
            JSONObject store = obj("name", o.shopName, "addr", o.address, "lat", o.lat, "lon", o.lng, "phone", o.storePhone);
            return ok(obj("info", obj("oID", String.valueOf(o.oID), "sn", o.sn, "kind", o.kind, "type", o.type,
                    "car_num", o.carNum, "carno", o.carNum, "car_name", o.carName, "status", String.valueOf(o.status), "status_name", o.statusName(),
                    "date_type", o.dateType, "date_time", o.dateTime, "phone", o.phone, "address", o.address, "store", store,
                    "goods", o.goods, "service_price", money(o.servicePrice), "order_price", money(o.orderPrice),
                    "service_code", o.serviceCode, "package_code", o.packageCode, "time", o.time, "tPaid", o.tPaid / 1000,
                    "money", o.money, "create_time", minute(o.created))));
        });
        user("Order/maintainList", (r, a) -> {
            JSONArray list = new JSONArray();
            for (int i = a.orders.size() - 1; i >= 0; i--) {
                Order o = a.orders.get(i);
                if (o.type == 1) {
                    list.add(obj("oID", String.valueOf(o.oID), "car_num", o.carNum, "shop_name", o.shopName.isEmpty() ? o.address : o.shopName,
                            "date_time", o.dateTime, "order_price", money(o.orderPrice), "status_name", o.statusName()));
                }
            }
            return lists(list);
        });
        user("Index/comment", (r, a) -> {
            Order o = a.order(r.get("oID"));
            double star = parse(r.get("star"));
            if (o == null) {
                return fail(0, "订单不存在");
            }
            if (!o.finished() || o.rated) {
                return fail(0, "该订单不可评价");
            }
            if (star < 1 || star > 5) {
                return fail(0, "请选择评论星级");
            }
            o.rated = true;
            o.star = star;
            o.comment = r.get("content");
            o.opt = (int) parse(r.get("opt"));
            if (o.type != 2) {
                o.status = 100;
            }
            return ok("评价成功", null);
        });
        // car wash
        user("Wash/check", (r, a) -> {
            JSONArray list = new JSONArray();
            for (Coupon c : a.coupons) {
                if (c.usable() && c.name.contains("洗")) {
                    list.add(obj("id", c.id, "clsID", c.clsID, "name", c.name, "code", c.code, "t1", c.t1));
                }
            }
            return list.isEmpty() ? fail(0, "您没有定时洗车券") : lists(list);
        });
        user("Wash/washConfirm", (r, a) -> {
            Car car = a.car(r.get("car_num"));
            int kind = "0".equals(r.get("kind")) ? 0 : 1;
            if (car == null) {
                return fail(0, "车辆不存在");
            }
            if (r.get("sid").isEmpty()) {
                return fail(0, "请选择门店");
            }
            for (Order o : a.orders) {
                if (o.type == 2 && o.status == 10 && o.carNum.equals(car.no)) {
                    return fail(0, "该车辆已有洗车预约");
                }
            }
            Order o = new Order(nextId++, 2);
            o.kind = String.valueOf(kind);
            if ("1".equals(r.get("type"))) {
                o.time = parseTime(r.get("date_time"));
                if (o.time == 0) {
                    return fail(0, "请选择预约时间");
                }
                Coupon voucher = washVoucher(a, r.get("washCouLists"), WASH_NAMES[kind]);
                if (voucher == null) {
                    return fail(0, "没有可用的" + WASH_NAMES[kind] + "定时洗车券");
                }
                voucher.used = System.currentTimeMillis();
                o.couponID = String.valueOf(voucher.id);
                o.tPaid = voucher.used;
                o.dateTime = r.get("date_time");
            } else {
                o.money = WASH_PRICES[kind] * 100L;
            }
            o.status = 10;
            o.carNum = car.no;
            o.phone = a.phone;
            o.sn = "XC" + stamp() + o.oID;
            atStore(o, r.get("sid"), r.get("name"));
            a.orders.add(o);
            return ok("预约成功", obj("oID", String.valueOf(o.oID)));
        });
        user("Wash/getWashCars", (r, a) -> {
            JSONArray list = new JSONArray();
            for (Order o : a.orders) {
                if (o.type == 2 && o.status == 10) {
                    list.add(obj("carno", o.carNum, "tBook", o.time > 0 ? String.valueOf(o.time) : "", "oID", String.valueOf(o.oID)));
                }
            }
            return lists(list);
        });
        user("Wash/getLines", (r, a) -> {
            Order mine = null;
            for (Order o : a.orders) {
                if (o.type == 2 && o.status == 10 && o.carNum.equalsIgnoreCase(r.get("car_num").trim())) {
                    mine = o;
                }
            }
            if (mine == null) {
                return fail(0, "该车辆没有洗车预约");
            }
            List<Order> queue = new ArrayList<>();
            List<Order> booked = new ArrayList<>();
            for (Account other : accounts.values()) {
                for (Order o : other.orders) {
                    if (o.type == 2 && o.status == 10 && o.sid.equals(mine.sid)) {
                        (o.time > 0 ? booked : queue).add(o);
                    }
                }
            }
            queue.sort((x, y) -> Long.compare(x.created, y.created));
            booked.sort((x, y) -> Long.compare(x.time, y.time));
            JSONArray ahead = new JSONArray();
            for (Order o : queue) {
                if (o.created < mine.created || o.created == mine.created && o.oID < mine.oID) {
                    ahead.add(o.carNum);
                }
            }
            JSONArray book = new JSONArray();
            for (Order o : booked) {
                book.add(obj("carno", o.carNum, "tBook", String.valueOf(o.time)));
            }
            JSONObject data = obj("lists", ahead, "order", ahead.size(), "book", book);
            if (!queue.isEmpty()) {
                data.put("top", obj("carno", queue.get(0).carNum, "tBook", queue.get(0).created));
            }
            return ok(data);
        });
        // maintenance
        user("Business/maintainConfirm", (r, a) -> {
            Car car = a.car(r.get("car_num"));
            boolean home = "1".equals(r.get("type"));
            if (car == null) {
                return fail(0, "车辆不存在");
            }
            for (Order o : a.orders) {
                if (o.type == 1 && !o.closed() && o.carNum.equals(car.no)) {
                    return fail(0, "该车辆有未完成的保养订单");
                }
            }
            if (r.get("date_time").trim().isEmpty()) {
                return fail(0, "请选择预约时间");
            }
            if (home ? r.get("address").isEmpty() : r.get("sid").isEmpty()) {
                return fail(0, home ? "请选择上门地址" : "请选择门店");
            }
            JSONArray product;
            try {
                product = JSON.parseArray(r.get("product"));
            } catch (RuntimeException e) {
                return fail(0, "保养项目有误");
            }
            if (product == null || product.isEmpty()) {
                return fail(0, "请选择保养项目");
            }
            double parts = 0;
            JSONArray goods = new JSONArray();
            for (int i = 0; i < product.size(); i++) {
                JSONObject p = product.getJSONObject(i);
                parts += p.getIntValue("P") / 100.0 * p.getIntValue("Q");
                goods.add(obj("name", p.getString("N"), "num", p.getString("Q"), "price", p.getString("P"),
                        "item", p.getString("I"), "unit", p.getString("U"), "mID", p.getString("mID")));
            }
            double service = parse(r.get("service_price"));
            double total = Math.round((service + parts) * 100) / 100.0;
            if (Math.abs(total - parse(r.get("order_price"))) > 0.005) {
                return fail(0, "订单金额有误");
            }
            Order o = new Order(nextId++, 1);
            o.kind = r.get("kind");
            o.carNum = car.no;
            o.carName = r.get("car_name");
            o.phone = r.get("co_phone").isEmpty() ? a.phone : r.get("co_phone");
            o.dateType = home ? 1 : 0;
            o.dateTime = r.get("date_time");
            o.servicePrice = service;
            o.orderPrice = total;
            o.goods = goods;
            o.sn = "BY" + stamp() + o.oID;
            o.serviceCode = digits(6);
            o.packageCode = digits(6);
            if (home) {
                o.address = r.get("address");
                o.lat = r.get("lat");
                o.lng = r.get("lng");
            } else {
                atStore(o, r.get("sid"), r.get("shop_name"));
            }
            a.orders.add(o);
            return ok("下单成功", obj("oID", String.valueOf(o.oID), "sn", o.sn));
        });
        user("Keep/checkPkg", (r, a) -> {
            Order o = bySn(a, r.get("sn"));
            if (o == null) {
                return fail(0, "订单不存在");
            }
            if (o.status != 50) {
                return fail(0, "当前订单状态不能验证包裹");
            }
            o.status = 60;
            return ok("验证成功", null);
        });
        user("Keep/cancelOrder", (r, a) -> {
            Order o = bySn(a, r.get("sn"));
            if (o == null) {
                return fail(0, "订单不存在");
            }
            if (o.status >= 50) {
                return fail(0, "当前订单状态不能取消");
            }
            // not yet assigned: cancelled at once; assigned: the technician has to confirm
            o.status = o.status == 0 ? 110 : 80;
            return ok("订单已申请取消", null);
        });
        // inspection and valuation bookings
        user("Check/book", (r, a) -> {
            if (!jdOk(r.get("jd"), a.uid)) {
                return fail(0, "请求校验失败");
            }
            Car car = a.car(r.get("car_num"));
            if (car == null) {
                return fail(0, "车辆不存在");
            }
            if (r.get("sid").isEmpty()) {
                return fail(0, "请选择检测门店");
            }
            if (parseTime(r.get("date_time")) == 0) {
                return fail(0, "请选择预约时间");
            }
            Order o = booking(a, 3, car.no, r.get("phone"), r.get("date_time"), 0);
            o.carName = car.B + car.S + car.Y + car.N;
            atStore(o, r.get("sid"), r.get("sname"));
            return ok("预约成功", obj("cbid", String.valueOf(o.oID)));
        });
        user("Check/orderList", (r, a) -> bookings(a, 3, "cbid"));
        user("Check/orderCancel", (r, a) -> cancelBooking(a, 3, r.get("cbID"), r.get("jd")));
        user("Eval/book", (r, a) -> {
            if (!jdOk(r.get("jd"), a.uid)) {
                return fail(0, "请求校验失败");
            }
            String no = r.get("car_num").trim().toUpperCase();
            boolean home = "1".equals(r.get("date_type"));
            if (!r.get("co_phone").matches("1\\d{10}")) {
                return fail(0, "请输入正确的手机号码");
            }
            if (!no.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) {
                return fail(0, "请输入正确的车牌号");
            }
            if (parseTime(r.get("date_time")) == 0) {
                return fail(0, "请选择预约时间");
            }
            if (home ? r.get("address").isEmpty() : r.get("sid").isEmpty()) {
                return fail(0, home ? "请输入上门地址" : "请选择门店");
            }
            Order o = booking(a, 4, no, r.get("co_phone"), r.get("date_time"), home ? 1 : 0);
            o.carName = r.get("car_name");
            if (home) {
                o.address = r.get("address");
                o.lat = r.get("lat");
                o.lng = r.get("lng");
            } else {
                atStore(o, r.get("sid"), r.get("shop_name"));
            }
            return ok("预约成功", obj("ebid", String.valueOf(o.oID)));
        });
        user("Eval/orderList", (r, a) -> bookings(a, 4, "ebid"));
        user("Eval/orderCancel", (r, a) -> cancelBooking(a, 4, r.get("ebID"), r.get("jd")));
    }

    private Order booking(Account a, int type, String carNum, String phone, String dateTime, int dateType) {
        Order o = new Order(nextId++, type);
        o.carNum = carNum;
        o.phone = phone.isEmpty() ? a.phone : phone;
        o.dateTime = dateTime;
        o.time = parseTime(dateTime);
        o.dateType = dateType;
        o.sn = (type == 3 ? "JC" : "PG") + stamp() + o.oID;
        a.orders.add(o);
        return o;
    }

    private static JSONObject bookings(Account a, int type, String idKey) {
        JSONArray list = new JSONArray();
        for (Order o : a.orders) {
            if (o.type == type && o.status != 110) {
                list.add(obj(idKey, String.valueOf(o.oID), "carno", o.carNum, "sname", o.shopName.isEmpty() ? "上门服务" : o.shopName,
                        "address", o.address, "t", o.time, "status", o.status, "status_name", o.statusName()));
            }
        }
        return lists(list);
    }

    private JSONObject cancelBooking(Account a, int type, String id, String jd) {
        if (!jdOk(jd, a.uid)) {
            return fail(0, "请求校验失败");
        }
        Order o = a.order(id);
        if (o == null || o.type != type) {
            return fail(0, "预约不存在");
        }
        if (o.status >= 70) {
            return fail(0, "该预约不能取消");
        }
        o.status = 110;
        return ok("取消成功", null);
    }

    private static Order bySn(Account a, String sn) {
        for (Order o : a.orders) {
            if (o.type == 1 && (o.sn.equals(sn) || String.valueOf(o.oID).equals(sn))) {
                return o;
            }
        }
        return null;
    }

    /** The user's usable voucher for this wash, preferring the ones the screen passed on. */
    private static Coupon washVoucher(Account a, String lists, String washName) {
        Set<String> offered = new HashSet<>();
        try {
            JSONArray array = JSON.parseArray(lists);
            for (int i = 0; array != null && i < array.size(); i++) {
                Object item = array.get(i);
                offered.add(item instanceof JSONObject ? ((JSONObject) item).getString("id") : String.valueOf(item));
            }
        } catch (RuntimeException ignored) {
            // no list passed on: any voucher of the user will do
        }
        Coupon any = null;
        for (Coupon c : a.coupons) {
            if (c.usable() && c.name.contains(washName)) {
                if (offered.contains(String.valueOf(c.id))) {
                    return c;
                }
                any = any == null ? c : any;
            }
        }
        return any;
    }

    /** Fills the store of an order from the catalogue's store with this sID. */
    private void atStore(Order o, String sid, String name) {
        o.sid = sid;
        o.shopName = name;
        List<JSONObject> found = find(s -> s.containsKey("sID") && sid.equals(s.getString("sID")));
        if (found != null) {
            JSONObject store = last(found);
            o.shopName = name.isEmpty() ? store.getString("name") : name;
            o.address = store.getString("addr");
            o.lat = store.getString("lat");
            o.lng = store.getString("lng");
            o.storePhone = store.getString("phone");
        }
    }

    // ==================================== payments ====================================

    private void payRoutes() {
        user("Business/payIndex", (r, a) -> payIndex(a, r.get("type"), r.get("oID").isEmpty() ? r.get("sn") : r.get("oID"), r.get("goods_id")));
        user("Pay/index", (r, a) -> payIndex(a, "3", "", r.get("goods_id")));
        user("Goods/check", (r, a) -> {
            JSONObject goods = goods(a, r.get("id"));
            if (goods == null) {
                return fail(0, "商品不存在");
            }
            String position = goods.getString("position");
            if (("1".equals(position) || "7".equals(position)) && a.vip() == 0) {
                return fail(0, "该商品仅限VIP会员购买");
            }
            return inStock(goods) ? ok(null) : fail(0, "商品库存不足");
        });
        user("Pay/pay", (r, a) -> {
            String type = r.get("type");
            double due;
            int item;
            Order order = null;
            JSONObject goods = null;
            if ("1".equals(type)) {
                goods = goods(a, r.get("goods_id"));
                if (goods == null) {
                    return fail(0, "商品不存在");
                }
                due = parse(goods.getString("price"));
                item = (int) parse(goods.getString("id"));
                if (!inStock(goods)) {
                    return fail(0, "商品库存不足");
                }
                if ("3".equals(goods.getString("position")) && parse(r.get("balance")) > 0) {
                    return fail(0, "精币商品仅支持精币兑换");
                }
            } else if ("2".equals(type)) {
                order = a.order(r.get("oID"));
                JSONObject refused = payable(order);
                if (refused != null) {
                    return refused;
                }
                due = order.due();
                item = order.type == 1 ? MAINTAIN_GOODS : WASH_GOODS;
            } else if ("3".equals(type)) {
                due = parse(r.get("value"));
                item = 0;
                if (due <= 0) {
                    return fail(0, "请输入支付金额");
                }
            } else {
                return fail(0, "支付类型错误");
            }
            Coupon coupon = null;
            if (!r.get("couponID").isEmpty()) {
                coupon = coupon(a, r.get("couponID"));
                if (coupon == null || !coupon.usable() || !coupon.goods.contains(item)) {
                    return fail(0, "优惠券不可用");
                }
                due = Math.max(0, due - coupon.value);
            }
            JSONObject refused = charge(a, due, parse(r.get("pts")), parse(r.get("balance")), r.get("pay_password"));
            if (refused != null) {
                return refused;
            }
            long now = System.currentTimeMillis();
            if (coupon != null) {
                coupon.used = now;
            }
            if (goods != null) {
                String name = goods.getString("name");
                Coupon bought = addCoupon(a, couponClass(name, item), name, 3, (int) Math.round(parse(goods.getString("price"))), 365, item);
                bought.goods.addAll(serviceGoods(name));
                return ok("支付成功", obj("coupon", bought.code));
            }
            if (order != null) {
                order.tPaid = now;
                if (order.type == 1) {
                    order.status = 90;
                }
                order.couponID = coupon == null ? order.couponID : String.valueOf(coupon.id);
                return ok("支付成功", obj("oID", String.valueOf(order.oID)));
            }
            Voucher voucher = new Voucher();
            voucher.value = Math.round(due * 100);
            voucher.code = digits(8);
            a.vouchers.add(0, voucher);
            return ok("支付成功", obj("code", voucher.code));
        });
        user("User/buyVip", (r, a) -> {
            double balance = parse(r.get("balance"));
            JSONObject refused = charge(a, VIP_PRICE, 0, balance, r.get("pay_password"));
            if (refused != null) {
                return refused;
            }
            long now = System.currentTimeMillis();
            if (a.vipEnd < now) {
                a.vipStart = now;
            }
            a.vipEnd = Math.max(a.vipEnd, now) + 365 * DAY;
            a.channel = r.get("ch_id");
            a.referrer = r.get("re_id");
            return ok("支付成功", obj("vip", 1, "vip_endtime", day(a.vipEnd)));
        });
        user("User/coupon", (r, a) -> {
            JSONArray list = new JSONArray();
            long now = System.currentTimeMillis();
            for (Coupon c : a.coupons) {
                boolean wanted = "2".equals(r.get("type")) ? c.used > 0 : "3".equals(r.get("type")) ? c.used == 0 && c.t1 <= now : c.usable();
                if (wanted) {
                    list.add(obj("id", c.id, "clsID", c.clsID, "name", c.name, "code", c.code, "kind", c.kind, "value", c.value, "t1", c.t1));
                }
            }
            return lists(list);
        });
        user("User/coupon2", (r, a) -> {
            JSONArray list = new JSONArray();
            for (Voucher v : a.vouchers) {
                list.add(obj("value", v.value, "t1", v.t1, "t", v.t, "code", v.code));
            }
            return lists(list);
        });
        user("Pay/coupon", (r, a) -> {
            Set<Integer> ids = new HashSet<>();
            try {
                JSONArray goods = JSON.parseArray(r.get("goods"));
                for (int i = 0; goods != null && i < goods.size(); i++) {
                    ids.add(goods.getJSONObject(i).getIntValue("id"));
                }
            } catch (RuntimeException e) {
                return fail(0, "商品参数错误");
            }
            JSONArray list = new JSONArray();
            for (Coupon c : a.coupons) {
                if (c.used == 0 && !Collections.disjoint(c.goods, ids)) {
                    list.add(obj("id", String.valueOf(c.id), "name", c.name, "value", String.valueOf(c.value), "kind", c.kind,
                            "t1", c.t1, "expired", c.usable() ? 0 : 1, "goods", c.goods));
                }
            }
            list.sort((x, y) -> ((JSONObject) x).getIntValue("expired") - ((JSONObject) y).getIntValue("expired"));
            return ok(obj("coupon", list));
        });
        user("pay/useRed", (r, a) -> {
            for (Coupon c : a.coupons) {
                if (c.kind == 1 && c.usable() && (String.valueOf(c.clsID).equals(r.get("couponID")) || String.valueOf(c.id).equals(r.get("couponID")))) {
                    c.used = System.currentTimeMillis();
                    a.points += c.value;
                    return ok("兑换成功", obj("points", a.points));
                }
            }
            return fail(0, "没有可兑换的红包券");
        });
        open("User/recharge", r -> {
            Account a = byToken(r.get("token"));
            if (a == null) {
                return signOut();
            }
            Trade trade = trades.get(r.get("pay_trade_id"));
            if (trade == null || !trade.uid.equals(a.uid)) {
                return fail(0, "交易不存在");
            }
            if (!trade.paid) {
                return fail(0, "支付未完成");
            }
            trades.remove(trade.id);
            credit(a, Math.round(parse(r.get("value")) * 100));
            return ok("充值成功", obj("balance", a.balance));
        });
        user("User/rechargeList", (r, a) -> {
            long before = r.get("p").matches("\\d+") ? Long.parseLong(r.get("p")) : Long.MAX_VALUE;
            JSONArray page = new JSONArray();
            for (int i = a.records.size() - 1; i >= 0 && page.size() < 30; i--) {
                long[] record = a.records.get(i);
                if (record[0] < before) {
                    page.add(obj("t", record[0], "value", record[1]));
                }
            }
            return lists(page);
        });
        user("Pay/getPayTradeId", (r, a) -> {
            Trade trade = trade(a, "tgt " + r.get("tgt") + " oID " + r.get("oID") + " goods " + r.get("goods_id"), attachPay(r.get("attach")));
            return ok(obj("tradeID", trade.id, "cookie", hex(16)));
        });
        user("Pay/weiXinPay", (r, a) -> {
            Trade trade = trade(a, "wechat tgt " + r.get("tgt") + " oID " + r.get("oID") + " goods " + r.get("goods_id"), r.get("total_price"));
            JSONObject answer = ok(obj("tradeID", trade.id));
            answer.put("result", obj("prepay_id", "wx" + trade.id, "nonce_str", hex(16)));
            return answer;
        });
        user("Pay/getTfPayUrl", (r, a) -> {
            Trade trade = trades.get(r.get("out_trade_no"));
            if (trade == null || !trade.uid.equals(a.uid)) {
                return fail(0, "交易不存在");
            }
            return ok(obj("url", servers.backendUrl() + "Pay/page/" + trade.id));
        });
        user("Pay/tz", (r, a) -> {
            JSONArray unpaid = new JSONArray();
            for (Trade t : trades.values()) {
                if (t.uid.equals(a.uid) && !t.paid) {
                    unpaid.add(obj("tradeID", t.id, "amount", t.amount, "url", servers.backendUrl() + "Pay/page/" + t.id));
                }
            }
            return lists(unpaid);
        });
        open("Pay/page", r -> {
            String[] parts = r.path.split("/");
            Trade trade = trades.get(parts[parts.length - 1]);
            String body = trade == null ? "<p>交易不存在</p>"
                    : "<p>交易号: " + trade.id + "</p><p>金额: ￥" + trade.amount + "</p><p>状态: " + (trade.paid ? "已支付" : "未支付") + "</p>"
                    + "<p>第三方支付未接入,本笔交易不会完成。</p>";
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>支付</title></head><body><h3>支付</h3>" + body + "</body></html>";
        });
    }

    /** The amounts a pay screen works with; for orders the goods line is in fen. */
    private JSONObject payIndex(Account a, String type, String oID, String goodsId) {
        JSONObject data = obj("pts", a.points, "balance", a.balance, "cookie", hex(16), "position", "1",
                "name", "", "pic", "", "order_price", "0", "lists", new JSONArray());
        if ("1".equals(type) || "2".equals(type)) {
            Order o = "1".equals(type) ? bySn(a, oID) : a.order(oID);
            JSONObject refused = payable(o);
            if (refused != null) {
                return refused;
            }
            data.put("order_price", money(o.due()));
            data.put("name", o.service() + (o.type == 2 ? "(" + WASH_NAMES["0".equals(o.kind) ? 0 : 1] + ")" : ""));
            data.put("oID", String.valueOf(o.oID));
            data.getJSONArray("lists").add(obj("id", o.type == 1 ? MAINTAIN_GOODS : WASH_GOODS, "price", Math.round(o.due() * 100), "num", 1));
        } else if ("3".equals(type)) {
            JSONObject goods = goods(a, goodsId);
            if (goods == null) {
                return fail(0, "商品不存在");
            }
            data.put("order_price", goods.getString("price"));
            data.put("name", goods.getString("name"));
            data.put("pic", goods.getString("cover"));
            data.put("position", goods.getString("position"));
            data.getJSONArray("lists").add(obj("id", (int) parse(goods.getString("id")), "price", parse(goods.getString("price")), "num", 1));
        } else if ("5".equals(type)) {
            data.put("order_price", String.valueOf(VIP_PRICE));
            data.put("name", "VIP会员");
        } else if (!"4".equals(type)) {
            return fail(0, "支付类型错误");
        }
        return ok(data);
    }

    private static JSONObject payable(Order o) {
        if (o == null || o.type > 2) {
            return fail(0, "订单不存在");
        }
        if (o.status == 110 || o.status == 80 || o.status == 83 || o.status == 86) {
            return fail(0, "订单已取消");
        }
        if (o.tPaid > 0) {
            return fail(0, "订单已支付");
        }
        return o.type == 1 && o.status != 70 ? fail(0, "订单尚未到付款环节") : null;
    }

    /** Pays due (yuan) from points (1 point = 1 yuan) and balance; null when done, else the refusal. */
    private static JSONObject charge(Account a, double due, double pts, double balance, String payPassword) {
        if (pts < 0 || balance < 0 || pts != Math.floor(pts)) {
            return fail(0, "支付金额有误");
        }
        double paid = pts + balance;
        if (paid < due - 0.005) {
            return fail(0, "支付金额不足");
        }
        if (paid > due + 0.005) {
            return fail(0, "支付金额超出应付金额");
        }
        long fen = Math.round(balance * 100);
        if (fen > 0) {
            JSONObject refused = payPasswordRefused(a, payPassword);
            if (refused != null) {
                return refused;
            }
        }
        if (pts > a.points) {
            return fail(0, "精币不足");
        }
        if (fen > a.balance) {
            return fail(0, "余额不足");
        }
        a.points -= (int) pts;
        a.balance -= fen;
        return null;
    }

    private Trade trade(Account a, String what, String amount) {
        Trade trade = new Trade(stamp() + digits(6), a.uid, what, amount);
        trades.put(trade.id, trade);
        return trade;
    }

    private static String attachPay(String attach) {
        try {
            JSONObject o = JSON.parseObject(attach);
            return o == null || o.getString("pay") == null ? "" : o.getString("pay");
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static Coupon coupon(Account a, String id) {
        for (Coupon c : a.coupons) {
            if (String.valueOf(c.id).equals(id)) {
                return c;
            }
        }
        return null;
    }

    private static List<Integer> serviceGoods(String name) {
        List<Integer> goods = new ArrayList<>();
        if (name.contains("洗")) {
            goods.add(WASH_GOODS);
        }
        if (name.contains("保养")) {
            goods.add(MAINTAIN_GOODS);
        }
        return goods;
    }

    // ==================================== insurance ====================================

    private void insuranceRoutes() {
        user("Ins/submitIns", (r, a) -> {
            JSONObject car;
            JSONArray insured;
            JSONArray quotes;
            try {
                car = JSON.parseObject(r.get("carInfo"));
                insured = JSON.parseArray(r.get("insuredList"));
                quotes = JSON.parseArray(r.get("lists"));
            } catch (RuntimeException e) {
                return fail(0, "投保信息有误");
            }
            if (car == null || quotes == null || quotes.isEmpty()) {
                return fail(0, "请先获取报价");
            }
            InsOrder o = new InsOrder(nextId++);
            o.compCode = r.get("compCode");
            o.computeID = r.get("computeID");
            o.riskCode = r.get("riskCode");
            o.lastPolicyNo = r.get("lastPolicyNo");
            o.car = car;
            o.insured = insured == null ? new JSONArray() : insured;
            o.quotes = quotes;
            o.orderNo = "INS" + stamp() + o.orderId;
            for (int i = 0; i < quotes.size(); i++) {
                JSONObject quote = quotes.getJSONObject(i);
                JSONObject main = quote.getJSONObject("main") == null ? new JSONObject() : quote.getJSONObject("main");
                JSONArray kinds = quote.getJSONArray("itemKindList");
                boolean compulsory = kinds != null && !kinds.isEmpty() && "BZ".equals(kinds.getJSONObject(0).getString("kindCode"));
                if (compulsory) {
                    o.price1 += parse(main.getString("sumPremium"));
                    o.tax += parse(main.getString("sumPaytax"));
                    o.relationNo = "JQ" + stamp() + o.orderId;
                } else {
                    o.price2 += parse(main.getString("sumPremium"));
                    o.proposalNo = "SY" + stamp() + o.orderId;
                }
            }
            a.insurances.add(o);
            String refusal = underwrite(o);
            if (refusal != null) {
                o.status = 9;
                return fail(0, "核保未通过:" + refusal);
            }
            o.status = 10;
            return ok("核保通过", obj("lists", obj("insOrderId", String.valueOf(o.orderId), "proposalNo", o.proposalNo,
                    "relationNo", o.relationNo, "orderNo", o.orderNo, "totalPrice", o.total())));
        });
        user("Ins/order", (r, a) -> {
            JSONArray list = new JSONArray();
            for (int i = a.insurances.size() - 1; i >= 0; i--) {
                InsOrder o = a.insurances.get(i);
                list.add(obj("orderId", o.orderId, "insOrderId", o.orderId, "corp", corp(o.compCode), "carno", o.car.getString("licenseNo"),
                        "coname", insuredName(o, 10), "totalPrice", o.total(), "time", o.time, "status", o.status,
                        "computeID", o.computeID.matches("\\d{1,9}") ? Integer.parseInt(o.computeID) : 0,
                        "price1", (int) Math.round(o.price1), "price2", o.price2, "expressNo", o.expressNo,
                        "expname", o.expName, "expphone", o.expPhone, "expaddr", o.expAddr));
            }
            return lists(list);
        });
        user("Ins/detail", (r, a) -> {
            InsOrder o = a.insurance(r.get("orderId"));
            if (o == null) {
                return fail(0, "订单不存在");
            }
            JSONObject carInfo = obj("licenseNo", o.car.getString("licenseNo"), "frameNo", o.car.getString("frameNo"),
                    "engineNo", o.car.getString("engineNo"), "brandName", o.car.getString("brandName"),
                    "enrollDate", o.car.getString("enrollDate"), "carOwnerName", o.car.getString("carOwnerName"),
                    "credentialCode", o.car.getString("credentialCode"), "credentialNo", o.car.getString("credentialNo"));
            JSONArray props = new JSONArray();
            for (int i = 0; i < o.quotes.size(); i++) {
                JSONObject quote = o.quotes.getJSONObject(i);
                JSONObject main = quote.getJSONObject("main") == null ? new JSONObject() : quote.getJSONObject("main");
                JSONArray kinds = quote.getJSONArray("itemKindList");
                props.add(obj("main", obj("riskCode", main.containsKey("riskCode") ? main.getString("riskCode") : o.riskCode,
                        "startDate", main.getString("startDate"), "sumPremium", main.getString("sumPremium"),
                        "sumPaytax", main.getString("sumPaytax")), "carInfo", carInfo,
                        "itemKindList", kinds == null ? new JSONArray() : kinds, "insuredList", o.insured));
            }
            return ok(obj("lists", obj("price1", (int) Math.round(o.price1), "price2", o.price2, "totalPrice", o.total(),
                    "status", o.status, "result", obj("proposalNo", o.proposalNo, "relationNo", o.relationNo, "orderNo", o.orderNo),
                    "risks", obj("propList", props))));
        });
        user("Ins/pay", (r, a) -> {
            InsOrder o = a.insurance(r.get("orderId"));
            if (o == null) {
                return fail(0, "订单不存在");
            }
            if (o.status != 10) {
                return fail(0, o.status >= 20 ? "订单已支付" : "订单未通过核保");
            }
            if (Math.abs(parse(r.get("amount")) - o.total()) > 0.005) {
                return fail(0, "支付金额有误");
            }
            Trade trade = trade(a, "insurance " + o.orderId + " way " + r.get("payWay"), money(o.total()));
            return ok(obj("lists", obj("payUrl", servers.backendUrl() + "Pay/page/" + trade.id, "tradeID", trade.id)));
        });
        user("Ins/checkPaySuccess", (r, a) -> {
            InsOrder o = a.insurance(r.get("orderId"));
            if (o == null) {
                return fail(0, "订单不存在");
            }
            return o.status >= 20 ? ok("支付成功", null) : fail(0, "未查询到支付结果,订单未支付");
        });
        user("Ins/express", (r, a) -> {
            InsOrder o = a.insurance(r.get("orderId"));
            if (o == null) {
                return fail(0, "订单不存在");
            }
            if (o.status < 20) {
                return fail(0, "订单未支付");
            }
            if (r.get("expName").isEmpty() || r.get("expAddr").isEmpty() || !r.get("expPhone").matches("1\\d{10}")) {
                return fail(0, "请填写完整的配送信息");
            }
            o.delieveType = r.get("delieveType");
            o.expName = r.get("expName");
            o.expAddr = r.get("expAddr");
            o.expPhone = r.get("expPhone");
            o.storeName = r.get("storeName");
            return ok("提交成功", null);
        });
    }

    /** Why the insurer would refuse the proposal, or null: the car and the policy holder must be complete. */
    private static String underwrite(InsOrder o) {
        if (blank(o.car.getString("licenseNo")) || blank(o.car.getString("frameNo")) || blank(o.car.getString("engineNo"))) {
            return "车辆信息不完整";
        }
        for (int i = 0; i < o.insured.size(); i++) {
            JSONObject p = o.insured.getJSONObject(i);
            if (p.getIntValue("flag") == 10) {
                String idNo = String.valueOf(p.getString("idNo"));
                return !idNo.matches("\\d{17}[\\dXx]") ? "车主证件号码有误" : null;
            }
        }
        return "缺少车主信息";
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String insuredName(InsOrder o, int flag) {
        for (int i = 0; i < o.insured.size(); i++) {
            if (o.insured.getJSONObject(i).getIntValue("flag") == flag) {
                return o.insured.getJSONObject(i).getString("name");
            }
        }
        return "";
    }

    private String corp(String code) {
        List<JSONObject> found = find(o -> code.equals(o.getString("CODE")));
        String name = found == null ? null : last(found).getString("name");
        return name == null ? code : name;
    }

    // ==================================== car box ====================================

    private void boxRoutes() {
        uid("Box/findMilage", (r, a) -> {
            CarBox.Box box = servers.carBox.box(a.uid);
            return ok(obj("milage", box == null ? "0" : number(box.milage)));
        });
        uid("Box/addmilage", (r, a) -> {
            CarBox.Box box = servers.carBox.box(a.uid);
            double milage = parse(r.get("milage"));
            if (box == null) {
                return fail(0, "请先绑定和车宝");
            }
            if (!r.get("milage").trim().matches("\\d+(\\.\\d+)?")) {
                return fail(0, "请输入正确的行驶里程");
            }
            box.milage = milage;
            return ok("保存成功", obj("milage", number(milage)));
        });
        uid("Box/bindUserCar", (r, a) -> {
            CarBox.Box box = servers.carBox.box(a.uid);
            String obdsn = r.get("obdsn").trim();
            String type = r.get("type");
            if ("2".equals(type)) {
                return box == null ? fail(0, "未绑定和车宝")
                        : ok(obj("obdsn", box.obdsn, "carcard", box.carcard, "carname", box.carname));
            }
            if ("3".equals(type)) {
                if (box == null || !box.obdsn.equalsIgnoreCase(obdsn)) {
                    return fail(0, "未绑定该和车宝");
                }
                servers.carBox.unbind(a.uid);
                return ok("解绑成功", null);
            }
            Car car = a.car(r.get("carcard"));
            if (obdsn.isEmpty()) {
                return fail(0, "请输入和车宝编号");
            }
            if (car == null) {
                return fail(0, "车辆不存在");
            }
            if (box != null) {
                return fail(0, "您已绑定和车宝,请先解绑");
            }
            if (servers.carBox.byNumber(obdsn) != null) {
                return fail(0, "该和车宝已被绑定");
            }
            servers.carBox.bind(a.uid, obdsn, car.no, r.get("carname").isEmpty() ? car.B : r.get("carname"));
            return ok("绑定成功", null);
        });
        uid("Box/carFencetype", (r, a) -> {
            CarBox.Box box = servers.carBox.box(a.uid);
            if (box == null) {
                return fail(0, "未绑定和车宝");
            }
            return ok(obj("type", box.fenceOn ? "1" : "0", "lat", String.valueOf(box.fenceOn ? box.fenceLat : box.lat),
                    "long", String.valueOf(box.fenceOn ? box.fenceLng : box.lng), "radius", number(box.radius)));
        });
        uid("Box/carLocation", (r, a) -> {
            CarBox.Box box = servers.carBox.box(a.uid);
            return box == null ? fail(0, "未绑定和车宝") : ok(obj("lat", String.valueOf(box.lat), "long", String.valueOf(box.lng)));
        });
        uid("Box/openFence", (r, a) -> {
            CarBox.Box box = servers.carBox.box(a.uid);
            if (box == null) {
                return fail(0, "未绑定和车宝");
            }
            if (!"1".equals(r.get("type"))) {
                box.fenceOn = false;
                return ok("电子围栏已关闭", null);
            }
            double lat = parse(r.get("lat"));
            double lng = parse(r.get("long"));
            double radius = parse(r.get("radius"));
            if (radius <= 0 || Math.abs(lat) > 90 || Math.abs(lng) > 180 || lat == 0 && lng == 0) {
                return fail(0, "围栏参数有误");
            }
            box.fenceOn = true;
            box.fenceLat = lat;
            box.fenceLng = lng;
            box.radius = radius;
            return ok("电子围栏已开启", null);
        });
    }

    // ==================================== catalogue lookups ====================================

    /** The path (ancestors, then the object) to the first catalogue object matching, or null. */
    private List<JSONObject> find(Predicate<JSONObject> match) {
        List<JSONObject> path = new ArrayList<>();
        return walk(Catalog.data(), match, path) ? path : null;
    }

    private static boolean walk(Object node, Predicate<JSONObject> match, List<JSONObject> path) {
        if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            path.add(o);
            if (match.test(o)) {
                return true;
            }
            for (Object child : o.values()) {
                if (walk(child, match, path)) {
                    return true;
                }
            }
            path.remove(path.size() - 1);
        } else if (node instanceof JSONArray) {
            for (Object child : (JSONArray) node) {
                if (walk(child, match, path)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JSONObject last(List<JSONObject> path) {
        return path.get(path.size() - 1);
    }

    /** Fills brand, series, model and year of the catalogue car model bsyID; false if there is none. */
    private boolean model(String bsyID, Car car) {
        List<JSONObject> path = find(o -> bsyID.equals(o.getString("id")) && o.containsKey("year")
                || bsyID.equals(o.getString("bsyID")) && o.containsKey("B"));
        if (bsyID.isEmpty() || path == null) {
            return false;
        }
        JSONObject model = last(path);
        car.bsyID = (int) parse(bsyID);
        car.N = model.containsKey("N") ? model.getString("N") : model.getString("name");
        car.Y = model.containsKey("Y") ? model.getString("Y") : model.getString("year");
        car.B = model.containsKey("B") ? model.getString("B") : "";
        car.S = model.containsKey("S") ? model.getString("S") : "";
        for (JSONObject up : path) {
            if (up.containsKey("letter")) {
                car.B = up.getString("name");
            }
            if (up.containsKey("xlname")) {
                car.S = up.getString("xlname");
            }
        }
        return true;
    }

    /** The catalogue coupon class a goods name names (精洗套餐: 精洗券), else the goods id itself. */
    private int couponClass(String goodsName, int goodsId) {
        List<JSONObject> found = find(o -> o.containsKey("stores") && o.containsKey("content")
                && goodsName.contains(o.getString("name").replaceAll("券$", "")));
        return found == null ? goodsId : last(found).getIntValue("id");
    }

    /** False when the catalogue lists the goods with no stock left. */
    private boolean inStock(JSONObject goods) {
        String id = goods.getString("id");
        List<JSONObject> found = find(o -> id.equals(o.getString("id")) && o.containsKey("store_count"));
        return found == null || parse(last(found).getString("store_count")) > 0;
    }

    /** "y" while the user has news not read, as News/index tells it. */
    private String unread(Account a) {
        StubServers.Route news = servers.routes.get("news/index");
        try {
            Map<String, String> form = new HashMap<>();
            form.put("uid", a.uid);
            form.put("token", a.token);
            JSONObject answer = news == null ? null : (JSONObject) JSON.toJSON(news.handle(new StubServers.Request("News/index", form, new byte[0])));
            JSONObject data = answer == null ? null : answer.getJSONObject("data");
            return data != null && "y".equals(data.getString("read")) ? "n" : "y";
        } catch (Exception e) {
            return "y";
        }
    }

    /** A goods item as Goods/detail answers it, else from the catalogue. */
    private JSONObject goods(Account a, String id) {
        StubServers.Route detail = servers.routes.get("goods/detail");
        if (detail != null && !id.isEmpty()) {
            try {
                Map<String, String> form = new HashMap<>();
                form.put("id", id);
                form.put("uid", a.uid);
                form.put("token", a.token);
                JSONObject answer = (JSONObject) JSON.toJSON(detail.handle(new StubServers.Request("Goods/detail", form, new byte[0])));
                JSONObject data = answer.getIntValue("code") == 1 ? answer.getJSONObject("data") : null;
                if (data != null && data.getJSONObject("info") != null) {
                    return data.getJSONObject("info");
                }
            } catch (Exception e) {
                System.out.println("[backend] Goods/detail: " + e);
            }
        }
        List<JSONObject> found = find(o -> id.equals(o.getString("id")) && o.containsKey("price") && o.containsKey("cover"));
        return id.isEmpty() || found == null ? null : last(found);
    }

    // ==================================== small helpers ====================================

    /** The jd token of the booking calls: 10 chars, then Base64(those 10 + Base64("jdauto@time@uid")). */
    private static boolean jdOk(String jd, String uid) {
        try {
            String outer = new String(Base64.getMimeDecoder().decode(jd.substring(10)), StandardCharsets.UTF_8);
            if (!outer.startsWith(jd.substring(0, 10))) {
                return false;
            }
            String[] parts = new String(Base64.getMimeDecoder().decode(outer.substring(10)), StandardCharsets.UTF_8).split("@");
            return parts.length == 3 && "jdauto".equals(parts[0]) && parts[2].equals(uid);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Milliseconds of "yyyy-MM-dd[ HH:mm[:ss]]" found in the text (a slot like "09:00-10:00" takes its start), else 0. */
    static long parseTime(String text) {
        Matcher m = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:\\D+(\\d{1,2}):(\\d{2}))?").matcher(text == null ? "" : text);
        if (!m.find()) {
            return 0;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)),
                m.group(4) == null ? 0 : Integer.parseInt(m.group(4)), m.group(5) == null ? 0 : Integer.parseInt(m.group(5)));
        return c.getTimeInMillis();
    }

    static double parse(String text) {
        try {
            return text == null || text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double yuan) {
        return new DecimalFormat("0.00").format(yuan);
    }

    static String number(double value) {
        return new DecimalFormat("0.##").format(value);
    }

    static String minute(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    static String stamp() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    private String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) {
            s.append(random.nextInt(10));
        }
        return s.toString();
    }

    private String hex(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) {
            s.append(Integer.toHexString(random.nextInt(16)));
        }
        return s.toString();
    }

    /** 5x7 digit glyphs, one row of bits per string. */
    private static final String[] GLYPHS = {
            "01110100011001110101110011000101110", "00100011000010000100001000010001110",
            "01110100010000100010001000100011111", "11111000100010000010000011000101110",
            "00010001100101010010111110001000010", "11111100001111000001000011000101110",
            "00110010001000011110100011000101110", "11111000010001000100010000100001000",
            "01110100011000101110100011000101110", "01110100011000101111000010001001100"};

    /** The captcha as a 100x40 PNG: the digits drawn 3x large in dark blue over light noise. */
    private byte[] captchaPng(String text) throws IOException {
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, random.nextInt(12) == 0 ? 0xB0B8C8 : 0xF2F4F8);
            }
        }
        for (int i = 0; i < text.length(); i++) {
            String glyph = GLYPHS[text.charAt(i) - '0'];
            int left = 8 + i * 22 + random.nextInt(4);
            int top = 6 + random.nextInt(6);
            for (int bit = 0; bit < 35; bit++) {
                if (glyph.charAt(bit) == '1') {
                    for (int dx = 0; dx < 3; dx++) {
                        for (int dy = 0; dy < 3; dy++) {
                            image.setRGB(left + bit % 5 * 3 + dx, top + bit / 5 * 3 + dy, 0x1F3A78);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
