// Test code standing where a real payment would be: the billing stand-ins answer unpaid, so a test
// that goes past payment marks its red-packet or Taobao orders paid in the stand-in server's state,
// as the payment service's notice to the backend would.
package standin.server;

public final class TestPayment {

    private TestPayment() {
    }

    /** Marks the red-packet order paid on the stand-in server. */
    public static void markPaid(String orderId) {
        synchronized (StandInServer.API) {
            StandInServer.API.orders.get(orderId).put("paid", "1");
        }
    }

    /** Marks Taobao orders paid on the stand-in server, so that goods/tbcount records them. */
    public static void markTaobaoPaid(String... orderIds) {
        synchronized (StandInServer.API) {
            java.util.Collections.addAll(StandInServer.API.tbPaid, orderIds);
        }
    }
}
