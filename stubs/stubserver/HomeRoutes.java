/*
 * Part of the stand-in for the shop's back-end server: its addresses for the app's home screens.
 */
package stubserver;

class HomeRoutes {
    static void register(StubServer server) {
    }
}
