/*
 * Stands in for vMix's HTTP web API (http://<vMix host>:8088/api/), which is not reachable here.
 * The app reads vMix's XML state at the API URL to find the key of the title input named in its
 * settings, then calls the API URL with Function=SetText&Input=<key>&SelectedName=<field>&Value=<text>
 * for each innings and player field, and Function=TitleBeginAnimation&Input=<key>&Value=<page> for
 * the animation buttons.
 *
 * This program listens on 127.0.0.1:<port>. At /api/ without Function it answers the XML state
 * <vmix><inputs><input key=".." number=".." type="GT" title=".."><text name="..">..</text>...
 * of the inputs it was started with (keys are derived from the titles, so they stay the same from
 * run to run); SetText stores the text in the input named by key, number or title; any other
 * function is recorded, and GET /recorded lists what was recorded. It prints each request.
 *
 * Run: java stubs/servers/VmixStandIn.java <port> <input title>...
 *      e.g. java stubs/servers/VmixStandIn.java 8088 Scoreboard "Lower Third"
 * In the app's vMix settings: URL http://127.0.0.1:<port>/api/, title input name e.g. Scoreboard.
 * Give two or more inputs, as a vMix has: with one, XmlToJson makes "input" an object, not the
 * list the app reads.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class VmixStandIn {

    static class Input {
        final String key;
        final int number;
        final String title;
        final Map<String, String> texts = new LinkedHashMap<>();

        Input(int number, String title) {
            this.key = UUID.nameUUIDFromBytes(title.getBytes(StandardCharsets.UTF_8)).toString();
            this.number = number;
            this.title = title;
        }
    }

    private static final List<Input> inputs = new ArrayList<>();
    private static final List<String> recorded = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        for (int i = 1; i < args.length; i++) {
            inputs.add(new Input(i, args[i]));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api", VmixStandIn::handleApi);
        server.createContext("/recorded", VmixStandIn::handleRecorded);
        server.start();
        System.out.println("vMix stand-in on http://127.0.0.1:" + port + "/api/");
        for (Input input : inputs) {
            System.out.println("  input " + input.number + " \"" + input.title + "\" key " + input.key);
        }
    }

    private static synchronized void handleApi(HttpExchange exchange) throws IOException {
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String function = query.get("Function");
        if (function == null) {
            answer(exchange, 200, "text/xml", state());
        } else if (function.equalsIgnoreCase("SetText")) {
            Input input = find(query.get("Input"));
            if (input == null) {
                answer(exchange, 500, "text/plain", "Input not found");
            } else {
                input.texts.put(query.getOrDefault("SelectedName", ""), query.getOrDefault("Value", ""));
                answer(exchange, 200, "text/plain", "Function completed successfully.");
            }
        } else {
            recorded.add(function + " Input=" + query.get("Input") + " Value=" + query.get("Value"));
            answer(exchange, 200, "text/plain", "Function completed successfully.");
        }
    }

    private static synchronized void handleRecorded(HttpExchange exchange) throws IOException {
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        StringBuilder list = new StringBuilder();
        for (String line : recorded) {
            list.append(line).append('\n');
        }
        answer(exchange, 200, "text/plain", list.toString());
    }

    private static Input find(String name) {
        for (Input input : inputs) {
            if (input.key.equals(name) || String.valueOf(input.number).equals(name)
                    || input.title.equalsIgnoreCase(name)) {
                return input;
            }
        }
        return null;
    }

    private static String state() {
        // The version is fixed here, while vMix reports its own, and each input carries only key,
        // number, type and title, fewer attributes than vMix gives.
        StringBuilder xml = new StringBuilder("<vmix><version>26.0.0.0</version><inputs>");
        for (Input input : inputs) {
            xml.append("<input key=\"").append(input.key).append("\" number=\"").append(input.number)
                    .append("\" type=\"GT\" title=\"").append(escape(input.title)).append("\">");
            int index = 0;
            // Only fields already set by SetText appear, indexed in the order first set, unlike
            // vMix, which lists every text field of the title from the start.
            for (Map.Entry<String, String> text : input.texts.entrySet()) {
                xml.append("<text index=\"").append(index++).append("\" name=\"").append(escape(text.getKey()))
                        .append("\">").append(escape(text.getValue())).append("</text>");
            }
            xml.append("</input>");
        }
        return xml.append("</inputs></vmix>").toString();
    }

    // Query values are percent-decoded; a '+' stays a '+', as OkHttp sends it unencoded.
    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            query.put(decode(name), decode(value));
        }
        return query;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void answer(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
