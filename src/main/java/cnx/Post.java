package cnx;

import java.io.OutputStream;
import java.net.HttpURLConnection;

public class Post {

    /** Sends json and gives the answer's body; throws when the request fails. */
    public String doPost(String url, String json, String imei) throws Exception {
        HttpURLConnection conexao = Get.abrir(url, "POST", imei);
        conexao.setDoOutput(true);
        conexao.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        OutputStream os = conexao.getOutputStream();
        os.write(json.getBytes("utf-8"));
        os.close();
        return Get.ler(conexao);
    }
}
