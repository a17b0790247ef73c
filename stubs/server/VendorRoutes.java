package server;

/**
 * Stand-in server's routes for this part of the app (see StubServer).
 */
class VendorRoutes {

    static void register(StubServer s) {
    }
}
