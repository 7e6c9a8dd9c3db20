"""Stand-in for the platform's HTTP API server, which can't be had here.

Serves the endpoints that ai.dravofen.sdk.apis.MaximAPI calls from data.json beside this file,
checks the x-api-key header, and prints each dataset entry and log line posted to it.
Usage: python3 stubs/api_server.py PORT API_KEY   (PORT 0: a free one; prints "listening on HOST:PORT")
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import parse_qs, urlparse

DATA = json.loads((Path(__file__).parent / "data.json").read_text())
API_KEY = sys.argv[2]
# (method, path) -> (list in DATA, the field holding an item's id)
ENTITIES = {("GET", "/api/prompts"): ("prompts", "promptId"),
            ("GET", "/api/prompt-chains"): ("promptChains", "promptChainId"),
            ("GET", "/api/folders"): ("folders", "id")}
# (method, path) -> store in DATA, keyed by id; a POST appends to it
STORES = {("GET", "/api/log-repositories"): "logRepositories",
          ("POST", "/api/logs"): "logRepositories",
          ("POST", "/api/datasets/entries"): "datasets"}


class Handler(BaseHTTPRequestHandler):
    def reply(self, status, body):
        raw = json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def handle_request(self):
        url = urlparse(self.path)
        item_id = parse_qs(url.query).get("id", [None])[0]
        route = (self.command, url.path)
        if self.headers.get("x-api-key") != API_KEY:
            return self.reply(403, {"error": {"message": "Invalid API key"}})
        if route in ENTITIES:
            name, id_field = ENTITIES[route]
            if item_id is None:
                return self.reply(200, {"data": DATA[name]})
            found = [item for item in DATA[name] if item[id_field] == item_id]
        elif route in STORES:
            name = STORES[route]
            found = [DATA[name][item_id]] if item_id in DATA[name] else []
        else:
            return self.reply(404, {"error": {"message": f"No endpoint {self.command} {url.path}"}})
        if not found:
            return self.reply(404, {"error": {"message": f"Not found: {item_id}"}})
        if self.command == "GET":
            return self.reply(200, {"data": found[0]})
        text = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode()
        received = json.loads(text) if name == "datasets" else text.splitlines()
        for entry in received:
            found[0].append(entry)
            print(f"{name} {item_id}: {json.dumps(entry) if name == 'datasets' else entry}", flush=True)
        self.reply(200, {"data": {"received": len(received)}})

    do_GET = do_POST = handle_request

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    print(f"listening on 127.0.0.1:{server.server_port}", flush=True)
    server.serve_forever()
