/*
 * Stand-in for the app's REST backend, which cannot be had here: a small HTTP server (the JDK's own
 * server and Gson) serving every path under /test/ that the app calls. Its data is the seed file
 * beside it, with positions generated from it at start, relative to the current date; every answer
 * is computed from that data and the request, and logins, fences, renewals, unbinds and device
 * reports change it.
 *
 * Run by itself: java -cp <classes and gson> backend.Backend [port] [seed.json]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Backend {

    static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    static final String[] WARN_CODES = {"00I", "0GG", "00F", "00B", "0OO", "0PP", "0HH", "0II", "0JJ", "0KK", "0LL"};
    static final Map<String, String> WARN_NAMES = new HashMap<>();

    static {
        String[] names = {"剪线", "光敏", "天线", "超速", "驶入围栏", "驶出围栏", "跨省", "跨市", "黑网点", "3天不在线", "7天不在线"};
        for (int i = 0; i < WARN_CODES.length; i++) {
            WARN_NAMES.put(WARN_CODES[i], names[i]);
        }
    }

    static class Seed {
        List<Map<String, Object>> operators;
        List<User> users;
        List<Group> groups;
        List<Vehicle> vehicles;
        List<Device> devices;
        List<Fence> fences;
        List<Warning> warnings;
        List<Risk> risks;
        List<BlackDot> blackDots;
    }

    static class User {
        String username, pwd, reaName, mobile;
        long operatorId;
    }

    static class Group {
        long groupId, operatorId;
        String groupName, description;
    }

    static class Vehicle {
        String ownerVIN, ownerName, carType, carColor;
        long groupId;
        int createdDaysAgo, follow, offlineDays;
        double[] home, work, local;
    }

    static class Device {
        String equipmentId, sn, ownerVIN, installPosition, renewState;
        int typeId, activatedDaysAgo, expiresInDays;
    }

    static class Fence {
        long zoneId;
        String sn;
        double lat, lng;
        int radius, zoneType = 1;
    }

    static class Warning {
        String sn, warTypeId;
        int hoursAgo, warStatus;
        long warId;
    }

    static class Risk {
        String sn, dealStatus;
        int level, daysAgo;
    }

    static class BlackDot {
        long operatorId;
        String name, location;
        double lat, lng;
        int radius;
    }

    static class Position {
        long time;
        double lat, lng, speed;
        int direction, acc;
        String place;
    }

    private final Seed seed;
    private final long now = System.currentTimeMillis();
    private final Map<String, User> sessions = new ConcurrentHashMap<>();
    private final Map<String, List<Position>> positions = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private long nextZoneId = 1;
    private HttpServer server;

    public Backend(String seedPath) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        }
        for (Fence fence : seed.fences) {
            fence.zoneId = nextZoneId++;
        }
        long warId = 1;
        for (Warning warning : seed.warnings) {
            warning.warId = warId++;
        }
        for (Device device : seed.devices) {
            Vehicle vehicle = vehicle(device.ownerVIN);
            positions.put(device.sn, vehicle == null ? new ArrayList<>() : generatePositions(vehicle));
        }
    }

    /** Starts serving on the loopback address; port 0 takes a free one. */
    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/test/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/test/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        Backend backend = new Backend(args.length > 1 ? args[1] : "stubs/backend/seed.json").start(port);
        System.out.println("Backend stand-in serving " + backend.baseUrl());
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange exchange) throws IOException {
        Object answer;
        int code = 200;
        try {
            Map<String, String> params = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            String path = exchange.getRequestURI().getPath().substring("/test/".length());
            answer = route(path, params);
            if (answer == null) {
                code = 404;
                answer = map("status", 404, "body", "no such path");
            }
        } catch (RuntimeException e) {
            code = 400;
            answer = map("status", 400, "body", String.valueOf(e.getMessage()));
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parse(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    public Object route(String path, Map<String, String> p) {
        switch (path) {
            case "user.do":
                return login(p);
            case "loginOut.do":
                if (p.get("sessionId") != null) {
                    sessions.remove(p.get("sessionId"));
                }
                return map("status", 200, "body", "200");
            default:
                break;
        }
        User user = p.get("sessionId") == null ? null : sessions.get(p.get("sessionId"));
        Function<Map<String, String>, Object> handler = handlers.get(path);
        if (handler == null) {
            return null;
        }
        if (user == null) {
            return map("status", 500, "body", "nologin");
        }
        current.set(user);
        return handler.apply(p);
    }

    private final ThreadLocal<User> current = new ThreadLocal<>();

    private final Map<String, Function<Map<String, String>, Object>> handlers = routes();

    private Map<String, Function<Map<String, String>, Object>> routes() {
        Map<String, Function<Map<String, String>, Object>> h = new HashMap<>();
        h.put("user/getUser.do", this::getUser);
        h.put("system/home/getCarByOperatorId.do", p -> groups(false));
        h.put("system/home/getCarByGroupIdAndAdd.do", p -> groups(true));
        h.put("system/home/searchAllCar.do", this::searchAllCar);
        h.put("system/home/getCarByGroupId.do", p -> carsOfGroup(p, false));
        h.put("system/home/getCarByOperatorIdAndAdd.do", p -> carsOfGroup(p, true));
        h.put("system/home/getNewCarByOperatorId.do", this::newCars);
        h.put("system/home/getCarBySearch.do", this::carBySearch);
        h.put("order/getCarFileList.do", this::carFileList);
        h.put("order/fileDetial.do", this::fileDetail);
        h.put("equipment/deleteTbEquipmentCarByEquipmentId.do", this::unbind);
        h.put("system/home/getCarInfoByCarVIN.do", this::carInfo);
        h.put("system/home/getPoLocationData.do", this::location);
        h.put("trail/getTrailBySinDate.do", this::trail);
        h.put("frequentlyVisited/getFrequentlyVisitedData.do", this::frequentPlaces);
        h.put("system/home/queryOneCarData.do", this::oneCar);
        h.put("system/home/findCarZone.do", this::fences);
        h.put("system/home/setWeilan.do", this::addFence);
        h.put("system/home/cancelWeilan.do", this::cancelFence);
        h.put("system/home/getWarnDataBySN.do", p -> warnings(p, true));
        h.put("warn/QueryWarn.do", p -> warnings(p, false));
        h.put("riskfill/queryRisk.do", this::risks);
        h.put("system/home/findBlackDot.do", this::blackDots);
        h.put("order/findAllCarsByTerm.do", this::carStatistics);
        h.put("riskfill/findAllRiskNums.do", this::riskStatistics);
        h.put("warn/findAllWarnNumsByStatus.do", this::warnStatusStatistics);
        h.put("warn/findAllWarnNumsByType.do", this::warnTypeStatistics);
        h.put("warn/getHomePageData.do", this::homePage);
        h.put("equipment/searchlifespan.do", p -> lifeSpan(p, "none"));
        h.put("equipment/renewList.do", p -> lifeSpan(p, "pending"));
        h.put("equipment/handledRenewList.do", p -> lifeSpan(p, "handled"));
        h.put("equipment/addRenew.do", this::addRenew);
        return h;
    }

    // ---------------------------------------------------------------- session and user

    private Object login(Map<String, String> p) {
        for (User user : seed.users) {
            if (user.username.equals(p.get("username")) && user.pwd.equals(p.get("pwd"))) {
                String id = UUID.randomUUID().toString().replace("-", "");
                sessions.put(id, user);
                return map("status", 200, "body", "200", "sessionId", id, "userName", user.username);
            }
        }
        return map("status", 500, "body", "用户名或密码错误");
    }

    private Object getUser(Map<String, String> p) {
        User user = current.get();
        return map("reaName", user.reaName, "opeName", operatorName(user.operatorId), "mobile", user.mobile);
    }

    // ---------------------------------------------------------------- scope helpers

    private long operator() {
        return current.get().operatorId;
    }

    private String operatorName(long operatorId) {
        for (Map<String, Object> operator : seed.operators) {
            if (((Number) operator.get("operatorId")).longValue() == operatorId) {
                return (String) operator.get("opeName");
            }
        }
        return "";
    }

    private Group group(long groupId) {
        return seed.groups.stream().filter(g -> g.groupId == groupId).findFirst().orElse(null);
    }

    private Vehicle vehicle(String vin) {
        return vin == null ? null : seed.vehicles.stream().filter(v -> v.ownerVIN.equals(vin)).findFirst().orElse(null);
    }

    private long operatorOf(Vehicle vehicle) {
        return group(vehicle.groupId).operatorId;
    }

    private List<Vehicle> myVehicles() {
        long op = operator();
        return seed.vehicles.stream().filter(v -> operatorOf(v) == op).collect(Collectors.toList());
    }

    private Vehicle myVehicle(String vin) {
        Vehicle vehicle = vehicle(vin);
        return vehicle != null && operatorOf(vehicle) == operator() ? vehicle : null;
    }

    private Device device(String sn) {
        return seed.devices.stream().filter(d -> d.sn.equals(sn)).findFirst().orElse(null);
    }

    private Device myDevice(String sn) {
        Device device = device(sn);
        return device != null && device.ownerVIN != null && myVehicle(device.ownerVIN) != null ? device : null;
    }

    private List<Device> devicesOf(String vin) {
        return seed.devices.stream().filter(d -> vin.equals(d.ownerVIN)).collect(Collectors.toList());
    }

    private boolean isNew(Vehicle vehicle) {
        return vehicle.createdDaysAgo <= 7;
    }

    private static boolean matches(String keyWord, String... fields) {
        if (keyWord == null || keyWord.trim().isEmpty()) {
            return true;
        }
        for (String field : fields) {
            if (field != null && field.contains(keyWord.trim())) {
                return true;
            }
        }
        return false;
    }

    private boolean vehicleMatches(Vehicle v, String keyWord) {
        List<String> fields = new ArrayList<>();
        fields.add(v.ownerName);
        fields.add(v.ownerVIN);
        for (Device d : devicesOf(v.ownerVIN)) {
            fields.add(d.sn);
        }
        return matches(keyWord, fields.toArray(new String[0]));
    }

    private static int intParam(Map<String, String> p, String key, int fallback) {
        String value = p.get(key);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    /** A page of the list: 1-based pageNum, pageSize 10 by default. */
    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int size = intParam(p, "pageSize", 10);
        int num = Math.max(1, intParam(p, "pageNum", 1));
        int from = Math.min(all.size(), (num - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> paged(List<?> rows, int total) {
        return map("status", 200, "body", "", "total", total, "list", rows);
    }

    public static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time);
    }

    public static long parseTime(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(text).getTime();
            } catch (ParseException ignored) {
                // the next pattern
            }
        }
        return Long.parseLong(text);
    }

    private static String num(double value) {
        return String.format(Locale.US, "%.6f", value);
    }

    // ---------------------------------------------------------------- positions

    /**
     * Every 10 minutes over the last 30 days: home at night, a drive to work at 8, work from 9,
     * a drive home at 18. A vehicle offline for some days sends nothing in them.
     */
    private List<Position> generatePositions(Vehicle v) {
        List<Position> list = new ArrayList<>();
        long end = now - v.offlineDays * DAY;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now - 30 * DAY);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        for (long t = calendar.getTimeInMillis(); t <= end; t += 10 * MINUTE) {
            calendar.setTimeInMillis(t);
            double hour = calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) / 60.0;
            Position pos = new Position();
            pos.time = t;
            double[] from = null, to = null;
            double share = 0;
            if (hour >= 8 && hour < 9) {
                from = v.home;
                to = v.work;
                share = (hour - 8) / 1.0;
            } else if (hour >= 18 && hour < 19) {
                from = v.work;
                to = v.home;
                share = (hour - 18) / 1.0;
            }
            if (from != null) {
                pos.lat = from[0] + (to[0] - from[0]) * share;
                pos.lng = from[1] + (to[1] - from[1]) * share;
                pos.speed = 30 + (calendar.get(Calendar.MINUTE) % 30);
                pos.acc = 1;
                pos.direction = (int) ((Math.toDegrees(Math.atan2(to[1] - from[1], to[0] - from[0])) + 360) % 360);
                pos.place = "途经 " + num(pos.lat).substring(0, 7) + "," + num(pos.lng).substring(0, 8);
            } else {
                boolean atWork = hour >= 9 && hour < 18;
                double[] at = atWork ? v.work : v.home;
                pos.lat = at[0];
                pos.lng = at[1];
                pos.place = atWork ? workAddress(v) : liveAddress(v);
            }
            list.add(pos);
        }
        return list;
    }

    private static String liveAddress(Vehicle v) {
        return "住宅 " + v.home[0] + "," + v.home[1];
    }

    private static String workAddress(Vehicle v) {
        return "单位 " + v.work[0] + "," + v.work[1];
    }

    private static String localAddress(Vehicle v) {
        return "户籍地 " + v.local[0] + "," + v.local[1];
    }

    /** A device's report: its position now, stopped, with the ACC state it sends. */
    public void report(String sn, double lat, double lng, int acc) {
        Position pos = new Position();
        pos.time = System.currentTimeMillis();
        pos.lat = lat;
        pos.lng = lng;
        pos.acc = acc;
        pos.place = "途经 " + num(lat) + "," + num(lng);
        positions.get(sn).add(pos);
    }

    private Position latest(String sn) {
        List<Position> list = positions.get(sn);
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    private Device primaryDevice(Vehicle v) {
        List<Device> devices = devicesOf(v.ownerVIN);
        return devices.isEmpty() ? null : devices.get(0);
    }

    private boolean online(Vehicle v) {
        Device d = primaryDevice(v);
        Position last = d == null ? null : latest(d.sn);
        return last != null && now - last.time < DAY;
    }

    /** 1 driving, 0 stopped, 2 offline. */
    private int runStatus(Vehicle v) {
        if (!online(v)) {
            return 2;
        }
        return latest(primaryDevice(v).sn).speed > 0 ? 1 : 0;
    }

    private static String runStatusText(int runStatus) {
        return runStatus == 1 ? "行驶" : runStatus == 0 ? "停车" : "离线";
    }

    // ---------------------------------------------------------------- vehicles and groups

    private List<Map<String, Object>> groups(boolean onlyNew) {
        List<Map<String, Object>> list = new ArrayList<>();
        seed.groups.stream().filter(g -> g.operatorId == operator()).sorted(Comparator.comparingLong(g -> g.groupId)).forEach(g -> {
            long count = seed.vehicles.stream().filter(v -> v.groupId == g.groupId && (!onlyNew || isNew(v))).count();
            if (!onlyNew || count > 0) {
                list.add(groupRow(g, count));
            }
        });
        return list;
    }

    private Map<String, Object> groupRow(Group g, long count) {
        return map("groupId", g.groupId, "groupName", g.groupName, "carNums", count, "operratorId", g.operatorId,
                "description", g.description);
    }

    private Object searchAllCar(Map<String, String> p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Group g : seed.groups) {
            if (g.operatorId != operator()) {
                continue;
            }
            long count = seed.vehicles.stream().filter(v -> v.groupId == g.groupId && vehicleMatches(v, p.get("keyWord"))).count();
            if (count > 0) {
                list.add(groupRow(g, count));
            }
        }
        return list;
    }

    private Map<String, Object> carRow(Vehicle v, String snKey) {
        Device d = primaryDevice(v);
        Position last = d == null ? null : latest(d.sn);
        return map("ownerName", v.ownerName, "ownerVIN", v.ownerVIN, snKey, d == null ? "" : d.sn,
                "equipmentId", d == null ? "" : d.equipmentId, "typeId", d == null ? 0 : d.typeId,
                "status", online(v) ? 1 : 0, "runStatus", runStatus(v), "newFlag", isNew(v) ? 1 : 0, "follow", v.follow,
                "operatorId", operatorOf(v), "nowlocation", last == null ? "" : last.place,
                "latitude", last == null ? "0" : num(last.lat), "longitude", last == null ? "0" : num(last.lng),
                "accStatus", last == null ? "0" : String.valueOf(last.acc), "speed", last == null ? "0" : String.valueOf(last.speed),
                "onlineTime", last == null ? "" : format(last.time));
    }

    private Object carsOfGroup(Map<String, String> p, boolean onlyNew) {
        long groupId = Long.parseLong(p.getOrDefault("groupId", "0"));
        Group g = group(groupId);
        if (g == null || g.operatorId != operator()) {
            return paged(new ArrayList<>(), 0);
        }
        List<Vehicle> all = seed.vehicles.stream().filter(v -> v.groupId == groupId && (!onlyNew || isNew(v))
                && (onlyNew || vehicleMatches(v, p.get("keyWord")))).collect(Collectors.toList());
        return paged(page(all, p).stream().map(v -> carRow(v, "sn")).collect(Collectors.toList()), all.size());
    }

    private Object newCars(Map<String, String> p) {
        List<Vehicle> all = myVehicles().stream().filter(this::isNew).collect(Collectors.toList());
        return paged(page(all, p).stream().map(v -> carRow(v, "SN")).collect(Collectors.toList()), all.size());
    }

    private Object carBySearch(Map<String, String> p) {
        List<Vehicle> all = myVehicles().stream().filter(v -> vehicleMatches(v, p.get("keyWord"))).collect(Collectors.toList());
        return paged(page(all, p).stream().map(v -> carRow(v, "sn")).collect(Collectors.toList()), all.size());
    }

    private Object carFileList(Map<String, String> p) {
        boolean followed = "1".equals(p.get("follow"));
        List<Vehicle> all = myVehicles().stream().filter(v -> (!followed || v.follow == 1) && vehicleMatches(v, p.get("keyWord")))
                .collect(Collectors.toList());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Vehicle v : page(all, p)) {
            Device d = primaryDevice(v);
            Position last = d == null ? null : latest(d.sn);
            rows.add(map("ownerName", v.ownerName, "ownerVIN", v.ownerVIN, "groupName", group(v.groupId).groupName,
                    "carStatus", last != null && last.acc == 1 ? "点火" : "熄火"));
        }
        return paged(rows, all.size());
    }

    // ---------------------------------------------------------------- vehicle file

    private Object fileDetail(Map<String, String> p) {
        Vehicle v = myVehicle(p.get("ownerVIN"));
        if (v == null) {
            return map("status", 1, "body", "no such vehicle", "equipList", new ArrayList<>(), "warnCount", "0,0,0,0,0,0,0,0,0,0,0,0,0");
        }
        List<Map<String, Object>> equipList = new ArrayList<>();
        for (Device d : devicesOf(v.ownerVIN)) {
            Position last = latest(d.sn);
            equipList.add(map("equipmentId", d.equipmentId, "sn", d.sn, "typeName", typeName(d),
                    "formatActivatingTime", format(now - d.activatedDaysAgo * DAY),
                    "formatExpriationTime", format(now + d.expiresInDays * DAY), "installPosition", d.installPosition,
                    "lastSendTime", last == null ? "" : format(last.time), "lastLocation", last == null ? "" : last.place));
        }
        Device d = primaryDevice(v);
        List<Position> week = d == null ? new ArrayList<>() : window(d.sn, now - 7 * DAY, now);
        List<Position> all = d == null ? new ArrayList<>() : positions.get(d.sn);
        double avg = week.stream().filter(x -> x.speed > 0).mapToDouble(x -> x.speed).average().orElse(0);
        double max = week.stream().mapToDouble(x -> x.speed).max().orElse(0);
        long movingMinutes = all.stream().filter(x -> x.speed > 0).count() * 10;
        Map<String, Object> order = map("ownerName", v.ownerName, "ownerVIN", v.ownerVIN, "carType", v.carType, "carColor", v.carColor,
                "opeName", operatorName(operatorOf(v)), "groupName", group(v.groupId).groupName,
                "storefrontName", group(v.groupId).groupName + "门店", "contact", v.ownerName, "contactMobile", "1390000" + v.ownerVIN.substring(13),
                "installTimeStr", format(now - v.createdDaysAgo * DAY), "installAddress", group(v.groupId).description,
                "liveAddress", liveAddress(v), "workAddress", workAddress(v), "localAddress", localAddress(v),
                "travelDistance", String.format(Locale.US, "%.1f", pathKm(all)),
                "drivingTimeStr", (movingMinutes / (24 * 60)) + "天" + (movingMinutes / 60 % 24) + "小时" + (movingMinutes % 60) + "分",
                "speedInAWeek", String.format(Locale.US, "%.1f,%.1f,%.1f", avg, max, pathKm(week)),
                "liveWeekDays", stopDays(week, v.home), "workWeekDays", stopDays(week, v.work), "localWeekDays", stopDays(week, v.local),
                "stopTimeLive", stopHours(all, v.home), "stopTimeWork", stopHours(all, v.work), "stopTimeLocal", stopHours(all, v.local),
                "stopTimeInAWeekLive", stopHours(week, v.home), "stopTimeInAWeekWork", stopHours(week, v.work), "stopTimeInAWeekLocal", stopHours(week, v.local),
                "stopTimeInAMonthLive", stopHours(all, v.home), "stopTimeInAMonthWork", stopHours(all, v.work), "stopTimeInAMonthLocal", stopHours(all, v.local),
                "stopTimeInAYearLive", stopHours(all, v.home), "stopTimeInAYearWork", stopHours(all, v.work), "stopTimeInAYearLocal", stopHours(all, v.local),
                "description", v.follow == 1 ? "重点关注车辆" : null);
        return map("status", 0, "carOrderdetail", order, "equipList", equipList, "warnCount", warnCount(v));
    }

    private String typeName(Device d) {
        return d.typeId == 1 ? "有线设备" : "无线设备";
    }

    private String warnCount(Vehicle v) {
        Set<String> sns = devicesOf(v.ownerVIN).stream().map(d -> d.sn).collect(Collectors.toSet());
        List<Warning> list = seed.warnings.stream().filter(w -> sns.contains(w.sn)).collect(Collectors.toList());
        String[] order = {"00I", "0GG", "0KK", "0LL", "00B", "00F", "0HH", "0II", null, "0JJ", "0OO", "0PP"};
        StringBuilder sb = new StringBuilder(String.valueOf(list.size()));
        for (String code : order) {
            sb.append(',').append(code == null ? 0 : list.stream().filter(w -> w.warTypeId.equals(code)).count());
        }
        return sb.toString();
    }

    private static double pathKm(List<Position> list) {
        double km = 0;
        for (int i = 1; i < list.size(); i++) {
            km += distanceKm(list.get(i - 1).lat, list.get(i - 1).lng, list.get(i).lat, list.get(i).lng);
        }
        return km;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static boolean near(Position pos, double[] point) {
        return distanceKm(pos.lat, pos.lng, point[0], point[1]) < 0.3;
    }

    private static int stopDays(List<Position> list, double[] point) {
        return (int) list.stream().filter(x -> x.speed == 0 && near(x, point)).map(x -> x.time / DAY).distinct().count();
    }

    private static String stopHours(List<Position> list, double[] point) {
        long minutes = list.stream().filter(x -> x.speed == 0 && near(x, point)).count() * 10;
        return minutes / 60 + "小时";
    }

    private List<Position> window(String sn, long from, long to) {
        return positions.getOrDefault(sn, new ArrayList<>()).stream().filter(x -> x.time >= from && x.time <= to)
                .collect(Collectors.toList());
    }

    private Object unbind(Map<String, String> p) {
        String id = p.get("equipmentId");
        for (Device d : seed.devices) {
            boolean hit = id != null ? d.equipmentId.equals(id) : d.sn.equals(p.get("sn"));
            if (hit && d.ownerVIN != null && myVehicle(d.ownerVIN) != null) {
                d.ownerVIN = null;
                return map("status", 0, "body", "success");
            }
        }
        return map("status", 1, "body", "no such device");
    }

    private Object carInfo(Map<String, String> p) {
        Vehicle v = myVehicle(p.get("vin"));
        List<Map<String, Object>> list = new ArrayList<>();
        if (v != null) {
            for (Device d : devicesOf(v.ownerVIN)) {
                list.add(map("sn", d.sn, "typeName", typeName(d), "typeId", d.typeId));
            }
        }
        return map("status", 200, "body", "", "equipmentIds", list);
    }

    // ---------------------------------------------------------------- map screen

    private Map<String, Object> trailRow(String sn, String vin, Position x) {
        return map("sin", sn, "ownerVIN", vin, "latitude", num(x.lat), "longitude", num(x.lng), "sendTime", format(x.time),
                "speed", String.valueOf(x.speed), "direction", String.valueOf(x.direction), "accStatus", String.valueOf(x.acc),
                "runStatus", x.speed > 0 ? "行驶" : "停车", "nowlocation", x.place, "locateType", "GPS");
    }

    private Object location(Map<String, String> p) {
        Device d = myDevice(p.get("sin"));
        Position last = d == null ? null : latest(d.sn);
        if (last == null) {
            return map("status", 500, "body", "no position");
        }
        Vehicle v = vehicle(d.ownerVIN);
        return map("ownerVIN", v.ownerVIN, "speed", String.valueOf(last.speed), "accStatus", String.valueOf(last.acc),
                "latitude", num(last.lat), "longitude", num(last.lng), "sendTime", format(last.time), "onlineTime", format(last.time),
                "activatingTime", now - d.activatedDaysAgo * DAY, "activationStringTime", format(now - d.activatedDaysAgo * DAY),
                "locateType", "GPS", "location", last.place, "nowlocation", last.place, "runStatus", runStatusText(runStatus(v)));
    }

    private Object trail(Map<String, String> p) {
        Device d = myDevice(p.get("sin"));
        List<Position> list = d == null || p.get("start") == null || p.get("end") == null ? new ArrayList<>()
                : window(d.sn, parseTime(p.get("start")), parseTime(p.get("end")));
        List<Map<String, Object>> rows = list.stream().map(x -> trailRow(d.sn, d.ownerVIN, x)).collect(Collectors.toList());
        Map<String, Object> trace = map("firstInfo", rows.isEmpty() ? null : rows.get(0), "lastInfo", rows.isEmpty() ? null : rows.get(rows.size() - 1),
                "allM", String.format(Locale.US, "%.1f", pathKm(list)),
                "maxSpeed", String.valueOf(list.stream().mapToDouble(x -> x.speed).max().orElse(0)),
                "averageSpeed", String.format(Locale.US, "%.1f", list.stream().filter(x -> x.speed > 0).mapToDouble(x -> x.speed).average().orElse(0)),
                "averageTime", String.valueOf(list.stream().filter(x -> x.speed > 0).count() * 10));
        return map("status", 200, "trailList", rows, "trailC", trace);
    }

    private Object frequentPlaces(Map<String, String> p) {
        Vehicle v = myVehicle(p.get("ownerVIN"));
        long from, to;
        if (p.get("index2") != null) {
            to = now;
            from = now - Integer.parseInt(p.get("index2")) * DAY;
        } else {
            from = p.get("startTime") == null ? now : parseTime(p.get("startTime"));
            to = p.get("endTime") == null ? now : parseTime(p.get("endTime"));
        }
        Map<String, long[]> stops = new LinkedHashMap<>();
        Map<String, Position> where = new HashMap<>();
        if (v != null) {
            for (Device d : devicesOf(v.ownerVIN)) {
                List<Position> list = window(d.sn, from, to);
                for (int i = 0; i < list.size(); ) {
                    int j = i;
                    while (j < list.size() && list.get(j).speed == 0 && near(list.get(j), new double[]{list.get(i).lat, list.get(i).lng})) {
                        j++;
                    }
                    if (j - i >= 2) {
                        Position at = list.get(i);
                        String key = String.format(Locale.US, "%.3f,%.3f", at.lat, at.lng);
                        long[] s = stops.computeIfAbsent(key, k -> new long[2]);
                        s[0]++;
                        s[1] += (j - i) * 10;
                        where.put(key, at);
                    }
                    i = Math.max(j, i + 1);
                }
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        stops.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue()[0], a.getValue()[0])).forEach(e -> {
            Position at = where.get(e.getKey());
            list.add(map("latitude", at.lat, "longitude", at.lng, "cqlocation", at.place, "stopNums", e.getValue()[0],
                    "tmpStopTime", e.getValue()[1] / 60 + "小时" + e.getValue()[1] % 60 + "分", "ownerVIN", v.ownerVIN));
        });
        return map("data", map("list", list));
    }

    private Object oneCar(Map<String, String> p) {
        Vehicle v = myVehicle(p.get("carVin"));
        if (v == null) {
            return map("status", 500, "body", "no such vehicle");
        }
        Device d = primaryDevice(v);
        List<Position> month = d == null ? new ArrayList<>() : window(d.sn, now - 30 * DAY, now);
        return map("groupName", group(v.groupId).groupName, "installTimeStr", format(now - v.createdDaysAgo * DAY),
                "liveAddress", liveAddress(v), "liveLat", num(v.home[0]), "liveLng", num(v.home[1]),
                "workAddress", workAddress(v), "workLat", num(v.work[0]), "workLng", num(v.work[1]),
                "localAddress", localAddress(v), "localLat", num(v.local[0]), "localLng", num(v.local[1]),
                "liveMonthDays", stopDays(month, v.home), "workMonthDays", stopDays(month, v.work), "localMonthDays", stopDays(month, v.local),
                "liveTime", stopDays(month, v.home), "workTime", stopDays(month, v.work), "localTime", stopDays(month, v.local),
                "isfollow", v.follow);
    }

    private Object fences(Map<String, String> p) {
        String sn = p.get("sn");
        String vin = p.get("vin");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Fence f : seed.fences) {
            Device d = myDevice(f.sn);
            if (d == null || (sn != null && !sn.isEmpty() ? !f.sn.equals(sn) : !d.ownerVIN.equals(vin))) {
                continue;
            }
            list.add(map("zoneId", f.zoneId, "zoneType", f.zoneType, "sn", f.sn, "zoneLatitute", num(f.lat), "zoneLongitude", num(f.lng),
                    "radius", String.valueOf(f.radius), "ownerVIN", d.ownerVIN, "pointNum", 1, "zoneLength", 0));
        }
        return map("times", list.size(), "operatorId", operator(), "id", 0, "list", list);
    }

    private Object addFence(Map<String, String> p) {
        Device d = myDevice(p.get("sn"));
        if (d == null) {
            return map("status", 500, "body", "no such device");
        }
        Fence f = new Fence();
        f.sn = d.sn;
        f.lat = Double.parseDouble(p.get("zoneLatitute"));
        f.lng = Double.parseDouble(p.get("zoneLongitude"));
        f.radius = (int) Double.parseDouble(p.get("radius"));
        f.zoneType = intParam(p, "zoneType", 1);
        synchronized (this) {
            f.zoneId = nextZoneId++;
            seed.fences.add(f);
        }
        return map("status", 200, "body", "success", "zoneId", f.zoneId);
    }

    private Object cancelFence(Map<String, String> p) {
        long zoneId = Long.parseLong(p.getOrDefault("zoneId", "0"));
        synchronized (this) {
            for (Fence f : seed.fences) {
                if (f.zoneId == zoneId && myDevice(f.sn) != null) {
                    seed.fences.remove(f);
                    return map("status", 200, "body", "success");
                }
            }
        }
        return map("status", 500, "body", "fence not found");
    }

    // ---------------------------------------------------------------- warnings, risks, black dots

    private Map<String, Object> warnRow(Warning w) {
        Device d = device(w.sn);
        Vehicle v = vehicle(d.ownerVIN);
        long time = now - w.hoursAgo * HOUR;
        Position at = positions.get(d.sn).stream().filter(x -> x.time <= time).reduce((a, b) -> b).orElse(latest(d.sn));
        double lat = at == null ? v.home[0] : at.lat, lng = at == null ? v.home[1] : at.lng;
        return map("warId", w.warId, "warTypeId", w.warTypeId, "warType", WARN_NAMES.get(w.warTypeId), "ownerName", v.ownerName,
                "ownerVIN", v.ownerVIN, "snnumber", d.sn, "warTime", time, "showTime", format(time), "weidu", num(lat), "jingdu", num(lng),
                "positionWarn", at == null ? liveAddress(v) : at.place, "warStatus", w.warStatus,
                "warStatusName", w.warStatus == 0 ? "未处理" : w.warStatus == 1 ? "处理中" : "已处理",
                "contact", v.ownerName, "contactMobile", "1390000" + v.ownerVIN.substring(13));
    }

    private boolean mine(Warning w) {
        Device d = device(w.sn);
        return d != null && d.ownerVIN != null && myVehicle(d.ownerVIN) != null;
    }

    private Object warnings(Map<String, String> p, boolean bySn) {
        Predicate<Warning> filter = w -> mine(w)
                && (!bySn || w.sn.equals(p.get("SNnumber")))
                && (p.get("warTypeId") == null || p.get("warTypeId").isEmpty() || w.warTypeId.equals(p.get("warTypeId")));
        List<Warning> all = seed.warnings.stream().filter(filter).filter(w -> {
            Device d = device(w.sn);
            Vehicle v = vehicle(d.ownerVIN);
            return matches(p.get("keyWord"), v.ownerName, v.ownerVIN, d.sn);
        }).sorted(Comparator.comparingInt(w -> w.hoursAgo)).collect(Collectors.toList());
        List<Integer> numberList = new ArrayList<>();
        for (String code : WARN_CODES) {
            numberList.add((int) seed.warnings.stream().filter(w -> mine(w) && w.warTypeId.equals(code)).count());
        }
        Map<String, Object> answer = paged(page(all, p).stream().map(this::warnRow).collect(Collectors.toList()), all.size());
        answer.put("numberList", numberList);
        return answer;
    }

    private Object risks(Map<String, String> p) {
        List<Risk> all = seed.risks.stream().filter(r -> myDevice(r.sn) != null
                && (p.get("level") == null || String.valueOf(r.level).equals(p.get("level"))))
                .sorted(Comparator.comparingInt(r -> r.daysAgo)).collect(Collectors.toList());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Risk r : page(all, p)) {
            Device d = device(r.sn);
            Vehicle v = vehicle(d.ownerVIN);
            Position last = latest(d.sn);
            rows.add(map("customerName", v.ownerName, "carvin", v.ownerVIN, "snnumber", d.sn, "level", r.level, "dealStatus", r.dealStatus,
                    "dealStatusName", "0".equals(r.dealStatus) ? "未处理" : "1".equals(r.dealStatus) ? "处理中" : "已处理",
                    "lastlocation", last == null ? "" : last.place, "lastTime", last == null ? "" : format(last.time)));
        }
        return paged(rows, all.size());
    }

    private Object blackDots(Map<String, String> p) {
        List<BlackDot> all = seed.blackDots.stream().filter(b -> b.operatorId == operator()).collect(Collectors.toList());
        List<Map<String, Object>> rows = new ArrayList<>();
        int id = 1;
        for (BlackDot b : page(all, p)) {
            rows.add(map("blackDotId", id++, "blackDotName", b.name, "blackDotLatitute", num(b.lat), "blackDotLongitude", num(b.lng),
                    "blackDotRadiusius", b.radius, "blackDotLocation", b.location, "operatorId", b.operatorId));
        }
        return map("status", 200, "list", rows);
    }

    // ---------------------------------------------------------------- statistics

    /** Counts per month of the last 6 months, oldest first, for events that many days ago. */
    private List<Integer> monthly(List<Integer> daysAgo) {
        Integer[] counts = {0, 0, 0, 0, 0, 0};
        Calendar today = Calendar.getInstance();
        for (int days : daysAgo) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(now - days * DAY);
            int monthsBack = (today.get(Calendar.YEAR) - at.get(Calendar.YEAR)) * 12 + today.get(Calendar.MONTH) - at.get(Calendar.MONTH);
            if (monthsBack >= 0 && monthsBack < 6) {
                counts[5 - monthsBack]++;
            }
        }
        return new ArrayList<>(java.util.Arrays.asList(counts));
    }

    private List<Integer> daily(List<Integer> daysAgo) {
        Integer[] counts = {0, 0, 0, 0, 0, 0, 0};
        for (int days : daysAgo) {
            if (days >= 0 && days < 7) {
                counts[6 - days]++;
            }
        }
        return new ArrayList<>(java.util.Arrays.asList(counts));
    }

    private Object carStatistics(Map<String, String> p) {
        List<Integer> created = myVehicles().stream().map(v -> v.createdDaysAgo).collect(Collectors.toList());
        return map("status", 200, "body", "", "data", map("carsNumsYear", String.valueOf(created.size()),
                "yesterdayDataNums", String.valueOf(created.stream().filter(d -> d == 1).count()),
                "carNumsMonth", monthly(created), "carNumsWeek", daily(created)));
    }

    private List<Risk> myRisks() {
        return seed.risks.stream().filter(r -> myDevice(r.sn) != null).collect(Collectors.toList());
    }

    private Object riskStatistics(Map<String, String> p) {
        List<Risk> risks = myRisks();
        Map<String, Object> data = map("riskAllNums", String.valueOf(risks.size()),
                "riskAllList", monthly(risks.stream().map(r -> r.daysAgo).collect(Collectors.toList())));
        String[] names = {"One", "Two", "Three", "Four", "Five"};
        for (int level = 1; level <= 5; level++) {
            final int l = level;
            List<Integer> days = risks.stream().filter(r -> r.level == l).map(r -> r.daysAgo).collect(Collectors.toList());
            data.put("risk" + names[level - 1] + "Nums", String.valueOf(days.size()));
            data.put("risk" + names[level - 1] + "List", monthly(days));
        }
        return map("status", 200, "body", "", "data", data);
    }

    private List<Warning> myWarnings() {
        return seed.warnings.stream().filter(this::mine).collect(Collectors.toList());
    }

    private static List<Integer> warnDays(List<Warning> list) {
        return list.stream().map(w -> w.hoursAgo / 24).collect(Collectors.toList());
    }

    private Object warnStatusStatistics(Map<String, String> p) {
        List<Warning> open = myWarnings().stream().filter(w -> w.warStatus != 2).collect(Collectors.toList());
        List<Warning> done = myWarnings().stream().filter(w -> w.warStatus == 2).collect(Collectors.toList());
        return map("status", 200, "body", "", "data", map("warnNumsN", String.valueOf(open.size()), "warnNumsY", String.valueOf(done.size()),
                "warnNumsNList", monthly(warnDays(open)), "warnNumsYList", monthly(warnDays(done))));
    }

    private Object warnTypeStatistics(Map<String, String> p) {
        List<Warning> all = myWarnings();
        Map<String, Object> data = map("warnNumsAll", String.valueOf(all.size()), "warnNumsAllList", monthly(warnDays(all)));
        for (String code : WARN_CODES) {
            List<Warning> list = all.stream().filter(w -> w.warTypeId.equals(code)).collect(Collectors.toList());
            data.put("warnNums" + code, String.valueOf(list.size()));
            data.put("warnNums" + code + "List", monthly(warnDays(list)));
        }
        return map("status", 200, "body", "", "data", data);
    }

    private Object homePage(Map<String, String> p) {
        List<Vehicle> vehicles = myVehicles();
        List<Risk> risks = myRisks();
        List<Warning> warnings = myWarnings();
        List<Device> devices = seed.devices.stream().filter(d -> d.ownerVIN != null && myVehicle(d.ownerVIN) != null).collect(Collectors.toList());
        Function<String, String> byType = code -> String.valueOf(warnings.stream().filter(w -> w.warTypeId.equals(code)).count());
        Map<String, Object> m = map("status", 200, "body", "",
                "fileTotal", String.valueOf(vehicles.size()), "followTotal", String.valueOf(vehicles.stream().filter(v -> v.follow == 1).count()),
                "yesterdayTotal", String.valueOf(vehicles.stream().filter(v -> v.createdDaysAgo == 1).count()),
                "riskTotal", String.valueOf(risks.size()),
                "riskUnHandle", String.valueOf(risks.stream().filter(r -> "0".equals(r.dealStatus)).count()),
                "riskHandling", String.valueOf(risks.stream().filter(r -> "1".equals(r.dealStatus)).count()),
                "riskHandled", String.valueOf(risks.stream().filter(r -> "2".equals(r.dealStatus)).count()),
                "lifeLiveTen", String.valueOf(devices.stream().filter(d -> d.expiresInDays >= 0 && d.expiresInDays <= 10).count()),
                "lifeLive", String.valueOf(devices.stream().filter(d -> d.expiresInDays > 10).count()),
                "lifeOver", String.valueOf(devices.stream().filter(d -> d.expiresInDays < 0).count()),
                "warnUnHandle", String.valueOf(warnings.stream().filter(w -> w.warStatus != 2).count()),
                "warnHandled", String.valueOf(warnings.stream().filter(w -> w.warStatus == 2).count()),
                "cut", byType.apply("00I"), "light", byType.apply("0GG"), "skyLine", byType.apply("00F"), "overSpeed", byType.apply("00B"),
                "inZone", byType.apply("0OO"), "outZone", byType.apply("0PP"), "crossProvince", byType.apply("0HH"),
                "crossCity", byType.apply("0II"), "blackNetDot", byType.apply("0JJ"), "three", byType.apply("0KK"), "seven", byType.apply("0LL"));
        String[] names = {"One", "Two", "Three", "Four", "Five"};
        for (int level = 1; level <= 5; level++) {
            final int l = level;
            m.put("riskLevel" + names[level - 1], String.valueOf(risks.stream().filter(r -> r.level == l).count()));
        }
        return m;
    }

    // ---------------------------------------------------------------- life span

    private Object lifeSpan(Map<String, String> p, String renewState) {
        List<Device> all = seed.devices.stream().filter(d -> d.ownerVIN != null && myVehicle(d.ownerVIN) != null
                && d.renewState.equals(renewState) && (!"none".equals(renewState) || d.expiresInDays <= 30)
                && matches(p.get("keyWord"), vehicle(d.ownerVIN).ownerName, d.sn, d.ownerVIN))
                .sorted(Comparator.comparingInt(d -> d.expiresInDays)).collect(Collectors.toList());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Device d : page(all, p)) {
            rows.add(map("ownerName", vehicle(d.ownerVIN).ownerName, "sN", d.sn, "sn", d.sn, "typeName", typeName(d),
                    "formatExpriationTime", format(now + d.expiresInDays * DAY), "expirationDays", d.expiresInDays));
        }
        return paged(rows, all.size());
    }

    private Object addRenew(Map<String, String> p) {
        Device d = myDevice(p.get("SN"));
        if (d == null) {
            return map("status", 500, "body", "no such device");
        }
        synchronized (this) {
            if (!"none".equals(d.renewState)) {
                return map("status", 500, "body", "renewal already applied for");
            }
            d.renewState = "pending";
        }
        return map("status", 200, "body", "success");
    }

}
