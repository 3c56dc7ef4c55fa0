/*
 * Robolectric tests of TelaLogin through helpers inherited from Apoio: a right code and password
 * lead to an intent for TelaInicial carrying the seller, while a blank password or a wrong pair
 * keeps the user on the screen with a field error or a toast.
 */
package com.lk.trevo.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import trv.Vendedor;

public class TelaLoginTest extends Apoio {

    @Test
    public void loginValidoAbreATelaInicialComOVendedor() {
        Intent intent = login("1234", "4321");
        assertEquals(TelaInicial.class.getName(), intent.getComponent().getClassName());
        assertEquals("Maria Souza", ((Vendedor) intent.getSerializableExtra("vendedor")).getNome());
    }

    @Test
    public void campoVazioEParErradoNaoEntram() {
        TelaLogin tela = Robolectric.setupActivity(TelaLogin.class);
        // Starting the activity must already request storage permission; only the first requested
        // name is checked.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(tela).getLastRequestedPermission().requestedPermissions[0]);
        digitar(tela, R.id.etLogin, "1234");
        clicar(tela, R.id.btnLogin);
        assertEquals("Entre com um valor válido.", ((EditText) tela.findViewById(R.id.etPassword)).getError());

        assertNull(login("1234", "1111"));
        assertEquals("Login ou senha inválidos", ShadowToast.getTextOfLatestToast());
    }
}
