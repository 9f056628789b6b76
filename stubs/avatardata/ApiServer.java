// Stand-in for the avatardata.cn web API (a server that can't be had here): the ChengYu, XieHouYu
// and TangShi endpoints that the app calls, every reply computed from the query and a plain data
// file (data.txt beside this file). Any key is accepted.
// From the project root: java stubs/avatardata/ApiServer.java PORT [DATAFILE]
package avatardata;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ApiServer {
    public static final String DEFAULT_DATA = "stubs/avatardata/data.txt";

    /** Data rows by kind: C, X, T (see the data file's header). */
    private final Map<String, List<String[]>> rows = new HashMap<>();
    private final Random random = new Random();

    /** Starts the server on 127.0.0.1:port (0 takes a free port). */
    public static HttpServer start(int port, Path data) throws IOException {
        ApiServer api = new ApiServer();
        for (String kind : new String[] {"C", "X", "T"}) {
            api.rows.put(kind, new ArrayList<>());
        }
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            // padded, so that trailing empty fields read as ""
            String[] f = (line + "\t\t\t\t\t\t").split("\t", -1);
            if (api.rows.containsKey(f[0])) {
                api.rows.get(f[0]).add(f);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> q = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            String answer = api.answer(exchange.getRequestURI().getPath(), q);
            byte[] body = (answer == null ? error("接口不存在") : answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA));
        System.out.println("avatardata stub on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    String answer(String path, Map<String, String> q) {
        String keyWord = q.getOrDefault("keyWord", "");
        List<String> found = new ArrayList<>();
        switch (path) {
            case "/ChengYu/Search": {
                if (keyWord.isEmpty()) {
                    return error("缺少参数keyWord");
                }
                List<String[]> all = matches("C", keyWord, 2, 2);
                int size = Integer.parseInt(q.getOrDefault("rows", "20"));
                int from = Math.min(all.size(), (Integer.parseInt(q.getOrDefault("page", "1")) - 1) * size);
                for (String[] c : all.subList(from, Math.min(all.size(), from + size))) {
                    found.add(object("id", c[1], "name", c[2], "spell", c[3]));
                }
                return ok("\"total\":" + all.size() + ",\"result\":" + found);
            }
            case "/ChengYu/LookUp":
                for (String[] c : rows.get("C")) {
                    if (c[1].equals(q.get("id"))) {
                        return ok("\"result\":" + object("name", c[2], "spell", c[3], "content", c[4], "derivation", c[5], "samples", c[6]));
                    }
                }
                return error("没有找到该成语");
            case "/XieHouYu/Random":
                return ok("\"result\":" + xiehouyu(pick("X")));
            case "/XieHouYu/Search":
                if (keyWord.isEmpty()) {
                    return error("缺少参数keyWord");
                }
                for (String[] x : matches("X", keyWord, 1, 2)) {
                    found.add(xiehouyu(x));
                }
                return ok("\"total\":" + found.size() + ",\"result\":" + found);
            case "/TangShi/Random":
                return ok("\"result\":" + poem(pick("T")));
            case "/TangShi/Search": {
                List<String[]> poems = keyWord.isEmpty() ? new ArrayList<>() : matches("T", keyWord, 1, 3);
                return poems.isEmpty() ? error("没有找到相关诗词") : ok("\"result\":" + poem(poems.get(0)));
            }
            default:
                return null;
        }
    }

    /** The rows of kind whose fields first..last contain keyWord. */
    private List<String[]> matches(String kind, String keyWord, int first, int last) {
        List<String[]> found = new ArrayList<>();
        for (String[] row : rows.get(kind)) {
            for (int i = first; i <= last; i++) {
                if (row[i].contains(keyWord)) {
                    found.add(row);
                    break;
                }
            }
        }
        return found;
    }

    private String[] pick(String kind) {
        List<String[]> all = rows.get(kind);
        return all.get(random.nextInt(all.size()));
    }

    private static String xiehouyu(String[] x) {
        return object("question", x[1], "answer", x[2]);
    }

    private static String poem(String[] t) {
        return object("biaoti", t[1], "zuozhe", t[2], "neirong", t[3], "jieshao", t[4]);
    }

    private static String ok(String fields) {
        return "{\"error_code\":0,\"reason\":\"success\"," + fields + "}";
    }

    private static String error(String reason) {
        return "{\"error_code\":1,\"reason\":" + string(reason) + "}";
    }

    /** A JSON object of name/value string pairs. */
    private static String object(String... pairs) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < pairs.length; i += 2) {
            sb.append(i == 0 ? "" : ",").append(string(pairs[i])).append(':').append(string(pairs[i + 1]));
        }
        return sb.append('}').toString();
    }

    private static String string(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            sb.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return sb.append('"').toString();
    }
}
