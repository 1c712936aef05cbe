/*
 * Part of the stand-in for the shop's back-end server: its addresses for the app's shop screens.
 */
package stubserver;

class ShopRoutes {
    static void register(StubServer server) {
    }
}
