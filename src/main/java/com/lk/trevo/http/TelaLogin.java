/*
 * Login screen that takes a numeric login and password, posts them as JSON to the server and, on
 * an HTTP 200 reply, turns the body into a Vendedor and opens TelaInicial with it. onCreate first
 * asks for external-storage write permission, then wires the button to validateInputs.
 * validateInputs checks the fields, shows a progress dialog and starts LoginTask. LoginTask does
 * the network work off the UI thread and returns null for every failure, so onPostExecute only has
 * to choose between navigating and showing an error.
 */
package com.lk.trevo.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import crud.Login2;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import trv.Vendedor;

public class TelaLogin extends Activity {

    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to
     * checkStoragePermissions.
     */
    public static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 1;

    private EditText etLogin, etPassword;
    private Button btnLogin;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tela_login);

        checkStoragePermissions();

        etLogin = findViewById(R.id.etLogin);
        etPassword = findViewById(R.id.etPassword);
        btnLogin = findViewById(R.id.btnLogin);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateInputs();
            }
        });
    }

    /**
     * Asks only when the permission is not already granted. The answer arrives later in
     * onRequestPermissionsResult.
     */
    private void checkStoragePermissions() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CODE_WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_WRITE_EXTERNAL_STORAGE) {
            // An empty grantResults array counts as a denial. Either way login stays available,
            // and only the toast differs.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permissão de escrita no armazenamento é necessária para gerar o PDF", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void validateInputs() {
        String login = etLogin.getText().toString().trim();
        String senha = etPassword.getText().toString().trim();

        // Empty or whitespace-only fields stop here with an inline error, before any parsing or
        // network call.
        if (TextUtils.isEmpty(login)) {
            etLogin.setError("Entre com um valor válido.");
            return;
        }

        if (TextUtils.isEmpty(senha)) {
            etPassword.setError("Entre com um valor válido.");
            return;
        }

        Login2 loginObj = new Login2();
        // Both values must be integer text. Integer.parseInt throws NumberFormatException on
        // anything else, such as "12a", before the task starts.
        loginObj.setLogin(Integer.parseInt(login));
        loginObj.setSenha(Integer.parseInt(senha));

        // Kept in a field so that LoginTask.onPostExecute can dismiss it.
        progressDialog = ProgressDialog.show(this, "Carregando", "Aguarde...");
        new LoginTask().execute(loginObj);
    }

    private class LoginTask extends AsyncTask<Login2, Void, Vendedor> {
        @Override
        protected Vendedor doInBackground(Login2... params) {
            Login2 login = params[0];
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL("http://server.example:8080/fefe1/fefe1/vendedores/logar");

                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                // setDoOutput lets the connection carry a request body, and the JSON credentials
                // are written into it below.
                urlConnection.setDoOutput(true);

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("login", login.getLogin());
                jsonObject.addProperty("senha", login.getSenha());

                OutputStream os = urlConnection.getOutputStream();
                try {
                    // The body is UTF-8 JSON such as {"login":123,"senha":456}. The stream is
                    // closed in finally even if the write fails.
                    byte[] input = jsonObject.toString().getBytes("utf-8");
                    os.write(input, 0, input.length);
                } finally {
                    if (os != null) {
                        os.close();
                    }
                }

                // Reading the response code sends the request. Only 200 counts as success; any
                // other code falls through to return null.
                int responseCode = urlConnection.getResponseCode();
                Log.e("LoginTask", "Response Code: " + responseCode);

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    StringBuilder result = new StringBuilder();
                    // Lines are trimmed and joined with no separator. The JSON stays valid because
                    // line breaks in JSON can only be whitespace between tokens.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "utf-8"));
                    try {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            result.append(line.trim());
                        }
                    } catch (Throwable t) {
                        try {
                            reader.close();
                        } catch (Throwable ignore) {
                        }
                        throw t;
                    }
                    reader.close();

                    Log.e("LoginTask", "Response: " + result.toString());
                    // Gson maps the JSON fields onto Vendedor. An unparsable body throws, ends in
                    // the outer catch and returns null.
                    return new Gson().fromJson(result.toString(), Vendedor.class);
                } else {
                    Log.e("LoginTask", "Server responded with error code: " + responseCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("LoginTask", "Exception: " + e.getMessage());
            } finally {
                // disconnect runs on every path, including the successful return.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Vendedor vendedor) {
            // A null result covers bad credentials, non-200 replies and network or parsing errors
            // alike, and all of them are reported as an invalid login.
            progressDialog.dismiss();
            if (vendedor != null) {
                Intent intent = new Intent(TelaLogin.this, TelaInicial.class);
                intent.putExtra("vendedor", vendedor);
                startActivity(intent);
                // Finishing removes the login screen, so pressing back from TelaInicial does not
                // return here.
                finish();
            } else {
                Toast.makeText(TelaLogin.this, "Login ou senha inválidos", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
