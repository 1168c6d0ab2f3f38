// Part of the stand-in for the school's backend API: the list of its endpoint groups.
package standin.server;

/**
 * Each group loads its seed file and registers its endpoints.
 */
final class Apis {
    static void registerAll(StandInServer server) {
        StartApi.register(server);
        MineApi.register(server);
        TikuApi.register(server);
        PayApi.register(server);
        LoginApi.register(server);
        MeetApi.register(server);
        HomeApi.register(server);
        CourseApi.register(server);
        StudyApi.register(server);
        PlanApi.register(server);
        HomePageApi.register(server);
        SignupApi.register(server);
    }
}
