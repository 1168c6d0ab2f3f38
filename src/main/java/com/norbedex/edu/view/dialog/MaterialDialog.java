package com.norbedex.edu.view.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norbedex.edu.net.request.BasicBean;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The materials (资料) of one lecture: asks the server for them ("course/queryLectureResources")
 * and lists their names; a tap on one opens its file address.
 */
public class MaterialDialog extends DialogFragment {

    private static final String KEY_TYPE = "type";
    private static final String KEY_CLASS_TYPE_ID = "classTypeId";
    private static final String KEY_LECTURE_ID = "lectureId";
    private static final String TAG = "MaterialDialog";

    private Disposable request;

    /**
     * @param type        the kind of lesson the lecture belongs to ("0": a recorded lecture)
     * @param classTypeId the course
     * @param lectureId   the lecture whose materials are listed
     */
    public static MaterialDialog newInstance(String type, long classTypeId, long lectureId) {
        Bundle args = new Bundle();
        args.putString(KEY_TYPE, type);
        args.putLong(KEY_CLASS_TYPE_ID, classTypeId);
        args.putLong(KEY_LECTURE_ID, lectureId);
        MaterialDialog dialog = new MaterialDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void showDialog(FragmentManager manager) {
        if (manager != null && manager.findFragmentByTag(TAG) == null) {
            show(manager, TAG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.dialog_widget_material, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView status = view.findViewById(R.id.material_status);
        LinearLayout list = view.findViewById(R.id.material_list);
        Bundle args = requireArguments();
        JsonObject params = BasicBean.newInstance(requireContext());
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("type", args.getString(KEY_TYPE));
        params.addProperty("classTypeId", args.getLong(KEY_CLASS_TYPE_ID));
        params.addProperty("lectureId", args.getLong(KEY_LECTURE_ID));
        request = NetManager.getApiDataFirstNet("course/queryLectureResources", params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> showMaterials(response.body(), status, list),
                        error -> status.setText(R.string.widget_material_error));
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        if (request != null) {
            request.dispose();
        }
        super.onDestroyView();
    }

    /** Fills the list from a {flag, msg, data: [{name, url}]} reply. */
    private void showMaterials(String body, TextView status, LinearLayout list) {
        JsonArray data;
        try {
            JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
            if (reply.get("flag").getAsInt() != 0) {
                JsonElement msg = reply.get("msg");
                status.setText(msg == null || msg.isJsonNull() ? getString(R.string.widget_material_error) : msg.getAsString());
                return;
            }
            data = reply.has("data") && reply.get("data").isJsonArray() ? reply.getAsJsonArray("data") : new JsonArray();
        } catch (RuntimeException e) {
            status.setText(R.string.widget_material_error);
            return;
        }
        list.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        for (JsonElement element : data) {
            JsonObject material = element.getAsJsonObject();
            String name = material.has("name") && !material.get("name").isJsonNull() ? material.get("name").getAsString() : "";
            String url = material.has("url") && !material.get("url").isJsonNull() ? material.get("url").getAsString() : null;
            TextView row = new TextView(requireContext());
            row.setText(name);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setTextColor(getResources().getColor(R.color.widget_blue));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            if (!TextUtils.isEmpty(url)) {
                row.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
            }
            list.addView(row);
        }
        if (list.getChildCount() == 0) {
            status.setText(R.string.widget_material_empty);
        } else {
            status.setVisibility(View.GONE);
        }
    }
}
