// Stands in for the vendor's live-class SDK: the room digest (room settings and interaction switches).
package com.bokecc.sdk.mobile.live.common.network.model;

import com.bokecc.sdk.mobile.live.pojo.InteractionConfigure;

import org.json.JSONObject;

public class LiveDigestInfo {

    private final Room room;

    /** {"room": {"settings": {"interaction": {...}}}}; a missing part stays null. */
    public LiveDigestInfo(JSONObject json) {
        JSONObject roomJson = json.optJSONObject("room");
        room = roomJson == null ? null : new Room(roomJson);
    }

    public Room getRoom() {
        return room;
    }

    public static class Room {
        private final Settings settings;

        Room(JSONObject json) {
            JSONObject settingsJson = json.optJSONObject("settings");
            settings = settingsJson == null ? null : new Settings(settingsJson);
        }

        public Settings getSettings() {
            return settings;
        }
    }

    public static class Settings {
        private final InteractionConfigure interaction;

        Settings(JSONObject json) {
            JSONObject interactionJson = json.optJSONObject("interaction");
            interaction = interactionJson == null ? null : new InteractionConfigure(interactionJson);
        }

        public InteractionConfigure getInteraction() {
            return interaction;
        }
    }
}
