package com.android.staytusguestapp.utils.chatUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.android.staytusguestapp.db.AppDatabase;
import com.android.staytusguestapp.db.Chat;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.db.DatabaseInitializer;
import com.android.staytusguestapp.delegates.general.UserListHandlerDelegate;
import com.android.staytusguestapp.models.announcement.Announcement;
import com.android.staytusguestapp.models.announcement.AnnouncementList;
import com.android.staytusguestapp.models.sockets.Room;
import com.android.staytusguestapp.models.sockets.RoomResponse;
import com.android.staytusguestapp.models.sockets.SocketMessage;
import com.android.staytusguestapp.models.sockets.User;
import com.android.staytusguestapp.models.syncronize.Hotel;
import com.android.staytusguestapp.utils.Constants;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Keeps the guest's chat rooms as ChatUser rows, filled from the database and from the socket,
 * together with the unread count, the staff of each hotel and the announcements. It is the
 * socket's data handler, and passes every change on to the main page, the room list page and the
 * open chat page. Those calls are posted to the main thread, except the announcements.
 */
public class SocketUserListUpdateHandler implements SocketIOHandler.DataUpdateHandler {

    /**
     * Rooms are requested 25 at a time; a full page means older rooms may follow.
     */
    private static final int ROOM_PAGE_SIZE = 25;

    private static SocketUserListUpdateHandler instance;

    /**
     * The user's own profile while it is being edited, handed between the profile screens.
     */
    public static ChatUser mCurrentChatUser;

    private static String mWelcomeMessage;

    private SocketIOHandler mSocketIOHandler;
    private Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private final ArrayList<ChatUser> userList = new ArrayList<>();
    private final HashMap<String, ArrayList<User>> staffMap = new HashMap<>();

    /**
     * Guests by chat id, named as the chat server gives them: the sender's name of their messages
     * and the name of a private room with them. The guest's own name is the one in the preferences.
     */
    private final HashMap<String, User> guestMap = new HashMap<>();
    private AnnouncementList announcementList;

    /**
     * Unread messages over all rooms.
     */
    public int unReadMsgCount = 0;

    /**
     * The guest's chat with the current hotel. Before that room exists it is a ChatUser with no
     * room id, so the first message creates the room.
     */
    public ChatUser serviceChatUser;

    private UserListHandlerDelegate mBasePageHandler;
    private UserListHandlerDelegate mGroupListHandler;
    private ChatPageHandler mChatPageHandler;

    private SocketUserListUpdateHandler(SocketIOHandler socketIOHandler, Context context) {
        mSocketIOHandler = socketIOHandler;
        mContext = context;
    }

    public static SocketUserListUpdateHandler getInstance() {
        return instance;
    }

    /**
     * Creates the handler on first use. Later calls keep the same handler and only take on a newer
     * socket or context when one is passed. The service chat is looked up again each time, since
     * the current hotel may have changed.
     */
    public static synchronized SocketUserListUpdateHandler getInstance(SocketIOHandler socketIOHandler, Context context) {
        if (instance == null) {
            instance = new SocketUserListUpdateHandler(socketIOHandler, context);
        } else {
            if (socketIOHandler != null) {
                instance.mSocketIOHandler = socketIOHandler;
            }
            if (context != null) {
                instance.mContext = context;
            }
        }
        synchronized (instance) {
            instance.updateServiceChatUser();
        }
        return instance;
    }

    public static ChatUser getCurrentChatUser() {
        return mCurrentChatUser;
    }

    public static void setCurrentChatUser(ChatUser chatUser) {
        mCurrentChatUser = chatUser;
    }

    public static void setWelcomeMessage(String welcomeMessage) {
        mWelcomeMessage = welcomeMessage;
    }

    public void setBasePageHandler(UserListHandlerDelegate handler) {
        mBasePageHandler = handler;
    }

