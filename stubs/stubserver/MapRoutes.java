/*
 * Part of the stand-in for the shop's back-end server: its addresses for the app's map screens.
 */
package stubserver;

class MapRoutes {
    static void register(StubServer server) {
    }
}
