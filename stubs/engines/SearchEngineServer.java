// Stand-in for the image-search engines (Google upload, Google Lens, Yandex, Baidu): a local HTTP server answering uploads with links to its own result pages.
package engines;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchEngineServer {
    private static final Pattern RESULT_PATH = Pattern.compile("^/result/([a-z]+)/([0-9a-f]{16}-[0-9]+)$");
    private static final Pattern IMAGE_PATH = Pattern.compile("^/image/([0-9a-f]{16}-[0-9]+)$");
    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=(?:\"([^\"]+)\"|([^;\\s]+))");
    private static final Set<String> ENGINES = Set.of("google", "lens", "yandex", "baidu");

    private final HttpServer server;

    private SearchEngineServer(HttpServer server) {
        this.server = server;
    }

    public static SearchEngineServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        SearchEngineServer engines = new SearchEngineServer(server);
        server.createContext("/", engines::handle);
        server.start();
        return engines;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        // Links use plain http on the loopback address, where the real engines serve https on
        // their own hosts.
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        System.out.println(start(port).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            String base = baseUrl();
            if (method.equals("POST")) {
                byte[] body = ex.getRequestBody().readAllBytes();
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                switch (path) {
                    case "/searchbyimage/upload" -> {
                        String id = id(filePart(body, type, "encoded_image"));
                        // This sends status 200 with the moved page as the body, whereas Google's
                        // upload answers with a 302 redirect and a Location header.
                        send(ex, 200, "text/html", id == null
                                ? "<HTML><HEAD><TITLE>No image</TITLE></HEAD><BODY>No image was uploaded.</BODY></HTML>"
                                : "<HTML><HEAD><TITLE>302 Moved</TITLE></HEAD><BODY>The document has moved"
                                        + " <A HREF=\"" + base + "result/google/" + id + "\">here</A>.</BODY></HTML>");
                        return;
                    }
                    case "/v3/upload" -> {
                        String id = id(filePart(body, type, "encoded_image"));
                        send(ex, 200, "text/html", id == null
                                ? "<html><head><title>No image</title></head><body>No image was uploaded.</body></html>"
                                : "<html><head><meta http-equiv=\"refresh\" content=\"0;URL=" + base + "result/lens/" + id
                                        + "\"></head><body></body></html>");
                        return;
                    }
                    case "/images/search" -> {
                        String id = id(filePart(body, type, "upfile"));
                        send(ex, 200, "application/json", id == null
                                ? "{\"blocks\":[]}"
                                : "{\"blocks\":[{\"params\":{\"url\":\"cbir_id=" + id + "&rpt=imageview\",\"originalImageUrl\":\""
                                        + base + "image/" + id + "\",\"cbirId\":\"" + id + "\"}}]}");
                        return;
                    }
                    case "/upload" -> {
                        String id = id(filePart(body, type, "image"));
                        send(ex, 200, "application/json", id == null
                                ? "{\"status\":1,\"msg\":\"empty\",\"data\":null}"
                                : "{\"status\":0,\"msg\":\"Success\",\"data\":{\"url\":\"" + base + "result/baidu/" + id
                                        + "\",\"sign\":\"" + id + "\"}}");
                        return;
                    }
                    default -> { }
                }
            } else if (method.equals("GET")) {
                Matcher m = RESULT_PATH.matcher(path);
                if (m.matches() && ENGINES.contains(m.group(1))) {
                    send(ex, 200, "text/html", page(m.group(1), m.group(2)));
                    return;
                }
                m = IMAGE_PATH.matcher(path);
                if (m.matches()) {
                    send(ex, 200, "text/html", page("image", m.group(1)));
                    return;
                }
            }
            send(ex, 404, "text/plain", "Not found");
        }
    }

    /**
     * Result pages hold only a title with the engine and id, unlike the engines' pages, which list
     * matching images.
     */
    private static String page(String engine, String id) {
        String title = engine + " result " + id;
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>";
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String id(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(data);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                sb.append(String.format("%02x", hash[i]));
            }
            return sb.append('-').append(data.length).toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] filePart(byte[] body, String contentType, String field) {
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/form-data")) {
            return null;
        }
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) {
            return null;
        }
        String boundary = m.group(1) != null ? m.group(1) : m.group(2);
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("(?i)content-disposition:[^\r\n]*;\\s*name=\"?" + Pattern.quote(field) + "(?:\"|;|\\s|$)");
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                return null;
            }
            int next = indexOf(body, nextDelimiter, start);
            while (next >= 0 && !delimiterEnds(body, next + nextDelimiter.length)) {
                next = indexOf(body, nextDelimiter, next + 1);
            }
            if (next < 0) {
                return null;
            }
            int headersEnd = indexOf(body, headerEnd, start);
            if (headersEnd >= 0 && headersEnd < next) {
                String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
                if (name.matcher(headers).find()) {
                    int dataStart = headersEnd + headerEnd.length;
                    return Arrays.copyOfRange(body, dataStart, Math.max(next, dataStart));
                }
            }
            pos = next + 2;
        }
        return null;
    }

    private static boolean delimiterEnds(byte[] data, int i) {
        return i + 1 < data.length && (data[i] == '-' && data[i + 1] == '-' || data[i] == '\r' && data[i + 1] == '\n');
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
