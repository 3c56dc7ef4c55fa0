/*
 * Fetches a report by GET with idEntidade, data1, data2 and tipo appended to LINK in that order;
 * any exception yields null.
 */
package cnx;

public class RelatorioUtil {

    public static String LINK = "http://api.example:8080/app/app/relatorios/por_data";

    public String getRelatorio(String imei, int idEntidade, String data1, String data2, int tipo) {
        try {

            return Get.doGet(LINK + "/" + idEntidade + "/" + data1 + "/" + data2 + "/" + tipo, imei);

        } catch (Exception e) {

        }

        return null;
    }

}
