// Stand-in for the loading app's payment events (paying is not rebuilt): a T-coin payment answers
// unpaid on the bus tag the lists listen to.
package com.cyrotec.app.plugin.common.manager;

import com.cyrotec.app.plugin.common.entity.MerchantSku;
import com.cyrotec.app.rxbus.RxEvents;

public class EventManagerHelper {
    public static void doPayWithTcoin(MerchantSku sku) {
        RxEvents.getInstance().post("start_do_pay_with_tcoin_callback", Boolean.FALSE);
    }
}
