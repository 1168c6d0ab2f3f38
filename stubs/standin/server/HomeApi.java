// Part of the stand-in for the school's backend API: school choice by QR code, and likes on teachers' posts.
package standin.server;

import com.google.gson.JsonObject;

/**
 * app/schoolByQrCode answers the school whose address the scanned code holds (a bare address, or
 * a link to it); teacher/addsupportOrcomment likes (flag 1) or unlikes (flag 0) a teacher's post
 * for the logged-in user and answers the post's new like count.
 */
final class HomeApi {
    static void register(StandInServer server) {
        Store store = server.store;
        store.load("home.json");
        server.api("app/schoolByQrCode", req -> {
            String host = hostOf(req.need("qrCode"));
            JsonObject school = store.first("schools", s -> host.equalsIgnoreCase(Store.text(s, "url")));
            if (school == null) {
                throw new ApiError("无效的学校二维码");
            }
            return school;
        });
        server.api("teacher/addsupportOrcomment", req -> {
            JsonObject user = req.needUser();
            long userId = Store.num(user, "id");
            long statusId = req.num("statusId", 0);
            JsonObject post = store.byId("teacherTimelines", statusId);
            if (post == null) {
                throw new ApiError("动态不存在");
            }
            boolean liked = store.first("teacherSupports",
                    s -> Store.num(s, "statusId") == statusId && Store.num(s, "userId") == userId) != null;
            if (req.num("flag", 1) == 1) {
                if (liked) {
                    throw new ApiError("已经点过赞了");
                }
                JsonObject support = new JsonObject();
                support.addProperty("statusId", statusId);
                support.addProperty("userId", userId);
                store.add("teacherSupports", support);
                post.addProperty("supportNum", Store.num(post, "supportNum") + 1);
            } else if (liked) {
                store.remove("teacherSupports",
                        s -> Store.num(s, "statusId") == statusId && Store.num(s, "userId") == userId);
                post.addProperty("supportNum", Math.max(0, Store.num(post, "supportNum") - 1));
            }
            return String.valueOf(Store.num(post, "supportNum"));
        });
    }

    /** "https://sh.example.edu/app?x=1" and "sh.example.edu" both give "sh.example.edu". */
    static String hostOf(String code) {
        String text = code.trim();
        int scheme = text.indexOf("://");
        if (scheme >= 0) {
            text = text.substring(scheme + 3);
        }
        int end = text.length();
        for (char c : new char[]{'/', '?', ':', '#'}) {
            int i = text.indexOf(c);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        return text.substring(0, end);
    }
}
