package com.norbedex.edu.net.subsciber;

import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;

/**
 * Reads the question bank's {code, message, data} envelope: code 1 hands data, as the type
 * argument of the subclass, to onHandleSuccess; any other code shows message.
 */
public abstract class ApiTikuSubscriber<T> extends YunduoProgressSubscriber<Response<String>> {

    public ApiTikuSubscriber(IProgressDialog progressDialog) {
        super(progressDialog);
    }

    @Override
    public void onNext(Response<String> response) {
        JsonObject root = JsonParser.parseString(response.body()).getAsJsonObject();
        if (root.has("code") && root.get("code").getAsInt() == 1) {
            onHandleSuccess(ApiSubscriber.<T>convert(root.get("data"), ApiSubscriber.dataType(getClass())));
        } else {
            YDToastUtil.showStringToast(YunApplation.context, root.has("message") ? root.get("message").getAsString() : "");
        }
    }

    @Override
    protected final void onHandleSuccess(Response<String> response) {
    }

    protected abstract void onHandleSuccess(T data);
}
