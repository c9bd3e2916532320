package translate;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the translate web service, which can't be had here: an HTTP server on 127.0.0.1 that
 * answers the form fields key, text and lang ("en-es") as that API does,
 * {"code":200,"lang":"en-es","text":["..."]}, with a text computed from the request: the given text
 * marked with the target language, "[es] hello". start() points the app's setting at it.
 */
public class TranslateServer {

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/translate", exchange -> {
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String field : body.split("&")) {
                String[] pair = field.split("=", 2);
                form.put(pair[0], pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
            }
            String lang = form.get("lang");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 200);
            answer.put("lang", lang);
            answer.put("text", Collections.singletonList("[" + lang.substring(lang.indexOf('-') + 1) + "] " + form.get("text")));
            byte[] json = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, json.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(json);
            }
        });
        server.start();
        System.setProperty("speak4me.translate.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/translate");
        return server;
    }
}
