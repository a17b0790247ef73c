package server;

/**
 * Stand-in server's routes for this part of the app (see StubServer).
 */
class LearningRoutes {

    static void register(StubServer s) {
    }
}
