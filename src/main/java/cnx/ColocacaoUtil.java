package cnx;

public class ColocacaoUtil {


    public static String LINK = "http://api.example:8080/app/app/colocacoes";


    public String getColocacoes(String imei, int idModalidade, int idRegiao, int idEntidade) {
        try {

            String r = new Get().doGet( LINK + "/" + idModalidade + "/" + idRegiao + "/" + idEntidade , imei);

            return r;
        } catch (Exception e) {

        }

        return null;
    }
}
