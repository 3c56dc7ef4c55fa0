/*
 * Places tickets through the bet screen and checks how it refuses bad input. apostar fills in the
 * guess and value and taps add. bilheteEnviado adds bets of 2 and 3,5, sends them, and returns the
 * number that follows "Bilhete Nº " in the result; the other test classes use it to place the
 * tickets they then look up.
 */
package com.lk.trevo.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cnx.BilheteUtil;

public class SaleTest extends Apoio {

    static void apostar(Sale tela, String palpite, String valor) {
        digitar(tela, R.id.palpite, palpite);
        digitar(tela, R.id.valor, valor);
        clicar(tela, R.id.adicionar);
    }

    /** Places a ticket of two bets for Maria Souza through the bet screen, on the dia-th date offered. */
    static String bilheteEnviado(String palpite1, String palpite2, int dia) {
        Sale tela = abrir("1234", "4321", R.id.apostar, Sale.class);
        ((Spinner) tela.findViewById(R.id.datas)).setSelection(dia);
        apostar(tela, palpite1, "2");
        // A comma decimal is typed, as a user would type it, so the ticket total is 5,50.
        apostar(tela, palpite2, "3,5");
        assertEquals(2, ((ListView) tela.findViewById(R.id.lista)).getAdapter().getCount());
        clicar(tela, R.id.enviar);
        assertTrue(texto(tela, R.id.texto).startsWith("Bilhete Nº "));
        // The number is whatever text follows the prefix in the result.
        return texto(tela, R.id.texto).substring("Bilhete Nº ".length());
    }

    @Test
    public void bilheteDeDuasApostasRecebeNumero() {
        String numero = bilheteEnviado("1234", "5678", 0);
        assertTrue(Integer.parseInt(numero) > 0);
    }

    @Test
    public void campoVazioLimiteAtingidoELimiteSemResposta() {
        Sale tela = abrir("1234", "4321", R.id.apostar, Sale.class);
        apostar(tela, "", "2");
        // An empty guess is refused at the field and no bet is added, so the send that follows
        // finds no bets.
        assertEquals("Entre com um valor válido.", ((EditText) tela.findViewById(R.id.palpite)).getError());
        clicar(tela, R.id.enviar);
        assertEquals("Nenhuma aposta adicionada", ShadowToast.getTextOfLatestToast());

        // The two bets put 110 in total on one guess, which brings the limit refusal from the
        // check.
        apostar(tela, "9999", "60");
        apostar(tela, "9999", "50");
        clicar(tela, R.id.enviar);
        assertEquals("Limite atingido para esta aposta", ShadowToast.getTextOfLatestToast());

        // LINK5 is a mutable static. Pointing it at a changed route makes the limit check fail,
        // and the finally block restores it so later tests reach the working route.
        String link = BilheteUtil.LINK5;
        BilheteUtil.LINK5 = link.replace("verifica_limite", "sem_rota");
        try {
            clicar(tela, R.id.enviar);
        } finally {
            BilheteUtil.LINK5 = link;
        }
        // When the check gets no usable answer, no ticket is sent and the text stays empty.
        assertEquals("", texto(tela, R.id.texto));
        assertEquals("Erro ao enviar o bilhete", ShadowToast.getTextOfLatestToast());
    }
}
