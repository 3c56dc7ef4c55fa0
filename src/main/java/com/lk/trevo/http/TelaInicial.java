/*
 * Main menu screen for a logged-in seller. It reads the Vendedor passed as the "vendedor" intent
 * extra, shows its number and name, and onClick sends each menu tile to another activity with the
 * same Vendedor attached. AsyncTasks fetch the balance and the quotation list, and they report the
 * installed version name to the server when it differs from the seller's recorded one; each
 * applies its result on the UI thread in onPostExecute. The chosen printer code is kept in the
 * static PRINTER_SELECTED and saved through PrinterConfig; onCreate loads it once and
 * definirImpressora rewrites it. The single field alerta stops the quotation and printer dialogs
 * from opening on top of each other.
 */
package com.lk.trevo.http;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cnx.CotacaoUtil;
import cnx.Get;
import cnx.SaldoUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import trv.Cotacao;
import trv.Vendedor;

public class TelaInicial extends AppCompatActivity implements View.OnClickListener {

    TextView  apresenta;

    LinearLayout  aposta, resultado, relatorio,turbo,bonus,premio,sair,
            buscar_bilhete,print,btn_cota;

    private static String EQUIPAMENTO="Celular";

    private LayoutInflater inflate;
    TextView versao,saldo,horario;
    /**
     * Spinner dialog for quotation loading. buscarCotacoes replaces it with a fresh instance on
     * every request, and buscarCota.onPostExecute dismisses it.
     */
    private ProgressDialog dialogo_buscar;
    Vendedor vendedor;
    /**
     * Dialog reference shared by apresentarCotas and configurarImpressora. While the dialog it
     * holds is showing, neither method opens another, and their close and item handlers dismiss
     * whatever it currently holds.
     */
    AlertDialog alerta = null;
    PrinterConfig config;
    /**
     * Static, so the selection outlives this activity instance within the process. It stays
     * Printer.INTERNA until onCreate loads the stored value.
     */
    private static int PRINTER_SELECTED =Printer.INTERNA;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.principal);

        Intent intent = getIntent();
        // Precondition: the launching intent must carry a serializable Vendedor under "vendedor",
        // as TelaLogin supplies, because this line and later methods dereference it.
        vendedor = (Vendedor) intent.getSerializableExtra("vendedor");

        String nome = vendedor.getNumero() + " - "+ vendedor.getNome();

        // Built here but not shown. buscarCotacoes replaces it with a new instance before each
        // use.
        dialogo_buscar = new ProgressDialog(TelaInicial.this);
        dialogo_buscar.setTitle("Aguarde");
        dialogo_buscar.setMessage("Processando Dados...");
        dialogo_buscar.setIndeterminate(true);
        dialogo_buscar.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        apresenta            = findViewById(R.id.apresenta);
        apresenta.setText(nome);

        aposta               = findViewById(R.id.apostar);
        resultado            = findViewById(R.id.resultados);
        relatorio            = findViewById(R.id.relatorios);
        sair                 = findViewById(R.id.sair);
        premio               = findViewById(R.id.premios);
        buscar_bilhete       = findViewById(R.id.buscar_bilhete);
        bonus                = findViewById(R.id.btn_bonus);
        versao               = findViewById(R.id.versao);
        saldo                = findViewById(R.id.saldo);
        turbo                = findViewById(R.id.turbo);
        print                = findViewById(R.id.printer);
        btn_cota             = findViewById(R.id.btn_cota);


        aposta.setOnClickListener(this);
        resultado.setOnClickListener(this);
        relatorio.setOnClickListener(this);
        sair.setOnClickListener(this);
        premio.setOnClickListener(this);
        buscar_bilhete.setOnClickListener(this);
        bonus.setOnClickListener(this);
        turbo.setOnClickListener(this);
        print.setOnClickListener(this);
        btn_cota.setOnClickListener(this);


        inflate=getLayoutInflater();


        // With no connection an error screen is started on top, but onCreate still runs to the end
        // and this activity stays underneath.
        if (!isConnected()){
            Intent telaErro = new Intent(TelaInicial.this, TelaErro.class);

            telaErro.putExtra("erro", "Nenhum conexao de Internet");
            startActivity(telaErro);
        }

        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versao.setText("Versão: " + version);

            // Notifies the server only when the installed versionName differs from the seller's
            // stored version, ignoring case. For example, installed "2.1" against recorded "2.0"
            // sends one request, while "2.1" against "2.1" sends none.
            if(!version.equalsIgnoreCase(vendedor.getVersao())){
                String url = "http://server.example:8080/fefe1/fefe1/versao/mudar/" + version + "/" + vendedor.getId();
                new HttpAsyncTask2(url).execute(url);
            }

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "ERRO", Toast.LENGTH_SHORT).show();
        }

        try{
            config          = new PrinterConfig(this);
            String result = config.read();
            // An empty stored value means no printer has been chosen yet, so the internal printer
            // code is written and selected. Otherwise the stored text is parsed as the code, and
            // any exception, including non-numeric text, leaves PRINTER_SELECTED unchanged.
            if ("".equals(result)){
                config.write(String.valueOf(Printer.INTERNA));
                PRINTER_SELECTED=Printer.INTERNA;
            }else{
                PRINTER_SELECTED= Integer.parseInt(result) ;

            }
        }catch (Exception e){

        }


        // Each tap starts a new buscarSaldo task. Its constructor resets the balance text to
        // "0,00" before the fetch begins.
        findViewById(R.id.atualizar_saldo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new buscarSaldo().execute("");

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_update, menu);
        return true;
    }

    /**
     * Returns true only when an active network exists and reports itself connected. No active
     * network gives false.
     */
    public boolean isConnected() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo == null || !networkInfo.isConnected()) ? false : true;
    }

    /**
     * Formats the value as Brazilian reais with the pt-BR currency formatter, so 1234.5 gives R$
     * 1.234,50, then removes any run of two spaces from the text.
     */
    private String formatarValorDecimal(double valor) {
        return NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(valor).replace("  ", "");
    }

    private void buscarSaldo() {
        buscarSaldo saldo1 = new buscarSaldo();
        // doInBackground never reads this argument, so the empty string is only a placeholder for
        // execute.
        String url = "";
        saldo1.execute(url);
    }

    /**
     * Fetches the seller's balance off the UI thread and shows it formatted. The constructor
     * writes to the saldo view, so an instance must be created on the UI thread.
     */
    private class buscarSaldo extends AsyncTask<String, Void, String> {
        private String link;
        private double saldo1;

        public buscarSaldo() {
            saldo.setText("0,00");
        }

        protected String doInBackground(String... url) {
            // The numeric result is passed on as text, and onPostExecute parses it back. Text that
            // Double.parseDouble rejects shows an error toast instead of a balance.
            String retorno = String.valueOf(new SaldoUtil().buscarSaldo("", vendedor.getId()));

            return retorno;
        }

        protected void onPostExecute(String result) {
            try {
                saldo.setText(TelaInicial.this.formatarValorDecimal(Double.parseDouble(result)));
            } catch (NumberFormatException e) {
                Toast.makeText(TelaInicial.this, "Erro ao Buscar", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {

        if(v==sair){
            finish();


        }else if(v==aposta){
            Intent intent = new Intent(TelaInicial.this, Sale.class);
            Bundle param = new Bundle();
            param.putSerializable("vendedor", this.vendedor);
            intent.putExtras(param);
            startActivity(intent);

        }else if(v==resultado){
            Intent intent = new Intent(TelaInicial.this, Result.class);
            Bundle param = new Bundle();
            param.putSerializable("vendedor", this.vendedor);
            intent.putExtras(param);
            startActivity(intent);

        }else if(v==relatorio){
            Intent intent = new Intent(TelaInicial.this, Report.class);
            Bundle param = new Bundle();
            param.putSerializable("vendedor", this.vendedor);
            intent.putExtras(param);
            startActivity(intent);

        }else if(v==bonus){
            // The PIX screen opens only when the seller's flag equals "SIM", ignoring case. Any
            // other value shows a toast instead.
            if(this.vendedor.getHabiltar_pix().equalsIgnoreCase("SIM")){
                Intent intent = new Intent(TelaInicial.this, TelaPrincipalPix.class);
                Bundle param = new Bundle();
                param.putSerializable("vendedor", this.vendedor);
                intent.putExtras(param);
                startActivity(intent);
            }else{
                Toast.makeText(getApplicationContext(), "PIX Não Habilitado", Toast.LENGTH_SHORT).show();
            }

        }else if(v==premio){
            Intent intent = new Intent(TelaInicial.this, Awards.class);
            Bundle param = new Bundle();
            param.putSerializable("vendedor", this.vendedor);
            intent.putExtras(param);
            startActivity(intent);

        }else if(v==buscar_bilhete){
            Intent intent = new Intent(TelaInicial.this, Copy.class);
            Bundle param = new Bundle();
            param.putSerializable("vendedor", this.vendedor);
            intent.putExtras(param);
            startActivity(intent);

        }else if(v==bonus){

        }else if(v==turbo){
            Intent intent = new Intent(TelaInicial.this, Tickets.class);
            Bundle param = new Bundle();
            param.putSerializable("vendedor", this.vendedor);
            intent.putExtras(param);
            startActivity(intent);

        }else if(v==btn_cota){
            buscarCotacoes();

        }else if(v==print){
            // Opens the printer list built for the code currently selected.
            configurarImpressora(PRINTER_SELECTED);

        }
    }

    public void buscarCotacoes(){
        // A fresh dialog is shown before the task starts, so buscarCota.onPostExecute always has a
        // showing dialog to dismiss.
        dialogo_buscar = new ProgressDialog(TelaInicial.this);
        dialogo_buscar.setTitle("Aguarde");
        dialogo_buscar.setMessage("Processando Dados...");
        dialogo_buscar.setIndeterminate(true);
        dialogo_buscar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialogo_buscar.show();
        new buscarCota().execute("");
    }

    private class buscarCota extends AsyncTask<String, Void, String> {

        public buscarCota() {

        }
        @Override
        protected String doInBackground(String... params) {
            CotacaoUtil cotacaoUtil = new CotacaoUtil();
            // Runs on a worker thread. The returned text is expected to be a JSON array of Cotacao
            // objects.
            return cotacaoUtil.getCotas("shhdd", vendedor.getId());
        }

        @Override
        protected void onPostExecute(String result) {
            dialogo_buscar.dismiss();
            try {
                Gson gson = new Gson();
                // The TypeToken keeps the generic ArrayList<Cotacao> type, so Gson builds Cotacao
                // elements. Malformed JSON, or an exception thrown from apresentarCotas, lands in
                // the catch and shows a toast.
                java.lang.reflect.Type ARRAY_TYPE = new TypeToken<ArrayList<Cotacao>>(){}.getType();
                ArrayList<Cotacao> cotacoes = gson.fromJson(result, ARRAY_TYPE);
                apresentarCotas(cotacoes);

            } catch (Exception e) {
                Toast.makeText(TelaInicial.this, "Erro ao Buscar", Toast.LENGTH_LONG).show();
            }

        }

    }

    public void apresentarCotas(final ArrayList<Cotacao> cotacoes){
        // Builds a non-cancelable dialog that lists the quotations. Only the close button
        // dismisses it, and it does so by dismissing whatever alerta holds when tapped.
        View convertView = inflate.inflate(R.layout.layout_cotacao, null);

        Button fechar = convertView.findViewById(R.id.fecha_alerta9);
        fechar.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                alerta.dismiss();
            }
        });

        ListView lista = convertView.findViewById(R.id.lista);
        lista.setDivider(null);
        lista.setAdapter(new AdaptadorCotacao(getApplicationContext(),cotacoes));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(null);
        builder.setCancelable(false);
        builder.setView(convertView);

        // cria o AlertDialog
        if (alerta!=null && alerta.isShowing()){
            // Another dialog from this screen is still visible, so the newly built one is dropped
            // rather than stacked.
            return;
        }else {
            alerta = builder.create();
            alerta.show();
        }

    }

public void configurarImpressora(int tipo){
    // Shows a cancelable dialog listing the printers that Printer.getPrinters returns for tipo.
    // Tapping one stores its code and closes the dialog.
    final ArrayList<Printer> impressoras = Printer.getPrinters(tipo);
    final View convertView = getLayoutInflater().inflate(R.layout.layout_print_config, null);


    AdaptadorPrint adaptadorPrint = new AdaptadorPrint(this,impressoras);
    ListView lista = convertView.findViewById(R.id.lista_datas_premios);
    lista.setDivider(null);
    lista.setAdapter(adaptadorPrint);

    AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MyDialogTheme);
    builder.setTitle(null);
    builder.setCancelable(true);
    builder.setView(convertView);

    // cria o AlertDialog
    if (alerta!=null && alerta.isShowing()){
        // The early return also skips attaching the item listener below, so a dropped dialog never
        // gets one.
        return;
    }else {
        alerta = builder.create();
        alerta.show();
    }

    // The listener is attached after show(). This still works because the list belongs to the
    // dialog's view and clicks arrive only later.
    lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
            // The same impressoras list backs the adapter, so the tapped row index maps directly
            // to its Printer.
            Printer p = impressoras.get(index);
            definirImpressora(p);
            alerta.dismiss();

        }
    });

}
    /**
     * Saves the code first and then updates the static field, so the stored value that onCreate
     * reads matches the in-memory selection.
     */
    public void definirImpressora(Printer p){
        config.write(String.valueOf(p.getCodigo()));
        PRINTER_SELECTED =p.getCodigo();
    }



    /**
     * Sends the version-change request built in onCreate. The URL arrives as the execute argument;
     * the copy kept in link is not read.
     */
    private class HttpAsyncTask2 extends AsyncTask<String, Void, String> {
        private String link;

        public HttpAsyncTask2(String link) {
            this.link = link;
        }

        protected String doInBackground(String... urls) {
            return Get.doGet(urls[0], "hggytyt");
        }

        protected void onPostExecute(String result) {
            // A null result gets no feedback, and any non-null response shows the confirmation
            // toast.
            if (result != null) {
                Toast.makeText(TelaInicial.this, "Atualizado...", Toast.LENGTH_SHORT).show();
            }
        }


    }

}
