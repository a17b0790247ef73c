package server;

/**
 * Stand-in server's routes for this part of the app (see StubServer).
 */
class MineRoutes {

    static void register(StubServer s) {
    }
}
