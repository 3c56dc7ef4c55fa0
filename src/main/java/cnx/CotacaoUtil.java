/*
 * Fetches cotas by GET at LINK plus "/" and the id, passing imei along; any exception yields null.
 */
package cnx;

public class CotacaoUtil {


    public static String LINK = "http://api.example:8080/app/app/cotacoes/get";


    public String getCotas(String imei, int id) {
        try {

            return Get.doGet(LINK + "/" + id, imei);
        } catch (Exception e) {

        }

        return null;
    }
}
