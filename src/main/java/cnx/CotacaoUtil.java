package cnx;

public class CotacaoUtil {


    public static String LINK = "http://api.example:8080/app/app/cotacoes/get";


    public String getCotas(String imei, int id) {
        try {

            String r = new Get().doGet( LINK + "/" + id, imei);

            return r;
        } catch (Exception e) {

        }

        return null;
    }
}
