/*
 * Part of the stand-in for the shop's back-end server: its addresses for the app's mine screens.
 */
package stubserver;

class MineRoutes {
    static void register(StubServer server) {
    }
}
