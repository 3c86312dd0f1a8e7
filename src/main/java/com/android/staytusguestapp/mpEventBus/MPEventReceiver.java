package com.android.staytusguestapp.mpEventBus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.greenrobot.eventbus.EventBus;

/**
 * Broadcast receiver that receive the events in the current process and
 * post it to the current EventBus.
 */
public class MPEventReceiver extends BroadcastReceiver {

    /**
     * Registers at runtime only when no manifest-declared receiver for the base intent runs in
     * this process, so the process ends up with one receiver. On API 33+ RECEIVER_NOT_EXPORTED
     * keeps broadcasts from other apps out; below it, the app's signature permission does.
     */
    static void register(Context context) {
        if (!isRegisteredInManifest(context)) {
            IntentFilter intentFilter = new IntentFilter("multi_process_event");
            intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                context.registerReceiver(new MPEventReceiver(), intentFilter, Context.RECEIVER_NOT_EXPORTED);
            else
                context.registerReceiver(new MPEventReceiver(), intentFilter,
                        context.getPackageName() + ".permission.MULTI_PROCESS_EVENT", null);
        }
    }

    /**
     * The payload is always read from the "event" extra; eventType only picks the getter. A type
     * not listed here yields null.
     */
    private static Object getEvent(Intent event, MPEventBus.EventType eventType) {
        Object eventRaw = null;
        switch (eventType) {
            case SERIALIZABLE:
                eventRaw = event.getSerializableExtra("event");
                break;
            case STRING:
                eventRaw = event.getStringExtra("event");
                break;
            case CHAR_SEQUENCE:
                eventRaw = event.getCharSequenceExtra("event");
                break;
            case BUNDLE:
                eventRaw = event.getBundleExtra("event");
                break;
            case PARCELABLE:
                eventRaw = event.getParcelableExtra("event");
                break;
        }
        return eventRaw;
    }

    /**
     * Checks whether a receiver for the base intent is declared in the current process.
     */
    private static boolean isRegisteredInManifest(Context context) {
        Intent baseIntent = MPEventBus.getBaseIntent();
        String currentProcess = ProcessHelper.getCurrentProcess(context);
        return ProcessHelper.hasBroadcastReceiver(currentProcess, baseIntent, context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without "event_type" are ignored. A wrong-typed "event_type" fails the cast;
        // that and any other failure is logged and dropped, so nothing is posted.
        try {
            Object eventTypeSerializable = intent.getSerializableExtra("event_type");
            if (eventTypeSerializable != null) {
                MPEventBus.EventType eventType = (MPEventBus.EventType) eventTypeSerializable;
                Object event = getEvent(intent, eventType);
                //Simply post the message to the current EventBus.
                EventBus.getDefault().post(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
