/*
 * Fetches resultados by GET at LINK plus "/data/idResultado", passing imei along; returns null
 * when anything throws.
 */
package cnx;

public class ResultadoUtil {

    public static String LINK = "http://api.example:8080/app/app/resultados/por_data";

    public String getResultados(String imei, String data, int idResultado) {
        try {

            return Get.doGet(LINK + "/" + data + "/" + idResultado, imei);

        } catch (Exception e) {

        }

        return null;
    }



}