    public void setGroupListListHandler(UserListHandlerDelegate handler) {
        mGroupListHandler = handler;
    }

    public void setChatPageHandler(ChatPageHandler handler) {
        mChatPageHandler = handler;
    }

    public ArrayList<ChatUser> getUserList() {
        return userList;
    }

    public AnnouncementList getAnnouncementList() {
        return announcementList;
    }

    /**
     * Sends the current list to the pages when isUpdateRequired is set, then asks the socket for
     * the first page of rooms again.
     */
    public void initializeCallBack(Context context, boolean isUpdateRequired) {
        if (context != null) {
            mContext = context;
        }
        if (isUpdateRequired) {
            notifyRoomLoad();
        }
        requestRooms();
    }

    /**
     * Reads the rooms saved in the database on a background thread and adds the ones not in the
     * list yet. The completion gets the whole list.
     */
    public void updateSavedUser(Context context, boolean isUpdateRequired, OnDBFetchCompletion completion) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<ChatUser> list;
                synchronized (SocketUserListUpdateHandler.this) {
                    for (ChatUser savedUser : DatabaseInitializer.getAllUser(AppDatabase.getAppDatabase(context))) {
                        if (!userList.contains(savedUser)) {
                            userList.add(savedUser);
                        }
                        if (savedUser.getUserType() == Constants.UserType.PRIVATE_GUEST) {
                            addGuest(savedUser.getUserNewId(), savedUser.getName());
                        }
                        for (Chat chat : DatabaseInitializer.getSavedMessageList(AppDatabase.getAppDatabase(context), savedUser.getRoomId())) {
                            addGuest(chat.getSender(), chat.getSenderName());
                        }
                    }
                    updateServiceChatUser();
                    list = new ArrayList<>(userList);
                }
                if (isUpdateRequired) {
                    notifyRoomLoad();
                }
                if (completion != null) {
                    completion.onDBFetchCompletion(list);
                }
            }
        }).start();
    }

    public void loadMoreStaff(String hotelId) {
        if (mSocketIOHandler != null) {
            mSocketIOHandler.loadMoreStaff(hotelId);
        }
    }

    public synchronized ChatUser getChatUser(String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            return null;
        }
        for (ChatUser user : userList) {
            if (roomId.equalsIgnoreCase(user.getRoomId())) {
                return user;
            }
        }
        return null;
    }

    /**
     * The guest's chat with the hotel of the given uuid, or null when there is none.
     */
    public synchronized ChatUser getServiceChatUser(String hotelUuid) {
        for (ChatUser user : userList) {
            if (user.getUserType() == Constants.UserType.GUEST && hotelUuid != null && hotelUuid.equals(user.getHotelId())) {
                return user;
            }
        }
        return null;
    }

    /**
     * The existing private room with the given guest, found by the guest's chat id; the given user
     * itself when there is no such room yet.
     */
    public synchronized ChatUser getSelectedGuestRoom(ChatUser guest) {
        for (ChatUser user : userList) {
            if (user.getUserType() == Constants.UserType.PRIVATE_GUEST && user.getUserNewId() != null
                    && guest.getUserNewId() != null && user.getUserNewId().equalsIgnoreCase(guest.getUserNewId())) {
                return user;
            }
        }
        return guest;
    }

    /**
     * Looks the id up among the staff of the hotel. An empty hotel id is taken from the room; with
     * no hotel at all every hotel's staff is searched. Other ids are the guest, under the name kept
     * in the preferences, or another guest the chat server has named.
     */
    public synchronized User getUser(String userId, String hotelId, String roomId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        if (TextUtils.isEmpty(hotelId)) {
            ChatUser chatUser = getChatUser(roomId);
            if (chatUser != null) {
                hotelId = chatUser.getHotelId();
            }
        }
        ArrayList<ArrayList<User>> staffLists = new ArrayList<>();
        if (!TextUtils.isEmpty(hotelId)) {
            if (staffMap.get(hotelId) != null) {
                staffLists.add(staffMap.get(hotelId));
            }
        } else {
            staffLists.addAll(staffMap.values());
        }
        for (ArrayList<User> staff : staffLists) {
            for (User user : staff) {
                if (userId.equalsIgnoreCase(user.getId())) {
                    user.setUserType(ChatConstants.staff);
                    return user;
                }
            }
        }
        if (userId.equalsIgnoreCase(SocketIOHandler.getCurrentChatId()) && mContext != null) {
            addGuest(userId, UserPreferences.getUserName(mContext));
        }
        return guestMap.get(userId);
    }

    private synchronized void addGuest(String userId, String name) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(name)) {
            return;
        }
        User user = new User();
        user.setId(userId);
        user.setName(name);
        user.setNickName(name);
        user.setUserType(ChatConstants.guest);
        guestMap.put(userId, user);
    }

    /**
     * Banner title for a message: "sender @ group" in a group, otherwise the room's name, or the
     * sender alone when the room is not known.
     */
    public String getChatNotificationTitle(String groupId, String sender, String senderName, String hotelId) {
        String name = senderName;
        if (TextUtils.isEmpty(name)) {
            User user = getUser(sender, hotelId, groupId);
            if (user != null) {
                name = user.getNickName();
            }
        }
        ChatUser chatUser = getChatUser(groupId);
        if (chatUser == null) {
            return name;
        }
        if (chatUser.getUserType() == Constants.UserType.GUEST_GROUP && !TextUtils.isEmpty(name)) {
            return name + " @ " + chatUser.getName();
        }
        return !TextUtils.isEmpty(chatUser.getName()) ? chatUser.getName() : name;
    }

    /**
     * Takes over a room changed by a screen, such as its read count or block state, saves it and
     * tells the pages. A user without a room id is not kept.
     */
    public void updateUser(ChatUser chatUser) {
        if (chatUser == null || TextUtils.isEmpty(chatUser.getRoomId())) {
            return;
        }
        synchronized (this) {
            if (TextUtils.isEmpty(chatUser.getDbId())) {
                chatUser.setDbId(chatUser.getRoomId());
            }
            int index = userList.indexOf(chatUser);
            if (index != -1) {
                userList.set(index, chatUser);
            } else {
                userList.add(chatUser);
            }
            updateServiceChatUser();
        }
        saveUsers(chatUser);
        notifyRoomUpdate(chatUser);
    }

    /**
     * Marks the room as read: its count goes to 0 in the list and in the database.
     */
    public void setUnreadCount(ChatUser chatUser, Context context) {
        if (chatUser == null) {
            return;
        }
        chatUser.setMsgCount(0);
        synchronized (this) {
            int index = userList.indexOf(chatUser);
            if (index != -1) {
                userList.get(index).setMsgCount(0);
            }
        }
        if (!TextUtils.isEmpty(chatUser.getRoomId())) {
            Context dbContext = context != null ? context : mContext;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DatabaseInitializer.updateMsgCount(AppDatabase.getAppDatabase(dbContext), chatUser.getRoomId(), 0);
                }
            }).start();
        }
        notifyCountUpdate();
    }

    // DataUpdateHandler

    @Override
    public void onNewChatSent(Chat chat, boolean isSent) {
        ChatUser user = updateLastMessage(chat, false);
        if (user != null) {
            saveUsers(user);
            notifyRoomUpdate(user);
        }
    }

    /**
     * A newer message becomes the room's preview; a new one from someone else also counts as
     * unread. A message for an unknown room reloads the rooms. The room list page may have taken
     * the message into the shared row already, so the count is sent either way, and the open chat
     * page is told so it can mark its own room read.
     */
    @Override
    public void onNewChatReceived(Chat chat, boolean isNew) {
        ChatUser user = updateLastMessage(chat, isNew && !chat.isMine());
        if (user != null) {
            saveUsers(user);
            notifyRoomUpdate(user);
        } else {
            notifyCountUpdate();
        }
        ChatPageHandler chatPageHandler = mChatPageHandler;
        if (chatPageHandler != null) {
            mMainHandler.post(chatPageHandler::onRoomLoad);
        }
    }

    /**
     * Returns the room when the message was newer than its preview, null otherwise.
     */
    private synchronized ChatUser updateLastMessage(Chat chat, boolean countAsUnread) {
        if (chat == null) {
            return null;
        }
        addGuest(chat.getSender(), chat.getSenderName());
        ChatUser user = getChatUser(chat.getGroupId());
        if (user == null) {
            requestRooms();
            return null;
        }
        if (user.getLastMsgTime() >= chat.getTime()) {
            return null;
        }
        user.setLastMessage(!TextUtils.isEmpty(chat.getTranslatedMsg()) ? chat.getTranslatedMsg() : chat.getMsg());
        user.setLastMessageId(chat.getStanzaId());
        user.setLastMsgTime(chat.getTime());
        user.setLastMsgUser(chat.getSender() + "-" + chat.getSender());
        if (countAsUnread) {
            user.setMsgCount(user.getMsgCount() + 1);
        }
        return user;
    }

    /**
     * Rooms from a page of the room list or from a room info request. Each replaces the row of the
     * same room, keeping profile details a screen filled in. Staff is loaded for hotels seen for
     * the first time, and a full page asks for the next older one.
     */
    @Override
    public void onRoomLoad(RoomResponse rooms) {
        if (rooms == null) {
            return;
        }
        ArrayList<ChatUser> loaded = new ArrayList<>();
        ArrayList<String> newHotels = new ArrayList<>();
        long oldestActivity = -1;
        synchronized (this) {
            if (rooms.getRooms() != null) {
                for (Room room : rooms.getRooms()) {
                    ChatUser user = toChatUser(room);
                    int index = userList.indexOf(user);
                    if (index != -1) {
                        ChatUser old = userList.get(index);
                        if (TextUtils.isEmpty(user.getUserUuid())) user.setUserUuid(old.getUserUuid());
                        if (TextUtils.isEmpty(user.getHandlerName())) user.setHandlerName(old.getHandlerName());
                        if (TextUtils.isEmpty(user.getProfileImage())) user.setProfileImage(old.getProfileImage());
                        userList.set(index, user);
                    } else {
                        userList.add(user);
                    }
                    loaded.add(user);
                    if (!TextUtils.isEmpty(room.getHotelId()) && !staffMap.containsKey(room.getHotelId())
                            && !newHotels.contains(room.getHotelId())) {
                        newHotels.add(room.getHotelId());
                    }
                    if (oldestActivity == -1 || room.getLastActivity() < oldestActivity) {
                        oldestActivity = room.getLastActivity();
                    }
                }
            }
            updateServiceChatUser();
        }
        saveUsers(loaded.toArray(new ChatUser[0]));
        for (String hotelId : newHotels) {
            loadMoreStaff(hotelId);
        }
        notifyRoomLoad();
        if (loaded.size() >= ROOM_PAGE_SIZE && mSocketIOHandler != null) {
            mSocketIOHandler.loadMoreRooms(-1, oldestActivity);
        }
    }

    /**
     * Builds the row for a room. Service chats are named after the hotel and keep the guest's room
     * number; a private room carries the other guest's chat id.
     */
    private ChatUser toChatUser(Room room) {
        ChatUser user = new ChatUser();
        user.setDbId(room.getRoomId());
        user.setRoomId(room.getRoomId());
        user.setName(room.getRoomName());
        user.setNickname(room.getRoomName());
        user.setUserType(getUserType(room.getRoomType()));
        user.setHotelId(room.getHotelId());
        Hotel hotel = AppUtils.getHotelFromUuid(room.getHotelId());
        if (hotel != null) {
            user.setHotelName(hotel.getName());
        }
        if (user.getUserType() == Constants.UserType.GUEST) {
            user.setRoom(room.getRoomName());
            if (hotel != null) {
                user.setName(hotel.getName());
            }
        }
        ArrayList<String> participants = room.getParticipants();
        if (participants == null) {
            participants = new ArrayList<>();
            if (room.getGuestsIds() != null) participants.addAll(room.getGuestsIds());
            if (room.getStaffsId() != null) participants.addAll(room.getStaffsId());
        }
        user.setUserAddedListArray(participants);
        if (user.getUserType() == Constants.UserType.PRIVATE_GUEST) {
            for (String id : participants) {
                if (!id.equalsIgnoreCase(SocketIOHandler.getCurrentChatId())) {
                    user.setUserNewId(id);
                    addGuest(id, room.getRoomName());
                    break;
                }
            }
        }
        SocketMessage lastMessage = room.getLastMessage();
        if (lastMessage != null) {
            addGuest(lastMessage.getFrom(), lastMessage.getSenderName());
            user.setLastMessage(!TextUtils.isEmpty(lastMessage.getTranslatedText()) ? lastMessage.getTranslatedText() : lastMessage.getOriginalText());
            user.setLastMessageId(!TextUtils.isEmpty(lastMessage.getMessageId()) ? lastMessage.getMessageId() : lastMessage.getId());
            long time = lastMessage.getTime();
            user.setLastMsgTime(time > 0 ? time : lastMessage.getCreatedTime());
            user.setLastMsgUser(lastMessage.getFrom() + "-" + lastMessage.getFrom());
        }
        user.setLastAccess_time(room.getLastActivity());
        user.setMsgCount(room.getRealUnreadCount());
        user.setHasBlocked(room.isHasBlocked());
        user.setHasBlockedByYou(room.isHasBlockedByYou());
        user.setAccepted(room.isAccepted());
        user.setHandlerName(room.getHandlerName());
        user.setVipOwner(room.getVipOwner());
        user.setVip(!TextUtils.isEmpty(room.getVipOwner()));
        user.setMuted(room.isMuted());
        user.setInvitationCode(room.getInvitationCode());
        return user;
    }

    private int getUserType(String roomType) {
        if (ChatConstants.private_guest.equalsIgnoreCase(roomType)) {
            return Constants.UserType.PRIVATE_GUEST;
        } else if (ChatConstants.external_group.equalsIgnoreCase(roomType) || ChatConstants.external_group_vip.equalsIgnoreCase(roomType)) {
            return Constants.UserType.GUEST_GROUP;
        }
        return Constants.UserType.GUEST;
    }

    @Override
    public void onLoadMoreEmptyError() {
        UserListHandlerDelegate basePageHandler = mBasePageHandler;
        UserListHandlerDelegate groupListHandler = mGroupListHandler;
        mMainHandler.post(() -> {
            if (basePageHandler != null) basePageHandler.onEmptyRoomList();
            if (groupListHandler != null) groupListHandler.onEmptyRoomList();
        });
    }

    /**
     * Guests joined a room: the info message becomes its preview and the room is asked for again
     * for its new participants. A room the guest was just added to is loaded the same way.
     */
    @Override
    public void newGuestAdded(ArrayList<String> guestIds, String roomId, Chat chat) {
        onNewChatSent(chat, true);
        if (mSocketIOHandler != null) {
            mSocketIOHandler.getGuestsById(null, roomId);
        }
    }

    /**
     * When the guest was the one removed, the room leaves the list and the database; otherwise the
     * room is asked for again.
     */
    @Override
    public void onGuestRemoved(ArrayList<String> guestIds, String roomId, Chat chat) {
        boolean isRemoved = false;
        if (guestIds != null) {
            for (String id : guestIds) {
                if (id.equalsIgnoreCase(SocketIOHandler.getCurrentChatId())) {
                    isRemoved = true;
                }
            }
        }
        if (!isRemoved) {
            onNewChatSent(chat, true);
            if (mSocketIOHandler != null) {
                mSocketIOHandler.getGuestsById(null, roomId);
            }
            return;
        }
        synchronized (this) {
            ChatUser user = getChatUser(roomId);
            if (user != null) {
                userList.remove(user);
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppDatabase.getAppDatabase(mContext).userDaoDao().deleteChatUser(roomId);
            }
        }).start();
        notifyRoomLoad();
    }

    @Override
    public void onRoomNameChange(String roomName, String roomId, Chat chat) {
        ChatUser user = getChatUser(roomId);
        if (user == null) {
            return;
        }
        user.setName(roomName);
        updateLastMessage(chat, false);
        saveUsers(user);
        notifyRoomUpdate(user);
    }

    @Override
    public void onRoomBlocked(String roomId) {
        updateBlocked(roomId, true);
    }

    @Override
    public void onUnRoomBlocked(String roomId) {
        updateBlocked(roomId, false);
    }

    private void updateBlocked(String roomId, boolean hasBlocked) {
        ChatUser user = getChatUser(roomId);
        if (user == null) {
            return;
        }
        user.setHasBlocked(hasBlocked);
        saveUsers(user);
        notifyRoomUpdate(user);
    }

    /**
     * The hotel changed the room number of a service chat. True when it is the chat with the
     * current hotel, so the saved room number follows.
     */
    @Override
    public boolean onRoomChange(String roomName, String roomId) {
        ChatUser user = getChatUser(roomId);
        if (user == null) {
            return false;
        }
        user.setRoom(roomName);
        saveUsers(user);
        notifyRoomUpdate(user);
        return user.getUserType() == Constants.UserType.GUEST && user.getHotelId() != null
                && user.getHotelId().equals(AppUtils.getCurrentHotelUuid());
    }

    @Override
    public void onStaffLoaded(ArrayList<User> staff, String hotelId) {
        synchronized (this) {
            staffMap.put(hotelId, staff != null ? staff : new ArrayList<>());
        }
        ChatPageHandler chatPageHandler = mChatPageHandler;
        if (chatPageHandler != null) {
            mMainHandler.post(() -> chatPageHandler.onStaffLoad(hotelId));
        }
    }

    @Override
    public void onAnnouncementReceived(Announcement announcement) {
        if (announcementList == null) {
            announcementList = new AnnouncementList();
        }
        announcementList.addNewAnnouncement(announcement);
        notifyAnnouncementLoad();
    }

    @Override
    public void onAnnouncementDeleted(String id) {
        if (announcementList == null || announcementList.getAnnouncements() == null) {
            return;
        }
        Iterator<Announcement> iterator = announcementList.getAnnouncements().iterator();
        while (iterator.hasNext()) {
            if (id != null && id.equals(iterator.next().getAnnouncementId())) {
                iterator.remove();
            }
        }
        notifyAnnouncementLoad();
    }

    @Override
    public void onAnnouncementLoad(AnnouncementList announcementList) {
        this.announcementList = announcementList;
        notifyAnnouncementLoad();
    }

    private void requestRooms() {
        if (mSocketIOHandler != null && mSocketIOHandler.isConnected()) {
            mSocketIOHandler.loadMoreRooms(-1, -1);
        }
    }

    /**
     * Points serviceChatUser at the room with the current hotel. Without one, a room-less service
     * chat (an empty room id) for the current hotel is made, showing the hotel's welcome message;
     * the chat page gives it the room the server creates for the first message.
     */
    private void updateServiceChatUser() {
        String hotelUuid = AppUtils.getCurrentHotelUuid();
        ChatUser user = getServiceChatUser(hotelUuid);
        if (user != null) {
            serviceChatUser = user;
        } else if (serviceChatUser == null || !TextUtils.equals(serviceChatUser.getHotelId(), hotelUuid)) {
            ChatUser newUser = new ChatUser();
            newUser.setUserType(Constants.UserType.GUEST);
            newUser.setHotelId(hotelUuid);
            newUser.setRoomId("");
            newUser.setName(AppUtils.getHotelName());
            newUser.setLastMessage(mWelcomeMessage);
            serviceChatUser = newUser;
        }
    }

    /**
     * Each call writes on its own thread, as the screens do.
     */
    private void saveUsers(ChatUser... users) {
        if (users.length == 0 || mContext == null) {
            return;
        }
        Context context = mContext;
        new Thread(new Runnable() {
            @Override
            public void run() {
                DatabaseInitializer.insertChatUsersForce(AppDatabase.getAppDatabase(context), users);
            }
        }).start();
    }

    private void notifyRoomLoad() {
        ArrayList<ChatUser> list;
        synchronized (this) {
            list = new ArrayList<>(userList);
        }
        Log.d("MAS", "SocketUserListUpdateHandler notifyRoomLoad:" + list.size());
        UserListHandlerDelegate basePageHandler = mBasePageHandler;
        UserListHandlerDelegate groupListHandler = mGroupListHandler;
        ChatPageHandler chatPageHandler = mChatPageHandler;
        mMainHandler.post(() -> {
            if (basePageHandler != null) basePageHandler.onRoomLoad(list);
            if (groupListHandler != null) groupListHandler.onRoomLoad(list);
            if (chatPageHandler != null) chatPageHandler.onRoomLoad();
        });
        notifyCountUpdate();
    }

    private void notifyRoomUpdate(ChatUser user) {
        UserListHandlerDelegate basePageHandler = mBasePageHandler;
        UserListHandlerDelegate groupListHandler = mGroupListHandler;
        mMainHandler.post(() -> {
            if (basePageHandler != null) basePageHandler.onRoomUpdate(user);
            if (groupListHandler != null) groupListHandler.onRoomUpdate(user);
        });
        notifyCountUpdate();
    }

    /**
     * Recounts the unread messages and sends the total with the rooms that have any.
     */
    private void notifyCountUpdate() {
        ArrayList<ChatUser> newMsgList = new ArrayList<>();
        int count = 0;
        synchronized (this) {
            for (ChatUser user : userList) {
                if (user.getMsgCount() > 0) {
                    count += user.getMsgCount();
                    newMsgList.add(user);
                }
            }
            unReadMsgCount = count;
        }
        int finalCount = count;
        UserListHandlerDelegate basePageHandler = mBasePageHandler;
        UserListHandlerDelegate groupListHandler = mGroupListHandler;
        mMainHandler.post(() -> {
            if (basePageHandler != null) basePageHandler.onNewMsgCountUpdate(finalCount, newMsgList);
            if (groupListHandler != null) groupListHandler.onNewMsgCountUpdate(finalCount, newMsgList);
        });
    }

    /**
     * Called on the socket's thread: the main page moves the update to the main thread itself,
     * after the page it shows has been set up.
     */
    private void notifyAnnouncementLoad() {
        AnnouncementList list = announcementList;
        if (mBasePageHandler != null) mBasePageHandler.onAnnouncementLoad(list);
        if (mGroupListHandler != null) mGroupListHandler.onAnnouncementLoad(list);
    }

    /**
     * The open chat page: told when the rooms change, so it can mark its own room read, and when a
     * hotel's staff has loaded, so sender names can be shown.
     */
    public interface ChatPageHandler {
        void onRoomLoad();

        void onStaffLoad(String hotelId);
    }

    public interface GuestListUpdate {
        void loadedGuest(RoomResponse response);

        void onError();
    }

    public interface OnDBFetchCompletion {
        void onDBFetchCompletion(ArrayList<ChatUser> savedUserList);
    }
}
