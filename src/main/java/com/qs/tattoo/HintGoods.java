/*
 * A store item whose purchase callback applies the reward to the game's saved data. Kind 0 adds
 * increment cash and records which of the six money tiers it matched, for the shop and for
 * analytics. Kinds 1 and 2 unlock the brush, end the limited offer and unlock column 5 of rows 0
 * to 7, paying cost[0] for cells already unlocked. Kind 1 does the offer and unlock part only
 * while limitstatus is below 2. After any kind, adFree turns on ad-free mode.
 */
package com.qs.tattoo;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.dm.doodlestorelibrary.Goods;

public class HintGoods extends Goods {
    private Activity mainActivity;
    private int increment;
    private boolean adFree;

    private int kind;
    // 0 is coin
    // 1 is brush + 8 spec1 + nonads
    // 2 is brush + 8 spec1 + nonads

    public HintGoods(Activity mainActivity, String sku, int kind, int increment, boolean adFree) {
        super(sku);
        this.mainActivity = mainActivity;
        this.increment = increment;
        this.adFree = adFree;
        this.kind = kind;
    }

    @Override
    public void onPurchaseSuccess(Purchase purchase) {
        if(kind == 0) {
            TG.getTG().dataall.datapro.addcash(increment);
            // num is the index of the money tier equal to increment and stays 0 if none match. For
            // example, if money[1] equals 1300, a cash_1300 purchase sets num to 1.
            int num = 0;
            if (increment == TG.getTG().dataall.datatattoo.money[0]) {
                num = 0;
            } else if (increment == TG.getTG().dataall.datatattoo.money[1]) {
                num = 1;
            } else if (increment == TG.getTG().dataall.datatattoo.money[2]) {
                num = 2;
            } else if (increment == TG.getTG().dataall.datatattoo.money[3]) {
                num = 3;
            } else if (increment == TG.getTG().dataall.datatattoo.money[4]) {
                num = 4;
            } else if (increment == TG.getTG().dataall.datatattoo.money[5]) {
                num = 5;
            }

            TG.getTG().dataall.datapro.shopBoom = num;

            // The tier is reported one-based, so num 1 is sent as "2".
            TG.getTG().pr.dr.flurry("store", "store_coin_buy", "" + (num + 1));
        }else if(kind == 1){

            TG.getTG().dataall.datatattoo.unlockbrush();

            // Once limitstatus reaches 2, kind 1 grants only the brush (plus ad-free) and skips
            // the offer rewards.
            if(TG.getTG().dataall.datadoodle.limitstatus < 2) {
                // 此处结束 Limit Shopping
                TG.getTG().dataall.datadoodle.limitEnd();

                // Each of the eight rows is checked at column 5: a locked cell is unlocked, and an
                // unlocked cell pays cost[0] instead.
                for(int i = 0; i < 8; i++) {
                    // 如果已经解锁，变为 coin
                    if(TG.getTG().dataall.datatattoo.ttunlock[i][5] != 0) {
                        TG.getTG().dataall.datapro.addcash(TG.getTG().dataall.datatattoo.cost[0]);
                    }else {
                        TG.getTG().dataall.datatattoo.unlock(i, 5);
                    }
                }

            }

            TG.getTG().pr.dr.flurry("store", "store_special_buy", "store_brush_buy");

        }else if(kind == 2){

            TG.getTG().dataall.datatattoo.unlockbrush();

            // Unlike kind 1, the offer is ended and the loop runs regardless of limitstatus.
            TG.getTG().dataall.datadoodle.limitEnd();

            for(int i = 0; i < 8; i++) {
                // 如果已经解锁，变为 coin
                if(TG.getTG().dataall.datatattoo.ttunlock[i][5] != 0) {
                    TG.getTG().dataall.datapro.addcash(TG.getTG().dataall.datatattoo.cost[0]);
                }else {
                    TG.getTG().dataall.datatattoo.unlock(i, 5);
                }
            }

            TG.getTG().pr.dr.flurry("store", "store_special_buy", "limit_shopping");
        }

        // Applied after the kind-specific reward. For the goods built in DoodleGame, every SKU
        // except cash_500 sets it.
        if(adFree){
            TG.getTG().dataall.datadoodle.setADFree();
        }
    }
}
