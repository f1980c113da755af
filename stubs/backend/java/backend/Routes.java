/*
 * Stand-in for the app's backend: the endpoint table of the backend stand-in (BackendServer). Each path of
 * api/EnvironmentApi.java maps to a collection of data.json; lists are selected by the parameters sent
 * (Store.select) and paged by pageNum/pageSize; details look up the id; posts are stored in memory and
 * show in later reads; counts and charts are computed from the collections.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.Fail;
import static backend.BackendServer.Req;
import static backend.BackendServer.map;
import static backend.Store.data;
import static backend.Store.list;
import static backend.Store.num;
import static backend.Store.page;
import static backend.Store.str;

class Routes {

    private final BackendServer s;
    private final Store db;

    private Routes(BackendServer s) {
        this.s = s;
        this.db = s.store;
    }

    static void install(BackendServer s) {
        new Routes(s).all();
    }

    // ------------------------------------------------------------------ helpers

    private List<JsonObject> sel(Req r, String coll, String... fixed) {
        return db.select(coll, r, map(fixed));
    }

    private JsonObject one(String coll, String field, String value) {
        JsonObject o = db.find(coll, field, value);
        if (o == null) throw new Fail(FAIL, "记录不存在");
        return o;
    }

    /** The companies a request is about: the companyId sent, else the user sent, else the caller's. */
    private Set<String> scope(Req r) {
        String c = r.get("companyId");
        if (c != null) return Collections.singleton(c);
        String u = r.get("userId") != null ? r.get("userId") : r.get("loginUserId");
        JsonObject user = u == null ? null : db.find("users", "id", u);
        return db.companiesOf(user != null ? user : r.user);
    }

    private List<JsonObject> inScope(Req r, String coll) {
        Set<String> cs = scope(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : db.all(coll)) if (cs.contains(Store.companyOf(o))) out.add(o);
        return out;
    }

    private static JsonObject bool(boolean b) {
        JsonObject o = new JsonObject();
        o.addProperty("data", b);
        o.addProperty("result", b);
        return o;
    }

    private static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    /** Copies the JSON body's fields onto an item (ids the body leaves empty stay). */
    private static JsonObject merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (e.getValue().isJsonNull() || (e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty() && into.has(e.getKey()))) continue;
            into.add(e.getKey(), e.getValue());
        }
        return into;
    }

    /** Stored paths ("/files/...") answered as URLs of this server. */
    private String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path;
        return s.baseUrl() + path.replaceAll("^/", "");
    }

    private JsonObject withUrls(JsonObject o, String... fields) {
        JsonObject c = copy(o);
        for (String f : fields) if (c.has(f) && c.get(f).isJsonPrimitive()) c.addProperty(f, url(str(c, f)));
        return c;
    }

    /** Attachment lists ({name, ossName}) with their stored paths answered as URLs of this server. */
    private JsonObject withAttachmentUrls(JsonObject o, String... lists) {
        for (String l : lists) {
            if (!o.has(l) || !o.get(l).isJsonArray()) continue;
            for (JsonElement e : o.getAsJsonArray(l)) e.getAsJsonObject().addProperty("ossName", url(str(e.getAsJsonObject(), "ossName")));
        }
        return o;
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** A day as the screens send it ("yyyy-MM-dd", or "yyyy年MM月dd日" once picked) as "yyyy-MM-dd". */
    private static String isoDay(String day) {
        return day == null ? null : day.replaceAll("(\\d{4})年(\\d{2})月(\\d{2})日", "$1-$2-$3");
    }

    private static boolean sameDay(JsonObject o, String day) {
        String w = Store.when(o);
        return w != null && w.startsWith(day);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? null : String.valueOf(v));
        }
        return o;
    }

    /** A company with its alert counts. */
    private JsonObject company(JsonObject c) {
        JsonObject o = copy(c);
        int all = 0, open = 0;
        for (JsonObject a : db.all("alerts")) {
            if (!str(a, "companyId").equals(str(c, "id"))) continue;
            all++;
            if (num(a, "dealStatus") == 0) open++;
        }
        o.addProperty("warningNum", all);
        o.addProperty("unDealWarnNum", open);
        o.addProperty("companyExceptNum", all);
        // the screens show division as the area's name; filters match the stored code
        o.addProperty("division", str(c, "divisionName"));
        return o;
    }

    private JsonArray companies(List<JsonObject> cs) {
        JsonArray a = new JsonArray();
        for (JsonObject c : cs) a.add(company(c));
        return a;
    }

    private List<JsonObject> companyList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> cs = scope(r);
        for (JsonObject c : db.select("companies", r, null)) if (cs.contains(str(c, "id"))) out.add(company(c));
        return out;
    }

    /** The user's companies with the alerts of startDate..endDate counted (the dates bound the alerts, not the companies), ranked as asked. */
    private List<JsonObject> alertCounts(Req r) {
        String from = r.params.remove("startDate"), to = r.params.remove("endDate");
        List<JsonObject> cs = companyList(r);
        for (JsonObject c : cs) {
            int n = 0, days = 0;
            Set<String> seen = new java.util.HashSet<>();
            for (JsonObject a : db.all("alerts")) {
                String w = Store.when(a);
                if (!str(a, "companyId").equals(str(c, "id")) || w == null) continue;
                if ((from != null && w.compareTo(from) < 0) || (to != null && w.substring(0, Math.min(w.length(), to.length())).compareTo(to) > 0)) continue;
                n++;
                if (seen.add(w.substring(0, Math.min(10, w.length())))) days++;
            }
            c.addProperty("warningNum", n);
            c.addProperty("companyExceptNum", n);
            c.addProperty("totalDays", days);
        }
        // rankWay: 2 from high to low, 1 from low to high (告警指数)
        int way = "1".equals(r.get("rankWay")) ? 1 : "2".equals(r.get("rankWay")) ? -1 : 0;
        cs.sort((a, b) -> way * (num(a, "companyExceptNum") - num(b, "companyExceptNum")));
        return cs;
    }

    private List<JsonObject> devicesOf(String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : db.all("devices")) if (str(d, field).equals(value)) out.add(d);
        return out;
    }

    private List<JsonObject> readingsOf(Req r) {
        List<JsonObject> out = new ArrayList<>();
        String equip = r.get("equipId");
        String line = r.get("lineId");
        Set<String> cs = scope(r);
        for (JsonObject x : db.all("readings")) {
            if (equip != null ? !equip.equals(str(x, "equipId")) : line != null ? !line.equals(str(x, "lineId")) : !cs.contains(str(x, "companyId"))) continue;
            out.add(x);
        }
        return out;
    }

    private JsonArray powers(List<JsonObject> readings, boolean today) {
        JsonArray a = new JsonArray();
        for (JsonObject x : readings) {
            if (sameDay(x, day(0)) != today) continue;
            a.add(obj("time", str(x, "time"), "power", str(x, "power"), "value", str(x, "value")));
        }
        return a;
    }

    // ------------------------------------------------------------------ table

    private void all() {
        session();
        companies();
        alerts();
        reports();
        linesAndDevices();
        maintenance();
        archivesAndCodes();
        patrol();
    }

    private void session() {
        s.get("user/api/v1/company/detail", r -> data(company(one("companies", "id", r.need("companyId")))));
        s.get("basis/api/v1/system/app/serverList", r -> {
            JsonObject u = r.get("userId") == null ? r.user : one("users", "id", r.get("userId"));
            JsonArray a = new JsonArray();
            for (JsonElement id : u.getAsJsonArray("systems")) a.add(one("systems", "id", id.getAsString()));
            return data(a);
        });
        BackendServer.Handler notice = r -> {
            List<JsonObject> ns = db.all("notices");
            if (ns.isEmpty()) return data(null);
            return data(withUrls(ns.get(ns.size() - 1), "apkUrl", "companyApkUrl", "governmentApkUrl"));
        };
        s.get("user/api/v1/mobile/update/android", notice);
        s.get("basis/api/v1/mobile/update/android", notice);
    }

    private void companies() {
        s.get("user/api/v1/company/page", r -> data(page(companyList(r), r)));
        s.get("user/api/v1/company/operate/app/page", r -> data(page(companyList(r), r)));
        s.get("user/api/v3/companyDiskList", r -> page(companyList(r), r));
        s.get("user/api/v1/company/list", r -> page(companyList(r), r));
        s.get("user/api/v2/company/warn/government/warnCount", r -> page(alertCounts(r), r));
        s.get("user/api/v1/company/rank/exception", r -> {
            List<JsonObject> cs = alertCounts(r);
            cs.sort((a, b) -> num(b, "companyExceptNum") - num(a, "companyExceptNum"));
            for (int i = 0; i < cs.size(); i++) cs.get(i).addProperty("rank", i + 1);
            return data(page(cs, r));
        });
        s.get("basis/api/v1/qr/code/company", r -> {
            String c = r.get("companyId");
            if (c == null && r.get("equipId") != null) c = str(one("devices", "id", r.get("equipId")), "companyId");
            return company(one("companies", "id", c));
        });
        s.get("user/api/v1/company/limitStopCompanyNum", r -> {
            int[] n = new int[4];
            for (JsonObject c : companyList(r)) n[Math.min(3, Math.max(0, num(c, "companyStatus")))]++;
            return data(obj("companyNum", n[1] + n[2] + n[3], "normalNum", n[1], "limitNum", n[2], "stopNum", n[3]));
        });
        s.get("user/api/v3/companyExctTrendCount", r -> {
            int[] n = new int[5];
            for (JsonObject c : companyList(r)) n[Math.min(4, Math.max(0, num(c, "riskStatus")))]++;
            return obj("highDiskNum", n[1], "middleDiskNum", n[2], "lowDiskNum", n[3], "noDiskNum", n[4]);
        });
        BackendServer.Handler epbTop = r -> {
            List<JsonObject> cs = companyList(r);
            Set<String> ids = new java.util.HashSet<>();
            for (JsonObject c : cs) ids.add(str(c, "id"));
            int produceLines = 0, controlLines = 0, produceEquips = 0, controlEquips = 0, abnormalControl = 0;
            for (JsonObject l : db.all("lines")) {
                if (!ids.contains(str(l, "companyId"))) continue;
                if (str(l, "kind").equals("control")) controlLines++; else produceLines++;
            }
            for (JsonObject d : db.all("devices")) {
                if (!ids.contains(str(d, "companyId"))) continue;
                if (num(d, "effect") == 2) {
                    controlEquips++;
                    if (num(d, "isRunning") == 0) abnormalControl++;
                } else produceEquips++;
            }
            int today = 0, real = 0, total = 0, pending = 0, first = 0, second = 0;
            Set<String> abnormalCompanies = new java.util.HashSet<>(), todayCompanies = new java.util.HashSet<>();
            for (JsonObject a : db.all("alerts")) {
                if (!ids.contains(str(a, "companyId"))) continue;
                total++;
                abnormalCompanies.add(str(a, "companyId"));
                if (sameDay(a, day(0))) {
                    today++;
                    todayCompanies.add(str(a, "companyId"));
                }
                if (str(a, "period").equals("real")) real++;
                if (num(a, "dealStatus") == 0) pending++;
                if (num(a, "warnLevel") == 1) first++; else second++;
            }
            JsonObject o = obj("totalCompanyNum", cs.size(), "produceLineNum", produceLines, "controlLineNum", controlLines,
                    "produceEquipsNum", produceEquips, "controlEquipsNum", controlEquips, "totalEquipsNum", produceEquips + controlEquips,
                    "pollutionProducingNum", produceEquips, "pollutionControlNum", controlEquips, "abnormalControlEquipsNum", abnormalControl,
                    "terminalNum", produceEquips + controlEquips, "totalAbnormalNum", total, "todayAbnormalNum", today, "nowAbnormalNum", real,
                    "abnormalCompanyNum", abnormalCompanies.size(), "todayAbnormalCompanyNum", todayCompanies.size(), "nowAbnormalCompanyNum", todayCompanies.size(),
                    "pendingWarnNum", pending, "processedWarnNum", total - pending, "firstWarnNum", first, "secondWarnNum", second,
                    "equipExceptionNum", abnormalControl, "runningExceptionNum", real, "powerSavingExceptionNum", 0,
                    "divisionName", cs.isEmpty() ? "" : str(cs.get(0), "divisionName"));
            double todayPower = 0, totalPower = 0;
            for (JsonObject x : db.all("readings")) {
                if (!ids.contains(str(x, "companyId"))) continue;
                double p = Double.parseDouble(str(x, "power"));
                totalPower += p;
                if (sameDay(x, day(0))) todayPower += p;
            }
            o.addProperty("todayUsingPower", Math.round(todayPower * 10) / 10.0);
            o.addProperty("totalUsingPower", Math.round(totalPower * 10) / 10.0);
            return data(o);
        };
        s.get("user/api/v1/equipment/companyEquipsStatistic", epbTop);
        s.get("user/api/v3/homepage/basics/companyEquipsStatistic", epbTop);
        s.get("user/api/v3/homepage/basics/govern/companyEquipsStatistic", epbTop);
        s.get("user/api/v3/homepage/basics/govern/companyWarnStatistic", epbTop);
        s.get("user/api/v1/equipment/app/runningStatusStatistic", epbTop);
        // 异常趋势: alerts a day over the last 7 days (or startDate..endDate).
        BackendServer.Handler trend = r -> {
            JsonArray a = new JsonArray();
            for (Map.Entry<String, int[]> e : perDay(r).entrySet()) {
                a.add(obj("date", e.getKey(), "exptRisk", e.getValue()[0], "exptReport", e.getValue()[1], "exptFeedBack", e.getValue()[2], "extraContent", ""));
            }
            return a;
        };
        s.get("user/api/v3/companyExceptionTrend", trend);
        s.get("user/api/v3/areaExceptionTrend", trend);
        BackendServer.Handler errTrend = r -> {
            JsonArray chart = new JsonArray();
            int total = 0;
            for (Map.Entry<String, int[]> e : perDay(r).entrySet()) {
                chart.add(obj("date", e.getKey(), "countNum", e.getValue()[0]));
                total += e.getValue()[0];
            }
            return data(obj("totalCount", total, "totalTimes", total, "chartData", chart, "selectData", chart));
        };
        s.get("user/api/v2/company/lineChart/companyAbnormalTrend", errTrend);
        s.get("user/api/v2/company/lineChart/governmentAbnormalTrend", errTrend);
    }

    /** date -> {alerts, declared, dealt} over the days asked (the last 7 by default). */
    private Map<String, int[]> perDay(Req r) {
        Map<String, int[]> days = new TreeMap<>();
        String from = r.get("startDate") != null ? r.get("startDate") : r.get("startTime");
        String to = r.get("endDate") != null ? r.get("endDate") : r.get("endTime");
        int span = r.get("day") != null && r.get("day").matches("\\d{1,3}") ? Math.max(1, Integer.parseInt(r.get("day"))) : 7;
        for (int i = 1 - span; i <= 0; i++) days.put(day(i), new int[3]);
        if (from != null && to != null && from.length() >= 10 && to.length() >= 10) {
            days.clear();
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                Calendar c = Calendar.getInstance();
                c.setTime(f.parse(from.substring(0, 10)));
                for (int i = 0; i < 92 && f.format(c.getTime()).compareTo(to.substring(0, 10)) <= 0; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
                    days.put(f.format(c.getTime()), new int[3]);
                }
            } catch (java.text.ParseException ignored) {
                for (int i = -6; i <= 0; i++) days.put(day(i), new int[3]);
            }
        }
        for (JsonObject a : inScope(r, "alerts")) {
            String w = Store.when(a);
            int[] n = w == null ? null : days.get(w.substring(0, 10));
            if (n == null) continue;
            n[0]++;
            if (num(a, "declareStatus") == 1) n[1]++;
            if (num(a, "dealStatus") == 1) n[2]++;
        }
        return days;
    }

    private void alerts() {
        s.get("user/api/v3/company/warn/real/page", r -> data(page(alertList(r, "real"), r)));
        s.get("user/api/v3/company/warn/history/page", r -> data(page(alertList(r, "history"), r)));
        s.get("user/api/v1/faultAnalysis/company/pageOfResult", r -> data(page(alertList(r, null), r)));
        BackendServer.Handler types = r -> data(list(db.all("warnTypes")));
        s.get("user/api/v2/company/warn/type", types);
        s.get("basis/api/v2/warn/rule/select", types);
        s.get("user/api/v2/company/warn/page", types);
        s.get("user/api/v3/company/warn/countPage", r -> data(page(alertCompanies(r, "real"), r)));
        s.get("user/api/v3/company/warn/history/countPage", r -> data(page(alertCompanies(r, "history"), r)));
        s.get("user/api/v2/company/warn/unReadNum", r -> {
            int real = 0, history = 0;
            for (JsonObject a : inScope(r, "alerts")) {
                if (num(a, "isRead") != 0) continue;
                if (str(a, "period").equals("real")) real++; else history++;
            }
            return data(obj("realTimeUnreadNum", real, "historyUnreadNum", history));
        });
        s.get("user/api/v2/company/warn/read", r -> {
            String id = r.get("id") != null ? r.get("id") : r.get("warnId") != null ? r.get("warnId") : r.need("warningId");
            JsonObject a = one("alerts", "id", id);
            a.addProperty("isRead", 1);
            return obj("message", copy(a), "result", true);
        });
        // 全部已读: the alerts of the company (or the user's companies); type 1 the real-time ones, 2 the history ones
        s.get("user/api/v2/company/warn/readAll", r -> {
            String period = "1".equals(r.get("type")) ? "real" : "2".equals(r.get("type")) ? "history" : null;
            for (JsonObject a : inScope(r, "alerts")) if (period == null || period.equals(str(a, "period"))) a.addProperty("isRead", 1);
            return bool(true);
        });
        BackendServer.Handler detail = r -> data(alertDetail(one("alerts", "id", r.get("id") != null ? r.get("id") : r.need("warnId"))));
        s.get("user/api/v3/company/warn/detail", detail);
        s.get("user/api/v2/company/warn/declare/detail", detail);
        s.get("user/api/v2/company/warn/ahead/detail", detail);
        s.get("user/api/v3/company/warn/history/detail", detail);
        // 企业申报 (an alert's declaration by the company).
        s.post("user/api/v2/company/warn/company/declare", r -> {
            JsonObject a = one("alerts", "id", r.get("warningId") != null ? r.get("warningId") : r.need("id"));
            JsonObject d = declarationOf(a);
            d.addProperty("declareContent", r.get("declareContent"));
            d.addProperty("declareTime", Store.now());
            d.addProperty("declareUserId", str(r.user, "id"));
            d.addProperty("declareUserName", str(r.user, "name"));
            if (r.json.has("attachment")) d.add("attachment", r.json.get("attachment"));
            a.addProperty("declareStatus", 1);
            return bool(true);
        });
        // 运维申报 (the maintenance unit's declaration of an alert).
        s.post("user/api/v2/company/warn/maintain/declare", r -> {
            JsonObject a = one("alerts", "id", r.get("warningId") != null ? r.get("warningId") : r.need("warnId"));
            JsonObject d = declarationOf(a);
            d.addProperty("reason", r.get("reason"));
            d.addProperty("reasonName", reasonNames(r.get("reason")));
            d.addProperty("maintainResultContent", r.get("maintainResultContent"));
            d.addProperty("maintainDeclareTime", Store.now());
            d.addProperty("maintainDeclareUserId", str(r.user, "id"));
            d.addProperty("maintainDeclareUserName", str(r.user, "name"));
            for (String k : new String[]{"maintainAttachment", "attachments"}) if (r.json.has(k)) d.add("maintainAttachment", r.json.get(k));
            a.addProperty("dealStatus", 1);
            a.addProperty("executeStatus", 1);
            return bool(true);
        });
        s.post("user/api/v1/company/warn/review/execute/submit", r -> {
            JsonObject a = one("alerts", "id", r.get("warningId") != null ? r.get("warningId") : r.need("warnId"));
            JsonObject v = merge(new JsonObject(), r.json);
            v.addProperty("warnId", str(a, "id"));
            v.addProperty("warningId", str(a, "id"));
            v.addProperty("companyId", str(a, "companyId"));
            v.addProperty("reviewUserId", str(r.user, "id"));
            v.addProperty("reviewUserName", str(r.user, "name"));
            db.add("reviews", v);
            return bool(true);
        });
    }

    private List<JsonObject> alertList(Req r, String period) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> cs = scope(r);
        for (JsonObject a : period == null ? sel(r, "alerts") : sel(r, "alerts", "period", period)) {
            if (cs.contains(str(a, "companyId"))) out.add(a);
        }
        out.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return out;
    }

    private List<JsonObject> alertCompanies(Req r, String period) {
        Map<String, JsonObject> by = new LinkedHashMap<>();
        List<JsonObject> alerts = alertList(r, period);
        // the dates bound the alerts, not the companies
        Req companyFilter = new Req();
        companyFilter.params.putAll(r.params);
        companyFilter.params.remove("startDate");
        companyFilter.params.remove("endDate");
        for (JsonObject a : alerts) {
            JsonObject c = db.find("companies", "id", str(a, "companyId"));
            if (!db.matches(c, companyFilter, null)) continue;
            JsonObject row = by.get(str(a, "companyId"));
            if (row == null) {
                row = obj("companyId", str(c, "id"), "companyName", str(c, "companyName"), "industry", str(c, "industryClass"),
                        "operateUnitShort", str(c, "operateUnit"), "startDate", str(c, "startDate"), "status", num(c, "companyStatus"),
                        "warningNum", 0, "pendingWarnNum", 0, "processedWarnNum", 0);
                by.put(str(a, "companyId"), row);
            }
            row.addProperty("warningNum", num(row, "warningNum") + 1);
            String k = num(a, "dealStatus") == 0 ? "pendingWarnNum" : "processedWarnNum";
            row.addProperty(k, num(row, k) + 1);
        }
        return new ArrayList<>(by.values());
    }

    /** The names of a comma list of reason ids ("r1,r3"), comma-joined as the app joins them; an unknown id stays as sent. */
    private String reasonNames(String ids) {
        if (ids == null) return null;
        StringBuilder names = new StringBuilder();
        for (String id : ids.split(",")) {
            JsonObject reason = db.find("reasons", "id", id);
            names.append(names.length() == 0 ? "" : ",").append(reason == null ? id : str(reason, "name"));
        }
        return names.toString();
    }

    private JsonObject declarationOf(JsonObject alert) {
        JsonObject d = db.find("declarations", "warningId", str(alert, "id"));
        if (d == null) {
            d = db.add("declarations", obj("warningId", str(alert, "id"), "companyId", str(alert, "companyId"), "result", 0, "resultContent", ""));
        }
        return d;
    }

    private JsonObject alertDetail(JsonObject a) {
        JsonObject o = withUrls(a, "videoUrl");
        o.add("company", company(one("companies", "id", str(a, "companyId"))));
        JsonArray contents = new JsonArray();
        contents.add(str(a, "warningContent"));
        o.add("warningContents", contents);
        o.addProperty("warningStartDate", str(a, "startDate"));
        o.addProperty("warningEndDate", str(a, "endDate"));
        o.add("attachment", new JsonArray());
        JsonObject line = db.find("lines", "id", str(a, "lineId"));
        if (line != null) o.add("flatPicture", obj("name", str(line, "name"), "ossName", url(str(line, "picture")), "fileType", 1));
        JsonObject d = db.find("declarations", "warningId", str(a, "id"));
        if (d != null) o.add("warningDeclare", withAttachmentUrls(copy(d), "attachment", "maintainAttachment"));
        JsonArray reviews = new JsonArray();
        for (JsonObject v : db.all("reviews")) if (str(v, "warnId").equals(str(a, "id"))) reviews.add(v);
        o.add("warnReviewList", reviews);
        for (JsonObject ar : db.all("advanceReports")) {
            if (!str(ar, "lineId").equals(str(a, "lineId"))) continue;
            o.add("declareAhead", obj("id", str(ar, "id"), "aheadId", str(ar, "id"), "aheadBeginTime", str(ar, "beginTime"), "aheadEndTime", str(ar, "endTime"),
                    "aheadDeclareContent", str(ar, "declareContent"), "aheadResult", num(ar, "result"), "aheadResultContent", str(ar, "resultContent")));
        }
        return o;
    }

    private void reports() {
        s.get("user/api/v2/company/warn/company/declare/page", r -> data(page(alertList(r, null), r)));
        s.get("user/api/v1/declare/ahead/company", r -> {
            List<JsonObject> l = new ArrayList<>(inScope(r, "advanceReports"));
            l.removeIf(o -> !db.matches(o, r, null));
            l.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return data(page(l, r));
        });
        s.get("user/api/v1/declare/ahead/detail/{id}", r -> data(one("advanceReports", "id", r.need("id"))));
        s.post("user/api/v1/declare/ahead", r -> {
            JsonObject ar = merge(new JsonObject(), r.json);
            ar.remove("id");
            if (str(ar, "companyId").isEmpty()) ar.addProperty("companyId", str(r.user, "companyId"));
            JsonObject c = db.find("companies", "id", str(ar, "companyId"));
            if (c != null) ar.addProperty("companyName", str(c, "companyName"));
            JsonObject line = db.find("lines", "id", str(ar, "lineId"));
            if (line != null) ar.addProperty("lineName", str(line, "name"));
            ar.addProperty("declareUserId", str(r.user, "id"));
            ar.addProperty("status", "0");
            ar.addProperty("result", 0);
            db.add("advanceReports", ar);
            return bool(true);
        });
        // 提前申报开始时间校验: not in the past and not inside another report of the same line.
        s.get("user/api/v1/declare/ahead/check/beginTime", r -> {
            String begin = r.need("beginTime");
            boolean ok = begin.compareTo(Store.now().substring(0, Math.min(begin.length(), 19))) >= 0;
            for (JsonObject ar : db.all("advanceReports")) {
                if (r.get("lineId") != null && !r.get("lineId").equals(str(ar, "lineId"))) continue;
                if (begin.compareTo(str(ar, "beginTime")) >= 0 && begin.compareTo(str(ar, "endTime")) <= 0) ok = false;
            }
            return bool(ok);
        });
    }

    private JsonObject lineData(JsonObject l) {
        JsonObject o = copy(l);
        JsonArray equips = list(devicesOf("lineId", str(l, "id")));
        JsonArray producing = new JsonArray(), control = new JsonArray();
        for (JsonElement e : equips) (num(e.getAsJsonObject(), "effect") == 2 ? control : producing).add(e);
        o.add("equips", equips);
        o.add("allEquipList", equips);
        o.add("keyFactorData", equips);
        o.add("workshopEquips", equips);
        o.add("pollutionEquipList", producing);
        o.add("electricityEquipList", control);
        JsonArray links = new JsonArray();
        links.add(obj("link", str(l, "craftName"), "status", num(l, "lineStatus"), "equips", control));
        o.add("equipmentDetail", obj("pollutionProducing", producing, "pollutionControlLink", links));
        o.add("pollutionProducing", producing);
        o.add("pollutionControlLink", links);
        o.addProperty("link", str(l, "craftName"));
        o.add("attachments", new JsonArray());
        return o;
    }

    private List<JsonObject> lines(Req r, String kind) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> cs = scope(r);
        // a scanned equipment code (equipId) names the line it is on
        JsonObject device = r.get("equipId") == null ? null : db.find("devices", "id", r.get("equipId"));
        if (device != null) cs = Collections.singleton(str(device, "companyId"));
        for (JsonObject l : kind == null ? sel(r, "lines") : sel(r, "lines", "kind", kind)) {
            if (device != null && !str(device, "lineId").equals(str(l, "id"))) continue;
            if (cs.contains(str(l, "companyId"))) out.add(lineData(l));
        }
        return out;
    }

    private void linesAndDevices() {
        s.get("user/api/v3/envProtectLine/pageList", r -> page(lines(r, null), r));
        BackendServer.Handler all = r -> data(list(lines(r, null)));
        s.get("user/api/v1/product/line/", all);
        s.post("user/api/v1/product/line/allLineDetail", all);
        s.get("user/api/v1/product/line/lineEquipKeyFactorData", all);
        s.get("basis//api/v1/qr/code/lines", all);
        s.get("user/api/v3/envProtectLine/lineEquipKeyFactorData", r -> list(lines(r, null)));
        // the scanned equipment's line, with the equipment itself (ScanCodePointLine: equipId, equipName, configs)
        s.get("basis/api/v1/qr/code/line", r -> {
            JsonObject d = r.get("equipId") == null ? null : db.find("devices", "id", r.get("equipId"));
            return obj("configs", list(lines(r, null)), "equipId", d == null ? null : str(d, "id"), "equipName", d == null ? null : str(d, "equipName"));
        });
        s.get("user/api/v1/equipment/runningStatus", r -> data(one("devices", "id", r.need("equipId"))));
        s.get("basis/api/v1/facility/selectFacilityInfo/detail", r -> facility(one("devices", "id", r.need("id"))));
        s.get("basis/api/v1/facility/usePower/detail", r -> facility(one("devices", "id", r.need("equipId"))));
        s.get("basis/api/v1/facility/selectTerminalInfo/detail", r -> {
            return terminal(one("devices", "id", r.need("id")));
        });
        // 关键因子: each factor of the device with its name (desc), unit, the reading it is (useCode) and that reading now
        s.get("user/api/v1/equip/associate/key/factor/data", r -> {
            JsonArray a = new JsonArray();
            JsonObject d = one("devices", "id", r.need("equipId"));
            for (JsonElement e : d.getAsJsonArray("data")) {
                JsonObject kv = e.getAsJsonObject();
                String now = str(d, str(kv, "useCode"));
                a.add(obj("deviceId", str(d, "id"), "key", str(kv, "key"), "name", str(kv, "key"), "desc", str(kv, "key"), "useCode", str(kv, "useCode"),
                        "unit", str(kv, "unit"), "value", now, "factorValue", now, "factorValueUnit", str(kv, "unit")));
            }
            return a;
        });
        // 关键因子曲线: the device's readings of the factor (useCode) on the day asked
        s.get("user/api/v1/equip/associate/key/factor/line/chart", r -> {
            JsonArray a = new JsonArray();
            String date = isoDay(r.get("date"));
            for (JsonObject x : readingsOf(r)) if (date == null || sameDay(x, date)) a.add(obj("key", str(x, "time"), "value", str(x, r.need("useCode"))));
            return a;
        });
        s.get("user/api/v1/equip/associate/real/data", r -> {
            JsonArray titles = new JsonArray();
            titles.add("时间");
            titles.add("功率(kW)");
            titles.add("电流(A)");
            JsonArray rows = new JsonArray();
            for (JsonObject x : readingsOf(r)) {
                JsonArray cells = new JsonArray();
                cells.add(str(x, "time"));
                cells.add(str(x, "power"));
                cells.add(str(x, "current"));
                rows.add(obj("dateTime", str(x, "time"), "dates", cells));
            }
            return obj("titles", titles, "datas", rows);
        });
        BackendServer.Handler runTimes = r -> {
            Map<String, JsonObject> byDay = new TreeMap<>();
            for (JsonObject x : readingsOf(r)) {
                if (Double.parseDouble(str(x, "power")) <= 0) continue;
                String key = str(x, "equipId") + " " + str(x, "date");
                JsonObject row = byDay.get(key);
                if (row == null) byDay.put(key, row = obj("id", key, "equipId", str(x, "equipId"), "date", str(x, "date"), "startTime", str(x, "time"), "endTime", str(x, "time"), "runningTime", 0));
                row.addProperty("endTime", str(x, "time"));
                row.addProperty("runningTime", num(row, "runningTime") + 2);
            }
            return data(list(new ArrayList<>(byDay.values())));
        };
        s.get("user/api/v1/equipment/runningTimeList", runTimes);
        s.get("user/api/v1/equipment/histogram/runningTime", runTimes);
        BackendServer.Handler activePower = r -> {
            List<JsonObject> rs = readingsOf(r);
            return data(obj("todayActivePower", powers(rs, true), "historyActivePower", powers(rs, false)));
        };
        s.get("user/api/v1/equipment/lineChat/countEquipActivePower", activePower);
        s.get("user/api/v1/equipment/lineChat/countCompanyActivePower", activePower);
        s.get("user/api/v1/equipment/lineChat/countEquipActivePowerV3", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : readingsOf(r)) a.add(obj("time", str(x, "time"), "power", Double.parseDouble(str(x, "power"))));
            return data(a);
        });
        // 各设备功率: the line's 产污 (pollutionProducing) and 治污 (pollutionControl) devices, each with its readings.
        BackendServer.Handler linePower = r -> {
            Map<String, JsonObject> byEquip = new LinkedHashMap<>();
            JsonArray producing = new JsonArray(), control = new JsonArray();
            for (JsonObject x : readingsOf(r)) {
                JsonObject e = byEquip.get(str(x, "equipId"));
                if (e == null) {
                    JsonObject d = db.find("devices", "id", str(x, "equipId"));
                    e = obj("equipId", str(x, "equipId"), "equipmentName", d == null ? "" : str(d, "equipName"), "powers", new JsonArray());
                    byEquip.put(str(x, "equipId"), e);
                    (d != null && num(d, "effect") == 2 ? control : producing).add(e);
                }
                e.getAsJsonArray("powers").add(obj("time", str(x, "time"), "power", str(x, "power"), "value", str(x, "value")));
            }
            return data(obj("pollutionProducing", producing, "pollutionControl", control, "workshopRunPower", new JsonArray()));
        };
        s.get("user/api/v2/equipment/lineChart/lineEquipPower", linePower);
        s.get("user/api/v2/equipment/lineChart/lineWarnEquipPower", linePower);
        // 预警时段各设备运行数据: the devices of the alert's line (warnId) or of the line sent, with their readings of the day asked (date), if one is.
        BackendServer.Handler running = r -> {
            String line = r.get("lineId") != null ? r.get("lineId") : r.get("configId");
            String warn = r.get("warnId") != null ? r.get("warnId") : r.get("id");
            String date = isoDay(r.get("date"));
            if (line == null && warn != null) line = str(one("alerts", "id", warn), "lineId");
            JsonArray a = new JsonArray();
            for (JsonObject d : line == null ? inScope(r, "devices") : devicesOf("lineId", line)) {
                int effect = num(d, "effect") == 2 ? 1 : 0; // the charts take 0 as 产污 and 1 as 治污
                JsonArray powers = new JsonArray(), statuses = new JsonArray();
                for (JsonObject x : db.all("readings")) {
                    if (!str(x, "equipId").equals(str(d, "id")) || (date != null && !sameDay(x, date))) continue;
                    powers.add(obj("time", str(x, "time"), "power", str(x, "power"), "value", str(x, "value")));
                    statuses.add(obj("time", str(x, "time"), "status", Double.parseDouble(str(x, "power")) > 0 ? 1 : 0));
                }
                a.add(obj("equipId", str(d, "id"), "equipName", str(d, "equipName"), "effect", effect,
                        "lowerLimit", 0, "upperLimit", num(d, "ratedPower"), "runningPowers", powers, "runningStatuses", statuses, "workingConditions", powers,
                        "isError", num(d, "effect") == 2 && num(d, "isRunning") == 0));
            }
            return data(a);
        };
        s.get("user/api/v2/equipment/histogram/warningRunningData", running);
        s.get("user/api/v2/equipment/histogram/historyWarningRunningData", running);
        s.get("user/api/v2/equipment/histogram/runningDataAnalysis", running);
        BackendServer.Handler healthy = r -> {
            JsonObject d = one("devices", "id", r.need("equipId"));
            JsonArray points = new JsonArray();
            for (JsonObject x : db.all("readings")) if (str(x, "equipId").equals(str(d, "id"))) points.add(obj("time", str(x, "time"), "data", Double.parseDouble(str(x, "power"))));
            JsonArray factors = new JsonArray();
            factors.add(obj("factorName", "功率", "factorKey", "power", "factorUnit", "kW", "useCode", "power", "dataList", points));
            int alerts = 0;
            for (JsonObject a : db.all("alerts")) if (str(a, "equipId").equals(str(d, "id"))) alerts++;
            return data(obj("equipId", str(d, "id"), "equipName", str(d, "equipName"), "typeName", num(d, "effect") == 2 ? "治污设施" : "产污设施",
                    "desc", alerts == 0 ? "运行良好" : "近期有" + alerts + "次预警", "beginManageDay", "2023-03-01", "factorInfos", factors,
                    "equipInfo", obj("abnormalRate", alerts / 10.0, "offRate", num(d, "isRunning") == 0 ? 1.0 : 0.0, "shutdownRate", 0.0, "totalTime", points.size() * 2.0,
                            "happenedAbnormal", alerts > 0, "happenedFault", false, "highAbnormalRate", alerts > 2, "declareInTime", true, "maintainDelay", 0)));
        };
        s.get("user/api/v1/equipHealthy/factorInfoDetail", healthy);
        s.get("user/api/v1/equipHealthy/equipHealthyInfoDetail", healthy);
        // 3D 配置: the devices the line's 3D configuration (pic3d) places, where it places them, with their pictures and state
        s.get("user/api/v3/picConfiguration/detail", r -> {
            JsonObject line = one("lines", "id", r.need("lineId"));
            JsonArray items = new JsonArray();
            for (JsonElement at : line.has("pic3d") ? line.getAsJsonArray("pic3d") : new JsonArray()) {
                JsonObject d = one("devices", "id", str(at.getAsJsonObject(), "deviceId"));
                JsonArray factors = new JsonArray();
                for (JsonElement e : d.getAsJsonArray("data")) {
                    factors.add(obj("deviceId", str(d, "id"), "key", str(e.getAsJsonObject(), "key"), "name", str(e.getAsJsonObject(), "key"), "value", str(e.getAsJsonObject(), "value")));
                }
                JsonObject item = merge(obj("deviceId", str(d, "id"), "companyId", str(d, "companyId"), "lineId", str(d, "lineId"), "equipName", str(d, "equipName"), "name", str(d, "equipName"),
                        "category", num(d, "effect"), "type", num(d, "effect"), "deviceStatus", num(d, "isRunning"), "deviceStatusName", num(d, "isRunning") == 1 ? "运行" : "停止",
                        "factorList", factors), at.getAsJsonObject());
                item.addProperty("resource", url(str(item, "resource")));
                items.add(item);
            }
            return obj("companyId", str(line, "companyId"), "lineId", str(line, "id"), "productName", str(line, "name"), "list", items);
        });
        s.get("user/api/v3/picConfiguration/listWarnDays", r -> {
            Set<String> days = new java.util.TreeSet<>();
            for (JsonObject a : sel(r, "alerts")) if (scope(r).contains(str(a, "companyId"))) days.add(str(a, "startDate").substring(0, 10));
            JsonArray out = new JsonArray();
            for (String d : days) out.add(d);
            return out;
        });
        s.get("user/api/v1/company/config/queryFrequency", r -> data(new JsonPrimitive(num(one("companies", "id", scope(r).iterator().next()), "queryFrequency"))));
        s.get("user/api/v3/alterDataList", r -> list(inScope(r, "adjustRecords")));
        // 平面图: each line's plant image with its devices as tags; a line without a picture has none.
        BackendServer.Handler plane = r -> {
            JsonArray images = new JsonArray();
            for (JsonObject l : lines(r, null)) {
                if (str(l, "picture").isEmpty()) continue;
                if (r.get("equipId") != null && devicesOf("lineId", str(l, "id")).stream().noneMatch(d -> str(d, "id").equals(r.get("equipId")))) continue;
                JsonArray positions = new JsonArray();
                int i = 0;
                for (JsonObject d : devicesOf("lineId", str(l, "id"))) {
                    boolean warn = false;
                    for (JsonObject a : db.all("alerts")) warn |= str(a, "equipId").equals(str(d, "id")) && num(a, "dealStatus") == 0;
                    positions.add(obj("id", str(d, "id"), "companyId", str(d, "companyId"), "imageId", str(l, "id"), "name", str(d, "equipName"),
                            "type", num(d, "effect"), "x", String.valueOf(0.2 + 0.3 * i), "y", String.valueOf(0.3 + 0.2 * i), "isWarn", warn ? 1 : 0,
                            "abnormalStatus", warn ? 1 : 0, "keyFactors", str(d, "power") + "kW",
                            "produceLineName", str(l, "kind").equals("product") ? str(l, "name") : "", "controlLineName", str(l, "kind").equals("control") ? str(l, "name") : ""));
                    i++;
                }
                images.add(obj("id", str(l, "id"), "companyId", str(l, "companyId"), "name", str(l, "workshopName") + "-" + str(l, "name"),
                        "url", url(str(l, "picture")), "equipCount", positions.size(), "unitCount", positions.size(), "positions", positions));
            }
            return obj("data", images, "images", images, "total", images.size());
        };
        s.get("user/api/v3/homepage/basics/plane/image/{companyId}", plane);
        s.get("user/api/v3/homepage/basics/plant/image/warn", plane);
        s.get("basis/api/v1/qr/code/plane", plane);
        s.get("basis/api/v1/qr/code/unit", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject d : r.get("equipId") != null ? devicesOf("id", r.get("equipId")) : inScope(r, "devices")) {
                JsonArray factors = new JsonArray();
                for (JsonElement e : d.getAsJsonArray("data")) {
                    factors.add(obj("id", str(d, "id"), "baseId", str(d, "id"), "factorName", str(e.getAsJsonObject(), "key"), "factorCode", str(e.getAsJsonObject(), "useCode"), "factorValue", str(e.getAsJsonObject(), "value"), "isKey", 1));
                }
                a.add(obj("name", str(d, "equipName"), "mnCode", str(d, "mnCode"), "band", "示例", "factors", factors));
            }
            return data(a);
        });
        s.post("basis/api/v2/qr/code/inspect", r -> {
            JsonObject in = merge(new JsonObject(), r.json);
            in.remove("id");
            in.addProperty("inspectUser", str(r.user, "name"));
            in.addProperty("loginUserId", str(r.user, "id"));
            if (str(in, "companyId").isEmpty() && !str(in, "equipId").isEmpty()) in.addProperty("companyId", str(one("devices", "id", str(in, "equipId")), "companyId"));
            db.add("inspects", in);
            in.addProperty("inspectId", str(in, "id"));
            return bool(true);
        });
        s.get("basis/api/v1/qr/code/inspect/page", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject in : sel(r, "inspects")) l.add(inspect(in));
            l.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return page(l, r);
        });
        s.get("basis/api/v1/qr/code/inspect/detail/{inspectId}", r -> inspect(one("inspects", "id", r.need("inspectId"))));
    }

    /** An O&M record as ScanCodeYWRecordAdapter reads it: its type (posted as a code) and fault reasons (ids) by name. */
    private JsonObject inspect(JsonObject in) {
        JsonObject o = copy(in);
        String type = str(in, "inspectType");
        o.addProperty("inspectType", type.equals("FAULT") ? "故障运维" : type.equals("DAILY") ? "日常运维" : type);
        if (in.has("faultReason")) o.addProperty("faultReason", reasonNames(str(in, "faultReason")));
        return o;
    }

    private JsonObject facility(JsonObject d) {
        return obj("id", str(d, "id"), "name", str(d, "equipName"), "company_id", str(d, "companyId"), "mnCode", str(d, "mnCode"),
                "rated_power", str(d, "ratedPower"), "effect_power", str(d, "power"), "standby_power", "0", "standbyPower", "0",
                "effect", str(d, "effect"), "facilityType", num(d, "effect") == 2 ? "治污设施" : "产污设施", "status", num(d, "isRunning"),
                "build_time", "2019-06-01", "frequency", "50", "remark", "", "equipmentFacilityAttachmentList", new JsonArray(), "fields", new JsonArray(),
                "terminalList", list(Collections.singletonList(terminal(d))));
    }

    /** The data collector of a device: one a device, its unit the device itself. */
    private static JsonObject terminal(JsonObject d) {
        return obj("id", str(d, "id"), "name", "采集终端-" + str(d, "equipName"), "terminalName", "采集终端-" + str(d, "equipName"),
                "company_id", str(d, "companyId"), "associateUnitId", str(d, "id"), "associateUnitName", str(d, "equipName"), "model", "EM-01", "brand", "示例");
    }

    private void maintenance() {
        s.get("basis/api/v1/base/maintain/company/process/page", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : maintains(r)) if (num(m, "taskStatus") != 2) l.add(m);
            return page(l, r);
        });
        s.get("basis/api/v1/base/maintain/company/record/page", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : maintains(r)) if (num(m, "taskStatus") == 2) l.add(m);
            l.sort((a, b) -> str(b, "actualMaintainTime").compareTo(str(a, "actualMaintainTime")));
            return page(l, r);
        });
        s.get("basis/api/v1/base/maintain/company/record/record/detail", r -> one("maintains", "id", r.need("recordId")));
        s.get("basis/api/v1/base/maintain/company/record/equipment/detail", r -> {
            JsonObject d = one("devices", "id", r.need("equipId"));
            JsonArray records = new JsonArray();
            JsonObject first = null;
            for (JsonObject m : devicesOfMaintains(str(d, "id"), r.get("taskType"))) {
                if (first == null) first = m;
                records.add(obj("recordId", str(m, "id"), "planMaintainTime", str(m, "planMaintainTime"), "actualMaintainTime", str(m, "actualMaintainTime"),
                        "taskStatus", num(m, "taskStatus"), "taskStatusName", str(m, "taskStatusName")));
            }
            return obj("equipId", str(d, "id"), "equipName", str(d, "equipName"), "equipBaseId", str(d, "id"), "equipBaseName", str(d, "equipName"),
                    "taskId", first == null ? "" : str(first, "taskId"), "taskName", first == null ? "" : str(first, "taskName"),
                    "taskType", first == null ? "" : str(first, "taskType"), "taskTypeName", first == null ? "" : str(first, "taskTypeName"),
                    "frequency", first == null ? 0 : num(first, "frequency"), "frequencyName", first == null ? "" : str(first, "frequencyName"),
                    "realImages", new JsonArray(), "records", records);
        });
        // 开始维护: the equipment's next open task of that type goes to "维护中".
        s.post("user/api/v1/maintain/process/start", r -> {
            JsonObject m = openTask(r.need("equipId"), r.get("taskType"));
            m.addProperty("taskStatus", 1);
            m.addProperty("taskStatusName", "维护中");
            return data(m);
        });
        s.post("user/api/v1/maintain/process/submit", r -> {
            JsonObject m = openTask(r.need("equipId"), r.get("taskType"));
            m.addProperty("taskStatus", 2);
            m.addProperty("taskStatusName", "已完成");
            m.addProperty("actualMaintainTime", Store.now());
            m.addProperty("actualTime", Store.now());
            m.addProperty("maintainUserId", str(r.user, "id"));
            String[][] images = {{"epImage", "epImages"}, {"epPicImage", "epPicImages"}, {"maintainImage", "maintainImages"}, {"maintainPicImage", "maintainPicImages"}, {"processVideo", "processVideos"}};
            for (String[] f : images) if (r.json.has(f[0])) m.add(f[1], r.json.get(f[0]));
            return bool(true);
        });
    }

    private List<JsonObject> maintains(Req r) {
        List<JsonObject> l = new ArrayList<>();
        Set<String> cs = scope(r);
        for (JsonObject m : db.select("maintains", r, null)) if (cs.contains(str(m, "companyId"))) l.add(m);
        return l;
    }

    private List<JsonObject> devicesOfMaintains(String equipId, String taskType) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : db.all("maintains")) {
            if (str(m, "equipId").equals(equipId) && (taskType == null || taskType.equals(str(m, "taskType")))) l.add(m);
        }
        return l;
    }

    private JsonObject openTask(String equipId, String taskType) {
        for (JsonObject m : devicesOfMaintains(equipId, taskType)) if (num(m, "taskStatus") != 2) return m;
        throw new Fail(FAIL, "该设备没有待维护的任务");
    }

    private void archivesAndCodes() {
        s.get("basis/api/v1/env/archive/page", r -> {
            List<JsonObject> l = new ArrayList<>(inScope(r, "archives"));
            l.removeIf(o -> !db.matches(o, r, null));
            return page(l, r);
        });
        s.get("basis/api/v1/env/archive/item", r -> {
            String archive = r.get("archiveId") != null ? r.get("archiveId") : r.get("id");
            return list(archive == null ? sel(r, "archiveItems") : sel(r, "archiveItems", "archiveId", archive));
        });
        s.get("basis/api/v1/env/archive/attachment", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject f : sel(r, "archiveAttachments", "itemId", r.need("itemId"))) a.add(withUrls(f, "ossName"));
            return a;
        });
        s.get("basis/api/v1/base/industry/tree-without-root", r -> list(db.all("industries")));
        s.post("user/api/v1/base/code/company/selection", r -> {
            JsonArray industry = new JsonArray();
            for (JsonObject i : db.all("industries")) {
                for (JsonElement c : i.getAsJsonArray("children")) industry.add(obj("type", str(c.getAsJsonObject(), "code"), "desc", str(c.getAsJsonObject(), "name")));
            }
            return data(obj("companyStatus", list(db.all("companyStatus")), "industry", industry, "division", list(db.all("divisions"))));
        });
        s.get("basis/api/v1/base/code/categoryCode/020101", r -> list(db.all("reasons")));
        s.get("basis/api/v1/base/code/categoryCode/030101", r -> data(list(db.all("commonCodes"))));
        s.get("basis/api/v1/base/operate/unit/list", r -> list(db.all("operateUnits")));
    }

    // ------------------------------------------------------------------ patrol (inspection)

    private JsonObject patrolImage(JsonObject img) {
        JsonObject o = withUrls(img, "flatImage", "url");
        JsonArray positions = new JsonArray(), points = new JsonArray();
        for (JsonObject p : db.all("points")) {
            if (!str(p, "imageId").equals(str(img, "id"))) continue;
            JsonObject point = pointWithStatus(p);
            point.addProperty("status", pointState(point));
            points.add(point);
            positions.add(obj("id", str(p, "id"), "imageId", str(img, "id"), "companyId", str(p, "companyId"), "name", str(p, "pointName"), "x", str(p, "x"), "y", str(p, "y"),
                    "type", 1, "abnormalStatus", abnormalOpen(str(p, "id")) ? 1 : 0, "isWarn", abnormalOpen(str(p, "id")) ? 1 : 0));
        }
        o.add("positions", positions);
        o.add("points", points);
        return o;
    }

    private boolean abnormalOpen(String pointId) {
        for (JsonObject a : db.all("abnormals")) if (str(a, "pointId").equals(pointId) && num(a, "status") == 0) return true;
        return false;
    }

    /** A point with today's check state (status 1 once a check was submitted today). */
    private JsonObject pointWithStatus(JsonObject p) {
        JsonObject o = copy(p);
        for (JsonObject c : db.all("pointChecks")) {
            if (str(c, "pointId").equals(str(p, "id")) && sameDay(c, day(0))) {
                o.addProperty("status", 1);
                o.addProperty("unusual", num(c, "unusual"));
            }
        }
        return o;
    }

    /** A point's state as the plant-image markers and the point detail show it: 1 normal, 2 abnormal, 4 not inspected today. */
    private static int pointState(JsonObject withStatus) {
        return num(withStatus, "status") == 1 ? (num(withStatus, "unusual") == 1 ? 2 : 1) : 4;
    }

    /** The day of a report-day id ("rd-<day>" or "rd-<day>-<department>"). */
    private static String reportDay(String rd) {
        return rd != null && rd.matches("rd-\\d{4}-\\d{2}-\\d{2}.*") ? rd.substring(3, 13) : null;
    }

    /**
     * The checks of a point made on a day, each as its time, result (unusual), user and plan: those submitted
     * (pointChecks, the record itself under "check") and those of that day's patrol logs.
     */
    private List<JsonObject> checksOn(String pointId, String day) {
        List<JsonObject> l = new ArrayList<>();
        if (day == null) return l;
        for (JsonObject c : db.all("pointChecks")) {
            if (str(c, "pointId").equals(pointId) && sameDay(c, day)) {
                l.add(obj("time", str(c, "createTime"), "unusual", num(c, "unusual"), "userName", str(c, "patrolUserName"), "planId", str(c, "planId"), "check", c));
            }
        }
        for (JsonObject log : db.all("patrolLogs")) {
            if (!str(log, "date").equals(day)) continue;
            for (JsonElement e : log.has("points") ? log.getAsJsonArray("points") : new JsonArray()) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "pointId").equals(pointId)) l.add(obj("time", str(c, "submitTime"), "unusual", num(c, "unusual"), "userName", str(c, "userName"), "planId", str(log, "scheduleId")));
            }
        }
        return l;
    }

    private List<JsonObject> plansOf(Req r) {
        List<JsonObject> l = new ArrayList<>();
        Set<String> cs = scope(r);
        for (JsonObject p : db.all("plans")) {
            if (!cs.contains(str(p, "companyId"))) continue;
            String user = r.get("loginUserId") != null ? r.get("loginUserId") : r.get("userId");
            JsonObject u = user == null ? null : db.find("users", "id", user);
            if (u != null && u.get("type").getAsInt() >= 4 && r.get("companyId") == null && !str(p, "patrolUserId").equals(user)) continue;
            if (r.get("deptId") != null && !r.get("deptId").equals(str(p, "deptId"))) continue;
            if (r.get("departmentId") != null && !r.get("departmentId").equals(str(p, "deptId"))) continue;
            if (r.get("deptName") != null && !str(p, "deptName").contains(r.get("deptName"))) continue;
            if (r.get("searchKey") != null && !str(p, "planName").contains(r.get("searchKey"))) continue;
            l.add(p);
        }
        return l;
    }

    private JsonObject logVo(JsonObject log) {
        JsonObject o = copy(log);
        JsonObject plan = db.find("plans", "id", str(log, "scheduleId"));
        JsonArray planList = new JsonArray();
        if (plan != null) {
            JsonArray pts = new JsonArray();
            int done = 0;
            for (JsonElement id : plan.getAsJsonArray("pointIds")) {
                JsonObject p = copy(one("points", "id", id.getAsString()));
                JsonObject check = null;
                for (JsonObject c : db.all("pointChecks")) if (str(c, "logId").equals(str(log, "id")) && str(c, "pointId").equals(id.getAsString())) check = c;
                for (JsonElement e : log.has("points") ? log.getAsJsonArray("points") : new JsonArray()) {
                    if (str(e.getAsJsonObject(), "pointId").equals(id.getAsString())) check = e.getAsJsonObject();
                }
                p.addProperty("status", check == null ? 0 : 1);
                p.addProperty("unusual", check == null ? 0 : num(check, "unusual"));
                p.addProperty("description", check == null ? "" : str(check, "description"));
                if (check != null && check.has("attachmentList")) p.add("attachmentList", check.get("attachmentList"));
                p.add("patrolLogPlanPointCheckList", checkVos(p, check));
                if (check != null) done++;
                pts.add(p);
            }
            planList.add(obj("id", str(plan, "id"), "planId", str(plan, "id"), "name", str(plan, "planName"), "companyId", str(plan, "companyId"),
                    "flatImage", url(str(db.find("patrolImages", "id", str(one("points", "id", plan.getAsJsonArray("pointIds").get(0).getAsString()), "imageId")), "flatImage")),
                    "startTime", str(log, "startTime"), "endTime", str(log, "endTime"), "progress", done + "/" + pts.size(), "patrolLogPlanPointList", pts));
            o.addProperty("progress", done + "/" + pts.size());
            o.addProperty("logProgress", pts.size() == 0 ? "0%" : (100 * done / pts.size()) + "%");
            o.addProperty("progressStatus", done == pts.size() ? 1 : 0);
        }
        o.add("patrolLogPlanList", planList);
        return o;
    }

    private JsonObject dayCount(Req r) {
        Set<String> cs = scope(r);
        int points = 0, inspected = 0, abnormal = 0, solved = 0, unread = 0;
        for (JsonObject p : db.all("points")) {
            if (!cs.contains(str(p, "companyId"))) continue;
            points++;
            if (num(pointWithStatus(p), "status") == 1) inspected++;
        }
        for (JsonObject a : db.all("abnormals")) {
            if (!cs.contains(str(a, "companyId"))) continue;
            abnormal++;
            if (num(a, "status") == 1) solved++;
        }
        for (JsonObject m : db.all("messages")) if (cs.contains(str(m, "companyId")) && num(m, "isRead") == 0) unread++;
        return obj("pointCount", points, "total", points, "totalCount", points, "inspectedCount", inspected, "checkCount", inspected,
                "inspectedPercent", points == 0 ? 0.0 : Math.round(1000.0 * inspected / points) / 1000.0, "missCount", points - inspected,
                "abnormalCount", abnormal, "solveCount", solved, "unReadCount", unread, "dayCount", 1, "reportDayId", "rd-" + day(0));
    }

    private void patrol() {
        BackendServer.Handler images = r -> {
            JsonArray a = new JsonArray();
            for (JsonObject img : inScope(r, "patrolImages")) a.add(patrolImage(img));
            return obj("data", a, "images", a, "total", a.size());
        };
        s.get("patrol/api/v1/patrol/all", images);
        s.get("patrol/api/v1/patrol/point/{id}", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : db.all("points")) if (str(p, "imageId").equals(r.get("id"))) a.add(pointWithStatus(p));
            return data(a);
        });
        s.get("patrol/api/v2/patrol/point/pointDetail", r -> {
            JsonObject p = pointWithStatus(one("points", "id", r.get("pointId") != null ? r.get("pointId") : r.need("id")));
            // a check record (report day "rd-<day>[-<department>]"): the values that day's check sent, on the point's controls
            JsonObject c = null;
            for (JsonObject x : checksOn(str(p, "id"), reportDay(r.get("reportDayId")))) if (x.has("check")) c = x.getAsJsonObject("check");
            if (c == null) return data(p);
            Map<String, JsonObject> sent = new java.util.HashMap<>();
            for (JsonElement e : c.has("controlList") ? c.getAsJsonArray("controlList") : new JsonArray()) sent.put(str(e.getAsJsonObject(), "controlId"), e.getAsJsonObject());
            for (JsonElement k : p.getAsJsonArray("checks")) {
                for (JsonElement x : k.getAsJsonObject().getAsJsonArray("controls")) {
                    JsonObject v = sent.get(str(x.getAsJsonObject(), "id"));
                    if (v == null) continue;
                    x.getAsJsonObject().addProperty("value", str(v, "value"));
                    x.getAsJsonObject().addProperty("unusual", num(v, "unusual") == 1);
                }
            }
            p.addProperty("timeSeconds", num(c, "timeSeconds"));
            p.addProperty("description", str(c, "description"));
            if (c.has("attachmentList")) p.add("attachmentList", c.get("attachmentList"));
            if (c.has("imageList")) p.add("realImage", c.get("imageList"));
            return data(p);
        });
        s.get("patrol/api/v2/patrol/point/pointStatisticsDetail", r -> {
            JsonObject p = pointWithStatus(one("points", "id", r.get("pointId") != null ? r.get("pointId") : r.need("id")));
            JsonArray rows = new JsonArray();
            int abnormal = 0;
            for (JsonObject c : db.all("pointChecks")) {
                if (!str(c, "pointId").equals(str(p, "id"))) continue;
                if (num(c, "unusual") == 1) abnormal++;
                rows.add(obj("id", str(c, "id"), "pointId", str(p, "id"), "patrolUserName", str(c, "patrolUserName"), "deptName", str(p, "deptName"),
                        "startTime", str(c, "createTime"), "endTime", str(c, "createTime"), "time", str(c, "createTime"), "status", 1, "reportDayId", "rd-" + str(c, "createTime").substring(0, 10)));
            }
            for (JsonObject log : db.all("patrolLogs")) {
                for (JsonElement e : log.has("points") ? log.getAsJsonArray("points") : new JsonArray()) {
                    JsonObject c = e.getAsJsonObject();
                    if (!str(c, "pointId").equals(str(p, "id"))) continue;
                    rows.add(obj("id", str(log, "id"), "pointId", str(p, "id"), "patrolUserName", str(c, "userName"), "time", str(c, "submitTime"),
                            "startTime", str(log, "startTime"), "endTime", str(log, "endTime"), "status", 1, "reportDayId", "rd-" + str(log, "date")));
                }
            }
            double n = Math.max(1, rows.size());
            // shares as fractions (0.25 is shown as 25%)
            return data(obj("pointName", str(p, "pointName"), "status", pointState(p), "typeName", "巡检点", "totalPatrolDays", rows.size(),
                    "patrolPercent", 1.0, "missPercent", 0.0, "abnormalPercent", Math.round(1000 * abnormal / n) / 1000.0, "dealAbnormalPercent", 1.0, "patrolDetaiList", rows));
        });
        s.get("patrol/api/v2/patrol/scheduling/currentPatrolScheduling", r -> {
            List<JsonObject> l = plansOf(r);
            return data(l.isEmpty() ? null : l.get(0));
        });
        s.get("patrol/api/v1/patrol/scheduling/patrolPlanDetail", r -> data(one("plans", "id", r.need("planId"))));
        s.get("patrol/api/v3/patrol/scheduling/userExecutorPlan", r -> {
            List<JsonObject> l = plansOf(r);
            String now = Store.now().substring(11, 16);
            JsonArray current = new JsonArray(), after = new JsonArray(), details = new JsonArray();
            for (JsonObject p : l) {
                p = copy(p);
                p.addProperty("systemDate", Store.now());
                if (str(p, "endTime").compareTo(now) < 0) continue;
                if (str(p, "startTime").compareTo(now) <= 0) current.add(p);
                else {
                    after.add(p);
                    details.add(obj("planId", str(p, "id"), "planName", str(p, "planName"), "shifts", p.get("shifts"), "lastShift", str(p, "endTime")));
                }
            }
            if (current.size() == 0 && after.size() == 0) for (JsonObject p : l) current.add(p);
            return data(obj("currentPlanList", current, "afterPlanList", after, "afterPlanDetails", details));
        });
        s.get("patrol/api/v2/patrol/scheduling/plan/page", r -> page(plansOf(r), r));
        s.get("patrol/api/v2/patrol/scheduling/person", r -> {
            // the days of the range sent on which the user has a plan
            JsonArray days = new JsonArray();
            String from = r.get("startDate") == null ? day(0) : r.get("startDate"), to = r.get("endDate") == null ? day(0) : r.get("endDate");
            for (int i = -366; i <= 366; i++) {
                String d = day(i);
                if (d.compareTo(from) < 0 || d.compareTo(to) > 0) continue;
                for (JsonObject p : plansOf(r)) if (str(p, "planStartDate").compareTo(d) <= 0 && str(p, "planEndDate").compareTo(d) >= 0) { days.add(d); break; }
            }
            return data(days);
        });
        s.get("patrol/api/v2/patrol/scheduling/company", r -> {
            Map<String, JsonObject> by = new LinkedHashMap<>();
            for (JsonObject p : plansOf(r)) by.put(str(p, "deptId"), obj("deptId", str(p, "deptId"), "deptName", str(p, "deptName"), "startDate", str(p, "planStartDate")));
            return data(list(new ArrayList<>(by.values())));
        });
        s.get("patrol/api/v2/patrol/scheduling/patrolItemDetail", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : plansOf(r)) {
                if (r.get("planId") != null && !r.get("planId").equals(str(p, "id"))) continue;
                JsonArray pts = new JsonArray();
                for (JsonElement id : p.getAsJsonArray("pointIds")) {
                    JsonArray sched = new JsonArray();
                    sched.add(obj("deptName", str(p, "deptName"), "patrolUser", str(p, "patrolUserName"), "schedulingTimes", str(p, "startTime") + "-" + str(p, "endTime")));
                    pts.add(obj("patrolPointId", id.getAsString(), "patrolPointName", str(one("points", "id", id.getAsString()), "pointName"), "schedulingList", sched));
                }
                a.add(obj("patrolId", str(p, "id"), "patrolName", str(p, "planName"), "schedulingShift", 1, "patrolPoints", pts));
            }
            return data(a);
        });
        BackendServer.Handler table = r -> {
            JsonArray rows = new JsonArray(), shifts = new JsonArray();
            String rd = r.get("reportDayId");
            String rdDept = rd != null && rd.matches("rd-\\d{4}-\\d{2}-\\d{2}-.+") ? rd.substring(14) : null;
            // the cells: the checks of the report's day (or the plan day asked) made on the plan
            String day = reportDay(rd) != null ? reportDay(rd) : r.get("planDate") != null ? r.get("planDate") : day(0);
            // a row per point, a column per shift: a point's cell stays empty in the shifts of plans it is not in
            List<JsonObject> plans = new ArrayList<>();
            for (JsonObject p : plansOf(r)) if (rdDept == null || rdDept.equals(str(p, "deptId"))) plans.add(p);
            for (JsonObject p : plans) shifts.add(str(p, "startTime") + "~" + str(p, "endTime"));
            Map<String, JsonObject> byPoint = new LinkedHashMap<>();
            for (int i = 0; i < plans.size(); i++) {
                JsonObject p = plans.get(i);
                String shift = shifts.get(i).getAsString();
                for (JsonElement id : p.getAsJsonArray("pointIds")) {
                    JsonObject pt = one("points", "id", id.getAsString());
                    JsonObject check = null;
                    for (JsonObject c : checksOn(str(pt, "id"), day)) if (str(c, "planId").isEmpty() || str(c, "planId").equals(str(p, "id"))) check = c;
                    JsonObject row = byPoint.get(str(pt, "id"));
                    if (row == null) {
                        JsonArray cells = new JsonArray(), ex = new JsonArray();
                        for (JsonElement t : shifts) {
                            cells.add(obj("time", t.getAsString()));
                            ex.add("");
                        }
                        row = obj("pointId", str(pt, "id"), "pointKey", str(pt, "pointKey"), "pointName", str(pt, "pointName"), "executors", str(p, "patrolUserName"), "patrolExecutors", ex, "data", cells);
                        byPoint.put(str(pt, "id"), row);
                        rows.add(row);
                    }
                    row.getAsJsonArray("data").set(i, obj("username", check == null ? str(p, "patrolUserName") : str(check, "userName"), "time", shift, "statusName", check == null ? "未巡检" : "已巡检",
                            "resultName", check == null ? "" : num(check, "unusual") == 1 ? "异常" : "正常", "submitTime", check == null ? "" : str(check, "time").substring(11, 16)));
                    row.getAsJsonArray("patrolExecutors").set(i, new JsonPrimitive(str(p, "patrolUserName")));
                }
            }
            JsonObject dept = r.get("departmentId") == null ? null : db.find("departments", "id", r.get("departmentId"));
            return data(obj("executors", rows, "tableData", rows, "shifts", shifts, "timeList", shifts, "reportDay", day,
                    "reportDayId", r.get("reportDayId"), "departmentId", r.get("departmentId"), "departmentName", dept == null ? "" : str(dept, "departmentName")));
        };
        s.get("patrol/api/v3/patrol/scheduling/shift/detail", table);
        s.get("patrol/api/v1/patrol/reportDay/planPointDetail", table);
        s.post("patrol/api/v2/patrol/process/start", r -> {
            JsonObject plan = one("plans", "id", r.need("scheduleId"));
            String date = r.get("date") == null ? day(0) : r.get("date");
            // the user's patrol of this plan that day goes on where it was
            for (JsonObject l : db.all("patrolLogs")) if (str(l, "scheduleId").equals(str(plan, "id")) && str(l, "userId").equals(str(r.user, "id")) && str(l, "date").equals(date)) return data(logVo(l));
            JsonObject log = obj("companyId", str(plan, "companyId"), "scheduleId", str(plan, "id"), "scheduleName", str(plan, "planName"), "name", str(plan, "planName"),
                    "userId", str(r.user, "id"), "userName", str(r.user, "name"), "date", date,
                    "startTime", Store.now(), "endTime", "", "unusualStatus", 0, "timeSeconds", 0);
            db.add("patrolLogs", log);
            log.addProperty("logId", str(log, "id"));
            log.addProperty("recordId", str(log, "id"));
            return data(logVo(log));
        });
        s.post("patrol/api/v2/patrol/process/submit", r -> {
            JsonObject c = merge(new JsonObject(), r.json);
            c.remove("id");
            JsonObject p = one("points", "id", r.need("pointId"));
            c.addProperty("pointName", str(p, "pointName"));
            c.addProperty("companyId", str(p, "companyId"));
            c.addProperty("patrolUser", str(r.user, "id"));
            c.addProperty("patrolUserName", str(r.user, "name"));
            JsonObject log = null;
            for (JsonObject l : db.all("patrolLogs")) if (str(l, "userId").equals(str(r.user, "id")) && l.get("endTime") != null && str(l, "endTime").isEmpty()) log = l;
            if (log != null) c.addProperty("logId", str(log, "id"));
            db.add("pointChecks", c);
            if (num(c, "unusual") == 1) {
                db.add("abnormals", obj("companyId", str(p, "companyId"), "pointId", str(p, "id"), "pointName", str(p, "pointName"), "planId", str(c, "planId"),
                        "planName", log == null ? "" : str(log, "scheduleName"), "abnormalContent", str(c, "description"), "description", str(c, "description"),
                        "abnormalTime", Store.now(), "patrolUser", str(r.user, "id"), "patrolUserName", str(r.user, "name"), "status", 0,
                        "attachmentList", c.has("attachmentList") ? c.get("attachmentList") : new JsonArray(), "type", 0, "logPointId", str(c, "id"),
                        "checkList", abnormalChecks(p, c)));
                if (log != null) log.addProperty("unusualStatus", 1);
            }
            if (log != null && num(logVo(log), "progressStatus") == 1) log.addProperty("endTime", Store.now());
            return bool(true);
        });
        s.get("patrol/api/v1/patrol/log/selectScheduleListByCompanyId", r -> data(list(plansOf(r))));
        s.get("patrol/api/v1/patrol/log/selectPatrolUserListByCompanyId", r -> data(usersOf(r)));
        s.get("patrol/api/v2/patrol/process/abnormal/getUsers", r -> data(obj("allUsers", usersOf(r), "deptUsers", usersOf(r))));
        s.get("patrol/api/v1/patrol/log/overview/select", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : plansOf(r)) {
                JsonArray shifts = new JsonArray();
                shifts.add(obj("shiftId", str(p, "id"), "startTime", str(p, "startTime"), "endTime", str(p, "endTime")));
                a.add(obj("scheduleId", str(p, "id"), "scheduleName", str(p, "planName"), "patrolLogSelectShiftVo", shifts));
            }
            return data(a);
        });
        s.get("patrol/api/v1/patrol/log/overview", r -> {
            JsonObject c = dayCount(r);
            JsonArray imgs = new JsonArray();
            for (JsonObject pc : inScope(r, "pointChecks")) {
                for (JsonElement e : pc.has("imageList") ? pc.getAsJsonArray("imageList") : new JsonArray()) imgs.add(e);
            }
            return data(obj("pointTotalCount", num(c, "pointCount"), "pointSolveCount", num(c, "inspectedCount"), "checkTotalCount", num(c, "pointCount"),
                    "checkSolveCount", num(c, "inspectedCount"), "abnormalCount", num(c, "abnormalCount"), "shiftCount", plansOf(r).size(), "imageList", imgs));
        });
        s.get("patrol/api/v1/patrol/log", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject log : inScope(r, "patrolLogs")) if (db.matches(log, r, null)) l.add(logVo(log));
            l.sort((a, b) -> str(b, "startTime").compareTo(str(a, "startTime")));
            return page(l, r);
        });
        s.get("patrol/api/v1/patrol/log/{id}", r -> data(logVo(one("patrolLogs", "id", r.need("id")))));
        BackendServer.Handler count = r -> data(dayCount(r));
        s.get("patrol/api/v1/patrol/reportDay/singleDayStatistic", count);
        s.get("patrol/api/v2/patrol/process/count", count);
        s.get("patrol/api/v1/patrol/reportDay/pointInspectedTrend", r -> {
            JsonArray a = new JsonArray();
            int total = 0;
            for (JsonObject p : inScope(r, "points")) total++;
            for (int i = -6; i <= 0; i++) {
                Set<String> done = new java.util.HashSet<>();
                for (JsonObject c : inScope(r, "pointChecks")) if (sameDay(c, day(i))) done.add(str(c, "pointId"));
                for (JsonObject log : inScope(r, "patrolLogs")) {
                    if (!str(log, "date").equals(day(i))) continue;
                    for (JsonElement e : log.has("points") ? log.getAsJsonArray("points") : new JsonArray()) done.add(str(e.getAsJsonObject(), "pointId"));
                }
                a.add(obj("day", day(i), "inspectedCount", done.size(), "total", total));
            }
            return data(a);
        });
        BackendServer.Handler depts = r -> data(list(inScope(r, "departments")));
        s.get("patrol/api/v1/patrol/reportDay/listDepts", depts);
        s.get("basis/api/v1/base/dept/company/children", depts);
        s.get("patrol/api/v1/patrol/reportDay/deptDayStatistic", r -> {
            List<JsonObject> rows = new ArrayList<>();
            String day = r.get("day") == null ? day(0) : r.get("day");
            for (JsonObject d : inScope(r, "departments")) {
                // the department's points checked that day, and those found abnormal
                int points = 0, inspected = 0, abnormal = 0;
                for (JsonObject p : db.all("points")) {
                    if (!str(p, "deptId").equals(str(d, "id"))) continue;
                    points++;
                    List<JsonObject> checks = checksOn(str(p, "id"), day);
                    if (!checks.isEmpty()) inspected++;
                    if (checks.stream().anyMatch(c -> num(c, "unusual") == 1)) abnormal++;
                }
                // a department's day report: "rd-<day>-<department>"
                rows.add(obj("departmentId", str(d, "id"), "departmentName", str(d, "departmentName"), "reportDayId", "rd-" + day + "-" + str(d, "id"), "total", points,
                        "inspectedCount", inspected, "missCount", points - inspected, "abnormalCount", abnormal, "inspectedPercent", points == 0 ? 0.0 : 1.0 * inspected / points));
            }
            rows.removeIf(o -> !db.matches(o, r, null));
            return page(rows, r);
        });
        s.get("patrol/api/v1/patrol/reportMonth/pageList", r -> {
            List<JsonObject> l = new ArrayList<>(inScope(r, "monthReports"));
            l.removeIf(o -> !db.matches(o, r, null));
            return page(l, r);
        });
        s.get("patrol/api/v1/patrol/reportMonth/monthReportDetail", r -> {
            JsonObject m = r.get("id") != null ? one("monthReports", "id", r.get("id")) : null;
            String dept = m != null ? str(m, "departmentId") : r.get("departmentId");
            JsonArray rows = new JsonArray();
            for (JsonObject p : db.all("points")) {
                if (dept != null && !str(p, "deptId").equals(dept)) continue;
                if (!scope(r).contains(str(p, "companyId")) && m == null) continue;
                // the month's planned checks (one a day of the point's plans, up to today) against those made
                String month = m != null ? str(m, "reportMonth") : r.get("reportMonth") != null ? r.get("reportMonth") : day(0).substring(0, 7);
                int plans = 0, days = month.compareTo(day(0).substring(0, 7)) < 0 ? 30 : Integer.parseInt(day(0).substring(8, 10));
                for (JsonObject pl : db.all("plans")) for (JsonElement id : pl.getAsJsonArray("pointIds")) if (id.getAsString().equals(str(p, "id"))) plans++;
                Set<String> done = new java.util.HashSet<>();
                for (JsonObject c : db.all("pointChecks")) if (str(c, "pointId").equals(str(p, "id")) && str(c, "createTime").startsWith(month)) done.add(str(c, "createTime").substring(0, 10));
                for (JsonObject log : db.all("patrolLogs")) {
                    for (JsonElement e : log.has("points") ? log.getAsJsonArray("points") : new JsonArray()) {
                        if (str(e.getAsJsonObject(), "pointId").equals(str(p, "id")) && str(log, "date").startsWith(month)) done.add(str(log, "date"));
                    }
                }
                int abnormal = 0;
                for (JsonObject a : db.all("abnormals")) if (str(a, "pointId").equals(str(p, "id")) && str(a, "abnormalTime").startsWith(month)) abnormal++;
                int planned = Math.max(done.size(), plans * days);
                rows.add(obj("pointKey", str(p, "pointKey"), "pointName", str(p, "pointName"), "planTotal", planned, "inspectTotal", done.size(),
                        "missTotal", planned - done.size(), "abnormalTotal", abnormal));
            }
            JsonObject d = dept == null ? null : db.find("departments", "id", dept);
            return data(obj("departmentId", dept, "departmentName", d == null ? "" : str(d, "departmentName"),
                    "reportMonth", m != null ? str(m, "reportMonth") : r.get("reportMonth"), "tableData", rows));
        });
        s.get("patrol/api/v1/msg/pageList", r -> {
            List<JsonObject> l = new ArrayList<>();
            String user = r.get("loginUserId") != null ? r.get("loginUserId") : r.get("userId") != null ? r.get("userId") : str(r.user, "id");
            for (JsonObject m : db.all("messages")) if (str(m, "userId").equals(user)) l.add(m);
            l.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return page(l, r);
        });
        s.post("patrol/api/v1/msg/markAllRead", r -> {
            String user = r.get("loginUserId") != null ? r.get("loginUserId") : str(r.user, "id");
            for (JsonObject m : db.all("messages")) if (str(m, "userId").equals(user)) m.addProperty("isRead", 1);
            return bool(true);
        });
        // 巡检异常: a report (collection abnormals, type 0) stays open (status 0) while any of its
        // abnormal check items is unsolved; a handling (abnormalDeals, type 1) solves the items it sends.
        s.get("patrol/api/v2/patrol/process/abnormal/plan", r -> {
            Map<String, JsonObject> by = new LinkedHashMap<>();
            Map<String, Set<String>> open = new java.util.HashMap<>();
            for (JsonObject a : inScope(r, "abnormals")) {
                if (r.get("status") != null && !r.get("status").equals(str(a, "status"))) continue;
                if (r.get("planName") != null && !str(a, "planName").contains(r.get("planName"))) continue;
                JsonObject row = by.get(str(a, "planId"));
                if (row == null) {
                    JsonObject pt = db.find("points", "id", str(a, "pointId"));
                    JsonObject img = pt == null ? null : db.find("patrolImages", "id", str(pt, "imageId"));
                    by.put(str(a, "planId"), row = obj("planId", str(a, "planId"), "planName", str(a, "planName"), "flatImage", img == null ? "" : url(str(img, "flatImage")), "count", 0));
                    open.put(str(a, "planId"), new java.util.HashSet<>());
                }
                // count: the plan's points with an open report
                if (num(a, "status") == 0) open.get(str(a, "planId")).add(str(a, "pointId"));
                row.addProperty("count", open.get(str(a, "planId")).size());
            }
            return page(new ArrayList<>(by.values()), r);
        });
        s.get("patrol/api/v2/patrol/process/abnormal/plan/point", r -> {
            String id = r.get("id") != null ? r.get("id") : r.need("pointId");
            JsonObject a = db.find("abnormals", "id", id);
            if (a == null) a = db.find("abnormalDeals", "id", id);
            if (a == null) a = one("abnormals", "pointId", id);
            // the patrol check the report came from, with the point's check items and the values sent
            String logPoint = r.get("logPointId") != null ? r.get("logPointId") : str(a, "logPointId");
            JsonObject c = logPoint.isEmpty() ? null : db.find("pointChecks", "id", logPoint);
            JsonObject o = copy(c != null ? c : a);
            JsonObject p = db.find("points", "id", str(a, "pointId"));
            o.addProperty("pointName", str(a, "pointName"));
            if (!o.has("description")) o.addProperty("description", str(a, "abnormalContent"));
            if (!o.has("attachmentList")) o.add("attachmentList", new JsonArray());
            if (o.has("imageList")) o.add("PatrolLogPlanPointImageList", o.get("imageList"));
            o.addProperty("x", str(p, "x"));
            o.addProperty("y", str(p, "y"));
            o.addProperty("unusual", 1);
            o.add("patrolLogPlanPointCheckList", p == null ? new JsonArray() : checkVos(p, c));
            return data(o);
        });
        s.get("patrol/api/v2/patrol/process/abnormal/plan/{id}", r -> {
            Map<String, JsonObject> by = new LinkedHashMap<>();
            List<JsonObject> records = new ArrayList<>(db.all("abnormals"));
            records.addAll(db.all("abnormalDeals"));
            // newest first; a handling made in the same second as its report comes before it
            records.sort((x, y) -> stamp(y).equals(stamp(x)) ? num(y, "type") - num(x, "type") : stamp(y).compareTo(stamp(x)));
            for (JsonObject a : records) {
                if (!str(a, "planId").equals(r.get("id"))) continue;
                JsonObject row = by.get(str(a, "pointId"));
                if (row == null) {
                    JsonObject p = db.find("points", "id", str(a, "pointId"));
                    by.put(str(a, "pointId"), row = obj("id", str(a, "pointId"), "pointId", str(a, "pointId"), "planId", str(a, "planId"), "planName", str(a, "planName"),
                            "pointName", str(a, "pointName"), "x", str(p, "x"), "y", str(p, "y"), "status", 0, "abnormalContent", "",
                            "abnormalCheckList", new JsonArray(), "abnormalList", new JsonArray()));
                }
                row.getAsJsonArray("abnormalList").add(a);
                if (num(a, "type") == 0 && num(a, "status") == 0) {
                    // status 1: the point has an open report; its unsolved items are what a handling picks from
                    row.addProperty("status", 1);
                    if (str(row, "abnormalContent").isEmpty()) row.addProperty("abnormalContent", str(a, "abnormalContent"));
                    for (JsonElement e : a.has("checkList") ? a.getAsJsonArray("checkList") : new JsonArray()) {
                        if (num(e.getAsJsonObject(), "status") == 0) row.getAsJsonArray("abnormalCheckList").add(e);
                    }
                }
            }
            return data(list(new ArrayList<>(by.values())));
        });
        s.post("patrol/api/v2/patrol/process/abnormal/abnormal", r -> {
            JsonObject a = r.get("id") == null ? null : db.find("abnormals", "id", r.get("id"));
            JsonObject p = a != null ? null : one("points", "id", r.need("pointId"));
            if (a == null && r.get("solveContent") == null) {
                // a report
                a = merge(new JsonObject(), r.json);
                a.remove("id");
                JsonObject plan = null;
                for (JsonObject pl : db.all("plans")) if (plan == null && pl.getAsJsonArray("pointIds").contains(new JsonPrimitive(str(p, "id")))) plan = pl;
                a.addProperty("companyId", str(p, "companyId"));
                a.addProperty("planId", str(plan, "id"));
                a.addProperty("planName", str(plan, "planName"));
                a.addProperty("pointName", str(p, "pointName"));
                a.addProperty("abnormalTime", Store.now());
                a.addProperty("patrolUser", str(r.user, "id"));
                a.addProperty("patrolUserName", str(r.user, "name"));
                a.addProperty("type", 0);
                a.addProperty("status", 0);
                a.addProperty("solveStatus", 0);
                JsonArray checks = a.has("checkList") ? a.getAsJsonArray("checkList") : new JsonArray();
                for (JsonElement e : checks) {
                    JsonObject k = e.getAsJsonObject();
                    if (str(k, "id").isEmpty()) k.addProperty("id", db.newId());
                    k.addProperty("pointId", str(p, "id"));
                    k.addProperty("status", 0);
                }
                a.add("checkList", checks);
                if (!a.has("attachmentList")) a.add("attachmentList", new JsonArray());
                db.add("abnormals", a);
            } else if (a != null) {
                // a handling of one report, by its id
                merge(a, r.json);
                a.addProperty("solveUser", str(r.user, "name"));
                a.addProperty("solveTime", Store.now());
                a.addProperty("status", r.get("solveStatus") == null ? 1 : Integer.parseInt(r.get("solveStatus")));
            } else {
                // a handling of the point: the items sent are solved on its open reports, and a report
                // whose items are all solved (or a handling marked solveStatus 1) is closed
                Set<String> solved = new java.util.HashSet<>();
                StringBuilder names = new StringBuilder();
                for (JsonElement e : r.json.has("checkList") ? r.json.getAsJsonArray("checkList") : new JsonArray()) {
                    solved.add(str(e.getAsJsonObject(), "id"));
                    names.append(names.length() == 0 ? "" : "、").append(str(e.getAsJsonObject(), "checkName"));
                }
                JsonObject deal = merge(new JsonObject(), r.json);
                deal.remove("id");
                for (JsonObject o : db.all("abnormals")) {
                    if (!str(o, "pointId").equals(str(p, "id")) || num(o, "status") != 0) continue;
                    boolean all = true;
                    for (JsonElement e : o.has("checkList") ? o.getAsJsonArray("checkList") : new JsonArray()) {
                        JsonObject k = e.getAsJsonObject();
                        if (solved.contains(str(k, "id"))) k.addProperty("status", 1);
                        all &= num(k, "status") == 1;
                    }
                    if (all || num(deal, "solveStatus") == 1) {
                        o.addProperty("status", 1);
                        o.addProperty("solveStatus", 1);
                        o.addProperty("solveUser", str(r.user, "name"));
                        o.addProperty("solveTime", Store.now());
                        o.addProperty("solveContent", r.get("solveContent"));
                    }
                    deal.addProperty("planId", str(o, "planId"));
                    deal.addProperty("planName", str(o, "planName"));
                }
                deal.addProperty("companyId", str(p, "companyId"));
                deal.addProperty("pointName", str(p, "pointName"));
                deal.addProperty("abnormalContent", names.toString());
                deal.addProperty("solveUserName", str(r.user, "name"));
                deal.addProperty("solveTime", Store.now());
                deal.addProperty("type", 1);
                if (!deal.has("attachmentList")) deal.add("attachmentList", new JsonArray());
                db.add("abnormalDeals", deal);
            }
            return bool(true);
        });
        s.post("patrol/api/v2/patrol/process/abnormal/notice", r -> {
            JsonArray users = r.json.has("noticeUsers") ? r.json.getAsJsonArray("noticeUsers") : new JsonArray();
            for (JsonElement e : users) {
                db.add("messages", obj("userId", str(e.getAsJsonObject(), "id"), "companyId", str(r.user, "companyId"), "name", r.get("name") == null ? "异常通知" : r.get("name"),
                        "content", str(r.user, "name") + "提醒您处理巡检异常", "relevanceId", r.get("relevanceId"), "url", "", "count", 1, "isRead", 0));
            }
            return bool(true);
        });
        s.post("patrol/api/v1/patrol/log/feedback", r -> {
            JsonObject f = merge(new JsonObject(), r.json);
            f.remove("id");
            f.addProperty("feedbackUser", str(r.user, "name"));
            db.add("feedbacks", f);
            for (JsonObject a : db.all("abnormals")) {
                if (str(a, "pointId").equals(r.get("pointId")) && num(a, "status") == 0) {
                    a.addProperty("status", 1);
                    a.addProperty("solveContent", r.get("content"));
                    a.addProperty("solveUser", str(r.user, "name"));
                    a.addProperty("solveTime", Store.now());
                }
            }
            return bool(true);
        });
        s.get("patrol/api/v1/patrol/log/feedback/point", r -> {
            JsonObject last = null;
            for (JsonObject f : db.all("feedbacks")) if (str(f, "pointId").equals(r.get("pointId"))) last = f;
            return data(last);
        });
        // 图片相似度: the share of equal bytes of the two stored pictures, in percent.
        s.get("patrol/api/v2/patrol/process/image/similarity", r -> {
            String a = r.get("url"), b = r.get("shootUrl");
            return data(obj("url", a, "shootUrl", b, "similarity", String.valueOf(similarity(a, b))));
        });
        s.get("patrol/api/v1/patrol/{id}", r -> data(patrolImage(one("patrolImages", "id", r.need("id")))));
    }

    private JsonArray usersOf(Req r) {
        JsonArray a = new JsonArray();
        Set<String> cs = scope(r);
        for (JsonObject u : db.all("users")) if (cs.contains(str(u, "companyId"))) a.add(obj("id", str(u, "id"), "Name", str(u, "name")));
        return a;
    }

    private static String stamp(JsonObject o) {
        return str(o, "abnormalTime").isEmpty() ? str(o, "createTime") : str(o, "abnormalTime");
    }

    /** The items a patrol check found abnormal (its controls sent with unusual 1), as open ErrorChecks. */
    private JsonArray abnormalChecks(JsonObject p, JsonObject c) {
        JsonArray a = new JsonArray();
        for (JsonElement e : c.has("controlList") ? c.getAsJsonArray("controlList") : new JsonArray()) {
            JsonObject ctl = e.getAsJsonObject();
            if (num(ctl, "unusual") != 1) continue;
            String check = "";
            for (JsonElement k : p.has("checks") ? p.getAsJsonArray("checks") : new JsonArray()) {
                for (JsonElement x : k.getAsJsonObject().getAsJsonArray("controls")) if (str(x.getAsJsonObject(), "id").equals(str(ctl, "controlId"))) check = str(k.getAsJsonObject(), "id");
            }
            a.add(obj("id", db.newId(), "checkId", check, "checkName", str(ctl, "title"), "checkValue", str(ctl, "value"), "pointId", str(p, "id"), "status", 0));
        }
        return a;
    }

    /** A point's check items in the patrol-log shape, with the values a patrol check sent (if any). */
    private JsonArray checkVos(JsonObject p, JsonObject c) {
        Map<String, JsonObject> sent = new java.util.HashMap<>();
        for (JsonElement e : c != null && c.has("controlList") ? c.getAsJsonArray("controlList") : new JsonArray()) sent.put(str(e.getAsJsonObject(), "controlId"), e.getAsJsonObject());
        JsonArray checks = new JsonArray();
        for (JsonElement k : p.has("checks") ? p.getAsJsonArray("checks") : new JsonArray()) {
            JsonObject check = k.getAsJsonObject();
            JsonArray controls = new JsonArray();
            int unusual = 0;
            for (JsonElement x : check.getAsJsonArray("controls")) {
                JsonObject ctl = x.getAsJsonObject();
                JsonObject v = sent.get(str(ctl, "id"));
                JsonArray details = new JsonArray();
                for (JsonElement d : ctl.getAsJsonArray("detail")) {
                    JsonObject det = d.getAsJsonObject();
                    details.add(obj("id", str(det, "id"), "detailId", str(det, "id"), "controlId", str(ctl, "id"), "label", str(det, "label"), "value", str(det, "value"), "unusual", det.get("unusual").getAsBoolean() ? 1 : 0));
                }
                unusual = Math.max(unusual, num(v, "unusual"));
                controls.add(obj("id", str(ctl, "id"), "controlId", str(ctl, "id"), "controlType", str(ctl, "controlType"), "title", str(ctl, "title"), "checkId", str(check, "id"),
                        "pointId", str(p, "id"), "value", str(v, "value"), "unusual", num(v, "unusual"), "patrolLogPlanPointCheckControlDetailList", details));
            }
            checks.add(obj("id", str(check, "id"), "checkId", str(check, "id"), "name", str(check, "name"), "pointId", str(p, "id"), "unusual", unusual,
                    "patrolLogPlanPointCheckControlList", controls));
        }
        return checks;
    }

    private int similarity(String a, String b) {
        try {
            byte[] x = fileOf(a), y = fileOf(b);
            if (x == null || y == null) return 0;
            int same = 0, n = Math.max(x.length, y.length);
            for (int i = 0; i < Math.min(x.length, y.length); i++) if (x[i] == y[i]) same++;
            return n == 0 ? 100 : 100 * same / n;
        } catch (java.io.IOException e) {
            return 0;
        }
    }

    private byte[] fileOf(String url) throws java.io.IOException {
        if (url == null || !url.contains("/files/")) return null;
        java.io.File f = new java.io.File(s.uploadDir, url.substring(url.indexOf("/files/") + 7));
        return f.isFile() ? java.nio.file.Files.readAllBytes(f.toPath()) : null;
    }
}
