/*
 * Fetches one extracao by GET at LINK followed by "/" and the id; returns the response text, or
 * null on any exception.
 */
package cnx;

public class ExtracaoUtil {


    public static String LINK = "http://api.example:8080/app/app/extracoes/app";


    public String getExtracao(String imei, int id) {
        try {

            return Get.doGet(LINK + "/" + id, imei);
        } catch (Exception e) {

        }

        return null;
    }

}
