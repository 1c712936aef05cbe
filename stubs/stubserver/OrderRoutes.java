/*
 * Part of the stand-in for the shop's back-end server: its addresses for the app's order screens.
 */
package stubserver;

class OrderRoutes {
    static void register(StubServer server) {
    }
}
