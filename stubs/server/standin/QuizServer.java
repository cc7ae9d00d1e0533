/*
 * Serves three routes on a loopback port chosen by the system. Under /client/, a request's
 * encrypted "params" query value is decrypted and dispatched by its path, under the object's lock,
 * to handlers that read and change the in-memory accounts and feedback list. Under /sns/, the
 * server answers OAuth-style requests without keeping any state. Under /wx/, it returns one fixed
 * PNG file.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrorex.zsdt.comm.util.CryptoUtils;
import com.norrorex.zsdt.comm.util.DateUtils;
import com.norrorex.zsdt.comm.util.JniUtils;
import com.norrorex.zsdt.config.AppConstants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's quiz server, which can't be had: the JDK's HTTP server on 127.0.0.1,
 * keeping what it is sent in memory. Each client call is a POST whose query parameter "params" is
 * the JSON of its fields, encrypted with the key and IV of the app's native library. Replies are
 * {"code":0,"data":...}, or a non-zero code.
 * <p>
 * It also stands in, plainly, for WeChat's OAuth server (sns/oauth2/access_token, sns/userinfo):
 * the token and openid are derived from the login code, the nickname and head image URL from the
 * openid. The head image it serves under wx/ is the app's placeholder head.
 */
public class QuizServer {
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final String key;
    private final String iv;

    // account -> its fields, in the order accounts first came
    private final Map<String, Map<String, String>> accounts = new LinkedHashMap<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private int newestVersionCode;
    private String newestDownloadUrl;
    private boolean available = true;

