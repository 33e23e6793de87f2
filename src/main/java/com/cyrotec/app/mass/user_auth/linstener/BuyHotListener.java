package com.cyrotec.app.mass.user_auth.linstener;

import com.cyrotec.app.plugin.common.entity.MerchantSku;

/** Told when a "buy hot" order for a post was created, so the host pays it. */
public interface BuyHotListener {
    void onOrderCreated(MerchantSku sku);
}
