#!/usr/bin/env python3
"""Stand-in for a provider's models endpoint and the public model catalog (a small local server, loopback only).

GET <any path ending in /models> lists the models given with --model ID[:CONTEXT[:MAX_OUTPUT]] as
{"data": [{"id", "context_length", "top_provider": {"max_completion_tokens"}}]}, the shape the app reads.
With --api-key KEY, a request must carry "Authorization: Bearer KEY" or "x-api-key: KEY", else 401.
It prints "PORT <n>" once listening (--port 0 picks a free port) and stops when stdin closes.
"""
import argparse
import json
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=0)
    parser.add_argument("--api-key")
    parser.add_argument("--model", action="append", default=[])
    args = parser.parse_args()
    models = []
    for spec in args.model:
        parts = spec.split(":")
        item = {"id": parts[0]}
        if len(parts) > 1 and parts[1]:
            item["context_length"] = int(parts[1])
        if len(parts) > 2 and parts[2]:
            item["top_provider"] = {"max_completion_tokens": int(parts[2])}
        models.append(item)

    class Handler(BaseHTTPRequestHandler):
        def do_GET(self):
            if not urlparse(self.path).path.endswith("/models"):
                self.send_error(404)
                return
            if args.api_key is not None:
                given = self.headers.get("x-api-key") or self.headers.get("Authorization", "").removeprefix("Bearer ")
                if given != args.api_key:
                    self.reply(401, {"error": {"message": "invalid api key"}})
                    return
            self.reply(200, {"data": models})

        def reply(self, code, payload):
            body = json.dumps(payload).encode()
            self.send_response(code)
            self.send_header("Content-Type", "application/json")
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

        def log_message(self, *a):
            pass

    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    threading.Thread(target=server.serve_forever, daemon=True).start()
    print("PORT %d" % server.server_address[1], flush=True)
    sys.stdin.read()
    server.shutdown()


if __name__ == "__main__":
    main()
