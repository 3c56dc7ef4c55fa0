/*
 * Walks through the Pix screen. An empty value is refused, a deposit returns a txid with PENDENTE
 * status, a withdrawal goes to a key and one above the balance is refused, and the history lists
 * both operations. A seller whose Pix flag is off gets only a toast from the main screen.
 */
package com.lk.trevo.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PixTest extends Apoio {

    @Test
    public void depositoPendenteSaqueEHistorico() {
        TelaPrincipalPix tela = abrir("1234", "4321", R.id.btn_bonus, TelaPrincipalPix.class);
        clicar(tela, R.id.sacar);
        // Withdrawing before a value is typed sets an error on the field instead of calling the
        // server.
        assertEquals("Entre com um valor válido.", ((EditText) tela.findViewById(R.id.valor)).getError());

        digitar(tela, R.id.valor, "25");
        clicar(tela, R.id.depositar);
        // The txid is 16 lowercase hex characters.
        assertTrue(texto(tela, R.id.texto).matches("txid: [0-9a-f]{16}\nstatus: PENDENTE"));
        String deposito = texto(tela, R.id.texto);
        clicar(tela, R.id.status);
        // Asking for the status of the still pending deposit leaves the text unchanged.
        assertEquals(deposito, texto(tela, R.id.texto));

        digitar(tela, R.id.chave, "maria@exemplo.com");
        clicar(tela, R.id.sacar);
        assertEquals("Saque de 25.00 solicitado para maria@exemplo.com", texto(tela, R.id.texto));
        digitar(tela, R.id.valor, "100000");
        clicar(tela, R.id.sacar);
        // 100000 is above the seller's balance.
        assertEquals("Saldo insuficiente para o saque", texto(tela, R.id.texto));

        clicar(tela, R.id.historico);
        ListAdapter historico = ((ListView) tela.findViewById(R.id.lista)).getAdapter();
        String hoje = Format.hoje();
        // The last two history entries are the deposit and the withdrawal just made, stamped with
        // today's date; entries from other tests may come before them.
        assertEquals("Depósito " + hoje + " R$ 25,00 PENDENTE", historico.getItem(historico.getCount() - 2).toString());
        assertEquals("Saque " + hoje + " R$ 25,00 SOLICITADO", historico.getItem(historico.getCount() - 1).toString());
    }

    @Test
    public void vendedorSemPixRecebeAviso() {
        TelaInicial tela = inicial("5678", "8765");
        clicar(tela, R.id.btn_bonus);
        assertEquals("PIX Não Habilitado", ShadowToast.getTextOfLatestToast());
        // No screen is started for this seller.
        assertNull(shadowOf(tela).getNextStartedActivity());
    }
}