    public QuizServer() throws IOException {
        JniUtils jni = new JniUtils();
        key = jni.getFuture(null);
        iv = jni.getParamsFuture(null);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/client/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.createContext("/sns/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answerWeChat(exchange);
            }
        });
        server.createContext("/wx/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] image = Files.readAllBytes(Paths.get("src/main/res/drawable/huba.png"));
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, image.length);
                OutputStream out = exchange.getResponseBody();
                out.write(image);
                out.close();
            }
        });
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * The version that upgradeStore offers to clients older than it.
     */
    public synchronized void setNewestVersion(int versionCode, String downloadUrl) {
        newestVersionCode = versionCode;
        newestDownloadUrl = downloadUrl;
    }

    /**
     * While unavailable, every call is answered with HTTP 503.
     */
    public synchronized void setAvailable(boolean available) {
        this.available = available;
    }

    public synchronized Map<String, String> getAccount(String account) {
        return accounts.get(account);
    }

    public synchronized List<Map<String, String>> getFeedbacks() {
        return new ArrayList<>(feedbacks);
    }

    public synchronized void reset() {
        accounts.clear();
        feedbacks.clear();
        newestVersionCode = 0;
        newestDownloadUrl = null;
        available = true;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring("/client/".length());
        String reply;
        int status = 200;
        synchronized (this) {
            Map<String, String> params = readParams(exchange.getRequestURI().getRawQuery());
            if (!available) {
                status = 503;
                reply = "";
            } else if (params == null) {
                reply = error(2);
            } else if ("login".equals(call)) {
                reply = login(params);
            } else if ("saveUserScoreAndCardCoupons".equals(call)) {
                reply = saveScore(params);
            } else if ("userRankings".equals(call)) {
                reply = rankings(params);
            } else if ("saveUserFeedback".equals(call)) {
                feedbacks.add(params);
                reply = ok("saved");
            } else if ("upgradeStore".equals(call)) {
                reply = upgrade(params);
            } else {
                status = 404;
                reply = "";
            }
        }
        byte[] body = reply.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private void answerWeChat(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int split = pair.indexOf('=');
            if (split > 0) {
                query.put(pair.substring(0, split), URLDecoder.decode(pair.substring(split + 1), "UTF-8"));
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        String path = exchange.getRequestURI().getPath();
        // WeChat's access_token endpoint also checks appid, secret and grant_type and returns a
        // refresh_token. This stub ignores every parameter except code, accepts any code, and
        // builds the token and openid from it, so code "abc" gives "token_abc" and "openid_abc".
        if (path.endsWith("/oauth2/access_token") && query.get("code") != null) {
            reply.put("access_token", "token_" + query.get("code"));
            reply.put("expires_in", 7200);
            reply.put("openid", "openid_" + query.get("code"));
            reply.put("scope", "snsapi_userinfo");
        } else if (path.endsWith("/userinfo") && query.get("openid") != null
                && query.get("openid").replace("openid_", "token_").equals(query.get("access_token"))) {
            // WeChat's userinfo also returns fields such as sex, province, city, country and
            // privilege. This stub returns only openid, nickname and headimgurl. It accepts a
            // token only when it equals the openid with "openid_" swapped for "token_". The
            // nickname takes the openid's last four characters, so an openid shorter than four
            // characters would throw here.
            String openid = query.get("openid");
            reply.put("openid", openid);
            reply.put("nickname", "微信用户" + openid.substring(openid.length() - 4));
            reply.put("headimgurl", getUrl() + "wx/" + openid + ".png");
        } else {
            reply.put("errcode", 40001);
            reply.put("errmsg", "invalid credential");
        }
        byte[] body = gson.toJson(reply).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private Map<String, String> readParams(String query) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            if (pair.startsWith("params=")) {
                try {
                    String json = CryptoUtils.decrypt(URLDecoder.decode(pair.substring(7), "UTF-8"), key, iv);
                    return gson.fromJson(json, new TypeToken<Map<String, String>>() { }.getType());
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    private String ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 0);
        reply.put("data", data);
        return gson.toJson(reply);
    }

    private String error(int code) {
        return gson.toJson(Collections.singletonMap("code", code));
    }

    private Map<String, String> account(String name) {
        Map<String, String> account = accounts.get(name);
        if (account == null) {
            account = new HashMap<>();
            account.put("account", name);
            account.put("score", "0");
            account.put("fullCardNum", "0");
            account.put("create_date", String.valueOf(System.currentTimeMillis()));
            accounts.put(name, account);
        }
        return account;
    }

    private static int number(Map<String, String> account, String field) {
        try {
            return Integer.parseInt(account.get(field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int level(Map<String, String> account) {
        return DateUtils.getLevel(number(account, "score"));
    }

    private String login(Map<String, String> params) {
        Map<String, String> account = account(params.get("account"));
        account.putAll(params);
        account.put("token", UUID.randomUUID().toString());
        account.put("login_date", String.valueOf(System.currentTimeMillis()));
        Map<String, Object> user = new LinkedHashMap<>();
        for (String field : new String[]{"account", "telephone", "nick_name", "device_serial", "head_icon",
                "channel", "stbid", "token", "create_date", "login_date"}) {
            user.put(field, account.get(field));
        }
        user.put("score", number(account, "score"));
        user.put("level", String.valueOf(level(account)));
        return ok(user);
    }

    private String saveScore(Map<String, String> params) {
        Map<String, String> account = account(params.get("account"));
        for (String field : new String[]{"channel", "score", "tipCardNum", "fullCardNum", "nickName", "headUrl"}) {
            account.put(field, params.get(field));
        }
        return ok("saved");
    }

    private List<Map<String, String>> rankedBy(final String field) {
        List<Map<String, String>> ranked = new ArrayList<>(accounts.values());
        Collections.sort(ranked, new Comparator<Map<String, String>>() {
            @Override
            public int compare(Map<String, String> a, Map<String, String> b) {
                return number(b, field) - number(a, field);
            }
        });
        return ranked;
    }

    private String rankings(Map<String, String> params) {
        int top = Math.max(0, number(params, "top_number"));
        String asking = params.get("account");
        Map<String, Object> ranking = new LinkedHashMap<>();

        List<Map<String, Object>> scoreRankings = new ArrayList<>();
        List<Map<String, String>> byScore = rankedBy("score");
        for (int i = 0; i < byScore.size(); i++) {
            Map<String, String> account = byScore.get(i);
            String levelName = AppConstants.rankTitles[level(account) - 1];
            if (i < top) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("account", account.get("account"));
                row.put("nickName", account.get("nickName"));
                row.put("score", number(account, "score"));
                row.put("rowno", String.valueOf(i + 1));
                row.put("levelName", levelName);
                row.put("headUrl", account.get("headUrl"));
                scoreRankings.add(row);
            }
            if (account.get("account").equals(asking)) {
                Map<String, Object> own = new LinkedHashMap<>();
                own.put("account", asking);
                own.put("nick_name", account.get("nickName"));
                own.put("score", number(account, "score"));
                own.put("rowno", String.valueOf(i + 1));
                own.put("level", String.valueOf(level(account)));
                own.put("levelName", levelName);
                ranking.put("userScoreRanking", own);
            }
        }
        ranking.put("scoreRankings", scoreRankings);

        List<Map<String, Object>> cardRankings = new ArrayList<>();
        List<Map<String, String>> byCards = rankedBy("fullCardNum");
        for (int i = 0; i < byCards.size(); i++) {
            Map<String, String> account = byCards.get(i);
            if (i < top) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("account", account.get("account"));
                row.put("num", number(account, "fullCardNum"));
                row.put("rowno", i + 1);
                row.put("nickName", account.get("nickName"));
                row.put("headUrl", account.get("headUrl"));
                cardRankings.add(row);
            }
            if (account.get("account").equals(asking)) {
                Map<String, Object> own = new LinkedHashMap<>();
                own.put("account", asking);
                own.put("num", number(account, "fullCardNum"));
                own.put("rowno", i + 1);
                ranking.put("userCardRanking", own);
            }
        }
        ranking.put("cardRankings", cardRankings);
        return ok(ranking);
    }

    private String upgrade(Map<String, String> params) {
        if (newestDownloadUrl == null || number(params, "version_code") >= newestVersionCode) {
            return error(1);
        }
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("package_name", params.get("package_name"));
        update.put("version_code", String.valueOf(newestVersionCode));
        update.put("httpDown_url", newestDownloadUrl);
        return ok(update);
    }
}
