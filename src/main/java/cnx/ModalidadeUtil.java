package cnx;

public class ModalidadeUtil {


    public static String LINK = "http://api.example:8080/app/app/modalidades";


    public String getModalidade(String imei, int idEntidade) {
        try {

            String r = new Get().doGet(LINK + "/" +  idEntidade, imei);

            return r;
        } catch (Exception e) {

        }

        return null;
    }
}
