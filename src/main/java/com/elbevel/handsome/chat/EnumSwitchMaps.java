/*
 * Holds two int tables indexed by enum ordinal, one for message types and one for notifier events,
 * filled once in the static initializer. TXT and IMAGE get case numbers 1 and 2. New message,
 * delivery ack, read ack and offline message get 1 to 4. Every other ordinal stays 0. Each
 * assignment catches NoSuchFieldError, so a constant missing from the linked library leaves its
 * slot at 0 instead of failing class loading.
 */
package com.elbevel.handsome.chat;

import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;

// Ordinal lookup tables for switches over message types and notifier events
class EnumSwitchMaps {
    static final int[] $SwitchMap$com$easemob$chat$EMMessage$Type = new int[EMMessage.Type.values().length];
    static final int[] $SwitchMap$com$easemob$EMNotifierEvent$Event;

    static {
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Type[EMMessage.Type.TXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Type[EMMessage.Type.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$easemob$EMNotifierEvent$Event = new int[EMNotifierEvent.Event.values().length];
        try {
            $SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventNewMessage.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventDeliveryAck.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventReadAck.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventOfflineMessage.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
