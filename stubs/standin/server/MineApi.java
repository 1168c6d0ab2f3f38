// Part of the stand-in for the school's backend API: the "mine" pages (user centre, profile,
// messages, learning codes, VIP area, settings).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Users are the start seed's table "users"; the rest comes from seed/mine.json. A profile change
 * is checked (ID number, email, nickname), a learning code is checked (unknown, expired, used)
 * and spent, messages are read and deleted per user, memberships decide the VIP area.
 */
final class MineApi {
    static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");

    private MineApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        store.load("mine.json");
        store.load("invite.json");
        decorateUsers(store);

        server.api("app/userCenterConfig", req -> {
            JsonArray items = new JsonArray();
            for (JsonObject row : store.rows("userCenterItems", r -> Store.num(r, "schoolId") == schoolId(store, req))) {
                JsonObject item = row.deepCopy();
                if ("SERVICE_INTEGRAL".equals(Store.text(item, "code"))) {
                    // the points entry carries the yuan per point that the cashier charges
                    item.add("ration", PayApi.config(store).get("integralRation"));
                }
                items.add(item);
            }
            return items;
        });
        server.api("userInvite/getMyInviteCode", req -> {
            long userId = Store.num(req.needUser(), "id");
            JsonObject code = store.first("inviteCodes", c -> Store.num(c, "userId") == userId);
            if (code == null) {
                throw new ApiError("暂无邀请码");
            }
            // friends who registered with the code, and the points and vouchers it has earned
            int invited = 0;
            long points = 0;
            double vouchers = 0;
            for (JsonObject row : store.rows("inviteRecords", r -> Store.num(r, "userId") == userId)) {
                invited += Store.num(row, "inviteType") == 1 ? 1 : 0;
                double value = Double.parseDouble(Store.text(row, "rewardValue"));
                points += Store.num(row, "rewardType") == 0 ? (long) value : 0;
                vouchers += Store.num(row, "rewardType") == 1 ? value : 0;
            }
            JsonObject data = new JsonObject();
            data.add("invitCode", code.get("invitCode"));
            data.addProperty("inviteCount", String.valueOf(invited));
            data.addProperty("integral", points);
            data.addProperty("voucher", vouchers);
            return data;
        });
        server.api("userInvite/getMyInviteRecord", req -> {
            long userId = Store.num(req.needUser(), "id");
            List<JsonObject> records = store.rows("inviteRecords", r -> Store.num(r, "userId") == userId);
            records.sort((a, b) -> Store.text(b, "createTime").compareTo(Store.text(a, "createTime")));
            return StartApi.array(records);
        });
        server.api("app/contactUs", req -> StartApi.array(
                store.rows("contactItems", r -> Store.num(r, "schoolId") == schoolId(store, req))));
        server.api("app/uploadLog", req -> {
            JsonObject row = new JsonObject();
            row.addProperty("id", store.nextId("uploadLogs"));
            JsonObject user = req.user();
            row.addProperty("userId", user == null ? 0 : Store.num(user, "id"));
            row.add("device", req.params.get("device"));
            store.add("uploadLogs", row);
            return new JsonObject();
        });

