// Stand-in for the Airtable API: GET /v0/{base}/{table} lists the files of {root}/{table}, one audio record each.
package airtable;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.util.Arrays;

public class Airtable {

    public static HttpServer start(String root, int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        // Ignores the base id and needs no token, unlike Airtable, which rejects unauthenticated
        // requests. It also returns every record at once, where Airtable pages them with an
        // offset.
        server.createContext("/v0/", exchange -> {
            File[] files = new File(root, exchange.getRequestURI().getPath().replaceAll(".*/", "")).listFiles();
            if (files == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                Arrays.sort(files);
                String[] records = new String[files.length];
                for (int i = 0; i < files.length; i++) {
                    String name = files[i].getName();
                    records[i] = String.format("{\"fields\":{\"audio\":[{\"id\":\"att%d\",\"filename\":\"%s\","
                            + "\"url\":\"%s\",\"size\":%d,\"type\":\"%s\"}]}}", i, name, files[i].toURI(),
                            files[i].length(), URLConnection.guessContentTypeFromName(name));
                }
                byte[] body = ("{\"records\":[" + String.join(",", records) + "]}").getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(args[0], Integer.parseInt(args[1]));
    }
}
