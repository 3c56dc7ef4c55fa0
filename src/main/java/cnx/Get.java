package cnx;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Get {

    /** The answer's body, or null when the request fails or the server answers with an error code. */
    public static String doGet(String url, String imei) {
        try {
            return ler(abrir(url, "GET", imei));
        } catch (Exception e) {
            return null;
        }
    }

    static HttpURLConnection abrir(String url, String metodo, String imei) throws IOException {
        HttpURLConnection conexao = (HttpURLConnection) new URL(url).openConnection();
        conexao.setRequestMethod(metodo);
        conexao.setRequestProperty("imei", imei);
        conexao.setConnectTimeout(15000);
        conexao.setReadTimeout(15000);
        return conexao;
    }

    static String ler(HttpURLConnection conexao) throws IOException {
        try {
            if (conexao.getResponseCode() >= 400) {
                throw new IOException("HTTP " + conexao.getResponseCode());
            }
            InputStream in = conexao.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("utf-8");
        } finally {
            conexao.disconnect();
        }
    }
}
