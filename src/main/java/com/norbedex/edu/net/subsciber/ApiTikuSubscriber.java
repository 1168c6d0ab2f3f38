package com.norbedex.edu.net.subsciber;

import com.google.gson.JsonObject;

/**
 * Reads the question bank's {code, message, data} envelope: code 1 hands data, as the type
 * argument of the subclass, to onHandleSuccess; any other code shows message.
 */
public abstract class ApiTikuSubscriber<T> extends ApiSubscriber<T> {

    public ApiTikuSubscriber(IProgressDialog progressDialog) {
        super(progressDialog);
    }

    @Override
    boolean isSuccess(JsonObject root) {
        return root.has("code") && root.get("code").getAsInt() == 1;
    }

    @Override
    String message(JsonObject root) {
        return root.has("message") ? root.get("message").getAsString() : "";
    }
}
