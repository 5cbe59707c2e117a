/*
 * Builds every read-only answer of the app's servers from one bundled resource: register binds
 * each route to a lambda or method of one shared instance. data() parses stub-data.json on first
 * use and flattens each brand, maker, series and car into the static models list, which model,
 * carQuery, cars, modelsNamed and the insurance quotes all search. Per-instance state is small:
 * the news ids each account has read, the insurance requests kept from Ins/getCompany until
 * Ins/getPrice fetches them by computeId, and a placeholder PNG drawn on first request. The read
 * marks sit in a WeakHashMap, so they can vanish once nothing else holds the account. Most app
 * pages call allowed first and answer with Backend.signOut() when it fails.
 */
package cn.evrorex.jdauto.stubs;

// Stand-in for what the servers only show: the home, VIP, classic, mall and find pages, goods,
// news, rescue, weather, stores and time slots, maintenance plans, insurance kinds and quotes,
// the car-data service (car/...) and the licence-recognition service (ocr/...). Everything comes
// from stub-data.json, filtered, paged and computed from what each request sends.

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

class Catalog {

    private static JSONObject data;
    private static List<JSONObject> models;

    private final StubServers servers;
    /** News ids each account has read; a new account (also after a reset) has read none. */
    private final Map<Backend.Account, Set<String>> read = Collections.synchronizedMap(new WeakHashMap<Backend.Account, Set<String>>());
    /** What Ins/getCompany was asked, by computeId, for Ins/getPrice. */
    private final Map<String, JSONObject> quotes = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();
    private byte[] png;

    private Catalog(StubServers servers) {
        this.servers = servers;
    }

    static void register(StubServers servers) {
        final Catalog c = new Catalog(servers);
        servers.route("Launch/index", r -> Backend.ok(obj("ads", c.ad(), "version", data().get("version"))));
        servers.route("Launch/ads", r -> Backend.ok(obj("ads", c.ad())));
        servers.route("Index/index", c::index);
        servers.route("Classic/index", c::classic);
        servers.route("Find/index", c::find);
        servers.route("Vip/index", c::vip);
        servers.route("Mall/index", c::mall);
        servers.route("Goods/detail", c::goodsDetail);
        servers.route("goods/getStores", c::couponStores);
        servers.route("News/index", c::news);
        servers.route("News/read", c::newsRead);
        servers.route("Rescue/index", r -> Backend.ok(obj("info", data().get("rescue"))));
        servers.route("Weather/index", c::weather);
        servers.route("Business/getStore", c::stores);
        servers.route("Business/maintainIndex", c::maintainIndex);
        servers.route("Business/checkMaintain", c::checkMaintain);
        servers.route("Share/gift", r -> c.allowed(r, false) ? Backend.ok(obj("gift", data().get("gift"))) : Backend.signOut());
        servers.route("Ins/getList", c::insKinds);
        servers.route("Ins/getCompany", c::insCompanies);
        servers.route("Ins/getPrice", c::insPrice);
        servers.route("Ins/queryCar", c::insQueryCar);
        servers.route("Ins/queryNewCar", c::insQueryNewCar);
        servers.route("car/brand", c::brands);
        servers.route("car/series", c::series);
        servers.route("car/car", c::cars);
        servers.route("car/province", r -> c.juhe(r, list("provinces", "proID", "proName")));
        servers.route("car/city", c::cities);
        servers.route("car/assess", c::assess);
        servers.route("ocr/ocrvehiclelicense", c::licence);
        servers.route("Uploads", r -> c.png());
        servers.route("Car/query", c::carQuery);
        servers.route("Launch/detail", r -> page(entry(r, "ads")));
        servers.route("Banner/detail", r -> page(entry(r, "banners")));
        servers.route("News/detail", r -> page(entry(r, "news")));
        servers.route("Vip/detail", r -> page(entry(r, "intro_pages")));
        servers.route("Classic/detail", r -> page(entry(r, "intro_pages")));
        servers.route("Mall/detail", r -> page(entry(r, "intro_pages")));
        servers.route("Goods/goodsWeb", r -> {
            JSONObject g = entry(r, "goods");
            return g == null ? null : html(g.getString("name"), "价格: " + g.getString("price"), g.getString("content"));
        });
    }

    // ---------------------------------------------------------------- data

