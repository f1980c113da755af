/*
 * Stand-in for the app's backend: the data of the backend stand-in (BackendServer), loaded from the one
 * data file stubs/backend/data.json and kept in memory, with the selection, filtering and paging the
 * list endpoints share.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Store {

    /** Parameters that page or carry no filter. */
    static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList("pageNum", "pageSize", "token", "showData", "rankWay", "target", "current", "size"));
    /** Parameters that name a node of a code tree (industry, division). */
    static final Set<String> PREFIXES = new HashSet<>(Arrays.asList("industry", "division", "divisionCode"));
    /** Parameters that bound a date rather than name a field value. */
    static final Set<String> FROM_DATES = new HashSet<>(Arrays.asList("startDate", "beginTime", "startTime"));
    static final Set<String> TO_DATES = new HashSet<>(Arrays.asList("endDate", "endTime"));
    static final Set<String> ON_DATES = new HashSet<>(Arrays.asList("date", "day", "dateTime", "planDate"));
    /** The field that dates an item, first found. */
    static final String[] WHEN = {"createTime", "startDate", "date", "day", "reportDay", "time", "startTime"};

    final File file;
    final JsonObject root;
    private int nextId = 1000;

    private Store(File file, JsonObject root) {
        this.file = file;
        this.root = root;
    }

    static File defaultDataFile() {
        String p = System.getProperty("backend.data");
        if (p != null) return new File(p);
        File f = new File("stubs/backend/data.json");
        for (File d = new File("").getAbsoluteFile(); !f.isFile() && d != null; d = d.getParentFile()) {
            f = new File(d, "stubs/backend/data.json");
        }
        return f;
    }

    /**
     * Reads the data file. Dates in it may be written relative to today: "${today}", "${today-3}",
     * "${month}" (yyyy-MM), so the "today" lists stay filled whatever the day.
     */
    static Store load(File file) {
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("\\$\\{(today|month)([+-]\\d+)?}").matcher(text);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                Calendar c = Calendar.getInstance();
                int n = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
                boolean month = m.group(1).equals("month");
                c.add(month ? Calendar.MONTH : Calendar.DAY_OF_MONTH, n);
                m.appendReplacement(sb, new SimpleDateFormat(month ? "yyyy-MM" : "yyyy-MM-dd").format(c.getTime()));
            }
            m.appendTail(sb);
            return new Store(file, JsonParser.parseString(sb.toString()).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("backend data file not readable: " + file.getAbsolutePath(), e);
        }
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    JsonArray array(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    List<JsonObject> all(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : array(name)) l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject find(String name, String field, String value) {
        if (value == null) return null;
        for (JsonObject o : all(name)) {
            if (value.equals(str(o, field))) return o;
        }
        return null;
    }

    JsonObject add(String name, JsonObject item) {
        if (str(item, "id").isEmpty()) item.addProperty("id", newId());
        if (!item.has("createTime")) item.addProperty("createTime", now());
        array(name).add(item);
        return item;
    }

    static String str(JsonObject o, String field) {
        if (o == null || !o.has(field) || o.get(field).isJsonNull()) return "";
        JsonElement e = o.get(field);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String field) {
        try {
            return (int) Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String when(JsonObject o) {
        for (String f : WHEN) {
            String v = str(o, f);
            if (v.matches("\\d{4}-\\d{2}.*")) return v;
        }
        return null;
    }

    /** The companies a user sees: a company user its own, a bureau or maintenance user those listed. */
    Set<String> companiesOf(JsonObject user) {
        Set<String> s = new HashSet<>();
        if (user == null) return s;
        if (user.has("companyIds")) {
            for (JsonElement e : user.getAsJsonArray("companyIds")) s.add(e.getAsString());
        }
        if (!str(user, "companyId").isEmpty()) s.add(str(user, "companyId"));
        return s;
    }

    /** The company an item belongs to (a company is its own). */
    static String companyOf(JsonObject o) {
        String c = str(o, "companyId");
        if (c.isEmpty() && o.has("companyName") && o.has("industryClass")) c = str(o, "id");
        return c;
    }

    /**
     * The items of a collection that the request selects: every parameter that names a field of the
     * item must match it (a comma list matches any of its values; a *Name or searchKey parameter
     * matches a part of the name); userId/loginUserId keep the items of that user's companies; date
     * parameters bound the item's date. Fixed conditions ("field=value") come from the route.
     */
    List<JsonObject> select(String name, BackendServer.Req r, Map<String, String> fixed) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(name)) {
            if (matches(o, r, fixed)) out.add(o);
        }
        return out;
    }

    boolean matches(JsonObject o, BackendServer.Req r, Map<String, String> fixed) {
        if (fixed != null) {
            for (Map.Entry<String, String> e : fixed.entrySet()) {
                if (!e.getValue().equals(str(o, e.getKey()))) return false;
            }
        }
        if (r == null) return true;
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            String k = e.getKey();
            String v = e.getValue();
            if (v == null || v.isEmpty() || NOT_FILTERS.contains(k)) continue;
            if (k.equals("userId") || k.equals("loginUserId")) {
                JsonObject u = find("users", "id", v);
                if (u == null) {
                    if (o.has(k) && !v.equals(str(o, k))) return false;
                    continue;
                }
                if (o.has(k) && !o.has("companyId")) {
                    if (!v.equals(str(o, k))) return false;
                    continue;
                }
                String c = companyOf(o);
                if (!c.isEmpty() && !companiesOf(u).contains(c)) return false;
                continue;
            }
            if (FROM_DATES.contains(k) || TO_DATES.contains(k) || ON_DATES.contains(k)) {
                String w = when(o);
                if (w == null || !v.matches("\\d{4}-\\d{2}.*")) continue;
                if (FROM_DATES.contains(k) && w.compareTo(v) < 0) return false;
                if (TO_DATES.contains(k) && w.substring(0, Math.min(w.length(), v.length())).compareTo(v) > 0) return false;
                if (ON_DATES.contains(k) && !w.startsWith(v)) return false;
                continue;
            }
            if (k.equals("searchKey") || k.equals("keyword") || (k.equals("name") && !o.has("name"))) {
                String hay = str(o, "companyName") + " " + str(o, "name") + " " + str(o, "projectName") + " " + str(o, "equipName")
                        + " " + str(o, "taskName") + " " + str(o, "planName");
                if (!hay.contains(v)) return false;
                continue;
            }
            if (!o.has(k)) continue;
            String have = str(o, k);
            if (PREFIXES.contains(k)) {
                // tree codes: a parent code (trailing zeros dropped) takes in its children; a name matches too
                String p = v.replaceAll("0+$", "");
                if (!have.startsWith(p.isEmpty() ? v : p) && !(str(o, k + "Class") + str(o, k + "Name")).contains(v)) return false;
                continue;
            }
            if (k.endsWith("Name") || k.equals("name")) {
                if (!have.contains(v)) return false;
            } else if (!Arrays.asList(v.split(",")).contains(have)) {
                return false;
            }
        }
        return true;
    }

    /** A page as the beans read it: the items under "data", the count under "totalNum" and "total". */
    static JsonObject page(List<JsonObject> items, BackendServer.Req r) {
        int size = items.size();
        int pageSize = r == null || r.get("pageSize") == null ? size : Math.max(1, Integer.parseInt(r.get("pageSize")));
        int pageNum = r == null || r.get("pageNum") == null ? 1 : Math.max(1, Integer.parseInt(r.get("pageNum")));
        JsonArray a = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < size && i < pageNum * pageSize; i++) a.add(items.get(i));
        JsonObject o = new JsonObject();
        o.add("data", a);
        o.addProperty("totalNum", size);
        o.addProperty("total", size);
        return o;
    }

    static JsonArray list(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    static JsonObject data(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("data", e);
        return o;
    }
}
