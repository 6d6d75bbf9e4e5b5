/*
 * Replacement for Google's Drive server (www.googleapis.com), which no run here may reach: a small
 * working HTTP server on 127.0.0.1 (a free port) answering the Drive v3 requests the app's
 * DriveServiceHelper makes through the real Drive client. Each file is kept in a folder as ID.json
 * (its metadata: id, name, mimeType, parents) and, when it has content, ID (its bytes).
 *   POST /drive/v3/files                          create from JSON metadata (a folder)
 *   POST /upload/drive/v3/files?uploadType=multipart  create with content (metadata part, media part)
 *   GET  /drive/v3/files/ID?alt=media             the content; without alt=media, the metadata
 * Requests need a bearer token, as the real server does; the token itself is not checked.
 */
package com.google.api.services.drive.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

public class DriveServer {
    private final File folder;
    private final HttpServer server;

    private DriveServer(File folder) throws IOException {
        this.folder = folder;
        folder.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts a server that keeps its files in folder.
     */
    public static DriveServer start(File folder) throws IOException {
        return new DriveServer(folder);
    }

    /**
     * The root URL to give the Drive client (Drive.Builder.setRootUrl).
     */
    public String getRootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ")) {
                error(exchange, 401, "Login Required");
            } else if ("POST".equals(exchange.getRequestMethod()) && path.equals("/drive/v3/files")) {
                create(exchange, new String(body(exchange), StandardCharsets.UTF_8), null);
            } else if ("POST".equals(exchange.getRequestMethod()) && path.equals("/upload/drive/v3/files")
                    && query.contains("uploadType=multipart")) {
                // Only multipart uploads are served. The real server also takes uploadType=media
                // and resumable, which get 404 here.
                multipart(exchange);
            } else if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/drive/v3/files/")) {
                String id = path.substring("/drive/v3/files/".length());
                File metadata = new File(folder, id + ".json");
                File content = new File(folder, id);
                if (!metadata.exists() || query.contains("alt=media") && !content.exists()) {
                    error(exchange, 404, "File not found: " + id);
                } else if (query.contains("alt=media")) {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(content.toPath()));
                } else {
                    // The whole stored metadata is returned; the real server returns only kind,
                    // id, name and mimeType unless a fields parameter asks for more.
                    send(exchange, 200, "application/json; charset=UTF-8", Files.readAllBytes(metadata.toPath()));
                }
            } else {
                error(exchange, 404, "Not found: " + exchange.getRequestMethod() + " " + path);
            }
        } catch (RuntimeException e) {
            error(exchange, 400, "Bad request: " + e);
        } finally {
            exchange.close();
        }
    }

    /**
     * Splits a multipart/related body into its JSON metadata part and its media part.
     */
    private void multipart(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] body = body(exchange);
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.US_ASCII);
        int first = indexOf(body, ("--" + boundary).getBytes(StandardCharsets.US_ASCII), 0) + delimiter.length - 2;
        int second = indexOf(body, delimiter, first);
        int end = indexOf(body, delimiter, second + delimiter.length);
        create(exchange, new String(partContent(body, first, second), StandardCharsets.UTF_8), partContent(body, second + delimiter.length, end));
    }

    /**
     * The bytes of the part from start (just after its delimiter) to end, without its headers.
     */
    private static byte[] partContent(byte[] body, int start, int end) {
        int from = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), start) + 4;
        byte[] part = new byte[end - from];
        System.arraycopy(body, from, part, 0, part.length);
        return part;
    }

    /**
     * Stores a new file from its metadata and content (null for a folder) and answers its metadata.
     */
    private void create(HttpExchange exchange, String json, byte[] content) throws IOException {
        JsonObject metadata = JsonParser.parseString(json).getAsJsonObject();
        if (metadata.has("parents")) {
            for (JsonElement parent : metadata.getAsJsonArray("parents")) {
                if (!new File(folder, parent.getAsString() + ".json").exists()) {
                    error(exchange, 404, "File not found: " + parent.getAsString());
                    return;
                }
            }
        } else {
            // Left empty; the real server puts a file without parents in the user's My Drive root.
            metadata.add("parents", new JsonArray());
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        metadata.addProperty("kind", "drive#file");
        metadata.addProperty("id", id);
        if (!metadata.has("name")) {
            metadata.addProperty("name", "Untitled");
        }
        if (content != null) {
            Files.write(new File(folder, id).toPath(), content);
        }
        byte[] answer = metadata.toString().getBytes(StandardCharsets.UTF_8);
        Files.write(new File(folder, id + ".json").toPath(), answer);
        send(exchange, 200, "application/json; charset=UTF-8", answer);
    }

    /**
     * The request body, un-gzipped when the client compressed it (the Drive client does by default).
     */
    private static byte[] body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        throw new IllegalArgumentException("malformed multipart body");
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        send(exchange, code, "application/json; charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
