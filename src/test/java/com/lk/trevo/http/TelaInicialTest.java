/*
 * Checks the main screen after login: the seller header and version, the balance from the server,
 * the odds dialog, the printer choice stored in PrinterConfig, and the error screen when there is
 * no network. Each test logs in with its own codes, and the server's answers decide which seller,
 * version and balance appear. One test makes HTTP calls fail by setting the proxy port to 1, then
 * restores it.
 */
package com.lk.trevo.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cnx.VendedorDAO;
import trv.Vendedor;

public class TelaInicialTest extends Apoio {

    @Test
    public void mostraOVendedorEInformaAVersaoNova() {
        TelaInicial tela = inicial("2468", "8642");
        // The header joins the seller's number and name with " - ".
        assertEquals("103 - Ana Reis", texto(tela, R.id.apresenta));
        assertEquals("Versão: 2.0", texto(tela, R.id.versao));
        // This seller's version gives the "Atualizado..." toast, and the next line confirms that
        // the login intent carries version 2.0.
        assertEquals("Atualizado...", ShadowToast.getTextOfLatestToast());
        assertEquals("2.0", ((trv.Vendedor) login("2468", "8642").getSerializableExtra("vendedor")).getVersao());

        clicar(tela, R.id.sair);
        // Tapping sair finishes the screen.
        assertTrue(tela.isFinishing());
    }

    @Test
    public void saldoDoServidor() {
        TelaInicial tela = inicial("5678", "8765");
        clicar(tela, R.id.atualizar_saldo);
        // The currency text may contain a non-breaking space after R$, so it is replaced with a
        // plain space before comparing.
        assertEquals("R$ 100,00", texto(tela, R.id.saldo).replace('\u00A0', ' '));
        // getSaldo returns a seller's balance by id, and -1 for id 99, which the server does not
        // have.
        assertEquals(100, VendedorDAO.getSaldo(2, ""), 0);
        assertEquals(-1, VendedorDAO.getSaldo(99, ""), 0);
    }

    @Test
    public void servidorForaDoArNaoDizAtualizadoNemFechaNoSaldo() {
        // Building the screen from its own intent skips the login call, which would also fail once
        // the proxy port is set to 1.
        Intent intent = new Intent().putExtra("vendedor", new Gson().fromJson("{id: 1, versao: '1.0'}", Vendedor.class));
        String porta = System.getProperty("http.proxyPort");
        // With the proxy port set to 1, HTTP calls through the proxy fail, so both the startup
        // version check and the balance call get errors.
        System.setProperty("http.proxyPort", "1");
        try {
            TelaInicial tela = Robolectric.buildActivity(TelaInicial.class, intent).setup().get();
            esperar();
            // No toast at all shows that a failed version check stays silent, while the balance
            // tap shows the error toast.
            assertNull(ShadowToast.getTextOfLatestToast());
            clicar(tela, R.id.atualizar_saldo);
            assertEquals("Erro ao Buscar", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restored in finally so later tests reach the server again.
            System.setProperty("http.proxyPort", porta);
        }
    }

    @Test
    public void cotacoesEmDialogo() {
        clicar(inicial("5678", "8765"), R.id.btn_cota);
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        ListView lista = dialogo.findViewById(R.id.lista);
        // The server offers three bet kinds; the first reads "Milhar: 4000.0 x" through
        // Cotacao.toString.
        assertEquals(3, lista.getAdapter().getCount());
        assertEquals("Milhar: 4000.0 x", lista.getAdapter().getItem(0).toString());
        // The dialog's own close button dismisses it.
        dialogo.findViewById(R.id.fecha_alerta9).performClick();
        assertTrue(!dialogo.isShowing());
    }

    @Test
    public void impressoraEscolhidaValeNaProximaAbertura() {
        TelaInicial tela = inicial("5678", "8765");
        clicar(tela, R.id.printer);
        ListView lista = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lista_datas_premios);
        // The current choice is marked "(atual)" in its list entry.
        assertEquals("Impressora interna (atual)", lista.getAdapter().getItem(1).toString());
        // Tapping position 2 saves code "3", which is read back through a new PrinterConfig.
        lista.performItemClick(null, 2, 2);
        assertEquals("3", new PrinterConfig(tela).read());

        // A fresh login and main screen still marks position 2 as current, so the choice outlives
        // the screen.
        clicar(inicial("5678", "8765"), R.id.printer);
        lista = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lista_datas_premios);
        assertEquals("Bluetooth 80 mm (atual)", lista.getAdapter().getItem(2).toString());
    }

    @Test
    public void semInternetMostraATelaDeErro() {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network makes the main screen start the error screen.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Intent erro = shadowOf(inicial("5678", "8765")).getNextStartedActivity();
        TelaErro tela = Robolectric.buildActivity(TelaErro.class, erro).setup().get();
        ViewGroup conteudo = tela.findViewById(android.R.id.content);
        // The error message is the first view in the error screen's content.
        assertEquals("Nenhum conexao de Internet", ((TextView) conteudo.getChildAt(0)).getText().toString());
    }
}
