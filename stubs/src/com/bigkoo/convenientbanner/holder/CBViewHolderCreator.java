// Stand-in for com.bigkoo.convenientbanner (CBViewHolderCreator): makes a new Holder for each page view the banner needs.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H extends Holder> {
    H createHolder();
}
