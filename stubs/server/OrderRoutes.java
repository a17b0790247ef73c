package server;

/**
 * Stand-in server's routes for this part of the app (see StubServer).
 */
class OrderRoutes {

    static void register(StubServer s) {
    }
}
