/*
 * Stand-in for the OpenPulse ingest server, which can't be had here. It serves POST /api/ingest
 * over HTTP on 127.0.0.1, keeps each event's JSON body with its X-OpenPulse-Key header for its
 * caller, prints one line per event and answers 204.
 */
package openpulse;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import org.json.JSONException;
import org.json.JSONObject;

public final class IngestServer {

  /** One event as it arrived. */
  public static final class Received {
    public final String key;
    public final String contentType;
    public final JSONObject body;

    Received(String key, String contentType, JSONObject body) {
      this.key = key;
      this.contentType = contentType;
      this.body = body;
    }
  }

  private final HttpServer server;
  private final List<Received> received = new ArrayList<>();

  /** Starts serving on the given port of 127.0.0.1; 0 takes a free one. */
  public IngestServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/api/ingest", this::ingest);
    server.start();
  }

  public String endpoint() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/ingest";
  }

  private void ingest(HttpExchange exchange) throws IOException {
    int status = 204;
    if (!"POST".equals(exchange.getRequestMethod())) {
      status = 405;
    } else {
      try (InputStream in = exchange.getRequestBody()) {
        JSONObject body = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        System.out.println("ingest: " + body.optString("event") + " " + body);
        synchronized (this) {
          received.add(new Received(exchange.getRequestHeaders().getFirst("X-OpenPulse-Key"),
              exchange.getRequestHeaders().getFirst("Content-Type"), body));
          notifyAll();
        }
      } catch (JSONException e) {
        status = 400;
      }
    }
    exchange.sendResponseHeaders(status, -1);
    exchange.close();
  }

  /** The events kept so far that match. */
  public synchronized List<Received> received(Predicate<Received> match) {
    List<Received> found = new ArrayList<>();
    for (Received r : received) {
      if (match.test(r)) {
        found.add(r);
      }
    }
    return found;
  }

  /** Waits up to timeoutMillis for an event that matches, and returns the first one. */
  public synchronized Received await(Predicate<Received> match, long timeoutMillis)
      throws InterruptedException {
    long end = System.currentTimeMillis() + timeoutMillis;
    while (true) {
      List<Received> found = received(match);
      if (!found.isEmpty()) {
        return found.get(0);
      }
      long left = end - System.currentTimeMillis();
      if (left <= 0) {
        throw new AssertionError("No matching event arrived within " + timeoutMillis + " ms");
      }
      wait(left);
    }
  }

  public void stop() {
    server.stop(0);
  }
}
