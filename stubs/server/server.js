// Stand-in for the app's server (its services API and its file hosts), Node 20 standard library
// only. POST <any prefix>/services/<Api>/<method> with a form body answers {"error":0,"data":...}
// or {"error":1,"data":"<message>"} for a refusal; any GET is a file from ./files, whatever its
// first path segment (/app, /library, /files, /reader, /content, /books). The catalogue is read
// from data.json; what users do (accounts, shelves, history, comments...) lives in memory.
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');

const PORT = 6680;
// The address to listen on; the test JVM's hosts file points the app's server names at it.
const HOST = process.argv[2] || '127.0.0.1';
const FILES = path.join(__dirname, 'files');
const data = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const state = {};

class Refusal extends Error {}

const handlers = {};
for (const file of fs.readdirSync(path.join(__dirname, 'api')).sort()) {
  Object.assign(handlers, require(path.join(__dirname, 'api', file))({ data, state, Refusal }));
}

function send(res, status, type, body) {
  res.writeHead(status, { 'Content-Type': type, 'Content-Length': Buffer.byteLength(body) });
  res.end(body);
}

function serveFile(req, res) {
  const parts = decodeURIComponent(new URL(req.url, 'http://x').pathname).split('/').filter(Boolean);
  const file = path.join(FILES, ...parts.slice(1));
  if (!file.startsWith(FILES) || !fs.existsSync(file) || !fs.statSync(file).isFile()) {
    return send(res, 404, 'text/plain', 'not found');
  }
  const body = fs.readFileSync(file);
  res.writeHead(200, { 'Content-Length': body.length, 'Content-Type': 'application/octet-stream' });
  res.end(body);
}

function serveApi(req, res, name, body) {
  const params = Object.fromEntries(new URLSearchParams(body));
  const handler = handlers[name];
  let reply;
  try {
    if (!handler) throw new Refusal('unknown service ' + name);
    reply = { error: 0, data: handler(params) };
  } catch (e) {
    if (!(e instanceof Refusal)) console.error(e);
    reply = { error: 1, data: e.message };
  }
  send(res, 200, 'application/json; charset=utf-8', JSON.stringify(reply));
}

const server = http.createServer((req, res) => {
  const chunks = [];
  req.on('data', (c) => chunks.push(c));
  req.on('end', () => {
    const match = /\/services\/([^/]+\/[^/?]+)/.exec(req.url);
    if (req.method === 'POST' && match) {
      serveApi(req, res, match[1], Buffer.concat(chunks).toString('utf8'));
    } else {
      serveFile(req, res);
    }
  });
});

server.on('error', (e) => {
  // Another build's server holds the port: take it over when that one ends.
  if (e.code !== 'EADDRINUSE') throw e;
  setTimeout(() => server.listen(PORT, HOST), 200);
});
server.listen(PORT, HOST);
