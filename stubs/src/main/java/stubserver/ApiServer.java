// Stand-in for the app's backend API server: remote config, VPN server list, the caller's location,
// the VPS status report and a speed-test download. It answers from the data files it ships
// (resources stubserver/config.json, servers.json, locations.json) and from each request.
// Start it with `ApiServer.start(port)` (0 takes a free loopback port) or its main (port argument,
// default 8080), then point Preferences.apiBaseUrl at baseUrl().
package stubserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {
  private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

  private final HttpServer server;
  private final ExecutorService executor = Executors.newCachedThreadPool();
  /** {"blockedCountries": [...], "config": {...}} */
  private final Map<String, Object> config;
  private final String servers;
  /** Each entry: "network" (CIDR) and the location fields of the addresses in it. */
  private final List<Map<String, Object>> locations;
  private final Map<String, Integer> requests = new ConcurrentHashMap<>();

  @SuppressWarnings("unchecked")
  private ApiServer(int port) throws IOException {
    config = (Map<String, Object>) whole(JSON.fromJson(read("config.json")));
    servers = read("servers.json");
    locations = (List<Map<String, Object>>) whole(JSON.fromJson(read("locations.json")));
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    handle("/api/config", this::config);
    handle("/api/servers", exchange -> send(exchange, 200, servers));
    handle("/api/location", this::location);
    handle("/api/vps/status", this::vpsStatus);
    handle("/speedtest", this::speedTest);
    server.setExecutor(executor);
    server.start();
  }

  public static ApiServer start(int port) throws IOException {
    return new ApiServer(port);
  }

  public String baseUrl() {
    InetSocketAddress address = server.getAddress();
    return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
  }

  public void stop() {
    server.stop(0);
    executor.shutdownNow();
  }

  /** How many requests the path (e.g. "/api/servers") has answered. */
  public int requestCount(String path) {
    return requests.getOrDefault(path, 0);
  }

  public static void main(String[] args) throws IOException {
    ApiServer apiServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("API server at " + apiServer.baseUrl());
  }

  /** POST a CommonRequest: the config, with status 403 for a country the data blocks. */
  @SuppressWarnings("unchecked")
  private void config(HttpExchange exchange) throws IOException {
    Map<String, Object> request = (Map<String, Object>) JSON.fromJson(body(exchange));
    boolean blocked = ((List<Object>) config.get("blockedCountries")).contains(request.get("country"));
    Map<String, Object> answer = new LinkedHashMap<>((Map<String, Object>) config.get("config"));
    answer.put("status", blocked ? 403 : 200);
    send(exchange, 200, JSON.toJson(answer));
  }

  /** The location of the network holding the caller's address; status "fail" when none does. */
  private void location(HttpExchange exchange) throws IOException {
    InetAddress caller = exchange.getRemoteAddress().getAddress();
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("status", "fail");
    for (Map<String, Object> entry : locations) {
      if (contains((String) entry.get("network"), caller)) {
        answer.putAll(entry);
        answer.remove("network");
        answer.put("status", "success");
        break;
      }
    }
    answer.put("query", caller.getHostAddress());
    send(exchange, 200, JSON.toJson(answer));
  }

  /** POST a VpStatusModel: status 200 when it names its current server, else 400. */
  @SuppressWarnings("unchecked")
  private void vpsStatus(HttpExchange exchange) throws IOException {
    Map<String, Object> report = (Map<String, Object>) JSON.fromJson(body(exchange));
    Object current = report.get("currentServer");
    boolean valid = current instanceof Map && ((Map<String, Object>) current).get("serverIp") != null;
    send(exchange, 200, "{\"status\":" + (valid ? 200 : 400) + "}");
  }

  /** GET speedtest?bytes=N: N bytes of download. */
  private void speedTest(HttpExchange exchange) throws IOException {
    String query = exchange.getRequestURI().getQuery();
    long bytes = query != null && query.startsWith("bytes=") ? Long.parseLong(query.substring(6)) : 0;
    exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
    exchange.sendResponseHeaders(200, bytes > 0 ? bytes : -1);
    try (OutputStream out = exchange.getResponseBody()) {
      byte[] chunk = new byte[64 * 1024];
      for (long left = bytes; left > 0; left -= chunk.length) {
        out.write(chunk, 0, (int) Math.min(chunk.length, left));
      }
    }
  }

  private void handle(String path, HttpHandler handler) {
    server.createContext(path, exchange -> {
      requests.merge(path, 1, Integer::sum);
      handler.handle(exchange);
    });
  }

  /** Whether a CIDR network such as "127.0.0.0/8" holds the address. */
  private static boolean contains(String network, InetAddress address) throws IOException {
    String[] parts = network.split("/");
    byte[] net = InetAddress.getByName(parts[0]).getAddress();
    byte[] addr = address.getAddress();
    if (net.length != addr.length) return false;
    int bits = Integer.parseInt(parts[1]);
    for (int i = 0; i < bits; i++) {
      int mask = 0x80 >> (i % 8);
      if ((net[i / 8] & mask) != (addr[i / 8] & mask)) return false;
    }
    return true;
  }

  /** Moshi reads every JSON number as a double: whole ones go back out as integers. */
  @SuppressWarnings("unchecked")
  private static Object whole(Object value) {
    if (value instanceof Double && (Double) value == Math.rint((Double) value)) return ((Double) value).longValue();
    if (value instanceof Map) {
      Map<String, Object> map = new LinkedHashMap<>();
      ((Map<String, Object>) value).forEach((key, item) -> map.put(key, whole(item)));
      return map;
    }
    if (value instanceof List) {
      List<Object> list = new ArrayList<>();
      for (Object item : (List<Object>) value) list.add(whole(item));
      return list;
    }
    return value;
  }

  private static String body(HttpExchange exchange) throws IOException {
    try (InputStream in = exchange.getRequestBody()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  private static void send(HttpExchange exchange, int code, String json) throws IOException {
    byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(code, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static String read(String name) throws IOException {
    try (InputStream in = ApiServer.class.getResourceAsStream(name)) {
      if (in == null) throw new IOException("Missing data file stubserver/" + name);
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
