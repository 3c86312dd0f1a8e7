package com.android.staytusguestapp.utils.chatUtils;

import java.util.HashMap;

/**
 * Label for "start live chat", keyed by two-letter language code. The map is built on first use.
 */
public class LanguageSpecificUtils {
    private static HashMap<String,String> mStartLiveChat;

    /**
     * Returns the shared map itself, so any change a caller makes is seen by every later lookup.
     */
    public static HashMap<String, String> getStartLiveChats() {
        if (mStartLiveChat == null)
            initStartLiveChat();
        return mStartLiveChat;
    }

    /**
     * Returns null for a code that is not listed, such as "nl". Keys are case-sensitive, so "EN"
     * also gives null.
     */
    public static String getStartLiveChat(String key){
        if (mStartLiveChat == null)
            initStartLiveChat();
        return mStartLiveChat.get(key);
    }

    private static void initStartLiveChat(){
        mStartLiveChat = new HashMap<>();
        mStartLiveChat.put("en","Start live Chat");
        mStartLiveChat.put("ru","Начать чат");
        mStartLiveChat.put("ar","إبدأ الدردشة الحية");
        mStartLiveChat.put("hi","लाइव चैट प्रारंभ");
        mStartLiveChat.put("fr"," Chat en direct");
        mStartLiveChat.put("zh","开始实时聊天");
        mStartLiveChat.put("it","Inizia una chat in live");
        mStartLiveChat.put("es","Empezar el chat");
        mStartLiveChat.put("de","Live Chat Starten");
        mStartLiveChat.put("ja","ライブチャットを開始");
        mStartLiveChat.put("pt","Iniciar bate-papo ao vivo");
        mStartLiveChat.put("ko","라이브 채팅 시작");
        mStartLiveChat.put("th","เริ่มการแชทสด");
        mStartLiveChat.put("vi","Bắt đầu trò chuyện trực tiếp");
        mStartLiveChat.put("tr","Canlı Sohbete Başlayın");
    }

//    Russian	Начать чат
//    Arabic	إبدأ الدردشة الحية
//    Hindi	लाइव चैट प्रारंभ
//    French 	Chat en direct
//    Chinese	开始实时聊天
//    Italian	Inizia una chat in live
//    Spanish	Empezar el chat
//    German	Live Chat Starten
//    Japanese	ライブチャットを開始
//    Portuguese	Iniciar bate-papo ao vivo
//    Korean	라이브 채팅 시작
//    Thailand	เริ่มการแชทสด
//    Vietnam	Bắt đầu trò chuyện trực tiếp
//    Turkish	Canlı Sohbete Başlayın
}
