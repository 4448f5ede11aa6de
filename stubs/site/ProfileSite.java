package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the profile site, on this machine only. For each picture file in its folder it
 * serves a profile page at /NAME (NAME is the file name without its extension): a full HTML page
 * whose first script block holds entry_data.ProfilePage[0].graphql.user with id, username,
 * profile_pic_url and profile_pic_url_hd, both pointing at /FILE on this site, which serves the
 * picture. Anything else is 404.
 * Run alone: java stubs/site/ProfileSite.java PORT DIR
 */
public class ProfileSite {

    private final HttpServer server;
    private final File folder;

    public ProfileSite(int port, File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address the app fetches names under, for example http://127.0.0.1:8080/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private File find(String path) {
        File[] files = folder.listFiles();
        for (int index = 0; files != null && index < files.length; index++) {
            File file = files[index];
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            if (file.isFile() && dot > 0 && (path.equals(name) || path.equals(name.substring(0, dot)))) {
                return file;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        File file = find(path);
        byte[] body;
        if (file == null) {
            body = "Not found".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
        } else if (path.equals(file.getName())) {
            body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", "image/" + path.substring(path.lastIndexOf('.') + 1));
            exchange.sendResponseHeaders(200, body.length);
        } else {
            String picture = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + file.getName();
            String user = "{\"id\":\"" + Math.abs(path.hashCode()) + "\",\"username\":\"" + path
                    + "\",\"profile_pic_url\":\"" + picture + "\",\"profile_pic_url_hd\":\"" + picture + "\"}";
            String page = "<!DOCTYPE html>\n<html><head><title>" + path + "</title>\n"
                    + "<script type=\"text/javascript\">window._sharedData = {\"entry_data\":{\"ProfilePage\":"
                    + "[{\"graphql\":{\"user\":" + user + "}}]}};</script>\n</head><body></body></html>\n";
            body = page.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        ProfileSite site = new ProfileSite(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Profile site at " + site.url() + " serving " + args[1]);
    }
}
