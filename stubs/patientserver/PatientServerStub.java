/*
 * A stand-in for the hospital's patient server. On each request it reads the people from its data
 * file and serves /people ({"data":{"person_array":[...]}}), /people/rebind?person_id=ID (the same,
 * or an error for an unknown id) and /barcode?card_no=NO (a PNG drawn from the card number).
 */
package patientserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import javax.imageio.ImageIO;

public class PatientServerStub {
    private final HttpServer server;
    private final Path dataFile;

    public PatientServerStub(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/people", this::people);
        server.createContext("/barcode", this::barcode);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new PatientServerStub(18080, Paths.get("stubs/people.json"));
    }

    public void stop() {
        server.stop(0);
    }

    private void people(HttpExchange exchange) throws IOException {
        JSONArray people;
        try {
            people = JSON.parseArray(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        } catch (IOException e) {
            send(exchange, 500, "Cannot read the people: " + e.getMessage());
            return;
        }
        String personId = query(exchange);
        boolean found = false;
        for (JSONObject person : people.toJavaList(JSONObject.class)) {
            found |= person.getString("id").equals(personId);
            for (JSONObject card : person.getJSONArray("card_array").toJavaList(JSONObject.class)) {
                card.put("barcode_url", "http://" + exchange.getRequestHeaders().getFirst("Host")
                        + "/barcode?card_no=" + URLEncoder.encode(card.getString("display_card_no"), "UTF-8"));
            }
        }
        if (exchange.getRequestURI().getPath().equals("/people/rebind") && !found) {
            send(exchange, 404, "No person with id " + personId);
        } else {
            send(exchange, 200, "{\"data\":{\"person_array\":" + people.toJSONString() + "}}");
        }
    }

    /** One black bar a character of the card number, as wide as the character's last three bits. */
    private void barcode(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(200, 60, BufferedImage.TYPE_BYTE_GRAY);
        Graphics g = image.getGraphics();
        g.fillRect(0, 0, 200, 60);
        int x = 4;
        for (char c : query(exchange).toCharArray()) {
            g.clearRect(x, 4, 1 + c % 8, 52);
            x += 3 + c % 8;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, png.toByteArray());
    }

    /** The value of the request's one query parameter, or "". */
    private static String query(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        return query == null ? "" : URLDecoder.decode(query.substring(query.indexOf('=') + 1), "UTF-8");
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        send(exchange, code, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
