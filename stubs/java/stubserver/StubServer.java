// Stand-in for the vendor API server (ApiClient's /vendor/VendorApi/v1/) and the YouTube Data API search server, on 127.0.0.1.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Answers every ApiService endpoint the app calls from the data files in stubs/data, keeping accounts, OTPs,
 * feedback, reviews, tokens, pictures and troubleshooting logs in memory. Data strings may hold "{base}", which
 * becomes this server's base URL in every answer.
 */
public class StubServer {
    private static final String VENDOR = "/vendor/VendorApi/v1/";
    private static final String[] USER_KEYS = {"userId", "userName", "userEmailId", "userMobile", "userDob",
            "userImage", "companyName", "cityName", "countryCode"};

    /** One account: the User JSON keys plus what only the server knows. */
    static class Account {
        int userId;
        String userName = "", userEmailId = "", userMobile = "", userDob = "", userImage = "", companyName = "",
                cityName = "", countryCode = "";
        String password, tempPassword, otp, token;
        int stars;
        List<JsonObject> feedback = new ArrayList<>();
    }

    /** Wrong or missing input: answered as {"error": true, "message": ...}. */
    static class BadInput extends RuntimeException {
        BadInput(String message) { super(message); }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Path dataDir;
    private final JsonObject catalogue, guides, videos;
    private final JsonArray checklists, notifications;
    private final List<Account> accounts;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<String> troubleshootLogs = new ArrayList<>();
    private HttpServer http;

    private StubServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        catalogue = read("catalogue.json").getAsJsonObject();
        guides = read("guidelines.json").getAsJsonObject();
        videos = read("videos.json").getAsJsonObject();
        checklists = read("checklists.json").getAsJsonArray();
        notifications = read("notifications.json").getAsJsonArray();
        accounts = gson.fromJson(read("users.json"), new TypeToken<List<Account>>() {}.getType());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8089);
        StubServer server = start(port);
        System.out.println("Stand-in server at " + server.baseUrl() + " (vendor API: " + server.baseUrl()
                + VENDOR.substring(1) + ", YouTube: " + server.baseUrl() + ")");
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with the data of the stub.data folder. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(Paths.get(System.getProperty("stub.data", "stubs/data")).toAbsolutePath());
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The troubleshooting logs sent with sendEmailTroubleshoot, oldest first. */
    public synchronized List<String> troubleshootLogs() {
        return new ArrayList<>(troubleshootLogs);
    }

    /** The OTP last sent to a user (null once verified), as a real server would text it. */
    public synchronized String otp(int userId) {
        return account(String.valueOf(userId)).otp;
    }

    /** The push token a user last sent with userToken. */
    public synchronized String token(int userId) {
        return account(String.valueOf(userId)).token;
    }

    /** The stars a user last gave with userReview (0 = none). */
    public synchronized int stars(int userId) {
        return account(String.valueOf(userId)).stars;
    }

