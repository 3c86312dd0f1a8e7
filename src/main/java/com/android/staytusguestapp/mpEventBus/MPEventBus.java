package com.android.staytusguestapp.mpEventBus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;

/**
 * An EventBus for every process of the app. postToAll sends the event out as a
 * "multi_process_event" broadcast; the one MPEventReceiver of each process, this one included,
 * posts it to that process's EventBus on its main thread. Register and unregister work on this
 * process's EventBus.
 */
public class MPEventBus implements IntentMessageProducer {

    /**
     * How the event is stored in the broadcast, read back by MPEventReceiver.
     */
    public enum EventType {
        SERIALIZABLE,
        STRING,
        CHAR_SEQUENCE,
        BUNDLE,
        PARCELABLE
    }

    private static MPEventBus defaultInstance;
    private static String packageName;

    private final Context context;
    /**
     * The event being put into a broadcast by postToAll.
     */
    private Object event;

    private MPEventBus(Context context) {
        this.context = context;
    }

    /**
     * Called once per process from the Application, before anything is posted.
     */
    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        packageName = appContext.getPackageName();
        defaultInstance = new MPEventBus(appContext);
        MPEventReceiver.register(appContext);
    }

    public static MPEventBus getDefault() {
        return defaultInstance;
    }

    /**
     * The broadcast every event travels in, kept inside this app's package.
     */
    public static Intent getBaseIntent() {
        Intent intent = new Intent("multi_process_event");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage(packageName);
        return intent;
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /**
     * An event that cannot be put into an Intent only reaches this process's subscribers.
     */
    public synchronized void postToAll(Object event) {
        EventType eventType = getEventType(event);
        if (eventType == null) {
            EventBus.getDefault().post(event);
            return;
        }
        this.event = event;
        Intent intent = getBaseIntent();
        putExtra("event", intent);
        intent.putExtra("event_type", eventType);
        this.event = null;
        context.sendBroadcast(intent);
    }

    @Override
    public void putExtra(String name, Intent intent) {
        switch (getEventType(event)) {
            case STRING:
                intent.putExtra(name, (String) event);
                break;
            case CHAR_SEQUENCE:
                intent.putExtra(name, (CharSequence) event);
                break;
            case BUNDLE:
                intent.putExtra(name, (Bundle) event);
                break;
            case PARCELABLE:
                intent.putExtra(name, (Parcelable) event);
                break;
            case SERIALIZABLE:
                intent.putExtra(name, (Serializable) event);
                break;
        }
    }

    private static EventType getEventType(Object event) {
        if (event instanceof String) {
            return EventType.STRING;
        } else if (event instanceof CharSequence) {
            return EventType.CHAR_SEQUENCE;
        } else if (event instanceof Bundle) {
            return EventType.BUNDLE;
        } else if (event instanceof Parcelable) {
            return EventType.PARCELABLE;
        } else if (event instanceof Serializable) {
            return EventType.SERIALIZABLE;
        }
        return null;
    }
}
