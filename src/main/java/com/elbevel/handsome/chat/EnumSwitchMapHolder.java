/*
 * Builds two tables when the class initializes. Each turns an EMMessage status or type ordinal
 * into a fixed small case number, so switches keyed on those numbers work whatever ordinal order
 * the chat library gives its constants.
 */
package com.elbevel.handsome.chat;

import com.easemob.chat.EMMessage;

// Ordinal lookup tables for switches over message status and message type.
class EnumSwitchMapHolder {
    /**
     * Indexed by Status ordinal: SUCCESS maps to 1, FAIL to 2 and INPROGRESS to 3. Any other
     * status reads 0.
     */
    static final int[] $SwitchMap$com$easemob$chat$EMMessage$Status = new int[EMMessage.Status.values().length];
    /**
     * Indexed by Type ordinal: IMAGE 1, VOICE 2, TXT 3, LOCATION 4, VIDEO 5, FILE 6, and any other
     * type 0.
     */
    static final int[] $SwitchMap$com$easemob$chat$EMMessage$Type;

    static {
        // Each entry is set in its own try. A constant absent from the library then leaves only
        // its slot at 0 instead of making class loading fail.
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Status[EMMessage.Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Status[EMMessage.Status.FAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Status[EMMessage.Status.INPROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$easemob$chat$EMMessage$Type = new int[EMMessage.Type.values().length];
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Type[EMMessage.Type.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Type[EMMessage.Type.VOICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Type[EMMessage.Type.TXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Type[EMMessage.Type.LOCATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Type[EMMessage.Type.VIDEO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Type[EMMessage.Type.FILE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