    private JsonElement read(String name) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataDir.resolve(name), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader); // lenient: the first line of each file is a // comment
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        int status = 200;
        byte[] body;
        try {
            Map<String, String> params = params(exchange);
            if (path.startsWith(VENDOR)) {
                body = json(vendor(path.substring(VENDOR.length()), params));
            } else if (path.equals("/youtube/v3/search")) {
                JsonObject answer = youtube(params);
                status = answer.has("error") ? 400 : 200;
                body = json(answer);
            } else if (path.startsWith("/images/") && (body = image(path.substring(8))) != null) {
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
            } else {
                status = 404;
                body = json(error("Unknown address " + path));
            }
        } catch (RuntimeException e) {
            String message = e instanceof BadInput ? e.getMessage() : "Wrong input: " + e;
            status = path.startsWith("/youtube/") ? 400 : 200;
            body = json(path.startsWith("/youtube/") ? youtubeError(message) : error(message));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query parameters and, for a POST, the application/x-www-form-urlencoded fields. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + form).split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private byte[] json(JsonElement answer) {
        return gson.toJson(answer).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
    }

    private byte[] image(String name) throws IOException {
        if (uploads.containsKey(name)) return uploads.get(name);
        Path file = dataDir.resolve("images").resolve(name).normalize();
        return file.startsWith(dataDir.resolve("images")) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }

    private static JsonObject answer(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", false);
        if (message != null) answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", true);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject with(JsonObject answer, String key, JsonElement value) {
        answer.add(key, value);
        return answer;
    }

    private static String need(Map<String, String> params, String key) {
        String value = params.get(key);
        if (value == null || value.trim().isEmpty()) throw new BadInput("Missing " + key);
        return value.trim();
    }

    private Account account(String userId) {
        for (Account a : accounts) if (String.valueOf(a.userId).equals(userId)) return a;
        throw new BadInput("No user with id " + userId);
    }

    private Account byEmail(String email) {
        for (Account a : accounts) if (a.userEmailId.equalsIgnoreCase(email)) return a;
        return null;
    }

    private JsonObject user(Account account, String message) {
        JsonObject tree = gson.toJsonTree(account).getAsJsonObject(), answer = answer(message);
        for (String key : USER_KEYS) answer.add(key, tree.get(key));
        return answer;
    }

    private JsonObject vendor(String endpoint, Map<String, String> p) {
        switch (endpoint) {
            case "register_new": return register(p);
            case "userLogin": {
                Account a = byEmail(need(p, "emailId"));
                String password = need(p, "password");
                if (a == null || !(password.equals(a.password) || password.equals(a.tempPassword)))
                    return error("Invalid e-mail or password");
                if (password.equals(a.tempPassword)) a.password = password;
                a.tempPassword = null;
                return user(a, "Login successful");
            }
            case "edit_profile_new": return editProfile(p);
            case "changePassword": {
                Account a = account(need(p, "userId"));
                if (!need(p, "oldPassword").equals(a.password)) return error("Old password is incorrect");
                a.password = need(p, "newPassword");
                return user(a, "Password changed successfully");
            }
            case "forgotPassword": {
                Account a = byEmail(need(p, "emailId"));
                if (a == null) return error("No account is registered with this e-mail");
                a.tempPassword = Long.toString(100000000L + random.nextInt(900000000), 36);
                System.out.println("[mail to " + a.userEmailId + "] Your temporary password is " + a.tempPassword);
                return answer("A new password has been sent to " + a.userEmailId);
            }
            case "generateOtp": return user(sendOtp(account(need(p, "userId"))), "OTP sent to your mobile number");
            case "verifyOtp": {
                Account a = account(need(p, "userId"));
                if (a.otp == null || !a.otp.equals(need(p, "otp"))) return error("Invalid OTP");
                a.otp = null;
                return user(a, "OTP verified successfully");
            }
            case "userReview": {
                Account a = account(need(p, "userId"));
                int stars = Integer.parseInt(need(p, "starCount"));
                if (stars < 1 || stars > 5) return error("Rating must be 1 to 5 stars");
                a.stars = stars;
                return answer("Thank you for rating us " + stars + " stars");
            }
            case "userToken": {
                account(need(p, "userId")).token = need(p, "token");
                return answer("Token updated");
            }
            case "getuserFeedBackList": {
                JsonArray list = new JsonArray();
                for (JsonObject f : account(need(p, "userID")).feedback) list.add(f);
                if (list.size() == 0) return error("No feedback found");
                return with(answer(null), "feedbackDetails", list);
            }
            case "sendEnquiryNew": {
                Account a = account(need(p, "userId"));
                JsonObject f = new JsonObject();
                f.addProperty("user_id", String.valueOf(a.userId));
                f.addProperty("comments", need(p, "comments"));
                f.addProperty("date_added", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                a.feedback.add(0, f);
                return answer("Thank you! We have received your feedback");
            }
            case "sendEmailTroubleshoot": {
                String log = need(p, "troubleshootLogs");
                if (!new JsonParser().parse(log).isJsonObject()) return error("The troubleshooting log is not a JSON object");
                troubleshootLogs.add(log);
                System.out.println("[mail to service line] Troubleshooting log " + troubleshootLogs.size() + ": " + log);
                return answer("Your troubleshooting log has been e-mailed to our service team");
            }
            case "getCategory": return with(answer(null), "categories", catalogue.get("categories"));
            case "getInstallationCategory": return with(answer(null), "categories", listing(guides.getAsJsonArray("installation")));
            case "getInstallationGuideLine": return guideLines(guides.getAsJsonArray("installation"), p);
            case "getMaintenanceCategory": return with(answer(null), "categories", listing(guides.getAsJsonArray("maintenance")));
            case "getPreventiveGuideLine": return guideLines(guides.getAsJsonArray("maintenance"), p);
            case "getSolutionCategory": return with(answer(null), "solutions", guides.get("solutions"));
            case "getProducts": {
                String categoryId = need(p, "categoryId");
                if (!matches(catalogue.getAsJsonArray("categories"), "catId", categoryId))
                    return error("No category with id " + categoryId);
                return products("categoryId", categoryId, false);
            }
            case "getProductByItemCode": return products("itemCode", need(p, "itemCode"), false);
            case "getSearchProducts": {
                JsonObject byName = products("productName", need(p, "query"), true);
                for (JsonElement e : products("brandName", need(p, "query"), true).getAsJsonArray("products"))
                    if (!byName.getAsJsonArray("products").contains(e)) byName.getAsJsonArray("products").add(e);
                return byName;
            }
            case "getFilterCategory": {
                Map<String, Integer> types = new LinkedHashMap<>(), brands = new LinkedHashMap<>();
                for (JsonElement e : catalogue.getAsJsonArray("products")) {
                    types.merge(e.getAsJsonObject().get("productType").getAsString(), 1, Integer::sum);
                    brands.merge(e.getAsJsonObject().get("brandName").getAsString(), 1, Integer::sum);
                }
                return with(with(answer(null), "types", counts(types, "typeName")), "brands", counts(brands, "brandName"));
            }
            case "getBannerImages": return with(answer(null), "images", catalogue.get("banners"));
            case "getIssuesList": return with(answer(null), "checklists", checklists);
            case "getNotificationItems": return with(answer(null), "notificationItem", notifications);
            case "getVersion": {
                JsonObject answer = answer(null);
                for (Map.Entry<String, JsonElement> e : catalogue.getAsJsonObject("version").entrySet()) answer.add(e.getKey(), e.getValue());
                return answer;
            }
            default: return error("Unknown endpoint " + endpoint);
        }
    }

    private JsonObject register(Map<String, String> p) {
        String email = need(p, "emailId");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error("Please enter a valid e-mail");
        if (byEmail(email) != null) return error("This e-mail is already registered");
        Account a = new Account();
        for (Account other : accounts) a.userId = Math.max(a.userId, other.userId);
        a.userId++;
        a.userName = need(p, "name");
        a.password = need(p, "password");
        a.userEmailId = email;
        a.userMobile = p.getOrDefault("mobile", "");
        a.countryCode = p.getOrDefault("countrycode", "");
        a.userDob = p.getOrDefault("dob", "");
        a.companyName = p.getOrDefault("companyName", "");
        a.cityName = p.getOrDefault("cityName", "");
        accounts.add(a);
        return user(sendOtp(a), "Registration successful");
    }

    private Account sendOtp(Account a) {
        a.otp = String.valueOf(1000 + random.nextInt(9000));
        System.out.println("[SMS to " + a.countryCode + " " + a.userMobile + ", user " + a.userId + "] Your OTP is " + a.otp);
        return a;
    }

    private JsonObject editProfile(Map<String, String> p) {
        Account a = account(need(p, "user_id"));
        String email = p.getOrDefault("user_email", a.userEmailId).trim();
        Account owner = byEmail(email);
        if (owner != null && owner != a) return error("This e-mail is already registered");
        if (email.isEmpty()) return error("Missing user_email");
        byte[] picture = "1".equals(p.get("image_status")) ? Base64.getMimeDecoder().decode(need(p, "base_64_string")) : null;
        if (picture != null && picture.length == 0) return error("The picture is empty");
        a.userEmailId = email;
        a.userName = p.getOrDefault("user_name", a.userName);
        a.userDob = p.getOrDefault("dob", a.userDob);
        a.userMobile = p.getOrDefault("user_mob", a.userMobile);
        a.countryCode = p.getOrDefault("country_code", a.countryCode);
        a.companyName = p.getOrDefault("companyName", a.companyName);
        a.cityName = p.getOrDefault("cityName", a.cityName);
        if (picture != null) {
            String name = "user_" + a.userId + "_" + (uploads.size() + 1) + (picture[0] == (byte) 0x89 ? ".png" : ".jpg");
            uploads.put(name, picture);
            a.userImage = "{base}images/" + name;
        }
        return user(a, "Profile updated successfully");
    }

    /** Categories without their guideline lists, as the category screens list them. */
    private static JsonArray listing(JsonArray categories) {
        JsonArray list = new JsonArray();
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.remove("subCategories");
            c.remove("guideLineList");
            list.add(c);
        }
        return list;
    }

    /** subCatData: the category's sub categories, or with hasSubCategory 0 one entry named after the category. */
    private static JsonObject guideLines(JsonArray categories, Map<String, String> p) {
        String id = need(p, "categoryId"), hasSub = need(p, "hasSubCategory");
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("catId").getAsString().equals(id)) continue;
            if (!c.get("hasSubCategory").getAsString().equals(hasSub))
                return error("Category " + id + " has hasSubCategory " + c.get("hasSubCategory").getAsString());
            JsonArray subCatData = new JsonArray();
            if (c.has("subCategories")) subCatData = c.getAsJsonArray("subCategories");
            else {
                JsonObject one = new JsonObject();
                one.add("subCatId", c.get("catId"));
                one.add("subCatName", c.get("catName"));
                one.add("guideLineList", c.get("guideLineList"));
                subCatData.add(one);
            }
            return with(answer(null), "subCatData", subCatData);
        }
        return error("No category with id " + id);
    }

    private static boolean hit(JsonElement item, String key, String value, boolean contains) {
        String field = item.getAsJsonObject().get(key).getAsString();
        return contains ? field.toLowerCase().contains(value.toLowerCase()) : field.equalsIgnoreCase(value);
    }

    private static boolean matches(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (hit(e, key, value, false)) return true;
        return false;
    }

    /** {"error": false, "products": [...]} with the products whose key equals (or contains) the value. */
    private JsonObject products(String key, String value, boolean contains) {
        JsonArray found = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("products")) if (hit(e, key, value, contains)) found.add(e);
        return with(answer(null), "products", found);
    }

    private static JsonArray counts(Map<String, Integer> counts, String nameKey) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty(nameKey, e.getKey());
            item.addProperty("productCount", String.valueOf(e.getValue()));
            list.add(item);
        }
        return list;
    }

    /** A SearchListResponse of the channel's videos, one page at a time; the page token is the offset ("PT5"). */
    private JsonObject youtube(Map<String, String> p) {
        // No key parameter is needed here, unlike the YouTube Data API, which refuses requests
        // that carry no API key or OAuth token.
        if (!p.containsKey("part")) return youtubeError("Required parameter: part");
        int max = Integer.parseInt(p.getOrDefault("maxResults", "5"));
        if (max < 0 || max > 50) return youtubeError("Invalid value for parameter maxResults: " + max);
        // Pages are also capped at the data file's maxPageSize, a limit the YouTube Data API does
        // not have below 50.
        int size = Math.min(max, videos.get("maxPageSize").getAsInt());
        String token = p.getOrDefault("pageToken", "");
        if (!token.isEmpty() && !token.matches("PT\\d+")) return youtubeError("Invalid page token: " + token);
        int from = token.isEmpty() ? 0 : Integer.parseInt(token.substring(2));
        // Only channelId chooses the results here, and q, type, order and the other search
        // parameters are ignored, unlike the YouTube Data API.
        String channelId = p.getOrDefault("channelId", "");
        JsonObject channel = videos.getAsJsonObject("channels").getAsJsonObject(channelId);
        JsonArray all = new JsonArray(), items = new JsonArray();
        if (channel != null) {
            // A channel search finds the channel itself first, then its videos.
            JsonObject self = channel.deepCopy();
            self.remove("videos");
            self.addProperty("description", "");
            self.add("thumbnail", channel.getAsJsonArray("videos").get(0).getAsJsonObject().get("thumbnail"));
            all.add(self);
            all.addAll(channel.getAsJsonArray("videos"));
        }
        for (int i = from; i < Math.min(from + size, all.size()); i++) {
            JsonObject v = all.get(i).getAsJsonObject(), id = new JsonObject(), snippet = new JsonObject(), thumbs = new JsonObject();
            id.addProperty("kind", v.has("videoId") ? "youtube#video" : "youtube#channel");
            id.add(v.has("videoId") ? "videoId" : "channelId", v.has("videoId") ? v.get("videoId") : new JsonPrimitive(channelId));
            String[][] sizes = {{"default", "120", "90"}, {"medium", "320", "180"}, {"high", "480", "360"}};
            for (String[] s : sizes) {
                JsonObject thumb = new JsonObject();
                // All three sizes share one URL here, while the YouTube Data API gives a separate
                // image for each size.
                thumb.add("url", v.get("thumbnail"));
                thumb.addProperty("width", Integer.parseInt(s[1]));
                thumb.addProperty("height", Integer.parseInt(s[2]));
                thumbs.add(s[0], thumb);
            }
            snippet.add("publishedAt", v.get("publishedAt"));
            snippet.addProperty("channelId", channelId);
            snippet.add("title", v.get("title"));
            snippet.add("description", v.get("description"));
            snippet.add("thumbnails", thumbs);
            snippet.add("channelTitle", channel.get("title"));
            snippet.addProperty("liveBroadcastContent", "none");
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#searchResult");
            item.add("id", id);
            item.add("snippet", snippet);
            items.add(item);
        }
        JsonObject answer = new JsonObject(), pageInfo = new JsonObject();
        answer.addProperty("kind", "youtube#searchListResponse");
        if (size > 0 && from + size < all.size()) answer.addProperty("nextPageToken", "PT" + (from + size));
        if (from > 0) answer.addProperty("prevPageToken", "PT" + Math.max(0, from - size));
        // An exact count here, while the YouTube Data API reports totalResults only as an
        // approximation.
        pageInfo.addProperty("totalResults", all.size());
        pageInfo.addProperty("resultsPerPage", size);
        answer.add("pageInfo", pageInfo);
        answer.add("items", items);
        return answer;
    }

    private static JsonObject youtubeError(String message) {
        JsonObject error = new JsonObject(), reason = new JsonObject();
        JsonArray errors = new JsonArray();
        reason.addProperty("domain", "global");
        // Every error has reason invalidParameter here, while the YouTube Data API also uses other
        // reasons, such as required for a missing parameter.
        reason.addProperty("reason", "invalidParameter");
        reason.addProperty("message", message);
        errors.add(reason);
        error.add("errors", errors);
        error.addProperty("code", 400);
        error.addProperty("message", message);
        return with(new JsonObject(), "error", error);
    }
}
