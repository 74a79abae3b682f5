// Stand-in for the app's backend (the api.*.example hosts, the WeChat user-info API, the stats
// host): the state that the app's calls write and read, and one handler per endpoint.
package standin.server;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Answers use the app's envelope {errCode, errMsg, data[, common]}; errCode 1 asks the app to log in again. */
final class Api {
    static final int PAGE = 10;
    /** Image host; each image's file name names its folder too, so no two images share a file name. */
    static final String IMG = "http://images.example/";
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>(), goods = new LinkedHashMap<>(),
            rooms = new LinkedHashMap<>(), feeds = new LinkedHashMap<>(), products = new LinkedHashMap<>(),
            replies = new LinkedHashMap<>(), photos = new LinkedHashMap<>(), calls = new LinkedHashMap<>(),
            selections = new LinkedHashMap<>(), orders = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>(), likes = new LinkedHashMap<>(), viewing = new HashMap<>();
    final Map<String, Integer> weights = new HashMap<>(), hits = new HashMap<>();
    final Set<String> follows = new LinkedHashSet<>(), loves = new HashSet<>(), shared = new LinkedHashSet<>(), tbPaid = new HashSet<>();
    final List<Map<String, Object>> collects = new ArrayList<>(), buys = new ArrayList<>(), reports = new ArrayList<>();
    final Map<String, List<Map<String, Object>>> quick = new HashMap<>();
    final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    final List<Object> events = new ArrayList<>();
    final Map<String, String> imPass = new HashMap<>(), imSession = new HashMap<>();
    final Map<String, List<Map<String, Object>>> imInbox = new HashMap<>();
    int imSeq;
    List<Map<String, Object>> types, brands, kinds, jobs, stars, selectKinds, priceTypes;
    List<Object> hotwords;
    Map<String, Object> settings, userDefaults, ad, news;
    String latestVersion, minVersion;
    int seq;
    private final SecureRandom random = new SecureRandom();
    private Map<String, Object> me, common;
    private Map<String, byte[]> files = Map.of();

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    Api() {
        reset();
    }

