// Stand-in for the app's server (a game's server that can't be had here): Node.js, no packages.
// Answers both hosts the app names (server.example:8080/fefe1/fefe1/... and api.example:8080/app/app/...)
// as one server: the app reaches it as an HTTP proxy, so each request carries its absolute URL.
// Data comes from dados.json beside it; what the app sends (tickets, cancellations, paid prizes, Pix)
// is kept in memory for as long as it runs. Usage: node stubs/server.js [port]
'use strict';
const http = require('http');
const crypto = require('crypto');
const dados = JSON.parse(require('fs').readFileSync(require('path').join(__dirname, 'dados.json'), 'utf8'));

const dia = (d) => d.split('-').reverse().join('');             // dd-MM-yyyy -> yyyyMMdd, to compare
const entre = (d, d1, d2) => dia(d) >= dia(d1) && dia(d) <= dia(d2);
const soma = (lista, campo) => lista.reduce((t, x) => t + x[campo], 0);
const data = (somaDias) => {
  const d = new Date();
  d.setDate(d.getDate() + (somaDias || 0));
  return [d.getDate(), d.getMonth() + 1].map((n) => String(n).padStart(2, '0')).join('-') + '-' + d.getFullYear();
};
const vendedor = (id) => dados.vendedores.find((v) => v.id === Number(id));
const validos = (id) => dados.bilhetes.filter((b) => b.vendedor.id === Number(id) && !b.cancelado);
const saldo = (id) => vendedor(id).saldo_inicial - soma(validos(id), 'total');
const doVendedor = (lista, id, d1, d2) => lista.filter((x) => x.id_vendedor === Number(id) && entre(x.data, d1, d2));
const erro = (status, texto) => ({ status, texto });

