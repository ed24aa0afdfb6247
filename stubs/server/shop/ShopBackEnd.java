// Stand-in for the shop's back end: the endpoints that ApiService calls, from a data file. Args: port dataFile
// Goods stand under "first/second/third id"; a wanted id "0" or "" matches any.
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ShopBackEnd {

    public static HttpServer start(int port, String dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get(dataFile))).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/getGoodsClassList", exchange -> respond(exchange, 200, data.get("Tree").toString()));
        server.createContext("/getTakeAwayGoodsList", exchange -> {
            try {
                JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), "UTF-8")).getAsJsonObject();
                respond(exchange, 200, goodsPage(data.getAsJsonObject("Goods"), request));
            } catch (RuntimeException e) {
                respond(exchange, 400, "");
            }
        });
        server.start();
        return server;
    }

    private static String goodsPage(JsonObject goodsByPath, JsonObject request) {
        JsonObject category = JsonParser.parseString(request.get("JsonItemCategoryId").getAsString())
                .getAsJsonObject().getAsJsonArray("CategoryInfo").get(0).getAsJsonObject();
        String[] wanted = {category.get("FirstCategoryId").getAsString(),
                category.get("SecondCategoryId").getAsString(), category.get("ThirdCategoryId").getAsString()};
        JsonArray matching = new JsonArray();
        for (String path : goodsByPath.keySet()) {
            String[] ids = path.split("/", -1);
            boolean matches = true;
            for (int level = 0; level < 3; level++) {
                String id = wanted[level];
                matches &= id.isEmpty() || id.equals("0") || id.equals(ids[level]);
            }
            if (matches) {
                matching.addAll(goodsByPath.getAsJsonArray(path));
            }
        }
        int size = request.get("PageSize").getAsInt();
        int from = (request.get("PageIndex").getAsInt() - 1) * size;
        JsonObject answer = new JsonObject();
        answer.addProperty("Total", matching.size());
        answer.add("GoodsList", new JsonArray());
        for (int i = from; i < matching.size() && i < from + size; i++) {
            answer.getAsJsonArray("GoodsList").add(matching.get(i));
        }
        return answer.toString();
    }

    private static void respond(HttpExchange exchange, int status, String body) throws IOException {
        exchange.sendResponseHeaders(status, 0);
        exchange.getResponseBody().write(body.getBytes("UTF-8"));
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1]);
    }
}
