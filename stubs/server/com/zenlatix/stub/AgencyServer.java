package com.zenlatix.stub;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.*;

import org.json.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

/**
 * Stand-in for the agency's server, which can't be had here: serves the collections of
 * stubs/server/data.json. GET /c?k=v filters (kMin/kMax, near, q, comma lists), POST /c appends;
 * GET of a file under stubs/server (photos/2.png) answers its bytes.
 */
public final class AgencyServer {

    private final Map<String, List<JSONObject>> data = new LinkedHashMap<>();
    private HttpServer http;

    public static AgencyServer start(int port) throws IOException {
        AgencyServer server = new AgencyServer();
        try {
            JSONObject file = new JSONObject(Files.readString(Paths.get("stubs/server/data.json"), UTF_8));
            for (Iterator<String> names = file.keys(); names.hasNext(); ) {
                String name = names.next();
                for (int i = 0; i < file.getJSONArray(name).length(); i++) {
                    server.collection(name).add(file.getJSONArray(name).getJSONObject(i));
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The live list of a collection's objects. */
    public List<JSONObject> collection(String name) {
        synchronized (data) {
            return data.computeIfAbsent(name, k -> new ArrayList<>());
        }
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer = null;
        URI uri = exchange.getRequestURI();
        String name = uri.getPath().substring(1);
        Path folder = Paths.get("stubs/server").toAbsolutePath().normalize(), file = folder.resolve(name).normalize();
        if (exchange.getRequestMethod().equals("GET") && file.startsWith(folder) && Files.isRegularFile(file)) {
            answer(exchange, 200, Files.readAllBytes(file));
            return;
        }
        try {
            synchronized (data) {
                List<JSONObject> items = collection(name);
                if (exchange.getRequestMethod().equals("POST")) {
                    JSONObject item = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
                    String email = name.equals("clients") ? item.optString("email") : "";
                    status = 409;
                    if (email.isEmpty()
                            || items.stream().noneMatch(o -> email.equalsIgnoreCase(o.optString("email")))) {
                        status = 201;
                        answer = item.has("id") ? item
                                : item.put("id", items.stream().mapToInt(o -> o.optInt("id") + 1).max().orElse(1));
                        items.add(item);
                    }
                } else {
                    answer = new JSONArray(items.stream().filter(item -> {
                        for (String param : uri.getRawQuery() == null ? new String[0] : uri.getRawQuery().split("&")) {
                            String[] kv = (param + "=").split("=", 3);
                            String v = URLDecoder.decode(kv[1], UTF_8);
                            if (!v.isEmpty() && !matches(item, URLDecoder.decode(kv[0], UTF_8), v)) {
                                return false;
                            }
                        }
                        return true;
                    }).toList());
                }
            }
        } catch (RuntimeException | JSONException e) {
            status = 400;
        }
        answer(exchange, status, String.valueOf(answer == null ? new JSONObject() : answer).getBytes(UTF_8));
    }

    private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static boolean matches(JSONObject item, String key, String value) {
        if (key.equals("password")) {
            return value.equals(item.optString(key));
        }
        if (key.equals("q")) {
            for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
                if (item.opt(keys.next()) instanceof String s && s.toLowerCase().contains(value.toLowerCase())) {
                    return true;
                }
            }
            return false;
        }
        if (key.equals("near")) {
            for (String point : value.split(";")) {
                String[] p = point.split(",");
                double lat = Math.toRadians(item.optDouble("lat")), lat2 = Math.toRadians(Double.parseDouble(p[0]));
                double h = Math.pow(Math.sin((lat2 - lat) / 2), 2) + Math.cos(lat) * Math.cos(lat2)
                        * Math.pow(Math.sin(Math.toRadians(item.optDouble("lng") - Double.parseDouble(p[1])) / 2), 2);
                if (!(2 * 6371 * Math.asin(Math.sqrt(h)) <= Double.parseDouble(p[2]))) {
                    return false;
                }
            }
            return true;
        }
        if (key.endsWith("Min") || key.endsWith("Max")) {
            double field = item.optDouble(key.substring(0, key.length() - 3)), limit = Double.parseDouble(value);
            return key.endsWith("Min") ? field >= limit : field <= limit;
        }
        Object field = item.opt(key);
        JSONArray fields = field instanceof JSONArray array ? array : new JSONArray().put(field);
        for (int i = 0; i < fields.length(); i++) {
            Object f = fields.opt(i);
            for (String wanted : value.split("\\s*,\\s*")) {
                if (f instanceof Number number && wanted.matches("-?[\\d.]+\\+?")) {
                    double n = Double.parseDouble(wanted.replace("+", "")), d = number.doubleValue();
                    if (wanted.endsWith("+") ? d >= n : d == n) {
                        return true;
                    }
                } else if (f != null && String.valueOf(f).equalsIgnoreCase(wanted)) {
                    return true;
                }
            }
        }
        return false;
    }
}
