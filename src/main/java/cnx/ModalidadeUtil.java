/*
 * Fetches modalidades for one idEntidade by GET at LINK plus "/" and the id; any exception yields
 * null.
 */
package cnx;

public class ModalidadeUtil {


    public static String LINK = "http://api.example:8080/app/app/modalidades";


    public String getModalidade(String imei, int idEntidade) {
        try {

            return Get.doGet(LINK + "/" +  idEntidade, imei);
        } catch (Exception e) {

        }

        return null;
    }
}
