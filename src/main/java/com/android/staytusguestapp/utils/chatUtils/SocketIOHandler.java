/*
 * Keeps one Socket.IO connection for the guest chat, built from the stored chat id, session id and
 * chat URL, and turns server events into local database writes and UI callbacks. Incoming messages
 * go through handleIncomingMsg, which inserts or updates Chat rows and notifies the first
 * available listener. Outgoing messages go through sendMessage, and handleAck records the final
 * status from the server's ack. The singleton instance, the socket and several listeners are
 * static, so a forced getInstance replaces the socket for every caller. Each connect loads rooms
 * and announcements and resends messages marked "Sending Failed" since midnight, while room,
 * staff, history and group calls are emit-with-ack wrappers that skip the emit or report failure
 * when the socket is down.
 */
package com.android.staytusguestapp.utils.chatUtils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.staytusguestapp.BuildConfig;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.db.AppDatabase;
import com.android.staytusguestapp.db.Chat;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.db.DatabaseInitializer;
import com.android.staytusguestapp.delegates.general.ChatGroupPageListener;
import com.android.staytusguestapp.enums.AppTrackingAction;
import com.android.staytusguestapp.io.ApiClient;
import com.android.staytusguestapp.models.announcement.Announcement;
import com.android.staytusguestapp.models.announcement.AnnouncementList;
import com.android.staytusguestapp.models.sendfile.ResponseStatus;
import com.android.staytusguestapp.models.sockets.ChatAction;
import com.android.staytusguestapp.models.sockets.InfoMessage;
import com.android.staytusguestapp.models.sockets.Room;
import com.android.staytusguestapp.models.sockets.RoomResponse;
import com.android.staytusguestapp.models.sockets.SocketMessage;
import com.android.staytusguestapp.models.sockets.SocketMessageList;
import com.android.staytusguestapp.models.sockets.StaffResponse;
import com.android.staytusguestapp.models.sockets.Status;
import com.android.staytusguestapp.models.sockets.UploadUrl;
import com.android.staytusguestapp.models.sockets.User;
import com.android.staytusguestapp.models.syncronize.AppTrackingList;
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord;
import com.android.staytusguestapp.models.syncronize.Hotel;
import com.android.staytusguestapp.utils.Constants;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.garlelor.android.models.request.RequestResponse;
import com.garlelor.android.models.request.RequestTemplates;

