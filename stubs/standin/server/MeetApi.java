// Part of the stand-in for the school's backend API: one-to-one class booking.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The teachers of a one-to-one course and their free times (a slot's day is given as days from
 * today; past days and booked slots are not free), the user's class hours of the course, and the
 * booking commit: a slot taken or gone refuses the whole commit with the reason per slot, and
 * the hours must cover the slots.
 */
final class MeetApi {
    static final int PAGE_SIZE = 10;
    /** Reasons of MeetErrorTypeEnum. */
    static final int MEETED = 1;
    static final int DEL_MEETED = 2;
    static final int OTHER = 3;

    static void register(StandInServer server) {
        Store store = server.store;
        store.load("meet.json");

        server.api("course/findTeacherCanMeet", req -> {
            req.needUser();
            long classTypeId = req.num("classTypeId", 0);
            List<JsonObject> teachers = new ArrayList<>();
            if (req.num("queryType", 0) == 1) {
                LocalDate day = LocalDate.parse(req.need("timeDateStr"));
                String begin = req.need("timeBegin");
                for (JsonObject slot : freeSlots(store, classTypeId, 0)) {
                    if (day.equals(dayOf(slot)) && begin.equals(Store.text(slot, "timeBegin"))) {
                        JsonObject teacher = teacher(store, store.byId("meetTeachers", Store.num(slot, "teacherId")));
                        teacher.addProperty("id", Store.num(slot, "id"));
                        teachers.add(teacher);
                    }
                }
            } else {
                for (JsonObject t : store.rows("meetTeachers", t -> Store.num(t, "classTypeId") == classTypeId)) {
                    teachers.add(teacher(store, t));
                }
            }
            long pageNo = Math.max(1, req.num("pageNo", 1));
            JsonObject page = Store.page(teachers, pageNo, PAGE_SIZE);
            JsonObject data = new JsonObject();
            data.addProperty("pageNo", pageNo);
            data.addProperty("totalPage", page.get("pages").getAsLong());
            data.add("teachers", page.get("list"));
            return data;
        });

        server.api("course/findCanMeetTime", req -> {
            req.needUser();
            long classTypeId = req.num("classTypeId", 0);
            long teacherId = req.num("teacherId", 0);
            LocalDate day = LocalDate.parse(req.need("timeDateStr"));
            TreeSet<String> dates = new TreeSet<>();
            Map<String, JsonObject> times = new TreeMap<>();
            for (JsonObject slot : freeSlots(store, classTypeId, teacherId)) {
                LocalDate slotDay = dayOf(slot);
                if (slotDay.getYear() == day.getYear() && slotDay.getMonth() == day.getMonth()) {
                    dates.add(slotDay.toString());
                }
                if (!slotDay.equals(day)) {
                    continue;
                }
                String key = Store.text(slot, "timeBegin") + "-" + Store.text(slot, "timeEnd")
                        + (teacherId > 0 ? "#" + Store.num(slot, "id") : "");
                JsonObject time = times.get(key);
                if (time == null) {
                    time = new JsonObject();
                    time.addProperty("id", Store.num(slot, "id"));
                    time.addProperty("timeBegin", Store.text(slot, "timeBegin"));
                    time.addProperty("timeEnd", Store.text(slot, "timeEnd"));
                    time.addProperty("timeLenth", Store.num(slot, "timeLenth"));
                    time.addProperty("teacherCount", 0);
                    times.put(key, time);
                }
                time.addProperty("teacherCount", time.get("teacherCount").getAsInt() + 1);
            }
            JsonObject data = new JsonObject();
            JsonArray dateList = new JsonArray();
            dates.forEach(dateList::add);
            JsonArray timeList = new JsonArray();
            times.values().forEach(timeList::add);
            data.add("dates", dateList);
            data.add("times", timeList);
            return data;
        });

        server.api("course/findMeetClassHour", req -> {
            JsonObject hours = hours(store, req.needUser(), req.num("classTypeId", 0));
            JsonObject data = new JsonObject();
            data.addProperty("totalClassHour", hours == null ? 0 : Store.num(hours, "totalClassHour"));
            data.addProperty("lessonPlan", hours == null ? 0 : Store.num(hours, "lessonPlan"));
            return data;
        });

        server.api("course/commitMeet", req -> {
            JsonObject user = req.needUser();
            long classTypeId = req.num("classTypeId", 0);
            JsonObject hours = hours(store, user, classTypeId);
            if (hours == null) {
                throw new ApiError("请先购买课程");
            }
            JsonElement meetHours = req.params.get("meetHours");
            if (meetHours == null || !meetHours.isJsonArray() || meetHours.getAsJsonArray().size() == 0) {
                throw new ApiError("请选择预约时间");
            }
            JsonArray errors = new JsonArray();
            List<JsonObject> slots = new ArrayList<>();
            for (JsonElement e : meetHours.getAsJsonArray()) {
                JsonObject time = e.getAsJsonObject();
                LocalDate day = Instant.ofEpochMilli(time.get("lessonDate").getAsLong())
                        .atZone(ZoneId.systemDefault()).toLocalDate();
                for (JsonElement id : time.getAsJsonArray("meetIdArr")) {
                    JsonObject slot = store.byId("meetSlots", id.getAsLong());
                    int reason = 0;
                    if (slot == null || Store.num(slot, "classTypeId") != classTypeId || dayOf(slot).isBefore(LocalDate.now())) {
                        reason = DEL_MEETED;
                    } else if (slot.has("stuId")) {
                        reason = MEETED;
                    } else if (!day.equals(dayOf(slot)) || !Store.text(slot, "timeBegin").equals(Store.text(time, "lessonTimeStart"))) {
                        reason = OTHER;
                    }
                    if (reason != 0) {
                        JsonObject error = new JsonObject();
                        error.addProperty("id", id.getAsLong());
                        error.addProperty("errorType", reason);
                        errors.add(error);
                    } else {
                        slots.add(slot);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("errors", errors);
            if (errors.size() > 0) {
                return data;
            }
            long total = Store.num(hours, "totalClassHour");
            long planned = Store.num(hours, "lessonPlan");
            if (total > 0 && planned + slots.size() > total) {
                throw new ApiError("可约课时不足");
            }
            for (JsonObject slot : slots) {
                slot.addProperty("stuId", Store.num(user, "id"));
            }
            hours.addProperty("lessonPlan", planned + slots.size());
            return data;
        });
    }

    static LocalDate dayOf(JsonObject slot) {
        return LocalDate.now().plusDays(Store.num(slot, "dayOffset"));
    }

    /** Slots of the course (of one teacher when teacherId > 0) not booked and not past, by day and time. */
    static List<JsonObject> freeSlots(Store store, long classTypeId, long teacherId) {
        List<JsonObject> slots = store.rows("meetSlots", s -> Store.num(s, "classTypeId") == classTypeId
                && (teacherId <= 0 || Store.num(s, "teacherId") == teacherId)
                && !s.has("stuId") && !dayOf(s).isBefore(LocalDate.now()));
        slots.sort(Comparator.comparing((JsonObject s) -> dayOf(s)).thenComparing(s -> Store.text(s, "timeBegin")));
        return slots;
    }

    static JsonObject teacher(Store store, JsonObject row) {
        long teacherId = Store.num(row, "id");
        JsonObject teacher = row.deepCopy();
        teacher.addProperty("teacherId", teacherId);
        teacher.addProperty("canMeetCount", freeSlots(store, Store.num(row, "classTypeId"), teacherId).size());
        return teacher;
    }

    static JsonObject hours(Store store, JsonObject user, long classTypeId) {
        long userId = Store.num(user, "id");
        return store.first("meetHours", h -> Store.num(h, "userId") == userId && Store.num(h, "classTypeId") == classTypeId);
    }
}
