/*
 * Stands in for the LorviNix push backend (https://notify-backend.example/), which is not reachable here.
 * The SDK posts its session reports (start, read, end) form-encoded to <stem><appId>/<appKey>/<status>, the token
 * URL whose stem the app reads from the system property lorvinix.server; it also requests the callback URL given to
 * LorviNix.startSession on each message. This program listens on 127.0.0.1:<port>, answers 200 to every request,
 * records and prints each token post (path + form body) and each other request as a callback request, and lists
 * what it recorded at GET /recorded.
 *
 * Run: java stubs/servers/PushBackendStandIn.java <port>
 * Point the app at it: -Dlorvinix.server=http://127.0.0.1:<port>/token/ (callback URL e.g. http://127.0.0.1:<port>/callback)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PushBackendStandIn {

    private static final List<String> recorded = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", PushBackendStandIn::handle);
        server.start();
        System.out.println("Push backend stand-in on http://127.0.0.1:" + port + "/ (token stem /token/)");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().toString();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String answer = "";
        synchronized (recorded) {
            if (path.equals("/recorded")) {
                answer = String.join("\n", recorded) + "\n";
            } else {
                String line = path.startsWith("/token/")
                        ? "TOKEN " + exchange.getRequestMethod() + " " + path + " " + body
                        : "CALLBACK " + exchange.getRequestMethod() + " " + path;
                recorded.add(line);
                System.out.println(line);
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
