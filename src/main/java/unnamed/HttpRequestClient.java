/*
 * Performs a blocking HTTP request described by a CheckEntity and returns the response body as one
 * string. execute asks createConnection for a GET or POST connection. Both builders encode the
 * entity's params with buildQuery and copy its headers onto the connection. GET appends the query
 * to the URL, while POST writes it as the body. A non-2xx status becomes an HttpException;
 * otherwise the body is read and the connection disconnected.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.lzh.framework.updatepluginlib.impl.HttpException;

public class HttpRequestClient extends ResponseParser2 {
    @Override
    public boolean isCacheable() {
        return false;
    }

    @Override
    public String execute(CheckEntity entity) throws Exception {
        HttpURLConnection connection = createConnection(entity);
        int responseCode = connection.getResponseCode();
        if (responseCode < 200 || responseCode >= 300) {
            connection.disconnect();
            throw new HttpException(responseCode, connection.getResponseMessage());
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));
        StringBuilder sb = new StringBuilder();
        while (true) {
            String line = reader.readLine();
            if (line != null) {
                sb.append(line);
            } else {
                connection.disconnect();
                return sb.toString();
            }
        }
    }

    private HttpURLConnection createConnection(CheckEntity entity) throws IOException {
        // The method match ignores case, so "get" and "Get" also take the GET path; every other
        // method string, not only "POST", is sent as POST.
        if (entity.getMethod().equalsIgnoreCase("GET")) {
            return openGetConnection(entity);
        }
        return openPostConnection(entity);
    }

    private void applyHeaders(Map<String, String> headers, HttpURLConnection connection) {
        for (String key : headers.keySet()) {
            connection.setRequestProperty(key, headers.get(key));
        }
    }

    /**
     * Null or empty params give "". Otherwise each pair is appended as key=value& with keys and
     * values as given, and the last '&' is removed: {a=1, b=2} builds "a=1&b=2&" and returns
     * "a=1&b=2".
     */
    private String buildQuery(Map<String, String> params) {
        if (params == null || params.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : params.keySet()) {
            sb.append(key).append("=").append(params.get(key)).append("&");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    private HttpURLConnection openGetConnection(CheckEntity entity) throws IOException {
        StringBuilder url = new StringBuilder(entity.getUrl());
        Map<String, String> params = entity.getParams();
        // The '?' is only added when there is at least one param, so an empty map leaves the URL
        // unchanged.
        if (params.size() > 0) {
            url.append("?").append(buildQuery(params));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setDoInput(true);
        connection.setUseCaches(false);
        // Connecting gives up after 10000 ms, that is 10 seconds.
        connection.setConnectTimeout(10000);
        connection.setRequestMethod("GET");
        applyHeaders(entity.getHeaders(), connection);
        connection.connect();
        return connection;
    }

    private HttpURLConnection openPostConnection(CheckEntity entity) throws IOException {
        URL url = new URL(entity.getUrl());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoOutput(true);
        connection.setConnectTimeout(10000);
        connection.setRequestMethod("POST");
        applyHeaders(entity.getHeaders(), connection);
        // The POST body is the same key=value&key=value text a GET would put in the URL, encoded
        // as UTF-8; writing to the output stream sends the request, and execute reads the status
        // afterwards.
        byte[] data = buildQuery(entity.getParams()).getBytes("utf-8");
        connection.getOutputStream().write(data);
        return connection;
    }
}
