/*
 * Fetches colocacoes by GET with idModalidade, idRegiao and idEntidade appended to LINK in that
 * order; any exception yields null.
 */
package cnx;

public class ColocacaoUtil {


    public static String LINK = "http://api.example:8080/app/app/colocacoes";


    public String getColocacoes(String imei, int idModalidade, int idRegiao, int idEntidade) {
        try {

            return Get.doGet(LINK + "/" + idModalidade + "/" + idRegiao + "/" + idEntidade , imei);
        } catch (Exception e) {

        }

        return null;
    }
}
