/*
 * Base class for Robolectric tests that run the screens end to end. A test logs in through
 * TelaLogin, lands on TelaInicial and opens other screens from its buttons. The helpers build on
 * each other: login returns the Intent that the login screen starts, inicial builds the main
 * screen from that Intent, and abrir taps a main screen button and builds the screen it starts.
 * After each click the helpers idle the main looper, so posted results arrive before the test
 * makes its assertions.
 */
package com.lk.trevo.http;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Drives the app as a user would: the stand-in server answers; background calls run at once. */
@RunWith(RobolectricTestRunner.class)
public abstract class Apoio {

    @Before
    public void chamadasNaHora() {
        // AsyncTask work runs inline on the calling thread, so doInBackground finishes during the
        // click itself, and the following esperar lets the posted result be delivered.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void esperar() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void digitar(Activity tela, int id, String texto) {
        ((TextView) tela.findViewById(id)).setText(texto);
    }

    static void clicar(Activity tela, int id) {
        tela.findViewById(id).performClick();
        // Idling after each click lets posted follow-ups, such as task results, run before the
        // caller reads any views.
        esperar();
    }

    static String texto(Activity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    /** Logs in through TelaLogin and gives the intent that it starts. */
    static Intent login(String login, String senha) {
        TelaLogin tela = Robolectric.setupActivity(TelaLogin.class);
        // Clears the intents queued so far, so the one returned is the one started by this click;
        // it is null if the login starts nothing.
        shadowOf(tela).clearNextStartedActivities();
        digitar(tela, R.id.etLogin, login);
        digitar(tela, R.id.etPassword, senha);
        clicar(tela, R.id.btnLogin);
        return shadowOf(tela).getNextStartedActivity();
    }

    static TelaInicial inicial(String login, String senha) {
        TelaInicial tela = Robolectric.buildActivity(TelaInicial.class, login(login, senha)).setup().get();
        esperar();
        return tela;
    }

    /** Taps a button of the main screen and starts the screen that it opens. */
    static <T extends Activity> T abrir(String login, String senha, int botao, Class<T> classe) {
        TelaInicial inicial = inicial(login, senha);
        clicar(inicial, botao);
        // The screen is built from the intent that the main screen started, so it receives the
        // extras the app put there.
        T tela = Robolectric.buildActivity(classe, shadowOf(inicial).getNextStartedActivity()).setup().get();
        esperar();
        return tela;
    }
}
