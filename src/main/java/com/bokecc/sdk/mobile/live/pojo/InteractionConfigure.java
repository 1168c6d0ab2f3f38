/*
 * Parses the interaction settings of a digest JSON object into feature switches, a gift
 * configuration and an optional questionnaire configuration, all exposed through getters. Fields
 * keep their declared defaults when a key is absent, so a partly filled object still yields usable
 * values. The nested Questionnaire and GiftConfigure parse their own sub-objects in the same way.
 */
package com.bokecc.sdk.mobile.live.pojo;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 摘要返回的具体配置
 */
public class InteractionConfigure {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int likeSwitch = 0;
    private GiftConfigure giftConfigure;
    private int voteSwitch = 0;
    private int redEnvelopesSwitch = 0;
    private int liveCommerce = 0;
    private int inviteRankSwitch = 0;//是否显示邀请排行榜
    private Questionnaire questionnaire;// 问卷开启配置
    /**
     * Defaults to 1, unlike the other switches, so sharing stays on when the key is missing or the
     * constructor receives null.
     */
    private int shareSwitch = 1;//是否显示分享功能
    private int liveScene = 0;
    private int inviteSwitch = 0;

    /**
     * A null object leaves every default in place, including a null giftConfigure. Any non-null
     * object, even an empty one, gets a GiftConfigure.
     */
    public InteractionConfigure(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt returns 0 for a missing key, so likeSwitch needs no has check; for example, {}
        // gives 0.
        this.likeSwitch = jsonObject.optInt("likeSwitch");
        JSONObject giftJSON = jsonObject.optJSONObject("gift");
        // optJSONObject yields null when "gift" is missing or is not an object, and GiftConfigure
        // then keeps zeros.
        this.giftConfigure = new GiftConfigure(giftJSON);

        if (jsonObject.has("voteSwitch")) {
            this.voteSwitch = jsonObject.optInt("voteSwitch");
        }
        if (jsonObject.has("redEnvelopesSwitch")) {
            this.redEnvelopesSwitch = jsonObject.optInt("redEnvelopesSwitch");
        }

        if (jsonObject.has("inviteSwitch")) {
            this.inviteSwitch = jsonObject.optInt("inviteSwitch");
        }

        // questionnaire stays null when the key is missing or its value is not an object. A
        // JSONException from Questionnaire is printed and also leaves it null.
        if (jsonObject.has("questionnaire")) {
            JSONObject qJSONObject = jsonObject.optJSONObject("questionnaire");
            if (qJSONObject != null) {
                try {
                    this.questionnaire = new Questionnaire(qJSONObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if (jsonObject.has("inviteRankSwitch")) {
            this.inviteRankSwitch = jsonObject.optInt("inviteRankSwitch");
        }

        // Each has check keeps the declared default when the key is absent. For shareSwitch that
        // default is 1: {} leaves it at 1, while {"shareSwitch":0} turns it off.
        if (jsonObject.has("shareSwitch")) {
            this.shareSwitch = jsonObject.optInt("shareSwitch");
        }

        if (jsonObject.has("liveScene")) {
            this.liveScene = jsonObject.optInt("liveScene");
        }

        if (jsonObject.has("liveCommerce")) {
            this.liveCommerce = jsonObject.optInt("liveCommerce");
        }
    }

    public GiftConfigure getGiftConfigure() {
        return giftConfigure;
    }

    public int getInviteRankSwitch() {
        return inviteRankSwitch;
    }

    public int getInviteSwitch() {
        return inviteSwitch;
    }

    public int getLikeSwitch() {
        return likeSwitch;
    }

    public int getLiveCommerce() {
        return liveCommerce;
    }

    public int getLiveScene() {
        return liveScene;
    }

    public Questionnaire getQuestionnaire() {
        return questionnaire;
    }

    public int getRedEnvelopesSwitch() {
        return redEnvelopesSwitch;
    }

    public int getShareSwitch() {
        return shareSwitch;
    }

    public int getVoteSwitch() {
        return voteSwitch;
    }

    @Override
    public String toString() {
    	PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1159, new Class[0], String.class);
    	if (proxy.isSupported) {
    		return (String) proxy.result;
    	}
        return "InteractionConfigure{" +
                "likeSwitch=" + likeSwitch +
                ", giftConfigure=" + giftConfigure +
                '}';
    }

    /**
     * Static nested class, so it can be built without an InteractionConfigure. The key state maps
     * to switchVar, mode to sendMode, activity to activityCode, and id to formCode.
     */
    public static class Questionnaire {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int switchVar = 0;
        private int sendMode = 0;// 问卷模式
        private String activityCode;
        private String formCode;

        public Questionnaire(JSONObject jsonObject) throws JSONException {
            if (jsonObject == null) {
                return;
            }
            // Missing keys keep 0 for the two ints and null for the two codes.
            if (jsonObject.has("state")) {
                this.switchVar = jsonObject.optInt("state");
            }
            if (jsonObject.has("mode")) {
                this.sendMode = jsonObject.optInt("mode");
            }
            if (jsonObject.has("activity")) {
                this.activityCode = jsonObject.optString("activity");
            }
            if (jsonObject.has("id")) {
                this.formCode = jsonObject.optString("id");
            }
        }

        public String getActivityCode() {
            return activityCode;
        }

        public String getFormCode() {
            return formCode;
        }

        public int getSendMode() {
            return sendMode;
        }

        public int getSwitch() {
            return switchVar;
        }
    }

    /**
     * Inner, non-static class, so each instance is tied to an enclosing InteractionConfigure, as
     * in that class's constructor.
     */
    public class GiftConfigure {
        public static ChangeQuickRedirect changeQuickRedirect;
    	private int giftSwitch = 0;
        private int specialEffects;

        /**
         * Null leaves both values at 0, and missing keys also read as 0 through optInt.
         */
        public GiftConfigure(JSONObject jsonObject) {
            if (jsonObject == null) {
                return;
            }
            this.giftSwitch = jsonObject.optInt("giftSwitch");
            this.specialEffects = jsonObject.optInt("specialEffects");
        }

        public int getGiftSwitch() {
            return giftSwitch;
        }

        public int getSpecialEffects() {
            return specialEffects;
        }

        @Override
        public String toString() {
        	PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1160, new Class[0], String.class);
        	if (proxy.isSupported) {
        		return (String) proxy.result;
        	}
            return "GiftConfigure{" +
                    "giftSwitch=" + giftSwitch +
                    ", specialEffects=" + specialEffects +
                    '}';
        }

    }
}
