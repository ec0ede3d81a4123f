// Part of the server stand-in (see StubServer): the routes of one area of the app.
package server;

class OrderApi {
	static void register(StubServer server) {
	}
}
