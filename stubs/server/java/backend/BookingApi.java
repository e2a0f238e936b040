// Backend replacement: restaurant reservations and e-queues calls.
package backend;

final class BookingApi {
    BookingApi(BackendServer s) {
    }
}
