/*
 * Plain holder of a login and password pair, both stored as int, so any leading zeros in a typed
 * code cannot be kept.
 */
package crud;

public class Login2 {
    private int login;
    private int senha;

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    public int getSenha() {
        return senha;
    }

    public void setSenha(int senha) {
        this.senha = senha;
    }
}