        server.api("user/getCurrentUser", req -> currentUser(store, req.needUser()));
        server.api("user/logout", req -> {
            req.needUser().remove("token");
            return new JsonObject();
        });
        server.api("user/modifyUser", req -> {
            JsonObject user = req.needUser();
            JsonObject changes = new JsonObject();
            for (String field : new String[]{"name", "nickName", "userSign", "email", "identityTypeCode", "identityId", "headPicMax"}) {
                if (req.params.has(field)) {
                    changes.addProperty(field, req.params.get(field).getAsString().trim());
                }
            }
            checkProfile(store, user, changes);
            for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
                user.add(e.getKey(), e.getValue());
            }
            return currentUser(store, user);
        });
        server.api("user/uploadHeadPic", req -> {
            JsonObject user = req.needUser();
            String url = upload(req, "head_" + Store.num(user, "id"));
            user.addProperty("headPicMax", url);
            JsonObject data = new JsonObject();
            data.addProperty("url", url);
            return data;
        });
        server.api("user/getCardType", req -> store.table("cardTypes"));
        server.api("user/getOnlineConfig", req -> store.first("onlineConfigs", r -> Store.num(r, "schoolId") == schoolId(store, req)));

        server.api("user/getBasicInfo", req -> {
            JsonObject user = req.needUser();
            JsonObject data = new JsonObject();
            for (String field : new String[]{"name", "identityTypeCode", "identityId", "sex", "education", "zone", "address"}) {
                data.addProperty(field, text(user, field));
            }
            return data;
        });
        server.api("user/saveBasicInfo", req -> {
            JsonObject user = req.needUser();
            String field = req.need("field");
            String value = req.has("value") ? req.str("value").trim() : "";
            JsonObject change = new JsonObject();
            change.addProperty(field, value);
            switch (field) {
                case "name":
                case "identityTypeCode":
                case "identityId":
                    checkProfile(store, user, change);
                    break;
                case "sex":
                    if (!value.equals("1") && !value.equals("2")) {
                        throw new ApiError("请选择性别");
                    }
                    break;
                case "education":
                    if (!contains(store.table("educations"), value)) {
                        throw new ApiError("请选择学历");
                    }
                    break;
                default:
                    throw new ApiError("不能修改" + field);
            }
            user.addProperty(field, value);
            return new JsonObject();
        });
        server.api("user/saveBasicPcc", req -> {
            JsonObject user = req.needUser();
            if (req.has("zone")) {
                String zone = req.str("zone");
                if (zone.contains("&") || zone.split("_").length < 2) {
                    throw new ApiError("请选择完整的地区");
                }
                user.addProperty("zone", zone);
            }
            if (req.has("address")) {
                if (req.str("address").length() > 60) {
                    throw new ApiError("详细地址不能超过60字");
                }
                user.addProperty("address", req.str("address"));
            }
            if (req.has("photo")) {
                user.addProperty("photo", req.str("photo"));
            }
            return new JsonObject();
        });
        server.api("user/getEducationList", req -> store.table("educations"));

        server.api("user/getPerfectInfo", req -> {
            JsonObject user = req.needUser();
            JsonObject form = perfectForm(store, req);
            JsonObject values = user.has("perfectInfo") ? user.getAsJsonObject("perfectInfo") : new JsonObject();
            JsonObject data = new JsonObject();
            data.addProperty("title", Store.text(form, "title"));
            JsonArray fields = new JsonArray();
            for (JsonElement e : form.getAsJsonArray("fields")) {
                JsonObject field = e.getAsJsonObject().deepCopy();
                String name = Store.text(field, "field");
                field.addProperty("value", values.has(name) ? values.get(name).getAsString() : "");
                fields.add(field);
            }
            data.add("fields", fields);
            return data;
        });
        server.api("user/uploadInfoFile", req -> {
            JsonObject user = req.needUser();
            JsonObject data = new JsonObject();
            data.addProperty("url", upload(req, "info_" + Store.num(user, "id") + "_" + req.need("field")));
            return data;
        });
        server.api("user/savePerfectInfo", req -> {
            JsonObject user = req.needUser();
            JsonObject form = perfectForm(store, req);
            JsonObject given = req.params.has("values") && req.params.get("values").isJsonObject()
                    ? req.params.getAsJsonObject("values") : new JsonObject();
            JsonObject values = new JsonObject();
            for (JsonElement e : form.getAsJsonArray("fields")) {
                JsonObject field = e.getAsJsonObject();
                String name = Store.text(field, "field");
                String value = given.has(name) ? given.get(name).getAsString().trim() : "";
                if (field.has("required") && field.get("required").getAsBoolean() && value.isEmpty()) {
                    throw new ApiError("请填写" + Store.text(field, "name"));
                }
                values.addProperty(name, value);
            }
            user.add("perfectInfo", values);
            return new JsonObject();
        });

        server.api("msg/queryMsgList", req -> {
            long userId = Store.num(req.needUser(), "id");
            String readFlag = req.str("readFlag");
            List<JsonObject> rows = store.rows("messages", m -> Store.num(m, "userId") == userId
                    && (readFlag == null || readFlag.equals(Store.text(m, "readFlag"))));
            rows.sort((a, b) -> Store.text(b, "createTime").compareTo(Store.text(a, "createTime")));
            return Store.page(rows, req.num("pageIndex", 1), req.num("pageSize", 10)).get("list");
        });
        server.api("msg/countMsg", req -> {
            long userId = Store.num(req.needUser(), "id");
            List<JsonObject> rows = store.rows("messages", m -> Store.num(m, "userId") == userId);
            long unRead = rows.stream().filter(m -> "0".equals(Store.text(m, "readFlag"))).count();
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.addProperty("read", rows.size() - unRead);
            data.addProperty("unRead", unRead);
            return data;
        });
        server.api("msg/readMsg", req -> {
            message(store, req).addProperty("readFlag", "1");
            return new JsonObject();
        });
        server.api("msg/readAllMsg", req -> {
            long userId = Store.num(req.needUser(), "id");
            for (JsonObject m : store.rows("messages", m -> Store.num(m, "userId") == userId)) {
                m.addProperty("readFlag", "1");
            }
            return new JsonObject();
        });
        server.api("msg/deleteMsg", req -> {
            JsonObject msg = message(store, req);
            store.remove("messages", m -> m == msg);
            return new JsonObject();
        });
        server.api("wapHomewrok/getHomeworkNotifyCount", req -> {
            long userId = Store.num(req.needUser(), "id");
            JsonObject row = store.first("homeworkNotify", r -> Store.num(r, "userId") == userId);
            JsonObject data = new JsonObject();
            data.addProperty("homeworkNotifyCount", row == null ? 0 : Store.num(row, "count"));
            return data;
        });

        server.api("studyCard/checkStudyCodeReList", req -> {
            JsonObject user = req.needUser();
            String code = req.need("code").trim();
            JsonObject card = store.first("studyCards", c -> code.equalsIgnoreCase(Store.text(c, "code")));
            if (card == null) {
                throw new ApiError("学习码不存在，请核对后重新输入");
            }
            if (LocalDate.parse(Store.text(card, "expireDate")).isBefore(LocalDate.now())) {
                throw new ApiError("学习码已过期");
            }
            if (Store.num(card, "usedBy") > 0) {
                throw new ApiError("学习码已被使用");
            }
            card.addProperty("usedBy", Store.num(user, "id"));
            long type = Store.num(card, "type");
            JsonArray arrays = new JsonArray();
            for (JsonElement id : card.getAsJsonArray("itemIds")) {
                JsonObject item = codeGood(store, user, type, id.getAsLong());
                if (item != null) {
                    arrays.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("type", type);
            data.add("arrays", arrays);
            return data;
        });

        server.api("vip/vipArea", req -> {
            long companyId = companyId(store, req);
            JsonObject data = new JsonObject();
            data.add("config", store.first("memberConfigs", c -> Store.num(c, "companyId") == companyId));
            data.add("levels", StartApi.array(store.rows("memberLevels", l -> Store.num(l, "companyId") == companyId)));
            JsonObject member = activeMembership(store, req.user());
            data.addProperty("isVip", member == null ? 0 : 1);
            data.addProperty("memberId", member == null ? 0 : Store.num(member, "memberId"));
            return data;
        });
        server.api("vip/vipPrivilege", req -> {
            long companyId = companyId(store, req);
            List<JsonObject> levels = store.rows("memberLevels", l -> Store.num(l, "companyId") == companyId);
            if (levels.isEmpty()) {
                throw new ApiError("暂无会员等级");
            }
            long memberId = req.num("memberId", 0);
            JsonObject level = memberId > 0 ? store.byId("memberLevels", memberId) : levels.get(0);
            if (level == null || !levels.contains(level)) {
                throw new ApiError("会员等级不存在");
            }
            final long levelId = Store.num(level, "id");
            JsonArray cmlcs = new JsonArray();
            for (JsonObject l : levels) {
                JsonObject tab = new JsonObject();
                tab.addProperty("id", Store.num(l, "id"));
                tab.addProperty("name", Store.text(l, "vipName"));
                cmlcs.add(tab);
            }
            JsonObject data = new JsonObject();
            data.add("cmlcs", cmlcs);
            data.addProperty("memberId", levelId);
            data.addProperty("vipName", Store.text(level, "vipName"));
            data.add("discount", level.get("discount"));
            data.add("courses", StartApi.array(store.rows("vipCourses", c -> hasLevel(c, levelId))));
            data.add("packages", StartApi.array(store.rows("vipPackages", c -> hasLevel(c, levelId))));
            return data;
        });
    }

    /**
     * What a learning code grants: a course (type 0) or package of the course seed, bought from now
     * on, as the code's list shows it; null if there is none.
     */
    static JsonObject codeGood(Store store, JsonObject user, long type, long id) {
        String key = type == 0 ? "classTypeId" : "packageId";
        JsonObject row = type == 0 ? store.first("courses", c -> Store.num(c, key) == id) : store.byId("coursePackages", id);
        if (row == null) {
            return null;
        }
        String table = type == 0 ? "coursePurchases" : "packagePurchases";
        store.remove(table, p -> Store.num(p, "userId") == Store.num(user, "id") && Store.num(p, key) == id);
        JsonObject purchase = new JsonObject();
        purchase.addProperty("userId", Store.num(user, "id"));
        purchase.addProperty(key, id);
        purchase.addProperty("outDate", false);
        store.add(table, purchase);
        JsonObject item = row.deepCopy();
        item.addProperty("id", id);
        // a recorded course shows its lessons as class hours; a package, how many learn it
        item.addProperty("videoFlag", Store.num(row, "type") == 2 ? 1 : 0);
        JsonObject module = new JsonObject();
        module.addProperty("totalClassHour", Store.num(row, "countLesson"));
        item.add("classModuleList", StartApi.array(List.of(module)));
        item.addProperty("totalCount", Store.num(row, "baseNums") + Store.num(row, "buyNums"));
        return item;
    }

    /** The school asked for (schoolId or tSchoolId), else the default school. */
    static long schoolId(Store store, Request req) {
        long id = req.num("schoolId", req.num("tSchoolId", 0));
        if (id > 0) {
            return id;
        }
        JsonObject school = store.first("schools", s -> s.has("isDefault") && s.get("isDefault").getAsBoolean());
        return school == null ? 0 : Store.num(school, "id");
    }

    static long companyId(Store store, Request req) {
        JsonObject school = store.byId("schools", schoolId(store, req));
        return school == null ? 0 : Store.num(school, "companyId");
    }

    static String text(JsonObject row, String field) {
        String value = Store.text(row, field);
        return value == null ? "" : value;
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static boolean hasLevel(JsonObject row, long levelId) {
        for (JsonElement e : row.getAsJsonArray("memberIds")) {
            if (e.getAsLong() == levelId) {
                return true;
            }
        }
        return false;
    }

    /** The user's membership while it is switched on and not expired, else null. */
    static JsonObject activeMembership(Store store, JsonObject user) {
        if (user == null) {
            return null;
        }
        long userId = Store.num(user, "id");
        JsonObject m = store.first("memberships", r -> Store.num(r, "userId") == userId);
        if (m == null || Store.num(m, "status") == 0 || LocalDate.parse(Store.text(m, "expireDate")).isBefore(LocalDate.now())) {
            return null;
        }
        return m;
    }

    /**
     * Puts each user's membership (level, status, whether it has run out, the level's icon) and
     * study plan into the user's row, where every answer about the user finds them.
     */
    static void decorateUsers(Store store) {
        for (JsonObject m : store.rows("memberships", r -> true)) {
            JsonObject user = store.byId("users", Store.num(m, "userId"));
            if (user == null) {
                continue;
            }
            JsonObject level = store.byId("memberLevels", Store.num(m, "memberId"));
            user.addProperty("memberId", Store.num(m, "memberId"));
            user.addProperty("memberStatus", Store.num(m, "status"));
            user.addProperty("vipIsOverdue", LocalDate.parse(Store.text(m, "expireDate")).isBefore(LocalDate.now()) ? "0" : "1");
            user.addProperty("userVipConfigIco", level == null ? "" : Store.text(level, "ico"));
        }
        for (JsonObject plan : store.rows("studyPlans", r -> true)) {
            JsonObject user = store.byId("users", Store.num(plan, "userId"));
            if (user != null) {
                for (String field : new String[]{"planName", "planProgress", "studyCourseNum", "studyHours"}) {
                    user.add(field, plan.get(field));
                }
            }
        }
    }

    /** The user's row as the app's UserInfoBean reads it, with the name of the kind of ID. */
    static JsonObject currentUser(Store store, JsonObject user) {
        JsonObject data = user.deepCopy();
        data.remove("password");
        data.remove("token");
        JsonObject type = store.first("cardTypes", t -> text(user, "identityTypeCode").equals(Store.text(t, "code")));
        data.addProperty("identityTypeName", type == null ? "" : Store.text(type, "name"));
        return data;
    }

    /** Checks the profile fields about to change, against the user's other fields. */
    static void checkProfile(Store store, JsonObject user, JsonObject changes) {
        if (changes.has("nickName") && changes.get("nickName").getAsString().isEmpty()) {
            throw new ApiError("昵称不能为空");
        }
        if (changes.has("nickName") && changes.get("nickName").getAsString().length() > 20) {
            throw new ApiError("昵称不能超过20字");
        }
        if (changes.has("name") && changes.get("name").getAsString().isEmpty()) {
            throw new ApiError("姓名不能为空");
        }
        if (changes.has("email") && !changes.get("email").getAsString().isEmpty()
                && !EMAIL.matcher(changes.get("email").getAsString()).matches()) {
            throw new ApiError("邮箱格式不正确");
        }
        String typeCode = changes.has("identityTypeCode") ? changes.get("identityTypeCode").getAsString() : text(user, "identityTypeCode");
        // An ID number without a chosen kind is read as an ID card's.
        String idType = typeCode.isEmpty() ? "ID_IDCARD" : typeCode;
        if (changes.has("identityTypeCode") && store.first("cardTypes", t -> typeCode.equals(Store.text(t, "code"))) == null) {
            throw new ApiError("证件类型不存在");
        }
        String idNo = changes.has("identityId") ? changes.get("identityId").getAsString() : text(user, "identityId");
        if (changes.has("identityId") && "ID_IDCARD".equals(idType) && !ID_CARD.matcher(idNo).matches()) {
            throw new ApiError("身份证号码格式不正确");
        }
    }

    static JsonObject perfectForm(Store store, Request req) {
        long schoolId = schoolId(store, req);
        JsonObject form = store.first("perfectForms", f -> Store.num(f, "schoolId") == schoolId);
        if (form == null) {
            throw new ApiError("学校未设置需完善的信息");
        }
        return form;
    }

    /** The caller's message with the given id. */
    static JsonObject message(Store store, Request req) {
        long userId = Store.num(req.needUser(), "id");
        long id = req.num("id", 0);
        JsonObject msg = store.first("messages", m -> Store.num(m, "id") == id && Store.num(m, "userId") == userId);
        if (msg == null) {
            throw new ApiError("消息不存在");
        }
        return msg;
    }

    /** Keeps the file under the answered address, named by its kind (JPEG or PNG), where the image path serves it. */
    static String upload(Request req, String name) {
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(req.need("file"));
        } catch (IllegalArgumentException e) {
            throw new ApiError("文件无法读取");
        }
        if (bytes.length == 0) {
            throw new ApiError("文件为空");
        }
        String path = "img/" + name + "_" + System.nanoTime() + (bytes.length > 1 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8 ? ".jpg" : ".png");
        req.server.files.put(path, bytes);
        return "{host}" + path;
    }
}
