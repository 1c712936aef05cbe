/*
 * Part of the stand-in for the shop's back-end server: its addresses for the app's payment screens.
 */
package stubserver;

class PayRoutes {
    static void register(StubServer server) {
    }
}
