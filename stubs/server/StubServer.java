// Stand-in for the news service, its ad service and its app store: a JDK HTTP server on loopback
// that reads the files in its data dir on each request ({base} in them is this server's address).
// Run from the project root: java stubs/server/StubServer.java [port] [data dir]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

public class StubServer {
    public static volatile File data = new File("stubs/server/data");
    public static final List<String> clicks = Collections.synchronizedList(new ArrayList<String>());
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        if (args.length > 1) {
            data = new File(args[1]);
        }
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("serving " + data + " on port " + server.getAddress().getPort());
    }

    public static synchronized void start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", StubServer::handle);
            server.start();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<String, String>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        try {
            String text = null;
            if (path.equals("/articles")) {
                text = articles(q, base);
            } else if (path.equals("/article")) {
                for (String[] row : rows("articles.txt")) {
                    if (row[1].equals(q.get("id"))) {
                        text = "{\"id\":" + json(row[1]) + ",\"title\":" + json(row[2]) + ",\"body\":"
                                + json("<p>" + row[4] + "</p><img src=\"" + base + "files/" + row[3] + "\"/>") + "}";
                    }
                }
            } else if (path.equals("/flag")) {
                text = settings().getProperty("flag." + q.get("position"), "0");
            } else if (path.equals("/ad")) {
                text = ad(q.get("position"), base);
            } else if (path.equals("/click")) {
                clicks.add(q.get("flowId"));
                text = "ok";
            } else if (path.equals("/apps")) {
                StringBuilder out = new StringBuilder();
                for (String[] row : rows("apps.txt")) {
                    if (row[0].equals(q.get("type"))) {
                        out.append(out.length() == 0 ? "[" : ",").append("{\"id\":").append(json(row[1]))
                                .append(",\"name\":").append(json(row[2]))
                                .append(",\"icon\":").append(json(base + "files/" + row[3]))
                                .append(",\"fileName\":").append(json(row[4]))
                                .append(",\"link\":").append(json(base + "files/" + row[4] + ".apk")).append('}');
                    }
                }
                text = out.length() == 0 ? "[]" : out.append(']').toString();
            } else if (path.equals("/qrcode")) {
                text = new String(Files.readAllBytes(new File(data, "qrcode.txt").toPath()), StandardCharsets.UTF_8)
                        .trim().replace("{base}", base);
            } else if (path.startsWith("/files/") && !path.contains("..")) {
                body = Files.readAllBytes(new File(data, path.substring(7)).toPath());
            }
            if (text != null) {
                body = text.getBytes(StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            body = null;
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    // a page of count articles, newest first, newer or older than "from" (0: from the newest),
    // and the held numbers that the data no longer has
    private static String articles(Map<String, String> q, String base) throws IOException {
        int count = Integer.parseInt(q.get("count"));
        long from = Long.parseLong(q.get("from"));
        boolean newer = Boolean.parseBoolean(q.get("newer"));
        List<String[]> rows = rows("articles.txt");
        rows.sort((a, b) -> Long.compare(Long.parseLong(b[0]), Long.parseLong(a[0])));
        List<String[]> page = new ArrayList<String[]>();
        Set<Long> numbers = new TreeSet<Long>();
        for (String[] row : rows) {
            long number = Long.parseLong(row[0]);
            numbers.add(number);
            if (page.size() < count && (from == 0 || (newer ? number > from : number < from))) {
                page.add(row);
            }
        }
        StringBuilder out = new StringBuilder("{\"articles\":[");
        for (String[] row : page) {
            out.append(row == page.get(0) ? "" : ",").append("{\"number\":").append(row[0])
                    .append(",\"id\":").append(json(row[1])).append(",\"title\":").append(json(row[2]))
                    .append(",\"image\":").append(json(base + "files/" + row[3])).append('}');
        }
        out.append("],\"deleted\":[");
        String held = q.getOrDefault("held", "[]").replaceAll("[\\[\\] ]", "");
        boolean first = true;
        for (String number : held.isEmpty() ? new String[0] : held.split(",")) {
            if (!numbers.contains(Long.parseLong(number))) {
                out.append(first ? "" : ",").append(number);
                first = false;
            }
        }
        return out.append("]}").toString();
    }

    // the ad at a position: every ad.<position>.<field> of settings.properties, or none
    private static String ad(String position, String base) throws IOException {
        Properties settings = settings();
        String prefix = "ad." + position + ".";
        StringBuilder out = new StringBuilder();
        for (String key : new TreeSet<String>(settings.stringPropertyNames())) {
            if (key.startsWith(prefix)) {
                out.append(out.length() == 0 ? "{" : ",").append(json(key.substring(prefix.length()))).append(':')
                        .append(json(settings.getProperty(key).replace("{base}", base)));
            }
        }
        return out.length() == 0 ? null : out.append('}').toString();
    }

    private static Properties settings() throws IOException {
        Properties settings = new Properties();
        try (FileReader in = new FileReader(new File(data, "settings.properties"), StandardCharsets.UTF_8)) {
            settings.load(in);
        }
        return settings;
    }

    // the tab-separated rows of a data file
    private static List<String[]> rows(String name) throws IOException {
        List<String[]> rows = new ArrayList<String[]>();
        for (String line : Files.readAllLines(new File(data, name).toPath(), StandardCharsets.UTF_8)) {
            if (!line.isBlank()) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }

    private static String json(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }
}