    static synchronized JSONObject data() {
        if (data == null) {
            try (InputStream in = Catalog.class.getResourceAsStream("/stub-data.json")) {
                data = JSON.parseObject(in, JSONObject.class);
            } catch (IOException e) {
                throw new IllegalStateException("stub-data.json", e);
            }
            // Car models flattened: brand B, series S, model N, year Y, bsyID and the model's facts
            models = new ArrayList<>();
            for (JSONObject brand : each(data.getJSONArray("brands"))) {
                for (JSONObject maker : each(brand.getJSONArray("makers"))) {
                    for (JSONObject series : each(maker.getJSONArray("series"))) {
                        for (JSONObject car : each(series.getJSONArray("cars"))) {
                            JSONObject m = (JSONObject) car.clone();
                            m.put("B", brand.getString("name"));
                            m.put("S", series.getString("xlname"));
                            m.put("N", car.getString("name"));
                            m.put("Y", car.getString("year"));
                            m.put("bsyID", car.getString("id"));
                            m.put("maker", maker.getString("ppname"));
                            m.put("xlid", series.getString("xlid"));
                            models.add(m);
                        }
                    }
                }
            }
        }
        return data;
    }

    /** The car model with this bsyID (fields B, S, N, Y, bsyID, price, model_code, seats, cc, oil), or null. */
    static JSONObject model(String bsyID) {
        data();
        for (JSONObject m : models) {
            if (m.getString("bsyID").equals(bsyID)) {
                return m;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<JSONObject> each(JSONArray array) {
        return array == null ? new ArrayList<JSONObject>() : (List<JSONObject>) (List<?>) array;
    }

    private static JSONObject find(JSONArray array, String key, Object value) {
        for (JSONObject o : each(array)) {
            if (String.valueOf(o.get(key)).equalsIgnoreCase(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** Entries of a data list whose field equals value. */
    private static JSONArray where(String list, String key, String value) {
        JSONArray out = new JSONArray();
        for (JSONObject o : each(data().getJSONArray(list))) {
            if (value.equals(o.getString(key))) {
                out.add(o);
            }
        }
        return out;
    }

    /** A data list with only the given fields of each entry. */
    private static JSONArray list(String list, String... keys) {
        JSONArray out = new JSONArray();
        for (JSONObject o : each(data().getJSONArray(list))) {
            out.add(pick(o, keys));
        }
        return out;
    }

    private static JSONObject pick(JSONObject o, String... keys) {
        JSONObject out = new JSONObject(true);
        for (String key : keys) {
            if (o.containsKey(key)) {
                out.put(key, o.get(key));
            }
        }
        return out;
    }

    private static JSONObject obj(Object... pairs) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            o.put((String) pairs[i], pairs[i + 1]);
        }
        return o;
    }

    /** Page p (from 1) of size entries. */
    private static JSONArray page(JSONArray all, StubServers.Request r, int size) {
        int p = Math.max(1, num(r.get("p"), 1));
        JSONArray out = new JSONArray();
        for (int i = (p - 1) * size; i < Math.min(all.size(), p * size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static int num(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static double dec(String text, double otherwise) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return otherwise;
        }
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static String date(Calendar day, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(day.getTime());
    }

    // ---------------------------------------------------------------- web pages

    /** The entry of a data list whose id ends the path (".../id/N"), or null. */
    private static JSONObject entry(StubServers.Request r, String list) {
        String[] parts = r.path.split("/");
        return find(data().getJSONArray(list), "id", parts[parts.length - 1]);
    }

    /** An entry's title and text as a plain HTML page; null (a 404) for an entry not held or with no title. */
    private static String page(JSONObject o) {
        return o == null || !o.containsKey("title") ? null : html(o.getString("title"), o.getString("content"));
    }

    private static String html(String title, String... paragraphs) {
        StringBuilder body = new StringBuilder();
        for (String p : paragraphs) {
            body.append("<p>").append(p).append("</p>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    // ---------------------------------------------------------------- sign-in

    /** Signed in, or a guest sending no uid where guests may look. Others get the sign-out answer. */
    private boolean allowed(StubServers.Request r, boolean signInNeeded) {
        return servers.backend.account(r) != null || (!signInNeeded && r.get("uid").isEmpty());
    }

    // ---------------------------------------------------------------- home pages

    /** Today's launch ad: the ads take turns by day. */
    private Object ad() {
        JSONArray ads = data().getJSONArray("ads");
        return ads.get(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % ads.size());
    }

    private JSONArray banners(String place) {
        return where("banners", "place", place);
    }

    /** Goods by position: 1 VIP, 7 VIP price, 2 classic, 3 coin mall. */
    private JSONArray goods(String position) {
        return where("goods", "position", position);
    }

    /** What the VIP goods save together. */
    private String saving() {
        double sum = 0;
        for (JSONObject g : each(goods("1"))) {
            sum += dec(g.getString("price_save"), 0);
        }
        return String.valueOf((long) sum);
    }

    /** The news ids read by the account of uid; none for a guest. */
    private Set<String> readBy(String uid) {
        Backend.Account a = uid.isEmpty() ? null : servers.backend.account(uid);
        return a == null ? new HashSet<String>() : read.computeIfAbsent(a, k -> ConcurrentHashMap.<String>newKeySet());
    }

    private String unread(String uid) {
        Set<String> done = readBy(uid);
        for (JSONObject n : each(data().getJSONArray("news"))) {
            if (!done.contains(n.getString("id"))) {
                return "y";
            }
        }
        return "n";
    }

    /** The home page; signed in, info is the user's own (cars, orders to rate in score, vip, account). */
    private Object index(StubServers.Request r) {
        if (!allowed(r, false)) {
            return Backend.signOut();
        }
        Backend.Account a = servers.backend.account(r);
        JSONObject info = a == null ? obj("cars", new JSONArray(), "score", new JSONArray()) : a.info();
        return Backend.ok(obj("version", data().get("version"),
                "wait_score", info.getJSONArray("score").isEmpty() ? 0 : 1, "info", info,
                "vip_activity", obj("banner", banners("vip"), "goods", goods("1")),
                "jd_activity", obj("banner", banners("jd"), "banner2", banners("jd2")),
                "tg_activity", obj("banner", banners("tg")),
                "unread", unread(r.get("uid"))));
    }

    private Object classic(StubServers.Request r) {
        return allowed(r, false) ? Backend.ok(obj("intro_id", data().getJSONObject("intro").get("classic"),
                "banner", banners("classic"), "goods", page(goods("2"), r, 9))) : Backend.signOut();
    }

    private Object find(StubServers.Request r) {
        JSONObject intro = data().getJSONObject("intro");
        return allowed(r, false) ? Backend.ok(obj("intro_id1", intro.get("vip"), "intro_id2", intro.get("classic"),
                "unread", unread(r.get("uid")), "money", saving(),
                "vip_banner", banners("vip"), "classic_banner", banners("classic"),
                "vip_goods", goods("1"), "classic_goods", goods("2"))) : Backend.signOut();
    }

    private Object vip(StubServers.Request r) {
        if (!allowed(r, false)) {
            return Backend.signOut();
        }
        Backend.Account a = servers.backend.account(r);
        int vip = a == null ? 0 : a.vip();
        return Backend.ok(obj("vip", vip, "vip_endtime", vip == 1 ? String.valueOf(a.vipEnd) : "",
                "money", saving(), "intro_id", data().getJSONObject("intro").get("vip"),
                "banner", banners("vip"), "goods1", goods("1"), "goods2", page(goods("7"), r, 9)));
    }

    private Object mall(StubServers.Request r) {
        if (!allowed(r, false)) {
            return Backend.signOut();
        }
        JSONObject d = obj("intro_id", data().getJSONObject("intro").get("mall"),
                "banner", banners("mall"), "goods", page(goods("3"), r, 9));
        Backend.Account a = servers.backend.account(r);
        if (a != null) {
            d.put("account", a.info().get("account"));
        }
        return Backend.ok(d);
    }

    private Object goodsDetail(StubServers.Request r) {
        if (!allowed(r, false)) {
            return Backend.signOut();
        }
        JSONObject g = find(data().getJSONArray("goods"), "id", r.get("id"));
        if (g == null) {
            return Backend.fail(0, "商品不存在或已下架");
        }
        JSONObject info = pick(g, "id", "name", "position", "price", "cover", "content", "num", "tag");
        info.put("pics", Collections.singletonList(g.getString("cover")));
        return Backend.ok(obj("info", info));
    }

    /** Stores where a coupon of the class sent can be used; a coupon for goods of no class: every store. */
    private Object couponStores(StubServers.Request r) {
        if (!allowed(r, true)) {
            return Backend.signOut();
        }
        JSONObject cls = find(data().getJSONArray("coupon_classes"), "id", r.get("id"));
        JSONObject goods = find(data().getJSONArray("goods"), "id", r.get("id"));
        if (cls == null && goods == null) {
            return Backend.fail(0, "优惠券不存在");
        }
        JSONArray lists = new JSONArray();
        for (JSONObject store : each(data().getJSONArray("stores"))) {
            if (cls == null || cls.getJSONArray("stores").contains(store.get("sID"))) {
                lists.add(pick(store, "sID", "name", "addr", "phone"));
            }
        }
        return Backend.ok(obj("content", (cls == null ? goods : cls).get("content"), "lists", lists));
    }

    // ---------------------------------------------------------------- news, rescue, weather

    /** News of the type sent, 5 a page, each marked read or not for the uid. */
    private Object news(StubServers.Request r) {
        String uid = r.get("uid");
        Set<String> done = readBy(uid);
        JSONArray all = new JSONArray();
        for (JSONObject n : each(data().getJSONArray("news"))) {
            if (r.get("type").isEmpty() || r.get("type").equals(n.getString("type"))) {
                JSONObject item = pick(n, "id", "title", "time", "pic", "over_time");
                item.put("read", done.contains(n.getString("id")) ? "y" : "n");
                all.add(item);
            }
        }
        return Backend.ok(obj("lists", page(all, r, 5), "read", "y".equals(unread(uid)) ? "n" : "y"));
    }

    /** Marks every news item read for the uid. */
    private Object newsRead(StubServers.Request r) {
        if (r.get("uid").isEmpty() || servers.backend.account(r.get("uid")) == null) {
            return Backend.fail(0, "用户不存在");
        }
        Set<String> done = readBy(r.get("uid"));
        for (JSONObject n : each(data().getJSONArray("news"))) {
            done.add(n.getString("id"));
        }
        return Backend.ok(obj("unread", "n"));
    }

    /** Today's date, the city's weather of the day and its plate-number restriction. */
    private Object weather(StubServers.Request r) {
        JSONArray cities = data().getJSONArray("weather");
        JSONObject w = null;
        for (JSONObject c : each(cities)) {
            if (!r.get("city").isEmpty() && (r.get("city").contains(c.getString("city")) || c.getString("city").contains(r.get("city")))) {
                w = c;
            }
        }
        JSONArray limit = w == null ? new JSONArray() : w.getJSONArray("limit");
        if (w == null) {
            w = cities.getJSONObject(0);
        }
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.DAY_OF_YEAR);
        int weekday = now.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY;
        JSONArray conditions = w.getJSONArray("conditions");
        int temperature = w.getJSONArray("temps").getIntValue(now.get(Calendar.MONTH)) + day % 5 - 2;
        return Backend.ok(obj("year", date(now, "yyyy"), "month", date(now, "MM"), "day", date(now, "dd"),
                "week", date(now, "EEEE"), "condition", conditions.getString(day % conditions.size()),
                "temperature", String.valueOf(temperature),
                "limit_num", weekday >= 0 && weekday < 5 && !limit.isEmpty() ? limit.getString(weekday) : "不限行"));
    }

    // ---------------------------------------------------------------- stores and maintenance

    /** Stores offering the service sent (a bit of their service mask), nearest to lng/lat first. */
    private Object stores(StubServers.Request r) {
        if (!allowed(r, false)) {
            return Backend.signOut();
        }
        final double lng = dec(r.get("lng"), 0);
        final double lat = dec(r.get("lat"), 0);
        int service = num(r.get("service"), 0);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject s : each(data().getJSONArray("stores"))) {
            if (service == 0 || (s.getIntValue("service") & service) != 0) {
                JSONObject store = pick(s, "sID", "name", "addr", "phone", "pts", "wait_info");
                double km = distance(lat, lng, s.getDoubleValue("lat"), s.getDoubleValue("lng"));
                store.put("km", km);
                store.put("distance", km < 1 ? Math.round(km * 1000) + "m" : String.format(Locale.US, "%.1fkm", km));
                store.put("lat", s.getString("lat"));
                store.put("lng", s.getString("lng"));
                store.put("time", "");
                store.put("slice", slices());
                found.add(store);
            }
        }
        found.sort((a, b) -> Double.compare(a.getDoubleValue("km"), b.getDoubleValue("km")));
        for (JSONObject store : found) {
            store.remove("km");
        }
        return Backend.ok(obj("list", found));
    }

    /** Great-circle distance in km. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Booking slots of the next days; those already past are not available. */
    private JSONArray slices() {
        JSONObject slots = data().getJSONObject("slots");
        JSONArray out = new JSONArray();
        Calendar day = Calendar.getInstance();
        String now = date(day, "yyyy-MM-dd HH:mm");
        for (int i = 0; i < slots.getIntValue("days"); i++) {
            String year = date(day, "yyyy-MM-dd");
            JSONArray items = new JSONArray();
            for (Object hour : slots.getJSONArray("hours")) {
                items.add(obj("time", hour, "available", (year + " " + hour).compareTo(now) > 0 ? 1 : 0));
            }
            out.add(obj("year", year, "item", items));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return out;
    }

    /** The maintenance plan for the car model bsyID: parts with options, the oil as the model takes. */
    private Object maintainIndex(StubServers.Request r) {
        if (!allowed(r, true)) {
            return Backend.signOut();
        }
        JSONObject maintain = data().getJSONObject("maintain");
        JSONObject car = model(r.get("bsyID"));
        JSONArray plan = new JSONArray();
        if (car != null) {
            for (JSONObject part : each(maintain.getJSONArray("parts"))) {
                JSONObject item = (JSONObject) part.clone();
                if ("oil".equals(part.getString("Q"))) {
                    item.put("Q", car.getIntValue("oil"));
                }
                plan.add(item);
            }
        }
        return Backend.ok(obj("plan_exits", plan.isEmpty() ? 0 : 1, "plan", plan,
                "store_price", maintain.get("store_price"), "home_price", maintain.get("home_price")));
    }

    private Object checkMaintain(StubServers.Request r) {
        if (!allowed(r, true)) {
            return Backend.signOut();
        }
        return r.get("car_num").isEmpty() ? Backend.fail(0, "请先添加车辆") : Backend.ok(obj("car_num", r.get("car_num")));
    }

    // ---------------------------------------------------------------- car catalogue

    /** Next level of brand B, series S, model N and year Y below those sent; the year level carries bsyID. */
    private Object carQuery(StubServers.Request r) {
        if (!allowed(r, false)) {
            return Backend.signOut();
        }
        String[] keys = {"B", "S", "N", "Y"};
        String[] sent = {r.get("b"), r.get("s"), r.get("n"), r.get("y")};
        int level = 0;
        while (level < 3 && !sent[level].isEmpty()) {
            level++;
        }
        Map<String, JSONObject> found = new LinkedHashMap<>();
        data();
        for (JSONObject m : models) {
            boolean match = true;
            for (int i = 0; i < level; i++) {
                match &= sent[i].equals(m.getString(keys[i]));
            }
            if (match) {
                JSONObject item = pick(m, Arrays.copyOf(keys, level + 1));
                if (level == 3) {
                    item.put("bsyID", m.getString("bsyID"));
                }
                found.put(item.toJSONString(), item);
            }
        }
        if (found.isEmpty()) {
            return Backend.fail(0, "没有找到对应的车型");
        }
        return Backend.ok(obj("lists", new ArrayList<>(found.values())));
    }

    // ---------------------------------------------------------------- insurance

    private JSONObject kind(String code) {
        return find(data().getJSONObject("ins").getJSONArray("kinds"), "code", code);
    }

    /** The insurance kinds the screens choose from, without the pricing rules. */
    private Object insKinds(StubServers.Request r) {
        if (!allowed(r, true)) {
            return Backend.signOut();
        }
        JSONArray lists = new JSONArray();
        for (JSONObject k : each(data().getJSONObject("ins").getJSONArray("kinds"))) {
            lists.add(pick(k, "code", "name", "grp", "CDW", "price", "opt", "pre", "post", "exclude"));
        }
        return Backend.ok(obj("lists", lists));
    }

    /** The insured car as the insurance screens carry it (OnlineInsuranceBean). */
    private JSONObject insModel(JSONObject m) {
        return obj("brandName", m.getString("maker") + m.getString("S") + " " + m.getString("N"),
                "modelCode", m.getString("model_code"), "yearModel", m.getString("Y"),
                "seatCount", m.getString("seats"),
                "purchasePrice", String.valueOf(Math.round(m.getDoubleValue("price") * 10000)));
    }

    /** Models whose brand name, series or model code the text names. */
    private List<JSONObject> modelsNamed(String text) {
        List<JSONObject> out = new ArrayList<>();
        data();
        for (JSONObject m : models) {
            String name = insModel(m).getString("brandName");
            if (!text.isEmpty() && (name.contains(text) || text.contains(m.getString("S"))
                    || text.equalsIgnoreCase(m.getString("model_code")))) {
                out.add(m);
            }
        }
        return out;
    }

    /** A registered car by plate; the owner's ID must end in card_num. Unknown plates go to new-car entry (code 2). */
    private Object insQueryCar(StubServers.Request r) {
        if (!allowed(r, true)) {
            return Backend.signOut();
        }
        JSONObject v = find(data().getJSONArray("vehicles"), "no", r.get("car_num"));
        if (v == null) {
            return Backend.fail(2, "未查询到车辆信息,请填写车辆资料");
        }
        if (r.get("card_num").isEmpty() || !v.getString("idNo").toUpperCase().endsWith(r.get("card_num").toUpperCase())) {
            return Backend.fail(0, "身份证后6位与车主信息不符");
        }
        JSONObject m = model(v.getString("bsyID"));
        JSONObject car = insModel(m);
        car.putAll(obj("licenseNo", v.get("no"), "frameNo", v.get("vin"), "engineNo", v.get("engine"),
                "enrollDate", v.get("enroll"), "manualFlag", "0", "carOwnerName", v.get("owner"),
                "credentialCode", "01", "credentialNo", v.get("idNo"), "changeOwnerFlag", false, "transferDate", ""));
        JSONArray lists = new JSONArray();
        for (JSONObject same : models) {
            if (same.getString("S").equals(m.getString("S"))) {
                lists.add(insModel(same));
            }
        }
        String risk = data().getJSONObject("ins").getString("riskCode");
        return Backend.ok(obj("entrance", lists.size() == 1 ? 1 : 0, "car", car, "lists", lists,
                "riskCode", risk, "main", obj("riskCode", risk)));
    }

    /** Models matching the brand name (or model code) typed for a car not on the register. */
    private Object insQueryNewCar(StubServers.Request r) {
        if (!allowed(r, true)) {
            return Backend.signOut();
        }
        List<JSONObject> found = modelsNamed(r.get("brandName").trim());
        if (found.isEmpty()) {
            found = modelsNamed(r.get("modelCode").trim());
        }
        if (found.isEmpty()) {
            return Backend.fail(0, "未查询到该厂牌型号,请核对后重试");
        }
        JSONArray lists = new JSONArray();
        for (JSONObject m : found) {
            lists.add(insModel(m));
        }
        JSONObject form = new JSONObject();
        form.putAll(r.form);
        JSONObject car = pick(form, "licenseNo", "engineNo", "frameNo", "enrollDate",
                "modelCode", "carOwnerName", "credentialNo", "brandName");
        String risk = data().getJSONObject("ins").getString("riskCode");
        return Backend.ok(obj("car", car, "lists", lists, "riskCode", risk, "main", obj("riskCode", risk)));
    }

    private static double carPrice(JSONObject car) {
        return dec(car.getString("purchasePrice"), 0);
    }

    /** Whole years since the car was registered. */
    private static int age(JSONObject car) {
        String first = car.getString("certDate") != null ? car.getString("certDate") : car.getString("enrollDate");
        int year = first == null || first.length() < 4 ? 0 : num(first.substring(0, 4), 0);
        return year == 0 ? 0 : Math.max(0, Calendar.getInstance().get(Calendar.YEAR) - year);
    }

    private boolean insures(JSONObject company, JSONObject car) {
        return age(car) <= company.getIntValue("max_age") && carPrice(car) <= company.getDoubleValue("max_price");
    }

    /** The companies asked to quote for the chosen kinds and car; the request is kept under computeId. */
    private Object insCompanies(StubServers.Request r) {
        if (!allowed(r, true)) {
            return Backend.signOut();
        }
        JSONArray items = JSON.parseArray(r.get("items").isEmpty() ? "[]" : r.get("items"));
        JSONObject car = JSON.parseObject(r.get("car").isEmpty() ? "{}" : r.get("car"));
        if (items.isEmpty()) {
            return Backend.fail(0, "请选择一个险种");
        }
        String computeId = "Q" + System.currentTimeMillis() + ids.incrementAndGet();
        quotes.put(computeId, obj("items", items, "car", car, "startDate", r.get("startDate")));
        JSONArray lists = new JSONArray();
        for (JSONObject c : each(data().getJSONObject("ins").getJSONArray("companies"))) {
            lists.add(obj("CODE", c.get("CODE"), "logoUrl", c.get("logoUrl"), "enable", insures(c, car)));
        }
        return Backend.ok(obj("computeId", computeId, "lists", lists));
    }

    /** One company's quote: a compulsory (BZ) part and a commercial part, premiums from the kinds' rules. */
    private Object insPrice(StubServers.Request r) {
        if (!allowed(r, true)) {
            return Backend.signOut();
        }
        JSONObject q = quotes.get(r.get("computeId"));
        if (q == null) {
            return Backend.fail(0, "报价已失效,请重新报价");
        }
        JSONObject company = find(data().getJSONObject("ins").getJSONArray("companies"), "CODE", r.get("compCode"));
        JSONObject car = q.getJSONObject("car");
        if (company == null || !insures(company, car)) {
            return Backend.fail(0, "该保险公司暂不承保此车辆");
        }
        JSONObject model = null;
        for (JSONObject m : modelsNamed(car.getString("modelCode") == null ? "" : car.getString("modelCode"))) {
            model = m;
        }
        int seats = num(String.valueOf(car.get("seatCount")), model == null ? 5 : model.getIntValue("seats"));
        double price = carPrice(car) > 0 ? carPrice(car) : model == null ? 0 : model.getDoubleValue("price") * 10000;
        Map<String, String> values = new LinkedHashMap<>();
        for (JSONObject item : each(q.getJSONArray("items"))) {
            String amount = item.getString("amount");
            values.put(item.getString("kindCode"), amount == null || amount.isEmpty() || "0".equals(amount)
                    ? String.valueOf(item.get("kindName")) : amount);
        }
        String start = q.getString("startDate");
        if (start.isEmpty()) {
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            start = date(tomorrow, "yyyy-MM-dd");
        }
        JSONArray list = new JSONArray();
        JSONArray kinds = new JSONArray();
        double sum = 0;
        for (Map.Entry<String, String> e : values.entrySet()) {
            JSONObject k = kind(e.getKey());
            if (k == null) {
                return Backend.fail(0, "不支持的险种:" + e.getKey());
            }
            if ("BZ".equals(e.getKey())) {
                double bz = seats >= 6 ? 1100 : 950;
                double tax = 0;
                for (JSONObject row : each(data().getJSONObject("ins").getJSONArray("tax"))) {
                    if (tax == 0 && (model == null ? 1.6 : model.getDoubleValue("cc")) <= row.getDoubleValue("cc")) {
                        tax = row.getDoubleValue("tax");
                    }
                }
                list.add(obj("main", obj("startDate", start, "sumPremium", money(bz), "sumPaytax", money(tax)),
                        "itemKindList", Collections.singletonList(obj("kindCode", "BZ", "kindName", k.get("name"),
                                "amount", k.get("amount"), "premium", money(bz)))));
                continue;
            }
            double premium = Math.round(premium(e.getKey(), values, price, seats) * company.getDoubleValue("factor") * 100) / 100.0;
            sum += premium;
            String name = k.getString("name");
            String amount = k.getJSONArray("price").isEmpty() ? ("car".equals(k.getString("basis")) ? String.valueOf(Math.round(price)) : "") : e.getValue();
            if (k.containsKey("rates")) {
                JSONObject option = find(k.getJSONArray("price"), "v", e.getValue());
                name += option == null ? "" : "(" + option.getString("t") + ")";
                amount = "0";
            }
            kinds.add(obj("kindCode", e.getKey(), "kindName", name, "amount", amount, "premium", money(premium)));
        }
        if (!kinds.isEmpty()) {
            list.add(obj("main", obj("startDate", start, "sumPremium", money(sum), "sumPaytax", money(0)), "itemKindList", kinds));
        }
        return Backend.ok(obj("compCode", company.get("CODE"), "lists", obj("list", list)));
    }

    /** A kind's premium before the company's factor: table by amount, or base + rate x (car price, amount or another kind's premium). */
    private double premium(String code, Map<String, String> values, double carPrice, int seats) {
        JSONObject k = kind(code);
        String value = values.containsKey(code) ? values.get(code)
                : k.getJSONArray("price").isEmpty() ? "" : k.getJSONArray("price").getJSONObject(0).getString("v");
        if (k.containsKey("tab")) {
            // The premium of the largest amount in the table not above the one chosen
            TreeMap<Double, Double> tab = new TreeMap<>();
            for (Map.Entry<String, Object> row : k.getJSONObject("tab").entrySet()) {
                tab.put(Double.valueOf(row.getKey()), ((Number) row.getValue()).doubleValue());
            }
            Map.Entry<Double, Double> row = tab.floorEntry(dec(value, 0));
            return (row == null ? tab.firstEntry() : row).getValue();
        }
        String basis = k.getString("basis");
        double of = "car".equals(basis) ? carPrice : "amount".equals(basis) ? dec(value, 0) : premium(basis, values, carPrice, seats);
        double rate = k.containsKey("rates") ? k.getJSONObject("rates").getDoubleValue(value) : k.getDoubleValue("rate");
        double premium = k.getDoubleValue("base") + rate * of;
        return k.getBooleanValue("per_seat") ? premium * Math.max(1, seats - 1) : premium;
    }

    // ---------------------------------------------------------------- car-data service

    /** The car-data service's answer: error_code 0 with result, or 10001 for a missing key. */
    private Object juhe(StubServers.Request r, Object result) {
        // Only an empty key is refused here, so any non-empty key gets a result. The public
        // car-data service checks the key itself and answers a wrong key with error_code 10001 as
        // well.
        if (r.get("key").isEmpty()) {
            return obj("reason", "错误的请求KEY", "result", null, "error_code", 10001);
        }
        if (result == null) {
            return obj("reason", "查询无结果", "result", null, "error_code", 203902);
        }
        return obj("reason", "查询成功", "result", result, "error_code", 0);
    }

    /** Brands of the vehicle kind sent (passenger, commercial), by first letter. */
    private Object brands(StubServers.Request r) {
        Map<String, JSONArray> byLetter = new TreeMap<>();
        for (JSONObject b : each(data().getJSONArray("brands"))) {
            if (r.get("vehicle").isEmpty() || r.get("vehicle").equals(b.getString("vehicle"))) {
                JSONObject brand = pick(b, "id", "name", "letter");
                brand.put("logo", servers.backendUrl() + b.getString("logo"));
                if (!byLetter.containsKey(b.getString("letter"))) {
                    byLetter.put(b.getString("letter"), new JSONArray());
                }
                byLetter.get(b.getString("letter")).add(brand);
            }
        }
        return juhe(r, new JSONObject(new LinkedHashMap<String, Object>(byLetter)));
    }

    /** The makers of a brand and their series. */
    private Object series(StubServers.Request r) {
        JSONObject b = find(data().getJSONArray("brands"), "id", r.get("brand"));
        if (b == null) {
            return juhe(r, null);
        }
        JSONArray makers = new JSONArray();
        for (JSONObject m : each(b.getJSONArray("makers"))) {
            JSONArray series = new JSONArray();
            for (JSONObject s : each(m.getJSONArray("series"))) {
                series.add(pick(s, "xlid", "xlname"));
            }
            makers.add(obj("ppid", m.get("ppid"), "ppname", m.get("ppname"), "xilie", series));
        }
        return juhe(r, obj("pinpai_list", makers));
    }

    /** The models of a series, by model year, newest first. */
    private Object cars(StubServers.Request r) {
        Map<String, JSONArray> byYear = new TreeMap<>(Collections.<String>reverseOrder());
        data();
        for (JSONObject m : models) {
            if (r.get("series").equals(m.getString("xlid"))) {
                if (!byYear.containsKey(m.getString("Y"))) {
                    byYear.put(m.getString("Y"), new JSONArray());
                }
                byYear.get(m.getString("Y")).add(obj("id", m.get("bsyID"),
                        "cxname", m.getString("Y") + "款 " + m.getString("N"), "price", m.get("price")));
            }
        }
        JSONArray groups = new JSONArray();
        for (Map.Entry<String, JSONArray> e : byYear.entrySet()) {
            groups.add(obj("pyear", e.getKey(), "chexing_list", e.getValue()));
        }
        return juhe(r, groups.isEmpty() ? null : obj("data", groups));
    }

    /** The cities of a province; proID of a city is its own id. */
    private Object cities(StubServers.Request r) {
        JSONObject p = find(data().getJSONArray("provinces"), "proID", r.get("province"));
        return juhe(r, p == null ? null : p.getJSONArray("cities"));
    }

    /**
     * A used car's value in 10k yuan: the new price (sent, or the model's) less 12% a year of age
     * and 1% per 10k km, by condition (carstatus) and use (purpose); three estimates around it.
     */
    private Object assess(StubServers.Request r) {
        JSONObject m = model(r.get("car"));
        double price = dec(r.get("price"), m == null ? 0 : m.getDoubleValue("price"));
        if (m == null && price <= 0) {
            return obj("reason", "车型ID不正确", "result", null, "error_code", 203901);
        }
        if (r.get("city").isEmpty() || r.get("useddate").isEmpty()) {
            return obj("reason", "参数不完整", "result", null, "error_code", 203903);
        }
        Calendar now = Calendar.getInstance();
        int months = (now.get(Calendar.YEAR) - num(r.get("useddate"), now.get(Calendar.YEAR))) * 12
                + now.get(Calendar.MONTH) + 1 - num(r.get("useddateMonth"), now.get(Calendar.MONTH) + 1);
        double value = price * Math.pow(0.88, Math.max(0, months) / 12.0)
                * Math.max(0.6, 1 - 0.01 * dec(r.get("mileage"), 0))
                * new double[]{1, 0.93, 0.85}[Math.min(2, Math.max(0, num(r.get("carstatus"), 1) - 1))]
                * new double[]{1, 0.96, 0.88}[Math.min(2, Math.max(0, num(r.get("purpose"), 1) - 1))];
        JSONArray estimates = new JSONArray();
        for (double f : new double[]{0.92, 1, 1.06}) {
            estimates.add(money(value * f));
        }
        return juhe(r, obj("est_price_result", estimates, "car", r.get("car"), "city", r.get("city")));
    }

    // ---------------------------------------------------------------- licence service, images

    /** The licence-recognition service can't read images here: it answers that it found no card. */
    private Object licence(StubServers.Request r) {
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        JSONObject answer = obj("request_id", System.currentTimeMillis() + "," + ids.incrementAndGet(), "time_used", 1);
        if (!body.contains("name=\"image_file\"")) {
            answer.put("error_message", "MISSING_ARGUMENTS: image_file");
        } else {
            answer.put("cards", new JSONArray());
        }
        return answer;
    }

    /** Every picture under Uploads/ is one small grey placeholder. */
    private synchronized byte[] png() throws IOException {
        if (png == null) {
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 8; x++) {
                for (int y = 0; y < 8; y++) {
                    image.setRGB(x, y, 0xCCCCCC);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
        }
        return png;
    }
}