const rotas = {
  'POST vendedores/logar': (a, corpo) => {
    const v = dados.vendedores.find((x) => x.login === Number(corpo.login) && x.senha === Number(corpo.senha));
    if (!v) return erro(401, 'Login ou senha inválidos');
    const { login, senha, ...publico } = v;
    return publico;
  },
  'GET versao/mudar': ([versao, id]) => {
    vendedor(id).versao = versao;
    return 'ok';
  },
  'GET saldos/get': ([id]) => String(saldo(id)),
  'GET cotacoes/get': () => dados.modalidades.map((m) => ({ nome: m.nome, cota: m.cota })),
  'GET datas': () => [data(0), data(1), data(2)],
  'GET extracoes/app': () => dados.extracoes,
  'GET modalidades': () => dados.modalidades.map((m) => ({ id: m.id, nome: m.nome, cota: m.cota })),
  'GET colocacoes': ([idModalidade]) => dados.modalidades.find((m) => m.id === Number(idModalidade)).colocacoes,
  'POST bilhetes/verifica_limite': (a, corpo) => {
    const vendido = {};
    for (const e of corpo.extracoes) {
      for (const b of dados.bilhetes.filter((x) => !x.cancelado && x.extracao.id === e.id)) {
        for (const ap of b.apostas) vendido[e.id + '/' + ap.palpite] = (vendido[e.id + '/' + ap.palpite] || 0) + ap.valor;
      }
      for (const ap of corpo.apostas) {
        const chave = e.id + '/' + ap.palpite;
        vendido[chave] = (vendido[chave] || 0) + ap.valor;
        if (vendido[chave] > dados.limite) return 'false';
      }
    }
    return 'true';
  },
  'POST bilhetes/enviar': (a, bilhete) => {
    Object.assign(bilhete, { id: dados.bilhetes.length + 1, cancelado: false });
    dados.bilhetes.push(bilhete);
    return bilhete;
  },
  'GET bilhetes/copiar': ([id]) => dados.bilhetes.find((b) => b.id === Number(id)) || erro(404, 'Bilhete não encontrado'),
  'GET bilhetes/get_bilhetes': ([d, id]) => dados.bilhetes.filter((b) => b.data === d && b.vendedor.id === Number(id)),
  'GET bilhetes/cancelar': ([id, idVendedor]) => {
    const b = dados.bilhetes.find((x) => x.id === Number(id));
    if (!b || b.vendedor.id !== Number(idVendedor)) return 'Bilhete ' + id + ' não é deste vendedor';
    if (b.cancelado) return 'Bilhete ' + id + ' já estava cancelado';
    b.cancelado = true;
    return 'Bilhete ' + id + ' cancelado';
  },
  'GET resultados/por_data': ([d, idExtracao]) => {
    const r = dados.resultados.find((x) => x.data === d && x.id_extracao === Number(idExtracao));
    return r ? r.numeros : erro(404, 'Sem resultado');
  },
  'GET relatorios/por_data': ([id, d1, d2]) => {
    const v = vendedor(id);
    const venda = soma(validos(id).filter((b) => entre(b.data, d1, d2)), 'total');
    const comissao = venda * v.comissao;
    const pagos = dados.premios.filter((p) => p.id_vendedor === v.id && p.pago && entre(p.data_pago, d1, d2));
    const r = { data1: d1, data2: d2, anterior: v.anterior, venda, comissao, liquido: venda - comissao, premio: soma(pagos, 'premio'),
      entrada: soma(doVendedor(dados.depositos, id, d1, d2).filter((p) => p.status === 'PAGO'), 'valor'),
      saida: soma(doVendedor(dados.saques, id, d1, d2), 'valor') };
    r.saldo = r.anterior + r.liquido - r.premio + r.entrada - r.saida;
    return r;
  },
  'GET premios/por_data': ([id, d]) => dados.premios.filter((p) => p.id_vendedor === Number(id) && p.data === d),
  'GET premios/confirmar': ([idBilhete, d, agencia, valor, idVendedor]) => {
    const p = dados.premios.find((x) => x.id_bilhete === Number(idBilhete) && x.data === d && x.id_vendedor === Number(idVendedor));
    if (!p) return 'Prêmio não encontrado';
    if (p.pago) return 'Prêmio do bilhete ' + idBilhete + ' já foi pago';
    Object.assign(p, { pago: true, data_pago: data(0), agencia, valor_pago: valor });
    return 'Prêmio do bilhete ' + idBilhete + ' pago';
  },
  'POST pix/depositar': (a, pix) => {
    const d = { txid: crypto.randomBytes(8).toString('hex'), id_vendedor: pix.id_vendedor, valor: pix.valor, data: data(0), status: 'PENDENTE' };
    dados.depositos.push(d);
    return d;
  },
  'GET pix/get_status': ([txid]) => (dados.depositos.find((d) => d.txid === txid) || erro(404, 'txid desconhecido')).status,
  'POST pix/sacar': (a, saque) => {
    if (!(saque.valor > 0) || saque.valor > saldo(saque.id_vendedor)) return 'Saldo insuficiente para o saque';
    dados.saques.push({ ...saque, data: data(0), status: 'SOLICITADO' });
    return 'Saque de ' + saque.valor.toFixed(2) + ' solicitado para ' + saque.chave;
  },
  'GET pix/get_depositos_vendedor': ([d1, d2, id]) => doVendedor(dados.depositos, id, d1, d2),
  'GET pix/get_saques_vendedor': ([d1, d2, id]) => doVendedor(dados.saques, id, d1, d2),
};

http.createServer((req, res) => {
  let corpo = '';
  req.on('data', (c) => { corpo += c; });
  req.on('end', () => {
    // drop the two prefix segments (fefe1/fefe1 or app/app) and any empty ones
    const partes = decodeURIComponent(new URL(req.url, 'http://localhost').pathname).split('/').filter(Boolean).slice(2);
    const rota = rotas[req.method + ' ' + partes.slice(0, 2).join('/')] ? 2 : 1;
    const rotina = rotas[req.method + ' ' + partes.slice(0, rota).join('/')];
    let status = 200;
    let resposta;
    try {
      resposta = rotina ? rotina(partes.slice(rota), corpo ? JSON.parse(corpo) : {}) : erro(404, 'Rota desconhecida');
    } catch (e) {
      resposta = erro(400, String(e.message));
    }
    if (resposta && resposta.status && resposta.texto) ({ status, texto: resposta } = resposta);
    res.writeHead(status, { 'Content-Type': typeof resposta === 'string' ? 'text/plain; charset=utf-8' : 'application/json' });
    res.end(typeof resposta === 'string' ? resposta : JSON.stringify(resposta));
  });
}).listen(Number(process.argv[2] || process.env.PORT || 18931), '127.0.0.1');
