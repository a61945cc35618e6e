package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Properties;

/** Posts a crash report's fields, form-encoded, to the report URL. */
public final class ReportUploader {

    private ReportUploader() {
    }

    public static void upload(Properties properties, URL url) throws IOException {
        StringBuilder body = new StringBuilder();
        // Pairs follow the Properties hash order, not insertion order. Each key and value is
        // URL-encoded as UTF-8.
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Connecting and reading are each limited to 10 seconds.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
            int code = connection.getResponseCode();
            // Any status outside 200–299 is thrown as an IOException, and the finally block still
            // disconnects.
            if (code < 200 || code >= 300) {
                throw new IOException("Report upload failed: HTTP " + code);
            }
        } finally {
            connection.disconnect();
        }
    }
}
