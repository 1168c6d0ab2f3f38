package com.norbedex.edu.net.subsciber;

import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the {flag, msg, data} envelope of NetManager's replies: flag 0 hands data, as the type
 * argument of the subclass, to onHandleSuccess; any other flag shows msg.
 */
public abstract class ApiSubscriber<T> extends YunduoProgressSubscriber<Response<String>> {

    public ApiSubscriber(IProgressDialog progressDialog) {
        super(progressDialog);
    }

    @Override
    public void onNext(Response<String> response) {
        JsonObject root = JsonParser.parseString(response.body()).getAsJsonObject();
        if (root.has("flag") && root.get("flag").getAsInt() == 0) {
            onHandleSuccess(ApiSubscriber.<T>convert(root.get("data"), dataType(getClass())));
        } else {
            YDToastUtil.showStringToast(YunApplation.context, root.has("msg") ? root.get("msg").getAsString() : "");
        }
    }

    @Override
    protected final void onHandleSuccess(Response<String> response) {
    }

    protected abstract void onHandleSuccess(T data);

    static Type dataType(Class<?> type) {
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
            type = type.getSuperclass();
        }
        return ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(JsonElement data, Type type) {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        if (type == String.class) {
            return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        return new Gson().fromJson(data, type);
    }
}
