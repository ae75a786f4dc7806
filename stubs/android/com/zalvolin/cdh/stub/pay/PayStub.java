package com.zalvolin.cdh.stub.pay;

/**
 * Stand-in for the payment/billing service that pays an order. No payment can be made here, so
 * every order stays unpaid unless a test's own call to setPaidForTest(true) says otherwise.
 */
public class PayStub {
    private static boolean paid;

    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    /** True when the order was paid. */
    public static boolean pay(String orderNo) {
        return paid;
    }
}
