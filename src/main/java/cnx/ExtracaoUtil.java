package cnx;

public class ExtracaoUtil {


    public static String LINK = "http://api.example:8080/app/app/extracoes/app";


    public String getExtracao(String imei, int id) {
        try {

            String r = new Get().doGet( LINK + "/" + id, imei);

            return r;
        } catch (Exception e) {

        }

        return null;
    }

}
