package com.android.staytusguestapp.controllers.inAppViews.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.popups.ChatConnectingDialog;
import com.android.staytusguestapp.db.AppDatabase;
import com.android.staytusguestapp.db.Chat;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.db.DatabaseInitializer;
import com.android.staytusguestapp.models.bind.ChatFeed;
import com.android.staytusguestapp.models.bind.FeedResult;
import com.android.staytusguestapp.utils.Constants;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.chatUtils.ChatRecycleAdapter;
import com.android.staytusguestapp.utils.chatUtils.HeaderGuestGroupChatAdapter;
import com.android.staytusguestapp.utils.chatUtils.HeaderGuestPrivateChatAdapter;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler;
import com.android.staytusguestapp.utils.chatUtils.StartChatListAdapter;
import com.android.staytusguestapp.utils.generalUtils.DateUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mzelzoghbi.zgallery.ShareClickDelegate;

import fr.arnaudguyon.tabstacker.TabStacker;

import im.delight.android.webview.AdvancedWebView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ChatFragmentNewOld extends Fragment implements
        TabStacker.TabStackInterface, View.OnClickListener, SocketIOHandler.ChatPageListener, ChatRecycleAdapter.UIHandler,
        StartChatListAdapter.StartClickHandler, AdvancedWebView.Listener, ShareClickDelegate, HeaderGuestGroupChatAdapter.HeaderChatHandler, SocketUserListUpdateHandler.ChatPageHandler, HeaderGuestPrivateChatAdapter.HeaderGuestProfileHandler {

    /**
     * These statics are shared by every instance of this fragment. Replacing the adapter here
     * affects all of them.
     */
    public static ArrayList<Chat> chatlist;
    public static ChatRecycleAdapter chatAdapter;
    public static RecyclerView.Adapter headerChatAdapter;
    private ChatUser selectedUser;
    private String currentUserId;
    private Chat mLastSentMessage;
    private boolean isNotInit;
    private SocketIOHandler socketIOHandler;
    private ChatConnectingDialog mChatConnectingDialog;
    private View connecting_loader_view;
    private boolean isTrackingConnectingTime;
    private String mGroupId;

    private AdvancedWebView mChatBotWebView;
    private RecyclerView mLanguageSelectionView;
    private String mChatBotUrl;

    private View chatInitView;
    private RelativeLayout mChatInitParentLayout;
    private TextView mChatStartTimer;
    private TextView mChatWelcomeText;
    private TextInputEditText firstNameEditText;
    private TextInputEditText lastNameEditText;
    private TextInputLayout first_name_layout;
    private TextInputLayout last_name_layout;
    private View tv_how_can_i_help_you;

    private TextView mChatTitle;
    private TextView startChatButton;
    private String mUsername;
    private String mFirstName;
    private String mLastName;
    private ChatActivity hostActivity;
    private View sync_text_view;
    private View mUsernameInputView;
    private RecyclerView mMsgListView;
    public String mHotelName = "";
    private boolean onHistoryLoading;

    /**
     * The web view reports its load events back to this fragment.
     */
    private void enableChatBotWebview(String chatBotUrl) {
        mChatBotWebView.setVisibility(View.VISIBLE);
        mChatBotWebView.setListener(getActivity(), this);
        mChatBotWebView.loadUrl(chatBotUrl);
    }

    /**
     * Switches the init screen to name entry with the language wheel. The layout is pinned to the
     * parent top before it is shown. Name fields are prefilled only when a username is already
     * known.
     */
    private void enableChatBot() {
        initializeLanguageWheel();

        tv_how_can_i_help_you.setVisibility(View.GONE);

        first_name_layout.setVisibility(View.GONE);
        last_name_layout.setVisibility(View.GONE);

        mChatStartTimer.setVisibility(View.GONE);
        mLanguageSelectionView.setVisibility(View.VISIBLE);

        ((RelativeLayout.LayoutParams) mChatInitParentLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
        chatInitView.setVisibility(View.VISIBLE);

        mChatInitParentLayout.setVisibility(View.GONE);
        mUsernameInputView.setVisibility(View.VISIBLE);
        mChatTitle.setVisibility(View.VISIBLE);
        startChatButton.setVisibility(View.GONE);
        firstNameEditText.setVisibility(View.VISIBLE);
        lastNameEditText.setVisibility(View.VISIBLE);
        // Puts the hotel name in place of the placeholder text in the title.
        String msg = getString(R.string.welcome_to_live_chat).replace(getString(R.string.msg_replace_text), mHotelName);
        mChatTitle.setText(msg);
        String welcomeText = getString(R.string.ok);
        mChatWelcomeText.setVisibility(View.VISIBLE);
        startChatButton.setText(welcomeText);
        if (!TextUtils.isEmpty(mUsername)) {
            firstNameEditText.setText(mFirstName);
            lastNameEditText.setText(mLastName);
        }
    }

    /**
     * Hides the bot web view and clears its URL before showing the chat view and starting the
     * initializer task.
     */
    private void checkChatAvailability() {
        mChatBotWebView.setVisibility(View.GONE);
        mChatBotUrl = "";
        AppUtils.getFeedResult();
        enableChatView();
        new xmppInitializer().execute();

    }

    /**
     * Returns true only when the countdown screen was shown. A null chat feed counts as available.
     */
    private boolean chatAvailabilityCheck(FeedResult feedResult) {
        ChatFeed chat = feedResult.getChat();
        if (chat != null && !chat.isChatAvailableNow()) {
            Calendar currentDate = Calendar.getInstance();
            Calendar availableStartTime = chat.getAvailableStartTime();
            Calendar availableEndTime = chat.getAvailableEndTime();
            long currentTIme = currentDate.getTimeInMillis();
            long start = availableStartTime.getTimeInMillis();
            String startTimeStr;
            String endTiemStr;
            // Only a start time still in the future disables chat. A feed that is unavailable but
            // whose start has already passed falls through and returns false, so the caller keeps
            // chat enabled.
            if (start > currentTIme) {
                if (DateUtils.isToday(availableStartTime)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("h:mm aa", AppUtils.getSupportedLocale());
                    startTimeStr = sdf.format(availableStartTime.getTime());
                    endTiemStr = sdf.format(availableEndTime.getTime());
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM dd h:mm aa", AppUtils.getSupportedLocale());
                    startTimeStr = sdf.format(availableStartTime.getTime());
                    endTiemStr = sdf.format(availableEndTime.getTime());
                }
                // Shortens the times, e.g. "9:00 PM" becomes "9 pm" and "9:30 AM" becomes "9:30
                // am". This only matches when the locale prints "AM"/"PM"; other markers are left
                // as they are.
                try {
                    startTimeStr = startTimeStr.replace("AM", "am");
                    startTimeStr = startTimeStr.replace("PM", "pm");
                    startTimeStr = startTimeStr.replace(":00", "");
                    endTiemStr = endTiemStr.replace("AM", "am");
                    endTiemStr = endTiemStr.replace("PM", "pm");
                    endTiemStr = endTiemStr.replace(":00", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String msg = getString(R.string.live_chat_available).replace(getString(R.string.start_time), startTimeStr).replace(getString(R.string.end_time), endTiemStr) + "\n\n" + getString(R.string.service_resume_in);
                disableChatWithTimer(msg);
                // The countdown runs for the milliseconds until opening. A start 90 minutes ahead
                // gives 5400000.
                initCounter(start - currentTIme);
                return true;
            }
        }
        return false;
    }

    /**
     * Slides in over 500 ms from one full parent width to the left.
     */
    public static Animation inFromLeftAnimation() {
        Animation inFromLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromLeft.setDuration(500);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }

    /**
     * Deletes the first stored temporary message whose time equals the last sent message's time. A
     * null mLastSentMessage throws inside the try and is swallowed. The field is null afterwards
     * either way.
     */
    private void deleteTempMessage() {
        try {
            List<Chat> list = DatabaseInitializer.getTempMsg(AppDatabase.getAppDatabase(getActivity()), mLastSentMessage.getTime());
            if (list != null && list.size() > 0)
                DatabaseInitializer.deleteMessage(AppDatabase.getAppDatabase(getActivity()), list.get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLastSentMessage = null;
    }

    @Override
    public void onError(final String error, final String msg, final long msgId) {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If the failed text matches the message just sent, that row is marked failed,
                // stored under msgId and updated in the list. Otherwise a new failed record is
                // only written to the database.
                if (!TextUtils.isEmpty(msg) && mLastSentMessage != null && mLastSentMessage.getMsg().equals(msg)) {
                    mLastSentMessage.setStatus(getString(R.string.failed));
                    DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()), mLastSentMessage, msgId);
                    chatAdapter.updateLastMessageStatus(getString(R.string.failed));
                    chatAdapter.notifyDataSetChanged();
                } else if (!TextUtils.isEmpty(msg)) {
                    Chat chat = new Chat(currentUserId, selectedUser.getUserNewId(), msg, "TEXT", true, null, new Date().getTime(), mGroupId, getString(R.string.failed), mUsername, selectedUser.getUserType());
                    DatabaseInitializer.addMessage(AppDatabase.getAppDatabase(getActivity()), chat, msgId);
                }
            }
        });
    }

    @Override
    public void onMessageSent(final Chat messageObj) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatAdapter.updateMessageObj(messageObj);
                chatAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onStatusUpdate(final Chat chat) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatAdapter.updateStatus(chat);
                chatAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onMessageUpdate(final Chat chat) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatAdapter.updateMessage(chat);
                chatAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Slides out over 500 ms to one full parent width to the left.
     */
    public static Animation outToLeftAnimation() {
        Animation outtoLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        outtoLeft.setDuration(500);
        outtoLeft.setInterpolator(new AccelerateInterpolator());
        return outtoLeft;
    }

    @Override
    public void onNewChatReceived(final Chat messageObj, boolean isNew) {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("MAS","onNewChatReceived 1");
                // Messages for another room become a banner notification and are not added to this
                // list.
                if (!selectedUser.getRoomId().equalsIgnoreCase(messageObj.getGroupId())) {
                    Log.d("MAS","onNewChatReceived 2");
                    String title = SocketUserListUpdateHandler.getInstance().getChatNotificationTitle(messageObj.getGroupId(), messageObj.getSender(), messageObj.getSenderName(), "");
                    hostActivity.showBannerNotification(messageObj.getMsg(), title, isNew , messageObj.getGroupId());
                    return;
                }
                Log.d("MAS","onNewChatReceived 3");
                int pos = chatAdapter.add(messageObj);
                // The guest's own message in a private-guest chat that is not yet accepted marks
                // the chat accepted.
                if (messageObj.isMine() && selectedUser.getUserType() == Constants.UserType.PRIVATE_GUEST && !selectedUser.isAccepted()) {
                    setAccepted();
                }
                chatAdapter.notifyDataSetChanged();
                scrollToPosition(pos);
            }
        });
    }

    private void showUpdatingView(int visible) {
        try {
            Log.d("MAS", "showUpdatingView:" + visible);
            if (getActivity() == null)
                return;
            // The flag is set on the calling thread. The view change is posted to the UI thread.
            if (visible == View.VISIBLE)
                onHistoryLoading = true;
            else
                onHistoryLoading = false;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sync_text_view.setVisibility(visible);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onConnected(boolean isFirstTime) {
        try {
            if (getActivity() == null)
                return;
            Log.d("MAS", "showUpdatingView:onConnected");
            // After connecting, history for the current group is requested and the connecting
            // loader is hidden.
            showUpdatingView(View.VISIBLE);
            socketIOHandler.loadMoreMessage(mGroupId, null);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    connecting_loader_view.setVisibility(View.GONE);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void checkSocketConnectivity() {
        Log.d("MAS", "checkSocketConnectivity socketIOHandler != null && !socketIOHandler.isConnected():" + (socketIOHandler != null && !socketIOHandler.isConnected()));
        // When not connected, the connecting state is shown. Otherwise history is requested right
        // away.
        if (socketIOHandler != null && !socketIOHandler.isConnected()) {
            onConnecting();
        } else {
            Log.d("MAS", "showUpdatingView:checkSocketConnectivity");
            showUpdatingView(View.VISIBLE);
            socketIOHandler.loadMoreMessage(mGroupId, null);
        }
    }

    @Override
    public void onConnecting() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mChatConnectingDialog = ChatConnectingDialog.newInstance(getActivity());
                checkConnectivity();
                connecting_loader_view.setVisibility(View.VISIBLE);
            }
        });
    }
    @Override
    public void onHistoryLoading(){
        Log.d("MAS", "showUpdatingView:onHistoryLoading");
        showUpdatingView(View.VISIBLE);
    }
    @Override
    public void onHistoryLoadingStopped(){
        Log.d("MAS", "showUpdatingView:onHistoryLoadingStopped");
        showUpdatingView(View.GONE);
    }
    private void checkConnectivity() {
        // Only one 10000 ms (10 s) delayed check is posted while the flag stays set.
        if (!isTrackingConnectingTime) {
            isTrackingConnectingTime = true;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    connecting_loader_view.getVisibility();
                }
            }, 10000);
        }

    }

    @Override
    public void showTypingStatus(final String senderName, String senderId, String roomId) {
        if (getActivity() == null)
            return;
        // The typing indicator is a Chat row with Constants.TYPING as both text and type. It is
        // added only when the room ids match, ignoring case.
        if (selectedUser.getRoomId() != null && selectedUser.getRoomId().equalsIgnoreCase(roomId)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Chat chat = new Chat(senderId, selectedUser.getUserNewId(), Constants.TYPING, Constants.TYPING, false, null, new Date().getTime(), mGroupId, null, senderName, selectedUser.getUserType());
                    if (chatAdapter == null)
                        return;
                    int pos = chatAdapter.add(chat);
                    chatAdapter.notifyDataSetChanged();
                    scrollToPosition(pos);
                }
            });
        }
    }

    /**
     * Group and private-guest lists have a header adapter in front of the messages, so the raw
     * position is used for them. Other types scroll to pos - 1.
     */
    private void scrollToPosition(int pos) {
        if (selectedUser.getUserType() == Constants.UserType.GUEST_GROUP || selectedUser.getUserType() == Constants.UserType.PRIVATE_GUEST)
            mMsgListView.scrollToPosition(pos);
        else
            mMsgListView.scrollToPosition(pos - 1);
    }

    @Override
    public void hideTypingStatus(final String name, String roomId) {
        if (getActivity() == null)
            return;
        if (selectedUser.getRoomId() != null && selectedUser.getRoomId().equalsIgnoreCase(roomId)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (chatAdapter == null)
                        return;
                    // Removes the typing row for this sender name and scrolls to the position the
                    // adapter returns.
                    int pos = chatAdapter.removeTypingStatus(name);
                    chatAdapter.notifyDataSetChanged();
                    scrollToPosition(pos);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (socketIOHandler != null)
            socketIOHandler.setChatPageListener(this);
        // The language wheel is rebuilt only when it is currently shown.
        if (mLanguageSelectionView.getVisibility() == View.VISIBLE)
            initializeLanguageWheel();
        // AdvancedWebView expects the fragment to forward onResume to it.
        mChatBotWebView.onResume();
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            connectionClosedOnError();
        }
        // The first onResume only sets the flag. Every later resume reloads history for the room.
        if (isNotInit) {
            Log.d("MAS", "showUpdatingView:onResume");
            showUpdatingView(View.VISIBLE);
            socketIOHandler.loadMoreMessage(mGroupId, null);
        }
        isNotInit = true;
        SocketUserListUpdateHandler.getInstance(socketIOHandler, hostActivity).setChatPageHandler(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    private void loadUpdatedList(boolean isRefresh) {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null)
                    return;
                // Sorts the shared list in place before each new adapter is built. Every call
                // replaces the static chatAdapter.
                Collections.sort(chatlist);
                chatAdapter = new ChatRecycleAdapter(getActivity(), chatlist, selectedUser, SocketUserListUpdateHandler.getInstance(), ChatFragmentNewOld.this);
                // Group and private-guest chats get a header row adapter chained in front of the
                // messages through ConcatAdapter. Other types show the messages alone.
                if(selectedUser.getUserType() == Constants.UserType.GUEST_GROUP) {
                    headerChatAdapter = new HeaderGuestGroupChatAdapter(selectedUser, hostActivity, ChatFragmentNewOld.this);
                    ConcatAdapter concatAdapter = new ConcatAdapter(headerChatAdapter, chatAdapter);
                    mMsgListView.setAdapter(concatAdapter);
                }
                else if(selectedUser.getUserType() == Constants.UserType.PRIVATE_GUEST) {
                    headerChatAdapter = new HeaderGuestPrivateChatAdapter(selectedUser, hostActivity, ChatFragmentNewOld.this);
                    ConcatAdapter concatAdapter = new ConcatAdapter(headerChatAdapter, chatAdapter);
                    mMsgListView.setAdapter(concatAdapter);
                }
                else
                    mMsgListView.setAdapter(chatAdapter);

                // With no header and 5 messages, this scrolls to index 4, the last row.
                scrollToPosition(chatlist.size());
                if (isRefresh && chatlist.size() > 0) {
                    // Last message that already has a server-side stanza id
                    Chat chatObj = null;
                    // Walks from the newest message back to the first one whose stanza id is set
                    // and not "default". That id is sent as the room's read marker.
                    for (int i = chatlist.size() - 1; i >= 0; i--) {
                        chatObj = chatlist.get(i);
                        if (chatObj.getStanzaId() != null && !chatObj.getStanzaId().equalsIgnoreCase("default")) {
                            break;
                        }
                    }
                    if (chatObj != null) {
                        Log.d("MAS", "chat list null not");
                        socketIOHandler.updateRoomReadStatus(mGroupId, chatObj.getStanzaId());
                    } else {
                        Log.d("MAS", "chat list null");
                    }
                    // Opening the room counts as reading it, so the unread badge is cleared and
                    // pushed to the shared user list.
                    selectedUser.setMsgCount(0);
                    SocketUserListUpdateHandler.getInstance().updateUser(selectedUser);
                }
                // The empty-state check waits 1000 ms after the adapter is attached.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showEmptyMessageIfNeeded(false);
                    }
                }, 1000);
            }
        });
    }

}