    @SuppressWarnings("unchecked")
    synchronized void reset() {
        for (Map<?, ?> m : List.of(users, goods, rooms, feeds, products, replies, photos, calls, selections, orders, tokens,
                codes, likes, viewing, weights, hits, quick, uploads, imPass, imSession, imInbox)) m.clear();
        imSeq = 0;
        for (Collection<?> c : List.of(follows, loves, shared, tbPaid, collects, buys, reports, events)) c.clear();
        Map<String, Object> seed;
        try (InputStream in = Api.class.getResourceAsStream("seed.json")) {
            byte[] b = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/standin/server/seed.json"));
            seed = (Map<String, Object>) Json.parse(new String(b, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("stand-in seed.json not found (class path or ./stubs/standin/server)", e);
        }
        seq = 1000;
        types = list(seed.get("types"));
        brands = list(seed.get("brands"));
        kinds = list(seed.get("kinds"));
        jobs = list(seed.get("jobs"));
        stars = list(seed.get("stars"));
        selectKinds = list(seed.get("select_kinds"));
        priceTypes = list(seed.get("price_types"));
        hotwords = (List<Object>) seed.get("hotwords");
        latestVersion = s(seed.get("version"));
        minVersion = s(seed.get("min_version"));
        settings = (Map<String, Object>) seed.get("settings");
        userDefaults = (Map<String, Object>) seed.get("user_defaults");
        ad = (Map<String, Object>) seed.get("ad");
        news = (Map<String, Object>) seed.get("news");
        for (Map<String, Object> u : list(seed.get("users"))) {
            Map<String, Object> n = newUser(s(u.get("uid")));
            n.putAll(u);
            if (s(n.get("avatar")).isEmpty()) n.put("avatar", IMG + "avatar/avatar_" + n.get("uid") + ".jpg");
            if (s(n.get("photo")).isEmpty()) n.put("photo", IMG + "photo/photo_" + n.get("uid") + ".jpg");
        }
        for (Map<String, Object> g : list(seed.get("goods"))) goods.put(s(g.get("id")), g);
        for (Map<String, Object> j : list(seed.get("selections"))) selections.put(s(j.get("jid")), j);
        for (Map<String, Object> f : list(seed.get("feeds"))) {
            f.put("time", now());
            feeds.put(s(f.get("fid")), f);
        }
        for (Object f : (List<Object>) seed.get("follows")) follows.add(s(f));
        for (Map<String, Object> p : list(seed.get("products"))) {
            me = users.get(s(p.get("uid")));
            addProduct(s(p.get("gid")), "", s(p.get("info")), "", "");
        }
        me = null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o;
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String s(Object o) {
        return o == null || "null".equals(o) ? "" : o.toString();
    }

    static String v(Map<String, String> p, String k) {
        return s(p.get(k));
    }

    static List<String> csv(String s) {
        List<String> l = new ArrayList<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    static String fmt(Object secs) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(s(secs)) * 1000));
    }

    static double num(Object o, double def) {
        try {
            return Double.parseDouble(s(o));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    String id() {
        return String.valueOf(++seq);
    }

    static String hxid(String uid) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(uid.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.substring(8, 24);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One page of items with the app's paging key "nextpage" (0 = no more). */
    static Map<String, Object> page(List<?> all, Map<String, String> p) {
        int n = Math.max(1, (int) num(p.get("nextpage"), 1)), from = Math.min(all.size(), (n - 1) * PAGE);
        int to = Math.min(all.size(), from + PAGE);
        return m("list", new ArrayList<>(all.subList(from, to)), "nextpage", to < all.size() ? n + 1 : 0, "time", now());
    }

    static String name(List<Map<String, Object>> l, String id) {
        for (Map<String, Object> x : l) if (s(x.get("id")).equals(id)) return s(x.get("name"));
        return "";
    }

    Map<String, Object> me() {
        if (me == null) throw new Fail(1, "Please log in again");
        return me;
    }

    Map<String, Object> user(String uid) {
        Map<String, Object> u = users.get(uid);
        if (u == null) throw new Fail(100, "No such user");
        return u;
    }

    /** The user named by parameter k, or the caller when it is empty. */
    Map<String, Object> who(Map<String, String> p, String k) {
        return v(p, k).isEmpty() ? me() : user(v(p, k));
    }

    String upload(String field) {
        byte[] b = files.get(field);
        if (b == null || b.length == 0) return null;
        String path = "/upload/" + id() + (field.equals("voice") ? ".amr" : ".jpg");
        uploads.put(path, b);
        return IMG.substring(0, IMG.length() - 1) + path;
    }

    Map<String, Object> newUser(String uid) {
        Map<String, Object> u = m("uid", uid);
        for (String k : "avatar nickname sex province city photo jid info nsjob star hobbies kid voice timespan height weight age weather vip tid price_id mobile unionid location".split(" ")) u.put(k, "");
        u.put("tags", new ArrayList<>());
        u.put("words", new ArrayList<>());
        u.put("points", "0");
        u.put("auto", "off");
        u.putAll(userDefaults);
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        u.put("token", t);
        tokens.put(t, uid);
        users.put(uid, u);
        return u;
    }

    boolean male(Map<String, Object> u) {
        return "1".equals(u.get("sex"));
    }

    List<Map<String, Object>> fans(String uid) {
        return follows.stream().filter(f -> f.endsWith(">" + uid)).map(f -> users.get(f.substring(0, f.indexOf('>'))))
                .filter(Objects::nonNull).collect(Collectors.toList());
    }

    List<Map<String, Object>> idols(String uid) {
        return follows.stream().filter(f -> f.startsWith(uid + ">")).map(f -> users.get(f.substring(f.indexOf('>') + 1)))
                .filter(Objects::nonNull).collect(Collectors.toList());
    }

    List<Map<String, Object>> goddesses() {
        return users.values().stream().filter(u -> "0".equals(u.get("sex"))).collect(Collectors.toList());
    }

    <T> List<T> where(Collection<T> c, Predicate<T> f) {
        return c.stream().filter(f).collect(Collectors.toList());
    }

    List<String> collected(String uid, String fid) {
        List<String> l = new ArrayList<>();
        for (Map<String, Object> c : collects)
            if (c.get("uid").equals(uid) && !s(c.get("gid")).isEmpty() && (fid == null || fid.equals(c.get("fid"))) && !l.contains(c.get("gid"))) l.add(s(c.get("gid")));
        Collections.reverse(l);
        return l;
    }

    /** The goddess whose good a male collected: the one he collected it from, else one who published it. */
    Map<String, Object> owner(String uid, String gid) {
        for (Map<String, Object> c : collects) if (c.get("uid").equals(uid) && c.get("gid").equals(gid) && users.containsKey(s(c.get("owner")))) return users.get(s(c.get("owner")));
        return products.values().stream().filter(x -> x.get("gid").equals(gid)).map(x -> users.get(s(x.get("uid")))).findFirst().orElse(null);
    }

    long collectors(String gid) {
        return collects.stream().filter(c -> gid.equals(c.get("gid"))).map(c -> c.get("uid")).distinct().count();
    }

    String percent(Map<String, Object> u) {
        int n = 0;
        for (String k : "avatar nickname city info hobbies photo height weight kid star".split(" ")) if (!s(u.get(k)).isEmpty()) n += 10;
        return String.valueOf(n);
    }

    int quota(Map<String, Object> u) {
        long today = System.currentTimeMillis() / 1000 - 86400;
        return (int) Math.max(0, 3 - calls.values().stream().filter(c -> c.get("uid").equals(u.get("uid")) && num(c.get("time"), 0) > today).count());
    }

    // ---------------------------------------------------------------- views

    Map<String, Object> view(Map<String, Object> u, boolean own) {
        Map<String, Object> v = new LinkedHashMap<>(u);
        String uid = s(u.get("uid"));
        v.remove("words");
        v.put("jobname", name(jobs, s(u.get("jid"))));
        v.put("starname", name(stars, s(u.get("star"))));
        v.put("kindname", csv(s(u.get("kid"))).stream().map(k -> name(kinds, k)).collect(Collectors.joining(",")));
        v.put("percentage", percent(u));
        v.put("buyer_num", String.valueOf(buys.stream().filter(b -> b.get("goddess").equals(uid)).map(b -> b.get("uid")).distinct().count()));
        v.put("hxid", hxid(uid));
        v.put("isFirst", s(u.get("sex")).isEmpty() ? "1" : "0");
        if (!own) for (String k : "token mobile unionid points auto".split(" ")) v.remove(k);
        return v;
    }

    Map<String, Object> fan(Map<String, Object> u) {
        Map<String, Object> v = view(u, false);
        String uid = s(u.get("uid"));
        v.put("goods_like_num", String.valueOf(likes.entrySet().stream().filter(e -> e.getKey().startsWith(uid + ">") && e.getValue().equals("1")).count()));
        v.put("goods_buy_num", String.valueOf(buys.stream().filter(b -> b.get("uid").equals(uid)).count()));
        return v;
    }

    Map<String, Object> head(Map<String, Object> u) {
        return m("uid", u.get("uid"), "avatar", u.get("avatar"), "nickname", u.get("nickname"), "sex", u.get("sex"));
    }

    Map<String, Object> good(String gid, Map<String, Object> owner) {
        Map<String, Object> g = goods.get(gid);
        if (g == null) throw new Fail(100, "No such goods");
        String photo = IMG + "goods/goods_" + gid + ".jpg", link = "http://api.shop.example/show/ad/detail?gid=" + gid;
        Map<String, Object> v = m("id", gid, "gid", gid, "photo", photo, "img", photo, "title", g.get("title"), "price", g.get("price"),
                "point", g.get("point"), "link", link, "ad_link", link, "info_link", link, "choulao", String.format("%.2f", num(g.get("price"), 0) / 10),
                "jiangli", g.get("point"), "status", weights.getOrDefault(s(owner == null ? "" : owner.get("uid")) + ">" + gid, 0) < -100 ? "1" : "0",
                "is_square", g.get("is_square"), "style", name(kinds, s(g.get("kid"))), "open_iid", g.getOrDefault("open_iid", "tb" + gid), "bc_reserve_price", g.get("price"),
                "bname", name(brands, s(g.get("bid"))), "tname", typeName(s(g.get("tid"))), "size", g.get("size"), "color", g.get("color"));
        if (owner != null) v.putAll(m("uid", owner.get("uid"), "nickname", owner.get("nickname"), "avatar", owner.get("avatar")));
        return v;
    }

    String typeName(String tid) {
        for (Map<String, Object> t : types) {
            if (s(t.get("tid")).equals(tid)) return s(t.get("name"));
            for (Map<String, Object> c : list(t.get("sub_list"))) if (s(c.get("tid")).equals(tid)) return s(c.get("name"));
        }
        return "";
    }

    Map<String, Object> typeView(Map<String, Object> t) {
        Map<String, Object> v = new LinkedHashMap<>(t);
        v.put("photo", IMG + "type/type_" + t.get("tid") + ".jpg");
        v.put("photo_sec", IMG + "type/type_" + t.get("tid") + "s.jpg");
        if (t.containsKey("sub_list")) v.put("sub_list", list(t.get("sub_list")).stream().map(this::typeView).collect(Collectors.toList()));
        return v;
    }

    List<Map<String, Object>> subTypes() {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> t : types) for (Map<String, Object> c : list(t.get("sub_list"))) l.add(typeView(c));
        return l;
    }

    Map<String, Object> share(String title, String msg, String url, String img) {
        return m("share_title", title, "share_msg", msg, "share_url", url, "share_img", img);
    }

    /** A published product (sid) or, without one, a bare goods item, in the "scene" form. */
    Map<String, Object> scene(Map<String, Object> prod, String gid, Map<String, Object> owner) {
        if (prod != null) {
            gid = s(prod.get("gid"));
            owner = users.get(s(prod.get("uid")));
        }
        Map<String, Object> v = good(gid, owner);
        String mine = me == null ? "" : s(me.get("uid")), g = gid, sid = prod == null ? "" : s(prod.get("sid"));
        v.putAll(m("sid", sid, "info", prod == null ? goods.get(gid).get("title") : prod.get("info"), "voice", prod == null ? "" : prod.get("voice"),
                "timespan", prod == null ? "" : prod.get("timespan"), "fav", collected(mine, null).contains(gid) ? "1" : "0",
                "count", String.valueOf(collectors(gid)), "msg", "", "size_msg", me == null ? "" : sizeText(me),
                "love_person", likes.entrySet().stream().filter(e -> e.getKey().endsWith(">" + g) && e.getValue().equals("1"))
                        .map(e -> head(users.get(e.getKey().substring(0, e.getKey().indexOf('>'))))).collect(Collectors.toList())));
        if (prod != null) v.put("photo", prod.get("photo"));
        v.putAll(share(s(v.get("title")), s(v.get("info")), "http://api.app.example/show/share/" + (sid.isEmpty() ? "goods?uid=" + s(v.get("uid")) + "&gid=" + gid
                : "scene?uid=" + owner.get("uid") + "&sid=" + sid), s(v.get("img"))));
        return v;
    }

    static String sizeText(Map<String, Object> u) {
        return s(u.get("height")).isEmpty() ? "" : u.get("height") + "cm " + u.get("weight") + "kg";
    }

    Map<String, Object> maleHome(Map<String, Object> prod) {
        Map<String, Object> u = users.get(s(prod.get("uid"))), v = scene(prod, null, null);
        v.putAll(m("suggest", prod.get("info"), "star", name(stars, s(u.get("star"))), "hobbies", u.get("hobbies"),
                "level_name", "Lv" + (level(u) + 1), "level_type", String.valueOf(level(u) % 3 + 1), "tags", u.get("tags")));
        return v;
    }

    int points(Map<String, Object> u) {
        String uid = s(u.get("uid"));
        return (int) num(u.get("points"), 0) + 10 * (int) products.values().stream().filter(p -> p.get("uid").equals(uid)).count()
                + 5 * (int) feeds.values().stream().filter(f -> f.get("uid").equals(uid)).count();
    }

    /** Seconds until the goddesses' daily class ends, at the hour settings.class_end_hour. */
    long classLeft() {
        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis();
        c.set(Calendar.HOUR_OF_DAY, (int) num(settings.get("class_end_hour"), 0));
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (c.getTimeInMillis() <= now) c.add(Calendar.DATE, 1);
        return (c.getTimeInMillis() - now) / 1000;
    }

    int level(Map<String, Object> u) {
        return points(u) / 100;
    }

    Map<String, Object> nine(Map<String, Object> f) {
        Map<String, Object> u = users.get(s(f.get("uid")));
        List<String> gids = csv(s(f.get("gid")));
        String url = "http://api.shop.example/show/share/fitting_room?uid=" + f.get("uid") + "&fid=" + f.get("fid");
        Map<String, Object> v = m("fid", f.get("fid"), "uid", f.get("uid"), "avatar", u.get("avatar"), "nickname", u.get("nickname"),
                "type_img", IMG + "level/level_" + level(u) + ".png", "title", f.get("title"), "info", f.get("title"), "point", f.get("point"),
                "num", f.get("num"), "bag_num", String.valueOf(gids.size()), "tags", u.get("tags"),
                "user_avatars", shared.stream().filter(x -> x.endsWith(">" + f.get("fid"))).map(x -> users.get(x.substring(0, x.indexOf('>'))))
                        .map(x -> m("avatar", x.get("avatar"), "uid", x.get("uid"))).collect(Collectors.toList()),
                "goods", gids.stream().filter(goods::containsKey).map(g -> m("gid", g, "img", IMG + "goods/goods_" + g + ".jpg")).collect(Collectors.toList()));
        v.putAll(share(s(f.get("title")), u.get("nickname") + "'s nine", url, IMG + "goods/goods_" + (gids.isEmpty() ? "0" : gids.get(0)) + ".jpg"));
        return v;
    }

    Map<String, Object> select(Map<String, Object> j) {
        Map<String, Object> u = users.get(s(j.get("uid")));
        String jid = s(j.get("jid")), photo = IMG + "chosen/chosen_" + jid + ".jpg";
        boolean fav = me != null && collects.stream().anyMatch(c -> c.get("uid").equals(me.get("uid")) && jid.equals(c.get("jid")) && s(c.get("gid")).isEmpty());
        Map<String, Object> v = m("jid", jid, "id", jid, "photo", photo, "title", j.get("title"), "msg", j.get("msg"), "info", j.get("msg"),
                "uid", u.get("uid"), "avatar", u.get("avatar"), "nickname", u.get("nickname"), "fav", fav ? "1" : "0",
                "tag", ((List<?>) j.get("tag")).stream().map(t -> name(selectKinds, s(t))).collect(Collectors.toList()));
        v.putAll(share(s(j.get("title")), s(j.get("msg")), "http://api.app.example/show/share/chosen?uid=" + u.get("uid") + "&cid=" + jid, photo));
        return v;
    }

    Map<String, Object> room(String id, String title, String photo, long count) {
        return m("id", id, "title", title, "photo", photo, "count", String.valueOf(count), "status", count > 0 ? "1" : "0");
    }

    Map<String, Object> roomView(Map<String, Object> r) {
        List<String> g = collected(s(r.get("uid")), s(r.get("id")));
        String photo = s(r.get("photo")).isEmpty() && !g.isEmpty() ? IMG + "goods/goods_" + g.get(0) + ".jpg" : s(r.get("photo"));
        return room(s(r.get("id")), s(r.get("title")), photo, g.size());
    }

    Map<String, Object> replyView(Map<String, Object> r) {
        Map<String, Object> se = users.get(s(r.get("se_uid"))), re = users.get(s(r.get("re_uid")));
        Map<String, Object> v = new LinkedHashMap<>(r);
        v.putAll(m("se_sex", se.get("sex"), "se_avatar", se.get("avatar"), "se_nickname", se.get("nickname"), "format_time", fmt(r.get("time")),
                "re_sex", re == null ? "" : re.get("sex"), "re_nickname", re == null ? "" : re.get("nickname")));
        return v;
    }

    Map<String, Object> callView(Map<String, Object> c) {
        Map<String, Object> u = users.get(s(c.get("uid")));
        return m("tcbid", c.get("tcbid"), "uid", u.get("uid"), "nickname", u.get("nickname"), "avatar", u.get("avatar"), "time", c.get("time"),
                "format_time", fmt(c.get("time")), "word", c.get("word"), "voice", c.get("voice"), "timespan", c.get("timespan"),
                "num", String.valueOf(((List<?>) c.get("answers")).size()), "state", c.get("state"));
    }

    List<Map<String, Object>> productsOf(String uid) {
        List<Map<String, Object>> l = where(products.values(), p -> uid == null || p.get("uid").equals(uid));
        Collections.reverse(l);
        return l;
    }

    // ---------------------------------------------------------------- dispatch

    synchronized Map<String, Object> call(String host, String path, Map<String, String> p, Map<String, byte[]> files) {
        if (host.equals("api.weixin.qq.com")) return wechat(p);
        String t = v(p, "token"), uid = tokens.getOrDefault(t, users.containsKey(t) ? t : null);
        me = uid == null ? null : users.get(uid);
        common = null;
        this.files = files;
        try {
            Object data = route(path.substring("/api/".length()), p);
            Map<String, Object> env = m("errCode", 200, "errMsg", "", "data", data == null ? m() : data);
            if (common != null) env.put("common", common);
            return env;
        } catch (Fail f) {
            return m("errCode", f.code, "errMsg", f.getMessage(), "data", m());
        }
    }

    Object route(String path, Map<String, String> p) {
        switch (path) {
            case "user/code": return code(p);
            case "user/login": return login(p);
            case "user/mobile_login": p.put("source", "3"); p.remove("unionid"); return login(p);
            case "user/weixin_login": p.put("source", "1"); return login(p);
            case "user/get_userinfo": return view(who(p, "uid"), false);
            case "user/edit": return edit(p);
            case "user/user_extend": me().put("version", v(p, "version")); me.put("minfo", v(p, "minfo")); return m();
            case "user/check_collocation": {
                List<String> c = collected(s(me().get("uid")), null);
                return m("status", c.isEmpty() ? "0" : "1", "point", String.valueOf(c.stream().mapToInt(g -> (int) num(goods.get(g).get("point"), 0)).sum()));
            }
            case "user/ns_level": {
                int pt = points(me());
                return m("now_level_name", "Lv" + (pt / 100 + 1), "next_level_name", "Lv" + (pt / 100 + 2),
                        "title", (100 - pt % 100) + " points to Lv" + (pt / 100 + 2), "percent", String.valueOf(pt % 100));
            }
            case "user/nv_user_list": return nvUser();
            case "user/nsshow": return nsShow(p);
            case "user/boyshow": return boyShow(p);
            case "user/boy_info": {
                Map<String, Object> u = who(p, "uid");
                String uid = s(u.get("uid"));
                return m("fitting_num", String.valueOf(collected(uid, null).size()), "buy_num", String.valueOf(where(buys, b -> b.get("uid").equals(uid)).size()),
                        "info_num", String.valueOf(boyInfo(u).stream().filter(x -> x.get("finish").equals("1")).count() * 100 / boyInfo(u).size()), "girl_num", String.valueOf(idols(uid).size()));
            }
            case "user/boy_buylist": {
                String uid = s(who(p, "uid").get("uid"));
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> b : buys) if (b.get("uid").equals(uid)) {
                    Map<String, Object> g = good(s(b.get("gid")), null);
                    l.add(0, m("uid", b.get("goddess"), "gid", g.get("gid"), "photo", g.get("photo"), "img", g.get("img"), "title", g.get("title"), "price", g.get("price")));
                }
                return page(l, p);
            }
            case "user/my_friends": {
                Map<String, Object> u = who(p, "uid");
                return page((male(u) ? idols(s(u.get("uid"))) : fans(s(u.get("uid")))).stream().map(this::fan).collect(Collectors.toList()), p);
            }
            case "user/search": {
                String w = v(p, "title").toLowerCase(Locale.ROOT);
                Collection<Map<String, Object>> pool = me != null && !male(me) ? fans(s(me.get("uid"))) : goddesses();
                return page(pool.stream().filter(u -> s(u.get("nickname")).toLowerCase(Locale.ROOT).contains(w)).map(this::fan).collect(Collectors.toList()), p);
            }
            case "user/report": reports.add(m("uid", me().get("uid"), "target", v(p, "uid"), "info", v(p, "info"))); return m();
            case "user/user_reply": {
                String g = s(me().get("uid"));
                for (Map<String, Object> c : calls.values()) answer(c, v(p, "uid"), g);
                return m();
            }
            case "user/custom_list": return m("list", quick(), "nextpage", 0);
            case "user/custom_add": quick().add(m("id", id(), "name", v(p, "name"))); return m("list", quick(), "nextpage", 0);
            case "user/custom_edit": for (Map<String, Object> q : quick()) if (q.get("id").equals(v(p, "id"))) q.put("name", v(p, "name")); return m("list", quick(), "nextpage", 0);
            case "user/custom_del": quick().removeIf(q -> q.get("id").equals(v(p, "id"))); return m("list", quick(), "nextpage", 0);
            case "user/new_home": return newHome(p);
            case "user/boy_home": {
                String kid = v(p, "kid");
                return page(productsOf(null).stream().filter(x -> kid.isEmpty() || kid.equals(goods.get(s(x.get("gid"))).get("kid"))).map(this::maleHome).collect(Collectors.toList()), p);
            }
            // relation
            case "home/follow": for (String u : csv(v(p, "uids"))) follow(s(me().get("uid")), u); return m();
            case "relation/follow": {
                String mine = s(me().get("uid")), target = v(p, "uid").equals(mine) || v(p, "uid").isEmpty() ? v(p, "goddess_uid") : v(p, "uid");
                follow(mine, target);
                return m();
            }
            case "home/unfollow": for (String u : csv(v(p, "uids"))) follows.remove(me().get("uid") + ">" + u); return m();
            case "relation/check_follow": {
                Map<String, Object> u = who(p, "uid");
                boolean ok = !s(me().get("nickname")).isEmpty();
                return m("user_status", ok ? "1" : "0", "call_nums", quota(me), "msg", ok ? "Start a chat with " + u.get("nickname") + "? " + quota(me) + " left today"
                        : "Please complete your profile first");
            }
            case "relation/check_percentage": {
                int pc = Integer.parseInt(percent(me()));
                return m("status", pc >= 60 ? "1" : "0", "msg", pc >= 60 ? "You can join the ranking" : "Profile " + pc + "% complete; 60% needed to join the ranking");
            }
            case "home/goddess_list": {
                String kid = v(p, "kid");
                return page(goddesses().stream().filter(u -> kid.isEmpty() || csv(s(u.get("kid"))).contains(kid)).map(u -> {
                    Map<String, Object> x = view(u, false);
                    x.put("follow_num", String.valueOf(fans(s(u.get("uid"))).size()));
                    return x;
                }).collect(Collectors.toList()), p);
            }
            case "home/nvshen_tuijian": return page(goddesses().stream().sorted(Comparator.comparingInt(u -> -fans(s(u.get("uid"))).size()))
                    .map(u -> view(u, false)).collect(Collectors.toList()), p);
            case "home/goodsLovePerson": return page(likes.entrySet().stream().filter(e -> e.getKey().endsWith(">" + v(p, "gid")) && e.getValue().equals("1"))
                    .map(e -> fan(users.get(e.getKey().substring(0, e.getKey().indexOf('>'))))).collect(Collectors.toList()), p);
            // search
            case "search/listbysort_new": {
                List<Map<String, Object>> l = filter(p, "attrs");
                Map<String, Object> r = page(l, p);
                r.put("msg", l.size() + " goods found");
                return r;
            }
            case "search/sort_list": return types.stream().map(this::typeView).collect(Collectors.toList());
            case "search/filter_lists": return filterLists(p);
            case "search/filter_lists_num": return m("goods_num", String.valueOf(filter(p, "attr").size()));
            case "search/hotwords": {
                List<String> w = new ArrayList<>();
                hotwords.forEach(x -> w.add(s(x)));
                hits.keySet().stream().filter(k -> k.startsWith("word>")).map(k -> k.substring(5)).filter(k -> !w.contains(k)).forEach(w::add);
                w.sort(Comparator.comparingInt(x -> -hits.getOrDefault("word>" + x, 0)));
                return w.subList(0, Math.min(10, w.size()));
            }
            case "search/listbyword": return search(v(p, "word")).stream().map(g -> s(g.get("title"))).distinct().limit(10).collect(Collectors.toList());
            case "search/listbywordprecision": hits.merge("word>" + v(p, "word"), 1, Integer::sum);
                return page(search(v(p, "word")).stream().map(g -> good(s(g.get("id")), null)).collect(Collectors.toList()), p);
            case "goods/goods_almost": {
                Object tid = goods.containsKey(v(p, "gid")) ? goods.get(v(p, "gid")).get("tid") : "";
                return page(goods.values().stream().filter(g -> g.get("tid").equals(tid) && !g.get("id").equals(v(p, "gid"))).map(g -> good(s(g.get("id")), null)).collect(Collectors.toList()), p);
            }
            case "operation/goods": {
                int[] d = {0, -1000, 2, 1, -2, -1};
                weights.merge(me().get("uid") + ">" + v(p, "gid"), d[Math.min(5, Math.max(0, (int) num(p.get("type"), 0)))], Integer::sum);
                return m();
            }
            // collections and likes
            case "goods/goods_collection": return collect(p);
            case "goods/goods_del_collection": {
                String gid = v(p, "gid"), jid = v(p, "jid"), fid = v(p, "fid"), room = viewing.getOrDefault(s(me().get("uid")), "");
                // Goods named by id alone go from the liked list the caller has open if it holds them all (a goddess in a fan's room), else from the caller's own.
                String mine = fid.isEmpty() && !gid.isEmpty() && collected(room, null).containsAll(csv(gid)) ? room : s(me.get("uid"));
                collects.removeIf(c -> c.get("uid").equals(mine) && (!gid.isEmpty() ? csv(gid).contains(c.get("gid")) && (fid.isEmpty() || fid.equals(c.get("fid")))
                        : !jid.isEmpty() ? jid.equals(c.get("jid")) && s(c.get("gid")).isEmpty() : !fid.isEmpty() && fid.equals(c.get("fid"))));
                return m();
            }
            case "goods/ns_collection_list": return page(collected(s(me().get("uid")), null).stream().map(g -> good(g, me)).collect(Collectors.toList()), p);
            case "goods/goods_like_listall": {
                Map<String, Object> u = who(p, "uid");
                if (me != null) viewing.put(s(me.get("uid")), s(u.get("uid")));
                return page(collected(s(u.get("uid")), null).stream().map(g -> good(g, male(u) ? owner(s(u.get("uid")), g) : u)).collect(Collectors.toList()), p);
            }
            case "goods/goods_like": good(v(p, "gid"), null); likes.put(me().get("uid") + ">" + v(p, "gid"), v(p, "islike").equals("1") ? "1" : "0"); return m();
            case "goods/goods_like_cancel": likes.remove(me().get("uid") + ">" + v(p, "gid")); return m();
            case "goods/goods_like_sortns": {
                Map<String, Object> boy = v(p, "uuid").isEmpty() ? me() : user(v(p, "uuid")), ns = v(p, "uid").isEmpty() ? null : user(v(p, "uid"));
                List<Map<String, Object>> l = new ArrayList<>();
                for (String g : csv(v(p, "gids"))) {
                    if (!goods.containsKey(g)) continue;
                    Map<String, Object> x = scene(null, g, ns);
                    x.putAll(m("uuid", boy.get("uid"), "islike", likes.getOrDefault(boy.get("uid") + ">" + g, "2"), "size", sizeText(boy), "size_msg", sizeText(boy)));
                    l.add(x);
                }
                return m("list", l, "nextpage", 0);
            }
            // feeds ("nine")
            case "goods/get_feed": {
                List<Map<String, Object>> l = where(feeds.values(), f -> me == null || f.get("uid").equals(me.get("uid")));
                Collections.reverse(l);
                return page(l.stream().map(this::nine).collect(Collectors.toList()), p);
            }
            case "goods/feed_add": case "goods/feed_save": {
                String fid = v(p, "fid").isEmpty() ? id() : v(p, "fid");
                Map<String, Object> old = feeds.get(fid);
                if (old != null && !old.get("uid").equals(me().get("uid"))) throw new Fail(100, "Not your nine");
                feeds.put(fid, m("fid", fid, "uid", me().get("uid"), "gid", v(p, "gid"), "num", v(p, "num"), "title", v(p, "title"), "point", v(p, "point"),
                        "time", old == null ? now() : old.get("time")));
                return m("fid", fid);
            }
            case "goods/feed_update": {
                Map<String, Object> f = feed(v(p, "fid"));
                List<String> g = csv(s(f.get("gid")));
                return m("counts_point", String.valueOf(g.stream().mapToInt(x -> (int) num(goods.get(x).get("point"), 0)).sum()), "title", f.get("title"),
                        "point", f.get("point"), "num", f.get("num"), "goods", g.stream().map(x -> good(x, me)).collect(Collectors.toList()));
            }
            case "goods/feed_list": case "goods/get_goods": case "goods/scene_list": return m("list", scenes(path, p), "nextpage", 0);
            case "home/get_scene_one": return scene(product(v(p, "sid")), null, null);
            case "fitting_room/man_showinfo": return scene(null, v(p, "gid"), null);
            case "goods/show": return page(productsOf(s(me().get("uid"))).stream().map(x -> {
                Map<String, Object> g = good(s(x.get("gid")), null);
                return m("sid", x.get("sid"), "gid", x.get("gid"), "photo", x.get("photo"), "img", g.get("img"), "info", x.get("info"), "voice", x.get("voice"),
                        "timespan", x.get("timespan"), "price", g.get("price"), "sale_num", String.valueOf(where(buys, b -> b.get("gid").equals(x.get("gid"))).size()));
            }).collect(Collectors.toList()), p);
            case "goods/scene_goods_list": return page(productsOf(s(me().get("uid"))).stream().map(x -> s(x.get("gid"))).distinct().map(g -> good(g, me)).collect(Collectors.toList()), p);
            case "home/product_list": {
                Set<Object> done = me == null ? Set.of() : productsOf(s(me.get("uid"))).stream().map(x -> x.get("gid")).collect(Collectors.toSet());
                return goods.values().stream().filter(g -> !done.contains(g.get("id"))).map(g -> m("gid", g.get("id"), "photo", IMG + "goods/goods_" + g.get("id") + ".jpg",
                        "info", g.get("title"), "price", g.get("price"), "point", (int) num(g.get("point"), 0))).collect(Collectors.toList());
            }
            case "goods/tbcount": { // records only the Taobao orders that the payment service marked paid (tbPaid)
                good(v(p, "gid"), null);
                for (String oid : csv(v(p, "tb_oid"))) if (tbPaid.contains(oid)) buys.add(m("uid", me().get("uid"), "gid", v(p, "gid"), "goddess", v(p, "uid"), "oid", oid, "type", v(p, "type"), "time", now()));
                return m();
            }
            case "counts/taobao": hits.merge("buy>" + v(p, "gid"), 1, Integer::sum); return m();
            // products and replies
            case "product/add_goods": me(); good(v(p, "gid"), null); return m("sid", addProduct(v(p, "gid"), v(p, "photo"), v(p, "info"), v(p, "timespan"), upload("voice")));
            case "product/show": {
                Map<String, Object> x = product(v(p, "sid")), u = users.get(s(x.get("uid"))), g = good(s(x.get("gid")), null);
                Map<String, Object> r = m("sid", x.get("sid"), "gid", x.get("gid"), "uid", u.get("uid"), "avatar", u.get("avatar"), "nickname", u.get("nickname"),
                        "sex", u.get("sex"), "photo", x.get("photo"), "info", x.get("info"), "voice", x.get("voice"), "timespan", x.get("timespan"), "type", x.get("type"),
                        "is_love", me != null && loves.contains(me.get("uid") + ">" + x.get("sid")) ? "1" : "0",
                        "list", List.of(m("type", g.get("tname"), "title", g.get("title"), "price", g.get("price"), "ad_link", g.get("ad_link"), "brand_name", g.get("bname"))));
                return r;
            }
            case "product/del": {
                Map<String, Object> x = product(v(p, "sid"));
                if (!x.get("uid").equals(me().get("uid"))) throw new Fail(100, "Not your product");
                products.remove(v(p, "sid"));
                replies.values().removeIf(r -> r.get("sid").equals(x.get("sid")));
                return m();
            }
            case "product/msg_list": {
                product(v(p, "sid"));
                String pv = v(p, "pagevalue");
                if (!pv.isEmpty() && !pv.equals("-1") && !pv.equals("0")) p.put("nextpage", pv);
                Map<String, Object> r = page(where(replies.values(), x -> x.get("sid").equals(v(p, "sid"))).stream().map(this::replyView).collect(Collectors.toList()), p);
                r.put("pagevalue", r.get("nextpage").equals(0) ? "" : String.valueOf(r.get("nextpage")));
                return r;
            }
            case "product/msg_add": {
                product(v(p, "sid"));
                String msid = id(), voice = upload("voice");
                replies.put(msid, m("msid", msid, "sid", v(p, "sid"), "se_uid", me().get("uid"), "re_uid", v(p, "re_uid"), "type", v(p, "type").isEmpty() ? "1" : v(p, "type"),
                        "info", v(p, "info"), "voice", voice == null ? v(p, "voice") : voice, "timespan", v(p, "timespan"), "time", now()));
                return replyView(replies.get(msid));
            }
            case "product/del_msg": {
                Map<String, Object> r = replies.get(v(p, "msid"));
                if (r == null) throw new Fail(100, "No such reply");
                if (!me().get("uid").equals(r.get("se_uid")) && !me.get("uid").equals(product(s(r.get("sid"))).get("uid"))) throw new Fail(100, "Not your reply");
                replies.remove(v(p, "msid"));
                return m();
            }
            case "product/love": {
                String k = me().get("uid") + ">" + product(v(p, "sid")).get("sid");
                if (!loves.remove(k)) loves.add(k);
                return m("is_love", loves.contains(k) ? "1" : "0");
            }
            // fitting rooms
            case "fitting_room/index": {
                String mine = s(me().get("uid"));
                List<Map<String, Object>> prods = productsOf(mine), own = where(rooms.values(), r -> r.get("uid").equals(mine));
                Map<String, Object> r = page(own.stream().map(this::roomView).collect(Collectors.toList()), p);
                List<String> c = collected(mine, "");
                r.put("shelves", room("shelves", "My shelf", prods.isEmpty() ? "" : s(prods.get(0).get("photo")), prods.size()));
                r.put("collection", room("", "My collection", c.isEmpty() ? "" : IMG + "goods/goods_" + c.get(0) + ".jpg", c.size()));
                r.put("goods_num", String.valueOf(collected(mine, null).size()));
                r.put("feed_data", room("feed", "My nines", "", feeds.values().stream().filter(f -> f.get("uid").equals(mine)).count()));
                r.put("chosen_data", room("chosen", "Selections", "", collects.stream().filter(x -> x.get("uid").equals(mine) && !s(x.get("jid")).isEmpty() && s(x.get("gid")).isEmpty()).count()));
                return r;
            }
            case "fitting_room/install": {
                String fid = id();
                rooms.put(fid, m("id", fid, "uid", me().get("uid"), "title", v(p, "title"), "photo", ""));
                return roomView(rooms.get(fid));
            }
            case "fitting_room/save": {
                Map<String, Object> r = ownRoom(v(p, "id"));
                String url = upload("photo");
                if (url != null) r.put("photo", url);
                return roomView(r);
            }
            case "fitting_room/del": ownRoom(v(p, "fid")); rooms.remove(v(p, "fid")); collects.removeIf(c -> c.get("fid").equals(v(p, "fid"))); return m();
            case "fitting_room/init": return page(fans(s(me().get("uid"))).stream().map(u -> { // one "room" a fan: id = his uid, his collected goods
                List<String> g = collected(s(u.get("uid")), null);
                return room(s(u.get("uid")), s(u.get("nickname")), g.isEmpty() ? s(u.get("avatar")) : IMG + "goods/goods_" + g.get(0) + ".jpg", g.size());
            }).collect(Collectors.toList()), p);
            case "fitting_room/get_one_fitting_room": {
                String fid = v(p, "fid");
                Map<String, Object> r = rooms.get(fid), owner = r == null ? me() : users.get(s(r.get("uid")));
                return page(collected(s(owner.get("uid")), fid).stream().map(g -> good(g, owner)).collect(Collectors.toList()), p);
            }
            // selections and home
            case "home/chosen_list": {
                List<String> tags = csv(v(p, "tags"));
                return page(selections.values().stream().filter(j -> tags.isEmpty() || ((List<?>) j.get("tag")).stream().anyMatch(t -> tags.contains(name(selectKinds, s(t)))))
                        .map(this::select).collect(Collectors.toList()), p);
            }
            case "home/get_one_chosen": {
                Map<String, Object> j = selections.get(v(p, "jid"));
                if (j == null) throw new Fail(100, "No such selection");
                Map<String, Object> r = select(j);
                r.put("list", ((List<?>) j.get("gids")).stream().map(g -> good(s(g), users.get(s(j.get("uid"))))).collect(Collectors.toList()));
                r.put("nextpage", 0);
                return r;
            }
            case "home/nv_chosen_kind": return m("list", selectKinds.stream().map(k -> {
                Map<String, Object> x = new LinkedHashMap<>(k);
                x.put("photo", IMG + "kind/kind_" + k.get("id") + ".jpg");
                return x;
            }).collect(Collectors.toList()), "nextpage", 0);
            case "home/scene_lists": return page(goddesses().stream().filter(u -> productsOf(s(u.get("uid"))).size() >= 5).map(u -> { // a row shows five
                Map<String, Object> x = m("uid", u.get("uid"), "nickname", u.get("nickname"), "avatar", u.get("avatar"), "info", u.get("info"),
                        "type_img", IMG + "level/level_" + level(u) + ".png", "tags", u.get("tags"));
                x.put("goods_list", productsOf(s(u.get("uid"))).stream().map(this::maleHome).collect(Collectors.toList()));
                return x;
            }).collect(Collectors.toList()), p);
            // messages
            case "msg/group_list": return m("list", groups(s(me().get("uid"))).stream().peek(g -> g.remove("people")).collect(Collectors.toList()), "nextpage", 0);
            case "msg/group_peoples": {
                for (Map<String, Object> g : groups(s(me().get("uid"))))
                    if (g.get("type_id").equals(v(p, "type"))) return page(list(g.get("people")).stream().map(this::fan).collect(Collectors.toList()), p);
                throw new Fail(100, "No such group");
            }
            case "msg/scene": return page(productsOf(s(who(p, "uid").get("uid"))).stream().map(x -> m("sid", x.get("sid"), "photo", x.get("photo"),
                    "num", String.valueOf(where(replies.values(), r -> r.get("sid").equals(x.get("sid"))).size()))).filter(x -> !x.get("num").equals("0")).collect(Collectors.toList()), p);
            // chat tools
            case "tools/size_edit": {
                Map<String, Object> u = who(p, "uid");
                return m("height", nul(u.get("height")), "weight", nul(u.get("weight")), "age", nul(u.get("age")), "price_id", u.get("price_id"), "price_types", priceTypes);
            }
            case "tools/size_add": {
                Map<String, Object> u = who(p, "uid");
                for (String k : new String[] {"height", "weight", "age"}) if (!v(p, k).isEmpty()) u.put(k, v(p, k));
                if (!v(p, "price_type").isEmpty()) u.put("price_id", v(p, "price_type"));
                return view(me(), true);
            }
            case "tools/size_kid_list": return m("kid", who(p, "uid").get("kid"), "list", kinds);
            case "tools/size_kid_add": me().put("kid", v(p, "kid")); return m();
            case "tools/lack_sortlist": {
                Map<String, Object> u = who(p, "uid");
                int q = me == null ? 0 : quota(me);
                List<Map<String, Object>> hot = subTypes();
                hot.sort(Comparator.comparingLong(t -> -users.values().stream().filter(x -> t.get("tid").equals(x.get("tid"))).count()));
                return m("tid", u.get("tid"), "call_nums", q, "call_nums_msg", q + " calls left today", "call_msg", "Tell the goddesses what you lack",
                        "hotlist", hot.subList(0, Math.min(6, hot.size())), "list", types.stream().map(this::typeView).collect(Collectors.toList()));
            }
            case "tools/lacks_addnew": me().put("tid", v(p, "tid")); return m();
            case "tools/lack_info": {
                Map<String, Object> u = who(p, "uid");
                String tid = s(u.get("tid"));
                return m("tid", tid, "name", typeName(tid), "photo", tid.isEmpty() ? "" : IMG + "type/type_" + tid + ".jpg", "age", u.get("age"), "height", u.get("height"), "weight", u.get("weight"));
            }
            case "tools/photo_list": {
                Object uid = who(p, "uid").get("uid");
                List<Map<String, Object>> l = where(photos.values(), x -> x.get("uid").equals(uid));
                Collections.reverse(l);
                return m("list", l, "nextpage", 0);
            }
            case "tools/photo_add": {
                Map<String, Object> u = who(p, "uid");
                String url = upload("photo"), pid = id(), t = now();
                if (url == null) throw new Fail(100, "No photo uploaded");
                photos.put(pid, m("pid", pid, "uid", u.get("uid"), "by", me().get("uid"), "photo", url, "time", t, "format_time", fmt(t)));
                return photos.get(pid);
            }
            case "tools/photo_del": {
                Map<String, Object> x = photos.get(v(p, "pid"));
                if (x == null || !(me().get("uid").equals(x.get("uid")) || me.get("uid").equals(x.get("by")))) throw new Fail(100, "No such photo");
                photos.remove(v(p, "pid"));
                return m();
            }
            case "tools/get_boyinfo": return boyInfo(who(p, "uid"));
            case "tools/barrage": {
                Map<String, Object> u = who(p, "uid");
                return m("words", u.get("words"), "tags", u.get("tags"), "photos", photos.values().stream().filter(x -> x.get("uid").equals(u.get("uid"))).map(x -> x.get("photo")).collect(Collectors.toList()));
            }
            case "tools/words_add": {
                me();
                Map<String, Object> u = who(p, "uid");
                @SuppressWarnings("unchecked") List<Object> w = (List<Object>) u.get("words"), t = (List<Object>) u.get("tags");
                if (v(p, "word").isEmpty()) throw new Fail(100, "Empty tag");
                w.add(v(p, "word"));
                if (!t.contains(v(p, "word"))) t.add(v(p, "word"));
                return m();
            }
            case "tools/call_advice": return advice(p);
            case "tools/call_info": {
                if (quota(me()) == 0) throw new Fail(100, "No calls left today");
                String id = id(), voice = upload("voice");
                Map<String, Object> c = m("tcbid", id, "uid", me.get("uid"), "word", v(p, "word"), "voice", voice == null ? "" : voice, "timespan", v(p, "timespan"),
                        "time", now(), "state", "0", "answers", new ArrayList<String>(), "goddess", "");
                calls.put(id, c);
                for (Map<String, Object> g : goddesses()) if ("on".equals(g.get("auto"))) answer(c, s(me.get("uid")), s(g.get("uid")));
                return m("tcbid", id);
            }
            case "tools/info": {
                List<Map<String, Object>> open = openCalls();
                return m("count", String.valueOf(open.size()), "usercount", String.valueOf(open.stream().map(c -> c.get("uid")).distinct().count()),
                        "type", me().get("auto"), "list", open);
            }
            case "tools/call_list": me(); return m("list", openCalls(), "nextpage", 0);
            case "tools/call_ns": {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> c : calls.values())
                    if (c.get("uid").equals(me().get("uid")) && c.get("state").equals("0"))
                        for (Object g : (List<?>) c.get("answers")) l.add(m("tcbid", c.get("tcbid"), "uid", g, "nickname", users.get(s(g)).get("nickname"), "avatar", users.get(s(g)).get("avatar")));
                return l;
            }
            case "tools/call_confirm": {
                Map<String, Object> c = calls.get(v(p, "tcbid"));
                if (c == null || !c.get("uid").equals(me().get("uid"))) throw new Fail(100, "No such call");
                c.put("state", "1");
                c.put("goddess", v(p, "goddess_uid"));
                follow(s(me.get("uid")), v(p, "goddess_uid"));
                return m();
            }
            case "tools/call_autotype": return m("type", me().get("auto"));
            case "tools/call_auto_new": {
                String t = v(p, "type").equals("on") ? "on" : "off";
                me().put("auto", t);
                return m("status", "1", "msg", t.equals("on") ? "Calls are now answered automatically" : "Automatic answering is off");
            }
            case "tools/call_appstate": me().put("online", v(p, "type")); return m();
            // red packets: pkg_order (status "0", unpaid until the payment service marks it "paid") -> pkg_send by the sender ("1") -> pkg_open by the receiver ("2", points credited)
            case "pay/pay_type": {
                Object uid = me().get("uid");
                return m("unused_num", String.format("%.2f", orders.values().stream().filter(o -> o.get("to").equals(uid) && o.get("status").equals("2"))
                        .mapToDouble(o -> num(o.get("price"), 0)).sum()), "msg", settings.get("packet_msg"), "price", "");
            }
            case "pay/pkg_order": {
                Object to = user(v(p, "nsid")).get("uid");
                double price = num(p.get("price"), 0);
                if (price <= 0) throw new Fail(100, "Please enter an amount");
                String id = id(), fee = String.format("%.2f", price);
                orders.put(id, m("order_id", id, "from", me().get("uid"), "to", to, "price", fee, "msg", v(p, "msg"), "status", "0", "time", now()));
                return m("order_id", id, "order_info", "out_trade_no=\"" + id + "\"&subject=\"Red packet\"&body=\"" + v(p, "msg") + "\"&total_fee=\"" + fee + "\"");
            }
            case "pay/pkg_send": {
                Map<String, Object> o = order(p, "from");
                if (!"1".equals(o.get("paid"))) throw new Fail(100, "Not paid");
                if (o.get("status").equals("0")) o.put("status", "1");
                return m();
            }
            case "pay/pkg_info": {
                Map<String, Object> o = order(p, null), u = users.get(s(o.get("from")));
                String pt = String.valueOf(Math.round(num(o.get("price"), 0) * 10));
                return m("order_id", o.get("order_id"), "status", o.get("status"), "nickname", u.get("nickname"), "avatar", u.get("avatar"), "msg", o.get("msg"),
                        "price", o.get("price"), "point", pt, "hint", "This red packet is worth " + pt + " points", "link", "http://api.app.example/show/pay/points?uid=" + o.get("to"));
            }
            case "pay/pkg_open": {
                Map<String, Object> o = order(p, "to");
                if (!o.get("status").equals("1")) throw new Fail(100, o.get("status").equals("2") ? "Already opened" : "Not sent yet");
                o.put("status", "2");
                me.put("points", String.valueOf((int) num(me.get("points"), 0) + Math.round(num(o.get("price"), 0) * 10)));
                return m();
            }
            // pub / config / share
            case "pub/job_list": return m("list", jobs, "nextpage", 0);
            case "pub/star_list": return m("list", stars, "nextpage", 0);
            case "pub/brank_list": return m("list", brands, "nextpage", 0);
            case "pub/type_list": return m("list", subTypes().stream().map(t -> m("id", t.get("tid"), "name", t.get("name"), "url", t.get("photo"))).collect(Collectors.toList()), "nextpage", 0);
            case "home/kind_list": return kinds;
            case "pub/version": {
                boolean old = !v(p, "version").isEmpty() && compare(v(p, "version"), latestVersion) < 0;
                return m("url", old ? "http://api.app.example/download/app-" + latestVersion + ".apk" : "", "title", old ? "Version " + latestVersion : "",
                        "msg", old ? "A new version is available" : "You have the latest version", "status", old && compare(v(p, "version"), minVersion) < 0 ? "1" : "0");
            }
            case "pub/user_tb": me().put("buyer_id", v(p, "buyer_id")); me.put("buyer_name", v(p, "buyer_name")); return m();
            case "pub/teacher_statist": hits.merge("teacher>" + v(p, "uid"), 1, Integer::sum); return m();
            case "config/feed_get_share": {
                Map<String, Object> f = feed(v(p, "fid"));
                boolean done = me != null && shared.contains(me.get("uid") + ">" + f.get("fid"));
                Map<String, Object> n = nine(f);
                return m("title", "Share this nine", "msg", done ? "Already shared" : "Share to earn 5 points", "point", done ? "0" : "5",
                        "share_title", n.get("share_title"), "share_msg", n.get("share_msg"), "share_url", n.get("share_url"));
            }
            case "config/feed_share": {
                Map<String, Object> f = feed(v(p, "fid"));
                if (shared.add(me().get("uid") + ">" + f.get("fid"))) {
                    me.put("points", String.valueOf((int) num(me.get("points"), 0) + 5));
                    return m("point", "5", "point_msg", "+5 points for sharing");
                }
                return m("point", "", "point_msg", "");
            }
            case "config/share_convert": {
                List<String> g = csv(v(p, "gids"));
                String first = g.isEmpty() ? "" : g.get(0), uid = v(p, "goddess_uid");
                return m("share_url", "http://api.app.example/show/share/goods?uid=" + uid + "&gid=" + first, "share_title", g.size() + " goods picked for " +
                        (users.containsKey(v(p, "boy_id")) ? users.get(v(p, "boy_id")).get("nickname") : "you"),
                        "share_msg", g.stream().filter(goods::containsKey).map(x -> s(goods.get(x).get("title"))).collect(Collectors.joining(", ")),
                        "share_img", IMG + "goods/goods_" + first + ".jpg");
            }
            default: throw new Fail(100, "Unknown API " + path);
        }
    }

    /** The red-packet order named by order_id, when the caller is its party k ("from", "to"; null: either). */
    Map<String, Object> order(Map<String, String> p, String k) {
        Map<String, Object> o = orders.get(v(p, "order_id"));
        Object uid = me().get("uid");
        if (o == null || !(k == null ? o.get("from").equals(uid) || o.get("to").equals(uid) : o.get(k).equals(uid))) throw new Fail(100, "No such red packet");
        return o;
    }

    static String nul(Object o) {
        return s(o).isEmpty() ? "null" : s(o);
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Double.compare(i < x.length ? num(x[i], 0) : 0, i < y.length ? num(y[i], 0) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    // ---------------------------------------------------------------- handlers

    Object code(Map<String, String> p) {
        String mobile = v(p, "mobile");
        if (!mobile.matches("\\d{6,15}")) throw new Fail(100, "Please enter a valid mobile number");
        String c = String.format("%04d", random.nextInt(10000));
        codes.put(mobile, c);
        System.out.println("[stand-in SMS] code for " + mobile + ": " + c);
        return m();
    }

    Object login(Map<String, String> p) {
        String key = v(p, "source").equals("3") ? "mobile" : v(p, "unionid").isEmpty() ? "mobile" : "unionid", val = v(p, key);
        if (val.isEmpty()) throw new Fail(100, key.equals("mobile") ? "Please enter your mobile number" : "Missing account");
        if (key.equals("mobile")) {
            if (!v(p, "code").equals(codes.get(val))) throw new Fail(100, "Wrong verification code");
            codes.remove(val);
        }
        Map<String, Object> u = null;
        for (Map<String, Object> x : users.values()) if (val.equals(x.get(key))) u = x;
        if (u == null) {
            u = newUser(id());
            u.put(key, val);
        }
        me = u;
        for (String k : "province city nickname avatar sex kid info timespan".split(" ")) if (!v(p, k).isEmpty()) u.put(k, v(p, k));
        String voice = upload("voice");
        if (voice != null) u.put("voice", voice);
        for (String f : csv(v(p, "uids"))) if (users.containsKey(f)) follow(s(u.get("uid")), f);
        return view(u, true);
    }

    Object edit(Map<String, String> p) {
        Map<String, Object> u = me();
        for (String k : "sex jid nsjob star city nickname location hobbies kid timespan info".split(" ")) if (!v(p, k).isEmpty()) u.put(k, v(p, k));
        for (String f : new String[] {"avatar", "photo", "voice"}) {
            String url = upload(f);
            if (url != null) u.put(f, url);
        }
        return view(u, true);
    }

    void follow(String fan, String idol) {
        if (!users.containsKey(idol) || fan.equals(idol)) throw new Fail(100, "No such user");
        follows.add(fan + ">" + idol);
    }

    List<Map<String, Object>> quick() {
        return quick.computeIfAbsent(s(me().get("uid")), k -> new ArrayList<>());
    }

    Object nvUser() {
        Map<String, Object> u = me();
        String uid = s(u.get("uid"));
        int f = fans(uid).size();
        return m("uid", uid, "avatar", u.get("avatar"), "nickname", u.get("nickname"), "vip", u.get("vip"), "tags", u.get("tags"),
                "msg", f + " fans follow you", "content", "Publish goods and nines to earn points", "percentage", percent(u), "multiple", String.valueOf(1 + level(u)),
                "linkwebview", "http://api.app.example/show/ad/invite?uid=" + uid, "info_num", String.valueOf(goddesses().stream().filter(g -> fans(s(g.get("uid"))).size() < f).count() * 100 / Math.max(1, goddesses().size())),
                "point_count", String.valueOf(points(u)), "follow_num", String.valueOf(f), "order_status", buys.stream().anyMatch(b -> b.get("goddess").equals(uid)) ? "1" : "0");
    }

    Object nsShow(Map<String, String> p) {
        Map<String, Object> u = who(p, "uid");
        String uid = s(u.get("uid"));
        List<Map<String, Object>> f = fans(uid);
        Map<String, Object> r = view(u, false);
        r.putAll(page(productsOf(uid).stream().map(x -> {
            Map<String, Object> sc = scene(x, null, null);
            sc.put("format_time", fmt(x.get("time")));
            sc.put("time", x.get("time"));
            return sc;
        }).collect(Collectors.toList()), p));
        r.putAll(m("num", String.valueOf(productsOf(uid).size()), "family_num", String.valueOf(f.size()), "family", f.stream().map(x -> x.get("avatar")).collect(Collectors.toList()),
                "is_follow", me != null && follows.contains(me.get("uid") + ">" + uid) ? "1" : "0", "share_url", "http://api.app.example/show/ad/invite?uid=" + uid,
                "type_img", IMG + "level/level_" + level(u) + ".png"));
        return r;
    }

    Object boyShow(Map<String, String> p) {
        Map<String, Object> u = who(p, "uid");
        String uid = s(u.get("uid"));
        List<Map<String, Object>> g = idols(uid);
        Map<String, Object> r = view(u, false);
        r.putAll(page(g.stream().map(this::head).collect(Collectors.toList()), p));
        r.putAll(m("goddess_num", String.valueOf(g.size()), "is_follow", me != null && follows.contains(me.get("uid") + ">" + uid) ? "1" : "0"));
        return r;
    }

    Object newHome(Map<String, String> p) {
        // The ad goes out once to each user, with the first page of the second home feed he loads (not on the first screen he sees).
        if (me != null && num(p.get("nextpage"), 1) <= 1 && hits.merge("home>" + me.get("uid"), 1, Integer::sum) == 2) common = m("url_info", ad);
        List<Map<String, Object>> l = new ArrayList<>();
        List<Map<String, Object>> f = new ArrayList<>(feeds.values());
        Collections.reverse(f);
        for (Map<String, Object> x : f) l.add(m("type", 3, "content", nine(x)));
        for (Map<String, Object> j : selections.values()) l.add(m("type", 1, "content", select(j)));
        for (Map<String, Object> g : goddesses())
            l.add(m("type", 2, "content", m("uid", g.get("uid"), "nickname", g.get("nickname"), "avatar", g.get("avatar"), "tags", g.get("tags"),
                    "title", g.get("nickname") + "'s styling class", "intro", g.get("info"), "timeout", String.valueOf(classLeft()))));
        return page(l, p);
    }

    List<Map<String, Object>> filter(Map<String, String> p, String attrKey) {
        String tid = v(p, "tid"), bid = v(p, "bid"), kid = v(p, "kid");
        double min = num(p.get("minprice"), 0), max = num(p.get("maxprice"), Double.MAX_VALUE);
        List<String> attrs = csv(v(p, attrKey));
        String mine = me == null ? "" : s(me.get("uid"));
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> g : goods.values()) {
            String gt = s(g.get("tid")), gid = s(g.get("id"));
            boolean typeOk = tid.isEmpty() || tid.equals(gt) || types.stream().anyMatch(t -> s(t.get("tid")).equals(tid)
                    && list(t.get("sub_list")).stream().anyMatch(c -> s(c.get("tid")).equals(gt)));
            double price = num(g.get("price"), 0);
            if (typeOk && (bid.isEmpty() || csv(bid).contains(s(g.get("bid")))) && (kid.isEmpty() || kid.equals(g.get("kid"))) && price >= min && price <= max
                    && attrs.stream().allMatch(a -> a.equals(g.get("size")) || a.equals(g.get("color"))) && weights.getOrDefault(mine + ">" + gid, 0) > -100) l.add(good(gid, null));
        }
        l.sort(Comparator.comparingInt(g -> -weights.getOrDefault(mine + ">" + g.get("id"), 0)));
        return l;
    }

    Object filterLists(Map<String, String> p) {
        Map<String, String> t = new HashMap<>(p);
        t.keySet().retainAll(Set.of("tid", "token"));
        List<Map<String, Object>> inType = filter(t, "attr");
        Map<String, Object> boy = v(p, "uuid").isEmpty() ? me : users.get(v(p, "uuid"));
        List<Object> attrs = new ArrayList<>();
        for (String a : new String[] {"size", "color"})
            attrs.add(m("title", a, "list", inType.stream().map(g -> s(g.get(a))).filter(x -> !x.isEmpty()).distinct().collect(Collectors.toList())));
        Set<Object> bids = inType.stream().map(g -> goods.get(s(g.get("id"))).get("bid")).collect(Collectors.toSet());
        return m("brand_list", brands.stream().filter(b -> bids.contains(b.get("id"))).map(b -> m("id", b.get("id"), "name", b.get("name"), "logo", IMG + "brand/brand_" + b.get("id") + ".png"))
                        .collect(Collectors.toList()), "kind_list", kinds,
                "boy_info", m("weight", boy == null ? "" : boy.get("weight"), "height", boy == null ? "" : boy.get("height")), "attr_list", attrs,
                "goods_num", String.valueOf(filter(p, "attr").size()));
    }

    List<Map<String, Object>> search(String word) {
        String w = word.toLowerCase(Locale.ROOT);
        return where(goods.values(), g -> !w.isEmpty() && (s(g.get("title")) + " " + typeName(s(g.get("tid"))) + " " + name(brands, s(g.get("bid")))).toLowerCase(Locale.ROOT).contains(w));
    }

    Object collect(Map<String, String> p) {
        String mine = s(me().get("uid")), fid = v(p, "fid"), jid = v(p, "jid");
        if (!fid.isEmpty() && !rooms.containsKey(fid)) throw new Fail(100, "No such fitting room");
        List<String> gids = csv(v(p, "gid"));
        if (gids.isEmpty() && jid.isEmpty()) throw new Fail(100, "Nothing to collect");
        if (gids.isEmpty()) gids = List.of("");
        for (String g : gids) {
            if (!g.isEmpty()) good(g, null);
            if (collects.stream().noneMatch(c -> c.get("uid").equals(mine) && c.get("gid").equals(g) && c.get("fid").equals(fid) && (!g.isEmpty() || c.get("jid").equals(jid))))
                collects.add(m("uid", mine, "gid", g, "fid", fid, "jid", jid, "owner", v(p, "uid"), "type", v(p, "type")));
        }
        return m();
    }

    String addProduct(String gid, String photo, String info, String timespan, String voice) {
        String sid = id();
        products.put(sid, m("sid", sid, "uid", me.get("uid"), "gid", gid, "photo", photo.isEmpty() ? IMG + "goods/goods_" + gid + ".jpg" : photo,
                "info", info, "timespan", timespan, "voice", voice == null ? "" : voice, "type", settings.get("product_type"), "time", now()));
        return sid;
    }

    Map<String, Object> product(String sid) {
        Map<String, Object> x = products.get(sid);
        if (x == null) throw new Fail(100, "No such product");
        return x;
    }

    Map<String, Object> feed(String fid) {
        Map<String, Object> x = feeds.get(fid);
        if (x == null) throw new Fail(100, "No such nine");
        return x;
    }

    Map<String, Object> ownRoom(String id) {
        Map<String, Object> r = rooms.get(id);
        if (r == null || !r.get("uid").equals(me().get("uid"))) throw new Fail(100, "No such fitting room");
        return r;
    }

    List<Map<String, Object>> scenes(String path, Map<String, String> p) {
        String sid = v(p, "sid"), gid = v(p, "gid"), fid = v(p, "fid"), jid = v(p, "jid");
        List<Map<String, Object>> l = new ArrayList<>();
        if (!fid.isEmpty() && feeds.containsKey(fid)) {
            Map<String, Object> f = feeds.get(fid);
            for (String g : csv(s(f.get("gid")))) if (goods.containsKey(g)) l.add(scene(null, g, users.get(s(f.get("uid")))));
        } else if (!fid.isEmpty()) {
            Map<String, Object> r = rooms.get(fid);
            if (r == null) throw new Fail(100, "No such fitting room");
            for (String g : collected(s(r.get("uid")), fid)) l.add(scene(null, g, users.get(s(r.get("uid")))));
        } else if (!jid.isEmpty()) {
            Map<String, Object> j = selections.get(jid);
            if (j == null) throw new Fail(100, "No such selection");
            for (Object g : (List<?>) j.get("gids")) l.add(scene(null, s(g), users.get(s(j.get("uid")))));
        } else if (path.equals("goods/scene_list")) {
            String owner = !v(p, "goddess_uid").isEmpty() ? v(p, "goddess_uid") : !sid.isEmpty() ? s(product(sid).get("uid")) : null;
            for (Map<String, Object> x : owner == null ? List.<Map<String, Object>>of() : productsOf(owner))
                if (x.get("sid").equals(sid)) l.add(0, scene(x, null, null));
                else if (gid.isEmpty() || gid.equals(x.get("gid"))) l.add(scene(x, null, null));
            if (l.isEmpty() && !gid.isEmpty()) l.add(scene(null, gid, owner == null ? null : users.get(owner)));
        } else if (!sid.isEmpty()) {
            l.add(scene(product(sid), null, null));
        } else if (!gid.isEmpty()) {
            l.add(scene(null, gid, v(p, "goddess_uid").isEmpty() ? null : user(v(p, "goddess_uid"))));
        }
        return l;
    }

    List<Map<String, Object>> groups(String uid) {
        List<Map<String, Object>> all = fans(uid), l = new ArrayList<>();
        Object[][] g = {{"1", "All fans", all},
                {"2", "Buyers", where(all, u -> buys.stream().anyMatch(b -> b.get("uid").equals(u.get("uid")) && b.get("goddess").equals(uid)))},
                {"3", "Collectors", where(all, u -> !collected(s(u.get("uid")), null).isEmpty())}};
        for (Object[] x : g) {
            List<Map<String, Object>> people = list(x[2]);
            long bought = buys.stream().filter(b -> people.stream().anyMatch(u -> u.get("uid").equals(b.get("uid")))).count();
            l.add(m("type_id", x[0], "title", x[1], "num", String.valueOf(people.size()), "percent", all.isEmpty() ? "0" : String.valueOf(people.size() * 100 / all.size()),
                    "avg", people.isEmpty() ? "0" : String.format("%.1f", (double) bought / people.size()),
                    "list", people.stream().limit(6).map(u -> m("avatar", u.get("avatar"))).collect(Collectors.toList()), "people", people));
        }
        return l;
    }

    List<Map<String, Object>> boyInfo(Map<String, Object> u) {
        Object uid = u.get("uid");
        return List.of(m("type", "1", "info", "Wish", "finish", s(u.get("tid")).isEmpty() ? "0" : "1"),
                m("type", "2", "info", "Size", "finish", s(u.get("height")).isEmpty() ? "0" : "1"),
                m("type", "3", "info", "Photos", "finish", photos.values().stream().anyMatch(x -> x.get("uid").equals(uid)) ? "1" : "0"),
                m("type", "4", "info", "Style", "finish", s(u.get("kid")).isEmpty() ? "0" : "1"));
    }

    Object advice(Map<String, String> p) {
        Map<String, Object> target = v(p, "uid").isEmpty() ? null : user(v(p, "uid"));
        List<Map<String, Object>> idols = idols(s(me().get("uid")));
        if (target == null && !idols.isEmpty()) target = idols.get(0);
        if (target == null) return m("user_status", "0", "msg", "Follow a goddess first to ask for advice", "uid", "", "nickname", "", "avatar", "");
        int liked = (int) csv(v(p, "gids")).stream().filter(g -> "1".equals(likes.get(me.get("uid") + ">" + g))).count();
        return m("user_status", "1", "msg", "Ask " + target.get("nickname") + " about " + liked + " liked goods?", "uid", target.get("uid"),
                "nickname", target.get("nickname"), "avatar", target.get("avatar"));
    }

    void answer(Map<String, Object> call, String male, String goddess) {
        @SuppressWarnings("unchecked") List<String> a = (List<String>) call.get("answers");
        if (call.get("uid").equals(male) && call.get("state").equals("0") && !a.contains(goddess)) a.add(goddess);
    }

    List<Map<String, Object>> openCalls() {
        List<Map<String, Object>> l = where(calls.values(), c -> c.get("state").equals("0")).stream().map(this::callView).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    Map<String, Object> wechat(Map<String, String> p) {
        String openid = v(p, "openid");
        // Any non-empty access_token passes here, with no tie to the openid; WeChat's user-info
        // endpoint also refuses a token that is invalid or expired.
        if (openid.isEmpty() || v(p, "access_token").isEmpty()) return m("errcode", 40003, "errmsg", "invalid openid");
        String[][] places = {{"Guangdong", "Shenzhen"}, {"Shanghai", "Shanghai"}, {"Beijing", "Beijing"}, {"Zhejiang", "Hangzhou"}};
        String[] pl = places[Math.abs(openid.hashCode() % places.length)];
        // The profile is made up from the openid alone, so one openid always gives the same
        // nickname, place and sex, and sex is only ever 1 or 2. WeChat returns the account's real
        // profile: its sex can also be 0 for unknown, and the answer also carries a privilege list
        // that this stub leaves out.
        return m("openid", openid, "unionid", "union-" + openid, "nickname", "wx" + hxid(openid).substring(0, 6), "sex", 1 + Math.abs(openid.hashCode() % 2),
                "language", "zh_CN", "province", pl[0], "city", pl[1], "country", "CN", "headimgurl", IMG + "wx/wx_" + hxid(openid) + ".jpg");
    }

    /** Plain HTML for the /show/... web pages, and the stats beacon. */
    synchronized String page(String host, String path, Map<String, String> p) {
        if (host.equals("c.stats.example")) {
            events.add(new LinkedHashMap<>(p));
            return "ok";
        }
        StringBuilder b = new StringBuilder("<html><body><h1>").append(path.substring(path.lastIndexOf('/') + 1)).append("</h1>");
        String gid = v(p, "gid"), sid = v(p, "sid"), uid = v(p, "uid");
        if (goods.containsKey(gid)) b.append("<p>").append(goods.get(gid).get("title")).append(" - ").append(goods.get(gid).get("price")).append("</p>");
        if (products.containsKey(sid)) b.append("<p>").append(products.get(sid).get("info")).append("</p>");
        if (users.containsKey(uid)) b.append("<p>").append(users.get(uid).get("nickname")).append("</p>");
        if (path.endsWith("/rules")) b.append("<p>").append(settings.get("rules")).append("</p>");
        return b.append("</body></html>").toString();
    }

    /** IM relay: login with a password fixed on first use, one current session a user, inboxes numbered by one counter. */
    @SuppressWarnings("unchecked")
    synchronized Object[] im(String path, Map<String, String> p, String body) {
        Map<String, Object> b = body.isBlank() ? Map.of() : (Map<String, Object>) Json.parse(body), r;
        String user = path.equals("/im/login") ? s(b.get("user")) : v(p, "user");
        int status = 200;
        if (user.isEmpty()) {
            status = 400;
            r = m("error", "no user");
        } else if (path.equals("/im/login")) {
            String pw = s(b.get("password")), old = imPass.putIfAbsent(user, pw);
            if (old != null && !old.equals(pw)) {
                status = 403;
                r = m("error", "wrong password");
            } else {
                imSession.put(user, Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
                r = m("session", imSession.get(user));
                // The system account's news goes once to each app user, into his inbox at his first IM login.
                Map<String, Object> me = users.values().stream().filter(u -> hxid(s(u.get("uid"))).equals(user)).findFirst().orElse(null), sys = users.get("666");
                if (me != null && !s(me.get("sex")).isEmpty() && hits.merge("news>" + user, 1, Integer::sum) == 1) {
                    Map<String, Object> data = new LinkedHashMap<>(news);
                    data.put("format_time", new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date()));
                    imInbox.computeIfAbsent(user, k -> new ArrayList<>()).add(m("kind", "msg", "id", "news-" + user, "from", hxid("666"), "to", user,
                            "time", System.currentTimeMillis(), "type", "TXT", "chatType", "Chat", "body", m("text", news.get("info")), "seq", ++imSeq,
                            "attrs", m("system", m("data", data), "sender", m("uid", "666", "nickname", sys.get("nickname"), "avatar", s(sys.get("avatar"))))));
                }
            }
        } else if (!v(p, "session").equals(imSession.get(user))) {
            status = 409;
            r = m("error", "session replaced");
        } else if (path.equals("/im/send")) {
            Map<String, Object> item = new LinkedHashMap<>(b);
            item.put("seq", ++imSeq);
            imInbox.computeIfAbsent(s(item.get("to")), k -> new ArrayList<>()).add(item);
            r = m("seq", imSeq);
        } else if (path.equals("/im/poll")) {
            double since = num(p.get("since"), 0);
            r = m("messages", where(imInbox.getOrDefault(user, List.of()), x -> (Integer) x.get("seq") > since));
        } else {
            status = 404;
            r = m("error", "unknown");
        }
        return new Object[] {"application/json; charset=utf-8", Json.write(r).getBytes(StandardCharsets.UTF_8), status};
    }
}
