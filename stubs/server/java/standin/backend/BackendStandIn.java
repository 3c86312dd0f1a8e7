// Stand-in for the app's backend, written for this build.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.json.JSONException;

import standin.chat.ChatStandIn;

/**
 * The app's REST backend served from MockWebServer: {@code server.setDispatcher(new
 * BackendStandIn())} and the base URL at {@code server.url("/")}. Requests are matched on method
 * and path against the routes of each area; all state lives in one {@link Store}. Run by itself
 * ({@link #main}), it serves on 127.0.0.1 with the chat stand-in beside it.
 */
public class BackendStandIn extends Dispatcher {

    interface Handler {
        MockResponse handle(Exchange x) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        boolean matches(String method, List<String> segments, Exchange x) {
            if (!this.method.equals(method) || segments.size() != parts.length) return false;
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i];
                if (p.startsWith("{")) {
                    x.path.put(p.substring(1, p.length() - 1), segments.get(i));
                } else if (!p.equals(segments.get(i))) {
                    x.path.clear();
                    return false;
                }
            }
            return true;
        }
    }

    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    public BackendStandIn() {
        store = new Store();
        new IdentityRoutes(store).addTo(this);
        new StayRoutes(store).addTo(this);
        new ContentRoutes(store).addTo(this);
        new CollectionRoutes(store).addTo(this);
        // The first matching route wins; social, with the widest "mobile/{hotel}/…" patterns, is last.
        new SocialRoutes(store).addTo(this);
    }

    /** A route open to anyone. */
    void open(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    /** A route for a signed-in user, found from the authToken header or body field. */
    void user(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, true, handler));
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        Exchange x = new Exchange(request);
        // An empty inner segment stays: the app sends "mobile//post/…" when it has no hotel.
        List<String> segments = new ArrayList<>(x.url.pathSegments());
        while (!segments.isEmpty() && segments.get(segments.size() - 1).isEmpty()) {
            segments.remove(segments.size() - 1);
        }
        synchronized (store) {
            if (segments.size() == 2 && segments.get(0).equals("files")) {
                return store.fileResponse(segments.get(1));
            }
            if (store.maintenance) {
                return Exchange.error(503, "maintenance", "The service is under maintenance");
            }
            for (Route route : routes) {
                if (!route.matches(request.getMethod(), segments, x)) continue;
                if (route.auth) {
                    String token = x.header("authToken");
                    if (token == null || token.isEmpty()) token = x.str("authToken");
                    x.user = store.userByToken(token);
                    if (x.user == null) {
                        return Exchange.error(401, "session_expired", "Your session has expired");
                    }
                }
                try {
                    return route.handler.handle(x);
                } catch (Exception e) {
                    return Exchange.error(500, "server_error", String.valueOf(e));
                }
            }
            return Exchange.error(404, "not_found", "No such endpoint");
        }
    }

    /** Runs the backend on 127.0.0.1 at the port given (any free one if none) and the chat server beside it, until stopped. */
    public static void main(String[] args) throws Exception {
        System.out.println("Backend stand-in at " + serve(args.length > 0 ? Integer.parseInt(args[0]) : 0)
                + " (point the app at it with -Dapi.base.url=<that address>)");
        Thread.currentThread().join();
    }

    /**
     * Starts the backend on 127.0.0.1 at this port (0 for any free one) and the chat stand-in, which
     * knows each guest from the backend's accounts. Returns the base URL for api.base.url.
     */
    public static String serve(int port) throws Exception {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        BackendStandIn backend = new BackendStandIn();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(backend);
        server.start(InetAddress.getByName("127.0.0.1"), port);
        ChatStandIn chat = new ChatStandIn();
        chat.setGuestDirectory(backend::chatGuest);
        chat.start();
        backend.setChatServerUrl(chat.url());
        // The app fetches menu files over HTTPS only; this start trusts their server, as a device
        // with its certificate installed would.
        HttpsURLConnection.setDefaultSSLSocketFactory(backend.serveMenus());
        backend.seed(chat);
        return server.url("/").toString();
    }

    /**
     * Serves the outlets' menu files, a PDF of one page each, over HTTPS on 127.0.0.1 with a
     * certificate for localhost, and points the menus' links at that server. Returns a socket
     * factory that trusts the certificate beside the platform's authorities.
     */
    public SSLSocketFactory serveMenus() throws IOException {
        HeldCertificate localhost = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        MockWebServer media = new MockWebServer();
        media.useHttps(new HandshakeCertificates.Builder().heldCertificate(localhost).build().sslSocketFactory(), false);
        media.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().startsWith("/menus/") || !request.getPath().endsWith(".pdf")) {
                    return Exchange.error(404, "not_found", "No such file");
                }
                return new MockResponse().setHeader("Content-Type", "application/pdf").setBody(Exchange.bytes(onePagePdf()));
            }
        });
        media.start(InetAddress.getByName("127.0.0.1"), 0);
        synchronized (store) {
            for (JsonObject hotel : store.hotels) {
                for (JsonElement outlet : store.list(hotel, "outlets")) {
                    for (JsonElement m : store.list(outlet.getAsJsonObject(), "menus")) {
                        JsonObject menu = m.getAsJsonObject();
                        if (menu.has("url")) {
                            menu.addProperty("url", Store.s(menu, "url").replace("https://media.example/", media.url("/").toString()));
                        }
                    }
                }
            }
        }
        return new HandshakeCertificates.Builder().addPlatformTrustedCertificates()
                .addTrustedCertificate(localhost.certificate()).build().sslSocketFactory();
    }

    /** A PDF of one blank A4 page. */
    private static byte[] onePagePdf() {
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * The world of the seed file beyond its hotels, for the servers' own start (tests build their
     * own): each hotel's guests with their posts and comments and its web guests, and at the chat
     * server its staff, request templates, announcements and groups, with their hotel's uuid.
     */
    public void seed(ChatStandIn chat) throws JSONException {
        synchronized (store) {
            store.seedGuests();
            for (JsonObject hotel : store.hotels) {
                String hotelId = Store.s(hotel, "uuid");
                for (JsonElement e : store.list(hotel, "staff")) {
                    chat.addStaff(hotelId, Store.s(e.getAsJsonObject(), "id"), Store.s(e.getAsJsonObject(), "nickName"));
                }
                for (JsonElement e : store.list(hotel, "guests")) {
                    Store.User u = store.userByAddress(Store.s(e.getAsJsonObject(), "email"));
                    chat.addGuest(u.chatId, store.chatSession(u), u.firstName, hotelId);
                }
                for (JsonElement e : store.list(hotel, "requestTemplates")) {
                    JsonObject t = e.getAsJsonObject();
                    chat.addRequestTemplate(hotelId, Store.s(t, "templateId"), Store.s(t, "text"), Store.s(t, "icon"));
                }
                for (JsonElement e : store.list(hotel, "announcements")) {
                    JsonObject a = e.getAsJsonObject();
                    List<String> medias = new ArrayList<>();
                    for (JsonElement m : store.list(a, "medias")) medias.add(m.getAsString());
                    chat.sendAnnouncement(hotelId, Store.s(a, "title"), Store.s(a, "text"),
                            System.currentTimeMillis() + a.get("days").getAsLong() * 86_400_000L, medias.toArray(new String[0]));
                }
                for (JsonElement e : store.list(hotel, "groups")) {
                    JsonObject g = e.getAsJsonObject();
                    List<String> guests = new ArrayList<>();
                    for (JsonElement email : store.list(g, "guests")) guests.add(store.userByAddress(email.getAsString()).chatId);
                    String room = chat.createGroupRoom(hotelId, Store.s(g, "name"), Store.s(g, "invitationCode"), guests.toArray(new String[0]));
                    for (JsonElement m : store.list(g, "messages")) {
                        JsonObject message = m.getAsJsonObject();
                        chat.sendMessage(room, store.userByAddress(Store.s(message, "from")).chatId, Store.s(message, "text"));
                    }
                }
            }
        }
    }

    /** The chat session id, first name and hotel uuid of the guest with this chat id, or null. */
    public String[] chatGuest(String chatId) {
        synchronized (store) {
            for (Store.User u : store.users) {
                if (chatId.equals(u.chatId)) return new String[]{store.chatSession(u), u.firstName, u.hotel == null ? null : Store.s(store.hotel(u.hotel), "uuid")};
            }
            return null;
        }
    }

    /** The code most recently sent by email or SMS to this address or phone number. */
    public String lastOtpFor(String emailOrPhone) {
        synchronized (store) {
            return store.lastOtpFor(emailOrPhone);
        }
    }

    /**
     * Starts a guest on the web site: makes a web user for the hotel and room and returns the
     * sync token the app later trades for that user at mobile/web/user/data.
     */
    public String issueSyncToken(String hotelIdentity, String room, String firstName, String lastName) {
        synchronized (store) {
            return store.issueSyncToken(hotelIdentity, room, firstName, lastName);
        }
    }

    /** The chat account id this guest gets in synchronize and feed, or null for no such guest. */
    public String chatIdFor(String emailOrPhone) {
        synchronized (store) {
            Store.User u = store.userByAddress(emailOrPhone);
            return u == null ? null : u.chatId;
        }
    }

    /** The chat session id this guest connects the socket with, or null for no such guest. */
    public String chatSessionFor(String emailOrPhone) {
        synchronized (store) {
            Store.User u = store.userByAddress(emailOrPhone);
            return u == null ? null : store.chatSession(u);
        }
    }

    /**
     * The guest's stay and profile as the backend holds them (hotel, room, checkInDate,
     * checkOutDate, spoofedLocation, spoofedHotel, firstName, lastName, language, profilePhoto),
     * or null.
     */
    public java.util.Map<String, String> stayOf(String emailOrPhone) {
        synchronized (store) {
            Store.User u = store.userByAddress(emailOrPhone);
            if (u == null) return null;
            java.util.Map<String, String> stay = new java.util.HashMap<>();
            stay.put("hotel", u.hotel);
            stay.put("room", u.room);
            stay.put("checkInDate", u.checkInDate);
            stay.put("checkOutDate", u.checkOutDate);
            stay.put("spoofedLocation", u.spoofedLocation);
            stay.put("spoofedHotel", u.spoofedHotel);
            stay.put("firstName", u.firstName);
            stay.put("lastName", u.lastName);
            stay.put("language", u.language);
            stay.put("profilePhoto", u.profilePhoto);
            return stay;
        }
    }

    /** The guest's saved "about me" profile and liked list as {profile, likedList}, or null for no such guest. */
    public String preferencesOf(String emailOrPhone) {
        synchronized (store) {
            Store.User u = store.userByAddress(emailOrPhone);
            return u == null ? null : Exchange.obj("profile", u.profile, "likedList", u.likedPreferences).toString();
        }
    }

    /** The socket address handed out by synchronize, bind and feed. */
    public void setChatServerUrl(String chatServerUrl) {
        synchronized (store) {
            store.chatServerUrl = chatServerUrl;
        }
    }

    /** mobile/version: installs below this version code are blocked. */
    public void setAndroidOldestVersion(int versionCode) {
        synchronized (store) {
            store.androidOldestVersion = versionCode;
        }
    }

    /** mobile/app/version: the recommended and mandatory version names. */
    public void setAppVersions(String recommendedVersion, String mandatoryVersion) {
        synchronized (store) {
            store.recommendedVersion = recommendedVersion;
            store.mandatoryVersion = mandatoryVersion;
        }
    }

    /** While on, every call answers 503. */
    public void setMaintenance(boolean maintenance) {
        synchronized (store) {
            store.maintenance = maintenance;
        }
    }
}
