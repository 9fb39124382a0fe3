#!/usr/bin/env python3
"""Stand-in for the app's backend and its remote database, on this machine.

Serves, from the data files in stubs/data:
  GET  /<path>.json                 the database tree (db.json) at <path>, as the database's REST form does
  POST .../list_category            the categories; status false for a wrong token
  GET  .../trending_videos          the videos
  POST .../list_search_category_video_ringtone
                                    the videos whose name contains form field search_name; status false
                                    for a wrong token
  GET  /media/<file>                the thumbnails, clips and banners
"${base}" in the data stands for this server's own address.

Usage: python3 stubs/server/stub_server.py [port]   (default 8089)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "data")


def load(name, base):
    with open(os.path.join(DATA, name), encoding="utf-8") as f:
        return json.loads(f.read().replace("${base}", base))


class Handler(BaseHTTPRequestHandler):
    def base(self):
        return "http://127.0.0.1:%d/" % self.server.server_port

    def send(self, code, body, kind="application/json"):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def send_json(self, value):
        self.send(200, json.dumps(value).encode("utf-8"))

    def do_GET(self):
        path = urlparse(self.path).path
        if path.startswith("/media/"):
            file = os.path.normpath(os.path.join(DATA, path.lstrip("/")))
            if file.startswith(os.path.normpath(DATA)) and os.path.isfile(file):
                with open(file, "rb") as f:
                    return self.send(200, f.read(), "application/octet-stream")
            return self.send(404, b"not found", "text/plain")
        if path.endswith("/trending_videos"):
            return self.send_json(load("videos.json", self.base()))
        if path.endswith(".json"):
            node = load("db.json", self.base())
            for key in [k for k in path[:-len(".json")].split("/") if k]:
                node = node.get(key) if isinstance(node, dict) else None
            return self.send_json(node)
        self.send(404, b"not found", "text/plain")

    def do_POST(self):
        url = urlparse(self.path)
        length = int(self.headers.get("Content-Length") or 0)
        form = parse_qs(self.rfile.read(length).decode("utf-8"))
        token = parse_qs(url.query).get("token", [""])[0]
        if token != load("db.json", self.base())["updatelyrically"]["token"]:
            return self.send_json({"status": False, "data": []})
        if url.path.endswith("/list_category"):
            return self.send_json(load("categories.json", self.base()))
        if url.path.endswith("/list_search_category_video_ringtone"):
            name = form.get("search_name", [""])[0].lower()
            videos = load("videos.json", self.base())
            videos["data"] = [v for v in videos["data"] if name in v["video_ring_name"].lower()]
            return self.send_json(videos)
        self.send(404, b"not found", "text/plain")

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("stub server on http://127.0.0.1:%d/" % port, flush=True)
    server.serve_forever()
