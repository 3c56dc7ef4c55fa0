/*
 * Checks the lookup screens: draw results by date, a ticket's second copy by number, and the day's
 * ticket list with cancelling. segundaVia opens the copy screen, searches for a number and returns
 * the screen, so callers can read its text or the latest toast. Each test places its own ticket
 * through SaleTest.bilheteEnviado before looking it up.
 */
package com.lk.trevo.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ConsultaTest extends Apoio {

    @Test
    public void resultadoDaDataEExtracao() {
        Result tela = abrir("1234", "4321", R.id.resultados, Result.class);
        digitar(tela, R.id.data, "10-12-2026");
        clicar(tela, R.id.buscar);
        // The text holds the draw name and date, then one line per placement.
        assertEquals("PTM 11h - 10-12-2026\n1º 4821\n2º 0937\n3º 5512\n4º 7764\n5º 3019", texto(tela, R.id.texto));

        digitar(tela, R.id.data, "11-12-2026");
        clicar(tela, R.id.buscar);
        // A date with no results is reported by a toast.
        assertEquals("Nenhum resultado para esta data", ShadowToast.getTextOfLatestToast());
    }

    static Copy segundaVia(String numero) {
        Copy tela = abrir("1234", "4321", R.id.buscar_bilhete, Copy.class);
        digitar(tela, R.id.numero, numero);
        clicar(tela, R.id.buscar);
        return tela;
    }

    @Test
    public void segundaViaDeUmBilhete() {
        String numero = SaleTest.bilheteEnviado("1111", "2222", 0);
        String texto = texto(segundaVia(numero), R.id.texto);
        // The date line is matched by pattern because the ticket takes the date at spinner
        // position 0, which depends on the day the test runs. The total 5,50 is 2,00 plus 3,50.
        assertTrue(texto, texto.matches("Bilhete Nº " + numero + "\n\\d\\d-\\d\\d-\\d{4} - PTM 11h\n"
                + "Milhar Cabeça 1111 R\\$ 2,00\nMilhar Cabeça 2222 R\\$ 3,50\nTotal: R\\$ 5,50"));

        // 99999 is a number for which the server has no ticket.
        segundaVia("99999");
        assertEquals("Bilhete não encontrado", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bilheteDoDiaCancelado() {
        String numero = SaleTest.bilheteEnviado("3333", "4444", 0);
        Tickets tela = abrir("1234", "4321", R.id.turbo, Tickets.class);
        clicar(tela, R.id.buscar);
        ListView lista = tela.findViewById(R.id.lista);
        // The ticket just placed is expected at the last position of the list.
        int posicao = lista.getAdapter().getCount() - 1;
        assertTrue(lista.getAdapter().getItem(posicao).toString().startsWith("Bilhete Nº " + numero + "\n"));

        // Both cancels go through the confirmation dialog. The second one, on the same ticket,
        // gets an answer saying the ticket was already cancelled rather than an error.
        for (String resposta : new String[]{"cancelado", "já estava cancelado"}) {
            lista.performItemClick(null, posicao, posicao);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            esperar();
            assertEquals("Bilhete " + numero + " " + resposta, ShadowToast.getTextOfLatestToast());
        }
        // The copy screen then shows the cancelled mark after the ticket number.
        assertTrue(texto(segundaVia(numero), R.id.texto).startsWith("Bilhete Nº " + numero + " - CANCELADO"));
    }
}
