/*
 * Each public method only picks an endpoint name and a body. post appends that name to the base
 * URL, which it reads through the callback's Context, and writes the body as UTF-8 JSON through
 * JsonParser. It then reports through the callback: onSuccess with the answer text, or onFailure
 * with a status.
 */
package app.zalletix.a16041.api;

import app.zalletix.a16041.R;
import app.zalletix.a16041.model.javabean.productList.TakeAwayConfigBean;

import com.u1city.androidframe.utils.json.JsonParser;
import com.u1city.module.http.ApiCallback;
import com.u1city.module.http.ApiResponse;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** 后台接口: 在调用线程中 POST json 到 api_base_url */
public class ApiService {

    private static ApiService instance = new ApiService();

    public static ApiService getInstance() {
        return instance;
    }

    public void getGoodsClassList(String customerId, String type, ApiCallback callback) {
        // Map.of throws NullPointerException for a null customerId or type, before any connection
        // is opened.
        post("getGoodsClassList", Map.of("CustomerId", customerId, "Type", type), callback);
    }

    public void getTakeAwayGoodsList(TakeAwayConfigBean config, ApiCallback callback) {
        post("getTakeAwayGoodsList", config, callback);
    }

    private void post(String path, Object body, ApiCallback callback) {
        int statusCode;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(callback.getContext().getString(R.string.api_base_url) + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.getOutputStream().write(JsonParser.getInstance().toJson(body).getBytes("UTF-8"));
            statusCode = connection.getResponseCode();
            // Only 200 counts as success; a 400 answer, for example, ends in onFailure(400) and
            // its body is never read.
            if (statusCode == HttpURLConnection.HTTP_OK) {
                callback.onSuccess(new ApiResponse(new String(connection.getInputStream().readAllBytes(), "UTF-8")));
                // Returning here keeps onFailure from also running after a success.
                return;
            }
        } catch (IOException e) {
            // Any I/O failure, such as a refused connect or a failed body read, is reported as
            // status 0.
            statusCode = 0;
        }
        callback.onFailure(statusCode);
    }
}