import io.socket.client.Ack;
import io.socket.client.AckWithTimeout;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocketIOHandler {

    /**
     * Server URL read from preferences in the constructor. When the stored value is empty, the
     * constructor uses mDefaultUrl instead; being static, it is shared by every instance.
     */
    private static String mUrl;
    /**
     * Fallback URL used only when preferences hold no chat URL.
     */
    private static String mDefaultUrl = "https://chat.example:3000";
    /**
     * Static, so the newest constructor call owns it. Before replacing it, the constructor removes
     * all listeners from the previous socket and disconnects it, so an older instance's handlers
     * stop receiving events.
     */
    private static Socket mSocket;
    /**
     * The singleton. getInstance(context, session, true) replaces it, and clearListener sets it to
     * null, after which getInstance() returns null until a new one is built.
     */
    private static SocketIOHandler instance;
    /**
     * Static, so it outlives the instance. Whether it is set also decides whether
     * updateDeliveryStatus reports a new message as read or only as delivered.
     */
    private static ChatPageListener mChatPageListener;
    private static NotificationListener mNotificationListener;
    /**
     * The user's own chat id. It forms the first half of the auth header and is compared with each
     * sender id to mark messages as the user's own.
     */
    private static String currentChatId;
    /**
     * Told on every successful connect, after the page listeners.
     */
    private static AddRequestHandler mAddRequestHandler;
    /**
     * Guest room id from the last successful loadMoreGuest, or read lazily from preferences by
     * getRoomId.
     */
    private String roomId;
    private Context mContext;
    private String mSessionId;
    /**
     * Stanza ids already found in the database, so repeat checks in the two-argument
     * isMsgNotExistInDB skip the query.
     */
    private ArrayList<String> savedStanzaList = new ArrayList<>();
    /**
     * Many event handlers fill this lazily from SocketUserListUpdateHandler.getInstance() when it
     * is null, so it can become set without setDataUpdateHandler being called.
     */
    private DataUpdateHandler mDataUpdateHandler;
    private ChatGroupPageListener mChatGroupPageListener;
    /**
     * The periodic task that expires typing indicators. handleIncomingTypingAction cancels and
     * reschedules it on every typing event, and checkTypingActions cancels it once nothing is
     * left.
     */
    private ScheduledFuture<?> syncChatActionFuture;
    /**
     * Typing events whose indicator is still shown. It is created on the first typing event and
     * also serves as the lock for every change to it.
     */
    private ArrayList<ChatAction> chatActions;
    /**
     * Single-thread scheduler that runs the typing-expiry checks. It is created on the first
     * typing event and reused afterwards.
     */
    private ScheduledExecutorService syncExecutor;
    /**
     * Staff list used by getUser only when no SocketUserListUpdateHandler exists. Each
     * loadMoreStaff response replaces it.
     */
    private ArrayList<User> staffList = new ArrayList<>();
    /**
     * Built in the constructor with a custom SocketMessage deserializer, so every SocketMessage
     * parsed through it, alone or inside a list, goes through
     * SocketMessageList.DataStateDeserializer.
     */
    private Gson gson;
    private boolean isGuestListCalled;
    /**
     * Ack timeout in milliseconds (60 s) for AckWithTimeout emits. On timeout, sendMessage,
     * loadMoreGuest, loadMoreMessage and loadMoreRooms each emit the same request again.
     */
    long timeOut = 60000;
    /**
     * Only logs the connection state; the try keeps a logging failure from propagating out of the
     * listener.
     */
    private Emitter.Listener onReconnect = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                Log.d("MAS", "onReconnect mSocket1:" + mSocket.connected() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private Emitter.Listener onReconnecting = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                Log.d("MAS", "onReconnecting mSocket1:" + mSocket.connected() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * args[0] is expected to be the connect Exception. If the cast or the first log fails, a
     * second record is written without exception detail. If that also fails, the listener returns
     * before notifying any page.
     */
    private Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                Log.d("MAS", "onConnectError :" + args[0].toString());
                ((Exception) args[0]).printStackTrace();
                logConnectionError("connection failed: onConnectError" + args[0].toString(), (Exception) args[0]);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    Log.e("SocketIO", "MSOCKET_TEST Socket.IO Exception onConnectError : " + e.getMessage());
                    logConnectionError("connection failed No exception detail available:" + args[0].toString(), null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            }
            // Runs in its own try, so an exception thrown by a page listener is only printed.
            try {
                if (mChatPageListener != null)
                    mChatPageListener.connectionClosedOnError();
                if (mChatGroupPageListener != null)
                    mChatGroupPageListener.onConnectionLostOnError();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    };

    /**
     * The payload is cast to a JSONObject for the log. Both pages are told that the connection was
     * lost, but the notification listener is not.
     */
    private Emitter.Listener onError = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Log.d("MAS", "onConnectError mSocket1:" + ((JSONObject) args[0]).toString() + ":");
            if (mChatPageListener != null) {
                mChatPageListener.connectionClosedOnError();
            }
            if (mChatGroupPageListener != null) {
                mChatGroupPageListener.onConnectionLostOnError();
            }
        }
    };

    /**
     * args[0] is the disconnect reason string. Besides recording it, the listener starts the
     * AppUtils connectivity check. Only the chat page is notified; the group page is not.
     */
    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {

            Log.d("MAS", "loadMoreGuest onDisconnect:");
            Log.d("MAS", "MAS_SOCKET onDisconnect mSocket:" + mSocket.connected() + "");

            String reason = (String) args[0];
            Log.d("Socket.io", "mSocket1 Disconnected. Reason: " + reason);
            logConnectionDetail("Disconnected Reason:" + reason, "onDisconnect", AppTrackingAction.DEBUG_SocketDisconnected);
            AppUtils.hasActiveInternetConnection(mContext, mSessionId, currentChatId);

            if (mChatPageListener != null)
                mChatPageListener.connectionClosedOnError();
        }
    };

    /**
     * Connect sequence: tell every registered listener, then request the first page of rooms and
     * the newest announcements, and finally start resending today's failed messages on a
     * background thread.
     */
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Log.d("MAS", "MAS_SOCKET onConnected");

            Log.d("MAS", "loadMoreGuest onConnect:");
            Log.d("MAS", "mSocket on call onConnect*********:" + mSocket.connected());

            if (mChatPageListener != null) {
                mChatPageListener.onConnected(mSocket.connected());
            }
            if (mChatGroupPageListener != null) {
                mChatGroupPageListener.onConnected(mSocket.connected());
            }
            if (mNotificationListener != null) {
                mNotificationListener.onChatConnected(mSocket.connected());
            }
            Log.d("MAS", "mAddRequestHandler != null:" + (mAddRequestHandler != null));
            if (mAddRequestHandler != null)
                mAddRequestHandler.onChatConnected();
            // -1 for both cursors means a first-page load, which also drives the group page's
            // loading indicator in loadMoreRooms.
            loadMoreRooms(-1, -1);

            // -1 leaves out createdAtBefore, and a null loader routes the result to
            // mDataUpdateHandler.
            getAnnouncementMessages(-1l, null);
            sendFailedMessage();
            logConnectionDetail("Connection success", "connect", AppTrackingAction.DEBUG_SocketConnected);
        }
    };

    /**
     * Shared by the newExternalMessage and newGroupTextMessage events. The payload is parsed with
     * SocketMessage's JSONObject constructor rather than gson, then handled as a live message, so
     * isNew is true.
     */
    private Emitter.Listener onNewGroupMessage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            JSONObject data = (JSONObject) args[0];
            SocketMessage message = new SocketMessage(data);
            Log.d("MAS", "mSocket on call onNewGroupMessage:" + data.toString() + "");
            handleIncomingMsg(message, true);
        }
    };

    /**
     * Handles newPrivateGuestMessage through the same path as group messages.
     */
    private Emitter.Listener onChatMessage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            JSONObject data = (JSONObject) args[0];
            SocketMessage message = new SocketMessage(data);
            Log.d("MAS", "mSocket on call onNewGroupMessage:" + data.toString() + "");
            handleIncomingMsg(message, true);
        }
    };


    /**
     * The action is parsed with gson and stamped with the local receive time, which
     * checkTypingActions uses for its 15 s expiry. The sender name comes from the user list, or
     * else from the hotel that owns the room. Actions other than typing are dropped.
     */
    private Emitter.Listener onChatActionReceived = args -> {
        JSONObject data = (JSONObject) args[0];
        Log.d("MAS", "mScoket on call handleIncomingTypingAction onChatActionReceived:" + data.toString() + "");
        ChatAction chatAction = gson.fromJson(data.toString(), ChatAction.class);
        chatAction.setTime(new Date().getTime());
        User user = getUser(chatAction.getUserId(), chatAction.getRoomId());
        if (user != null) {
            chatAction.setSenderName(user.getNickName());
        } else {
            Hotel hotelDetail = getHotelDetail(chatAction.getRoomId());
            if (hotelDetail != null) {
                chatAction.setSenderName(hotelDetail.getName());
            }
        }
        if (chatAction.getAction().equalsIgnoreCase(ChatConstants.ChatAction.typing)) {
            handleIncomingTypingAction(chatAction);
        }
    };

    /**
     * Removes the message from any open page first, then deletes its stored row by message id.
     */
    private Emitter.Listener onMessageDeleted = args -> {
        JSONObject data = (JSONObject) args[0];
        String msgId = data.optString("messageId");
        String roomId = data.optString("roomId");
        Log.d("MAS", "mScoket on call onMessageDeleted:" + data.toString() + "");
        if (mChatPageListener != null)
            mChatPageListener.onMessageDelete(msgId);
        if (mChatGroupPageListener != null)
            mChatGroupPageListener.onMessageDelete(roomId, msgId);
        com.android.staytusguestapp.db.AppDatabase db = com.android.staytusguestapp.db.AppDatabase.getAppDatabase(mContext);
        DatabaseInitializer.deleteMessage(db, msgId);
    };

    String syncInfoString = "";

    /**
     * Looks up the stored chat for lastMessageId. Only if it exists and is not already Read does
     * it mark the room's chats returned by DatabaseInitializer.getChat for that chat's time as
     * Read. Each chat is saved and sent to the chat page one by one.
     */
    private Emitter.Listener onRoomReadBy = args -> {
        JSONObject data = (JSONObject) args[0];
        Log.d("MAS", "mScoket on call updateRoomReadStatus  onRoomReadBy:" + data.toString() + "");
        String roomId1 = data.optString("roomId");
        String readBy = data.optString("readBy");
        Chat chat1 = isMsgNotExistInDB(data.optString("lastMessageId"));
        if (chat1 != null && chat1.getStatus() != null && !chat1.getStatus().equalsIgnoreCase("Read")) {
            Log.d("MAS", "mScoket on call updateRoomReadStatus 1");
            com.android.staytusguestapp.db.AppDatabase db = com.android.staytusguestapp.db.AppDatabase.getAppDatabase(mContext);
            Log.d("MAS", "mScoket on call updateRoomReadStatus 2");
            List<Chat> chatList = DatabaseInitializer.getChat(db, chat1.getTime(), roomId1);
            if (chatList == null || chatList.size() == 0) {
                Log.d("MAS", "updateRoomReadStatus: chat empty");
            }
            // Messages still sending or waiting for a resend keep their status. Otherwise
            // sendFailedMessage would no longer find the "Sending Failed" ones, and an in-flight
            // send would show as Read.
            for (Chat chat : chatList) {
                if (chat.getStatus() != null && (chat.getStatus().equalsIgnoreCase("Sending") || chat.getStatus().equalsIgnoreCase("Sending Failed"))) {
                    continue;
                }
                chat.setStatus("Read");
                DatabaseInitializer.addMessage(db, chat, chat.getMessageId());
                if (mChatPageListener != null) {
                    mChatPageListener.onStatusUpdate(chat);
                }
            }
        }
    };

    /**
     * Only logs the event. The Delivered status of the user's own messages is set in
     * handleIncomingMsg, when a stored own message comes back from the server.
     */
    private Emitter.Listener onDelivery = args -> {
        JSONObject data = (JSONObject) args[0];
        Log.d("MAS", "updateDeliveryStatus mScoket on call onDelivery:" + data.toString() + "");
    };

    /**
     * Marks a single stored message Read, unless it is missing or already Read, then saves it and
     * tells the chat page.
     */
    private Emitter.Listener onMessageReadBy = args -> {
        JSONObject data = (JSONObject) args[0];
        Log.d("MAS", "updateDeliveryStatus mScoket on call onMessageReadBy :" + data.toString() + "");

        Chat newDeliveredStatus = isMsgNotExistInDB(data.optString("messageId"));
        if (newDeliveredStatus != null && newDeliveredStatus.getStatus() != null && !newDeliveredStatus.getStatus().equalsIgnoreCase("Read")) {

            newDeliveredStatus.setStatus("Read");
            com.android.staytusguestapp.db.AppDatabase db = com.android.staytusguestapp.db.AppDatabase.getAppDatabase(mContext);
            DatabaseInitializer.addMessage(db, newDeliveredStatus, newDeliveredStatus.getMessageId());
            if (mChatPageListener != null) {
                mChatPageListener.onStatusUpdate(newDeliveredStatus);
            }
        }
    };

    /**
     * Tears down the socket and the singleton through clearListener, then asks the notification
     * listener to force a reload.
     */
    private Emitter.Listener reload = args -> {
        clearListener();
        if (mNotificationListener != null)
            mNotificationListener.forceLoad();
    };

    /**
     * The Status payload carries an optional info message. onNewInfoReceived turns it into a chat,
     * or returns null, and shows it only on the chat page. The guest ids and that chat then go to
     * both the chat page and the data handler. Any parse or listener exception is printed.
     */
    private Emitter.Listener addGuestToExternalRoom = args -> {
        try {
            JSONObject data = (JSONObject) args[0];
            Log.d("MAS", "addGuestToExternalRoom mScoket on call:" + data.toString() + "");
            Status status = gson.fromJson(data.toString(), Status.class);
            Log.d("MAS", "addGuestToExternalRoom 1");
            Chat chat = onNewInfoReceived(null, status, false);
            Log.d("MAS", "addGuestToExternalRoom 2");
            if (mChatPageListener != null) {
                Log.d("MAS", "addGuestToExternalRoom 3");
                mChatPageListener.newUserAdded(status.getNewGuestsId(), status.getRoomId());
            }
            if (mDataUpdateHandler == null) {
                mDataUpdateHandler = SocketUserListUpdateHandler.getInstance();
            }

            if (mDataUpdateHandler != null) {
                mDataUpdateHandler.newGuestAdded(status.getNewGuestsId(), status.getRoomId(), chat);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Same flow as adding guests, but with the removed guest ids.
     */
    private Emitter.Listener removeGuestFromExternalRoom = args -> {
        try {
            JSONObject data = (JSONObject) args[0];
            Status status = gson.fromJson(data.toString(), Status.class);
            Chat chat = onNewInfoReceived(null, status, false);
            if (mChatPageListener != null) {
                mChatPageListener.onUserRemoved(status.getRemovedGuestsId(), status.getRoomId());
            }
            if (mDataUpdateHandler == null) {
                mDataUpdateHandler = SocketUserListUpdateHandler.getInstance();
            }
            if (mDataUpdateHandler != null) {
                mDataUpdateHandler.onGuestRemoved(status.getRemovedGuestsId(), status.getRoomId(), chat);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Same flow for a group rename. The new name and room id go to the chat page and the data
     * handler along with the info chat.
     */
    private Emitter.Listener changeExternalRoomName = args -> {
        try {
            JSONObject data = (JSONObject) args[0];
            Status status = gson.fromJson(data.toString(), Status.class);
            Chat chat = onNewInfoReceived(null, status, false);
            Log.d("MAS", "changeExternalRoomName 2");
            if (mChatPageListener != null) {
                Log.d("MAS", "changeExternalRoomName 3");
                mChatPageListener.onRoomNameChange(status.getRoomName(), status.getRoomId());
            }
            Log.d("MAS", "changeExternalRoomName 4");
            if (mDataUpdateHandler == null) {
                mDataUpdateHandler = SocketUserListUpdateHandler.getInstance();
            }

            if (mDataUpdateHandler != null) {
                mDataUpdateHandler.onRoomNameChange(status.getRoomName(), status.getRoomId(), chat);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Same flow for a block. Only the room id reaches the listeners; the info chat is shown on the
     * chat page but not passed on.
     */
    private Emitter.Listener blockRoom = args -> {
        try {
            JSONObject data = (JSONObject) args[0];
            Status status = gson.fromJson(data.toString(), Status.class);
            Chat chat = onNewInfoReceived(null, status, false);
            Log.d("MAS", "blockRoom 2" + String.valueOf(args[0]));
            if (mChatPageListener != null) {
                Log.d("MAS", "blockRoom 3");
                mChatPageListener.onRoomBlocked(status.getRoomId());
            }
            Log.d("MAS", "blockRoom 4");
            if (mDataUpdateHandler == null) {
                mDataUpdateHandler = SocketUserListUpdateHandler.getInstance();
            }

            if (mDataUpdateHandler != null) {
                mDataUpdateHandler.onRoomBlocked(status.getRoomId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Mirror of blockRoom for an unblock event.
     */
    private Emitter.Listener unblockRoom = args -> {
        try {
            JSONObject data = (JSONObject) args[0];
            Status status = gson.fromJson(data.toString(), Status.class);
            Chat chat = onNewInfoReceived(null, status, false);
            Log.d("MAS", "unblockRoom 2" + String.valueOf(args[0]));
            if (mChatPageListener != null) {
                Log.d("MAS", "unblockRoom 3");
                mChatPageListener.onUnRoomBlocked(status.getRoomId());
            }
            Log.d("MAS", "unblockRoom 4");
            if (mDataUpdateHandler == null) {
                mDataUpdateHandler = SocketUserListUpdateHandler.getInstance();
            }

            if (mDataUpdateHandler != null) {
                Log.d("MAS", "unblockRoom 5");
                mDataUpdateHandler.onUnRoomBlocked(status.getRoomId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Unlike changeExternalRoomName, this event carries only roomName and roomId. The saved room
     * number and the notification listener are updated only when the data handler reports that it
     * applied the change.
     */
    private Emitter.Listener onRoomNameChange = args -> {
        try {
            JSONObject data = (JSONObject) args[0];
            String roomName = data.optString("roomName");
            String roomId = data.optString("roomId");
            Log.d("MAS", "onRoomNameChange " + String.valueOf(args[0]));
            Log.d("MAS", "onRoomNameChange roomName" + roomName);
            if (mChatPageListener != null) {
                Log.d("MAS", "onRoomNameChange mChatPageListener called 3");
                mChatPageListener.onRoomChange(roomName, roomId);
            }
            Log.d("MAS", "unblockRoom 4");
            boolean roomNamechangerUpdated = false;
            if (mDataUpdateHandler == null) {
                mDataUpdateHandler = SocketUserListUpdateHandler.getInstance();
            }

            if (mDataUpdateHandler != null) {
                Log.d("MAS", "unblockRoom 5");
                roomNamechangerUpdated = mDataUpdateHandler.onRoomChange(roomName, roomId);
            }
            if (roomNamechangerUpdated) {
                AppUtils.updateSavedRoomNo(mContext, roomName);
                if (mNotificationListener != null) {
                    mNotificationListener.onRoomUpdate(roomName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * The whole payload is parsed into an Announcement and passed to the data handler; an
     * exception from parsing or dispatch is printed.
     */
    private Emitter.Listener onSendAnnouncement = args -> {
        try {
            JSONObject data = (JSONObject) args[0];
            Log.d("MAS", "onSendAnnouncement:" + data.toString() + "");
            Announcement announcement = gson.fromJson(data.toString(), Announcement.class);
            if (mDataUpdateHandler == null) {
                mDataUpdateHandler = SocketUserListUpdateHandler.getInstance();
            }
            mDataUpdateHandler.onAnnouncementReceived(announcement);
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Only the announcementId field is read and passed on.
     */
    private Emitter.Listener onDeleteAnnouncement = args -> {
        try {
            JSONObject data = (JSONObject) args[0];
            Log.d("MAS", "onSendAnnouncement onDeleteAnnouncement:" + data.toString() + "");
            String announcementId = data.optString("announcementId");
            if (mDataUpdateHandler == null) {
                mDataUpdateHandler = SocketUserListUpdateHandler.getInstance();
            }
            mDataUpdateHandler.onAnnouncementDeleted(announcementId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Construction order matters: gson and the ids come first, then pending message statuses are
     * adjusted, then the URL is resolved. Next the old socket is detached, the new one is created
     * with lifecycle listeners, connect() is called, and the message and room event listeners are
     * registered.
     */
    private SocketIOHandler(Context mContext, String sessionId) {
        Log.d("MAS", "mSocket sessionId:" + sessionId + "");
        this.mContext = mContext;
        this.mSessionId = sessionId;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(SocketMessage.class, new SocketMessageList.DataStateDeserializer());
        gson = gsonBuilder.create();

        currentChatId = UserPreferences.getChatId(mContext);
        mUrl = UserPreferences.getChatUrl(mContext);


        try {
            // Passes both pending statuses to DatabaseInitializer.updateNewStatus before
            // connecting. A failure here is only printed, so the socket is still created.
            DatabaseInitializer.updateNewStatus(com.android.staytusguestapp.db.AppDatabase.getAppDatabase(mContext), "Sending Failed", "Sending");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("MAS", "MAS_SOCKET mUrl called check:" + mUrl);
        if (TextUtils.isEmpty(mUrl)) {
            Log.d("MAS", "mSocket mUrl called default url set:");
            mUrl = mDefaultUrl;
        }
        // The auth header value is "<chatId>:<sessionId>". The session id is also sent in the
        // query string.
        Map<String, List<String>> headers = new HashMap<String, List<String>>();
        String data = currentChatId + ":" + mSessionId;

        Log.d("MAS", "MAS_SOCKET mSocket:" + data);
        headers.put("auth", Arrays.asList(data));

        // A one-minute read timeout on a single client, which becomes the IO default for both
        // WebSocket and HTTP calls. These defaults are static, so they apply to every socket
        // created afterwards.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(1, TimeUnit.MINUTES);

        // request bodies and the auth header are only logged in debug builds
        if (BuildConfig.DEBUG) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);
        }
        OkHttpClient okHttpClient = builder.build();

        IO.setDefaultOkHttpWebSocketFactory(okHttpClient);
        IO.setDefaultOkHttpCallFactory(okHttpClient);
        // Reconnects automatically, with a delay starting near 3 s that grows but never exceeds 10
        // s. Each connection attempt times out after 60 s.
        IO.Options options = IO.Options
                .builder()
                .setQuery("sessionId=" + sessionId)
                .setExtraHeaders(headers)
                .setReconnection(true)
                .setReconnectionDelay(3000)
                .setTimeout(60 * 1000)
                .setReconnectionDelayMax(10000)
                .build();


        // Removing every listener from the old socket keeps its event handlers, which write to the
        // same database and static listeners, from running alongside the new ones.
        if (mSocket != null) {
            mSocket.off();
            mSocket.disconnect();
        }
        mSocket = IO.socket(URI.create(mUrl), options);
        // The lifecycle listeners are attached before connect(), so the first connect and
        // connect_error events are observed.
        mSocket.on("connect", onConnect);
        mSocket.on("disconnect", onDisconnect);
        mSocket.on("error", onError);
        mSocket.on("connect_error", onConnectError);
        mSocket.on("reconnect", onReconnect);
        mSocket.on("reconnecting", onReconnecting);

        if (mSocket.connected()) {
            mSocket.disconnect();
        }

        created = new Date().getTime();
        // Records the attempt before connecting, so a connect or error record that follows always
        // has a starting entry.
        synchronized (mSocket) {
            Log.d("MAS", "MAS_SOCKET onConnecting");
            logConnectionDetail("started connecting", "connect", AppTrackingAction.DEBUG_SocketConnecting);
            mSocket.connect();
        }

        Log.d("MAS", "mSocket after connect:" + mSessionId);

        // Event-to-handler table. newExternalMessage and newGroupTextMessage share one handler,
        // and two different rename events go to different handlers.
        mSocket.on(ChatConstants.newExternalMessage, onNewGroupMessage);
        mSocket.on(ChatConstants.newPrivateGuestMessage, onChatMessage);
        mSocket.on(ChatConstants.newGroupTextMessage, onNewGroupMessage);
        mSocket.on(ChatConstants.chatAction, onChatActionReceived);
        mSocket.on(ChatConstants.deleteMessage, onMessageDeleted);
        mSocket.on(ChatConstants.roomReadBy, onRoomReadBy);
        mSocket.on(ChatConstants.messageDeliveredTo, onDelivery);
        mSocket.on(ChatConstants.messageReadBy, onMessageReadBy);
        mSocket.on(ChatConstants.reload, reload);
        mSocket.on(ChatConstants.addGuestsToExternalGroupRoom, addGuestToExternalRoom);
        mSocket.on(ChatConstants.removeGuestsFromExternalGroupRoom, removeGuestFromExternalRoom);
        mSocket.on(ChatConstants.changeExternalGroupRoomName, changeExternalRoomName);
        mSocket.on(ChatConstants.blockPrivateGuestRoom, blockRoom);
        mSocket.on(ChatConstants.unblockPrivateGuestRoom, unblockRoom);
        mSocket.on(ChatConstants.changeExternalRoomName, onRoomNameChange);
        mSocket.on(ChatConstants.sendAnnouncementMessage, onSendAnnouncement);
        mSocket.on(ChatConstants.deleteAnnouncementMessage, onDeleteAnnouncement);
    }

    /**
     * Static, set when the handler is constructed, and null before the first instance exists.
     */
    public static String getCurrentChatId() {
        return currentChatId;
    }

    /**
     * Removes all listeners and closes the socket. The singleton reference stays, so getInstance()
     * still returns this instance.
     */
    public void clear() {
        mSocket.off();
        mSocket.close();
        mSocket.disconnect();

    }

    /**
     * Creates the handler when none exists or when isForce is true. When forcing while the old
     * socket is connected, the old instance is cleared first. Otherwise the new constructor
     * detaches the old socket itself. Synchronized so that two concurrent calls cannot each build
     * a socket. For example, sendMessage while offline calls this with isForce true to reconnect.
     */
    public static synchronized SocketIOHandler getInstance(Context mContext, String sessionId, boolean isForce) {
        Log.d("MAS", "mSocket get Instance called:" + mUrl + sessionId + ":" + isForce);
        if (instance == null || isForce) {
            if (isForce && instance != null && mSocket.connected()) {
                instance.clear();
                instance = null;
            }
            Log.d("MAS", "mSocket  get Instance called created:" + isForce + ":" + mUrl);
            instance = new SocketIOHandler(mContext, sessionId);
        }

        if (instance != null && mSocket != null) {
            Log.d("MAS", "mSocket get Instance called:" + mUrl + sessionId + ":" + currentChatId);
            Log.d("MAS", "mSocket get Instance isConnected:" + mSocket.connected());
        }

        return instance;
    }

    /**
     * Returns null before the first creation and after clearListener.
     */
    public static SocketIOHandler getInstance() {
        return instance;
    }

    /**
     * Removes every entry at least 15 s old and hides its indicator, on the group page if one is
     * set, else on the chat page. It returns false, after cancelling the scheduled check, only
     * when the list is empty and a task exists. For example, a typing event stamped at t=0 with
     * checks every 3 s is hidden by the check at t=15 s, and the task then stops.
     */
    private boolean checkTypingActions() {
        long currentTime = new Date().getTime();

        synchronized (chatActions) {
            Iterator<ChatAction> chatActionIterator = chatActions.iterator();
            while (chatActionIterator.hasNext()) {
                ChatAction chatAction = chatActionIterator.next();
                if (currentTime - chatAction.getTime() >= (TimeUnit.SECONDS.toMillis(15))) {
                    if (mChatGroupPageListener != null) {
                        mChatGroupPageListener.hideTypingStatus(chatAction.getSenderName(), chatAction.getRoomId());
                    } else if (mChatPageListener != null) {
                        mChatPageListener.hideTypingStatus(chatAction.getSenderName(), chatAction.getRoomId());
                    }
                    chatActionIterator.remove();
                }
            }
            if (chatActions == null || chatActions.size() == 0) {
                if (syncChatActionFuture != null) {
                    syncChatActionFuture.cancel(false);
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Refreshes a typing indicator. An equal earlier entry, as decided by ChatAction.equals, is
     * removed so the new receive time replaces it. The indicator is then shown, the entry stored
     * and the expiry task restarted. Any exception schedules the same handling again after 1 s.
     */
    private void handleIncomingTypingAction(final ChatAction chatAction) {
        Log.d("MAS", "handleIncomingTypingAction 1");
        try {
            if (chatActions == null) {
                chatActions = new ArrayList<>();
            }
            synchronized (chatActions) {
                if (chatActions.contains(chatAction)) {
                    chatActions.remove(chatAction);
                }
            }

            if (mChatGroupPageListener != null) {
                mChatGroupPageListener.showTypingStatus(chatAction.getSenderName(), chatAction.getRoomId());
            } else if (mChatPageListener != null) {
                mChatPageListener.showTypingStatus(chatAction.getSenderName(), chatAction.getUserId(), chatAction.getRoomId());
            }
            synchronized (chatActions) {
                chatActions.add(chatAction);
            }
            if (syncExecutor == null) {
                syncExecutor = Executors.newSingleThreadScheduledExecutor();
            }

            // Cancelling before rescheduling keeps at most one periodic check running.
            if (syncChatActionFuture != null) {
                syncChatActionFuture.cancel(false);
            }
            // Runs one check right away. Right after an add the list is normally non-empty, so
            // scheduling continues.
            if (!checkTypingActions()) {
                return;
            }
            // periodically hide typing indicators that have expired
            syncChatActionFuture = syncExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    checkTypingActions();
                }
            }, 0, 3, TimeUnit.SECONDS);

        } catch (Exception e) {
            e.printStackTrace();
            checkChatActionAgain(chatAction);
        }
    }

    /**
     * Waits 1 s on a new thread, then repeats the whole handling for the same action.
     */
    private void checkChatActionAgain(final ChatAction chatAction) {
        Thread r = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handleIncomingTypingAction(chatAction);
            }
        });
        r.start();
    }

    /**
     * Emits changeRoomStatus with the room id and type only when connected; nothing is queued
     * while offline. The ack is only logged.
     */
    public void updateGroupStatus(String roomId, String type) {

        if (mSocket.connected()) {
            try {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("roomId", roomId);
                jsonObject.put("type", type);
                Log.d("MAS", "updateGroupStatus:" + jsonObject.toString());
                mSocket.emit(ChatConstants.changeRoomStatus, jsonObject, new Ack() {
                    @Override
                    public void call(Object... args) {
                        JSONObject data = (JSONObject) args[0];
                        Log.d("MAS", "updateGroupStatus Testing data:" + data.toString());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports the room as read up to lastMessageId. An empty id leaves the field out of the
     * payload rather than sending it blank.
     */
    public void updateRoomReadStatus(String roomId, String lastMessageId) {

        if (mSocket.connected()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ChatConstants.roomId, roomId);

                if (!TextUtils.isEmpty(lastMessageId)) {
                    jsonObject.put("lastMessageId", lastMessageId);
                    Log.d("MAS", "updateRoomReadStatus:" + jsonObject.toString());
                }
                mSocket.emit(ChatConstants.roomReadBy, jsonObject, new Ack() {
                    @Override
                    public void call(Object... args) {
                        JSONObject data = (JSONObject) args[0];
                        Log.d("MAS", "updateRoomReadStatus Testing data:" + data.toString());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called only for newly stored incoming messages. It acknowledges one message id and does
     * nothing while disconnected.
     */
    private void updateDeliveryStatus(SocketMessage socketMessage) {

        if (mSocket.connected()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("messageId", socketMessage.getMessageId());
                Log.d("MAS", "updateDeliveryStatus:" + jsonObject.toString());
                // an open chat page marks the message as read, otherwise only as delivered
                String eventName = ChatConstants.messageDeliveredTo;
                if (mChatPageListener != null)
                    eventName = ChatConstants.messageReadBy;
                mSocket.emit(eventName, jsonObject, new Ack() {
                    @Override
                    public void call(Object... args) {
                        JSONObject data = (JSONObject) args[0];
                        Log.d("MAS", "updateDeliveryStatus Testing data:" + data.toString());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Accepts a message whose type matches one of the seven known types, ignoring case. It also
     * accepts a message whose status equals the info type or whose sender equals the system type,
     * even when the type is empty or unknown. Everything else is dropped by both live and history
     * handling.
     */
    private boolean isValidMessageType(SocketMessage msg) {
        if (!TextUtils.isEmpty(msg.getMessageType()) && (msg.getMessageType().equalsIgnoreCase(ChatConstants.messageType_document) || msg.getMessageType().equalsIgnoreCase(ChatConstants.messageType_photo)
                || msg.getMessageType().equalsIgnoreCase(ChatConstants.messageType_text)
                || msg.getMessageType().equalsIgnoreCase(ChatConstants.messageType_audio)
                || msg.getMessageType().equalsIgnoreCase(ChatConstants.messageType_video)
                || msg.getMessageType().equalsIgnoreCase(ChatConstants.messageType_system)
                || msg.getMessageType().equalsIgnoreCase(ChatConstants.messageType_info))) {
            return true;
        }

        if (msg.getStatus() != null && msg.getStatus().equalsIgnoreCase(ChatConstants.messageType_info)) {
            return true;
        }

        if (msg.getFrom() != null && msg.getFrom().equalsIgnoreCase(ChatConstants.messageType_system)) {
            return true;
        }

        return false;
    }

    /**
     * Attachment types take the upload path in sendGroupAttachment; everything else is emitted
     * directly.
     */
    public void sendFailedMessage(Chat chat) {
        if (!TextUtils.isEmpty(chat.getType()) && (chat.getType().equalsIgnoreCase(ChatConstants.messageType_photo)) ||
                (chat.getType().equalsIgnoreCase(ChatConstants.messageType_document)) || (chat.getType().equalsIgnoreCase(ChatConstants.messageType_audio)) ||
                (chat.getType().equalsIgnoreCase(ChatConstants.messageType_video))) {
            sendGroupAttachment(chat);
        } else {
            sendMessage(chat);
        }
    }

    /**
     * Returns false only when the message already exists in the database, and true when it was
     * stored as new or skipped as invalid. handleMessagesLoad relies on the false result to stop
     * paging back through history.
     */
    public boolean handleIncomingMsg(SocketMessage message, boolean isNew) {
        if (!isValidMessageType(message))
            return true;


        Chat chat1 = isMsgNotExistInDB(message.getMessageId());
        if (chat1 == null) {
            Chat chat = null;
            // A time of -1 or 0 falls back to the message's creation time.
            long timeInMilis = -1;
            timeInMilis = message.getTime();
            if (timeInMilis == -1 || timeInMilis == 0) {
                timeInMilis = message.getCreatedTime();
            }
            boolean isMine = false;

            // The message counts as the user's own when its sender equals the current chat id,
            // ignoring case.
            if (!TextUtils.isEmpty(message.getFrom()) && message.getFrom().equalsIgnoreCase(currentChatId)) {
                isMine = true;
            }
            String userName = message.getSenderName();
            // When the payload has no sender name, the user list supplies it. An unknown sender
            // leaves the name empty and calls initializeCallBack on the user list handler, if one
            // exists.
            if (TextUtils.isEmpty(userName)) {
                User user = getUser(message.getFrom(), message.getRoomId());
                if (user != null) {
                    userName = user.getNickName();
                } else {
                    userName = "";
                }

                if (user == null && SocketUserListUpdateHandler.getInstance() != null) {
                    SocketUserListUpdateHandler.getInstance().initializeCallBack(mContext, false);
                }
            }

            // A new row always starts as "Received". The room id fills both room arguments of the
            // constructor.
            chat = new Chat(message.getFrom(), message.getRoomId(), message.getOriginalText(), message.getMessageType(), isMine, message.getMessageId(), timeInMilis, message.getRoomId(),
                    "Received", userName, "", message.getTranslatedText(), "");
            if (message.getReplyTo() != null) {
                chat.setReplyToMsgId(message.getReplyTo().getMessageId());
            }

            chat.setForwarded(message.isForwarded());

            // Any non-empty readBy list marks the message Read at once.
            if (message.getReadBy() != null && message.getReadBy().size() > 0) {
                chat.setStatus("Read");
            }
            if (!TextUtils.isEmpty(message.getStatus()) && message.getStatus().equalsIgnoreCase(ChatConstants.deleted)) {
                chat.setDeleted(true);
            }
            // For attachments, the file name comes from the URL. A URL without one gets a
            // generated unique name.
            String url = message.getUrl();
            if (!TextUtils.isEmpty(url)) {
                String fileName = AppUtils.getFileName(url);
                if (TextUtils.isEmpty(fileName)) {
                    fileName = AppUtils.generateUniqueFileName();
                }
                chat.setServerSavedPath(url);
                chat.setFileName(fileName);

            }
            // The info and system markers override the message's own type, matching the rules in
            // isValidMessageType.
            if (message.getStatus() != null && message.getStatus().equalsIgnoreCase(ChatConstants.messageType_info)) {
                chat.setType(ChatConstants.messageType_info);
            }

            if (message.getFrom() != null && message.getFrom().equalsIgnoreCase(ChatConstants.messageType_system)) {
                chat.setType(ChatConstants.messageType_system);
            }
            com.android.staytusguestapp.db.AppDatabase db = com.android.staytusguestapp.db.AppDatabase.getAppDatabase(mContext);
            // The id returned by addMessage replaces the chat's message id before any listener
            // sees it.
            chat.setMessageId(DatabaseInitializer.addMessage(db, chat, -1));

            Log.d("MAS", "handleIncomingMsg before");
            // Exactly one UI target is told: the group page if set, else the chat page, else the
            // notification listener, else the context when it is a live BaseActivity. The data
            // handler below is told in every case.
            if (mChatGroupPageListener != null) {
                mChatGroupPageListener.onNewChatReceived(chat);
            } else if (mChatPageListener != null) {
                Log.d("MAS", "handleIncomingMsg after");
                mChatPageListener.onNewChatReceived(chat, isNew);
            } else if (mNotificationListener != null) {
                mNotificationListener.onNewChatReceived(chat, isNew);
            } else if (mContext != null && mContext instanceof BaseActivity) {

                BaseActivity baseActivity = (BaseActivity) mContext;
                if (!baseActivity.isDestroyed() && !baseActivity.isFinishing()) {
                    baseActivity.onNewChatReceived(chat, true);
                }
            }

            if (mDataUpdateHandler == null) {
                mDataUpdateHandler = SocketUserListUpdateHandler.getInstance();
            }

            if (mDataUpdateHandler != null) {
                mDataUpdateHandler.onNewChatReceived(chat, isNew);
            }
            // Only new messages are acknowledged. Known messages never trigger a second receipt.
            updateDeliveryStatus(message);
        } else {
            // For a known message, the user's own messages move forward from any other status.
            // They become Read when readBy is non-empty, otherwise Delivered. For example, an own
            // message stored as "Sent" that returns with an empty readBy becomes "Delivered", and
            // a later copy with one reader makes it "Read". The deleted flag and the info or
            // system type can also be raised.
            boolean updated = false;
            if (chat1.isMine() && (TextUtils.isEmpty(chat1.getStatus()) || !chat1.getStatus().equalsIgnoreCase("Read"))) {
                if (message.getReadBy() != null && message.getReadBy().size() > 0) {
                    chat1.setStatus("Read");
                    updated = true;
                } else if (TextUtils.isEmpty(chat1.getStatus()) || !chat1.getStatus().equalsIgnoreCase("Delivered")) {
                    chat1.setStatus("Delivered");
                    updated = true;
                }
            }
            if (!chat1.isDeleted() && !TextUtils.isEmpty(message.getStatus()) && message.getStatus().equalsIgnoreCase(ChatConstants.deleted)) {
                chat1.setDeleted(true);
                updated = true;
            }
            String chatType = chat1.getType();
            if (message.getStatus() != null && message.getStatus().equalsIgnoreCase(ChatConstants.messageType_info) && (TextUtils.isEmpty(chatType) || !chatType.equalsIgnoreCase(ChatConstants.messageType_info))) {
                chat1.setType(ChatConstants.messageType_info);
                updated = true;
            }

            if (message.getFrom() != null && message.getFrom().equalsIgnoreCase(ChatConstants.messageType_system) && (TextUtils.isEmpty(chatType) || !chatType.equalsIgnoreCase(ChatConstants.messageType_system))) {
                chat1.setType(ChatConstants.messageType_system);
                updated = true;
            }

            // The row is rewritten and the chat page told only when at least one field changed, so
            // repeated copies of a message do nothing.
            if (updated) {
                if (mChatPageListener != null) {
                    mChatPageListener.onMessageUpdate(chat1);
                }
                DatabaseInitializer.addMessage(com.android.staytusguestapp.db.AppDatabase.getAppDatabase(mContext), chat1, chat1.getMessageId());
            }
        }
        return chat1 != null ? false : true;
    }

    /**
     * Finds the room's chat user through SocketUserListUpdateHandler and maps its hotel id to a
     * Hotel. Returns null when the room has no chat user.
     */
    public Hotel getHotelDetail(String roomId) {
        ChatUser chatUser = SocketUserListUpdateHandler.getInstance().getChatUser(roomId);
        return chatUser != null ? AppUtils.getHotelFromUuid(chatUser.getHotelId()) : null;

    }

    /**
     * When a SocketUserListUpdateHandler exists, the lookup is fully delegated to it with an empty
     * second argument. Otherwise a probe User holding only the id is matched against staffList
     * through User.equals. The matching stored entry is tagged "staff" in place and returned. Null
     * means no match.
     */
    public User getUser(String userId, String roomId) {
        SocketUserListUpdateHandler userListUpdateHandler = SocketUserListUpdateHandler.getInstance();
        if (userListUpdateHandler != null) {
            return userListUpdateHandler.getUser(userId, "", roomId);
        } else {
            User user = new User();
            user.setId(userId);

            int indexOf = -1;
            if (staffList != null) {
                Log.d("MAS", "getUser staffList:" + staffList.size());
            } else {
                Log.d("MAS", "getUser: staff list null");
            }

            if (staffList != null)
                indexOf = staffList.indexOf(user);
            Log.d("MAS", "getUser: staff list index:" + indexOf);
            if (indexOf != -1) {
                user = staffList.get(indexOf);
                user.setUserType("staff");
                Log.d("MAS", "getUser: staff list index:user:" + gson.toJson(user));
                return user;
            }
        }
        return null;
    }

    /**
     * When connected, the message is persisted as "Sending" and emitted, and the 60 s ack goes to
     * handleAck. A timeout emits the same chat again. When disconnected, the chat is saved as
     * "Sending Failed" and the chat page told, and a new connection is forced. That connection's
     * onConnect resend then picks the chat up if it was created today.
     */
    public void sendMessage(Chat chat) {
        Log.d("MAS", "mSocket sendGroupMessage 1:" + mSocket.connected() + ":" + created);
        if (mSocket.connected()) {
            Log.d("MAS", "sendGroupMessage 1 connected");
            JSONObject jsonObject = new JSONObject();

            // A chat already "Sending", for example one re-emitted after a timeout, is not written
            // again.
            if (chat.getStatus() == null || !chat.getStatus().equalsIgnoreCase("Sending")) {
                chat.setStatus("Sending");
                DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(mContext), chat, -1);
            }
            logMsgSending(chat, mContext);

            try {
                String eventName = ChatConstants.newExternalMessage;
                // Private guest messages use their own event, with the receiver in "to" and the
                // room as roomId. Other messages put the room id in "to".
                if (chat.getUserType() == Constants.UserType.PRIVATE_GUEST) {
                    eventName = ChatConstants.newPrivateGuestMessage;
                    jsonObject.put(ChatConstants.to, chat.getReceiver());
                    if (!TextUtils.isEmpty(chat.getGroupId())) {
                        jsonObject.put(ChatConstants.roomId, chat.getGroupId());
                    }
                } else {
                    if (!TextUtils.isEmpty(chat.getGroupId())) {
                        jsonObject.put(ChatConstants.to, chat.getGroupId());
                    }
                }

                if (!TextUtils.isEmpty(chat.getMsg())) {
                    jsonObject.put(ChatConstants.text, chat.getMsg());
                }
                if (!TextUtils.isEmpty(chat.getReplyToMsgId())) {
                    jsonObject.put(ChatConstants.replyTo, chat.getReplyToMsgId());
                }
                jsonObject.put(ChatConstants.messageType, chat.getType());
                if (!TextUtils.isEmpty(chat.getServerSavedPath())) {
                    // The server receives the storage key captured during the upload, not the
                    // decoded upload URL.
                    jsonObject.put(ChatConstants.urlPath, chat.getFileKey());
                }
                Log.d("MAS", "sendGroupMessage 1 connected:" + jsonObject.toString());
                mSocket.emit(eventName, jsonObject, new AckWithTimeout(timeOut) {
                    @Override
                    public void onSuccess(Object... args) {
                        Log.d("MAS", "sendGroupMessage Testing data:" + ((JSONObject) args[0]).toString());
                        handleAck(((JSONObject) args[0]).toString(), chat);
                    }

                    @Override
                    public void onTimeout() {
                        Log.d("MAS", "sendGroupMessage onTimeout:");
                        sendMessage(chat);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("MAS", "sendGroupMessage 1 connected:" + e.getMessage());
            }
        } else {
            chat.setStatus("Sending Failed");
            DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(mContext), chat, -1);
            if (mChatPageListener != null)
                mChatPageListener.onStatusUpdate(chat);
            // Forces a new handler and socket. Its connect then triggers the resend of today's
            // failed messages.
            getInstance(mContext, mSessionId, true);
            logMessageSendingFailed(chat, "Socket not connected");
        }
    }

    /**
     * Fire-and-forget: skipped while offline, and the ack is only logged.
     */
    public void sendChatAction(String action, String roomId) {
        if (mSocket.connected()) {
            try {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("action", action);
                jsonObject.put("roomId", roomId);
                Log.d("MAS", "sendTyping sendChatAction:" + jsonObject.toString());
                mSocket.emit(ChatConstants.chatAction, jsonObject, new Ack() {
                    @Override
                    public void call(Object... args) {
                        JSONObject data = (JSONObject) args[0];
                        Log.d("MAS", "sendTyping Testing data sendChatAction:" + data.toString());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The participant ids are sent in list order together with the room name. The handler gets the
     * roomId from the ack, or an empty string if the ack has none. Nothing is called back when
     * offline.
     */
    public void createChatGroup(String title, ArrayList<String> userIds, RoomCreationHandler roomCreationHandler) {

        if (mSocket.connected()) {
            try {
                Log.d("MAS", "createChatGroup:" + userIds.size());
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                Iterator<String> iterator = userIds.iterator();

                while (iterator.hasNext()) {
                    String id = iterator.next();
                    jsonArray.put(id);
                }
                jsonObject.put("participants", jsonArray);
                jsonObject.put("roomName", title);
                Log.d("MAS", "createChatGroup:" + jsonObject.toString());
                mSocket.emit(ChatConstants.newGroupRoomCreate, jsonObject, new Ack() {
                    @Override
                    public void call(Object... args) {
                        JSONObject data = (JSONObject) args[0];
                        Log.d("MAS", "createChatGroup Testing data:" + data.toString());
                        if (roomCreationHandler != null) {
                            String roomId = data.optString("roomId");
                            roomCreationHandler.onRoomCreated(roomId);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the send ack. A chat sent without a room id takes the room the server created, and is
     * stored with it before the chat page reloads that room from the database. Status is compared
     * as the string "200"; "423" stores the message as "Blocked" and any other value as "Sending
     * Failed". The server message id becomes the stanza id either way.
     */
    private void handleAck(String name, Chat chat) {
        SocketMessage message = gson.fromJson(name, SocketMessage.class);
        // Only a message sent without a room takes the server's room here, before the status is
        // decided.
        if (TextUtils.isEmpty(chat.getGroupId())) {
            chat.setGroupId(message.getRoomId());
            DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(mContext), chat, -1);
            if (mChatPageListener != null) {
                mChatPageListener.onRoomCreated(message.getRoomId());
            }
        }
        if (message.getStatus() != null && message.getStatus().equalsIgnoreCase("200")) {
            chat.setStatus("Sent");
            chat.setStanzaId(message.getMessageId());
            DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(mContext), chat, -1);

            // The data handler hears about successful sends only.
            if (mDataUpdateHandler == null) {
                mDataUpdateHandler = SocketUserListUpdateHandler.getInstance();
            }
            if (mDataUpdateHandler != null) {
                mDataUpdateHandler.onNewChatSent(chat, true);
            }
            logMsgSent(chat, mContext);
        } else {
            logMessageSendingFailed(chat, (message.getError() != null && message.getError().getMessage() != null) ? message.getError().getMessage() : "");

            chat.setStatus("Sending Failed");
            if (message.getStatus() != null && message.getStatus().equalsIgnoreCase("423")) {
                chat.setStatus("Blocked");
            }
            chat.setStanzaId(message.getMessageId());
            DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(mContext), chat, -1);
        }

        // The chat page gets the chat whatever the outcome, with its final status already set.
        if (mChatPageListener != null)
            mChatPageListener.onMessageSent(chat);
    }

    /**
     * Builds a tracking record with the network state, session, chat, room, local message id, type
     * and text, and passes it to AppUtils.addToTrackingList.
     */
    public void logMessageSendingFailed(Chat chat, String errorMsg) {
        JsonObject object = new JsonObject();
        Gson gson = new Gson();
        object.addProperty("errorMessage", errorMsg);
        object.addProperty("network", AppUtils.getConnectivityStatusString(mContext));
        object.addProperty("chatSessionId id", mSessionId);
        object.addProperty("chatId", currentChatId);
        object.addProperty("chatRoomId", chat.getGroupId());
        object.addProperty("messageTempID", chat.getMessageId());
        object.addProperty("messageType", chat.getType());
        object.addProperty("message", chat.getMsg());
        AppTrackingRecord appTrackingRecord = new AppTrackingRecord(AppTrackingAction.DEBUG_MessageSendingFailed, object, Calendar.getInstance());
        AppTrackingList appTrackingList = new AppTrackingList();
        appTrackingList.addItem(appTrackingRecord);
        AppUtils.addToTrackingList(appTrackingRecord, mContext);
    }

    public void sendAttachment(String tempFileName, Chat messageObj, boolean isUrlGenerated, String attachmentType) {
    }

    /**
     * A chat that already has a file key is emitted directly. Otherwise an upload URL is requested
     * for its type and extension, and the file is uploaded with a retry count of 0. A non-200
     * upload URL is only recorded. If the request could not be made, the chat's in-memory status
     * becomes "Sending Failed" and the chat page is told, without a database write here.
     */
    public void sendGroupAttachment(Chat messageObj) {
        if (!TextUtils.isEmpty(messageObj.getFileKey())) {
            sendMessage(messageObj);
        } else {
            getUploadUrl(messageObj, messageObj.getType(), AppUtils.getExtension(messageObj.getFileName()), new onUploadUrlSuccess() {
                @Override
                public void onSuccess(UploadUrl uploadUrl) {
                    if (uploadUrl.status == 200) {
                        File file = new File(messageObj.getFilePath());
                        shareFile(messageObj.getFileName(), file, messageObj, AppUtils.getAttachmentType(messageObj.getFileName()), uploadUrl, 0);
                    } else {
                        logMessageSendingFailed(messageObj, "error" + ChatConstants.getUploadUrl);
                    }
                }

                @Override
                public void onFailure() {
                    logMessageSendingFailed(messageObj, "error" + ChatConstants.getUploadUrl);
                    messageObj.setStatus("Sending Failed");
                    if (mChatPageListener != null) {
                        mChatPageListener.onStatusUpdate(messageObj);
                    }
                }
            });
        }
    }

    /**
     * Returns false when the stanza id is cached or a stored row matches it, and caches the stored
     * row's stanza id. Returns true only when nothing is stored. The jid argument is not read.
     */
    private boolean isMsgNotExistInDB(String stanzaId, String jid) {
        if (savedStanzaList.contains(stanzaId)) {
            return false;
        } else {
            List<Chat> chat = DatabaseInitializer.getChat(com.android.staytusguestapp.db.AppDatabase.getAppDatabase(mContext), stanzaId);
            if (chat != null && chat.size() > 0) {
                savedStanzaList.add(chat.get(0).getStanzaId());
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Returns the first stored chat matching the id, or null. A non-null result means the message
     * already exists.
     */
    private Chat isMsgNotExistInDB(String stanzaId) {
        List<Chat> chat = DatabaseInitializer.getChat(AppDatabase.getAppDatabase(mContext), stanzaId);
        if (chat != null && chat.size() > 0) {
            return chat.get(0);
        }
        return null;
    }

    /**
     * Static assignment, so it replaces the listener for every holder of the handler. Setting null
     * also makes new incoming messages be reported as delivered instead of read.
     */
    public void setChatPageListener(ChatPageListener chatPageListener) {
        mChatPageListener = chatPageListener;
        if (mChatPageListener == null) {
            Log.d("MAS", "setChatPageListener null");
        } else {
            Log.d("MAS", "setChatPageListener not null");
        }
    }

    public void setNotificationListener(NotificationListener chatPageListener) {
        mNotificationListener = chatPageListener;
    }

    /**
     * Requests the guest's room and its messages. On status 200, the room id is kept in the field
     * and in preferences, and the messages are stored with the smaller first-page size. Failed
     * messages are then resent. Any other status is recorded, and the chat page's loading
     * indicator is stopped in both cases. A timeout repeats the request.
     */
    public void loadMoreGuest(LoadRoomsHandler loadRoomsHandler) {
        Log.d("MAS", "mSocket loadMoreGuest called");
        if (mSocket.connected()) {
            JSONObject jsonObject = new JSONObject();
            try {
                mSocket.emit(ChatConstants.loadGuestRoom, jsonObject, new AckWithTimeout(timeOut) {
                    @Override
                    public void onSuccess(Object... args) {
                        try {
                            JSONObject data = (JSONObject) args[0];
                            Log.d("MAS", "mSocket handleIncomingMsg loadMoreGuest Testing data:" + data.toString() + "");

                            SocketMessageList messagesToSave = gson.fromJson(data.toString(), SocketMessageList.class);
                            if (messagesToSave != null && messagesToSave.getStatus() == 200) {
                                roomId = messagesToSave.getRoomId();
                                handleMessagesLoad(messagesToSave, roomId, true);
                                sendFailedMessage();

                                UserPreferences.setChatRoomId(mContext, roomId);
                            } else {
                                logConnectionDetail("Room load error: " + args[0].toString(), ChatConstants.loadGuestRoom, AppTrackingAction.DEBUG_LoadMoreRooms);
                            }
                            if (mChatPageListener != null) {
                                mChatPageListener.onHistoryLoadingStopped();
                            }

                            // Appends the completion time to the text that loadMoreStaff starts.
                            syncInfoString = syncInfoString + "Sync Done:" + new Date().toString();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onTimeout() {
                        logConnectionDetail("Room load error: timeout", ChatConstants.loadGuestRoom, AppTrackingAction.DEBUG_LoadMoreRooms);
                        loadMoreGuest(loadRoomsHandler);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.d("MAS", "loadMoreRooms called not connected");
        }
    }


    /**
     * Requests up to 50 messages older than msgId, or the newest ones when msgId is empty. Because
     * compress is set, the ack is either a JSONObject or gzip bytes. A timeout records the error
     * and requests the same page again.
     */
    public void loadMoreMessage(String roomId, String msgId) {
        if (mSocket.connected()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("roomId", roomId);
                jsonObject.put("limit", 50);
                if (!TextUtils.isEmpty(msgId))
                    jsonObject.put("oldestMessageId", msgId);
                try {
                    jsonObject.put("compress", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.d("MAS", "loadMoreMessage call:" + jsonObject.toString());
                mSocket.emit(ChatConstants.loadMoreMessages, jsonObject, new AckWithTimeout(timeOut) {
                    @Override
                    public void onSuccess(Object... args) {
                        String messageDataToProcess = "";
                        if (args[0] instanceof JSONObject) {
                            Log.d("MAS CALLED FROM", "Response loadGuestRooms JSONObject response");
                            messageDataToProcess = args[0].toString();
                        } else {
                            Log.d("MAS CALLED FROM", "Response loadGuestRooms compressed ");
                            // compressed responses arrive as gzip bytes
                            byte[] compressedData = (byte[]) args[0];
                            try {
                                byte[] unzippedData = GzipHelper.decompress(compressedData);
                                messageDataToProcess = new String(unzippedData, "UTF-8");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // Parsing into a JSONObject checks the payload before gson sees it. An
                        // empty string, left when decompression fails, or malformed text throws at
                        // this point.
                        JSONObject data = null;
                        try {
                            data = new JSONObject(messageDataToProcess);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        Log.d("MAS", "loadMoreMessage 1 Testing data:" + messageDataToProcess);
                        SocketMessageList messagesToSave = gson.fromJson(messageDataToProcess, SocketMessageList.class);
                        handleMessagesLoad(messagesToSave, roomId, false);
                    }

                    @Override
                    public void onTimeout() {
                        logErrorLoadMoreMessages("Timeout", "", roomId, msgId);
                        loadMoreMessage(roomId, msgId);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                logErrorLoadMoreMessages(e.getMessage(), "", roomId, msgId);
            }
        } else {
            Log.d("MAS", "loadMoreRooms called not connected");
        }
    }

    /**
     * Each message gets the requested room id, and its id is copied into messageId before
     * validation and storage. Another page is requested, with the last message as the
     * oldestMessageId cursor, only when the page is full and nothing in it was already stored. A
     * full page has at least 40 messages, or 25 for a first guest-room load. For example, 25 new
     * messages from loadMoreGuest lead to a request for 50. A following page of 30 stops loading.
     */
    private void handleMessagesLoad(SocketMessageList data, String roomId, boolean forceLoad) {
        ArrayList<SocketMessage> messages = data.getMessages();
        boolean isLoadFurther = true;
        SocketMessage lastMessage = null;
        String text = "";
        if (messages != null && messages.size() != 0) {
            for (SocketMessage message : messages) {
                text = text + message.getId() + "-";
                message.setRoomId(roomId);
                message.setMessageId(message.getId());
                Log.d("MAS", "handleIncomingMsg  before isValidMessageType" + message.getMessageType());
                if (!isValidMessageType(message)) {
                    continue;
                }
                Log.d("MAS", "handleIncomingMsg  after isValidMessageType" + message.getMessageType());
                // a message that is already stored stops further paging
                if (!handleIncomingMsg(message, false)) {
                    isLoadFurther = false;
                }
                lastMessage = message;
            }
            int pageSize = 40;
            if (forceLoad) {
                pageSize = 25;
            }
            if (messages.size() >= pageSize && lastMessage != null) {
                if (isLoadFurther) {
                    loadMoreMessage(roomId, lastMessage.getMessageId());
                } else {
                    if (mChatPageListener != null) {
                        mChatPageListener.onHistoryLoadingStopped();
                    }
                }
            } else {
                if (mChatPageListener != null) {
                    mChatPageListener.onHistoryLoadingStopped();
                }
            }
        } else {
            // An empty or missing list is recorded and ends loading.
            logErrorLoadMoreMessages("ERROR_EMPTY_MSG_LIST", "", roomId, "");
            if (mChatPageListener != null) {
                mChatPageListener.onHistoryLoadingStopped();
            }
        }
    }

    /**
     * Only emits the request. The local row is removed in onMessageDeleted when that event
     * arrives.
     */
    public void deleteMessage(String msgId) {
        if (mSocket.connected()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("messageId", msgId);
                Log.d("MAS", "deleteMessage:" + jsonObject.toString());
                mSocket.emit(ChatConstants.deleteMessage, jsonObject, new Ack() {
                    @Override
                    public void call(Object... args) {
                        JSONObject data = (JSONObject) args[0];
                        Log.d("MAS", "sendTyping Testing data deleteMessage:" + data.toString());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Emits flagRoom for the room; the ack is only logged and nothing happens offline.
     */
    public void followRoom(String roomId) {
        if (mSocket.connected()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("roomId", roomId);
                Log.d("MAS", "flagRoom:" + jsonObject.toString());
                mSocket.emit(ChatConstants.flagRoom, jsonObject, new Ack() {
                    @Override
                    public void call(Object... args) {
                        JSONObject data = (JSONObject) args[0];
                        Log.d("MAS", "followRoom Testing data followRoom:" + data.toString());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counterpart of followRoom that emits unFlagRoom.
     */
    public void unFollowRoom(String roomId) {
        if (mSocket.connected()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("roomId", roomId);
                Log.d("MAS", "unFollowRoom:" + jsonObject.toString());
                mSocket.emit(ChatConstants.unFlagRoom, jsonObject, new Ack() {
                    @Override
                    public void call(Object... args) {
                        JSONObject data = (JSONObject) args[0];
                        Log.d("MAS", "unFollowRoom Testing data followRoom:" + data.toString());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the live list, not a copy, so changes by the caller affect getUser's fallback
     * lookup.
     */
    public ArrayList<User> getStaffList() {
        return staffList;
    }

    public void setStaffList(ArrayList<User> staffList) {
        this.staffList = staffList;
    }

    /**
     * Prefers the translated text and falls back to the original.
     */
    private String getLastMessage(Chat message) {
        if (!TextUtils.isEmpty(message.getTranslatedMsg())) {
            return message.getTranslatedMsg();
        }
        return message.getMsg();
    }

    /**
     * Closes and detaches the socket, adjusts pending message statuses on a background thread, and
     * drops the singleton. The static listeners are kept, so a later instance still reaches the
     * same pages.
     */
    public void clearListener() {
        Log.d("MAS", "updateNewStatus clearListener called");
        mSocket.close();
        mSocket.off();
        mSocket.disconnect();
        updateSendingMessageStatus();
        clear();
        instance = null;
    }

    /**
     * The same status adjustment as the constructor, run on a new thread so the caller does not
     * wait on the database.
     */
    public void updateSendingMessageStatus() {
        Thread thr = new Thread(new Runnable() {
            @Override
            public void run() {
                DatabaseInitializer.updateNewStatus(AppDatabase.getAppDatabase(mContext), "Sending Failed", "Sending");
            }
        });
        thr.start();
    }

    /**
     * False when no socket has been created yet.
     */
    public boolean isConnected() {
        if (mSocket != null) {
            return mSocket.connected();
        } else {
            return false;
        }
    }

    /**
     * Caches the preference value. An empty preference is read again on the next call.
     */
    public String getRoomId() {
        if (!TextUtils.isEmpty(roomId)) {
            return roomId;
        } else {
            roomId = UserPreferences.getChatRoomId(mContext);
            return roomId;
        }
    }

    /**
     * Requests the hotel's staff with compression, so the ack may be JSON or gzip bytes. The
     * response replaces staffList, which getUser uses as its fallback, and goes to the data
     * handler if one is set. There is no timeout or retry, and nothing is requested while offline.
     */
    public void loadMoreStaff(String hotelId) {
        syncInfoString = "Sync started:" + new Date().toString() + "\n";
        Log.d("MAS", "mSocket loadMoreStaff called");
        if (mSocket.connected()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("hotelId", hotelId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                jsonObject.put("compress", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                Log.d("MAS", "loadMoreStaff called request:" + jsonObject.toString());
                mSocket.emit(ChatConstants.getStaffsExternal, jsonObject, new Ack() {
                    @Override
                    public void call(Object... args) {
                        try {
                            String messageDataToProcess = "";
                            if (args[0] instanceof JSONObject) {
                                Log.d("MAS CALLED FROM", "Response loadGuestRooms JSONObject response");
                                messageDataToProcess = args[0].toString();
                            } else {
                                Log.d("MAS CALLED FROM", "Response loadGuestRooms compressed ");
                                byte[] compressedData = (byte[]) args[0];
                                try {
                                    byte[] unzippedData = GzipHelper.decompress(compressedData);
                                    messageDataToProcess = new String(unzippedData, "UTF-8");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            Log.d("MAS", "loadMoreStaff Testing data:" + messageDataToProcess + "");
                            StaffResponse rooms = gson.fromJson(messageDataToProcess, StaffResponse.class);
                            staffList = rooms.getStaffs();
                            if(!isGuestListCalled) {
                                Log.d("MAS", "loadMoreStaff Testing data: coming here");
                            }
                            if (rooms != null) {
                                if (mDataUpdateHandler != null) {
                                    mDataUpdateHandler.onStaffLoaded(rooms.getStaffs(), hotelId);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d("MAS", "loadMoreStaff exception:" + e.getMessage() + "");
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.d("MAS", "loadMoreRooms called not connected");
        }
    }

    /**
     * Resends on a background thread in Chat's natural order, with 500 ms between messages; 10
     * failed messages take at least 5 s. Photos, documents, audio and video take the upload path,
     * and everything else goes through sendMessage.
     */
    private void sendFailedMessage() {
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                // resend only messages that failed since the start of today
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, 00);
                cal.set(Calendar.MINUTE, 0);

                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);

                // Takes chats in "Sending Failed" state from the start of today, passing
                // midnight's time in milliseconds.
                List<Chat> chatList = DatabaseInitializer.getChatByStatus(AppDatabase.getAppDatabase(mContext), "Sending Failed", cal.getTimeInMillis());
                Log.d("MAS", "mSocket failedMsgSize FAILED:" + chatList.size());
                if (chatList == null) {
                    chatList = new ArrayList<>();
                }
                Log.d("MAS", "failedMsgSize:" + chatList.size());
                try {
                    synchronized (chatList) {
                        // Uses Chat's Comparable order; a sort failure is printed and the unsorted
                        // list is sent.
                        Collections.sort(chatList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Collects the local ids of the resent messages for the summary record.
                ArrayList<Long> tempId = new ArrayList<>();
                for (Chat chat : chatList) {
                    Log.d("MAS", "1sendFailedMsg msg **:" + chat.getMsg() + ":");
                    tempId.add(chat.getMessageId());
                    if (!TextUtils.isEmpty(chat.getType()) && (chat.getType().equalsIgnoreCase(ChatConstants.messageType_photo)) ||
                            (chat.getType().equalsIgnoreCase(ChatConstants.messageType_document)) || (chat.getType().equalsIgnoreCase(ChatConstants.messageType_audio)) ||
                            (chat.getType().equalsIgnoreCase(ChatConstants.messageType_video))) {
                        Log.d("MAS", "Send Failed message 1 sent:" + gson.toJson(chat));

                        sendGroupAttachment(chat);
                    } else {
                        Log.d("MAS", "Send Failed message sent:" + gson.toJson(chat));

                        sendMessage(chat);
                    }
                    logMsgResending(chat, mContext);
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // Writes one summary record, and only when something was resent.
                if (chatList.size() > 0) {
                    logResendMessage("Resend failed Message", chatList.size(), tempId.toString());
                }
            }
        });
        th.start();
    }

    /**
     * Builds a DEBUG_ResendMessage record with the count, local ids, network state and current
     * connection state. Connection state is added only when a socket exists.
     */
    private void logResendMessage(String msg, int size, String tempId) {
        JsonObject object = new JsonObject();
        Gson gson = new Gson();
        object.addProperty("msg", msg);
        object.addProperty("count", size);
        object.addProperty("network", AppUtils.getConnectivityStatusString(mContext));
        object.addProperty("tempIds", tempId);
        object.addProperty("chatSessionId", mSessionId);
        object.addProperty("ChatId", currentChatId);
        if (mSocket != null) {
            object.addProperty("isConnected", mSocket.connected());
        }
        AppTrackingRecord appTrackingRecord = new AppTrackingRecord(AppTrackingAction.DEBUG_ResendMessage, object, Calendar.getInstance());
        AppTrackingList appTrackingList = new AppTrackingList();
        appTrackingList.addItem(appTrackingRecord);
        AppUtils.addToTrackingList(appTrackingRecord, mContext);
    }

    /**
     * Every ack, including a non-200 one, reaches handler.onSuccess, so callers must check the
     * status themselves. A non-200 reply is also recorded with both the request and the response.
     * onFailure fires only when offline or when the emit throws.
     */
    public void getUploadUrl(Chat chat, String type, String ext, onUploadUrlSuccess handler) {
        Log.d("MAS", "getUploadUrl: called:" + type + ":" + ext);

        if (mSocket.connected()) {
            try {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("type", type);
                jsonObject.put("ext", ext);
                Log.d("MAS", "getUploadUrl:" + jsonObject.toString());
                mSocket.emit(ChatConstants.getUploadUrl, jsonObject, new Ack() {
                    @Override
                    public void call(Object... args) {
                        JSONObject data = (JSONObject) args[0];
                        Log.d("MAS", "getUploadUrl Testing data:" + data.toString());
                        UploadUrl uploadUrl = gson.fromJson(data.toString(), UploadUrl.class);
                        if (handler != null) {
                            handler.onSuccess(uploadUrl);
                        }

                        if (uploadUrl.status != 200) {
                            try {
                                String errorMessage = jsonObject.toString();
                                errorMessage = errorMessage + "\nResponse\n" + data.toString();
                                logMessageSendingFailed(chat, errorMessage + ChatConstants.getUploadUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                if (handler != null) {
                    handler.onFailure();
                }
                logMessageSendingFailed(chat, "file upload failed:" + e.getMessage());
            }
        } else {
            if (handler != null) {
                handler.onFailure();
            }
            logMessageSendingFailed(chat, "file upload failed:");
        }
    }

    /**
     * Builds a multipart upload: the file goes in a part named "File" with the given media type,
     * and every field from the upload URL is copied in its original order. The "key" field,
     * matched ignoring case, is kept as the file key. On success, the decoded upload URL and the
     * key are stored on the chat, the row is saved, and the message is sent. Any failure stores
     * the failed status and schedules a retry.
     */
    public void shareFile(final String fileName, File file, final Chat messageObj, final String type, UploadUrl uploadUrl, final int retryCount) {
        Log.d("fileShare", "SaveImage 1 shareFile:" + fileName);
        RequestBody fileNameTB = RequestBody.create(MultipartBody.FORM, fileName);
        RequestBody propertyImage = RequestBody.create(MediaType.parse(type), file);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("File", file.getName(), propertyImage);
        LinkedHashMap<String, RequestBody> fields = new LinkedHashMap<>();
        String fileKey = "";
        // copy the upload form fields and remember the storage key
        for (Map.Entry entry : uploadUrl.fields.entrySet()) {
            Log.d("MAS", "Value check:" + entry.getKey() + " : " + entry.getValue());
            try {
                if (entry.getKey().toString().equalsIgnoreCase("key")) {
                    fileKey = entry.getValue().toString();
                }

                RequestBody field = RequestBody.create(MediaType.parse("multipart/form-data"), entry.getValue().toString());
                fields.put(entry.getKey().toString(), field);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ApiClient apiClient = new ApiClient();
        final String finalFileKey = fileKey;
        apiClient.getApiServices().fileShare(uploadUrl.url, fields, fileToUpload).enqueue(new Callback<ResponseStatus>() {
            @Override
            public void onResponse(Call<ResponseStatus> call, Response<ResponseStatus> response) {
                if (response.isSuccessful()) {
                    ResponseStatus responseStatus = response.body();
                    Log.d("fileShare", "successful");
                    String serverPath = null;
                    try {
                        // Decodes the upload URL as UTF-8 before storing it as the server path.
                        serverPath = URLDecoder.decode(uploadUrl.getUrl(), StandardCharsets.UTF_8.name());
                        messageObj.setServerSavedPath(serverPath);
                        messageObj.setFileKey(finalFileKey);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    Log.d("detectIncomingMsg", "add message: 21");
                    // The id returned by addMessage becomes the chat's message id before it is
                    // emitted.
                    long messageId = DatabaseInitializer.addMessage(com.android.staytusguestapp.db.AppDatabase.getAppDatabase(mContext), messageObj, -1);
                    messageObj.setMessageId(messageId);
                    sendMessage(messageObj);
                } else {
                    logMessageSendingFailed(messageObj, "file sending failed");
                    messageObj.setStatus(mContext.getString(R.string.failed));
                    long messageId = DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(mContext), messageObj, -1);
                    messageObj.setMessageId(messageId);
                    retryFileSharing(fileName, file, messageObj, type, uploadUrl, retryCount);
                }
            }

            @Override
            public void onFailure(Call<ResponseStatus> call, Throwable t) {
                logMessageSendingFailed(messageObj, "file sending failed");
                Log.d("fileShare", "failure:" + t.getMessage());
                messageObj.setStatus(mContext.getString(R.string.failed));
                Log.d("detectIncomingMsg", "add message: 25");
                long messageId = DatabaseInitializer.addMessage(com.android.staytusguestapp.db.AppDatabase.getAppDatabase(mContext), messageObj, -1);
                messageObj.setMessageId(messageId);
                if (mChatPageListener != null) {
                    mChatPageListener.onStatusUpdate(messageObj);
                }
                retryFileSharing(fileName, file, messageObj, type, uploadUrl, retryCount);
            }
        });
    }

    /**
     * Schedules another upload 1 s later through a Handler on the calling thread, with the count
     * raised by one. Retry counts 0 and 1 schedule a retry, and 2 stops, so a file is attempted at
     * most three times.
     */
    private void retryFileSharing(final String fileName, final File file, final Chat messageObj, final String type, final UploadUrl uploadUrl, final int retryCount) {
        if (retryCount >= 2) {
            return;
        }
        new Handler().postDelayed(() -> {
            Log.d("fileShare", "retry called");
            shareFile(fileName, file, messageObj, type, uploadUrl, retryCount + 1);
        }, 1000);
    }

    /**
     * Emits a guest request for the template, adding the note only when it is not empty. Status
     * 200 calls onSuccess. Any other status calls onFailure with the server's error message, or
     * null when there is none. When offline, chatNotConnected is called instead.
     */
    public void createRequest(String requestTemplateId, String note, CreateRequestHandler createRequestHandler) {

        if (mSocket.connected()) {
            try {

                JSONObject jsonObject = new JSONObject();

                jsonObject.put("requestTemplateId", requestTemplateId);
                if (!TextUtils.isEmpty(note)) {
                    jsonObject.put("note", note);
                }

                mSocket.emit(ChatConstants.newGuestRequest, jsonObject, new Ack() {
                    @Override
                    public void call(Object... args) {
                        Log.d("MAS", "createRequest  Testing data:" + ((JSONObject) args[0]).toString());
                        RequestResponse status = gson.fromJson(((JSONObject) args[0]).toString(), RequestResponse.class);

                        if (status.getStatus() == 200) {
                            if (createRequestHandler != null) {
                                createRequestHandler.onSuccess(status);
                            }
                        } else {
                            if (status.getError() != null) {
                                if (createRequestHandler != null)
                                    createRequestHandler.onFailure(status.getError().getMessage());
                            } else {
                                if (createRequestHandler != null)
                                    createRequestHandler.onFailure(null);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (createRequestHandler != null) {
                    createRequestHandler.onFailure(null);
                }
            }
        } else {
            if (createRequestHandler != null) {
                createRequestHandler.chatNotConnected();
            }
        }
    }

    /**
     * Parses the ack with a fresh default Gson rather than the custom one. onFailure is called for
     * a non-200 status, an emit exception, or no connection.
     */
    public void getRequestTemplates(GetRequestTemplatesHandler getRequestTemplatesHandler) {
        if (mSocket.connected()) {
            try {
                JSONObject jsonObject = new JSONObject();
                mSocket.emit(ChatConstants.getRequestTemplates, jsonObject, new Ack() {
                    @Override
                    public void call(Object... args) {
                        JSONObject data = (JSONObject) args[0];
                        RequestTemplates templates = new GsonBuilder().create().fromJson(((JSONObject) args[0]).toString(), RequestTemplates.class);

                        if (templates.getStatus() == 200) {
                            if (getRequestTemplatesHandler != null) {
                                getRequestTemplatesHandler.onSuccess(templates);
                            }
                        } else {
                            if (getRequestTemplatesHandler != null) {
                                getRequestTemplatesHandler.onFailure();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (getRequestTemplatesHandler != null) {
                    getRequestTemplatesHandler.onFailure();
                }
            }
        } else {
            if (getRequestTemplatesHandler != null) {
                getRequestTemplatesHandler.onFailure();
            }
        }
    }

    public void setAddRequestHandler(AddRequestHandler addRequestHandler) {
        mAddRequestHandler = addRequestHandler;
    }

    long created;

    /**
     * With both cursors at -1, this is a first-page load: the group page's loading indicator is
     * started and stopped, and an empty result is recorded. Otherwise the newest cursor asks for
     * newer rooms and the oldest cursor for older ones. The newest cursor wins when both are set.
     * Each request asks for 25 rooms with compression, and a timeout repeats it with the same
     * cursors.
     */
    public void loadMoreRooms(long newestRoomLastActivity, long oldesrRoomActivity) {
        Log.d("MAS", " loadMoreRooms1 called mSocket isConnected:" + mSocket.connected() + ":" + created);
        if (mSocket.connected()) {
            if (newestRoomLastActivity == -1 && oldesrRoomActivity == -1) {
                if (mChatGroupPageListener != null) {
                    Log.d("MAS", "onHistoryLoading 1");
                    mChatGroupPageListener.onHistoryLoading();
                }
            }

            JSONObject jsonObject = new JSONObject();
            if (newestRoomLastActivity != -1) {
                try {
                    jsonObject.put("newestRoomLastActivity", newestRoomLastActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (oldesrRoomActivity != -1) {
                try {
                    jsonObject.put("oldestRoomLastActivity", oldesrRoomActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                jsonObject.put("limit", 25);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                jsonObject.put("compress", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("MAS", "onUndoRoomVip loadGuestRooms Testing data:" + jsonObject.toString());
            try {
                mSocket.emit(ChatConstants.loadGuestRooms, jsonObject, new AckWithTimeout(timeOut) {
                    @Override
                    public void onSuccess(Object... args) {
                        try {
                            Log.d("MAS CALLED FROM", "Response loadGuestRooms Testing data:" + newestRoomLastActivity + ":" + oldesrRoomActivity + ":" + args[0].toString() + "");
                            String messageDataToProcess = "";
                            if (args[0] instanceof JSONObject) {
                                Log.d("MAS CALLED FROM", "Response loadGuestRooms JSONObject response");
                                messageDataToProcess = args[0].toString();
                            } else {
                                Log.d("MAS CALLED FROM", "Response loadGuestRooms compressed ");
                                byte[] compressedData = (byte[]) args[0];
                                try {
                                    byte[] unzippedData = GzipHelper.decompress(compressedData);
                                    String data = new String(unzippedData, "UTF-8");
                                    messageDataToProcess = data;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Parses only to check the decompressed text. A failure jumps to
                                // the catch below, which runs the same empty-result handling.
                                JSONObject data = new JSONObject(messageDataToProcess);

                            }

                            Log.d("MAS CALLED FROM", "Response loadGuestRooms Testing data:" + messageDataToProcess + "");
                            RoomResponse rooms = gson.fromJson(messageDataToProcess, RoomResponse.class);

                            int roomSize = 0;

                            if (rooms.getRooms() != null) {
                                roomSize = rooms.getRooms().size();
                            }

                            if (mDataUpdateHandler == null) {
                                // This overload passes the singleton and context, so the user list
                                // handler can be created here, unlike the no-argument getInstance
                                // used elsewhere.
                                mDataUpdateHandler = SocketUserListUpdateHandler.getInstance(instance, mContext);
                            }

                            if (rooms.getRooms() != null && rooms.getRooms().size() > 0) {
                                if (mDataUpdateHandler != null) {
                                    Log.d("MAS", "loadMoreRooms1 called handler");
                                    mDataUpdateHandler.onRoomLoad(rooms);
                                } else {
                                    Log.d("MAS", "loadMoreRooms1 else case handler");
                                }
                            } else {
                                // An empty page while paging backwards tells the data handler
                                // there is nothing older.
                                if (oldesrRoomActivity != -1 && mDataUpdateHandler != null) {
                                    mDataUpdateHandler.onLoadMoreEmptyError();
                                }

                                if (oldesrRoomActivity == -1 && newestRoomLastActivity == -1) {
                                    logConnectionDetail("Room load error: " + args[0].toString(), ChatConstants.loadGuestRooms, AppTrackingAction.DEBUG_LoadMoreRooms);
                                }
                            }
                            if (newestRoomLastActivity == -1 && oldesrRoomActivity == -1) {
                                if (mChatGroupPageListener != null) {
                                    mChatGroupPageListener.onHistoryLoadingStopped();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (oldesrRoomActivity != -1 && mDataUpdateHandler != null) {
                                mDataUpdateHandler.onLoadMoreEmptyError();
                            }

                            if (oldesrRoomActivity == -1 && newestRoomLastActivity == -1) {
                                logConnectionDetail("Room load error: " + args[0].toString(), ChatConstants.loadGuestRooms, AppTrackingAction.DEBUG_LoadMoreRooms);
                            }
                            if (newestRoomLastActivity == -1 && oldesrRoomActivity == -1) {
                                if (mChatGroupPageListener != null) {
                                    mChatGroupPageListener.onHistoryLoadingStopped();
                                }
                            }

                        }
                    }

                    @Override
                    public void onTimeout() {
                        Log.d("MAS CALLED FROM", "onTimeout loadMoreRooms1 ");
                        logConnectionDetail("Room load error: timeout", ChatConstants.loadGuestRooms, AppTrackingAction.DEBUG_LoadMoreRooms);
                        loadMoreRooms(newestRoomLastActivity, oldesrRoomActivity);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                logConnectionDetail("Room load error exception:" + e.getMessage(), ChatConstants.loadGuestRooms, AppTrackingAction.DEBUG_LoadMoreRooms);
                if (newestRoomLastActivity == -1 && oldesrRoomActivity == -1) {
                    if (mChatGroupPageListener != null) {
                        mChatGroupPageListener.onHistoryLoadingStopped();
                    }
                }
            }
        } else {
            Log.d("MAS", "loadMoreRooms1 called not connected");
        }
    }

    /**
     * Callers pass the cursor message id as tempId, which is recorded as oldestMessageId. The
     * msgId argument is not written.
     */
    public void logErrorLoadMoreMessages(String error, String msgId, String roomId, String tempId) {
        JsonObject object = new JsonObject();
        Gson gson = new Gson();
        object.addProperty("error", error);
        object.addProperty("network", AppUtils.getConnectivityStatusString(mContext));
        object.addProperty("chatId", currentChatId);
        object.addProperty("chatSessionId", mSessionId);
        object.addProperty("roomId", roomId);
        object.addProperty("oldestMessageId",tempId);
        AppTrackingRecord appTrackingRecord = new AppTrackingRecord(AppTrackingAction.DEBUG_LoadMoreMessages, object, Calendar.getInstance());
        AppTrackingList appTrackingList = new AppTrackingList();
        appTrackingList.addItem(appTrackingRecord);
        AppUtils.addToTrackingList(appTrackingRecord, mContext);
    }

    public DataUpdateHandler getDataUpdateHandler() {
        return mDataUpdateHandler;
    }

    public void setDataUpdateHandler(DataUpdateHandler dataUpdateHandler) {
        mDataUpdateHandler = dataUpdateHandler;
    }

    public ChatGroupPageListener getChatGroupPageListener() {
        return mChatGroupPageListener;
    }

    public void setChatGroupPageListener(ChatGroupPageListener chatGroupPageListener) {
        mChatGroupPageListener = chatGroupPageListener;
    }

    /**
     * Emits leaveExternalGroupRoom and passes the parsed Status to onSuccess whatever its value.
     * When offline or on an emit error, no callback is made.
     */
    public void leaveGroup(String roomId, GuestGroupHandler roomCreationHandler) {

        Log.d("MAS", "removeGroup: called:" + roomId);
        if (mSocket.connected()) {
            try {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("roomId", roomId);
                JSONArray userIdsArray = new JSONArray();
                ArrayList<String> userIds = new ArrayList<>();
                Log.d("MAS", "removeGroup:" + jsonObject.toString());
                mSocket.emit(ChatConstants.leaveExternalGroupRoom, jsonObject, new Ack() {
                    @Override
                    public void call(Object... args) {
                        JSONObject data = (JSONObject) args[0];
                        Log.d("MAS", "removeGroup Testing data:" + data.toString());
                        Status status = gson.fromJson(data.toString(), Status.class);
                        Log.d("MAS", "removeGroup 1");
                        Log.d("MAS", "removeGroup 2");
                        if (mDataUpdateHandler == null) {
                            mDataUpdateHandler = SocketUserListUpdateHandler.getInstance();
                        }

                        if (roomCreationHandler != null) {
                            roomCreationHandler.onSuccess(status);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Joins a group by invitation code. Any ack goes to onSuccess with its Status, and onFailure
     * covers both the offline case and an emit exception.
     */
    public void joinGroup(String invitationCode, GuestGroupHandler roomCreationHandler) {

        Log.d("MAS", "joinGroup: called:" + invitationCode);
        if (mSocket.connected()) {
            try {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("invitationCode", invitationCode);
                JSONArray userIdsArray = new JSONArray();
                ArrayList<String> userIds = new ArrayList<>();
                Log.d("MAS", "joinGroup:" + jsonObject.toString());
                // join external group room
                mSocket.emit(ChatConstants.joinExternalGroupRoom, jsonObject, new Ack() {
                    @Override
                    public void call(Object... args) {
                        JSONObject data = (JSONObject) args[0];
                        Log.d("MAS", "joinGroup Testing data:" + data.toString());
                        Status status = gson.fromJson(data.toString(), Status.class);
                        Log.d("MAS", "joinGroup 1");
                        Log.d("MAS", "joinGroup 2");
                        if (mDataUpdateHandler == null) {
                            mDataUpdateHandler = SocketUserListUpdateHandler.getInstance();
                        }
                        if (roomCreationHandler != null) {
                            roomCreationHandler.onSuccess(status);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (roomCreationHandler != null) {
                    roomCreationHandler.onFailure();
                }
            }
        } else {
            if (roomCreationHandler != null) {
                roomCreationHandler.onFailure();
            }
        }
    }

    /**
     * Same pattern as leaveGroup for muting: the ack's Status goes to onSuccess whatever its
     * value, and nothing is called back offline.
     */
    public void muteGuestRoom(String roomId, GuestGroupHandler roomCreationHandler) {

        Log.d("MAS", "muteGroup: called:" + roomId);
        if (mSocket.connected()) {
            try {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("roomId", roomId);
                JSONArray userIdsArray = new JSONArray();
                ArrayList<String> userIds = new ArrayList<>();
                Log.d("MAS", "muteGroup:" + jsonObject.toString());
                mSocket.emit(ChatConstants.guestMuteRoom, jsonObject, new Ack() {
                    @Override
                    public void call(Object... args) {
                        JSONObject data = (JSONObject) args[0];
                        Log.d("MAS", "muteGroup Testing data:" + data.toString());
                        Status status = gson.fromJson(data.toString(), Status.class);
                        Log.d("MAS", "muteGroup 1");
                        Log.d("MAS", "muteGroup 2");
                        if (mDataUpdateHandler == null) {
                            mDataUpdateHandler = SocketUserListUpdateHandler.getInstance();
                        }
                        if (roomCreationHandler != null) {
                            roomCreationHandler.onSuccess(status);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unmute counterpart of muteGuestRoom, with the same callback rules.
     */
    public void unMuteGuestRoom(String roomId, GuestGroupHandler roomCreationHandler) {

        Log.d("MAS", "unMuteGroup: called:" + roomId);
        if (mSocket.connected()) {
            try {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("roomId", roomId);
                JSONArray userIdsArray = new JSONArray();
                ArrayList<String> userIds = new ArrayList<>();
                Log.d("MAS", "unMuteGroup:" + jsonObject.toString());
                mSocket.emit(ChatConstants.guestUnmuteRoom, jsonObject, new Ack() {
                    @Override
                    public void call(Object... args) {
                        JSONObject data = (JSONObject) args[0];
                        Log.d("MAS", "unMuteGroup Testing data:" + data.toString());
                        Status status = gson.fromJson(data.toString(), Status.class);
                        Log.d("MAS", "unMuteGroup 1");
                        Log.d("MAS", "unMuteGroup 2");
                        if (mDataUpdateHandler == null) {
                            mDataUpdateHandler = SocketUserListUpdateHandler.getInstance();
                        }
                        if (roomCreationHandler != null) {
                            roomCreationHandler.onSuccess(status);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the server to block the private room. The local block state changes only when the
     * blockPrivateGuestRoom event arrives in blockRoom.
     */
    public void blockPrivateGuestRoom(String roomId, GuestGroupHandler roomCreationHandler) {

        Log.d("MAS", "blockPrivateGuestRoom: called:" + roomId);
        if (mSocket.connected()) {
            try {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("roomId", roomId);
                JSONArray userIdsArray = new JSONArray();
                ArrayList<String> userIds = new ArrayList<>();
                Log.d("MAS", "blockPrivateGuestRoom:" + jsonObject.toString());
                mSocket.emit(ChatConstants.blockPrivateGuestRoom, jsonObject, new Ack() {
                    @Override
                    public void call(Object... args) {
                        JSONObject data = (JSONObject) args[0];
                        Log.d("MAS", "blockPrivateGuestRoom Testing data:" + data.toString());
                        Status status = gson.fromJson(data.toString(), Status.class);
                        Log.d("MAS", "blockPrivateGuestRoom 1");
                        Log.d("MAS", "blockPrivateGuestRoom 2");
                        if (mDataUpdateHandler == null) {
                            mDataUpdateHandler = SocketUserListUpdateHandler.getInstance();
                        }
                        if (roomCreationHandler != null) {
                            roomCreationHandler.onSuccess(status);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unblock counterpart, with the same callback rules.
     */
    public void unblockPrivateGuestRoom(String roomId, GuestGroupHandler roomCreationHandler) {

        Log.d("MAS", "unblockPrivateGuestRoom : called:" + roomId);
        if (mSocket.connected()) {
            try {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("roomId", roomId);
                JSONArray userIdsArray = new JSONArray();
                ArrayList<String> userIds = new ArrayList<>();
                Log.d("MAS", "unblockPrivateGuestRoom :" + jsonObject.toString());
                mSocket.emit(ChatConstants.unblockPrivateGuestRoom, jsonObject, new Ack() {
                    @Override
                    public void call(Object... args) {
                        JSONObject data = (JSONObject) args[0];
                        Log.d("MAS", "unblockPrivateGuestRoom  Testing data:" + data.toString());
                        Status status = gson.fromJson(data.toString(), Status.class);
                        Log.d("MAS", "unblockPrivateGuestRoom  1");
                        Log.d("MAS", "unblockPrivateGuestRoom  2");
                        if (mDataUpdateHandler == null) {
                            mDataUpdateHandler = SocketUserListUpdateHandler.getInstance();
                        }
                        if (roomCreationHandler != null) {
                            roomCreationHandler.onSuccess(status);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * -1 requests the newest announcements; any other value asks for ones created before it. With
     * no loader, the result goes to the data handler. A loader is told of failure when offline or
     * when the emit throws, and the data handler never is.
     */
    public void getAnnouncementMessages(Long createTime, AnnouncementLoad concierge) {

        Log.d("MAS", "getAnnouncementMessages : called:");
        if (mSocket.connected()) {
            try {
                JSONObject jsonObject = new JSONObject();

                if (createTime != -1) {
                    jsonObject.put("createdAtBefore", createTime);
                }
                Log.d("MAS", "getAnnouncementMessages :" + jsonObject.toString());
                mSocket.emit(ChatConstants.getAnnouncementMessages, jsonObject, new Ack() {
                    @Override
                    public void call(Object... args) {
                        JSONObject data = (JSONObject) args[0];
                        Log.d("MAS", "getAnnouncementMessages  Testing data:" + data.toString());
                        AnnouncementList status = gson.fromJson(data.toString(), AnnouncementList.class);

                        if (concierge == null) {
                            if (mDataUpdateHandler == null) {
                                mDataUpdateHandler = SocketUserListUpdateHandler.getInstance();
                            }
                            if (mDataUpdateHandler != null) {
                                mDataUpdateHandler.onAnnouncementLoad(status);
                            }
                        } else {
                            concierge.onAnnouncementLoad(status);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (concierge != null) {
                    concierge.onAnnouncementLoadFailure();
                }
            }
        } else {
            if (concierge != null) {
                concierge.onAnnouncementLoadFailure();
            }
        }
    }

    /**
     * Turns the Status's info message into an in-memory Chat of the info type, or returns null
     * when there is none. The chat is not stored. The chat page always sees it, and the group page
     * only when isUpdated is true, which no call in this class passes.
     */
    private Chat onNewInfoReceived(User user, Status status, boolean isUpdated) {
        Log.d("MAS", "addStaffToInternalRoom onNewInfoReceived");
        InfoMessage message = status.getInfoMessage();
        Chat chat = null;
        if (message == null) {
            return chat;
        }
        boolean isMine = false;
        if (!TextUtils.isEmpty(status.getBy()) && status.getBy().equalsIgnoreCase(getCurrentChatId())) {
            isMine = true;
        }

        User user1 = getUser(status.getBy(), status.getRoomId());
        String userName = "";
        if (user1 != null) {
            userName = user1.getNickName();
        }
        chat = new Chat(status.getBy(), status.getRoomId(), message.getText(), ChatConstants.messageType_info, isMine, message.getId(), message.getTime(),
                status.getRoomId(), "Received", userName, "", "", "");
        if (mChatPageListener != null) {
            mChatPageListener.onNewChatReceived(chat, true);
        }

        if (mChatGroupPageListener != null && isUpdated) {
            mChatGroupPageListener.onNewChatReceived(chat);
        }
        return chat;
    }

    /**
     * Requests room info and sends the parsed rooms to the data handler's onRoomLoad and to the
     * callback. A parse or dispatch exception calls onError; nothing happens offline.
     */
    public void getGuestsById(SocketUserListUpdateHandler.GuestListUpdate loadRoomsHandler, String roomId) {
        Log.d("MAS", "joinGroup getGuestsById called:" + roomId);
        if (mSocket.connected()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("roomId", roomId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("MAS", "joinGroup getGuestsById called:" + jsonObject.toString());
            try {
                mSocket.emit(ChatConstants.guestGetRoomInfo, jsonObject, new Ack() {
                    @Override
                    public void call(Object... args) {
                        Log.d("MAS", "getGuestsById called onResponse:" + args[0].toString() + "");
                        try {
                            JSONObject data = (JSONObject) args[0];
                            RoomResponse rooms = gson.fromJson(((JSONObject) args[0]).toString(), RoomResponse.class);

                            if (mDataUpdateHandler == null) {
                                mDataUpdateHandler = SocketUserListUpdateHandler.getInstance();
                            }
                            if (mDataUpdateHandler != null) {
                                mDataUpdateHandler.onRoomLoad(rooms);
                            }
                            if (loadRoomsHandler != null) {
                                Log.d("MAS", "getGuestsById Testing data load called");
                                loadRoomsHandler.loadedGuest(rooms);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (loadRoomsHandler != null) {
                                loadRoomsHandler.onError();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.d("MAS", "loadMoreGuest called not connected");
        }
    }

    /**
     * Builds a record with the message, network state, chat id and session under the given
     * tracking action. The event name is not written.
     */
    private void logConnectionDetail(String msg, String event, AppTrackingAction error) {
        JsonObject object = new JsonObject();
        Gson gson = new Gson();
        object.addProperty("message", msg);
        object.addProperty("network", AppUtils.getConnectivityStatusString(mContext));
        object.addProperty("ChatId", currentChatId);
        object.addProperty("chatSessionId", mSessionId);
        AppTrackingRecord appTrackingRecord = new AppTrackingRecord(error, object, Calendar.getInstance());
        AppTrackingList appTrackingList = new AppTrackingList();
        appTrackingList.addItem(appTrackingRecord);
        AppUtils.addToTrackingList(appTrackingRecord, mContext);
    }

    /**
     * Records the error text and, when present, the exception message and its cause. If
     * AppUtils.addErrorToTrackingList returns true, the connectivity check runs.
     */
    private void logConnectionError(String msg, Exception e) {
        JsonObject object = new JsonObject();
        Gson gson = new Gson();
        object.addProperty("error", msg);
        if (e != null) {
            object.addProperty("Exception", e.getMessage());
            object.addProperty("Exception cause", e.getCause() != null ? e.getCause().getMessage() : null);
        }
        object.addProperty("network", AppUtils.getConnectivityStatusString(mContext));
        object.addProperty("Chat id", currentChatId);
        object.addProperty("chatSessionId", mSessionId);
        Calendar calendar = Calendar.getInstance();
        AppTrackingRecord appTrackingRecord = new AppTrackingRecord(AppTrackingAction.DEBUG_SocketError, object, calendar);
        AppTrackingList appTrackingList = new AppTrackingList();
        appTrackingList.addItem(appTrackingRecord);
        if (AppUtils.addErrorToTrackingList(appTrackingRecord, mContext, msg)) {
            AppUtils.hasActiveInternetConnection(mContext, mSessionId, currentChatId);
        }
    }

    private void logError(String msg, String event) {
    }

    /**
     * Records a message sent successfully; the payload matches logMsgSending and logMsgResending
     * and only the tracking action differs.
     */
    public void logMsgSent(Chat chat, Context mContext) {
        try {
            JsonObject object = new JsonObject();
            Gson gson = new Gson();
            object.addProperty("network", AppUtils.getConnectivityStatusString(mContext));
            object.addProperty("chatSessionId id", mSessionId);
            object.addProperty("chatId", currentChatId);
            object.addProperty("chatRoomId", chat.getGroupId());
            object.addProperty("messageTempID", chat.getMessageId());
            object.addProperty("messageType", chat.getType());
            object.addProperty("message", chat.getMsg());
            AppTrackingRecord appTrackingRecord = new AppTrackingRecord(AppTrackingAction.DEBUG_MessageSent, object, Calendar.getInstance());
            AppTrackingList appTrackingList = new AppTrackingList();
            appTrackingList.addItem(appTrackingRecord);
            AppUtils.addToTrackingList(appTrackingRecord, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Written once per message that sendFailedMessage resends, after it is handed off.
     */
    public void logMsgResending(Chat chat, Context mContext) {
        try {

            JsonObject object = new JsonObject();
            Gson gson = new Gson();
            object.addProperty("network", AppUtils.getConnectivityStatusString(mContext));
            object.addProperty("chatSessionId id", mSessionId);
            object.addProperty("chatId", currentChatId);
            object.addProperty("chatRoomId", chat.getGroupId());
            object.addProperty("messageTempID", chat.getMessageId());
            object.addProperty("messageType", chat.getType());
            object.addProperty("message", chat.getMsg());
            AppTrackingRecord appTrackingRecord = new AppTrackingRecord(AppTrackingAction.MSG_RESENDING, object, Calendar.getInstance());
            AppTrackingList appTrackingList = new AppTrackingList();
            appTrackingList.addItem(appTrackingRecord);
            AppUtils.addToTrackingList(appTrackingRecord, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Written on every connected sendMessage call, including re-emits after an ack timeout.
     */
    public void logMsgSending(Chat chat, Context mContext) {
        try {
            JsonObject object = new JsonObject();
            Gson gson = new Gson();
            object.addProperty("network", AppUtils.getConnectivityStatusString(mContext));
            object.addProperty("chatSessionId id", mSessionId);
            object.addProperty("chatId", currentChatId);
            object.addProperty("chatRoomId", chat.getGroupId());
            object.addProperty("messageTempID", chat.getMessageId());
            object.addProperty("messageType", chat.getType());
            object.addProperty("message", chat.getMsg());
            AppTrackingRecord appTrackingRecord = new AppTrackingRecord(AppTrackingAction.MSG_SENDING, object, Calendar.getInstance());
            AppTrackingList appTrackingList = new AppTrackingList();
            appTrackingList.addItem(appTrackingRecord);
            AppUtils.addToTrackingList(appTrackingRecord, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the private room with another chat id. The hasBlocked flags default to false when
     * absent. An exception while building the Room or in onSuccess calls onFailure, and nothing
     * happens offline.
     */
    public void getRoomByChatId(FindPrivateRoomHandler guestListUpdate, String externalId) {
        Log.d("MAS", "joinGroup getRoomByChatId called:" + externalId);
        if (mSocket.connected()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("counterpartyChatId", externalId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("MAS", "joinGroup getRoomByChatId called:" + jsonObject.toString());
            try {
                mSocket.emit(ChatConstants.findPrivateRoom, jsonObject, new Ack() {
                    @Override
                    public void call(Object... args) {
                        Log.d("MAS", "getRoomByChatId called onResponse:" + args[0].toString() + "");
                        try {
                            JSONObject data = (JSONObject) args[0];
                            Room room = new Room();
                            room.setRoomId(data.optString("roomId"));
                            room.setHasBlocked(data.optBoolean("hasBlocked", false));
                            room.setHasBlockedByYou(data.optBoolean("hasBlockedByYou", false));
                            guestListUpdate.onSuccess(room);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (guestListUpdate != null) {
                                guestListUpdate.onFailure();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.d("MAS", "getRoomByChatId called not connected");
        }
    }

    /**
     * Receives data changes no matter which page is open. This class fills it lazily from
     * SocketUserListUpdateHandler in most handlers.
     */
    public interface DataUpdateHandler {
        public void onNewChatSent(final Chat chat, boolean isSent);

        public void onNewChatReceived(final Chat chat, boolean isNew);

        void onRoomLoad(RoomResponse rooms);

        void onLoadMoreEmptyError();

        void newGuestAdded(ArrayList<String> guestIds, String roomId, Chat chat);

        void onGuestRemoved(ArrayList<String> guestIds, String roomId, Chat chat);

        void onRoomNameChange(String roomName, String roomId, Chat chat);

        void onRoomBlocked(String roomId);

        void onUnRoomBlocked(String roomId);

        boolean onRoomChange(String roomName, String roomId);

        void onStaffLoaded(ArrayList<User> staff, String hotelId);

        void onAnnouncementReceived(Announcement announcement);

        void onAnnouncementDeleted(String id);

        void onAnnouncementLoad(AnnouncementList announcementList);
    }
    /**
     * Callbacks for the open chat page. It is stored statically, so only one is registered at a
     * time.
     */
    public interface ChatPageListener {
        public void onNewChatReceived(Chat chat, boolean isNew);

        public void onMessageUpdate(Chat chat);

        void onStatusUpdate(Chat chat);

        public void onMessageSent(Chat chat);

        public void onConnected(boolean connected);

        public void onMessageDelete(String msgId);

        public void onJoined(boolean connected);

        public void onHistoryLoading();

        public void onHistoryLoadingStopped();

        void onRoomCreated(String roomId);

        void showTypingStatus(String userName, String userId, String roomId);

        void hideTypingStatus(String userName, String roomId);

        void connectionClosedOnError();

        void newUserAdded(ArrayList<String> guestIds, String roomId);

        void onUserRemoved(ArrayList<String> guestIds, String roomId);

        void onError(String error, String event, long id);

        void onConnecting();

        void onRoomNameChange(String roomName, String roomId);

        void onRoomBlocked(String roomId);

        void onUnRoomBlocked(String roomId);

        void onRoomChange(String roomName, String roomId);

        void onRoomDetailLoad(String roomId);

        void sendNotification(ArrayList<String> notificationEnable, String msgType, ArrayList<String> usersToNotify);
    }

    /**
     * Called only when the group-creation ack arrives.
     */
    public interface RoomCreationHandler {
        void onRoomCreated(String roomId);
    }

    public interface LoadRoomsHandler {
        void onRoomLoad(RoomResponse rooms);
    }

    public interface GetRequestTemplatesHandler {
        void onSuccess(RequestTemplates status);

        void onFailure();
    }

    public interface CreateRequestHandler {

        void onSuccess(RequestResponse status);

        void onFailure(String message);

        void chatNotConnected();

    }

    public interface GuestGroupHandler {
        void onSuccess(Status status);

        void onFailure();
    }

    /**
     * Lets a caller take announcement results instead of the data handler.
     */
    public interface AnnouncementLoad {
        void onAnnouncementLoad(AnnouncementList rooms);

        void onAnnouncementLoadFailure();
    }

    /**
     * onSuccess also receives non-200 replies, so implementations check the status field.
     */
    public interface onUploadUrlSuccess {
        void onSuccess(UploadUrl urlResponse);

        void onFailure();
    }

    public interface AddRequestHandler {
        void onChatConnected();
    }

    public interface FindPrivateRoomHandler {
        void onSuccess(Room room);

        void onFailure();
    }

    public interface MessageStatusInterface {
        void onStatusUpdate(SocketMessage chat);
    }

    /**
     * App-level callbacks for new chats when no page listener is set, for forced reloads, room
     * renames and connection events.
     */
    public interface NotificationListener {
        void onNewChatReceived(Chat chat, boolean isNew);

        void forceLoad();

        void onRoomUpdate(String roomName);

        void onChatConnected(boolean b);
    }
}
