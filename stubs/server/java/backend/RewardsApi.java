// Backend replacement: points, e-vouchers, e-deals, rewards, receipts and car park calls.
package backend;

final class RewardsApi {
    RewardsApi(BackendServer s) {
    }
}
