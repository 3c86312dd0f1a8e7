// Stand-in for the app's chat server (Socket.IO), written for this build.
package standin.chat;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;

import jakarta.servlet.MultipartConfigElement;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.Part;

import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.ee10.servlet.ServletHolder;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.zip.GZIPOutputStream;

/**
 * The chat server the app's SocketIOHandler talks to. Socket.IO (polling transport) and the file
 * upload endpoint run on one embedded Jetty bound to 127.0.0.1. State lives in memory:
 * guests, hotel staff, rooms with their messages and receipts, uploads, announcements, request
 * templates and the requests guests sent. Tests play the staff side through the public methods.
 */
public class ChatStandIn {

    static final String EXTERNAL = "external";
    static final String EXTERNAL_GROUP = "external_group";
    static final String PRIVATE_GUEST = "private_guest";
    static final List<String> MEDIA_TYPES = Arrays.asList("photo", "video", "audio", "document");

    /** A guest or a staff member. */
    static class Member {
        String id, nickName, hotelId, sessionId;
        boolean staff;
    }

    static class Message {
        String id, roomId, from, senderName, messageType, text, urlPath, replyTo, status;
        long time;
        Map<String, Long> readBy = new LinkedHashMap<>();
        Map<String, Long> deliveredTo = new LinkedHashMap<>();
    }

    static class Room {
        String id, type, name, hotelId, invitationCode;
        long lastActivity;
        Set<String> guests = new LinkedHashSet<>();
        Set<String> staffs = new LinkedHashSet<>();
        Set<String> mutedBy = new HashSet<>();
        Set<String> blockedBy = new HashSet<>();
        Set<String> acceptedBy = new HashSet<>();
        List<Message> messages = new ArrayList<>();
    }

    interface Handler {
        JSONObject handle(Member guest, SocketIoSocket socket, JSONObject in) throws JSONException;
    }

    private Server jetty;
    private EngineIoServer engineIo;
    private SocketIoNamespace io;
    private String url;
    private long lastTime;

    private Function<String, String[]> guestDirectory;
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, Set<SocketIoSocket>> sockets = new HashMap<>();
    private final Map<String, String> pendingUploads = new HashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final List<JSONObject> announcements = new ArrayList<>();
    private final Map<String, List<JSONObject>> templates = new HashMap<>();
    private final List<JSONObject> requests = new ArrayList<>();
    private final List<Object[]> received = new ArrayList<>();

