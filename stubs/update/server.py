#!/usr/bin/env python3
"""Stand-in for the app's update endpoint (a small local server, loopback only).

GET /update?current=<version> answers 200 with the newest release as JSON
({"key", "version", "notes", "url"}) when it is newer than <version>, else 204.
Releases come from the command line: --release VERSION[=NOTES], any number of times.
It prints "PORT <n>" once listening (--port 0 picks a free port) and stops when stdin closes.
"""
import argparse
import json
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse


def version_key(text):
    return tuple(int(p) if p.isdigit() else 0 for p in text.strip().split("."))


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=0)
    parser.add_argument("--release", action="append", default=[])
    args = parser.parse_args()
    releases = []
    for spec in args.release:
        version, _, notes = spec.partition("=")
        releases.append((version.strip(), notes))

    class Handler(BaseHTTPRequestHandler):
        def do_GET(self):
            url = urlparse(self.path)
            if url.path != "/update":
                self.send_error(404)
                return
            current = parse_qs(url.query).get("current", [""])[0]
            newer = [r for r in releases if version_key(r[0]) > version_key(current)]
            if not newer:
                self.send_response(204)
                self.end_headers()
                return
            version, notes = max(newer, key=lambda r: version_key(r[0]))
            host, port = self.server.server_address[:2]
            body = json.dumps({
                "key": version,
                "version": version,
                "notes": notes,
                "url": "http://%s:%d/download/%s" % (host, port, version),
            }).encode()
            self.send_response(200)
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
