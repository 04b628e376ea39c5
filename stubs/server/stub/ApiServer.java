// Stand-in for the app's back end, which can't be had: log-in, user info and phone prices over the
// accounts and prices of data.txt. Run alone: java stubs/server/stub/ApiServer.java [port]
package stub;

import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {

    // data.txt lines: accounts by mobile, prices by model; then accounts by the tokens handed out
    private final Map<String, String[]> mLines = new HashMap<>();
    private final Map<String, String[]> mTokens = new HashMap<>();

    public static HttpServer start(int port, Path data) throws IOException {
        ApiServer api = new ApiServer();
        for (String line : Files.readAllLines(data)) {
            String[] f = line.split("\\|");
            api.mLines.put(f[0] + f[1], f);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", api::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println("listening on " + start(port, Path.of("stubs/server/stub/data.txt")).getAddress());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(kv[0], kv.length == 2 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        String path = exchange.getRequestURI().getPath(), answer = reply(4, "没有这个接口", null);
        String[] a = mLines.get("account" + form.get("mobile"));
        if (path.equals("/user/login")) {
            if ("".equals(form.get("mobile")) || "".equals(form.get("password"))) {
                answer = reply(1, "请输入手机号和密码", null);
            } else if (a == null || !a[2].equals(form.get("password"))) {
                answer = reply(1, "手机号或密码错误", null);
            } else {
                String token = UUID.randomUUID().toString();
                mTokens.put(token, a);
                answer = reply(0, "登录成功", "{\"uid\":" + quote(a[3]) + ",\"nickName\":" + quote(a[4]) + ",\"token\":" + quote(token) + "}");
            }
        } else if (path.equals("/user/info")) {
            a = mTokens.get(form.get("token"));
            answer = a == null ? reply(2, "登录已失效，请重新登录", null) : reply(0, "成功",
                    "{\"nickName\":" + quote(a[4]) + ",\"mobile\":" + quote(a[1]) + ",\"headImg\":" + quote(a[5]) + "}");
        } else if (path.equals("/phone/price")) {
            a = mLines.get("price" + form.get("model"));
            answer = a == null ? reply(3, "暂不支持该机型估价", null) : reply(0, "成功", "{\"price\":" + quote(a[2]) + "}");
        }
        exchange.sendResponseHeaders(200, 0);
        exchange.getResponseBody().write(answer.getBytes(UTF_8));
        exchange.close();
    }

    private static String reply(int code, String msg, String data) {
        return "{\"code\":" + code + ",\"msg\":" + quote(msg) + ",\"data\":" + data + "}";
    }

    private static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