    public void start() throws Exception {
        EngineIoServerOptions options = EngineIoServerOptions.newFromDefault();
        // A connection is accepted only for a known guest whose query session id matches the
        // "auth" header "<chatId>:<sessionId>".
        options.setHandshakeInterceptor((query, headers) -> guestOf(query.get("sessionId"), header(headers, "auth")) != null);
        engineIo = new EngineIoServer(options);
        io = new SocketIoServer(engineIo).namespace("/");
        io.on("connection", args -> onConnection((SocketIoSocket) args[0]));

        jetty = new Server(new InetSocketAddress("127.0.0.1", 0));
        ServletContextHandler context = new ServletContextHandler();
        context.setContextPath("/");
        ServletHolder socketIo = new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
                // The engine holds its transport's lock while it hands a packet to the handlers, which
                // take this server's: taking this server's first keeps one order for every thread.
                synchronized (ChatStandIn.this) {
                    engineIo.handleRequest(request, response);
                }
            }
        });
        socketIo.setAsyncSupported(true);
        context.addServlet(socketIo, "/socket.io/*");
        ServletHolder upload = new ServletHolder(new HttpServlet() {
            @Override
            protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
                handleUpload(request, response);
            }
        });
        upload.getRegistration().setMultipartConfig(new MultipartConfigElement(Files.createTempDirectory("chat-upload").toString()));
        context.addServlet(upload, "/upload");
        context.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
                byte[] file;
                synchronized (ChatStandIn.this) {
                    file = uploads.get(request.getPathInfo().substring(1));
                }
                if (file == null) {
                    response.sendError(HttpServletResponse.SC_NOT_FOUND);
                    return;
                }
                response.setContentType("application/octet-stream");
                response.getOutputStream().write(file);
            }
        }), "/files/*");
        jetty.setHandler(context);
        jetty.start();
        url = "http://127.0.0.1:" + ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
    }

    public String url() {
        return url;
    }

    public void stop() throws Exception {
        jetty.stop();
        engineIo.shutdown();
    }

    // ---- set-up and staff side, for tests ----

    public synchronized void addGuest(String chatId, String sessionId, String nickName, String hotelId) {
        Member guest = new Member();
        guest.id = chatId;
        guest.sessionId = sessionId;
        guest.nickName = nickName;
        guest.hotelId = hotelId;
        members.put(chatId, guest);
    }

    /**
     * Run beside the backend: a guest connecting is looked up by chat id in its accounts, which
     * answer {session id, nick name, hotel id} or null.
     */
    public synchronized void setGuestDirectory(Function<String, String[]> guestDirectory) {
        this.guestDirectory = guestDirectory;
    }

    public synchronized void addStaff(String hotelId, String staffId, String nickName) {
        Member staff = new Member();
        staff.id = staffId;
        staff.nickName = nickName;
        staff.hotelId = hotelId;
        staff.staff = true;
        members.put(staffId, staff);
    }

    /** The guest's room with the staff of the guest's hotel, named after the guest's room number. */
    public synchronized String openServiceRoom(String guestChatId, String roomNumber) {
        Room room = serviceRoom(members.get(guestChatId));
        room.name = roomNumber;
        return room.id;
    }

    public synchronized String createGroupRoom(String hotelId, String roomName, String invitationCode, String... guestChatIds) {
        Room room = newRoom(EXTERNAL_GROUP, roomName, hotelId);
        room.invitationCode = invitationCode;
        for (String guest : guestChatIds) {
            addToRoom(room, guest);
        }
        return room.id;
    }

    public synchronized String openPrivateRoom(String guestChatId, String otherGuestChatId) {
        return privateRoom(guestChatId, otherGuestChatId, true).id;
    }

    /** Sent by the first staff member of the room. */
    public synchronized String sendStaffMessage(String roomId, String text) throws JSONException {
        return sendMessage(roomId, rooms.get(roomId).staffs.iterator().next(), text);
    }

    /** A text message from a staff member or another guest of the room, pushed to its members. */
    public synchronized String sendMessage(String roomId, String fromId, String text) throws JSONException {
        Room room = rooms.get(roomId);
        if (members.get(fromId).staff) {
            room.staffs.add(fromId);
        } else {
            room.acceptedBy.add(fromId);
        }
        Message message = store(room, fromId, "text", text, null, null, null);
        io.broadcast(channel(room), liveEvent(room), messageJson(message));
        return message.id;
    }

    /** Marks the room read by a staff member or another guest, up to its newest message. */
    public synchronized void readRoom(String roomId, String readerId) throws JSONException {
        Room room = rooms.get(roomId);
        String last = markRead(room, readerId, null);
        io.broadcast(channel(room), "roomReadBy", new JSONObject().put("roomId", roomId).put("readBy", readerId).put("lastMessageId", last));
    }

    /** Another guest of the private room blocks it. */
    public synchronized void blockRoom(String roomId, String guestChatId) throws JSONException {
        block(members.get(guestChatId), new JSONObject().put("roomId", roomId), true);
    }

    public synchronized void typing(String roomId, String userId) throws JSONException {
        io.broadcast(channel(rooms.get(roomId)), "chatAction", new JSONObject().put("action", "typing").put("roomId", roomId).put("userId", userId));
    }

    public synchronized void renameGroupRoom(String roomId, String staffId, String roomName) throws JSONException {
        Room room = rooms.get(roomId);
        room.name = roomName;
        Message info = storeInfo(room, staffId, "Group renamed to " + roomName);
        io.broadcast(channel(room), "changeExternalGroupRoomName", status(room, staffId, info));
    }

    /** The hotel moved the guest to another room: the service room takes the new number. */
    public synchronized void changeRoomNumber(String roomId, String roomName) throws JSONException {
        Room room = rooms.get(roomId);
        room.name = roomName;
        io.broadcast(channel(room), "changeExternalRoomName", new JSONObject().put("roomName", roomName).put("roomId", roomId));
    }

    public synchronized void reload(String guestChatId) {
        io.broadcast("guest:" + guestChatId, "reload");
    }

    public synchronized String sendAnnouncement(String hotelId, String title, String text, long expireAt, String... mediasUrl) throws JSONException {
        JSONObject announcement = new JSONObject()
                .put("announcementId", UUID.randomUUID().toString())
                .put("titleText", title)
                .put("messageText", text)
                .put("mediasUrl", new JSONArray(mediasUrl))
                .put("createdAt", now())
                .put("expireAt", expireAt)
                .put("hotelId", hotelId)
                .put("language", "en");
        announcements.add(announcement);
        io.broadcast("hotel:" + hotelId, "sendAnnouncementMessage", announcement);
        return announcement.getString("announcementId");
    }

    public synchronized void deleteAnnouncement(String announcementId) throws JSONException {
        for (JSONObject announcement : new ArrayList<>(announcements)) {
            if (announcement.getString("announcementId").equals(announcementId)) {
                announcements.remove(announcement);
                io.broadcast("hotel:" + announcement.getString("hotelId"), "deleteAnnouncementMessage", new JSONObject().put("announcementId", announcementId));
            }
        }
    }

    public synchronized void addRequestTemplate(String hotelId, String templateId, String text, String icon) throws JSONException {
        templates.computeIfAbsent(hotelId, k -> new ArrayList<>())
                .add(new JSONObject().put("templateId", templateId).put("text", text).put("icon", icon));
    }

    // ---- what the guest did, for tests ----

    /** Payloads the guest sent with this event, oldest first. */
    public synchronized List<JSONObject> received(String event) {
        List<JSONObject> payloads = new ArrayList<>();
        for (Object[] entry : received) {
            if (entry[0].equals(event)) {
                payloads.add((JSONObject) entry[1]);
            }
        }
        return payloads;
    }

    /** The room's messages as the client would get them, oldest first. */
    public synchronized List<JSONObject> messages(String roomId) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (Message message : rooms.get(roomId).messages) {
            list.add(messageJson(message));
        }
        return list;
    }

    public synchronized List<JSONObject> requests() {
        return new ArrayList<>(requests);
    }

    /** Bytes stored under an upload key, or null. */
    public synchronized byte[] upload(String key) {
        return uploads.get(key);
    }

    public synchronized boolean isConnected(String guestChatId) {
        Set<SocketIoSocket> set = sockets.get(guestChatId);
        return set != null && !set.isEmpty();
    }

    // ---- socket side ----

    private synchronized void onConnection(SocketIoSocket socket) {
        String[] auth = header(socket.getInitialHeaders(), "auth").split(":", 2);
        Member guest = members.get(auth[0]);
        sockets.computeIfAbsent(guest.id, k -> new HashSet<>()).add(socket);
        socket.joinRoom("guest:" + guest.id, "hotel:" + guest.hotelId);
        for (Room room : rooms.values()) {
            if (room.guests.contains(guest.id)) {
                socket.joinRoom(channel(room));
            }
        }
        socket.on("disconnect", args -> {
            synchronized (this) {
                sockets.get(guest.id).remove(socket);
            }
        });

        on(socket, guest, "loadGuestRooms", this::loadGuestRooms);
        on(socket, guest, "loadGuestRoom", (g, s, in) -> history(serviceRoom(g), null, 25));
        on(socket, guest, "loadMoreMessages", (g, s, in) -> {
            Room room = rooms.get(in.optString("roomId"));
            if (room == null || !room.guests.contains(g.id)) {
                return error(404, "Room not found");
            }
            return history(room, in.optString("oldestMessageId", null), in.optInt("limit", 50));
        });
        on(socket, guest, "newExternalMessage", this::newExternalMessage);
        on(socket, guest, "newPrivateGuestMessage", this::newPrivateGuestMessage);
        on(socket, guest, "chatAction", (g, s, in) -> {
            Room room = memberRoom(g, in.optString("roomId"));
            if (room == null) {
                return error(404, "Room not found");
            }
            s.broadcast(channel(room), "chatAction", new JSONObject().put("action", in.optString("action")).put("roomId", room.id).put("userId", g.id));
            return ok();
        });
        on(socket, guest, "roomReadBy", (g, s, in) -> {
            Room room = memberRoom(g, in.optString("roomId"));
            if (room == null) {
                return error(404, "Room not found");
            }
            String last = markRead(room, g.id, in.optString("lastMessageId", null));
            s.broadcast(channel(room), "roomReadBy", new JSONObject().put("roomId", room.id).put("readBy", g.id).put("lastMessageId", last));
            return ok();
        });
        on(socket, guest, "messageReadBy", (g, s, in) -> receipt(g, s, in, true));
        on(socket, guest, "messageDeliveredTo", (g, s, in) -> receipt(g, s, in, false));
        on(socket, guest, "deleteMessage", (g, s, in) -> {
            Message message = findMessage(in.optString("messageId"));
            if (message == null || !g.id.equals(message.from)) {
                return error(403, "Only the sender can delete a message");
            }
            message.status = "deleted";
            message.text = "";
            s.broadcast(channel(rooms.get(message.roomId)), "deleteMessage", new JSONObject().put("messageId", message.id).put("roomId", message.roomId));
            return ok().put("messageId", message.id);
        });
        on(socket, guest, "getUploadUrl", (g, s, in) -> {
            if (!MEDIA_TYPES.contains(in.optString("type"))) {
                return error(400, "Unknown file type");
            }
            String key = "chat/" + UUID.randomUUID() + "." + in.optString("ext");
            pendingUploads.put(key, g.id);
            return ok().put("url", url + "/upload").put("fields", new JSONObject().put("key", key));
        });
        on(socket, guest, "getExternalStaffs", (g, s, in) -> {
            JSONArray staffs = new JSONArray();
            for (Member member : members.values()) {
                if (member.staff && member.hotelId.equals(in.optString("hotelId"))) {
                    staffs.put(new JSONObject().put("id", member.id).put("name", member.nickName).put("nickName", member.nickName));
                }
            }
            return ok().put("hotelId", in.optString("hotelId")).put("staffsExternal", staffs);
        });
        on(socket, guest, "findPrivateRoom", (g, s, in) -> {
            Member other = members.get(in.optString("counterpartyChatId"));
            if (other == null || other.staff) {
                return error(404, "Guest not found");
            }
            Room room = privateRoom(g.id, other.id, false);
            if (room == null) {
                return ok();
            }
            return ok().put("roomId", room.id).put("hasBlocked", !room.blockedBy.isEmpty()).put("hasBlockedByYou", room.blockedBy.contains(g.id));
        });
        on(socket, guest, "guestGetRoomInfo", (g, s, in) -> {
            Room room = memberRoom(g, in.optString("roomId"));
            if (room == null) {
                return error(404, "Room not found");
            }
            return ok().put("rooms", new JSONArray().put(roomJson(room, g.id)));
        });
        on(socket, guest, "joinExternalGroupRoom", this::joinGroup);
        on(socket, guest, "leaveExternalGroupRoom", this::leaveGroup);
        on(socket, guest, "guestMuteRoom", (g, s, in) -> mute(g, in, true));
        on(socket, guest, "guestUnmuteRoom", (g, s, in) -> mute(g, in, false));
        on(socket, guest, "blockPrivateGuestRoom", (g, s, in) -> block(g, in, true));
        on(socket, guest, "unblockPrivateGuestRoom", (g, s, in) -> block(g, in, false));
        on(socket, guest, "getAnnouncementMessages", (g, s, in) -> {
            long before = in.optLong("createdAtBefore", Long.MAX_VALUE);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject announcement : announcements) {
                if (announcement.getString("hotelId").equals(g.hotelId) && announcement.getLong("createdAt") < before
                        && announcement.getLong("expireAt") > System.currentTimeMillis()) {
                    list.add(announcement);
                }
            }
            list.sort(Comparator.comparingLong((JSONObject a) -> a.optLong("createdAt")).reversed());
            return ok().put("announcements", new JSONArray(list.subList(0, Math.min(20, list.size()))));
        });
        on(socket, guest, "getRequestTemplates", (g, s, in) ->
                ok().put("requestTemplates", new JSONArray(templates.getOrDefault(g.hotelId, new ArrayList<>()))));
        on(socket, guest, "newGuestRequest", (g, s, in) -> {
            String templateId = in.optString("requestTemplateId");
            for (JSONObject template : templates.getOrDefault(g.hotelId, new ArrayList<>())) {
                if (template.getString("templateId").equals(templateId)) {
                    requests.add(new JSONObject().put("trackingId", UUID.randomUUID().toString()).put("guestId", g.id)
                            .put("hotelId", g.hotelId).put("requestTemplateId", templateId)
                            .put("note", in.optString("note", null)).put("time", now()));
                    return ok();
                }
            }
            return error(404, "Unknown request template");
        });
    }

    /** Records the payload, runs the handler under the lock and answers its ack, gzipped when asked. */
    private void on(SocketIoSocket socket, Member guest, String event, Handler handler) {
        socket.on(event, args -> {
            JSONObject in = args.length > 0 && args[0] instanceof JSONObject ? (JSONObject) args[0] : new JSONObject();
            Object last = args.length > 0 ? args[args.length - 1] : null;
            try {
                JSONObject out;
                synchronized (this) {
                    received.add(new Object[]{event, in});
                    out = handler.handle(guest, socket, in);
                }
                if (last instanceof SocketIoSocket.ReceivedByLocalAcknowledgementCallback) {
                    ((SocketIoSocket.ReceivedByLocalAcknowledgementCallback) last)
                            .sendAcknowledgement(in.optBoolean("compress") ? gzip(out.toString()) : out);
                }
            } catch (JSONException | IOException e) {
                throw new RuntimeException(e);
            }
        });
    }

    private JSONObject loadGuestRooms(Member g, SocketIoSocket s, JSONObject in) throws JSONException {
        long newest = in.optLong("newestRoomLastActivity", -1);
        long oldest = in.optLong("oldestRoomLastActivity", -1);
        List<Room> list = new ArrayList<>();
        for (Room room : rooms.values()) {
            if (room.guests.contains(g.id) && (newest == -1 || room.lastActivity > newest) && (oldest == -1 || room.lastActivity < oldest)) {
                list.add(room);
            }
        }
        list.sort(Comparator.comparingLong((Room r) -> r.lastActivity).reversed());
        JSONArray array = new JSONArray();
        for (Room room : list.subList(0, Math.min(in.optInt("limit", 25), list.size()))) {
            array.put(roomJson(room, g.id));
        }
        return ok().put("rooms", array);
    }

    private JSONObject newExternalMessage(Member g, SocketIoSocket s, JSONObject in) throws JSONException {
        Room room = in.has("to") ? memberRoom(g, in.optString("to")) : serviceRoom(g);
        if (room == null || room.type.equals(PRIVATE_GUEST)) {
            return error(404, "Room not found");
        }
        return deliver(g, s, room, in);
    }

    private JSONObject newPrivateGuestMessage(Member g, SocketIoSocket s, JSONObject in) throws JSONException {
        Room room;
        if (in.has("roomId")) {
            room = memberRoom(g, in.optString("roomId"));
        } else {
            Member other = members.get(in.optString("to"));
            room = other == null || other.staff || other.id.equals(g.id) ? null : privateRoom(g.id, other.id, true);
        }
        if (room == null || !room.type.equals(PRIVATE_GUEST)) {
            return error(404, "Room not found");
        }
        if (!room.blockedBy.isEmpty()) {
            return error(423, "Room is blocked").put("roomId", room.id);
        }
        return deliver(g, s, room, in);
    }

    /** Checks and stores a guest's message, pushes it to the other members and builds the ack. */
    private JSONObject deliver(Member g, SocketIoSocket s, Room room, JSONObject in) throws JSONException {
        String type = in.optString("messageType");
        String urlPath = in.optString("urlPath", null);
        if (type.equals("text") ? in.optString("text").isEmpty() : !MEDIA_TYPES.contains(type) || !uploads.containsKey(urlPath)) {
            return error(400, "Invalid message").put("roomId", room.id);
        }
        Message message = store(room, g.id, type, in.optString("text", null), urlPath, in.optString("replyTo", null), null);
        room.acceptedBy.add(g.id);
        s.broadcast(channel(room), liveEvent(room), messageJson(message));
        return ok().put("messageId", message.id).put("roomId", room.id).put("time", message.time);
    }

    private JSONObject receipt(Member g, SocketIoSocket s, JSONObject in, boolean read) throws JSONException {
        Message message = findMessage(in.optString("messageId"));
        if (message == null || !rooms.get(message.roomId).guests.contains(g.id)) {
            return error(404, "Message not found");
        }
        message.deliveredTo.putIfAbsent(g.id, now());
        JSONObject out = new JSONObject().put("messageId", message.id).put("roomId", message.roomId);
        if (read) {
            message.readBy.putIfAbsent(g.id, now());
            s.broadcast(channel(rooms.get(message.roomId)), "messageReadBy", out.put("readBy", g.id));
        } else {
            s.broadcast(channel(rooms.get(message.roomId)), "messageDeliveredTo", out.put("deliveredTo", g.id));
        }
        return ok();
    }

    private JSONObject joinGroup(Member g, SocketIoSocket s, JSONObject in) throws JSONException {
        Room room = null;
        for (Room candidate : rooms.values()) {
            if (candidate.type.equals(EXTERNAL_GROUP) && in.optString("invitationCode").equals(candidate.invitationCode)) {
                room = candidate;
            }
        }
        if (room == null) {
            return error(404, "Invalid invitation code");
        }
        if (room.guests.contains(g.id)) {
            return status(room, g.id, null);
        }
        addToRoom(room, g.id);
        Message info = storeInfo(room, g.id, g.nickName + " joined the group");
        JSONObject status = status(room, g.id, info).put("newGuestsId", new JSONArray().put(g.id));
        io.broadcast(channel(room), "addGuestsToExternalGroupRoom", status);
        return status;
    }

    private JSONObject leaveGroup(Member g, SocketIoSocket s, JSONObject in) throws JSONException {
        Room room = memberRoom(g, in.optString("roomId"));
        if (room == null || !room.type.equals(EXTERNAL_GROUP)) {
            return error(404, "Room not found");
        }
        Message info = storeInfo(room, g.id, g.nickName + " left the group");
        room.guests.remove(g.id);
        JSONObject status = status(room, g.id, info).put("removedGuestsId", new JSONArray().put(g.id));
        io.broadcast(channel(room), "removeGuestsFromExternalGroupRoom", status);
        for (SocketIoSocket socket : sockets.getOrDefault(g.id, new HashSet<>())) {
            socket.leaveRoom(channel(room));
        }
        return status;
    }

    private JSONObject mute(Member g, JSONObject in, boolean muted) throws JSONException {
        Room room = memberRoom(g, in.optString("roomId"));
        if (room == null) {
            return error(404, "Room not found");
        }
        if (muted) {
            room.mutedBy.add(g.id);
        } else {
            room.mutedBy.remove(g.id);
        }
        return ok().put("roomId", room.id);
    }

    /** Only the guest who blocked a private room can unblock it. */
    private JSONObject block(Member g, JSONObject in, boolean block) throws JSONException {
        Room room = memberRoom(g, in.optString("roomId"));
        if (room == null || !room.type.equals(PRIVATE_GUEST)) {
            return error(404, "Room not found");
        }
        if (!block && !room.blockedBy.contains(g.id)) {
            return error(403, "Room not blocked by you");
        }
        if (block) {
            room.blockedBy.add(g.id);
        } else {
            room.blockedBy.remove(g.id);
        }
        JSONObject status = status(room, g.id, null);
        io.broadcast(channel(room), block ? "blockPrivateGuestRoom" : "unblockPrivateGuestRoom", status);
        return status;
    }

    // ---- upload endpoint ----

    /** Takes the multipart form of an upload: the "key" field from getUploadUrl and the "File" part. */
    private void handleUpload(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String key;
        byte[] bytes;
        try {
            key = text(request.getPart("key"));
            Part file = request.getPart("File");
            bytes = file == null ? null : read(file.getInputStream());
        } catch (Exception e) {
            key = null;
            bytes = null;
        }
        JSONObject body;
        try {
            synchronized (this) {
                if (key == null || bytes == null || pendingUploads.remove(key) == null) {
                    response.setStatus(HttpServletResponse.SC_FORBIDDEN);
                    body = new JSONObject().put("status", "403").put("error", new JSONObject().put("message", "Upload not allowed"));
                } else {
                    uploads.put(key, bytes);
                    body = new JSONObject().put("status", "200").put("data", new JSONObject()
                            .put("message", "File uploaded").put("token", key).put("url", fileUrl(key)));
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        response.setContentType("application/json");
        response.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- state helpers ----

    private Room newRoom(String type, String name, String hotelId) {
        Room room = new Room();
        room.id = UUID.randomUUID().toString();
        room.type = type;
        room.name = name;
        room.hotelId = hotelId;
        room.lastActivity = now();
        for (Member member : members.values()) {
            if (member.staff && member.hotelId.equals(hotelId) && !type.equals(PRIVATE_GUEST)) {
                room.staffs.add(member.id);
            }
        }
        rooms.put(room.id, room);
        System.out.println("[chat] room " + room.id + " \"" + name + "\" (" + type + ")");
        return room;
    }

    private void addToRoom(Room room, String guestChatId) {
        room.guests.add(guestChatId);
        for (SocketIoSocket socket : sockets.getOrDefault(guestChatId, new HashSet<>())) {
            socket.joinRoom(channel(room));
        }
    }

    private Room serviceRoom(Member guest) {
        for (Room room : rooms.values()) {
            if (room.type.equals(EXTERNAL) && room.guests.contains(guest.id) && room.hotelId.equals(guest.hotelId)) {
                return room;
            }
        }
        Room room = newRoom(EXTERNAL, "", guest.hotelId);
        addToRoom(room, guest.id);
        return room;
    }

    private Room privateRoom(String guestChatId, String otherChatId, boolean create) {
        for (Room room : rooms.values()) {
            if (room.type.equals(PRIVATE_GUEST) && room.guests.contains(guestChatId) && room.guests.contains(otherChatId)) {
                return room;
            }
        }
        if (!create) {
            return null;
        }
        Room room = newRoom(PRIVATE_GUEST, "", members.get(guestChatId).hotelId);
        addToRoom(room, guestChatId);
        addToRoom(room, otherChatId);
        return room;
    }

    private Room memberRoom(Member guest, String roomId) {
        Room room = rooms.get(roomId);
        return room != null && room.guests.contains(guest.id) ? room : null;
    }

    private Message findMessage(String messageId) {
        for (Room room : rooms.values()) {
            for (Message message : room.messages) {
                if (message.id.equals(messageId)) {
                    return message;
                }
            }
        }
        return null;
    }

    private Message store(Room room, String from, String type, String text, String urlPath, String replyTo, String status) {
        Message message = new Message();
        message.id = UUID.randomUUID().toString();
        message.roomId = room.id;
        message.from = from;
        message.senderName = members.containsKey(from) ? members.get(from).nickName : "";
        message.messageType = type;
        message.text = text;
        message.urlPath = urlPath;
        message.replyTo = replyTo;
        message.status = status;
        message.time = now();
        room.messages.add(message);
        room.lastActivity = message.time;
        return message;
    }

    private Message storeInfo(Room room, String by, String text) {
        return store(room, by, "info", text, null, null, "info");
    }

    /** Marks the room's messages up to lastMessageId (all when null) read by the reader; returns the last id marked. */
    private String markRead(Room room, String readerId, String lastMessageId) {
        String last = null;
        for (Message message : room.messages) {
            if (!message.from.equals(readerId)) {
                message.deliveredTo.putIfAbsent(readerId, now());
                message.readBy.putIfAbsent(readerId, now());
            }
            last = message.id;
            if (message.id.equals(lastMessageId)) {
                break;
            }
        }
        return last;
    }

    private long now() {
        lastTime = Math.max(lastTime + 1, System.currentTimeMillis());
        return lastTime;
    }

    // ---- JSON in the shapes the client reads ----

    private JSONObject history(Room room, String oldestMessageId, int limit) throws JSONException {
        JSONArray array = new JSONArray();
        boolean older = oldestMessageId == null;
        for (int i = room.messages.size() - 1; i >= 0 && array.length() < limit; i--) {
            Message message = room.messages.get(i);
            if (older) {
                array.put(messageJson(message));
            }
            older |= message.id.equals(oldestMessageId);
        }
        return ok().put("id", room.id).put("messages", array);
    }

    private JSONObject messageJson(Message message) throws JSONException {
        JSONObject json = new JSONObject()
                .put("id", message.id)
                .put("messageId", message.id)
                .put("roomId", message.roomId)
                .put("from", message.from)
                .put("senderName", message.senderName)
                .put("messageType", message.messageType)
                .put("text", message.text)
                .put("time", message.time)
                .put("createdAt", message.time)
                .put("status", message.status);
        if (message.urlPath != null) {
            json.put("url", fileUrl(message.urlPath));
        }
        JSONArray readBy = new JSONArray();
        for (Map.Entry<String, Long> entry : message.readBy.entrySet()) {
            readBy.put(new JSONObject().put("id", entry.getKey()).put("time", entry.getValue()));
        }
        json.put("readBy", readBy);
        Message replyTo = message.replyTo == null ? null : findMessage(message.replyTo);
        if (replyTo != null) {
            json.put("replyTo", new JSONObject().put("id", replyTo.id).put("messageId", replyTo.id)
                    .put("from", replyTo.from).put("messageType", replyTo.messageType).put("text", replyTo.text));
        }
        return json;
    }

    /** A room as one guest sees it: a private room is named after the other guest. */
    private JSONObject roomJson(Room room, String guestChatId) throws JSONException {
        String name = room.name;
        if (room.type.equals(PRIVATE_GUEST)) {
            for (String id : room.guests) {
                if (!id.equals(guestChatId)) {
                    name = members.get(id).nickName;
                }
            }
        }
        int unread = 0;
        Message last = null;
        for (Message message : room.messages) {
            if (!message.from.equals(guestChatId) && !message.readBy.containsKey(guestChatId)) {
                unread++;
            }
            if (!"deleted".equals(message.status)) {
                last = message;
            }
        }
        JSONArray participants = new JSONArray();
        for (String id : room.guests) {
            participants.put(id);
        }
        for (String id : room.staffs) {
            participants.put(id);
        }
        return new JSONObject()
                .put("id", room.id)
                .put("roomType", room.type)
                .put("roomName", name)
                .put("hotelId", room.hotelId)
                .put("participants", participants)
                .put("guestsId", new JSONArray(room.guests))
                .put("staffsId", new JSONArray(room.staffs))
                .put("lastActivity", room.lastActivity)
                .put("lastMessage", last == null ? null : messageJson(last))
                .put("realUnreadCount", unread)
                .put("muted", room.mutedBy.contains(guestChatId))
                .put("hasBlocked", !room.blockedBy.isEmpty())
                .put("hasBlockedByYou", room.blockedBy.contains(guestChatId))
                .put("accepted", !room.type.equals(PRIVATE_GUEST) || room.acceptedBy.contains(guestChatId))
                .put("invitationCode", room.invitationCode);
    }

    /** The Status shape of room membership, name and block events and of their acks. */
    private JSONObject status(Room room, String by, Message info) throws JSONException {
        JSONObject status = ok()
                .put("roomId", room.id)
                .put("roomName", room.name)
                .put("type", room.type)
                .put("by", by)
                .put("time", now())
                .put("guestsId", new JSONArray(room.guests));
        if (info != null) {
            status.put("infoMessage", new JSONObject().put("id", info.id).put("text", info.text).put("time", info.time));
        }
        return status;
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("status", 200);
    }

    private static JSONObject error(int status, String message) throws JSONException {
        return new JSONObject().put("status", status).put("error", new JSONObject().put("message", message));
    }

    private String fileUrl(String key) {
        return url + "/files/" + key;
    }

    private static String channel(Room room) {
        return "room:" + room.id;
    }

    private static String liveEvent(Room room) {
        switch (room.type) {
            case PRIVATE_GUEST:
                return "newPrivateGuestMessage";
            case EXTERNAL_GROUP:
                return "newGroupTextMessage";
            default:
                return "newExternalMessage";
        }
    }

    private Member guestOf(String sessionId, String auth) {
        if (sessionId == null || auth == null || !auth.endsWith(":" + sessionId)) {
            return null;
        }
        Member guest;
        String chatId = auth.substring(0, auth.length() - sessionId.length() - 1);
        String[] known = guestDirectory == null ? null : guestDirectory.apply(chatId);
        synchronized (this) {
            if (known != null) addGuest(chatId, known[0], known[1], known[2]);
            guest = members.get(chatId);
        }
        return guest != null && !guest.staff && sessionId.equals(guest.sessionId) ? guest : null;
    }

    private static String header(Map<String, List<String>> headers, String name) {
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                return entry.getValue().get(0);
            }
        }
        return null;
    }

    private static byte[] gzip(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static String text(Part part) throws IOException {
        return part == null ? null : new String(read(part.getInputStream()), StandardCharsets.UTF_8);
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }
}
