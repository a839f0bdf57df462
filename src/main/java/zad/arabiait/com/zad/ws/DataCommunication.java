/*
 * Sends GET or url-encoded POST requests with HttpURLConnection and returns the response body as
 * text. Any IOException during a request becomes a null result. Both request methods hand the open
 * connection to read, which collects the body and disconnects. checkForConnection is a separate
 * check that callers can make before a request.
 */
package zad.arabiait.com.zad.ws;

import android.content.Context;
import android.net.ConnectivityManager;

import org.apache.http.NameValuePair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Calls the web services over HTTP; each call returns the reply's body, or null when it fails.
 */
public class DataCommunication {

    public boolean checkForConnection(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True whenever the system reports an active network, whether or not that network can
        // reach the server.
        return cm.getActiveNetworkInfo() != null;
    }

    public StringBuilder getGetResult(String url) {
        try {
            return read((HttpURLConnection) new URL(url).openConnection());
        } catch (IOException e) {
            return null;
        }
    }

    public StringBuilder getPostResult(String url) {
        // Sends a POST with an empty body.
        return getPostResult(url, null);
    }

    /**
     * Posts the pairs as an url-encoded form.
     */
    public StringBuilder getPostResult(String url, List<NameValuePair> pairs) {
        try {
            StringBuilder form = new StringBuilder();
            // Builds name=value pairs joined by '&', with each side encoded as UTF-8. A Title of
            // "a b" and a LessonId of 5 give "Title=a+b&LessonId=5".
            if (pairs != null)
                for (NameValuePair pair : pairs) {
                    if (form.length() > 0)
                        form.append('&');
                    form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(pair.getValue(), "UTF-8"));
                }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Turning on output makes the connection send a POST instead of the default GET.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            return read(connection);
        } catch (IOException e) {
            return null;
        }
    }

    private StringBuilder read(HttpURLConnection connection) throws IOException {
        StringBuilder body = new StringBuilder();
        // An HTTP error status makes getInputStream throw, so such replies also come back as null.
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
        String line;
        // Lines are appended without their line breaks, so a body of "a\nb" is returned as "ab".
        while ((line = reader.readLine()) != null)
            body.append(line);
        reader.close();
        connection.disconnect();
        return body;
    }
}
